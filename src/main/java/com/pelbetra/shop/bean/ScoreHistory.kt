package com.pelbetra.shop.bean

/**
 * No SerializedName annotations here, so property names are the JSON keys as written.
 */
data class ScoreHistory(
    val goods_name: String,
    val order_pay_time: String,
    val wushang_point: String
)
