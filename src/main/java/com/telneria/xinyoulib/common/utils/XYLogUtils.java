package com.telneria.xinyoulib.common.utils;

import android.util.Log;

/**
 * Debug log of the chat library; XinFriend.init sets OPEN_LOG from the host's flag.
 */
public class XYLogUtils {

    public static boolean OPEN_LOG = false;

    public static void d(String tag, String msg) {
        if (OPEN_LOG) {
            Log.d(tag, String.valueOf(msg));
        }
    }
}
