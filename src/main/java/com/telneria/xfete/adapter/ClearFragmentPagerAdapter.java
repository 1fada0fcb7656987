/*
 * Shows a list of category entries as ViewPager pages, building every fragment up front instead of
 * on demand. The data list and the fragment list are final and are refilled in place, so the lists
 * returned by getDataList and getFragments stay the same objects across refreshes. refreshAll
 * first removes the fragments the manager holds under the pager's tags. It then rebuilds both
 * lists and calls notifyDataSetChanged.
 */
package com.telneria.xfete.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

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

public class ClearFragmentPagerAdapter extends FragmentPagerAdapter {

    public final List<XFeteIndex2Rsp.Common2Rsp> dataList = new ArrayList<>();
    public final List<BaseFragment> mFragmentList;
    public FragmentManager mFragmentManager;
    public FragmentTransaction mCurTransaction;

    public ClearFragmentPagerAdapter(FragmentManager fm,
                                     List<XFeteIndex2Rsp.Common2Rsp> dataList) {
        super(fm);

        // The caller's list must not be null. It is copied, not kept.
        this.dataList.addAll(dataList);

        mFragmentList = new ArrayList<>();
        mFragmentList.addAll(createFragmentList(dataList));

        mFragmentManager = fm;
    }

    private List<BaseFragment> createFragmentList(List<XFeteIndex2Rsp.Common2Rsp> dataList) {
        List<BaseFragment> result = new ArrayList<>();
        // The counter starts at -1 and is raised before use, so it equals the entry's index. That
        // index is passed as the position of each other fragment.
        int item = -1;
        for (XFeteIndex2Rsp.Common2Rsp dataBean : dataList) {
            item++;
            // Entries must not be null. An entry named "精选" gets the main fragment and all others
            // get the other fragment, each with the whole list as JSON.
            if (TextUtils.equals(dataBean.getName(), "精选"))
                result.add(XFeteMainFragment.getInstance(new Gson().toJson(dataList)));
            else
                result.add(XFeteOtherFragment.getInstance(new Gson().toJson(dataList), item));
        }

        return result;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container,
                                  int position) {
        return super.instantiateItem(container, position);
    }

    public List<BaseFragment> getFragments() {
        return mFragmentList;
    }

    public List<XFeteIndex2Rsp.Common2Rsp> getDataList() {
        return dataList;
    }

    /**
     * This rebuilds the tag format FragmentPagerAdapter gives its fragments. For example,
     * container id 7 and item id 2 give "android:switcher:7:2".
     */
    public static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    public void clear(ViewGroup container) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        for (int position = 0; position < mFragmentList.size(); position++) {
            // getItemId is not overridden here, so it returns the position, matching the id the
            // base class used when it tagged the fragment.
            final long itemId = getItemId(position);
            String name = makeFragmentName(container.getId(), itemId);
            Fragment fragment = mFragmentManager.findFragmentByTag(name);
            if (fragment != null) {
                mCurTransaction.remove(fragment);
            }
        }

        // The commit runs at once so the tagged fragments are gone before refreshAll rebuilds the
        // lists. Resetting the field lets the next clear start a new transaction.
        mCurTransaction.commitNowAllowingStateLoss();
        mCurTransaction = null;
    }

    public void refreshAll(List<XFeteIndex2Rsp.Common2Rsp> dataList, ViewGroup container) {
        if (dataList == null) {
            return;
        }

        // Clearing must come before the lists change, because it loops over the current fragment
        // count to find the tags.
        clear(container);

        this.dataList.clear();
        this.dataList.addAll(dataList);

        // The list is refilled in place rather than replaced because the field is final.
        mFragmentList.clear();
        mFragmentList.addAll(createFragmentList(dataList));

        notifyDataSetChanged();
    }
}
