/*
 * Writes info messages under the "task" tag through Android's Log, only while a static debug flag
 * is on; the flag starts true and can be switched at runtime.
 */
package com.telneria.common.launchstarter.utils;

import android.util.Log;

/**
 * 日志
 *
 */

public class DispatcherLog {

    private static boolean sDebug = true;

    public static void i(String info){
        if (!sDebug)
            return;
        Log.i("task",info);
    }

    public static boolean isDebug() {
        return sDebug;
    }

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }
}
