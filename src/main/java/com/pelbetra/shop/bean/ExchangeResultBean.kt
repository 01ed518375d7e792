package com.pelbetra.shop.bean

import h3.c_2

/**
 * The code comes from the "code" field and is non-null in Kotlin.
 */
data class ExchangeResultBean(
    @c_2("code") var code: String,
)
