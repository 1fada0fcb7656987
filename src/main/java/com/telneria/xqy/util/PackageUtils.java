/*
 * Reads this package's PackageInfo through the PackageManager for the version code and name, and
 * finds the current process's name by matching this process id among the running app processes. A
 * null context or a failing lookup gives 0 or an empty string for the version getters.
 */
package com.telneria.xqy.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Process;

/** The host app's version and the current process name (0, "" or null when they can't be read). */
public class PackageUtils {

    /**
     * Shared by both version getters; null stands for any lookup failure, runtime errors from the
     * package manager included.
     */
    private static PackageInfo info(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return null;
        }
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = context == null ? null : info(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = context == null ? null : info(context);
        // A PackageInfo without a versionName also gives the empty string, so callers never get
        // null here.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static String getCurProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Both the manager and its process list can be null; either case falls through to null.
        if (manager != null && manager.getRunningAppProcesses() != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo p : manager.getRunningAppProcesses()) {
                if (p.pid == pid) {
                    return p.processName;
                }
            }
        }
        // Reached when no listed process has this pid.
        return null;
    }
}
