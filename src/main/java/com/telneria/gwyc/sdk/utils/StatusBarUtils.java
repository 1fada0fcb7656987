/*
 * Switches the status bar between dark and light icons by toggling only the light-status-bar flag,
 * keeping the decor view's other system UI flags.
 */
package com.telneria.gwyc.sdk.utils;

import android.app.Activity;
import android.view.View;

/**
 * Dark or light status bar icons.
 */
public class StatusBarUtils {

    private static final StatusBarUtils INSTANCE = new StatusBarUtils();

    public static StatusBarUtils getInstance() {
        return INSTANCE;
    }

    public void setStatus(Activity activity, boolean darkIcons) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (darkIcons) {
            // This flag asks for dark icons, suited to a light status bar.
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
