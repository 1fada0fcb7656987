/*
 * Thin wrappers over android.util.Log at debug, info and error levels. Each level can take an
 * explicit tag or fall back to a settable default tag. Every call is dropped while DEBUG is false.
 */
package com.obrenex.slutils;

import android.util.Log;

/** Log output that can be switched off as a whole. */
public class LogUtils {

    /**
     * Public and mutable, so it can be set directly as well as through setLogsDebug. It starts as
     * true.
     */
    public static boolean DEBUG = true;
    private static String sTag = "SL";

    public static void setLogsDebug(boolean debug) {
        DEBUG = debug;
    }

    public static void setLogTag(String tag) {
        sTag = tag;
    }

    public static void d(String msg) {
        d(sTag, msg);
    }

    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into the text "null" before it reaches Log.
        if (DEBUG) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        i(sTag, msg);
    }

    public static void i(String tag, String msg) {
        if (DEBUG) Log.i(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(sTag, msg);
    }

    public static void e(String tag, String msg) {
        if (DEBUG) Log.e(tag, String.valueOf(msg));
    }
}
