/*
 * Exposes one Handler bound to the main looper, so work posted to it runs on the UI thread.
 */
package com.telneria.commonHrm.utils;

import android.os.Handler;
import android.os.Looper;

public class Utils {
    /**
     * Created when the class loads; it is public, so it can also be used directly.
     */
    public static final Handler mMainThreadHandler = new Handler(Looper.getMainLooper());

    public static Handler getmMainThreadHandler() {
        return mMainThreadHandler;
    }
}
