package com.telneria.commonHrm.utils;

import android.util.Log;

public class LogUtil {
    public static void e(String tag, String msg) {
        // String.valueOf lets a null message log as "null".
        Log.e(tag, String.valueOf(msg));
    }
}
