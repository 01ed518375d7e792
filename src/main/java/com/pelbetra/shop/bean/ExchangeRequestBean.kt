package com.pelbetra.shop.bean

import h3.c_2

/**
 * The field is sent as "cdkey" even though the property is named cdk.
 */
data class ExchangeRequestBean(
    @c_2("cdkey") var cdk: String,
)
