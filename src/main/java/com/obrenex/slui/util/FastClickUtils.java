package com.obrenex.slui.util;

import android.content.Context;
import android.os.SystemClock;

import java.util.WeakHashMap;

/** Drops taps that follow the last accepted one too closely. */
public class FastClickUtils {

    private static final long MIN_INTERVAL = 500;
    private static Long lastClick;
    private static final WeakHashMap<Object, Long> LAST_CLICKS = new WeakHashMap<>();

    /**
     * True for a tap (anywhere) within the interval after the last accepted one; a check at the
     * same instant as the accepted tap is that tap passing a second check.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClick != null && now > lastClick && now - lastClick < MIN_INTERVAL) return true;
        lastClick = now;
        return false;
    }

    /** True when a tap on this target may go ahead: it is no quick repeat on the same target. */
    public static synchronized boolean isCanClick(Context context, Object target) {
        long now = SystemClock.elapsedRealtime();
        Long last = LAST_CLICKS.get(target);
        if (last != null && now - last < MIN_INTERVAL) return false;
        LAST_CLICKS.put(target, now);
        return true;
    }
}
