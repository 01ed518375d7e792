/*
 * Shows the signed-in user's nickname, balance, avatar and per-status order counts, and wires the
 * rows to web pages, logout and account deletion. Each time the fragment resumes or becomes
 * visible again, it launches a coroutine that fetches the profile, stores it in userProfile and
 * then redraws the views from it. Load failures go to ProfileLoadErrorToast. Views are looked up
 * through getters on each use, so every view access needs the fragment's view to exist. Account
 * deletion is handed to DeleteAccountDialog with the formatted balance and an ApplyDeleteAccount
 * built from this fragment.
 */
package com.pelbetra.shop.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.pelbetra.shop.R
import com.pelbetra.shop.bean.UserProfileBean
import com.pelbetra.shop.ext.apiService
import com.pelbetra.shop.ext.dp2px
import com.pelbetra.shop.ext.launch
import com.pelbetra.shop.ext.to2HalfUpAndStripTrailingZeros
import com.pelbetra.shop.ui.BrowserActivity
import com.pelbetra.shop.ui.LoginActivity
import com.pelbetra.shop.ui.fragment.dialog.DeleteAccountDialog
import com.pelbetra.shop.ui.view.OrderStatusView
import com.ll.common.base.BaseFragment

/**
 * 我的页面
 */
class MineFragment : BaseFragment() {
    /**
     * Read by refreshViewData and the delete-account click; reading it before the first profile
     * load completes throws UninitializedPropertyAccessException.
     */
    lateinit var userProfile: UserProfileBean
    /**
     * Each getter calls requireView and findViewById on every access, so it throws
     * IllegalStateException before the view is created or after it is destroyed.
     */
    private val tvNikeName get() = requireView().findViewById<TextView>(R.id.tvNikeName)
    private val tvScore get() = requireView().findViewById<TextView>(R.id.tvScore)
    private val ivHead get() = requireView().findViewById<ImageView>(R.id.ivHead)
    private val tvAll get() = requireView().findViewById<TextView>(R.id.tvAll)
    private val osvTobePaid get() = requireView().findViewById<OrderStatusView>(R.id.osvTobePaid)
    private val osvTobeShipped get() = requireView().findViewById<OrderStatusView>(R.id.osvTobeShipped)
    private val osvToBeReceived get() = requireView().findViewById<OrderStatusView>(R.id.osvToBeReceived)
    private val osvReceived get() = requireView().findViewById<OrderStatusView>(R.id.osvReceived)
    private val rlCustomerService get() = requireView().findViewById<View>(R.id.rlCustomerService)
    private val rlDeliveryAddress get() = requireView().findViewById<View>(R.id.rlDeliveryAddress)
    private val rlPrivacyPolicy get() = requireView().findViewById<View>(R.id.rlPrivacyPolicy)
    private val rlLogout get() = requireView().findViewById<View>(R.id.rlLogout)
    private val rlDeleteAccount get() = requireView().findViewById<View>(R.id.rlDeleteAccount)


    companion object {
        @JvmStatic
        fun newInstance(): MineFragment = MineFragment().apply {
            arguments = Bundle().apply {
            }
        }
    }

    /**
     * 用当前用户资料刷新界面
     */
    private fun refreshViewData() {
        tvNikeName.text = userProfile.nickname
        // The balance is divided by 100 as a float before formatting, e.g. money 12345 becomes
        // 123.45f.
        tvScore.text = (userProfile.money / 100f).to2HalfUpAndStripTrailingZeros().toPlainString()
        osvTobePaid.setNumber(userProfile.order_count.pending)
        osvTobeShipped.setNumber(userProfile.order_count.undelivered)
        osvToBeReceived.setNumber(userProfile.order_count.delivered)
        osvReceived.setNumber(userProfile.order_count.received)

        // The corner radius is 24dp converted to pixels and truncated to Int.
        val options = RequestOptions.bitmapTransform(RoundedCorners(24f.dp2px().toInt()))
        // The avatar drawable is resolved by name, e.g. avatar 3 gives img_head_3; the placeholder
        // shows while the image loads.
        Glide.with(requireContext()).load(ResourceUtils.getDrawableIdByName("img_head_" + userProfile.avatar))
            .placeholder(R.drawable.mine_head_img)
            .apply(options).into(ivHead)
    }

    /**
     *
     * 初始化数据
     */
    override fun initData() {
        super.initData()
    }

    override fun initLisenter() {
        super.initLisenter()
        tvAll.setOnClickListener {
            // The order pages differ only in the status query value; the four status tabs pass 1,
            // 2, 4 and 5.
            BrowserActivity.start("https://mall.shop.example/orders")
        }
        osvTobePaid.setOnClickListener {
            BrowserActivity.start("https://mall.shop.example/orders?status=1")
        }
        osvTobeShipped.setOnClickListener {
            BrowserActivity.start("https://mall.shop.example/orders?status=2")
        }
        osvToBeReceived.setOnClickListener {
            BrowserActivity.start("https://mall.shop.example/orders?status=4")
        }
        osvReceived.setOnClickListener {
            BrowserActivity.start("https://mall.shop.example/orders?status=5")
        }
        rlCustomerService.setOnClickListener {
            // The customer service and privacy pages pass false as the second argument, unlike the
            // other pages.
            BrowserActivity.start("https://YOUR_UDESK_ID.s4.udesk.cn/im_client/?web_plugin_id=YOUR_WEB_PLUGIN_ID", false)
        }

        rlDeliveryAddress.setOnClickListener {
            BrowserActivity.start("https://mall.shop.example/address")
        }

        rlPrivacyPolicy.setOnClickListener {
            BrowserActivity.start("https://www.store.example/privacy.html", false)
        }

        rlLogout.setOnClickListener {
            // Overwrites the stored token, opens LoginActivity and finishes the host activity, so
            // back navigation does not return here.
            SPUtils.getInstance().put("token", "")
            startActivity(Intent(activity, LoginActivity::class.java))
            activity?.finish()
        }

        rlDeleteAccount.setOnClickListener {
            if (!::userProfile.isInitialized) return@setOnClickListener
            // The dialog gets the same balance text that refreshViewData shows.
            DeleteAccountDialog(requireContext(), (userProfile.money / 100f).to2HalfUpAndStripTrailingZeros().toPlainString(), ApplyDeleteAccount(this)).showPopupWindow()
        }
    }

    /**
     *
     * hidden 是否隐藏
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // onHiddenChanged fires only on show/hide changes, not on first display, so only a
        // re-shown fragment reloads here; onResume covers the rest.
        if (!hidden) {
            launch({
                // userProfile is only assigned here and in onResume; the delete-account click
                // does nothing until it is loaded.
                userProfile = apiService().getUserProfile().apiData()

                refreshViewData()
            }, ProfileLoadErrorToast())
        }
    }

    /**
     * 在[onResume]时加载用户资料并刷新界面
     */
    override fun onResume() {
        super.onResume()
        // Runs on every resume; if onHiddenChanged also loads, whichever response finishes last
        // stays in userProfile.
        launch({
            userProfile = apiService().getUserProfile().apiData()

            refreshViewData()
        }, ProfileLoadErrorToast())
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_mine
    }

}
