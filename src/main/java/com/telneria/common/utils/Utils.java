/*
 * Holds a process-wide Context, a Handler on the main looper and a Handler on a
 * background-priority HandlerThread, all set by init; the getters and fields stay null until init
 * has run.
 */
package com.telneria.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

public class Utils {
    private static final String TAG = Utils.class.getSimpleName();

    private static Utils install;
    private static Context context;
    public static Handler mMainThreadHandler;

    public static Context getContext() {
        return context;
    }

    public static Handler getmMainThreadHandler() {
        return mMainThreadHandler;
    }

    public static Handler mThreadHandler;

    private Utils(Context context) {
        Utils.context = context;
    }

    public static void init(Context context) {
        if (install == null) {
            // Double-checked locking means only the first call stores its context and starts the
            // thread; later calls change nothing, even when they pass another context.
            synchronized (Utils.class) {
                if (install == null) {
                    install = new Utils(context);
                    mMainThreadHandler = new Handler(Looper.getMainLooper());
                    HandlerThread handlerThread = new HandlerThread(TAG, Process.THREAD_PRIORITY_BACKGROUND);
                    handlerThread.start();
                    mThreadHandler = new Handler(handlerThread.getLooper());
                }
            }
        }
    }
}
