/*
 * Converts dp to whole pixels, rounding half up: 10 dp at density 2.75 is 27.5 + 0.5, so 28 px.
 */
package com.telneria.lib.common.module_base.utils;

import android.content.Context;

public class DensityUtils {

    public static int dpTopx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
