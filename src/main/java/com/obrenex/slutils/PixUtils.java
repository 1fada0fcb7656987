/*
 * Converts dp to pixels and reads screen and system bar sizes from the application's display
 * metrics. Bar heights are looked up by name among the platform's own dimension resources. Every
 * call reads the metrics again, so sizes follow configuration changes.
 */
package com.obrenex.slutils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/** Pixel and screen size helpers. */
public class PixUtils {

    private static DisplayMetrics metrics() {
        return AppGlobals.getApplication().getResources().getDisplayMetrics();
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before truncation rounds to the nearest pixel for positive values; for
        // example, 10dp at density 2.75 gives 27.5 + 0.5, which truncates to 28.
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int dp2px(int dp) {
        return dp2px((float) dp);
    }

    public static int screenWidth() {
        return metrics().widthPixels;
    }

    public static int screenHeight() {
        return metrics().heightPixels;
    }

    /** The screen height less the navigation bar. */
    public static int screenHeightWithoutNav() {
        // Subtracts the platform's navigation bar dimension.
        return screenHeight() - getNavigationBarHeight();
    }

    public static int statusBarHeight() {
        return dimen("status_bar_height");
    }

    public static int getNavigationBarHeight() {
        return dimen("navigation_bar_height");
    }

    private static int dimen(String name) {
        Resources res = AppGlobals.getApplication().getResources();
        int id = res.getIdentifier(name, "dimen", "android");
        // getIdentifier returns 0 when the platform has no such resource, and the height is then
        // 0.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
