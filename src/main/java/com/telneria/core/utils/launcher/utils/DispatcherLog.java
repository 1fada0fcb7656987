/*
 * Writes launcher info logs under the "task" tag, gated by a static debug flag that starts true
 * and can be switched off.
 */
package com.telneria.core.utils.launcher.utils;

import android.util.Log;

/**
 * Desc: 日志打印
 */
public class DispatcherLog {
    private static boolean sDebug = true;

    public static void i(String msg) {
        if (!sDebug) {
            return;
        }
        Log.i("task", msg);
    }

    public static boolean isDebug() {
        return sDebug;
    }

    public static void setDebug(boolean sDebug) {
        DispatcherLog.sDebug = sDebug;
    }
}
