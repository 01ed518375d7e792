/*
 * Activity base that gets its view model from ViewModelProvider, using the class given as the
 * first type argument. It registers observers before BaseActivity.onCreate, so mViewModel is ready
 * in initData, initView and initLisenter.
 */
package com.ll.common.base

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

abstract class BaseVmActivity<VM : BaseViewModel> : BaseActivity() {

    protected lateinit var mViewModel: VM

    private fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(viewModelClass())
    }

    /**
     * Override this when the subclass does not directly extend BaseVmActivity with a concrete type
     * argument.
     */
    protected open fun viewModelClass(): Class<VM> {
        val type = javaClass.genericSuperclass as ParameterizedType
        return type.actualTypeArguments[0] as Class<VM>
    }

    open fun observe() {
        mViewModel.loginStatusInvalid.observe(this) {
            //登录状态失效
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initViewModel()
        observe()
        super.onCreate(savedInstanceState)
    }
}
