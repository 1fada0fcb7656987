package com.telneria.xshop.utils;

import android.os.Build;

import java.util.UUID;

/** The device's id for share links, made from its build fields (no permission needed). */
public class DeviceUtils {
    public static String getUniquePsuedoID() {
        String devId = "35" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10 + Build.DEVICE.length() % 10
                + Build.MANUFACTURER.length() % 10 + Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10;
        return new UUID(devId.hashCode(), Build.FINGERPRINT.hashCode()).toString();
    }
}
