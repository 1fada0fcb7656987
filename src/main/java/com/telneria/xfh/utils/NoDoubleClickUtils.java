package com.telneria.xfh.utils;

/** Drops a click that comes within half a second of the one before. */
public final class NoDoubleClickUtils {
    private static final long INTERVAL = 500;
    private static final NoDoubleClickUtils INSTANCE = new NoDoubleClickUtils();
    private long last;

    public static NoDoubleClickUtils getInstance() {
        return INSTANCE;
    }

    /** True for a click too soon after the last one (which it does not count). */
    public synchronized boolean isDoubleClick() {
        long now = android.os.SystemClock.elapsedRealtime();
        if (now - last < INTERVAL) return true;
        last = now;
        return false;
    }

    /** True when the click is not too soon after the last one. */
    public boolean isSingleClick() {
        return !isDoubleClick();
    }
}
