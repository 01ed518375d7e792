package com.pelbetra.shop.ui.fragment

import com.blankj.utilcode.util.ToastUtils
import com.pelbetra.shop.ext.launch

internal class MineFragmentInitLisenterClosure10x1(private val fragment: MineFragment) : () -> Unit {
    override fun invoke() {
        // Runs the 10x1 step through launch; any exception's message is shown as a toast.
        fragment.launch(MineFragmentInitLisenterClosure10x1x1(fragment), { e -> ToastUtils.showLong(e.message) })
    }
}
