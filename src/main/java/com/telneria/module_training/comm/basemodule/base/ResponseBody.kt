/*
 * Wraps a response's code, message and data; isSuccess holds only when code is 200.
 */
package com.telneria.module_training.comm.basemodule.base

/**
 * 接口返回状态信息类
 */
open class ResponseBody<T> {
    val code: Int? = 0
    val message = ""
    val success = ""
    var data: T? = null
        private set

    val isSuccess: Boolean
        get() = code != null && code == 200
}
