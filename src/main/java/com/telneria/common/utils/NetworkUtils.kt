/*
 * Every check here gives the same answer, because the other two only call isConnectedByState.
 */
package com.telneria.common.utils

import android.content.Context
import android.net.ConnectivityManager

/** Whether the device has a connected network. */
object NetworkUtils {

    @Suppress("DEPRECATION")
    fun isConnectedByState(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // A missing manager or no active network gives false, not an exception.
        return manager?.activeNetworkInfo?.isConnected == true
    }

    fun isNetworkAvailable(context: Context): Boolean = isConnectedByState(context)

    fun isNetworkOnline(context: Context): Boolean = isConnectedByState(context)
}
