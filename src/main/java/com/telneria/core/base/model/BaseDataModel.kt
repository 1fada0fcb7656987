package com.telneria.core.base.model

/**
 * describe：为接口返回的数据封装的类。
 */
data class BaseDataModel(
    /**
     * 接口返回状态码
     */
    val code: Int,

    /**
     * 接口返回的数据
     */
    val data: Any,

    /**
     * 接口返回的提示消息
     */
    val msg: String,

    /**
     * 接口返回的提示消息
     */
    val message: String
)
