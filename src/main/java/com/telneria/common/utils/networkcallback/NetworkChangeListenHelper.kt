/*
 * Keeps at most one registered callback. A new registration removes the previous one first. Only
 * the newest listener then hears about changes to the default network.
 */
package com.telneria.common.utils.networkcallback

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import com.telneria.common.BaseApplication

/** Follows the system's default network and tells its listener when it comes and goes. */
class NetworkChangeListenHelper {

    interface NetworkChangeListener {
        fun onNetworkChange(isNetworkAvailable: Boolean)
    }

    private var callback: ConnectivityManager.NetworkCallback? = null

    /**
     * True from the first registration on.
     */
    fun hasRegistNetworkCallback(): Boolean = callback != null

    fun registerNetworkCallback(listener: NetworkChangeListener) {
        val manager = BaseApplication.getContext()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Unregisters the earlier callback so two listeners are never active together.
        callback?.let { manager.unregisterNetworkCallback(it) }
        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            // Both events pass the same listener a single flag; which network came or went is
            // dropped.
            override fun onAvailable(network: Network) = listener.onNetworkChange(true)

            override fun onLost(network: Network) = listener.onNetworkChange(false)
        }
        // Follows the system default network only, so a switch from Wi-Fi to mobile data shows up
        // as its own events.
        manager.registerDefaultNetworkCallback(networkCallback)
        callback = networkCallback
    }
}
