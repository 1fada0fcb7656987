package com.telneria.gdjsbridgeplugin.log

import android.util.Log

/** The bridge's log: messages go to the adapters added, under the tag set with t(). */
object Logger {

    private var tag = "Logger"
    private val adapters = mutableListOf<AndroidLogAdapter>()

    fun t(tag: String): Logger = apply { this.tag = tag }

    fun addAdapter(adapter: AndroidLogAdapter) {
        adapters.add(adapter)
    }

    fun i(message: String) = log(Log.INFO, message)

    fun e(message: String) = e(null, message)

    fun e(throwable: Throwable?, message: String) =
        log(Log.ERROR, message + (throwable?.let { " : " + Log.getStackTraceString(it) } ?: ""))

    private fun log(priority: Int, message: String) {
        adapters.filter { it.isLoggable(priority) }.forEach { it.log(priority, tag, message) }
    }
}
