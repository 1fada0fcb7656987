/*
 * Shows a two-tab "to do" / "done" screen, with a CommonTabLayout over a ViewPager of two
 * fragments kept in step. A tab tap moves the pager, and a page change selects the matching tab.
 * Here both the tab labels and the page titles come from the same titles array, so the index order
 * of titles and fragments defines each page. The toolbar is hidden, and ll_back closes the screen.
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
import com.telneria.approval.fragment.MyApprovalFragment1;
import com.telneria.approval.fragment.MyApprovalFragment2;
import com.telneria.commonHrm.base.IBasePresenter;
import com.telneria.commonHrm.base.mvp.BaseMvpActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class MyApprovalActivity extends BaseMvpActivity {
    private CommonTabLayout common_tab;
    private ViewPager viewPager;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * The single source of the labels: index 0 is the to-do page and index 1 the done page.
     */
    private String[] titles = new String[]{"待办", "已办"};
    /**
     * Field names follow the tab position, not the class: fragment1 (tab 0) holds a
     * MyApprovalFragment2 and fragment2 (tab 1) holds a MyApprovalFragment1.
     */
    private MyApprovalFragment2 fragment1;
    private MyApprovalFragment1 fragment2;

    @Override
    protected int getLayoutId() {
        return R.layout.my_approval_activity;
    }

    @Override
    protected void configToolBar(LinearLayout ll, Toolbar toolbar, TextView title) {
        // The layout has its own header with ll_back, so the base toolbar is hidden.
        toolbar.setVisibility(View.GONE);
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    private void findViewById() {
        common_tab = (CommonTabLayout) findViewById(R.id.common_tab);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        findViewById();
        ArrayList<CustomTabEntity> customTabEntities = new ArrayList<>();
        customTabEntities.add(new TabEntity(titles[0]));
        customTabEntities.add(new TabEntity(titles[1]));

        common_tab.setTabData(customTabEntities);
        fragment1 = new MyApprovalFragment2();
        fragment2 = new MyApprovalFragment1();
        // Insertion order sets the page order and must match titles.
        fragments.add(fragment1);
        fragments.add(fragment2);


        // The pager adapter reads the fragments list live, so the list is filled before it is set.
        MyWorkAttendanceHistoryAdapter attendanceAdapter = new MyWorkAttendanceHistoryAdapter(getSupportFragmentManager());

        viewPager.setAdapter(attendanceAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip on the page reached by swiping.
                common_tab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        common_tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Moving the pager fires onPageSelected, which sets the same tab again.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }


    /**
     * An inner class that reads the activity's fragments and titles; getCount and getPageTitle
     * stay in range only while both have the same length.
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
            return titles[position];
        }
    }
}
