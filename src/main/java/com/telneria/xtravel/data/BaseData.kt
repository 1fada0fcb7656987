/*
 * Generic response envelope: a payload of type T plus a message, error details and a success flag.
 */
package com.telneria.xtravel.data

/**
 * Only success is var, so it can be changed after construction.
 */
data class BaseData<T>(
    val message: String,
    val data: T,
    val apiCode: Int,
    val errorId: String,
    val faultCode: Int,
    var success: Boolean
)
