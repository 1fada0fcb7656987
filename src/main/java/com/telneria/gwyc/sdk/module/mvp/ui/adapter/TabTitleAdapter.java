/*
 * Feeds a ViewPager with fragments and tab titles taken from two parallel collections at the same
 * index.
 */
package com.telneria.gwyc.sdk.module.mvp.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TabTitleAdapter extends FragmentPagerAdapter {
    private String[] mTitleList;

    private List<Fragment> fragments;

    public TabTitleAdapter(FragmentManager fm, String[] titleList, List<Fragment> fragments) {

        super(fm);
        mTitleList = titleList;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        // The page count comes from the title array, so the fragment list needs at least as many
        // entries as there are titles for getItem to succeed.
        return mTitleList.length;
    }

    // 设置每个tab的名字
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitleList[position];
    }
}
