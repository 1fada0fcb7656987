/*
 * Gives the screen width in pixels from display metrics, and converts dp to pixels rounded to
 * nearest: 1.5 dp at density 3 gives (int)(4.5 + 0.5) = 5.
 */
package com.telneria.gwyc.sdk.utils;

import android.content.Context;

public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
