/*
 * Shows one day's clock-in records as three tabs, each backed by a fragment in a ViewPager:
 * clocked in, expected but not clocked in, and leave. initData hides the base toolbar and builds
 * each tab from tab_title_layout_lib with a title view and a count view. It hands the "day" intent
 * extra to all three fragments through one shared Bundle. Tabs and pages are linked both ways: a
 * tab click moves the pager, and a page change selects the matching tab and recolors the tab text.
 * The public setDakaNum, setNoDakaNum and setLeaveNum methods write a count into tab 0, 1 or 2.
 */
package com.telneria.attendance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.telneria.attendance.R;
import com.telneria.attendance.fragment.DakaedFragment;
import com.telneria.attendance.fragment.HrmLeaveFragmen;
import com.telneria.attendance.fragment.NoDakaFragment;
import com.telneria.commonHrm.base.adapter.BaseFragmentAdapter;
import com.telneria.commonHrm.base.mvp.BaseActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class DakaActivityLib extends BaseActivity {
    private ViewPager mVpDaka;

    @Override
    protected void configToolBar(LinearLayout toolbarLayout, Toolbar toolbar, TextView titleText) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_daka_lib;
    }

    /**
     * Set in initData and read by the three count setters, so those setters must not run before
     * initData.
     */
    private TabLayout tabLayout;
    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        tabLayout = findViewById(R.id.tab_layout);
        mVpDaka = findViewById(R.id.vp_daka);
        // This screen uses its own back view, because the base toolbar is hidden on the next line.
        findViewById(R.id.iv_back).setOnClickListener(view -> {
            finish();
        });
        hideToolBarLayout(true);
        View viewTab1 = LayoutInflater.from(this).inflate(R.layout.tab_title_layout_lib, tabLayout, false);
        TextView tvTabTitle1 = viewTab1.findViewById(R.id.tv_tab_title);
        // The first tab keeps the layout's default text color as the initially selected one; the
        // other two start in text_gray_e.
        tvTabTitle1.setText("已打卡");
        tabLayout.addTab(tabLayout.newTab().setCustomView(viewTab1));

        View viewTab2 = LayoutInflater.from(this).inflate(R.layout.tab_title_layout_lib, tabLayout, false);
        TextView tv2Title = viewTab2.findViewById(R.id.tv_tab_title);
        tv2Title.setText("应到但未打卡");
        tv2Title.setTextColor(ContextCompat.getColor(this,R.color.text_gray_e));
        TextView tvTvNum = viewTab2.findViewById(R.id.tv_num);
        tvTvNum.setTextColor(ContextCompat.getColor(this,R.color.text_gray_e));
        tabLayout.addTab(tabLayout.newTab().setCustomView(viewTab2));

        View viewTab3 = LayoutInflater.from(this).inflate(R.layout.tab_title_layout_lib, tabLayout, false);
        TextView tv3Title = viewTab3.findViewById(R.id.tv_tab_title);
        tv3Title.setText("请假");
        tv3Title.setTextColor(ContextCompat.getColor(this,R.color.text_gray_e));
        TextView tv3Num = viewTab3.findViewById(R.id.tv_num);
        tv3Num.setTextColor(ContextCompat.getColor(this,R.color.text_gray_e));
        tabLayout.addTab(tabLayout.newTab().setCustomView(viewTab3));
        // Passing null removes the touch ripple on tabs.
        tabLayout.setTabRippleColor(null);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView tvTabTitle = tab.getCustomView().findViewById(R.id.tv_tab_title);
                TextView tvTvNum = tab.getCustomView().findViewById(R.id.tv_num);
                tvTabTitle.setTextColor(ContextCompat.getColor(DakaActivityLib.this,R.color.c_2EC7B8));
                tvTvNum.setTextColor(ContextCompat.getColor(DakaActivityLib.this,R.color.c_2EC7B8));
                // Tab position and page index match because fragmentList adds the fragments in the
                // same order as the tabs.
                mVpDaka.setCurrentItem(tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tvTabTitle = tab.getCustomView().findViewById(R.id.tv_tab_title);
                TextView tvTvNum = tab.getCustomView().findViewById(R.id.tv_num);
                tvTabTitle.setTextColor(ContextCompat.getColor(DakaActivityLib.this,R.color.text_gray_e));
                tvTvNum.setTextColor(ContextCompat.getColor(DakaActivityLib.this,R.color.text_gray_e));

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mVpDaka.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // nextPosition is 1 when page 0 is shown and 0 for any other page; for example,
                // showing page 2 grays tab 0.
                int nextPosition = position == 0 ? 1 : 0;
                // selectTab also fires the tab listener, whose onTabUnselected grays the
                // previously selected tab.
                tabLayout.selectTab(tabLayout.getTabAt(position));
                TextView tvTabTitle =  tabLayout.getTabAt(position).getCustomView().findViewById(R.id.tv_tab_title);
                TextView tvTvNum = tabLayout.getTabAt(position).getCustomView().findViewById(R.id.tv_num);
                tvTabTitle.setTextColor(ContextCompat.getColor(DakaActivityLib.this,R.color.c_2EC7B8));
                tvTvNum.setTextColor(ContextCompat.getColor(DakaActivityLib.this,R.color.c_2EC7B8));
                TextView tvTabTitleNext =  tabLayout.getTabAt(nextPosition).getCustomView().findViewById(R.id.tv_tab_title);
                TextView tvTvNumNext = tabLayout.getTabAt(nextPosition).getCustomView().findViewById(R.id.tv_num);
                tvTabTitleNext.setTextColor(ContextCompat.getColor(DakaActivityLib.this,R.color.text_gray_e));
                tvTvNumNext.setTextColor(ContextCompat.getColor(DakaActivityLib.this,R.color.text_gray_e));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        Fragment dakaedFragment = new DakaedFragment();
        Fragment noDakaFragment = new NoDakaFragment();
        Fragment leaveFragment = new HrmLeaveFragmen();
        // One Bundle instance is set as arguments on all three fragments, so all of them see the
        // same "day" value, which is null when the intent has no such extra.
        Bundle bundle = new Bundle();
        bundle.putString("day", getIntent().getStringExtra("day"));
        dakaedFragment.setArguments(bundle);
        noDakaFragment.setArguments(bundle);
        leaveFragment.setArguments(bundle);
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(dakaedFragment);
        fragmentList.add(noDakaFragment);
        fragmentList.add(leaveFragment);
        BaseFragmentAdapter fragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragmentList);
        // A limit of 3 is more than the two neighbors three pages can have, so once created no
        // page is torn down when the user swipes away from it.
        mVpDaka.setOffscreenPageLimit(3);
        mVpDaka.setAdapter(fragmentAdapter);

    }

    /**
     * Writes a count into the first tab's number view, for example 5 becomes "5"; it does nothing
     * if the tab, its custom view or the number view is missing.
     */
    public void setDakaNum(int num){
        TabLayout.Tab tabAt = tabLayout.getTabAt(0);
        if(tabAt != null && tabAt.getCustomView() != null){
            TextView tvTvNum = tabAt.getCustomView().findViewById(R.id.tv_num);
            if(tvTvNum != null){
                tvTvNum.setText(num+"");
            }
        }
    }

    /**
     * Same as setDakaNum, but for the second tab.
     */
    public void setNoDakaNum(int num){
        TabLayout.Tab tabAt = tabLayout.getTabAt(1);
        if(tabAt != null && tabAt.getCustomView() != null){
            TextView tvTvNum = tabAt.getCustomView().findViewById(R.id.tv_num);
            if(tvTvNum != null){
                tvTvNum.setText(num+"");
            }
        }
    }

    /**
     * Same as setDakaNum, but for the third tab.
     */
    public void setLeaveNum(int num){
        TabLayout.Tab tabAt = tabLayout.getTabAt(2);
        if(tabAt != null && tabAt.getCustomView() != null){
            TextView tvTvNum = tabAt.getCustomView().findViewById(R.id.tv_num);
            if(tvTvNum != null){
                tvTvNum.setText(num+"");
            }
        }
    }
}
