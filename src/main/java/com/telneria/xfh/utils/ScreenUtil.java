/*
 * Screen measures for layout: dp turned into pixels, and the display's width.
 */
package com.telneria.xfh.utils;

import android.content.Context;

public final class ScreenUtil {
    private ScreenUtil() {
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel, e.g. 10 dp at density 2.75 is
        // 27.5, which gives 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getActWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
