/*
 * Hosts a personal tab and a team tab in a ViewPager kept in step with a CommonTabLayout, and
 * relays attendance requests and results between those two fragments and
 * GetAttendanceMonthRecordPresenter. The public request methods forward to the presenter, and the
 * matching view callbacks forward results to mPersonalFragment or mTeamFragment.
 * isPersonalFragment follows the selected page, and personal month results are delivered only
 * while it is true. Many contract callbacks have empty bodies, so those results are dropped. The
 * pager adapter repoints the fragment fields and list at the instances the FragmentManager
 * actually shows.
 */
package com.telneria.attendance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telneria.archives.bean.HomeBean;
import com.telneria.attendance.R;
import com.telneria.attendance.base.LibBaseMvpActivity;
import com.telneria.attendance.bean.AssessmentDateStatus;
import com.telneria.attendance.bean.AttendanceMonthRecord;
import com.telneria.attendance.bean.BaseResponseResult;
import com.telneria.attendance.bean.LikeBean;
import com.telneria.approval.bean.TabEntity;
import com.telneria.attendance.bean.TeamDayKaoQing;
import com.telneria.attendance.bean.TeamMonthKaoQing;
import com.telneria.attendance.bean.WorkRankStatus;
import com.telneria.attendance.bean.WorkRecordDetail;
import com.telneria.attendance.calendarview.utils.CalendarUtils;
import com.telneria.attendance.fragment.PersonalFragment;
import com.telneria.attendance.fragment.TeamFragment;
import com.telneria.attendance.mvp.contract.IGetAttendanceMonthRecordContract;
import com.telneria.attendance.mvp.presenter.GetAttendanceMonthRecordPresenter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MyWorkAttendanceHistoryActivityLib extends LibBaseMvpActivity<GetAttendanceMonthRecordPresenter> implements IGetAttendanceMonthRecordContract.IView {


    /**
     * Index 0 is the personal fragment and index 1 the team fragment; this order must match
     * mTitles and the tab entities, because a tab index is used directly as a page index.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Read only by getPageTitle; the tab strip gets its labels separately from
     * mTabEntityArrayList.
     */
    private String[] mTitles = {"个人", "团队"};
    private CommonTabLayout mCommonTabLayout;
    private PersonalFragment mPersonalFragment;
    private TeamFragment mTeamFragment;
    private ViewPager mViewPager;

    private ArrayList<CustomTabEntity> mTabEntityArrayList;
    /**
     * True while page 0 is selected; both the pager and the tab listener update it, so it follows
     * either swipes or taps.
     */
    private boolean isPersonalFragment = true;


    @Override
    protected GetAttendanceMonthRecordPresenter createPresenter() {
        return new GetAttendanceMonthRecordPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_attendance_his_lib;
    }

    @Override
    protected void configToolBar(LinearLayout toolbarLeft, Toolbar toolbar, TextView toolbarTitle) {
        // The toolbar is hidden; the layout's ll_back view handles going back instead.
        toolbar.setVisibility(View.GONE);
    }


    /**
     * Builds a year-and-month picker for the caller's listener; the returned view is not shown
     * here.
     */
    public TimePickerView timePickerBuilder(OnTimeSelectListener listener) {
        Calendar instance = CalendarUtils.getInstance().getCalendar();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2016, 1, 1);
        //设置最大日期
        Calendar endDate = Calendar.getInstance();

        // The type flags follow year, month, day, hour, minute, second, so only year and month
        // columns appear; the preselected value comes from the CalendarUtils calendar.
        return new TimePickerBuilder(this, listener).setType(new boolean[]{true, true, false, false, false, false})
                .setBgColor(getResources().getColor(R.color.bg_white)).setDate(endDate).setRangDate(startDate, endDate)
                .setCancelText("取消").setDate(instance).setTitleBgColor(getResources().getColor(R.color.c_F6F7F9)).setCancelColor(getResources().getColor(R.color.text_gray_e)).setSubmitText("确定")
                .setSubmitColor(getResources().getColor(R.color.pickerview_submit_text_color)).setContentTextSize(21)
                .setTextColorCenter(getResources().getColor(R.color.one_title_textColor))
                .setLineSpacingMultiplier(1.8f).setDividerColor(getResources().getColor(R.color.bg_gray_normal)).build();
    }

    private void findViewById() {
        mCommonTabLayout = (CommonTabLayout) findViewById(R.id.common_tab);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
    }

    private void setOnClickListener() {
        findViewById(R.id.ll_back).setOnClickListener(view -> finish());
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {

        findViewById();
        setOnClickListener();

        //导航设置
        mTabEntityArrayList = new ArrayList<>();
        // Entry order gives tab positions 0 and 1, the same as the fragment list.
        mTabEntityArrayList.add(new TabEntity("个人"));
        mTabEntityArrayList.add(new TabEntity("团队"));
        mCommonTabLayout.setTabData(mTabEntityArrayList);
        mPersonalFragment = new PersonalFragment();
        mTeamFragment = new TeamFragment();
        fragments.add(mPersonalFragment);
        fragments.add(mTeamFragment);
        //viewPager设置
        MyWorkAttendanceHistoryAdapter myWorkAttendanceHistoryAdapter = new MyWorkAttendanceHistoryAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(myWorkAttendanceHistoryAdapter);

        // A swipe moves the tab indicator and a tab tap moves the pager, so either input keeps
        // both views and the flag on the same position.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                isPersonalFragment = position == 0;
                mCommonTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                isPersonalFragment = position == 0;
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });


    }

    public void getAttendanceMonthRecord(String requestTime) {
        // The dialog shown here is dismissed in both the success and the failure month-record
        // callbacks.
        showProgressDialog();
        mPresenter.getAttendanceMonthRecord(requestTime);
    }

    public void getTeamDayStatisticRecord(String time) {
        // Team requests show no progress dialog, and their failure callbacks do nothing.
        mPresenter.getTeamDayStatisticRecord(time);
    }

    public void getTeamMonthStatisticRecord(String time) {
        mPresenter.getTeamMonthStatisticRecord(time);
    }

    @Override
    public void getSignRemindSucc() {

    }

    @Override
    public void getWorkRecordDetailSucc(WorkRecordDetail workRecordDetail) {

    }

    @Override
    public void getWorkRecordDetailFail(String code) {

    }

    @Override
    public void getAttendanceMonthRecordSucc(BaseResponseResult<AttendanceMonthRecord.Response> response) {
        dissProgressDialog();
        // If the user has switched to the team tab before the reply arrives, the result is
        // dropped, though the dialog is still dismissed.
        if (isPersonalFragment) {
            if (mPersonalFragment != null)
                mPersonalFragment.getAttendanceMonthRecordSucc(response);
        }

    }

    @Override
    public void getAttendanceMonthRecordFail(String code) {
        dissProgressDialog();
        if (isPersonalFragment) {
            if (mPersonalFragment != null)
                mPersonalFragment.getAttendanceMonthRecordFail(code);
        }
    }

    @Override
    public void getDayAndMonthRankListSuccess(HomeBean response) {

    }


    /**
     * 获取团队日统计记录成功
     */
    @Override
    public void getTeamDayStatisticRecordSucc(TeamDayKaoQing.TeamDayKaoQingData teamDayKaoQing) {
        // Team day results are forwarded whichever page is selected.
        if (mTeamFragment != null) {
            mTeamFragment.getTeamDayStatisticRecordSucc(teamDayKaoQing);
        }

    }

    /**
     * 获取团队日统计记录失败
     */
    @Override
    public void getTeamDayStatisticRecordFail(String code) {

    }

    /**
     * 获取团队月统计记录成功
     */
    @Override
    public void getTeamMonthStatisticRecordSucc(TeamMonthKaoQing teamMonthKaoQing) {
        if (mTeamFragment != null) {
            // Only the data part of the response reaches the fragment.
            mTeamFragment.getTeamMonthStatisticRecordSucc(teamMonthKaoQing.data);
        }


    }


    @Override
    public void getTeamMonthStatisticRecordFail(String code) {

    }


    @Override
    public void getDayAndMonthRankListFail(String msg) {

    }


    @Override
    public void getWorkRankAndStatusSucc(WorkRankStatus workRankStatus) {

    }

    @Override
    public void likeSuccess(LikeBean likeBean) {

    }

    @Override
    public void likeFail(String msg) {

    }

    @Override
    public void getDateStatusSucc(AssessmentDateStatus.Response data) {

    }


    /**
     * Serves pages straight from the activity's fragments list, so the count is two and the
     * positions match the tab order.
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

        /**
         * After recreation the pager reuses the fragments restored by the FragmentManager, so the
         * fields and the list are pointed at the instances actually shown.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Replacing the entry keeps getItem and the list consistent with the fragment actually
            // attached at this position.
            fragments.set(position, fragment);
            if (fragment instanceof PersonalFragment) {
                mPersonalFragment = (PersonalFragment) fragment;
            } else if (fragment instanceof TeamFragment) {
                mTeamFragment = (TeamFragment) fragment;
            }
            return fragment;
        }

        /**
         * 此方法用来显示tab上的名字
         */
        @Override
        public CharSequence getPageTitle(int position) {
            // Position 0 gives the personal title and position 1 the team title, matching the
            // fragments list.
            return mTitles[position];
        }
    }


}
