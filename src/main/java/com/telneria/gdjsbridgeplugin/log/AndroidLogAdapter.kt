package com.telneria.gdjsbridgeplugin.log

import android.util.Log

/** Writes the bridge's log to android.util.Log from the given priority up. */
class AndroidLogAdapter(private val minPriority: Int = Log.VERBOSE) {

    fun isLoggable(priority: Int): Boolean = priority >= minPriority

    fun log(priority: Int, tag: String, message: String) {
        Log.println(priority, tag, message)
    }
}
