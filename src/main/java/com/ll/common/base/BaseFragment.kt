/*
 * Base for fragments whose view is a single inflated layout, followed by three setup hooks that
 * subclasses override as needed. The hooks run each time the view is created, so they run again if
 * the fragment's view is rebuilt.
 */
package com.ll.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {

    abstract fun getLayoutResId(): Int
    open fun initData() {}
    open fun initView() {}
    open fun initLisenter() {}

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutResId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Same order as BaseActivity: the view exists before initData, initView and initLisenter run.
        initData()
        initView()
        initLisenter()
    }
}
