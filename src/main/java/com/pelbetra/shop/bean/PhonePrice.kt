package com.pelbetra.shop.bean

import h3.c_2

/**
 * One top-up price option. JSON keys mix snake_case and camelCase per the c_2 annotations.
 * selected defaults to false.
 */
data class PhonePrice(

    @c_2("amount")
    var amount: Int = 0,
    @c_2("brand")
    var brand: Int = 0,
    @c_2("created_at")
    var createdAt: String = "",
    @c_2("discount")
    var discount: Double = 0.0,
    @c_2("discountText")
    var discountText: String = "",
    @c_2("id")
    var id: Long = 0,
    @c_2("price")
    var price: Int = 0,
    @c_2("readableDiscount")
    var readableDiscount: Double = 0.0,
    @c_2("status")
    var status: Int = 0,
    @c_2("updated_at")
    var updatedAt: String = "",
    @c_2("selected")
    var selected: Boolean = false
){
    /**
     * Values for the speed of a top-up.
     */
    companion object {
        // 快充
        const val QUICK = 1
        // 慢充
        const val SLOW = 2
    }
}
