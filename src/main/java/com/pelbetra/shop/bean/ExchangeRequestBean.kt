/*
 * Gson request body that serializes its cdk value under the name cdkey.
 */
package com.pelbetra.shop.bean

import com.google.gson.annotations.SerializedName

data class ExchangeRequestBean(
    @SerializedName("cdkey") var cdk: String,
)
