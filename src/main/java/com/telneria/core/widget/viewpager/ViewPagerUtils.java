/*
 * Changes how a ViewPager animates page switches. It uses reflection to replace the pager's
 * private mScroller field with a ViewPagerScroller built with a DecelerateInterpolator and the
 * given duration.
 */
package com.telneria.core.widget.viewpager;

import android.content.Context;
import android.view.animation.DecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class ViewPagerUtils {
    public static void smoothForViewPager(Context context,ViewPager viewPager,int duration) {
        // Any failure, such as the field not being found, is only printed, and the pager keeps the
        // scroller it already had.
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            ViewPagerScroller scroller = new ViewPagerScroller(context, new DecelerateInterpolator());
            scroller.setmScrollDuration(duration);
            field.set(viewPager, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
