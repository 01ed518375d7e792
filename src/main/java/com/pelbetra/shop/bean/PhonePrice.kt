package com.pelbetra.shop.bean

import com.google.gson.annotations.SerializedName

/**
 * One top-up price option. JSON keys mix snake_case and camelCase per the SerializedName annotations.
 * selected defaults to false.
 */
data class PhonePrice(

    @SerializedName("amount")
    var amount: Int = 0,
    @SerializedName("brand")
    var brand: Int = 0,
    @SerializedName("created_at")
    var createdAt: String = "",
    @SerializedName("discount")
    var discount: Double = 0.0,
    @SerializedName("discountText")
    var discountText: String = "",
    @SerializedName("id")
    var id: Long = 0,
    @SerializedName("price")
    var price: Int = 0,
    @SerializedName("readableDiscount")
    var readableDiscount: Double = 0.0,
    @SerializedName("status")
    var status: Int = 0,
    @SerializedName("updated_at")
    var updatedAt: String = "",
    @SerializedName("selected")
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
