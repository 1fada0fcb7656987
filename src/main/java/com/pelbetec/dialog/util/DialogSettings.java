package com.pelbetec.dialog.util;

/** Settings every dialog reads: the tip dialogs' theme and background (0 for the layout's own). */
public class DialogSettings {

    public enum THEME {
        LIGHT, DARK
    }

    public static THEME tipTheme = THEME.DARK;

    public static int tipBackgroundResId = 0;
}
