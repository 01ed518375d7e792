/*
 * Holds the API token read from the login response's api_token key.
 */
package com.pelbetra.shop.bean

import com.google.gson.annotations.SerializedName

data class LoginResultBean(
    @SerializedName("api_token") val apiToken: String
)
