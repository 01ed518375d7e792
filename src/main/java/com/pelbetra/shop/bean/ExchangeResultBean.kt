/*
 * Gson-mapped result holding one string, read from the code field.
 */
package com.pelbetra.shop.bean

import com.google.gson.annotations.SerializedName

data class ExchangeResultBean(
    @SerializedName("code") var code: String,
)
