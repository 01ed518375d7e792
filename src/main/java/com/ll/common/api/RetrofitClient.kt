/*
 * Builds Retrofit services of type T for a base URL that each subclass supplies. All services from
 * one instance share one lazily built OkHttp client. Each request reads the saved token only when
 * it is sent, so a token saved or cleared later applies to the next call without rebuilding
 * anything. The base URL is read again on every getApiService call.
 */
package com.ll.common.api

import com.blankj.utilcode.util.SPUtils
import com.ll.common.constant.SP_TOKEN
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

abstract class RetrofitClient<T> {

    abstract val BASE_URL: String

    /**
     * Sends the saved token the way the app's pages get it: "Bearer <token>".
     */
    private val client by lazy {
        OkHttpClient.Builder().addInterceptor { chain ->
            val token = SPUtils.getInstance().getString(SP_TOKEN)
            val request = chain.request().newBuilder()
            // When no token is saved, the request goes out with no Authorization header at all.
            if (token.isNotEmpty()) request.header("Authorization", "Bearer $token")
            chain.proceed(request.build())
        }.build()
    }

    /**
     * The system property [BASE_URL_PROPERTY], when set, replaces [BASE_URL].
     */
    fun getApiService(serviceClass: Class<T>): T = Retrofit.Builder()
        .baseUrl(System.getProperty(BASE_URL_PROPERTY) ?: BASE_URL)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(serviceClass)

    companion object {
        const val BASE_URL_PROPERTY = "api.base.url"
    }
}
