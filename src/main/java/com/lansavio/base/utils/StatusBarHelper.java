package com.lansavio.base.utils;

import android.view.View;

public class StatusBarHelper {

    /** Moves the view's content down by the status bar's height. */
    public static void setViewPadding(int statusBarHeight, View view) {
        if (view == null) {
            return;
        }
        view.setPadding(view.getPaddingLeft(), statusBarHeight, view.getPaddingRight(), view.getPaddingBottom());
    }
}
