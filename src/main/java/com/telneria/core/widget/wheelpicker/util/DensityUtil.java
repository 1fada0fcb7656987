package com.telneria.core.widget.wheelpicker.util;

import android.content.Context;
import android.content.res.Resources;

/** Screen width and dp to pixels for the wheel dialogs. */
public class DensityUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dp2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
