/*
 * Declares the suspend Retrofit endpoints for the shop user account: score history, profile, SMS
 * sending and login, and deleting the account or cancelling that deletion. Calls must run inside a
 * coroutine. The calls that take a body send their bean as the request payload. The companion
 * holds the API host that UserRetrofitClient reads, plus web page addresses for the mall, orders,
 * address, help and protocols.
 */
package com.pelbetra.shop.api

import com.pelbetra.shop.bean.LoginRequestBean
import com.pelbetra.shop.bean.LoginResultBean
import com.pelbetra.shop.bean.ScoreInfoBean
import com.pelbetra.shop.bean.SendSmsRequestBean
import com.pelbetra.shop.bean.UserProfileBean
import com.ll.common.api.ApiResult

import retrofit2.http.Body
import retrofit2.http.POST

interface ApiService {

    /**
     * Every endpoint here is annotated with POST and a path, and each result comes wrapped in
     * ApiResult.
     */
    @POST("/api/user/get-score-history")
    suspend fun getScoreHistory(): ApiResult<ScoreInfoBean>

    @POST("/api/user/get-profile")
    suspend fun getUserProfile(): ApiResult<UserProfileBean>

    /**
     * The leading slash in each path makes Retrofit resolve it from the host root of the base URL.
     */
    @POST("/api/login")
    suspend fun login(@Body loginRequest: LoginRequestBean): ApiResult<LoginResultBean>

    @POST("/api/login/send")
    suspend fun sendSms(@Body sendSms: SendSmsRequestBean): ApiResult<Any>


    @POST("/api/user/delete-account")
    suspend fun deleteAccount(): ApiResult<Any>

    @POST("/api/user/cancel-delete-account")
    suspend fun cancelDeleteAccount(): ApiResult<Any>


    /**
     * The order URLs share one page and differ only in the status query value; no constant uses
     * status 3.
     */
    companion object {
        const val BASE_URL = "https://api.shopapp.example"
        const val BASE_H5_URL = "https://mall.shopapp.example"
        const val URL_SHOP = "https://mall.shopapp.example"
        const val URL_ORDER = "https://mall.shopapp.example/orders"
        const val URL_ORDER1 = "https://mall.shopapp.example/orders?status=1"
        const val URL_ORDER2 = "https://mall.shopapp.example/orders?status=2"
        const val URL_ORDER4 = "https://mall.shopapp.example/orders?status=4"
        const val URL_ORDER5 = "https://mall.shopapp.example/orders?status=5"
        const val URL_ADDRESS = "https://mall.shopapp.example/address"
        const val URL_QUESTION = "https://mall.shopapp.example/help"
        const val URL_USER_PROTOCOL = "https://mall.shopapp.example/user-protocol"
        const val URL_PRIVACY = "https://mall.shopapp.example/privacy-protocol"
    }
}
