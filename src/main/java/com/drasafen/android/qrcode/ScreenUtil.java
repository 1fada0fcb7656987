/*
 * Reads the width and height in pixels from the context's current display metrics, freshly on each
 * call.
 */
package com.drasafen.android.qrcode;

import android.content.Context;

/** The screen's size in pixels. */
public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
