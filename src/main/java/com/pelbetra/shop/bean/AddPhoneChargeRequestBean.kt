package com.pelbetra.shop.bean

import h3.c_2

/**
 * Each c_2 value is the wire field name, so renaming a property leaves the payload unchanged.
 */
data class AddPhoneChargeRequestBean(
    @c_2("card_number") val cardNumber: String,
    @c_2("brand") val brand: Int,
    @c_2("real_name") val realName: String,
    @c_2("id_number") val idNumber: String
)
