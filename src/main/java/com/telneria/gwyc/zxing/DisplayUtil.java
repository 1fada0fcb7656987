/*
 * Holds screen metrics in static fields that stay zero until something assigns them, and converts
 * between dp and px using the context's current display density.
 */
package com.telneria.gwyc.zxing;

import android.content.Context;

/**
 * Screen metrics, filled once at start (AppHolder / ZXingLibrary.initDisplayOpinion).
 */
public class DisplayUtil {

    public static int screenWidthPx;
    public static int screenhightPx;
    public static float density;
    public static int densityDPI;
    public static float screenWidthDip;
    public static float screenHightDip;

    public static int dip2px(Context context, float dipValue) {
        // Adding 0.5 before truncating rounds positive values half up: 10 dp at density 2.75 is
        // 27.5 + 0.5, which gives 28 px.
        return (int) (dipValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        // The same rounding in the other direction: 100 px at density 3 is 33.33 + 0.5, which
        // gives 33 dp.
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
