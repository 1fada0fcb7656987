package com.lansavio.base.utils;

import android.util.Log;

/**
 * The wallet library's log, under one tag.
 */
public class L {

    private static final String TAG = "lansavio";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
