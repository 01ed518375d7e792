/*
 * Flat user profile holder with snake_case property names, numeric account fields, and order
 * counts nested in OrderCount.
 */
package com.pelbetra.shop.bean

data class UserProfileBean(
    val alipay_account: String,
    val avatar: Int,
    val game_points: Int,
    val money: Int,
    val nickname: String,
    val order_count: OrderCount,
    val phone: String,
    val real_name: String,
    val ticket: Int,
    val uid: Int,
    val unregister_status: Int,
    val unregister_timeout: Int
)
