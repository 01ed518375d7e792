/*
 * Popup shown after a delete request has been submitted. Confirm and close only dismiss it, while
 * cancel dismisses it and then runs cancelDeleteListener.
 */
package com.pelbetra.shop.ui.fragment.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.pelbetra.shop.R
import razerdp.basepopup.BasePopupWindow

/**
 * 删除账号申请成功弹框
 */
class DeleteAccountSuccessDialog(context: Context, val cancelDeleteListener: () -> Unit)
    : BasePopupWindow(context) {

    init {
        setContentView(R.layout.dialog_delete_account_success)
        contentView.let {
            it.findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
                dismiss()
            }

            // Dismissing first means this popup is already closing when cancelDeleteListener runs.
            it.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
                dismiss()
                cancelDeleteListener()
            }

            it.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
                dismiss()
            }
        }
    }
}
