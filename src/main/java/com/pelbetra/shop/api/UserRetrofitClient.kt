/*
 * Single shared Retrofit client for ApiService, aimed at the API host.
 */
package com.pelbetra.shop.api

import com.ll.common.api.RetrofitClient

object UserRetrofitClient : RetrofitClient<ApiService>() {
    override val BASE_URL: String
        get() = ApiService.BASE_URL
}
