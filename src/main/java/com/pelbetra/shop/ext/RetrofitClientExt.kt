package com.pelbetra.shop.ext

import com.pelbetra.shop.api.ApiService
import com.pelbetra.shop.api.UserRetrofitClient

/**
 * 这里是通过扩展函数的方式来获取ApiService
 */

inline fun Any.apiService(): ApiService =
    UserRetrofitClient.getApiService(ApiService::class.java)
