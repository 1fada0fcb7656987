package com.draredex.baselibrary.log;

import android.util.Log;

/** Logs under one tag; d() only when initParam(true) was called, e() always. */
public class LogUtils {

    private static final String TAG = "LogUtils";
    private static boolean sDebug;

    public static void initParam(boolean isDebug) {
        sDebug = isDebug;
    }

    public static void d(String msg) {
        if (sDebug) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
