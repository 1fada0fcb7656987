package com.telneria.trackersdk.net.bean

/**
 * Wraps a payload of type T with its code, message and timestamp.
 */
data class BTResponse<T>(
    /** data */
    val data: T,
    /** http code */
    val httpCode: Int,
    /** message */
    val msg: String,
    /** data timestamp */
    val timestamp: Long
)
