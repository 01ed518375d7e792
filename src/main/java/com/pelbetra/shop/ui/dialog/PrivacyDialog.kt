/*
 * Popup that shows the privacy text with confirm and cancel buttons. Each button runs the callback
 * the caller supplied and then dismisses the popup. Two colored clickable spans in the text open
 * web pages in BrowserActivity.
 */
package com.pelbetra.shop.ui.dialog

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import com.pelbetra.shop.R
import com.pelbetra.shop.ui.BrowserActivity
import net.liu6.util662.SmartTextView
import razerdp.basepopup.BasePopupWindow

class PrivacyDialog(
    context: Context,
    confirmListener: () -> Unit,
    cancelListener: () -> Unit
) : BasePopupWindow(context) {
    init {
        setContentView(R.layout.dialog_privacy)
        contentView.apply {
            findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
                confirmListener.invoke()
                dismiss()
            }
            findViewById<TextView>(R.id.tvCancel).setOnClickListener {
                cancelListener.invoke()
                dismiss()
            }
            // Both spans share one color and differ only in the page they open, each passing false
            // to BrowserActivity.start; build applies them to tvText.
            SmartTextView.Builder(findViewById<TextView>(R.id.tvText), resources.getString(R.string.dialog_privacy_text))
                .addSpan(SmartTextView.Span().setTextColor(Color.parseColor("#E1301E")).setOnClickListener {
                    BrowserActivity.start("https://www.shop.example/user-protocol", false)
                }).addSpan(SmartTextView.Span().setTextColor(Color.parseColor("#E1301E")).setOnClickListener {
                    BrowserActivity.start("https://www.shop.example/privacy.html", false)
                }).build()
        }
    }

}
