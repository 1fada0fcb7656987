package com.telneria.commonHrm.base

/**
 * Body of an HRM answer read through Retrofit's coroutine calls.
 */
data class BaseResponse<T>(val code: Int, val message: String?, val data: T?)
