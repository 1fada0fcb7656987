package com.obrenex.slui.util.fastclick;

import java.util.Map;
import java.util.WeakHashMap;

/** Drops a repeated tap: a second tap on the same view of the same owner within 1s is a shake. */
public class AntiShake {

    private static final long INTERVAL = 1000;
    private static final Map<Object, long[]> LAST = new WeakHashMap<>();

    /** True when this tap repeats the last one on viewId too soon and should be ignored. */
    public static synchronized boolean check(Object owner, int viewId) {
        long now = System.currentTimeMillis();
        long[] last = LAST.get(owner);
        if (last != null && last[0] == viewId && now - last[1] < INTERVAL) {
            return true;
        }
        LAST.put(owner, new long[]{viewId, now});
        return false;
    }
}
