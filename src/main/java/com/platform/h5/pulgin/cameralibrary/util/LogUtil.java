package com.platform.h5.pulgin.cameralibrary.util;

import android.util.Log;

/** Log lines of the capture plug-in. */
public class LogUtil {

    private static final String TAG = "PlatformCamera";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
