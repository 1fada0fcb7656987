package com.telneria.core.utils;

import android.util.Log;

/** Recruiting's log helper: commonHrm's, plus debug lines. */
public class LogUtil extends com.telneria.commonHrm.utils.LogUtil {
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
