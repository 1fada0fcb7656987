/*
 * Static helpers for the status bar: one sets the window's status-bar color, the other sizes a
 * placeholder view and a top bar's margin to the status-bar height. updateStatusHeight treats the
 * module's statusbar_view_height dimen as both a switch and a fallback, and reads the platform's
 * status_bar_height when that switch is on.
 */
package com.telneria.module_training.comm.basemodule.utils.statusbar;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.telneria.module_training.R;

public class StatusBarAdapter{

    private StatusBarAdapter() {
    }

    /**
     * 改变状态栏颜色
     */
    public static void changeStatusBarColor(Activity mActivity, int resId) {
        // Window.setStatusBarColor exists only from API 21, so older devices return without any
        // change.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        if (mActivity == null) {
            return;
        }
        Window window = mActivity.getWindow();
        if (window == null) {
            return;
        }
        // The value is passed straight to setStatusBarColor, which expects a color int, not a
        // resource id.
        window.setStatusBarColor(resId);
    }

    //初始化
    public static int updateStatusHeight(Context mContext, View statusBarView, View topFakeBar) {
        Resources resources = mContext.getResources();
        int statusBarHeight = resources.getDimensionPixelSize(R.dimen.statusbar_view_height);
        int statusHeight = statusBarHeight;
        // A module dimen of zero or less turns the adjustment off: no view is touched and that
        // value is returned.
        if (statusBarHeight > 0) {
            try {
                // getIdentifier yields 0 when the name is absent, and looking that up throws; the
                // catch then keeps the module dimen as the height.
                statusHeight = resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height",
                        "dimen", "android"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (statusBarView != null) statusBarView.getLayoutParams().height = statusHeight;
            if (topFakeBar != null) {
                // The top bar must sit in a parent whose layout params are MarginLayoutParams, or
                // this cast throws ClassCastException.
                ViewGroup.MarginLayoutParams layout = (ViewGroup.MarginLayoutParams) topFakeBar.getLayoutParams();
                layout.topMargin = statusHeight;
                topFakeBar.setLayoutParams(layout);
            }
        }

        return statusHeight;
    }

}
