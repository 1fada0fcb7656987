// Stand-in for uCrop's util class (PictureSelector's ucrop, not served): screen size and unit conversion.
package com.yalantis.ucrop.util;

import android.content.Context;

public class ScreenUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
