/*
 * Checks whether a package is installed by asking the package manager for its application info.
 */
package com.obrenex.slSdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class ApkUtils {

    /** True when the app of the given package is installed. */
    public static boolean checkApkExist(Context context, String packageName) {
        // A null context or empty name counts as not installed, and no lookup is made.
        if (context == null || TextUtils.isEmpty(packageName)) return false;
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
