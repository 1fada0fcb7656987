package com.telneria.xxf.utils;

import android.os.Build;

import java.util.Locale;

/** What the CRM needs to know of the device. */
public class CRMDeviceHelper {

    private static boolean brand(String name) {
        return name.equalsIgnoreCase(Build.BRAND) || name.equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isHuawei() {
        return brand("huawei") || brand("honor");
    }

    public static boolean isXiaomi() {
        return brand("xiaomi") || Build.BRAND.toLowerCase(Locale.ROOT).contains("redmi");
    }

    /** True on a system older than Android 6, which some features do not support. */
    public static boolean checkSupportVersion() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }
}
