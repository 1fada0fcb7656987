/*
 * Feeds a tabbed ViewPager with route pages: page i is fragmentList[i], titled routeList[i]. The
 * page count comes from routeList, so fragmentList must hold at least as many entries, or getItem
 * fails with an index error.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.telneria.gwyc.sdk.base.BaseFragment;

import java.util.List;

public class TabRouteFragmentAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> fragmentList;
    private List<String> routeList;
    private Context mContext;

    public TabRouteFragmentAdapter(FragmentManager fragmentManager, Context context, List<BaseFragment> fragmentList,
                                   List<String>routeList) {
        super(fragmentManager);
        this.mContext = context;
        this.routeList = routeList;
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // Counted from the titles, not from the fragments.
        return routeList.size();
    }

    // 设置ViewPager里每个控件的标题
    @Override
    public CharSequence getPageTitle(int position) {
        return routeList.get(position);
    }

}
