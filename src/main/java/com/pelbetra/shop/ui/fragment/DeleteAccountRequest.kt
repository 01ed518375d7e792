/*
 * Requests account deletion through the fragment's API service, then shows a success popup whose
 * callback launches a cancellation request and toasts either the success text or the error
 * message.
 */
package com.pelbetra.shop.ui.fragment

import com.blankj.utilcode.util.ToastUtils
import com.pelbetra.shop.ext.apiService
import com.pelbetra.shop.ext.launch
import com.pelbetra.shop.ui.fragment.dialog.DeleteAccountSuccessDialog

/**
 * 提交注销账号请求，成功后弹出提示，弹窗中可撤销注销
 */
internal class DeleteAccountRequest(private val fragment: MineFragment) : suspend () -> Unit {
    override suspend fun invoke() {
        // If this call throws, the popup is never shown.
        fragment.apiService().deleteAccount().apiData()
        DeleteAccountSuccessDialog(fragment.requireContext()) {
            fragment.launch({
                fragment.apiService().cancelDeleteAccount().apiData()
                ToastUtils.showShort("撤销成功")
            }, { e ->
                ToastUtils.showShort(e.message)
            })
        }.showPopupWindow()
    }
}
