package com.telneria.xxp

import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLocationManager

/**
 * Stand-in for the device's GPS receiver (a device: not rebuilt). While a GPS request is active it
 * hands the requester a fix once a second of the app's clock, as a receiver that sees satellites
 * does, at the place that the setting `galaxy.location` ("latitude,longitude", WGS-84) names; a
 * new request made on its own looper gets the current fix at once.
 * Without the setting the device has no fix. The network provider is off: there are no cells or
 * Wi-Fi here to locate by. Registered for every run in robolectric.properties.
 */
@Implements(LocationManager::class)
class ShadowGpsReceiver : ShadowLocationManager() {

    private val main = Handler(Looper.getMainLooper())

    private var networkOff = false

    // The network location provider has no cells or Wi-Fi here to locate by: it is off, so AMap's
    // location waits for the receiver's fix instead of failing at once (error 13).
    private fun networkOff() {
        if (!networkOff) setProviderEnabled(LocationManager.NETWORK_PROVIDER, false).also { networkOff = true }
    }

    @Implementation
    override fun isProviderEnabled(provider: String): Boolean = networkOff().let { super.isProviderEnabled(provider) }

    @Implementation
    override fun getProviders(enabledOnly: Boolean): List<String> = networkOff().let { super.getProviders(enabledOnly) }

    // The receiver's current fix, at the place the setting names; none without the setting.
    private fun fix(): Location? {
        val place = System.getProperty(SETTING)?.split(',')?.map { it.trim().toDouble() } ?: return null
        return Location(LocationManager.GPS_PROVIDER).apply {
            latitude = place[0]
            longitude = place[1]
            altitude = 10.0
            accuracy = 5f
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            extras = Bundle().apply { putInt("satellites", 8) }
        }
    }

    private val receive = object : Runnable {
        override fun run() {
            if (getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty()) return
            simulateLocation(fix() ?: return)
            main.postDelayed(this, 1000)
        }
    }

    @Implementation
    override fun requestLocationUpdates(provider: String, minTimeMs: Long, minDistanceM: Float, listener: LocationListener, looper: Looper?) {
        networkOff()
        super.requestLocationUpdates(provider, minTimeMs, minDistanceM, listener, looper)
        if (provider == LocationManager.GPS_PROVIDER) {
            main.removeCallbacks(receive)
            // The receiver has a fix: a request made on its own looper hears it at once, before that
            // looper's next message. (AMap starts GPS and then, on the same thread, its network
            // locating, which answers error 13 here; only a GPS fix it already holds defers that.)
            if (looper == null || looper == Looper.myLooper()) fix()?.let { listener.onLocationChanged(it) }
            main.postDelayed(receive, 1000)
        }
    }

    companion object {
        const val SETTING = "galaxy.location"
    }
}
