package com.ll.common.api

/**
 * The API's envelope {"code", "msg", "data"}; code 200 is success.
 */
class ApiResult<T>(val code: Int, val msg: String?, val data: T?) {

    @Suppress("UNCHECKED_CAST")
    fun apiData(): T {
        // Any code but 200, even another 2xx, throws with the API's own message.
        if (code != 200) throw ApiException(code, msg)
        return data as T
    }
}
