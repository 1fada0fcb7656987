/*
 * Reads the app's own version name from the package manager.
 */
package com.telneria.commonHrm.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageUtils {

    /** The app's version name, "" when it cannot be read. */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return "";
        }
    }
}
