/*
 * Forwards to android.util.Log at debug and error level. The one-argument forms use the fixed tag
 * "TLog".
 */
package com.platform.h5.pulgin.ui.officefile;

import android.util.Log;

/** Log lines of the H5 plug-in's file pages. */
public class TLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void d(String msg) {
        Log.d("TLog", msg);
    }

    public static void e(String msg) {
        Log.e("TLog", msg);
    }
}
