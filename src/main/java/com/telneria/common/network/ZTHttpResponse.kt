/*
 * Generic response envelope pairing a typed payload with its code, message, timestamp and success
 * flag.
 */
package com.telneria.common.network

data class ZTHttpResponse<T>(
    val code: Int,
    val message:String,
    val data: T,
    val timestamp: Long,
    val isSuccess: Boolean
)
