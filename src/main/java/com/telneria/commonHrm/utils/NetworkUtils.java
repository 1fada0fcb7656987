/*
 * Reads details of the current Wi-Fi connection, and opens the system wireless settings.
 */
package com.telneria.commonHrm.utils;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;

public class NetworkUtils {

    /**
     * Of the current Wi-Fi connection: type 1 the IP address, 2 the SSID, else the BSSID.
     * "" without Wi-Fi.
     */
    public static String getWifiMessage(Context context, int type) {
        try {
            // The service comes from the application context; a missing manager or connection
            // yields "".
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
            if (info == null) {
                return "";
            }
            if (type == 1) {
                int ip = info.getIpAddress();
                // getIpAddress packs the address with its first octet in the lowest byte:
                // 0x0100A8C0 reads back as 192.168.0.1.
                return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
            }
            String value = type == 2 ? info.getSSID() : info.getBSSID();
            return value == null ? "" : value;
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static void goNetSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        // NEW_TASK lets a non-activity context start the settings screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
