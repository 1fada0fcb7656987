package com.obrenex.slutils;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

/** True for a tap on the same target that follows the last accepted one too closely. */
public class FastClickUtil {

    private static final long MIN_INTERVAL = 500;
    private static final Map<Object, Long> LAST_CLICKS = new HashMap<>();

    public static boolean isFastClick() {
        return isFastClickOn(FastClickUtil.class);
    }

    public static boolean isFastClick(Class<?> page) {
        return isFastClickOn(page);
    }

    public static boolean isFastClick(int viewId) {
        return isFastClickOn(viewId);
    }

    public static boolean isFastClick(View view) {
        return isFastClickOn(view.getId() != View.NO_ID ? view.getId() : view);
    }

    private static synchronized boolean isFastClickOn(Object target) {
        long now = android.os.SystemClock.elapsedRealtime();
        Long last = LAST_CLICKS.get(target);
        // A tap timed before the last accepted one comes from a clock that started again: not fast.
        if (last != null && now >= last && now - last < MIN_INTERVAL) return true;
        LAST_CLICKS.put(target, now);
        return false;
    }
}
