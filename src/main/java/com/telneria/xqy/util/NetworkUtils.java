/*
 * Reads connectivity from the system's ConnectivityManager. getActiveNetworkType yields a
 * ConnectivityManager type constant, or TYPE_UNKNOWN when the context or service is null or no
 * active network is connected. The Wi-Fi and mobile checks compare against that value.
 * checkConnection also shows a toast through the SDK provider when offline.
 */
package com.telneria.xqy.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;

import com.telneria.xqy.SignSDK;

public class NetworkUtils {

    public static final int TYPE_UNKNOWN = -1;

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        if (context == null) {
            return null;
        }

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return null;
        }

        return cm.getActiveNetworkInfo();
    }

    public static int getActiveNetworkType(Context context) {
        NetworkInfo networkInfo = getActiveNetworkInfo(context);
        // A network that exists but is not connected counts the same as no network.
        if (networkInfo == null || !networkInfo.isConnected()) {
            return TYPE_UNKNOWN;
        }
        return networkInfo.getType();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo networkInfo = getActiveNetworkInfo(context);
        return networkInfo != null && networkInfo.isConnected();
    }

    public static boolean isWiFiConnected(Context context) {
        return getActiveNetworkType(context) == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isMobileTypeConnected(Context context) {
        return getActiveNetworkType(context) == ConnectivityManager.TYPE_MOBILE;
    }

    @SuppressWarnings("deprecation")
    public static boolean isAirplaneModeOn(Context context) {
        // Before API 17 the flag lives in the system settings table, and later in the global one.
        // A missing value reads as 0, meaning off.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return Settings.System.getInt(context.getContentResolver(),
                    Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
        }
        return Settings.Global.getInt(context.getContentResolver(),
                Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    public static boolean checkConnection(Context context) {
        // Callers get false only after the offline toast has been shown.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            SignSDK.getProvider().toast(context,"当前网络连接不可用");
            return false;
        }
        return true;
    }
}
