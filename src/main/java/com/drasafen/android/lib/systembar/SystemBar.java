package com.drasafen.android.lib.systembar;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;

/**
 * The pay screens' system bar settings, handed to ImmersionBar.
 */
public class SystemBar {

    private final ImmersionBar bar;

    private SystemBar(Activity activity) {
        bar = ImmersionBar.with(activity);
    }

    public static SystemBar with(Activity activity) {
        return new SystemBar(activity);
    }

    public SystemBar fitsSystemWindows(boolean fits) {
        bar.fitsSystemWindows(fits);
        return this;
    }

    /** Dark status bar icons on light bars and light icons on dark ones. */
    public SystemBar autoDarkModeEnable(boolean enable) {
        bar.autoDarkModeEnable(enable);
        return this;
    }

    public void init() {
        bar.init();
    }
}
