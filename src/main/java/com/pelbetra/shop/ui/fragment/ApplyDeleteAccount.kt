package com.pelbetra.shop.ui.fragment

import com.blankj.utilcode.util.ToastUtils
import com.pelbetra.shop.ext.launch

/**
 * A no-argument action that starts the delete request from the given fragment.
 */
internal class ApplyDeleteAccount(private val fragment: MineFragment) : () -> Unit {
    override fun invoke() {
        // Runs the delete request through launch; any exception's message is shown as a toast.
        fragment.launch(DeleteAccountRequest(fragment), { e -> ToastUtils.showLong(e.message) })
    }
}
