/*
 * Feeds a fixed list of fragments to a ViewPager, one fragment for each position.
 */
package com.obrenex.slui.view.magicindicator.buildins.commonnavigator;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/** The pages under a MagicIndicator's tabs: one fragment a tab. */
public class MagicTabPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public MagicTabPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        // With this behaviour, only the fragment on the current page is resumed. The others are
        // held at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives no pages. getItem, though, expects an index within the list.
        return fragments == null ? 0 : fragments.size();
    }
}
