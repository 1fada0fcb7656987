/*
 * Logs info messages under the tag "task" only while a static debug flag, on by default, is set;
 * setDebug switches it for the whole process.
 */
package com.telneria.module_training.comm.basemodule.utils.launchstarter.utils;

import android.util.Log;

public class DispatcherLog {

    private static boolean sDebug = true;

    public static void i(String msg) {
        if (sDebug) {
            Log.i("task", msg);
        }
    }

    public static boolean isDebug() {
        return sDebug;
    }

    public static void setDebug(boolean isDebug) {
        sDebug = isDebug;
    }
}
