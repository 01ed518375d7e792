/*
 * Hosts the shop web page in a MyWebView and lets the page hide or show MainActivity's bottom
 * navigation through page-jump callbacks. The URL carries the saved token after a Bearer prefix.
 * onBackPressed reports whether the web view used a back press to step back in its own history.
 */
package com.pelbetra.shop.ui.fragment

import android.os.Bundle
import com.blankj.utilcode.util.SPUtils
import com.pelbetra.shop.R
import com.pelbetra.shop.ui.MainActivity
import com.ll.common.base.BaseFragment

class ShopFragment : BaseFragment() {

    override fun getLayoutResId() = R.layout.fragment_shop

    override fun initView() {
        super.initView()
        // The token from SPUtils is joined to the literal Bearer prefix by plain string
        // concatenation.
        var url = "https://shop.example?token=" + "Bearer " + SPUtils.getInstance().getString("token")
        view?.findViewById<MyWebView>(R.id.shopWebView)!!.loadUrl(url)

        // URLs that match neither of the two fixed scheme URLs are ignored here, and the cast
        // requires the host activity to be MainActivity.
        view?.findViewById<MyWebView>(R.id.shopWebView)!!.setPageJump { url ->
            when {
                url == "wushuang://hide_tab" -> {
                    (activity as MainActivity).hideBottomNavigationView()
                }
                url == "wushuang://show_tab" -> {
                    (activity as MainActivity).showBottomNavigationView()
                }
            }
        }
    }

    fun onBackPressed(): Boolean {
        val webView = view?.findViewById<MyWebView>(R.id.shopWebView)
        // Returns true only when there was history to go back to, so the caller knows the press
        // was consumed.
        if (webView!!.canGoBack()) {
            webView.goBack()
            return true
        }
        return false
    }

    companion object {
        @JvmStatic
        fun newInstance(): ShopFragment {
            val fragment = ShopFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
