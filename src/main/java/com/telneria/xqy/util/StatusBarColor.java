/*
 * Colours an activity's status and navigation bars in a different way for each API level. From API
 * 23 it sets both bar colours and the status-bar icon flags from the status mode and a
 * light-colour test. On API 21 and 22 it can only set colours, so a light colour is swapped for
 * nondefaultColor. On 19 and 20 it makes the status bar translucent and paints a two-layer
 * background behind the content instead. Below 19 nothing changes.
 */
package com.telneria.xqy.util;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

public class StatusBarColor {

    public static void setColor(Activity activity, int oneColor) {
        // Uses status 0, a translucent dark fallback colour, and white for the area below the
        // status strip on API 19 and 20.
        setColor(activity, oneColor, 0, Color.parseColor("#1A000000"), Color.WHITE);
    }

    /**
     * 设置状态栏颜色和文字颜色
     * 不支持4.4以下，color建议用半透明度（例如统一用“#1A000000”）
     *
     * @param activity
     * @param oneColor
     */
    public static void setColor(Activity activity, int oneColor, int status, int nondefaultColor, int nzoom) {
        if (Build.VERSION.SDK_INT >= 23) {
            //23以上的就直接修改状态栏，然后修改状态文字颜色
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //修改状态栏颜色
            int uiflage = 0;
            // With status 0 a light colour is kept on both bars with the icon flags, and a dark
            // one is replaced on both bars by nondefaultColor. Status 2 keeps oneColor with the
            // icon flags whatever its shade. Any other value keeps oneColor on the status bar and
            // sets no flags.
            if (status == 0) {
                if (StatusBarUtil.isLightColor(oneColor)) {
                    //状态栏白色就按照定义操作
                    activity.getWindow().setStatusBarColor(oneColor);
                    // Only API 26 and up get 8208, which is 8192 plus 16, and put the light colour
                    // on the navigation bar too; below 26 the navigation bar gets nondefaultColor.
                    if (Build.VERSION.SDK_INT >= 26) {
                        activity.getWindow().setNavigationBarColor(oneColor);
                        //8208是状态icon改成黑色
                        uiflage = 8208;
                    } else {
                        activity.getWindow().setNavigationBarColor(nondefaultColor);
                        uiflage = 8192;
                    }
                } else {
                    activity.getWindow().setStatusBarColor(nondefaultColor);
                    activity.getWindow().setNavigationBarColor(nondefaultColor);
                }
            } else if (2 == status) {
                activity.getWindow().setStatusBarColor(oneColor);
                if (Build.VERSION.SDK_INT >= 26) {
                    uiflage = 8208;
                } else {
                    uiflage = 8192;
                }
                activity.getWindow().setNavigationBarColor(oneColor);
            } else {
                activity.getWindow().setStatusBarColor(oneColor);
                activity.getWindow().setNavigationBarColor(nondefaultColor);
            }
            // setSystemUiVisibility replaces the whole flag set, so a uiflage of 0 clears any
            // flags set earlier.
            activity.getWindow().getDecorView().setSystemUiVisibility(uiflage);
            // 加入了布局显示到状态栏的处理
            StatusBarUtil.setFitsSystemWindows(activity, true);
        } else if (Build.VERSION.SDK_INT >= 21) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //修改状态栏颜色
            //针对21-23不能改字体颜色
            if (2 == status) {
                activity.getWindow().setStatusBarColor(oneColor);
                activity.getWindow().setNavigationBarColor(oneColor);
            } else {
                // The test is the reverse of API 23: a dark oneColor is used as it is, and a light
                // one is swapped for nondefaultColor on both bars, so with the short overload
                // white becomes #1A000000.
                if (!StatusBarUtil.isLightColor(oneColor)) {
                    activity.getWindow().setStatusBarColor(oneColor);
                    activity.getWindow().setNavigationBarColor(oneColor);
                } else {
                    activity.getWindow().setStatusBarColor(nondefaultColor);
                    activity.getWindow().setNavigationBarColor(nondefaultColor);
                }
            }
            activity.getWindow().getDecorView().setSystemUiVisibility(0);
            StatusBarUtil.setFitsSystemWindows(activity, true);
        } else if (Build.VERSION.SDK_INT >= 19) {
            KITKAT_SetColor(activity, oneColor, status, nondefaultColor, nzoom);
        }
    }

    /**
     * 针对4.4、针对兼容问题
     *
     * @param activity
     * @param color
     */
    private static int KITKAT_SetColor(Activity activity, int color, int status,
                                       int ncolor, int zoom) {
        int statusBarHeight = 0;
        //4.4
        if (Build.VERSION.SDK_INT >= 19) {
            //透明状态栏
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//19才运行的
            View view = StatusBarUtil.setFitsSystemWindows(activity, true);
            //获取statusBar的高度
            statusBarHeight = StatusBarUtil.getStatusBarHeight(activity);
            if (null != view) {
                // Outside status 2 a light colour is replaced by ncolor, as on API 21 and 22.
                if (2 != status) {
                    if (StatusBarUtil.isLightColor(color)) {
                        color = ncolor;
                    }
                }
                ShapeDrawable statusColor = new ShapeDrawable(),
                        zoomDrawable = new ShapeDrawable();
                statusColor.getPaint().setColor(color);
                statusColor.getPaint().setStyle(Paint.Style.FILL);

                zoomDrawable.getPaint().setColor(zoom);
                zoomDrawable.getPaint().setStyle(Paint.Style.FILL);
                Drawable[] arr = {statusColor, zoomDrawable};
                LayerDrawable layer = new LayerDrawable(arr);
                // Layer 1 is inset from the top by the status bar height, so layer 0 shows only in
                // that strip: with a 63 px bar, rows 0 to 62 take color and everything below takes
                // zoom.
                layer.setLayerInset(1, 0, statusBarHeight, 0, 0);
                view.setBackground(layer);
            }
        }

        return statusBarHeight;
    }

}
