/*
 * Lazily creates the repository by reflectively instantiating the subclass's first generic type
 * argument.
 */
package com.ll.common.base

import java.lang.reflect.ParameterizedType

open class BaseRepViewModel<T> : BaseViewModel() {

    val repository: T by lazy {
        val type = javaClass.genericSuperclass as ParameterizedType
        (type.actualTypeArguments[0] as Class<T>).newInstance()
    }
}
