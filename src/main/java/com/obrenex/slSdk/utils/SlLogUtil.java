package com.obrenex.slSdk.utils;

import android.util.Log;

/** The SDK's log lines, under one tag. */
public class SlLogUtil {
    private static final String TAG = "SLSDK";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
