package com.telneria.core.utils;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * The recruit module's handlers: one on the main thread, one on a background thread that
 * init starts (request cancelling runs there).
 */
public class AppLauncherUtils {

    private static final Handler mMainThreadHandler = new Handler(Looper.getMainLooper());

    public static Handler mThreadHandler;

    public static synchronized void init(Application application) {
        if (mThreadHandler == null) {
            HandlerThread thread = new HandlerThread("recruit-launcher");
            thread.start();
            mThreadHandler = new Handler(thread.getLooper());
        }
    }

    public static Handler getmMainThreadHandler() {
        return mMainThreadHandler;
    }
}
