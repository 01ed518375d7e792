/*
 * Shows a centered, wrap-width popup window with a loading message that tapping outside does not
 * close. The layout is set in init, so setMessageTitle can find its text view afterwards.
 */
package com.ll.common.ui

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.StringUtils
import com.ll.common.R
import razerdp.basepopup.BasePopupWindow

/**
 * 基于 [BasePopupWindow] 建立的进度Dialog
 */
class ProgressDialog(context: Context) : BasePopupWindow(context) {

    init {
        setContentView(R.layout.fragment_dialog_progress)
        setPopupGravity(Gravity.CENTER)
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
        setOutSideDismiss(false)
    }

    /**
     * A null id hides the message view, 0 shows the default loading string, and any other value is
     * used as a string resource id. Nothing happens while contentView is null.
     */
    fun setMessageTitle(messageId: Int? = null) {
        contentView?.apply {
            if (messageId != null) findViewById<AppCompatTextView>(R.id.tvMsg).text =
                StringUtils.getString(if (messageId == 0) R.string.loading else messageId)
            else findViewById<AppCompatTextView>(R.id.tvMsg).visibility = View.GONE
        }
    }
}
