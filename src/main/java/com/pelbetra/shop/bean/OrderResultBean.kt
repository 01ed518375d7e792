/*
 * Data class wrapping one read-only list of Order values named orders.
 */
package com.pelbetra.shop.bean

data class OrderResultBean(
    val orders: List<Order>
)
