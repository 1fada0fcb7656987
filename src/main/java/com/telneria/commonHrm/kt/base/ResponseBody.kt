package com.telneria.commonHrm.kt.base

/**
 * 接口返回的数据
 */
data class ResponseBody<T>(
    val code: Int,
    val type: String,
    val content: String,
    val data: T?
)
