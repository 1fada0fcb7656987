/*
 * Shows the status-bar colour through a separate view rather than the window's bar colour.
 * updateStateBar makes the status bar transparent (or translucent on API 19 and 20), sets the
 * navigation bar colour and icon flags, and lets content lay out under the status bar. setColor
 * then creates a coloured view and, unless keepPadding is set, inserts it as the first child of
 * the content container.
 */
package com.telneria.xqy.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * 目前支持：android-19起
 */
public class StatusBarView {

    /**
     * 修改并获取available状态栏（顶部）
     *
     * @param oneColor
     * @return
     */
    public static View setColor(Activity activity, int oneColor) {
        return setColor(activity, false, oneColor, 0, Color.parseColor("#1A000000"));
    }

    /**
     * 修改并获取available状态栏（顶部）
     *
     * @param oneColor
     * @return ⚠️当目标设备小于 4.4时返回 null ，否则返回实例
     */
    public static View setColor(Activity activity, boolean keepPadding, int oneColor, int status, int nondefaultColor) {
        if (!updateStateBar(activity, oneColor, status, nondefaultColor)) {
            return null;
        }

        int color = oneColor;
        //使用23以下状态栏的时候，状态需要另选一个参数
        if (Build.VERSION.SDK_INT < 23 || 2 == status) {
            color = nondefaultColor;
        }
        View view = StatusBarUtil.createStatusBarView(activity, color);
        // With keepPadding true the view is returned without being added, so the caller has to
        // place it.
        if (!keepPadding) {
            ViewGroup rootView = ((ViewGroup) activity.findViewById(android.R.id.content));
            rootView.addView(view, 0);
            // In a container other than LinearLayout the inserted view overlaps the former first
            // child, now at index 1, so that child gets a top margin equal to the status bar
            // height; its earlier layout params are replaced by MATCH_PARENT ones.
            if (!(rootView instanceof LinearLayout)) {
                View layoutView = rootView.getChildAt(1);
                if (null != layoutView) {
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    layoutParams.setMargins(0, StatusBarUtil.getStatusBarHeight(activity), 0, 0);
                    layoutView.setLayoutParams(layoutParams);
                }
            }
        }
        return view;
    }

    /**
     * 修改状态栏颜色、nav颜色
     *
     * @param oneColor          状态颜色
     * @param secondSysBarColor nav颜色
     */
    public static boolean updateStateBar(Activity activity, int oneColor, int status, int secondSysBarColor) {
        if (Build.VERSION.SDK_INT >= 19) {
            int uiflage = 0;
            if (Build.VERSION.SDK_INT >= 21) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                activity.getWindow().setStatusBarColor(Color.TRANSPARENT);

                if (Build.VERSION.SDK_INT >= 23) {
                    //23以上都可以修改颜色
                    if (1 != status) {
                        if (2 == status || StatusBarUtil.isLightColor(oneColor)) {
                            //8192是支持修改为灰色icon、contentColor
                            uiflage = 8192;
                        }
                    }
                }
                // From API 26, 16 is added to the flags and the navigation bar takes oneColor;
                // below that it takes secondSysBarColor.
                if (Build.VERSION.SDK_INT >= 26) {
                    uiflage |= 16;
                    activity.getWindow().setNavigationBarColor(oneColor);
                } else {
                    activity.getWindow().setNavigationBarColor(secondSysBarColor);
                }
                // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets content draw under the now transparent
                // status bar, the area that setColor fills with its own view.
                activity.getWindow().getDecorView().setSystemUiVisibility(uiflage | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else if (Build.VERSION.SDK_INT >= 19) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }

            return true;
        }
        return false;
    }

}
