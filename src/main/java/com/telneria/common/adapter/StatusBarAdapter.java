/*
 * Static helpers for the status bar. One sets the status bar color on an Activity's window. The
 * other finds the status bar height and gives that height to a placeholder view and, as a top
 * margin, to a view placed below it, then returns the height it used.
 */
package com.telneria.common.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.telneria.common.R;

public class StatusBarAdapter {

    private StatusBarAdapter() {
    }

    /**
     * 修改状态栏颜色
     *
     * @param activity 承载状态栏的Activity
     * @param color    状态栏最终颜色
     */
    public static void changeStatusBarColor(Activity activity, int color) {
        // Window.setStatusBarColor exists only from API 21 (Lollipop), so older devices and a null
        // activity are left unchanged.
        if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            if (window == null) {
                return;
            }
            window.setStatusBarColor(color);
        }
    }

    /**
     * 更新状态栏高度
     *
     * @param context       封装状态栏高度的view持有的context
     * @param statusView    设置高度的占位view
     * @param dependentView 依赖statusView的实体view
     * @return 更新之后的状态栏高度
     */
    public static int updateStatusHeight(Context context, View statusView, View dependentView) {
        Resources res = context.getResources();
        // The library's dp_25 dimension is the fallback height; if it resolves to 0 or less, no
        // view is touched and that value is returned.
        int statusBarHeight = res.getDimensionPixelSize(R.dimen.dp_25);
        if (statusBarHeight > 0) {
            try {
                // Reads the platform's status_bar_height dimension; if the lookup throws, the
                // fallback from dp_25 is kept.
                statusBarHeight = res.getDimensionPixelSize(res.getIdentifier("status_bar_height", "dimen", "android"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (statusView != null) {
                statusView.getLayoutParams().height = statusBarHeight;
            }
            if (dependentView != null) {
                // The cast needs the dependent view's parent to give it margin layout params; it
                // sits outside the try, so a failure here is not caught.
                ViewGroup.MarginLayoutParams vLp = (ViewGroup.MarginLayoutParams) dependentView.getLayoutParams();
                vLp.topMargin = statusBarHeight;
                dependentView.setLayoutParams(vLp);
            }
        }

        return statusBarHeight;
    }
}
