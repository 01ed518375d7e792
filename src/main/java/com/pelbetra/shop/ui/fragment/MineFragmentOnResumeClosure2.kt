package com.pelbetra.shop.ui.fragment

import com.blankj.utilcode.util.ToastUtils

/**
 * Failure handler for onResume; shows the exception's toString as a toast.
 */
internal class MineFragmentOnResumeClosure2 : suspend (Exception) -> Unit {
    override suspend fun invoke(e: Exception) {
        ToastUtils.showShort(e.toString())
    }
}
