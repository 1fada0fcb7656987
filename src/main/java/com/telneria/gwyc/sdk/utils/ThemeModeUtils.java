/*
 * Reads the night-mode bits of the Context's current configuration to report dark mode. getMapType
 * turns that into 3 in dark mode and 1 otherwise.
 */
package com.telneria.gwyc.sdk.utils;

import android.content.Context;
import android.content.res.Configuration;

public class ThemeModeUtils {


    public static boolean getDarkModeStatus(Context context) {
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }

    public static int getMapType(Context context) {
        if (getDarkModeStatus(context))
            return 3;
        return 1;
    }
}
