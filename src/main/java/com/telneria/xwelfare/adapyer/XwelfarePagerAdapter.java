/*
 * Gives a ViewPager one fragment per position from a list the caller supplies, and the page count
 * is the size of that list.
 */
package com.telneria.xwelfare.adapyer;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/** The welfare home's pages, one per tab. */
public class XwelfarePagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public XwelfarePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        // With this behaviour only the page on screen is resumed, and the other loaded pages stay
        // at most started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The caller's list is used as it is, so its order fixes which page is at which tab.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
