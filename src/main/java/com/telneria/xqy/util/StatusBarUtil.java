package com.telneria.xqy.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.ColorUtils;

/**
 * Status bar measures and views shared by StatusBarColor, StatusBarView and the full-screen
 * dialogs.
 */
public class StatusBarUtil {

    /**
     * true for a light color (luminance of at least 0.5), which needs dark status icons.
     */
    public static boolean isLightColor(int color) {
        return ColorUtils.calculateLuminance(color) >= 0.5;
    }

    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * The top inset that content drawn under a translucent status bar needs: the bar's height from
     * 4.4 (19) on, where the bar can be see-through, else 0.
     */
    public static int getHandleStatusHeight(Context context) {
        return Build.VERSION.SDK_INT >= 19 ? getStatusBarHeight(context) : 0;
    }

    /**
     * Sets fitsSystemWindows on the first child of the content view and returns that child, or
     * null when the content view is empty.
     */
    public static View setFitsSystemWindows(Activity activity, boolean fits) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View child = content == null ? null : content.getChildAt(0);
        if (child != null) {
            child.setFitsSystemWindows(fits);
        }
        return child;
    }

    /**
     * A view of the status bar's height in the given color.
     */
    public static View createStatusBarView(Activity activity, int color) {
        View view = new View(activity);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity)));
        view.setBackgroundColor(color);
        return view;
    }
}
