package com.telneria.circle.utils;

import android.app.Activity;

/** Status bar colour and mode of the circle's pages, as the app's other screens set them. */
public class StatusBarUtils {

    public static void setColorNoTranslucent(Activity activity, int color) {
        com.telneria.common.utils.StatusBarUtils.INSTANCE.setColorNoTranslucent(activity, color);
    }

    public static void setLightMode(Activity activity) {
        com.telneria.common.utils.StatusBarUtils.INSTANCE.setLightMode(activity);
    }
}
