/*
 * Shows one fragment per category entry in a ViewPager. The entry named TAG_MAIN gets the main
 * fragment and every other entry gets the other fragment; each is handed the whole list as Gson
 * JSON. The fragment array is sized from the list and filled by instantiateItem with the instances
 * the pager actually attaches, and clear() removes exactly those. refreshAll removes the recorded
 * fragments, swaps in the new list and a fresh empty array, then calls notifyDataSetChanged.
 * Because getItemPosition always returns POSITION_NONE, the pager then rebuilds every page through
 * getItem.
 */
package com.telneria.xfete.adapter;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.obrenex.slui.ui.BaseFragment;
import com.telneria.xfete.XFeteMainFragment;
import com.telneria.xfete.XFeteOtherFragment;
import com.telneria.xfete.response.XFeteIndex2Rsp;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * This is the category name that selects the main fragment, compared with equals against each
     * entry's name.
     */
    public static final String TAG_MAIN = "精选";

    public List<XFeteIndex2Rsp.Common2Rsp> getDataList() {
        return dataList;
    }

    public List<XFeteIndex2Rsp.Common2Rsp> dataList;
    public BaseFragment[] mFragmentList;
    public FragmentManager mFragmentManager;


    /**
     * The list is copied, so later changes to the caller's list do not affect the pages. With a
     * null list the constructor returns before any field is set.
     */
    public BaseFragmentPagerAdapter(FragmentManager fm, List<XFeteIndex2Rsp.Common2Rsp> dataList) {
        super(fm);

        if (dataList == null) {
            return;
        }

        if (this.dataList == null) {
            this.dataList = new ArrayList<>();
        }
        this.dataList.addAll(dataList);
        mFragmentList = new BaseFragment[dataList.size()];
        mFragmentManager = fm;
    }

    /**
     * 刷新所有
     */
    public void refreshAll(List<XFeteIndex2Rsp.Common2Rsp> dataList, ViewGroup container) {
        if (dataList == null) {
            return;
        }

        // The old fragments must be removed first. FragmentPagerAdapter reuses any fragment it
        // finds under the same tag, which would keep showing the old pages.
        clear();

        this.dataList.clear();
        this.dataList.addAll(dataList);

        mFragmentList = new BaseFragment[dataList.size()];
        notifyDataSetChanged();
    }

    public void clear() {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        for (BaseFragment fragment : mFragmentList) {
            if (fragment != null) {
                transaction.remove(fragment);
            }
        }

        // The commit is synchronous so the removals are finished before notifyDataSetChanged makes
        // the pager add new fragments.
        transaction.commitNowAllowingStateLoss();
    }

    @Override
    public Fragment getItem(int position) {
        // A cached instance is returned as it is. Otherwise a new fragment is built, and it is
        // stored in the array only when instantiateItem runs.
        BaseFragment fragment = mFragmentList[position];
        if (fragment == null) {
            // An entry that is missing or has no name gets the other fragment for its position.
            if (dataList == null || dataList.get(position) == null || dataList.get(position).getName() == null) {
                fragment = XFeteOtherFragment.getInstance(new Gson().toJson(dataList), position);
            } else if (TAG_MAIN.equals(dataList.get(position).getName())) {
                fragment = XFeteMainFragment.getInstance(new Gson().toJson(dataList));
            } else {
                fragment = XFeteOtherFragment.getInstance(new Gson().toJson(dataList), position);
            }
        }
        return fragment;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // This records the instance actually attached, which may be one the manager already held
        // rather than a new one from getItem.
        mFragmentList[position] = (BaseFragment) fragment;
        return fragment;
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }


    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE tells the pager every existing page is gone, so after notifyDataSetChanged
        // all pages are destroyed and recreated.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        // The count follows the array, which refreshAll resizes to match the new list.
        return mFragmentList.length;
    }

    @Override
    public Parcelable saveState() {
        return super.saveState();
    }

    public BaseFragment[] getFragments() {
        return mFragmentList;
    }
}
