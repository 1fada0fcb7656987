/*
 * Reads the device's connection state through ConnectivityManager, TelephonyManager and
 * WifiManager and reduces it to simple answers. These include a BeltaBexNetworkType and its
 * display name, a carrier constant, flags for active or mobile connectivity, the active network's
 * type code, the Wi-Fi MAC string, and whether a URL answers HTTP 200. Each system service lookup
 * sits in a try/catch, so a missing service, a missing permission or a null result becomes a fixed
 * default (false, -1, CARRIER_OTHER or a default string) instead of an exception. getNetworkType2
 * is the central classifier; getNetworkName only maps its result to text.
 */
package com.beltabex.sdk.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.beltabex.sdk.emun.BeltaBexNetworkType;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class BeltaBexNetworkUtil {

    // 按数值判断的3G网络类型
    public static final int NETWORK_TYPE_17 = 17;
    /**
     * Matches the -1 that getActiveNetworkType returns when no active network can be read.
     */
    public static final int NETWORK_TYPE_NONE = -1;

    public static final int NETWORK_CODE_0 = 0;
    public static final int NETWORK_CODE_1 = 1;
    public static final int NETWORK_CODE_2 = 2;
    public static final int NETWORK_CODE_3 = 3;
    public static final int NETWORK_CODE_4 = 4;

    //运营商      中国移动
    public static final int CARRIER_CMCC = 1;
    //运营商      中国联通
    public static final int CARRIER_UNICOM = 2;
    //运营商      中国电信
    public static final int CARRIER_TELECOM = 3;
    //运营商      其他
    public static final int CARRIER_OTHER = 4;

    /**
     * 返回网络类型的名称
     * Wifi 4G 3G 2G GPRS
     */
    public static String getNetworkName(Context context) {
        String name;
        // Any type outside the five listed gives "Unknown", including NETWORK_TYPE_UNKNOWN when
        // neither Wi-Fi nor mobile data is connected.
        BeltaBexNetworkType type = getNetworkType2(context);
        if (type == BeltaBexNetworkType.NETWORK_TYPE_WIFI) {
            name = "Wifi";
        } else if (type == BeltaBexNetworkType.NETWORK_TYPE_4G) {
            name = "4G";
        } else if (type == BeltaBexNetworkType.NETWORK_TYPE_3G) {
            name = "3G";
        } else if (type == BeltaBexNetworkType.NETWORK_TYPE_2G) {
            name = "2G";
        } else if (type == BeltaBexNetworkType.NETWORK_TYPE_GPRS) {
            name = "GPRS";
        } else {
            name = "Unknown";
        }
        return name;
    }

    /**
     * 返回网络类型
     */
    public static BeltaBexNetworkType getNetworkType2(Context context) {
        BeltaBexNetworkType type = BeltaBexNetworkType.NETWORK_TYPE_UNKNOWN;
        // Wi-Fi wins when both Wi-Fi and mobile data report connected. For mobile, the tests run
        // LTE first, then the 3G list, then the 2G list, and any other radio type lands in
        // NETWORK_TYPE_GPRS. TelephonyManager.NETWORK_TYPE_GPRS itself is in the 2G list, so it
        // yields NETWORK_TYPE_2G.
        if (isWifiConnected(context)) {
            type = BeltaBexNetworkType.NETWORK_TYPE_WIFI;
        } else if (isMobileConnected(context)) {
            if (isNetwork4G(context)) {
                type = BeltaBexNetworkType.NETWORK_TYPE_4G;
            } else if (isNetwork3G(context)) {
                type = BeltaBexNetworkType.NETWORK_TYPE_3G;
            } else if (isNetwork2G(context)) {
                type = BeltaBexNetworkType.NETWORK_TYPE_2G;
            } else {
                type = BeltaBexNetworkType.NETWORK_TYPE_GPRS;
            }
        }
        return type;
    }

    /**
     * 判断网络类型是不是4G
     */
    private static boolean isNetwork4G(Context context) {
        boolean is4G = false;
        try {
            // Each check queries TelephonyManager afresh, and any exception, such as a null
            // service or a missing permission, leaves the result false.
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_LTE) {
                is4G = true;
            }
        } catch (Exception e) {

        }
        return is4G;
    }

    /**
     * 判断网络类型是不是3G
     */
    private static boolean isNetwork3G(Context context) {
        boolean is3G = false;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            int networkType = telephonyManager.getNetworkType();
            switch (networkType) {
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case NETWORK_TYPE_17:
                    is3G = true;
                    break;
            }
        } catch (Exception e) {

        }
        return is3G;
    }

    /**
     * 判断网络类型是不是2G
     */
    private static boolean isNetwork2G(Context context) {
        boolean is2G = false;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            int networkType = telephonyManager.getNetworkType();
            switch (networkType) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    is2G = true;
                    break;
            }
        } catch (Exception e) {

        }
        return is2G;
    }

    /**
     * 获取sim卡运营商类型
     *
     * @return 1-移动，2-联通，3-电信，4-其他
     */
    public static int getSimOperatorCode(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Only the exact operator strings listed map to a carrier constant. A null string, any
            // other value, or an exception during the lookup returns CARRIER_OTHER.
            String simOperator = telephonyManager.getSimOperator();
            if (simOperator != null) {
                //检查运营商
                if (simOperator.equals("46000") || simOperator.equals("46002")) {
                    return CARRIER_CMCC;
                } else if (simOperator.equals("46001")) {
                    return CARRIER_UNICOM;
                } else if (simOperator.equals("46003")) {
                    return CARRIER_TELECOM;
                }
            }
        } catch (Exception e) {

        }
        return CARRIER_OTHER;
    }

    /**
     * 网络是否处于活动状态并且可用（有信号）
     */
    public static boolean isNetworkActive(Context context) {
        boolean flag = false;
        try {
            ConnectivityManager connectivitymanager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo yields null when nothing is active, and isNetworkInfoUsable
            // treats null as not usable.
            NetworkInfo networkinfo = connectivitymanager.getActiveNetworkInfo();
            flag = isNetworkInfoUsable(networkinfo);
        } catch (Exception e) {

        }
        return flag;
    }

    /**
     * 设备有没有处于可用状态的移动数据
     */
    public static boolean isMobileConnected(Context context) {
        boolean flag = false;
        try {
            ConnectivityManager connectivitymanager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkinfo = connectivitymanager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            flag = isNetworkInfoUsable(networkinfo);
        } catch (Exception e) {

        }
        return flag;
    }

    /**
     * 获得当前设备的mac地址
     */
    public static String getMacAddress2(Context context) {
        String result = null;
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // A null manager or connection info throws into the catch. A null or empty result then
            // falls back to the fixed default string below.
            result = wifiInfo.getMacAddress();
        } catch (Exception e) {

        }
        if (TextUtils.isEmpty(result)) {
            result = "00:00:00:00:00:00";
        }
        return result;

    }

    /**
     * wifi是不是可用
     */
    private static boolean isWifiConnected(Context context) {
        boolean flag = false;
        try {
            ConnectivityManager connectivitymanager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkinfo = connectivitymanager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            flag = isNetworkInfoUsable(networkinfo);
        } catch (Exception e) {

        }
        return flag;
    }

    private static boolean isNetworkInfoUsable(NetworkInfo networkinfo) {
        boolean flag = false;
        // All three conditions must hold: non-null, connected and available. A network that is
        // available but not connected counts as unusable.
        if (networkinfo != null && networkinfo.isConnected() && networkinfo.isAvailable()) {
            flag = true;
        }
        return flag;
    }

    /**
     * 返回当前活动网络的代号
     */
    public static int getActiveNetworkType(Context context) {
        int netType = -1;
        try {
            ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connManager.getActiveNetworkInfo();
            // With no active network, getActiveNetworkInfo returns null, this call throws, and -1
            // is returned. Otherwise the value is one of ConnectivityManager's TYPE_ constants.
            netType = activeNetworkInfo.getType();
        } catch (Exception e) {

        }
        return netType;
    }

    /**
     * 网络是否可以访问指定地址（响应码为200）
     */
    public static boolean checkUrlReachable(String urlRequest) {
        HttpURLConnection conn = null;
        try {
            int responseCode = -1;
            // A malformed URL throws MalformedURLException, which is an IOException, so it returns
            // false.
            URL url = new URL(urlRequest);
            // getResponseCode performs the request synchronously, so this method must run off the
            // Android main thread; NetworkOnMainThreadException is a RuntimeException and is not
            // caught here. A URL whose connection is not an HttpURLConnection makes the cast throw
            // ClassCastException, which is also not caught.
            conn = (HttpURLConnection) url.openConnection();
            responseCode = conn.getResponseCode();
            BeltaBexLogUtil.logError("Network", ">>>>>>>>>>>>>>>> " + responseCode + " <<<<<<<<<<<<<<<<<<");
            // Only status 200 counts as reachable; any other status, such as 204 or 404, returns
            // false. The code is logged at error level whatever the outcome.
            return responseCode == 200 ? true : false;
        } catch (IOException e) {

        } finally {
            // Running disconnect in finally releases the connection on both the return path and
            // the exception path.
            if (conn != null) {
                conn.disconnect();
            }
        }
        return false;
    }


}
