/*
 * Returns the display height in pixels from the resources' display metrics, and hides an
 * activity's soft keyboard through SoftKeyboardUtils.
 */
package com.telneria.gwyc.sdk.utils;

import android.app.Activity;
import android.content.Context;

public class CommonUtils {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static void hideKeyboard(Activity activity) {
        SoftKeyboardUtils.hideSoftKeyboard(activity);
    }
}
