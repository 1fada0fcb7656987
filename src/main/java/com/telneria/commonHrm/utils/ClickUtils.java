package com.telneria.commonHrm.utils;

public class ClickUtils {
    private static final long MIN_DELAY_TIME = 800;
    private static long lastClickTime;

    /** True for the first click, false for one that comes within 800 ms of the last counted one. */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean counted = now - lastClickTime >= MIN_DELAY_TIME;
        if (counted) {
            lastClickTime = now;
        }
        return counted;
    }
}
