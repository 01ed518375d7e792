package com.pelbetra.shop.bean

import h3.c_2

/**
 * Maps the api_token key of a login response.
 */
data class LoginResultBean(
    @c_2("api_token") val apiToken: String
)
