/*
 * Each helper forwards tag and message to the Log method of the same level.
 */
package com.telneria.common.utils

import android.util.Log

/** Log helper: writes through android.util.Log. */
object LogUtil {

    @JvmStatic
    fun d(tag: String?, msg: String?) {
        // A null message is logged as the text "null", because of Kotlin's toString on a nullable.
        Log.d(tag, msg.toString())
    }

    @JvmStatic
    fun i(tag: String?, msg: String?) {
        Log.i(tag, msg.toString())
    }

    @JvmStatic
    fun e(tag: String?, msg: String?) {
        Log.e(tag, msg.toString())
    }
}
