/*
 * Sets an activity's status bar color through its window.
 */
package com.telneria.xfh.utils;

import android.app.Activity;

public final class StatusBarColor {
    private StatusBarColor() {
    }

    public static void setColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }
}
