/*
 * Screen with a two-tab strip above a ViewPager that holds two fragments; listeners in both
 * directions keep the strip and pager in step, so swiping selects the tab and tapping a tab turns
 * the page. It hides the base toolbar and closes through the layout's own back view.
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
import com.telneria.approval.fragment.CcListByMeFragment1;
import com.telneria.approval.fragment.CcListByMeFragment2;
import com.telneria.commonHrm.base.IBasePresenter;
import com.telneria.commonHrm.base.mvp.BaseMvpActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The approvals copied to me, in two pages: unread and read.
 */
public class CcListByMeActivity extends BaseMvpActivity {
    private CommonTabLayout commonTabLayout;
    private ViewPager viewPager;
    /**
     * List order is page order: index 0 is the first tab and index 1 the second, and both the
     * adapter and the tab positions rely on this order.
     */
    private List<Fragment> fragments=new ArrayList<>();
    /**
     * These are the page titles the adapter reports; they must match fragments in order and count,
     * or getPageTitle reads past the array.
     */
    private String[] titles = {"未读", "已读"};
    private CcListByMeFragment1 fragment1;
    private CcListByMeFragment2 fragment2;

    @Override
    protected int getLayoutId() {
        return R.layout.common_approval_list_activity;
    }

    @Override
    protected void configToolBar(LinearLayout ll, Toolbar toolbar, TextView title) {
        toolbar.setVisibility(View.GONE);
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    /**
     * This must run before anything below uses commonTabLayout or viewPager, which stay null until
     * it runs; it takes no arguments, so it does not replace the Activity's findViewById(int).
     */
    private void findViewById() {
        commonTabLayout = (CommonTabLayout) findViewById(R.id.common_tab);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        findViewById();
        ArrayList<CustomTabEntity> customTabEntities = new ArrayList<>();
        customTabEntities.add(new TabEntity("未读"));
        customTabEntities.add(new TabEntity("已读"));
        // The two entries give tab positions 0 and 1, the same count as fragments, so every tab
        // index is also a valid page index.
        commonTabLayout.setTabData(customTabEntities);
        fragment1 = new CcListByMeFragment1();
        fragment2 = new CcListByMeFragment2();

        fragments.add(fragment1);
        fragments.add(fragment2);

        // The adapter hands out the fragments already built above, looked up by position, instead
        // of creating new ones for each page.
        MyWorkAttendanceHistoryAdapter attendanceAdapter = new MyWorkAttendanceHistoryAdapter(getSupportFragmentManager());

        viewPager.setAdapter(attendanceAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                commonTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tap on a tab moves the pager; the pager's listener then calls setCurrentTab
                // with the same position, which ends the round trip.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }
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
            return titles[position];
        }
    }
}
