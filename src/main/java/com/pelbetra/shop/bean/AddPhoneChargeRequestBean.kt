package com.pelbetra.shop.bean

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName value is the wire field name, so renaming a property leaves the payload unchanged.
 */
data class AddPhoneChargeRequestBean(
    @SerializedName("card_number") val cardNumber: String,
    @SerializedName("brand") val brand: Int,
    @SerializedName("real_name") val realName: String,
    @SerializedName("id_number") val idNumber: String
)
