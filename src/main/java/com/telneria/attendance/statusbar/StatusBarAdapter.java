/*
 * Static helpers for the status bar area: one tints the system status bar, and the other sizes a
 * filler view and pushes a container down by the status bar height.
 */
package com.telneria.attendance.statusbar;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.telneria.attendance.R;

public class StatusBarAdapter {

    private StatusBarAdapter() {

    }

    /**
     * 更改状态栏颜色
     * <p>
     * 支持5.0以上
     */
    public static void changeStatusBarColor(Activity activity, int color) {
        if (activity == null) {
            return;
        }
        // Window.setStatusBarColor exists only from API 21, so older devices return without any
        // change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            if (window == null) {
                return;
            }
            window.setStatusBarColor(color);
        }
    }

    /**
     * 根据状态栏高度更新顶部footerView以及顶部layout
     *
     * @param bg            填充背景的View
     * @param containerView 填充内容的布局
     * @return 返回状态栏高度
     */
    public static int updateStatusHeight(Context context, View bg, View containerView) {
        Resources resources = context.getResources();
        //状态栏高度
        int height = resources.getDimensionPixelSize(R.dimen.statusbar_view_height);
        // The app dimension acts as a switch: at 0 or below (for example 0), the method returns
        // that value and leaves both views untouched.
        if (height > 0) {
            try {
                //更改为系统的状态栏高度
                int statusHeightId = resources.getIdentifier("status_bar_height", "dimen", "android");
                height = resources.getDimensionPixelSize(statusHeightId);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (bg != null) {
                //更改顶部填充的高度
                bg.getLayoutParams().height = height;
            }

            //更新最外层容器的margin top
            if (containerView != null) {
                // The cast requires the container's layout params to be MarginLayoutParams;
                // otherwise it throws ClassCastException.
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) containerView.getLayoutParams();
                marginLayoutParams.topMargin = height;
                containerView.setLayoutParams(marginLayoutParams);
            }
        }
        return height;
    }

}
