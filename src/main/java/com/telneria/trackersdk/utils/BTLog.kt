package com.telneria.trackersdk.utils

import android.util.Log

/** The tracker's log, tagged "BTLog" unless a tag is given. */
object BTLog {

    private const val TAG = "BTLog"

    @JvmStatic
    fun i(msg: String?) {
        Log.i(TAG, msg.toString())
    }

    @JvmStatic
    fun i(tag: String?, msg: String?) {
        Log.i(tag ?: TAG, msg.toString())
    }
}
