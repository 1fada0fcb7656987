/*
 * Writes error and info lines to the Android log under one fixed tag.
 */
package com.telneria.lib.common.module_base.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "Xsz";

    public static void e(String msg) {
        // String.valueOf turns a null message into the text "null".
        Log.e(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
