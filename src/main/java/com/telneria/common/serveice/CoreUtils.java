/*
 * Both overloads end the same way: a debuggable build throws IllegalStateException and stops the
 * caller, and other builds only log under ServiceCenter.
 */
package com.telneria.common.serveice;

import android.util.Log;

import com.telneria.common.utils.PackageUtils;

/** Service-registry failures: thrown in a debuggable build, logged otherwise. */
public class CoreUtils {

    private static final String TAG = "ServiceCenter";

    public static void crashIfDebug(Throwable t, String message) {
        if (PackageUtils.INSTANCE.isDebugBuild()) {
            throw new IllegalStateException(message, t);
        }
        Log.e(TAG, message, t);
    }

    public static void crashIfDebug(String format, Object... args) {
        // Formatted before the build check, so a format that doesn't match its arguments throws in
        // any build.
        String message = String.format(format, args);
        if (PackageUtils.INSTANCE.isDebugBuild()) {
            throw new IllegalStateException(message);
        }
        Log.e(TAG, message);
    }
}
