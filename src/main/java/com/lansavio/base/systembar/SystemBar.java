/*
 * Collects status bar settings through chained setters on a builder made for one activity. init
 * applies them all, and none take effect until it is called, so it goes last. By default content
 * fits the system windows, the bar colour is transparent and the font is not dark.
 */
package com.lansavio.base.systembar;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/** The status bar's colour, font shade and whether content fits beside it, set for one activity. */
public class SystemBar {

    private final Activity activity;
    private boolean fitsSystemWindows = true;
    /**
     * A colour resource id, not a colour value; init resolves it with ContextCompat.getColor.
     */
    private int statusBarColor = android.R.color.transparent;
    private boolean darkFont;

    private SystemBar(Activity activity) {
        this.activity = activity;
    }

    public static SystemBar with(Activity activity) {
        return new SystemBar(activity);
    }

    public SystemBar autoDarkModeEnable(boolean enable) {
        return this;
    }

    public SystemBar fitsSystemWindows(boolean fits) {
        fitsSystemWindows = fits;
        return this;
    }

    public SystemBar statusBarColor(int colorRes) {
        statusBarColor = colorRes;
        return this;
    }

    public SystemBar statusBarDarkFont(boolean dark) {
        darkFont = dark;
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        // The window paints the colour from setStatusBarColor only when it draws the system bar
        // backgrounds itself.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, statusBarColor));
        // When fits is false, content is laid out under the status bar. When it is true the flags
        // start at 0, which also clears layout flags set earlier.
        int flags = fitsSystemWindows ? 0 : View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        // The light status bar flag (dark icons) exists only from API 23 (M); on older versions
        // the dark font setting has no effect.
        if (darkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // A missing resource gives identifier 0, so the height falls back to 0 instead of
        // throwing.
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
