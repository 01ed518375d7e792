/*
 * Reports build flags by reading generated BuildConfig classes through reflection, lets callers
 * override the debug flag, and supplies a fixed base URL string.
 */
package com.ll.common.util

import com.blankj.utilcode.util.AppUtils

/**
 * # Desc: 区分特殊配置
 */
object AppBuildConfig {

    /**
     * Override for isDebug(); while null, the flag is read from the app's BuildConfig instead.
     */
    private var isDebug: Boolean? = null

    /**
     * 强制设置调试或者非调试的值，用于测试非debug模式可以通用
     */
    fun setDebug(isDebug: Boolean?) {
        AppBuildConfig.isDebug = isDebug
    }


    fun isDebug(): Boolean? {
        var bdebug = false
        if (isDebug == null) {
            return try {
                // Looks in the app's own package; a missing class or field, or a non-Boolean
                // value, is caught and gives false.
                val classRef = Class.forName("${AppUtils.getAppPackageName()}.BuildConfig")
                val model = classRef.getField("DEBUG")
                val obj = model[null]
                obj as Boolean
            } catch (exception: Exception) {
                exception.printStackTrace()
                bdebug
            }
        }
        return isDebug
    }

    fun isMock(): Boolean {
        return try {
            // True only when this fixed package's FLAVOR contains "mock"; any lookup failure gives
            // false.
            val classRef = Class.forName("com.baozhijian.android.BuildConfig")
            val model = classRef.getField("FLAVOR")
            val obj = model[null]
            (obj as String).contains("mock")
        } catch (exception: Exception) {
            exception.printStackTrace()
            false
        }
    }

    fun getBaseUrl(): String = "http://10.0.3.200:8080"

}
