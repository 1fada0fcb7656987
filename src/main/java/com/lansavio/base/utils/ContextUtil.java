/*
 * Resolves colour resources and converts dp to pixels for a context.
 */
package com.lansavio.base.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class ContextUtil {

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 3 dp at density 1.5 is 4.5, plus
        // 0.5 gives 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
