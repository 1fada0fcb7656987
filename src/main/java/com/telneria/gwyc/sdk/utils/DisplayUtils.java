/*
 * Converts dp to pixels, rounding to nearest: 10 dp at density 2.75 gives (int)(27.5 + 0.5) = 28.
 */
package com.telneria.gwyc.sdk.utils;

import android.content.Context;

public class DisplayUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
