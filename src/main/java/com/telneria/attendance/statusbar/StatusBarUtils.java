package com.telneria.attendance.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Lays the screen under a see-through status bar.
 */
public class StatusBarUtils {

    /**
     * useThemeStatusBarColor: keep the theme's status bar colour instead of making it clear;
     * darkIcons: draw the status bar icons dark, for a light screen.
     */
    public static void setStatusBar(Activity activity, boolean useThemeStatusBarColor, boolean darkIcons) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkIcons) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        if (!useThemeStatusBarColor) {
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }
}
