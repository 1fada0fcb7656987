package com.telneria.lib.common.module_base.utils.fastclick;

import android.view.View;

import java.util.WeakHashMap;

/** Tells a repeated tap on the same view within an interval from a first one. */
public class FastClick {

    private static final WeakHashMap<View, Long> LAST = new WeakHashMap<>();

    /** True when the view was tapped less than interval ms ago: the tap is to be dropped. */
    public static synchronized boolean check(View view, long interval) {
        long now = System.currentTimeMillis();
        Long last = LAST.get(view);
        if (last != null && now - last < interval) {
            return true;
        }
        LAST.put(view, now);
        return false;
    }
}
