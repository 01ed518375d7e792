/*
 * Holds one message string, the only field of this result.
 */
package com.pelbetra.shop.bean

data class SendSmsResultBean(
    val msg: String
)
