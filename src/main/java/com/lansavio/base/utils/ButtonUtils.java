/*
 * Drops repeated clicks by remembering the last clicked view and the time of that click.
 */
package com.lansavio.base.utils;

import android.view.View;

import java.lang.ref.WeakReference;

/** Drops a second click on the same view within half a second. */
public class ButtonUtils {

    private static final long INTERVAL = 500;
    private static long lastClickTime;
    /**
     * Held weakly, so the remembered view does not keep a closed screen in memory.
     */
    private static WeakReference<View> lastView = new WeakReference<>(null);

    public static synchronized boolean isFastDoubleClick(View view) {
        long now = android.os.SystemClock.elapsedRealtime();
        long since = now - lastClickTime;
        boolean fast = view != null && view == lastView.get() && since >= 0 && since < INTERVAL;
        // Every call becomes the new reference point, fast or not. Taps on one view at 1000, 1300
        // and 1900 ms return false, true and false.
        lastClickTime = now;
        lastView = new WeakReference<>(view);
        return fast;
    }
}
