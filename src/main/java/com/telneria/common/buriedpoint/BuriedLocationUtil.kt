/*
 * Delivers at most one location to a LocationListener. It gives up silently when neither location
 * permission is granted or no provider is enabled. Otherwise it passes on the cached fix or asks
 * the provider for a single update.
 */
package com.telneria.common.buriedpoint

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import androidx.core.content.ContextCompat

/** One location fix for a tracked event: the last known one, else a single update. */
object BuriedLocationUtil {

    fun getCurrentLocation(context: Context, listener: LocationListener) {
        // Either the fine or the coarse permission is enough; with neither, the listener is never
        // called.
        val granted = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
        if (!granted) return
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The network provider is preferred to GPS when both are enabled.
        val provider = listOf(LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER)
            .firstOrNull { manager.isProviderEnabled(it) } ?: return
        try {
            val last = manager.getLastKnownLocation(provider)
            if (last != null) {
                listener.onLocationChanged(last)
            } else {
                // The update is delivered on the main thread, whatever thread called this.
                manager.requestSingleUpdate(provider, listener, Looper.getMainLooper())
            }
        } catch (e: SecurityException) {
            // A SecurityException, such as a permission revoked after the check, is only printed,
            // and the listener gets nothing.
            e.printStackTrace()
        }
    }
}
