// Stand-in for CommonTitleBar (com.wuhenzhizao:titlebar, not served): status bar helpers.
package com.wuhenzhizao.titlebar.statusbar;

import android.view.View;
import android.view.Window;

public class StatusBarUtils {
    /** Dark status bar icons on a light background. */
    public static void setDarkMode(Window window) {
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
