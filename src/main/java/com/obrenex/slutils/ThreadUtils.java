/*
 * Main-thread posting and lazily created shared executors. The handler is built when the class
 * loads. The cached pool, the single-thread executor and the scheduled executor are each made on
 * first request under the class lock and then reused. None of them is shut down here.
 */
package com.obrenex.slutils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/** The main-thread handler and shared background executors. */
public class ThreadUtils {

    /**
     * Bound to the main looper, so posts run on the UI thread whichever thread calls.
     */
    private static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());
    private static ExecutorService sDefaultPool;
    private static ExecutorService sSinglePool;
    private static ScheduledExecutorService sScheduled;

    public static Handler getUIHandler() {
        return UI_HANDLER;
    }

    /** Runs at once on the main thread, else posts to it. */
    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable runs before this call returns; from another thread it
        // runs later, after anything already queued.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            UI_HANDLER.post(runnable);
        }
    }

    public static synchronized ExecutorService getDefaultThreadPool() {
        // The cached pool makes new threads as tasks need them and reuses idle ones.
        if (sDefaultPool == null) sDefaultPool = Executors.newCachedThreadPool();
        return sDefaultPool;
    }

    public static synchronized ExecutorService getSingleThreadPool() {
        // Tasks here run one at a time in the order they were submitted.
        if (sSinglePool == null) sSinglePool = Executors.newSingleThreadExecutor();
        return sSinglePool;
    }

    public static synchronized ScheduledExecutorService getScheduledExecutor() {
        // Delayed and periodic tasks share this one thread, so a slow task delays the others.
        if (sScheduled == null) sScheduled = Executors.newSingleThreadScheduledExecutor();
        return sScheduled;
    }
}
