/*
 * Builds the HR home screen. It shows a week calendar strip with a marked shift for each day, a
 * punch-clock card for the selected date, day and month ranking lists with likes, two monthly
 * attendance ring charts, and a paged grid of module entries. It also opens other modules when a
 * local broadcast asks. Loading starts at initHomePage, which checks channel access or fetches a
 * token, then showNoData(false) calls getData. getData fires the presenter requests, and each
 * answer comes back through its own IView callback. The marked calendar cells are shared in
 * selectCalendarMap. initView must run first, because it creates the presenter and binds every
 * view that the callbacks touch.
 */
package com.telneria.module_hrm.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telneria.approval.ui.MainCheckActivity;
import com.telneria.archives.bean.Day;
import com.telneria.archives.bean.HomeBean;
import com.telneria.archives.bean.Month;
import com.telneria.archives.main.ArchivesActivity;
import com.telneria.attendance.ActivityLauncher;
import com.telneria.attendance.activity.CheckWorkAttendanceActivityLib;
import com.telneria.attendance.activity.MyWorkAttendanceHistoryActivityLib;
import com.telneria.attendance.bean.AssessmentDateStatus;
import com.telneria.attendance.bean.AttendanceMonthRecord;
import com.telneria.attendance.bean.BaseResponseResult;
import com.telneria.attendance.bean.LikeBean;
import com.telneria.attendance.bean.TeamDayKaoQing;
import com.telneria.attendance.bean.TeamMonthKaoQing;
import com.telneria.attendance.bean.WorkRankStatus;
import com.telneria.attendance.bean.WorkRecordDetail;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.telneria.attendance.calendarview.utils.CalendarUtils;
import com.telneria.attendance.mvp.contract.IGetAttendanceMonthRecordContract;
import com.telneria.attendance.mvp.presenter.GetAttendanceMonthRecordPresenter;
import com.telneria.attendance.mvp.presenter.TokenPresenter;
import com.telneria.attendance.service.LocationService;
import com.telneria.commonHrm.HRMManager;
import com.telneria.commonHrm.bean.ChannelAccessibleBean;
import com.telneria.commonHrm.bean.DataAccessInfoResult;
import com.telneria.commonHrm.cache.ApplicationCache;
import com.telneria.commonHrm.model.LoginModel;
import com.telneria.commonHrm.network.rx.ResultExceptionUtils;
import com.telneria.commonHrm.network.rx.RxCallBack;
import com.telneria.commonHrm.utils.StringUtils;
import com.telneria.commonHrm.utils.TimeFormatUtil;
import com.telneria.commonHrm.utils.ToastUtils;
import com.telneria.core.RecruitApi;
import com.telneria.module_hrm.OnClickLikeListener;
import com.telneria.module_hrm.R;
import com.telneria.module_hrm.main.view.HomeRoundDataItem;
import com.telneria.module_hrm.main.view.HomeRoundView;
import com.telneria.module_hrm.main.view.TabItemLayout;
import com.telneria.module_training.TrainingApi;
import com.telneria.salary.ui.SalaryListActivity;
import com.telneria.sign.XqfSignActivity;
import com.telneria.social.SocialLauncher;
import com.telneria.social.util.SpHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class HrmMainFragment extends Fragment
        implements IGetAttendanceMonthRecordContract.IView, CalendarView.OnCalendarSelectListener,
        CalendarView.OnWeekChangeListener, TokenPresenter.LoginCallBack, OnClickLikeListener {

    public static final String TAG = "HrmMainFragment";

    /**
     * Cache of calendar cells that already carry a shift mark and colour, keyed by
     * Calendar.toString(). It is filled by setWorkRankAndStatus and onAssessmentStatusChange and
     * is never cleared here. onWeekChange looks up keys it builds as "yyyy-MM-dd", so a cache hit
     * depends on toString() producing the same text.
     */
    private Map<String, Calendar> selectCalendarMap = new HashMap<>();
    private CalendarView calendarView;
    private TextView tvDateView;
    /**
     * Its shown text is split on ":" in convertPunchclock to pick the day or night icon, so it
     * must keep an hour-first format.
     */
    private TextClock tv_clock;

    private ViewPager viewPager;
    private LinearLayout ll_dot;
    private RecyclerView mDayRecycler;
    private RecyclerView mMonthRecycler;
    private TabItemLayout mDayButton;
    private TabItemLayout mMonthButton;
    /**
     * Created in initView, so any request made before onCreateView has run would hit a null
     * presenter; its answers come back through the IView methods below.
     */
    private GetAttendanceMonthRecordPresenter mGetAttendanceMonthRecordPresenter;
    /**
     * This holds the year and month in "yyyyMM" form, both at start and as stored by
     * onWeekChange.
     */
    private String mChoseDate = CalendarUtils.getInstance().getDataWithPattern("yyyyMM");
    /**
     * Shown for a day with no schedule (workRankType -1), and hidden in every other branch of
     * convertPunchclock.
     */
    private View include_no_work;
    private ImageView iv_carmer;
    private ImageView iv_status;
    private ConstraintLayout ll_daka_bg;
    private TextView tvStatus;
    /**
     * Shows the selected date as "yyyy-MM-dd", set on every convertPunchclock call that has a
     * response.
     */
    private TextView tvSelectDate;
    private TextView tvClockInStatus;
    private LinearLayout ll_no_data;
    private NestedScrollView ll_content;
    /**
     * Shown for rest days that are not today, and hidden for today and for workdays.
     */
    private View include_empty_rest;

    // 月统计
    private View mIncludeView;
    /**
     * Shown in place of mIncludeView when the month record has no monthFormVOS.
     */
    private View mEmptyIncludeView;
    /**
     * Top ring: normal, abnormal and rest counts, each added only when it is above zero.
     */
    private HomeRoundView mHomeRoundView;
    private TextView mTvClockLeft;
    private TextView mTvClockRight;
    private TextView mTvOvertime;
    private TextView tvTime;

    /**
     * Group of punch-card views, hidden (INVISIBLE) when the selected day is a rest or unscheduled
     * day that has its own placeholder.
     */
    private Group mGroupLayout;
    private View mGroupBottom;
    /**
     * Bottom ring with the detailed monthly counters.
     */
    private HomeRoundView mRoundViewBottom;

    private View mIvIconClock;
    private View mView2;

    /**
     * Replaced on each rank-list answer. onClickListener and likeSuccess index it by adapter
     * position, so positions always refer to the latest list.
     */
    List<Month> mMonthList;
    AttendanceMonthRankAdapter mMonthAdapter;

    /**
     * Action names for local broadcasts. Only the go-to-module action is registered by
     * registerBroadcast.
     */
    public static class HrmBroadcast {
        /* 点击跳转到指定的模块，数据：ticket、type、selectCompanyName */
        public static final String HRM_BROADCAST_ACTION_GO_TO_MODULE = "hrm_broadcast_action_go_to_module";
        public static final String HRM_BROADCAST_ACTION_QUERY_TICKET = "hrm_broadcast_action_query_ticket";
    }

    /**
     * Registered in onCreate and unregistered in onDestroy, so it lives as long as the fragment,
     * not its view.
     */
    private LocalReceiver localReceiver;
    /**
     * Debounce flag for opening modules. Being static, one flag is shared by every instance of
     * this fragment; checkStart sets it and runnable clears it 500 ms after the last broadcast.
     */
    private static boolean isStart;

    /**
     * Called by the month adapter with the row position. Only a row whose likeState is 0 sends a
     * like request, passing the row's company, employee and like codes and "1". The position is
     * stored so likeSuccess knows which row to update. A row already liked (any other state) only
     * gets a toast.
     */
    @Override
    public void onClickListener(int mCurrentPosition) {
        if (mMonthList.get(mCurrentPosition).getLikeState() == 0) {
            this.mCurrentPosition = mCurrentPosition;
            mGetAttendanceMonthRecordPresenter.likeAttendance(mMonthList.get(mCurrentPosition).getCompanyCode(), mMonthList.get(mCurrentPosition).getEmployeeCode(),
                    mMonthList.get(mCurrentPosition).getLikeCode(), "1");
        } else {
            ToastUtils.showCenterToast("您已经点赞了");
        }
    }

    /**
     * 启动页通过广播发启跳转
     */
    private class LocalReceiver extends BroadcastReceiver {
        /**
         * Reads the target module type, the ticket and the selected company name from the extras
         * and passes them to checkStart; intents with any other action are ignored.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (HrmBroadcast.HRM_BROADCAST_ACTION_GO_TO_MODULE.equals(intent.getAction())) {
                String type = intent.getStringExtra("type");
                String ticket = intent.getStringExtra("ticket");
                String selectCompanyName = intent.getStringExtra("selectCompanyName");
                //防止重复点击
                checkStart(context, type, ticket, selectCompanyName);
            }
        }
    }

    /**
     * Returns a fresh fragment on every call; no instance is kept.
     */
    public static HrmMainFragment getInstance() {
        return new HrmMainFragment();
    }

    /**
     * The receiver and EventBus registration happen here rather than in onCreateView, so both stay
     * active while the view is torn down and rebuilt; onDestroy undoes both.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerBroadcast();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(localReceiver);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Goes through LocalBroadcastManager, so only broadcasts sent inside this app process reach
     * localReceiver.
     */
    private void registerBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(HrmBroadcast.HRM_BROADCAST_ACTION_GO_TO_MODULE);
        localReceiver = new LocalReceiver();
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(localReceiver, intentFilter);
    }

    /**
     * EventBus delivers this on the main thread. It finds today's cell in the currently shown week
     * and recolours it: status 0 and 1 get their two colours, and any other status keeps the
     * cell's previous colour. The cell is cached and all marks are reapplied. If today is not in
     * the visible week, nothing changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssessmentStatusChange(AssessmentDateStatus.Response response) {
        List<Calendar> pagerCalendars = calendarView.getWeekViewPager().getCurrentWeekCalendars();
        java.util.Calendar today = java.util.Calendar.getInstance();
        int day = today.get(java.util.Calendar.DAY_OF_MONTH);

        for (Calendar calendar : pagerCalendars) {
            // Calendar cells use months 1 to 12 while java.util.Calendar.MONTH is 0-based, hence
            // the +1.
            if (calendar.getYear() == today.get(java.util.Calendar.YEAR)
                    && calendar.getMonth() == today.get(java.util.Calendar.MONTH) + 1
                    && calendar.getDay() == day) {
                if (response.assessmentStatus == 0)
                    calendar.setSchemeColor(0xFFF85757);
                else if (response.assessmentStatus == 1)
                    calendar.setSchemeColor(0xFF2EC7B8);
                selectCalendarMap.put(calendar.toString(), calendar);
                calendarView.setSchemeDate(selectCalendarMap);
                break;
            }
        }
    }

    /**
     * Static, so one handler serves every instance. It runs the debounce reset and the delayed
     * showNoData after a token fetch.
     */
    private static Handler handler = new Handler();
    /**
     * Clears the debounce flag so the next module broadcast is accepted.
     */
    private Runnable runnable = () -> isStart = false;

    /**
     * Opens the module named by type, unless a launch happened within the last 500 ms. The reset
     * is rescheduled on every call, even an ignored one, so a burst keeps the lock on. For
     * example, a broadcast at 0 ms opens a module, one at 300 ms is ignored and moves the reset to
     * 800 ms, and one at 900 ms opens again.
     */
    private void checkStart(Context context, String type, String ticket, String selectCompanyName) {
        if (!isStart) {
            isStart = true;
            // type is compared against the ModuleType codes. An unknown or null type opens nothing
            // but still takes the 500 ms lock.
            if (ModuleType.ATTENDANCE.equals(type)) {
                startActivity(new Intent(getActivity(), CheckWorkAttendanceActivityLib.class));
            } else if (ModuleType.SIGN.equals(type)) {
                startActivity(new Intent(getActivity(), XqfSignActivity.class));
            } else if (ModuleType.SOCIAL_SECURITY.equals(type)) {
                // Social security needs a company name. Before launching, the cached user identity
                // and both tokens are copied into SpHelper together with the ticket and that name.
                if (selectCompanyName != null) {
                    //跳转社保
                    SpHelper.setTicket(ticket);
                    SpHelper.setEmployeeCode(ApplicationCache.getUserCenterInfo().getEmployeeCode());
                    SpHelper.setCompanyCode(ApplicationCache.getUserCenterInfo().getCompanyCode());
                    SpHelper.setAccessToken(ApplicationCache.getAccessInfo().access_token);
                    SpHelper.setRefreshToken(ApplicationCache.getAccessInfo().refresh_token);
                    SpHelper.setUserName(ApplicationCache.getUserCenterInfo().getName());
                    SpHelper.setUserCode(ApplicationCache.getUserCenterInfo().getUserCode());
                    SpHelper.setCompanyName(selectCompanyName);
                    SocialLauncher.INSTANCE.goToHomeSocialSecurityActivity(getActivity());
                } else {
                    ToastUtils.showCenterToast("企业名称为空");
                }
            } else if (ModuleType.APPROVAL.equals(type)) {
                startActivity(new Intent(getActivity(), MainCheckActivity.class));
            } else if (ModuleType.ARCHIVES.equals(type)) {
                startActivity(new Intent(getActivity(), ArchivesActivity.class));
            } else if (ModuleType.TRAINING.equals(type)) {
                TrainingApi.getInstance().launchTrainApp(ticket);
            } else if (ModuleType.RECRUIT.equals(type)) {
                // An empty or null company name counts as a single-company user; any non-empty
                // name marks the user as multi-company.
                boolean isMultiCompany = !TextUtils.isEmpty(selectCompanyName);
                RecruitApi.getInstance().launchRecruitApp(isMultiCompany,ticket);
            } else if (ModuleType.SALARY.equals(type)) {
                startActivity(new Intent(getActivity(), SalaryListActivity.class));
            }
        }
        // Removing before posting keeps at most one pending reset, so the 500 ms is always counted
        // from the latest call.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 500);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops a pending debounce reset when the view goes away.
        handler.removeCallbacks(runnable);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the activity is finishing, no view is built and initView does not run, so every
        // view field and the presenter stay null.
        if (getActivity() != null && getActivity().isFinishing()) {
            return null;
        }
        View view = inflater.inflate(R.layout.hrm_main_fragment, container, false);
        initView(view);

        return view;
    }

    /**
     * Request code matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_PERMISSION_CODE = 100;

    /**
     * Binds every view, creates the presenter, scrolls the calendar to today and wires the
     * listeners. The header starts at today's "yyyy.MM" until onCalendarSelect changes it.
     */
    private void initView(View view) {
        ll_no_data = view.findViewById(R.id.ll_no_data);
        ll_content = view.findViewById(R.id.ll_content);
        viewPager = view.findViewById(R.id.viewPager);
        ll_dot = view.findViewById(R.id.ll_dot);
        mGetAttendanceMonthRecordPresenter = new GetAttendanceMonthRecordPresenter(this);
        calendarView = view.findViewById(R.id.calendarView);
        tvDateView = view.findViewById(R.id.tv_date);
        calendarView.scrollToCalendar(CalendarUtils.getYear(), CalendarUtils.getMonth(), CalendarUtils.getDay());
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnWeekChangeListener(this);
        String data = CalendarUtils.getInstance().getDataWithPattern("yyyy.MM");
        tvDateView.setText(data);
        tv_clock = view.findViewById(R.id.tv_clock);
        iv_carmer = view.findViewById(R.id.iv_carmer);
        iv_status = view.findViewById(R.id.iv_status);
        tvStatus = view.findViewById(R.id.tv_statu);
        tvSelectDate = view.findViewById(R.id.tv_select_date);
        tvClockInStatus = view.findViewById(R.id.tv_daka_statu);
        tvTime = view.findViewById(R.id.tv_time);
        mGroupLayout = view.findViewById(R.id.group);
        //休息
        include_empty_rest = view.findViewById(R.id.include_empty_rest);
        //无排班
        include_no_work = view.findViewById(R.id.include_no_work);

        // Needs viewPager and ll_dot, which are bound above.
        initViewPager();

        ll_daka_bg = view.findViewById(R.id.ll_daka_bg);

        // Opens the check-in screen when the selected calendar day is today. For any other day it
        // opens the calendar screen with that day passed as "calendar_date" in "yyyy-MM-dd".
        ll_daka_bg.setOnClickListener(v -> {
            String time = CalendarUtils.getInstance().getTimeWithTimeInMillis(calendarView.getSelectedCalendar().getTimeInMillis(), "yyyy-MM-dd");
            if (CalendarUtils.getInstance().isToday(time, "yyyy-MM-dd")) {
                ActivityLauncher.viewCheckWorkAttendanceActivity(getActivity());
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("calendar_date", time);
                ActivityLauncher.viewCalendarLayoutActivity(getActivity(), bundle);
            }
        });
        ll_daka_bg = view.findViewById(R.id.ll_daka_bg);

        ll_daka_bg.setOnClickListener(v -> {
            String time = CalendarUtils.getInstance().getTimeWithTimeInMillis(calendarView.getSelectedCalendar().getTimeInMillis(), "yyyy-MM-dd");
            if (CalendarUtils.getInstance().isToday(time, "yyyy-MM-dd")) {
                ActivityLauncher.viewCheckWorkAttendanceActivity(getActivity());
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("calendar_date", time);
                ActivityLauncher.viewCalendarLayoutActivity(getActivity(), bundle);
            }
        });
        // Both lists stack vertically. The day list is one tab and the month list the other.
        mDayRecycler = view.findViewById(R.id.attend_recycler);
        mDayRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mMonthRecycler = view.findViewById(R.id.attend_recycler2);
        mMonthRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        mDayButton = view.findViewById(R.id.day_button);
        // The tab buttons only swap which list is visible and which button is highlighted; no data
        // is reloaded.
        mDayButton.setOnClickListener(v -> {
            mDayButton.setButtonStatus(true);
            mMonthButton.setButtonStatus(false);
            mDayRecycler.setVisibility(View.VISIBLE);
            mMonthRecycler.setVisibility(View.GONE);
        });
        mMonthButton = view.findViewById(R.id.month_button);
        mMonthButton.setOnClickListener(v -> {
            mDayButton.setButtonStatus(false);
            mMonthButton.setButtonStatus(true);
            mMonthRecycler.setVisibility(View.VISIBLE);
            mDayRecycler.setVisibility(View.GONE);
        });

        // 月统计
        mIncludeView = view.findViewById(R.id.include);
        mEmptyIncludeView = view.findViewById(R.id.include_empty_view);
        mHomeRoundView = view.findViewById(R.id.round_view_top);
        mGroupBottom = view.findViewById(R.id.group_bottom);
        mRoundViewBottom = view.findViewById(R.id.round_view_bottom);
        mTvClockLeft = view.findViewById(R.id.tv_clock_left);
        mTvClockRight = view.findViewById(R.id.tv_clock_right);
        mTvOvertime = view.findViewById(R.id.tv_overtime);
        mIvIconClock = view.findViewById(R.id.iv_icon_clock);
        mView2 = view.findViewById(R.id.view2);

        // The statistics icon opens the personal attendance history.
        view.findViewById(R.id.iv_statistical).setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), MyWorkAttendanceHistoryActivityLib.class);
            getActivity().startActivity(intent);
        });
    }

    /**
     * Only the result for REQUEST_PERMISSION_CODE is handled. It succeeds only when exactly two
     * results arrive and both are granted, and then the location service starts. Any other case
     * shows the failure toast, for example one granted and one denied, or a single result.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_CODE) {
            if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showCenterToast("获取定位权限成功");
                ActivityLauncher.startService(getContext(), LocationService.class);
            } else {// 没有获取到权限
                ToastUtils.showCenterToast("获取定位权限失败，请到系统设置->应用信息 开启定位权限");
            }
        }
    }

    /**
     * Builds pageCount grid pages. Page 0 gets the entries "1" to "5" and page 1 gets "6" to "8",
     * the same strings as the ModuleType codes. Any page beyond index 1 would get an empty list.
     * The dots are built afterwards from the same pageCount.
     */
    private void initViewPager() {
        List<View> data = new ArrayList<>();
        for (int i = 0; i < pageCount; i++) {
            List<String> list = new ArrayList<>();

            if (i == 0) {
                list.add("1");
                list.add("2");
                list.add("3");
                list.add("4");
                list.add("5");
            } else if (i == 1) {
                list.add("6");
                list.add("7");
                list.add("8");
            }

            GridView gridView = (GridView) LayoutInflater.from(getActivity()).inflate(R.layout.gridview, viewPager, false);
            GridViewAdapter adapter = new GridViewAdapter(getActivity(), list);
            gridView.setAdapter(adapter);
            data.add(gridView);
        }
        ViewPagerAdapter adapter = new ViewPagerAdapter(data);
        viewPager.setAdapter(adapter);
        initDot();
    }

    /**
     * Field initializers run at construction, before initViewPager, so the loops see 2. Changing
     * it changes the page count and the dot count together.
     */
    private int pageCount = 2;

    /**
     * Adds one dot per page and marks the first as selected. It then keeps the dots in step with
     * the pager through a page-change listener.
     */
    private void initDot() {
        ll_dot.removeAllViews();
        for (int i = 0; i < pageCount; i++) {
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.dot, null);
            ll_dot.addView(v);
        }

        // 设置第一个点为选中状态
        if (ll_dot.getChildCount() > 0) {
            ll_dot.getChildAt(0).findViewById(R.id.v_dot_select).setVisibility(View.VISIBLE);
            ll_dot.getChildAt(0).findViewById(R.id.v_dot_select).setBackgroundResource(R.drawable.dot_selected);
            ll_dot.getChildAt(0).findViewById(R.id.v_dot).setVisibility(View.GONE);
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < ll_dot.getChildCount(); i++) {
                    ll_dot.getChildAt(i).findViewById(R.id.v_dot_select).setBackgroundResource(R.drawable.dot_selected);
                    ll_dot.getChildAt(i).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.dot_normal);
                    if (position == i) {
                        ll_dot.getChildAt(position).findViewById(R.id.v_dot_select).setVisibility(View.VISIBLE);
                        ll_dot.getChildAt(position).findViewById(R.id.v_dot).setVisibility(View.GONE);
                    } else {
                        ll_dot.getChildAt(i).findViewById(R.id.v_dot_select).setVisibility(View.GONE);
                        ll_dot.getChildAt(i).findViewById(R.id.v_dot).setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Public entry point for loading the home page. The progress dialog shown here is dismissed by
     * showNoData on every path.
     */
    public void initHomePage(Context context, String token, String companyCode) {
        DialogUtil.showProgressDialog(context, "加载中...");
        channelAccessible(token, companyCode);
    }

    /**
     * On success, the content switch waits 600 ms on the shared handler. On error, the message is
     * toasted and the empty view is shown.
     */
    private void getToken(String token, String companyCode) {
        HRMManager.getInstance().getToken(companyCode, token, new HRMManager.OnResponseCallback() {
            @Override
            public void success(String access_token) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showNoData(false);
                    }
                }, 600);
            }

            @Override
            public void error(int code, String message) {
                ToastUtils.showCenterToast(message);
                showNoData(true);
            }
        });
    }

    /**
     * Always dismisses the progress dialog first. false shows the content and starts all data
     * requests through getData; true shows only the empty view.
     */
    private void showNoData(boolean b) {
        DialogUtil.dismissProgressDialog();
        if (b) {
            ll_no_data.setVisibility(View.VISIBLE);
            ll_content.setVisibility(View.GONE);
        } else {
            ll_no_data.setVisibility(View.GONE);
            ll_content.setVisibility(View.VISIBLE);
            getData();
        }
    }

    /**
     * Without cached access info or a company code, a token is fetched first. Otherwise the
     * channel check decides: only status "SUCCESS" shows content; anything else, including a null
     * body, shows the empty view.
     */
    private void channelAccessible(String token, String companyCode) {
        DataAccessInfoResult.DataAccessInfo accessInfo = ApplicationCache.getAccessInfo();
        if (accessInfo == null || TextUtils.isEmpty(accessInfo.companyCode)) {
            getToken(token, companyCode);
        } else {
            LoginModel.channelAccessible(accessInfo.companyCode, new RxCallBack<ChannelAccessibleBean>() {
                @Override
                public void onSucessed(ChannelAccessibleBean data) throws JSONException {
                    if (data != null) {
                        if (!TextUtils.isEmpty(data.status) && "SUCCESS".equals(data.status)) {
                            showNoData(false);
                        } else {
                            showNoData(true);
                        }
                    } else {
                        showNoData(true);
                    }
                }

                @Override
                public void onFailed(ResultExceptionUtils.ResponseThrowable e) {
                    showNoData(true);
                }
            });
        }
    }

    @Override
    public void getWorkRankAndStatusSucc(WorkRankStatus data) {
        if (data == null)
            return;
        setWorkRankAndStatus(data);
    }

    @Override
    public void getSignRemindSucc() {
        mGetAttendanceMonthRecordPresenter.getAssessmentFrequency();
    }

    // 所选日期考勤记录
    @Override
    public void getDateStatusSucc(AssessmentDateStatus.Response data) {
        // data may be null; convertPunchclock then only resets the card's icons and returns.
        convertPunchclock(data);
    }

    // 查询日班、月班记录
    @Override
    public void getDayAndMonthRankListSuccess(HomeBean data) {
        if (data.getData() != null) {
            // 日记录
            List<Day> dayList = data.getData().getDayList();
            AttendanceDayRankAdapter dayAdapter = new AttendanceDayRankAdapter(R.layout.rank_attendance_day, dayList);
            mDayRecycler.setAdapter(dayAdapter);
            if (dayList == null || dayList.isEmpty()) {
                dayAdapter.setEmptyView(R.layout.empty_view_sign_in);
            }

            // 月记录
            mMonthList = data.getData().getMonthList();
            mMonthAdapter = new AttendanceMonthRankAdapter(R.layout.rank_attendance_month, mMonthList, this);
            mMonthRecycler.setAdapter(mMonthAdapter);
            if (mMonthList == null || mMonthList.isEmpty()) {
                mMonthAdapter.setEmptyView(R.layout.empty_view_sign_in);
            }
        }
    }

    /**
     * -1 until the first like request; onClickListener sets it and likeSuccess reads it.
     */
    private int mCurrentPosition = -1;

    @Override
    public void getDayAndMonthRankListFail(String msg) {

    }

    /**
     * 点赞成功
     */
    @Override
    public void likeSuccess(LikeBean result) {
        if (mCurrentPosition == -1)
            return;

        if (mMonthList != null && mMonthAdapter != null) {
            mMonthList.get(mCurrentPosition).setLikeState(1);
            mMonthList.get(mCurrentPosition).setLikeCount(result.getData().getLikeCount());
            mMonthAdapter.notifyItemChanged(mCurrentPosition);
        }
    }

    /**
     * 点赞失败
     * @param msg
     */
    @Override
    public void likeFail(String msg) {

    }

    // 按月统计考勤情况
    @Override
    public void getAttendanceMonthRecordSucc(BaseResponseResult<AttendanceMonthRecord.Response> data) {
        if (data != null && data.data != null) {
            if (data.data.monthFormVOS != null) {
                mIncludeView.setVisibility(View.VISIBLE);
                mEmptyIncludeView.setVisibility(View.GONE);

                String abnormalTotal = data.data.monthFormVOS.abnormalTotal;
                String normalTotal = data.data.monthFormVOS.normalTotal;
                String restDays = data.data.monthFormVOS.restDays;
                List<HomeRoundDataItem> list = new ArrayList<>();
                // Each slice is added only when its count is above zero. For example, normal "20",
                // abnormal "0" and rest "8" give a two-slice ring.
                if (Float.parseFloat(normalTotal) > 0) {
                    list.add(new HomeRoundDataItem(normalTotal, "正常" + StringUtils.subZeroAndDot(normalTotal + "") + "次", Color.parseColor("#2CD9C5")));
                }
                if (Float.parseFloat(abnormalTotal) > 0) {
                    list.add(new HomeRoundDataItem(abnormalTotal, "异常" + StringUtils.subZeroAndDot(abnormalTotal + "") + "次", Color.parseColor("#FF6C40")));
                }
                if (Float.parseFloat(restDays) > 0) {
                    list.add(new HomeRoundDataItem(restDays, "休息" + StringUtils.subZeroAndDot(restDays + "") + "次", Color.parseColor("#2D99FF")));
                }
                mHomeRoundView.setItems(list);

                // The bottom ring has the eight detailed counters in a fixed order. The last two
                // are labelled with 天 rather than 次, and zero counters are left out as above.
                List<HomeRoundDataItem> itemBottom = new ArrayList<>();

                String normalTotalDetail = data.data.monthFormVOS.normalTotal;
                String absenteeismDays = data.data.monthFormVOS.absenteeismDays;
                String arriveLateTotal = data.data.monthFormVOS.arriveLateTotal;
                String leaveEarlyTotal = data.data.monthFormVOS.leaveEarlyTotal;
                String missCardTotal = data.data.monthFormVOS.missCardTotal;
                String fieldWorkerTotal = data.data.monthFormVOS.fieldWorkerTotal;
                String leaveStatistics = data.data.monthFormVOS.leaveStatistics;
                String patchCardTotal = data.data.monthFormVOS.patchCardTotal;


                if (Float.parseFloat(normalTotalDetail) > 0) {
                    itemBottom.add(new HomeRoundDataItem(normalTotalDetail, "正常" + StringUtils.subZeroAndDot(normalTotalDetail + "") + "次", Color.parseColor("#2CD9C5")));
                }
                if (Float.parseFloat(leaveStatistics) > 0) {
                    itemBottom.add(new HomeRoundDataItem(leaveStatistics, "请假" + StringUtils.subZeroAndDot(leaveStatistics + "") + "次", Color.parseColor("#4BC7E1")));
                }
                if (Float.parseFloat(missCardTotal) > 0) {
                    itemBottom.add(new HomeRoundDataItem(missCardTotal, "缺卡" + StringUtils.subZeroAndDot(missCardTotal + "") + "次", Color.parseColor("#2D99FF")));
                }
                if (Float.parseFloat(patchCardTotal) > 0) {
                    itemBottom.add(new HomeRoundDataItem(patchCardTotal, "补卡" + StringUtils.subZeroAndDot(patchCardTotal + "") + "次", Color.parseColor("#59DDD2")));
                }
                if (Float.parseFloat(leaveEarlyTotal) > 0) {
                    itemBottom.add(new HomeRoundDataItem(leaveEarlyTotal, "早退" + StringUtils.subZeroAndDot(leaveEarlyTotal + "") + "次", Color.parseColor("#F75953")));
                }
                if (Float.parseFloat(arriveLateTotal) > 0) {
                    itemBottom.add(new HomeRoundDataItem(arriveLateTotal, "迟到" + StringUtils.subZeroAndDot(arriveLateTotal + "") + "次", Color.parseColor("#FFE700")));
                }
                if (Float.parseFloat(absenteeismDays) > 0) {
                    itemBottom.add(new HomeRoundDataItem(absenteeismDays, "旷工" + StringUtils.subZeroAndDot(absenteeismDays + "") + "天", Color.parseColor("#FF6C40")));
                }
                if (Float.parseFloat(fieldWorkerTotal) > 0) {
                    itemBottom.add(new HomeRoundDataItem(fieldWorkerTotal, "外出" + StringUtils.subZeroAndDot(fieldWorkerTotal + "") + "天", Color.parseColor("#826AF9")));
                }
                mRoundViewBottom.setItems(itemBottom);

                // An empty overtime count becomes "0". When the overtime hours are empty or "0",
                // the count is forced to "0.00" whatever it was.
                if (TextUtils.isEmpty(data.data.monthFormVOS.overtimeTotal))
                    data.data.monthFormVOS.overtimeTotal = "0";
                if (TextUtils.isEmpty(data.data.monthFormVOS.overtimeStatistics)
                        || "0".equals(data.data.monthFormVOS.overtimeStatistics)) {
                    data.data.monthFormVOS.overtimeTotal = "0.00";
                }

                // The 1.6x span covers everything but the last character, so the number and space
                // are enlarged and the unit stays normal. For example, "3 次" has length 3, so the
                // span covers "3 ".
                SpannableString clockLeft = new SpannableString(StringUtils.subZeroAndDot("" + data.data.monthFormVOS.overtimeTotal) + " 次");
                RelativeSizeSpan relativeSizeSpanOne = new RelativeSizeSpan(1.6f);
                clockLeft.setSpan(relativeSizeSpanOne, 0, clockLeft.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Here the span stops two characters early so " h" keeps the normal size. For
                // example, "2.5 h" has length 5, so the span covers "2.5".
                SpannableString clockRight = new SpannableString(data.data.monthFormVOS.overtimeStatistics + " h");
                clockRight.setSpan(relativeSizeSpanOne, 0, clockRight.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                mTvClockLeft.setText(clockLeft);
                mTvClockRight.setText(clockRight);

                // These overtime views are shown only on this path; the empty-record path leaves
                // them as they were.
                mTvClockLeft.setVisibility(View.VISIBLE);
                mTvClockRight.setVisibility(View.VISIBLE);
                mTvOvertime.setVisibility(View.VISIBLE);
                mIvIconClock.setVisibility(View.VISIBLE);
                mView2.setVisibility(View.VISIBLE);
            } else {
                mIncludeView.setVisibility(View.GONE);
                mEmptyIncludeView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void getAttendanceMonthRecordFail(String msg) {

    }

    @Override
    public void onWeekChange(List<Calendar> weekCalendars) {
        if (weekCalendars.size() > 0) {
            Calendar calendar1 = weekCalendars.get(0);
            Calendar calendar2 = weekCalendars.get(weekCalendars.size() - 1);

            int year = calendar1.getYear();
            int month = calendar1.getMonth();
            int day = calendar1.getDay();
            String start = year + (month > 9 ? "-" + month : "-0" + month) + (day > 9 ? "-" + day : "-0" + day);

            year = calendar2.getYear();
            month = calendar2.getMonth();
            day = calendar2.getDay();
            String end = year + (month > 9 ? "-" + month : "-0" + month) + (day > 9 ? "-" + day : "-0" + day);

            if (selectCalendarMap.containsKey(start) && selectCalendarMap.containsKey(end)) {
                calendarView.setSchemeDate(selectCalendarMap);
            } else {
                // 获取工作日历
                getWorkRankAndStatus(start, end);
            }
        }
        // The year and month are joined in "yyyyMM" form and compared with the last seen value. The
        // calendar is scrolled only when this value changes.
        String chooseDate = "" + weekCalendars.get(0).getYear() + (weekCalendars.get(0).getMonth() > 9 ? "" : "0") + weekCalendars.get(0).getMonth();
        // Month 4 gives the suffix "04" and month 11 gives "11", so the text always has six
        // characters.
        if (mChoseDate.equals(chooseDate)) {
            return;
        }
        mChoseDate = chooseDate;
        if (calendarView != null) {
            // Scrolls to the first day of the new week so that the selected day follows the month
            // change.
            calendarView.scrollToCalendar(weekCalendars.get(0).getYear(),
                    weekCalendars.get(0).getMonth(),
                    weekCalendars.get(0).getDay());
        }
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        if (tvDateView != null) {
            tvDateView.setText(CalendarUtils.getDateToString(calendar.getTimeInMillis(), "yyyy.MM"));
        }
        getAssessmentDateStatus(CalendarUtils.getDateToString(calendar.getTimeInMillis(), "yyyy-MM-dd"));
    }

    /**
     * Marks each cell of the visible week that has a matching workDate. The mark text is the shift
     * short name cut to two characters. Without a name, type 1 gives 休, type 2 gives 节 and
     * anything else gives no text. The colour follows the assessment status. If several entries
     * share a date, the last one wins.
     */
    public void setWorkRankAndStatus(WorkRankStatus data) {
        // Returns quietly when the calendar is not built yet, for example when an answer arrives
        // after onCreateView skipped initView.
        if (calendarView == null || calendarView.getWeekViewPager() == null) {
            return;
        }

        if (data.data == null || data.data.isEmpty()) {
            return;
        }

        List<Calendar> pagerCalendars = calendarView.getWeekViewPager().getCurrentWeekCalendars();

        for (int i = 0; i < pagerCalendars.size(); i++) {
            Calendar calendar = pagerCalendars.get(i);
            if (calendar == null) {
                continue;
            }

            String todayDate = calendar.getYear() + (calendar.getMonth() > 9 ? "-" + calendar.getMonth() : "-0" + calendar.getMonth())
                    + (calendar.getDay() > 9 ? "-" + calendar.getDay() : "-0" + calendar.getDay());
            if (data.data != null && data.data.size() > 0) {
                for (int j = 0; j < data.data.size(); j++) {
                    WorkRankStatus.WorkRankStatusData workRankStatusData = data.data.get(j);
                    if (todayDate.equals(workRankStatusData.getWorkDate())) {
                        String text = workRankStatusData.getWorkRankShortName();
                        if (TextUtils.isEmpty(text)) {
                            if (workRankStatusData.getWorkRankType() == 1) {
                                text = "休";
                            } else if (workRankStatusData.getWorkRankType() == 2) {
                                text = "节";
                            } else {
                                text = "";
                            }
                        } else if (text.length() > 2) {
                            text = text.substring(0, 2);
                        }
                        calendar.setScheme(text);
                        Calendar.Scheme scheme = new Calendar.Scheme();
                        calendar.addScheme(scheme);
                        // 考勤状态（0表示异常，1表示正常,2表示待考评）

                        if (workRankStatusData.getAssessmentStatus() == 0) {
                            calendar.setSchemeColor(0xFFF85757);
                        } else if (workRankStatusData.getAssessmentStatus() == 1) {
                            calendar.setSchemeColor(0xFF2EC7B8);
                        } else if (workRankStatusData.getAssessmentStatus() == 2) {
                            calendar.setSchemeColor(0xFFFA944A);
                        }

                        // Caching the marked cell lets onWeekChange reuse it without another
                        // request when the week comes back.
                        selectCalendarMap.put(calendar.toString(), calendar);
                    }
                }
            }
        }
        // Applying the marks is deferred to the view's message queue. It runs only when at least
        // one cell has been cached.
        calendarView.post(() -> {
            if (selectCalendarMap.size() > 0) {
                calendarView.setSchemeDate(selectCalendarMap);
            }
        });
    }

    /**
     * 修改首页图标
     */
    private void convertPunchclock(AssessmentDateStatus.Response response) {
        ll_daka_bg.setBackgroundResource(R.drawable.daka_blue_btn);
        iv_carmer.setVisibility(View.VISIBLE);
        tv_clock.setVisibility(View.VISIBLE);

        try {
            // The hour is the text before the first ":". "19:05" gives 19, which is night, and
            // "06:00" gives 6, which is sun. Any parse failure falls back to sun.
            String clockTime = tv_clock.getText().toString().split(":")[0];
            Integer clock = Integer.parseInt(clockTime);
            if (clock >= 6 && clock <= 18) {
                iv_status.setImageResource(R.drawable.icon_sun);
            } else {
                iv_status.setImageResource(R.drawable.icon_night);
            }
        } catch (Exception e) {
            iv_status.setImageResource(R.drawable.icon_sun);
        }
        if (response == null || calendarView == null || calendarView.getSelectedCalendar() == null) {
            return;
        }

        tvStatus.setText(response.workRankName == null ? "" : response.workRankName);
        int workState = response.workRankType;// 工作状态

        String data = CalendarUtils.getInstance().getTimeWithTimeInMillis(calendarView.getSelectedCalendar().getTimeInMillis(), "yyyy-MM-dd");
        boolean isToday = CalendarUtils.getInstance().isToday(data, "yyyy-MM-dd");
        tvSelectDate.setText(data);
        // Today offers punching: a workday shows the time range, a rest day offers an overtime
        // punch, and a day without schedule shows its placeholder. The rest placeholder is never
        // shown for today.
        if (isToday) {
            // 首先判断工作状态工作类型（0-工作日；1-休息日；-1无排班日）
            if (workState == 0) {
                // 工作
                tvClockInStatus.setText("打卡");
                String start = "";
                String end = "";
                if (!TextUtils.isEmpty(response.workStartTime)) {
                    start = response.workStartTime;
                }
                if (!TextUtils.isEmpty(response.workEndTime)) {
                    end = response.workEndTime;
                }
                // Joins the times with "~" only when an end time exists. "09:00" and "18:00" give
                // "09:00~18:00", an empty end gives just the start, and an empty start with end
                // "18:00" gives "~18:00".
                start = start + (TextUtils.isEmpty(end) ? "" : ("~" + end));
                tvTime.setText(start);
                mGroupLayout.setVisibility(View.VISIBLE);
                include_no_work.setVisibility(View.INVISIBLE);
                ll_daka_bg.setBackgroundResource(R.drawable.daka_blue_btn);
            } else if (workState == -1) {
                // 无排班
                mGroupLayout.setVisibility(View.INVISIBLE);
                include_no_work.setVisibility(View.VISIBLE);
            } else {
                // 休息
                tvTime.setVisibility(View.INVISIBLE);
                tvStatus.setText("休息");
                tvClockInStatus.setText("加班卡");
                mGroupLayout.setVisibility(View.VISIBLE);
                include_no_work.setVisibility(View.INVISIBLE);
            }
            include_empty_rest.setVisibility(View.INVISIBLE);
        } else {
            // 非今日
            include_no_work.setVisibility(View.INVISIBLE);
            // Yesterday's workday shows its final result. Status 0 shows abnormal and any other
            // status, 2 included, shows normal. Rest and unscheduled days get their placeholders.
            boolean flow = CalendarUtils.getInstance().isYesterday(data, "yyyy-MM-dd");
            // 工作状态（0-工作日；1-休息日；-1无排班日）
            if (flow) {
                // 昨天
                tvClockInStatus.setText("");
                if (workState == 0) {
                    mGroupLayout.setVisibility(View.VISIBLE);
                    include_empty_rest.setVisibility(View.INVISIBLE);
                    // 异常状态（0表示异常，1表示正常,2表示待考评）
                    iv_carmer.setVisibility(View.INVISIBLE);
                    tv_clock.setVisibility(View.INVISIBLE);

                    if (response.assessmentStatus == 0) {
                        tvClockInStatus.setText("异常");
                        ll_daka_bg.setBackgroundResource(R.drawable.daka_round_btn);
                    } else {
                        ll_daka_bg.setBackgroundResource(R.drawable.daka_green_btn);
                        tvClockInStatus.setText("正常");
                    }

                } else if (workState == -1) {
                    mGroupLayout.setVisibility(View.INVISIBLE);
                    include_no_work.setVisibility(View.VISIBLE);
                    include_empty_rest.setVisibility(View.INVISIBLE);
                } else {
                    mGroupLayout.setVisibility(View.INVISIBLE);
                    include_empty_rest.setVisibility(View.VISIBLE);
                }
            } else {
                // Any other day, earlier or later, that is a workday shows the "not started" label
                // without the camera or clock.
                if (workState == 0) { // 非当日、非昨日，工作
                    include_empty_rest.setVisibility(View.INVISIBLE);
                    mGroupLayout.setVisibility(View.VISIBLE);
                    iv_carmer.setVisibility(View.INVISIBLE);
                    tv_clock.setVisibility(View.INVISIBLE);
                    tvClockInStatus.setText("暂未开始");
                    ll_daka_bg.setBackgroundResource(R.drawable.sy_daka_blue_btn);
                } else if (workState == -1) {
                    mGroupLayout.setVisibility(View.INVISIBLE);
                    include_no_work.setVisibility(View.VISIBLE);
                    include_empty_rest.setVisibility(View.INVISIBLE);
                } else {
                    //休息
                    mGroupLayout.setVisibility(View.INVISIBLE);
                    include_empty_rest.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 查询指定日期的考勤状态
     *
     * @param date
     */
    public void getAssessmentDateStatus(String date) {
        mGetAttendanceMonthRecordPresenter.getAssessmentDateStatus(date);
    }

    /**
     * 获取工作日历
     */
    public void getWorkRankAndStatus(String startTime, String endTime) {
        mGetAttendanceMonthRecordPresenter.getWorkRankAndStatus(startTime, endTime);
    }

    /**
     * Called by TokenPresenter after a login and reloads every section of the page.
     */
    @Override
    public void loginSuccess() {
        // 获取考勤日班月班记录
        getData();
    }

    /**
     * Sends the sign reminder, today's status, this week's shift calendar, the rank lists and this
     * month's statistics in that order. Each answer goes to its own callback, so the sections fill
     * in independently.
     */
    private void getData() {
        // 提醒考勤补卡
        mGetAttendanceMonthRecordPresenter.getSignRemind();
        // 获取当天考勤信息
        String date = CalendarUtils.getInstance().getDataWithPattern("yyyy-MM-dd");
        getAssessmentDateStatus(date);
        // 获取工作日历
        String starTime = TimeFormatUtil.getStringFromDateFroMMdd(TimeFormatUtil.getBeginDayOfWeek());
        String endTime = TimeFormatUtil.getStringFromDateFroMMdd(TimeFormatUtil.getEndDayOfWeek());
        getWorkRankAndStatus(starTime, endTime);
        // 查询日班、月班记录
        mGetAttendanceMonthRecordPresenter.getDayAndMonthRankList();
        // 按月统计考勤情况
        String series = CalendarUtils.getInstance().getDataWithPattern("yyyy-MM");
        mGetAttendanceMonthRecordPresenter.getAttendanceMonthRecord(series);
    }

    // 查询个人考勤记录
    @Override
    public void getWorkRecordDetailSucc(WorkRecordDetail data) {

    }

    @Override
    public void getWorkRecordDetailFail(String msg) {

    }

    // 团队日统计
    @Override
    public void getTeamDayStatisticRecordSucc(TeamDayKaoQing.TeamDayKaoQingData data) {

    }

    @Override
    public void getTeamDayStatisticRecordFail(String msg) {

    }

    //团队月统计
    @Override
    public void getTeamMonthStatisticRecordSucc(TeamMonthKaoQing data) {

    }

    @Override
    public void getTeamMonthStatisticRecordFail(String msg) {

    }

    /**
     * Codes carried in the "type" extra of the go-to-module broadcast and matched one by one in
     * checkStart.
     */
    public static class ModuleType {
        // 考勤、协签、社保、审批、档案、培训、招聘、薪酬
        public static final String ATTENDANCE = "1";
        public static final String SIGN = "2";
        public static final String SOCIAL_SECURITY = "3";
        public static final String APPROVAL = "4";
        public static final String ARCHIVES = "5";
        public static final String TRAINING = "6";
        public static final String RECRUIT = "7";
        public static final String SALARY = "8";
    }
}
