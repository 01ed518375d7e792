package com.pelbetra.shop.bean

/**
 * No c_2 annotations here, so property names are the JSON keys as written.
 */
data class ScoreHistory(
    val goods_name: String,
    val order_pay_time: String,
    val wushang_point: String
)
