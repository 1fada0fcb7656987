package com.telneria.trackersdk.utils

import android.util.Log

/** The tracker's log, tagged "BTLog". */
object BTLog {

    private const val TAG = "BTLog"

    @JvmStatic
    fun i(msg: String?) {
        Log.i(TAG, msg.toString())
    }
}
