package com.drasafen.android.util;

import android.util.Log;

import com.drasafen.android.PayApi;
import com.drasafen.android.SDKInitConfig;

/** The pay SDK's log, written only when the SDK was set up with printLog. */
public class LoggerUtil {

    private static final String TAG = "JuhePay";

    private static boolean enabled() {
        SDKInitConfig config = PayApi.getConfig();
        return config != null && config.isPrintLog();
    }

    public static void e(String msg) {
        if (enabled()) {
            Log.e(TAG, msg);
        }
    }

    public static void d(String msg) {
        if (enabled()) {
            Log.d(TAG, msg);
        }
    }
}
