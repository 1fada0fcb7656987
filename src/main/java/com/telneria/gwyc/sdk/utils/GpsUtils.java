/*
 * Asks the system LocationManager whether location is on. The result is true when either the GPS
 * or the network provider is enabled, and false when the service is unavailable.
 */
package com.telneria.gwyc.sdk.utils;

import android.content.Context;
import android.location.LocationManager;

public class GpsUtils {

    /** Whether location (GPS or network) is switched on. */
    public static boolean isOPen(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}
