/*
 * Reads the display's width and height in pixels from the context's resource display metrics.
 */
package com.telneria.xpopup.util;

import android.content.Context;

public class XPopupUtils {

    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
