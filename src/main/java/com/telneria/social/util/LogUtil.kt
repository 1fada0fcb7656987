/*
 * Logging entry points for the debug, error, info, verbose and warning levels; each takes a tag
 * and a message, and its body is empty, so nothing is written.
 */
package com.telneria.social.util

/**
 * 日志工具，建议在release打包的时候删除所有日志打印，不然会影响性能
 */
object LogUtil {

    fun d(TAG: String, msg: String) {
    }

    fun e(TAG: String, msg: String) {
    }

    fun i(TAG: String, msg: String) {
    }

    fun v(TAG: String, msg: String) {
    }

    fun w(TAG: String, msg: String) {
    }
}
