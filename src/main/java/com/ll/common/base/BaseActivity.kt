/*
 * Base screen that, when created, does a fixed sequence of setup steps. It injects the background
 * library, finishes at once for a launch brought to the front, and adjusts density and light bar
 * modes. It then sets the refresh footer labels, inflates the subclass layout and calls the data,
 * view and listener hooks in that order. Every addToolbar overload ends in the string overload,
 * which needs ids ivBack, tvTitle and toolbar in the layout. One progress dialog reference is
 * kept, replaced on each show and dismissed on destroy.
 */
package com.ll.common.base

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.ll.common.R
import com.ll.common.ext.setCustomDensity
import com.ll.common.ui.ProgressDialog
import com.noober.background.BackgroundLibrary
import com.scwang.smart.refresh.footer.ClassicsFooter

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Holds the latest dialog from showProgressDialog; it stays set after dismissal, and the
     * isShowing check keeps repeated hides harmless.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * Passed to setContentView before the hooks run, so findViewById works inside initData,
     * initView and initLisenter.
     */
    abstract fun getLayoutResId(): Int
    open fun initData(savedInstanceState: Bundle?) {}
    open fun initView(savedInstanceState: Bundle?) {}
    open fun initLisenter() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, ahead of any layout inflation.
        BackgroundLibrary.inject(this)
        super.onCreate(savedInstanceState)
        // A nonzero result means the FLAG_ACTIVITY_BROUGHT_TO_FRONT bit is set; such a launch
        // finishes and returns before any layout or hook runs.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT > 0) {
            finish();
            return;
        }
        setCustomDensity(this, application);
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.setNavBarLightMode(this, true)
        // Runs before setContentView, so the footer labels are already set when the layout is
        // inflated.
        initFooter()
        setContentView(getLayoutResId())
        initData(savedInstanceState)
        initView(savedInstanceState)
        initLisenter()
    }

    /**
     * Overwrites ClassicsFooter's static label fields, so each activity start resets them from
     * string resources for all footers in the process.
     */
    private fun initFooter() {
        ClassicsFooter.REFRESH_FOOTER_PULLING = StringUtils.getString(R.string.footer_pulling)
        ClassicsFooter.REFRESH_FOOTER_RELEASE = StringUtils.getString(R.string.footer_release)
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = StringUtils.getString(R.string.footer_refreshing)
        ClassicsFooter.REFRESH_FOOTER_LOADING = StringUtils.getString(R.string.footer_loading)
        ClassicsFooter.REFRESH_FOOTER_FINISH = StringUtils.getString(R.string.footer_finish)
        ClassicsFooter.REFRESH_FOOTER_FAILED = StringUtils.getString(R.string.footer_failed)
        ClassicsFooter.REFRESH_FOOTER_NOTHING = StringUtils.getString(R.string.footer_nothing)
    }

    /**
     * Resolves msgResId to text and delegates; a null result becomes an empty string, which the
     * string overload treats as keep the current title.
     */
    protected fun addToolbar(
        msgResId: Int = -1,
        isBackable: Boolean = true,
        onBackClickListener: (() -> Unit)? = null
    ) {
        addToolbar(StringUtils.getString(msgResId) ?: "", isBackable, onBackClickListener)
    }

    /**
     * Unlike addToolbar, the default -1 is checked here and leaves the title untouched.
     */
    protected fun changeTitle(msgResId: Int = -1) {
        if (msgResId != -1) {
            findViewById<TextView>(R.id.tvTitle).text = StringUtils.getString(msgResId)
        }
    }

    protected fun addToolbar(
        msgResId: Int = -1,
        rightText: String = "",
        isBackable: Boolean = true,
        onBackClickListener: (() -> Unit)? = null
    ) {
        findViewById<TextView>(R.id.tvRight).text = rightText
        // With right text present, tapping it acts like back; with empty text no click listener is
        // set.
        if (rightText.isNotEmpty()) findViewById<TextView>(R.id.tvRight).setOnClickListener { onBackPressed() }
        addToolbar(StringUtils.getString(msgResId) ?: "", isBackable, onBackClickListener)
    }

    protected fun addToolbar(
        msgResId: Int = -1,
        rightText: String = "",
        rightTextColor: Int? = null,
        isBackable: Boolean = true,
        onBackClickListener: (() -> Unit)? = null,
        onRightClickListener: (() -> Unit)? = null
    ) {
        findViewById<TextView>(R.id.tvRight).text = rightText
        // rightTextColor is a color resource id, resolved through ColorUtils.getColor.
        if (rightTextColor != null) findViewById<TextView>(R.id.tvRight).setTextColor(ColorUtils.getColor(rightTextColor))
        // A given onRightClickListener returns Unit, so the elvis does not fire; only a null
        // listener falls back to onBackPressed.
        if (rightText.isNotEmpty()) findViewById<TextView>(R.id.tvRight).setOnClickListener { onRightClickListener?.invoke() ?: onBackPressed() }
        addToolbar(StringUtils.getString(msgResId) ?: "", isBackable, onBackClickListener)

    }

    protected fun addToolbar(
        msg: String = "",
        isBackable: Boolean = true,
        onBackClickListener: (() -> Unit)? = null
    ) {
        if (isBackable) {
            // Same rule as the right button: a supplied listener replaces the default back action
            // entirely.
            findViewById<ImageView>(R.id.ivBack).setOnClickListener { onBackClickListener?.invoke() ?: onBackPressed() }
        }
        if (msg.isNotEmpty()) {
            findViewById<TextView>(R.id.tvTitle).text = msg
        }
        // Installed last, after the title text is set.
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
    }

    protected fun changeTitle(msg: String) {
        if (msg.isNotEmpty()) {
            findViewById<TextView>(R.id.tvTitle).text = msg
        }
    }

    /**
     * Each call hides a dialog still showing, then creates a new one and replaces the reference.
     */
    fun showProgressDialog(messageId: Int? = null) {
        hideProgressDialog()
        val dialog = ProgressDialog(this)
        dialog.showPopupWindow()
        dialog.setMessageTitle(messageId)
        progressDialog = dialog
    }

    fun hideProgressDialog() {
        progressDialog?.let {
            if (it.isShowing) it.dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses a dialog still showing so it does not outlive the activity.
        hideProgressDialog()
    }
}
