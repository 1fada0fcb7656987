/*
 * Reports whether the Alipay SDK's pay class can be loaded and whether the WeChat or Alipay app is
 * installed on the device. The SDK check runs once, when the class is initialised, and its answer
 * is kept in a constant. The app checks ask the package manager each time they are called.
 */
package com.drasafen.android.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Checks for the payment apps and SDKs the cashier hands payments to.
 */
public class AppUtil {

    /** Whether the Alipay SDK is in the app. */
    public static final boolean aliSdkIsAvailable = hasClass("com.alipay.sdk.app.PayTask");

    /**
     * Only ClassNotFoundException maps to false, so a class that loads, even if unused, counts as
     * present.
     */
    private static boolean hasClass(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static boolean isWxAppInstalled(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isAlipayAppInstalled(Context context) {
        return isInstalled(context, "com.eg.android.AlipayGphone");
    }

    /**
     * Any package info found, with no flags asked for, counts as installed; only
     * NameNotFoundException gives false.
     */
    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
