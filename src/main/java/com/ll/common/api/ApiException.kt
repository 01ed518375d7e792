package com.ll.common.api

/**
 * A reply whose code is not a success; message is the API's own text.
 */
class ApiException(val code: Int, override val message: String?) : Exception(message)
