/*
 * Request holding a phone number, with type defaulting to LOGIN unless given.
 */
package com.pelbetra.shop.bean

data class SendSmsRequestBean(
    val phone: String,
    val type: String = "LOGIN" // LOGIN: 登录
)
