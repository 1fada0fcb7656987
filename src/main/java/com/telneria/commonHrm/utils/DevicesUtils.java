/*
 * Reads the device's Android ID from secure settings.
 */
package com.telneria.commonHrm.utils;

import android.content.Context;
import android.provider.Settings;

public class DevicesUtils {

    /** The device's Android ID, "" when unknown. */
    public static String getDeviceCode(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Null becomes "" so callers can use the result without a null check.
        return id == null ? "" : id;
    }
}
