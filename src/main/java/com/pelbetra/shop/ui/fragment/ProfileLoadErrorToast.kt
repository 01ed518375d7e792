package com.pelbetra.shop.ui.fragment

import com.blankj.utilcode.util.ToastUtils

/**
 * Failure handler for onResume and onHiddenChanged; shows the exception's toString as a toast.
 */
internal class ProfileLoadErrorToast : suspend (Exception) -> Unit {
    /**
     * toString rather than message, so the exception's class name shows too.
     */
    override suspend fun invoke(e: Exception) {
        ToastUtils.showShort(e.toString())
    }
}
