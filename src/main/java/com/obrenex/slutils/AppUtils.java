/*
 * Static queries about the running app and the device, each reached through the Application from
 * AppGlobals rather than a passed Context. They cover the app's package info, label, icon, whether
 * a package is installed, the Android id, and whether the code runs in the app's main process.
 */
package com.obrenex.slutils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

/** Facts about this app and the apps installed beside it. */
public class AppUtils {

    /**
     * Reads this app's own package entry with no extra flags.
     */
    public static PackageInfo getPackageInfo() {
        Application app = AppGlobals.getApplication();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A blank PackageInfo stands for "not found", so its version and name fields are unset
            // rather than null-checked by callers.
            return new PackageInfo();
        }
    }

    public static String getAppName() {
        Application app = AppGlobals.getApplication();
        // loadLabel may return a CharSequence with styling; String.valueOf flattens it to plain
        // text.
        return String.valueOf(app.getApplicationInfo().loadLabel(app.getPackageManager()));
    }

    /** The launcher icon's resource id. */
    public static int getAppIcon() {
        return AppGlobals.getApplication().getApplicationInfo().icon;
    }

    public static boolean isInstalled(String packageName) {
        try {
            // Only success or NameNotFoundException matters here; the returned info is dropped.
            AppGlobals.getApplication().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean checkAliPayInstalled(Context context) {
        return isInstalled("com.eg.android.AlipayGphone");
    }

    /** The device's Android id. */
    public static String getDevId() {
        String id = Settings.Secure.getString(AppGlobals.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // A null id from settings comes back as "", so callers never get null.
        return id == null ? "" : id;
    }

    public static boolean isMainProcess() {
        Application app = AppGlobals.getApplication();
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // When the process list can't be read, the method answers true.
        if (am == null || am.getRunningAppProcesses() == null) return true;
        int pid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            // The main process is the one whose name equals the package name; other processes of
            // the app carry a suffix after the package name, so they compare unequal.
            if (info.pid == pid) return app.getPackageName().equals(info.processName);
        }
        // If this pid is not in the list, the process counts as the main one.
        return true;
    }
}
