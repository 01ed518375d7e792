package com.pelbetra.shop.bean

import android.os.Build

import com.blankj.utilcode.util.v_2

import h3.c_2

/**
 * Device number, model and OS version default to values read from the running device at
 * construction.
 */
data class LoginRequestBean(
    val phone: String,
    @c_2("verify_code") val smsCode: String,
    var channel: String = "",
    val type: String = "LOGIN",
    @c_2("device_number") val deviceNumber: String = v_2.o(),
    @c_2("platform") val platform: String = "Android",
    @c_2("os_version") val osVersion: String = Build.VERSION.RELEASE,
    @c_2("device_model") val deviceModel: String = v_2.k()
)
