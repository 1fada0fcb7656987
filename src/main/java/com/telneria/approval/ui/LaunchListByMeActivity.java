/*
 * Shows a two-tab screen, "in progress" and "finished", with a CommonTabLayout over a ViewPager of
 * two fragments. Tapping a tab moves the pager, and swiping the pager selects the matching tab, so
 * the two stay in step. Index i of the tab data, the fragments list and titles must describe the
 * same page. The toolbar is hidden, and the layout's ll_back view closes the screen.
 */
package com.telneria.approval.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telneria.approval.R;
import com.telneria.approval.bean.TabEntity;
import com.telneria.approval.fragment.LaunchListByMeFragment1;
import com.telneria.approval.fragment.LaunchListByMeFragment2;
import com.telneria.commonHrm.base.IBasePresenter;
import com.telneria.commonHrm.base.mvp.BaseMvpActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class LaunchListByMeActivity extends BaseMvpActivity {
    private CommonTabLayout commonTabLayout;
    private ViewPager viewPager;
    /**
     * Filled once in initData; its order defines the pages, so it must match the order of the tab
     * entries.
     */
    private List<Fragment> fragments=new ArrayList<>();
    /**
     * Used only for pager page titles; the tab labels are written separately in initData, so a
     * rename must change both places.
     */
    private String[] titles = {"进行中", "已办结"};
    private LaunchListByMeFragment1 fragment1;
    private LaunchListByMeFragment2 fragment2;

    @Override
    protected int getLayoutId() {
        return R.layout.common_approval_list_activity;
    }

    @Override
    protected void configToolBar(LinearLayout ll, Toolbar toolbar, TextView title) {
        // The layout supplies its own header with ll_back, so the base toolbar is hidden.
        toolbar.setVisibility(View.GONE);
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    private void findViewById() {
        commonTabLayout = (CommonTabLayout) findViewById(R.id.common_tab);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        findViewById();
        ArrayList<CustomTabEntity> customTabEntities = new ArrayList<>();
        customTabEntities.add(new TabEntity("进行中"));
        customTabEntities.add(new TabEntity("已办结"));
        commonTabLayout.setTabData(customTabEntities);
        fragment1 = new LaunchListByMeFragment1();
        fragment2 = new LaunchListByMeFragment2();

        // Page 0 is the in-progress list and page 1 the finished list, matching the tab order
        // above.
        fragments.add(fragment1);
        fragments.add(fragment2);


        // The adapter reads the fragments list on demand, so the list must be filled before the
        // adapter is set on the pager.
        MyWorkAttendanceHistoryAdapter attendanceAdapter = new MyWorkAttendanceHistoryAdapter(getSupportFragmentManager());

        viewPager.setAdapter(attendanceAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swipes update the tab strip; taps go the other way in onTabSelect below.
                commonTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tap moves the pager, which then calls onPageSelected and sets the same tab
                // again.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * An inner, non-static class, so it reads the enclosing activity's fragments and titles lists
     * directly.
     */
    public class MyWorkAttendanceHistoryAdapter extends FragmentPagerAdapter {

        public MyWorkAttendanceHistoryAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // titles has exactly two entries, the same as fragments; adding a page without a title
            // would throw an index error here.
            return titles[position];
        }
    }
}
