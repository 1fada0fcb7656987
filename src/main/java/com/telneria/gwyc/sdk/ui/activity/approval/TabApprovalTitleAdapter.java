/*
 * Supplies a fragment pager with a fixed list of fragments and their tab titles, both looked up by
 * position.
 */
package com.telneria.gwyc.sdk.ui.activity.approval;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TabApprovalTitleAdapter extends FragmentPagerAdapter {
    private Context mContext;
    private List<Fragment> fragments;
    private List<String> mTitlesList;

    /**
     * Only fm is passed to the superclass. behavior is not stored or used.
     */
    public TabApprovalTitleAdapter(List<Fragment> fragments, List<String> mTitlesList, FragmentManager fm, Context mContext, int behavior) {
        super(fm);
        this.mContext = mContext;
        this.fragments = fragments;
        this.mTitlesList = mTitlesList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    //    Tab数量
    @Override
    public int getCount() {
        // The count comes from the titles list, so fragments needs at least as many entries as
        // titles, or getItem throws IndexOutOfBoundsException.
        return mTitlesList.size();
    }

    /**
     * @apiNote 标题
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitlesList.get(position);
    }
}
