/*
 * Holds three strings under the JSON keys order_id, out_trade_no and qrCode, each empty by
 * default.
 */
package com.pelbetra.shop.bean

import com.google.gson.annotations.SerializedName

data class PurchaseDetailBean(
    @SerializedName("order_id")
    var orderId: String = "",
    @SerializedName("out_trade_no")
    var outTradeNo: String = "",
    @SerializedName("qrCode")
    var qrCode: String = ""
)
