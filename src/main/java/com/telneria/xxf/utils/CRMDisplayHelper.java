/*
 * Returns the screen height in pixels from the context's display metrics.
 */
package com.telneria.xxf.utils;

import android.content.Context;

/** Sizes of the screen. */
public class CRMDisplayHelper {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
