package com.telneria.lib.network.xxp.util;

import android.util.Log;

/** The network layer's log: messages below the level are dropped (0 logs all, 10 nothing). */
public class LogUtil {

    private static int sLevel = 0;

    public static void setLevel(int level) {
        sLevel = level;
    }

    public static void d(String tag, String msg) {
        if (sLevel <= Log.DEBUG) {
            Log.d(tag, String.valueOf(msg));
        }
    }
}
