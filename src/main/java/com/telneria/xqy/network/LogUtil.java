package com.telneria.xqy.network;

import android.util.Log;

import com.telneria.xqy.SignSDK;

/**
 * The signing SDK's log: writes to logcat only while the host's provider asks for console output.
 */
public class LogUtil {

    private static boolean enabled() {
        SignSDK.Provider provider = SignSDK.getProvider();
        return provider != null && provider.consoleOut();
    }

    public static void d(String tag, String msg) {
        if (enabled()) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (enabled()) {
            Log.i(tag, String.valueOf(msg));
        }
    }
}
