/*
 * Binds the library's indicator to a pager through the library helper and can add a listener of
 * its own for page selections.
 */
package com.obrenex.slui.view.magicindicator;

import androidx.viewpager.widget.ViewPager;

/** Ties a MagicIndicator to a ViewPager; the listener hears each page that is selected. */
public class ViewPagerHelper {
    public interface PageChangeListener {
        void onPageSelect(int position);
    }

    public static void bind(MagicIndicator magicIndicator, ViewPager viewPager) {
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * The added page listener calls listener without a null check, so listener must not be null.
     */
    public static void bind(MagicIndicator magicIndicator, ViewPager viewPager, final PageChangeListener listener) {
        bind(magicIndicator, viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                listener.onPageSelect(position);
            }
        });
    }
}
