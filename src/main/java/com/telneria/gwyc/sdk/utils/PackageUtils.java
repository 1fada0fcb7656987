/*
 * Wraps Android PackageManager and ActivityManager lookups for the app's version, the current
 * process name and whether a package is installed. It also launches two fixed apps by package name
 * through AppUtils. When a package or service is unavailable, the lookups return fallback values
 * such as null, 0, "0" or false.
 */
package com.telneria.gwyc.sdk.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.AppUtils;

public class PackageUtils {

    public static PackageInfo getPackageInfo(Context ctx) {
        try {
            // Flag 0 asks for no extra fields. A NameNotFoundException gives null, and both
            // version getters check for that.
            return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int getVersionCode(Context ctx) {
        PackageInfo info = getPackageInfo(ctx);
        // Falls back to 0 when the package info could not be read. getVersionName falls back to
        // "0" in the same way.
        return info != null ? info.versionCode : 0;
    }

    public static String getVersionName(Context ctx) {
        PackageInfo info = getPackageInfo(ctx);
        return info != null ? info.versionName : "0";
    }

    public static String getCurProcessName(Context ctx) {
        // Matches the caller's process id against the running processes. Null means the service is
        // missing or no entry matched.
        int pid = android.os.Process.myPid();

        ActivityManager mActivityManager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        if (mActivityManager == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    public static boolean isPkgInstalled(Context context, String locPkgName) {
        // A null or empty name returns false without asking PackageManager.
        if (locPkgName == null || "".equals(locPkgName)) {
            return false;
        }
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(locPkgName, 0);
            return info != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    /**
     * 打开支付宝
     */
    public static boolean openAlipay(Activity activity, int requestCode) {
        try {
            // Returns true only when the package is installed and the launch returns without
            // throwing. Any exception is printed and reported as false.
            if (AppUtils.isAppInstalled("com.eg.android.AlipayGphone")) {
                AppUtils.launchApp("com.eg.android.AlipayGphone");
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 打开微信
     */
    public static boolean openWechat(Activity activity, int requestCode) {
        try {
            // Same check-then-launch flow as openAlipay, for a different package name.
            if (AppUtils.isAppInstalled("com.tencent.mm")) {
                AppUtils.launchApp("com.tencent.mm");
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
