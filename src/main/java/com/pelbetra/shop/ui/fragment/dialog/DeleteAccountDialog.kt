/*
 * Popup asking the user to confirm account deletion. The first text shows the given integral, and
 * the second text has a highlighted span that opens TextDialog. Tapping the apply button runs
 * applyDeleteListener and then dismisses the popup.
 */
package com.pelbetra.shop.ui.fragment.dialog

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.pelbetra.shop.R
import net.liu6.util662.SmartTextView
import razerdp.basepopup.BasePopupWindow

/**
 * 是否删除账户
 */
class DeleteAccountDialog(context: Context, integral: String, applyDeleteListener: () -> Unit)
    : BasePopupWindow(context) {
    init {
        setContentView(R.layout.dialog_delete_account)
        contentView.let {
            // 显示积分
            SmartTextView.Builder(it.findViewById<TextView>(R.id.tvText2),
                it.resources.getString(R.string.mine_dialog_delete_text2,  integral))
                .addSpan(SmartTextView.Span().setTextColor(Color.parseColor("#E1301E")).setOnClickListener {  })
                .build()

            // Each tap on this span opens a new TextDialog with this dialog's context, so repeated
            // taps each create another popup.
            SmartTextView.Builder(it.findViewById<TextView>(R.id.tvText3),
                it.resources.getString(R.string.mine_dialog_delete_text3))
                .addSpan(SmartTextView.Span().setTextColor(Color.parseColor("#E1301E")).setOnClickListener {
                    TextDialog(context).showPopupWindow()
                })
                .build()

            // The listener runs before dismiss, so it executes while this popup is still showing.
            it.findViewById<TextView>(R.id.tvApplyDelete).setOnClickListener {
                applyDeleteListener()
                dismiss()
            }

            // Closing does not call applyDeleteListener, so no delete request is made.
            it.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
                dismiss()
            }
        }
    }
}
