package com.pelbetra.shop.bean

import h3.c_2

/**
 * Response fields for a started payment. Every field defaults to an empty string when absent.
 */
data class PurchaseDetailBean(
    @c_2("order_id")
    var orderId: String = "",
    @c_2("out_trade_no")
    var outTradeNo: String = "",
    @c_2("qrCode")
    var qrCode: String = ""
)
