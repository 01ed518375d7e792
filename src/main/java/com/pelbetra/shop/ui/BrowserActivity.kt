/*
 * Shows a web page in a MyWebView and closes itself when the page asks. start builds the URL,
 * optionally adding the stored token, and passes it in the extras. initView reads the URL back and
 * loads it, and initData listens for the page's close request.
 */
package com.pelbetra.shop.ui

import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.pelbetra.shop.R
import com.pelbetra.shop.ui.fragment.MyWebView
import com.ll.common.base.BaseActivity
import com.ll.common.util.addParameter

class BrowserActivity : BaseActivity() {

    private lateinit var pageUrl: String
    override fun getLayoutResId() = R.layout.activity_browser

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // With no extras or no URL entry, an empty string is loaded.
        pageUrl = intent.extras?.getString(EXTRA_URL, "") ?: ""
        findViewById<MyWebView>(R.id.browserWebView).loadUrl(pageUrl)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        findViewById<MyWebView>(R.id.browserWebView).setPageJump {
            when (it) {
                "wushuang://close" -> finish()
            }
        }
    }

    companion object {
        const val EXTRA_URL = "URL"
        const val EXTRA_TITLE = "TITLE"

        /**
         * 打开网页，如果是连接需要登陆态的,isNeedLogin字段改为true
         *
         * @param url         网页地址
         * @param isNeedLogin 是否连接需要登陆态
         */
        fun start(url: String, isNeedLogin: Boolean = true) {
            // The token is read from SPUtils under "token" and prefixed with "Bearer "; when
            // isNeedLogin is false, the url is passed on unchanged.
            val realUrl = if (isNeedLogin)
                url.addParameter(
                    "token",
                    "Bearer ${SPUtils.getInstance().getString("token")}"
                )
            else url
            val bundle = Bundle()
            bundle.putString(EXTRA_URL, realUrl)
            ActivityUtils.startActivity(bundle, BrowserActivity::class.java)
        }
    }
}
