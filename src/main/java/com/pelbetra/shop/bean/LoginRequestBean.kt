/*
 * Login request body that pairs a phone number and SMS code with device details; Gson sends each
 * field under its annotated JSON key.
 */
package com.pelbetra.shop.bean

import android.os.Build

import com.blankj.utilcode.util.DeviceUtils

import com.google.gson.annotations.SerializedName

data class LoginRequestBean(
    val phone: String,
    @SerializedName("verify_code") val smsCode: String,
    var channel: String = "",
    val type: String = "LOGIN",
    @SerializedName("device_number") val deviceNumber: String = DeviceUtils.getUniqueDeviceId(),
    @SerializedName("platform") val platform: String = "Android",
    @SerializedName("os_version") val osVersion: String = Build.VERSION.RELEASE,
    @SerializedName("device_model") val deviceModel: String = DeviceUtils.getModel()
)
