/*
 * Writes error text to the Android log under the tag "xfh"; a null message prints "null".
 */
package com.telneria.xfh.utils;

import android.util.Log;

public final class DebugLog {
    private DebugLog() {
    }

    public static void e(String msg) {
        Log.e("xfh", String.valueOf(msg));
    }
}
