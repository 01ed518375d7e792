/*
 * Gives a fragment a view model whose class is the subclass's generic argument. It is created and
 * observed each time the view is created, before the base class's onViewCreated runs.
 */
package com.ll.common.base

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

abstract class BaseVmFragment<VM : BaseViewModel> : BaseFragment() {

    protected lateinit var mViewModel: VM

    /**
     * 初始化ViewModel
     *
     */
    private fun initViewModel() {
        //创建mViewModel
        mViewModel = ViewModelProvider(this).get(viewModelClass())
    }

    open fun observe() {
        mViewModel.loginStatusInvalid.observe(viewLifecycleOwner) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViewModel()
        observe()
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * This reads the first type argument of the direct superclass. A subclass that reaches this
     * class through another class must override it, or the cast throws.
     */
    protected open fun viewModelClass(): Class<VM> = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
}
