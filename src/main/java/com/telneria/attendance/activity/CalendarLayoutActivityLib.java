/*
 * Shows a month or week attendance calendar with the selected day's attendance records listed
 * below it, and handles signing in, punch updates and leave cancellation from that screen.
 * initData reads the launch extras, loads the chosen day's records and, after the first layout,
 * asks for the schedule status of the current month and week. Month, week and view changes ask for
 * further ranges, each at most once, tracked in two maps. Status results mark only days that
 * CalendarEvent posts have put in mCalendarMap. Location events keep the current position and the
 * in-range flag up to date for the sign request, and each successful sign or leave cancellation
 * reloads the day's records.
 */
package com.telneria.attendance.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.telneria.archives.bean.HomeBean;
import com.telneria.attendance.R;
import com.telneria.attendance.adapter.CalendarLayoutAdapter;
import com.telneria.attendance.base.LibBaseMvpActivity2;
import com.telneria.attendance.bean.AppSignData;
import com.telneria.attendance.bean.AppSignSuccess;
import com.telneria.attendance.bean.AssessmentDateStatus;
import com.telneria.attendance.bean.AssessmentRecord;
import com.telneria.attendance.bean.AttendanceMonthRecord;
import com.telneria.attendance.bean.BaseResponseResult;
import com.telneria.attendance.bean.CancelLeaveData;
import com.telneria.attendance.bean.Daka;
import com.telneria.attendance.bean.LikeBean;
import com.telneria.attendance.bean.TeamDayKaoQing;
import com.telneria.attendance.bean.TeamMonthKaoQing;
import com.telneria.attendance.bean.WorkRankStatus;
import com.telneria.attendance.bean.WorkRecordDetail;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarEvent;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.telneria.attendance.calendarview.utils.CalendarUtils;
import com.telneria.attendance.dialog.ApplyDialog;
import com.telneria.attendance.event.RefreshDaKaEvent;
import com.telneria.attendance.mvp.contract.IAppSignContract;
import com.telneria.attendance.mvp.contract.ICalendarContract;
import com.telneria.attendance.mvp.contract.ICancelLeaveContract;
import com.telneria.attendance.mvp.contract.IGetAttendanceMonthRecordContract;
import com.telneria.attendance.mvp.contract.IUpLoaderContract;
import com.telneria.attendance.mvp.presenter.AppSignPresenter;
import com.telneria.attendance.mvp.presenter.CancelLeavePresenter;
import com.telneria.attendance.mvp.presenter.GetAttendanceMonthRecordPresenter;
import com.telneria.attendance.mvp.presenter.ICalendarPresenter;
import com.telneria.attendance.service.AttendanceLocationInfo;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.telneria.commonHrm.base.IBasePresenter;
import com.telneria.commonHrm.bean.EventBusMessage;
import com.telneria.commonHrm.utils.DevicesUtils;
import com.telneria.commonHrm.utils.NetworkUtils;
import com.telneria.commonHrm.utils.StringUtils;
import com.telneria.commonHrm.utils.TimeFormatUtil;
import com.telneria.commonHrm.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for the presenters built in createPresenter and as the calendar's month, week,
 * select and view-change listener. Contract callbacks this screen does not use have empty bodies.
 */
public class CalendarLayoutActivityLib extends LibBaseMvpActivity2 implements ICalendarContract.IView, IGetAttendanceMonthRecordContract.IView, CalendarView.OnMonthChangeListener,
        CalendarView.OnWeekChangeListener, CalendarView.OnCalendarSelectListener, CalendarView.OnViewChangeListener, IAppSignContract.IView, IUpLoaderContract.IView, View.OnClickListener, ICancelLeaveContract.IView {
    private static String TAG = CalendarLayoutActivityLib.class.getSimpleName();

    /**
     * Sends both the sign request (sign) and the punch update (updateDaka).
     */
    private IAppSignContract.IPresenter mAppSignPresenter;

    private CalendarView mCalendarView;//日历控件
    private TextView tv_daka_history;//日期选择的显示
    private ImageView ivShrinkExpand;//展开日历页面上面的显示箭头等
    private TimePickerView timePicker;//日历选择的弹出页面
    private RecyclerView recyclerView;//列表
    private CalendarLayout calendarLayout;//控制列表和日历的巨型框

    private CalendarLayoutAdapter mCalendarAdapter;
    /**
     * year and month are the month shown in the title. currentTime is the selected day of the
     * month and is reused as the day when the picker scrolls to another month. All three are
     * written only through initTimedata.
     */
    private int year = 0;
    private int month = 0;
    private int currentTime = 0;
    /**
     * Sign-in radius read from the launch extras. It is compared with
     * AMapUtils.calculateLineDistance, which returns metres. When the extra is absent,
     * Bundle.getDouble gives 0.0.
     */
    private double mSignConfigRange = 0;
    /**
     * Reference point that both location callbacks measure the current fix against.
     */
    private double mSerLatitude;
    private double mSerLongitude;
    /**
     * Latest successful fix. It stays 0 until a location event succeeds and is sent as text with
     * each sign request.
     */
    private double mCurLongitude = 0;
    private double mCurLatitude = 0;
    /**
     * 1 means in sign range, 0 means out of range. It is sent as a string in AppSignData and as an
     * int to updateDaka.
     */
    private int mIsSignScope = 0;
    private String mCurAddress = "";
    private ICalendarContract.IPresenter mCalendarPresenter;
    private boolean mIsExitTravelOrOut;//是否有外出或出差
    public static final String CALENDAR_DATE = "calendar_date";
    public static final String SIGN_CONFIG_RANGE = "sign_config_range";
    public static final String SIGN_TYPE_PLAN = "sign_type_plan";
    public static final String DISCERN_TYPE = "discern_type";
    public static final String IS_SIGNCOPE = "is_signScope ";
    public static final String ADDRESS = "address";
    private String mSignTypePlan;
    private String mDiscernType;
    /**
     * Sent with the next sign request, then cleared to "" so that one request consumes it.
     */
    private String mAssessmentRecordCode;
    /**
     * One pattern for every month and week range sent to the server. A single instance is shared,
     * so use it only from the main thread.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Header row that shows the shift text. It is inflated once in initLayout, reused for every
     * day, and added to the adapter at most once.
     */
    private View mHeadView = null;
    /**
     * Start date mapped to end date for each month range already requested. A non-empty value
     * stops dataChangedRequest from asking again. Nothing here removes entries, so each month is
     * fetched once per activity instance.
     */
    private Map<String, String> mSaveRequestMonthMap = new HashMap<>();
    /**
     * Same bookkeeping for week ranges, keyed by the first day of the week.
     */
    private Map<String, String> mSaveRequestWeekMap = new HashMap<>();
    /**
     * Calendar objects reported by CalendarEvent, keyed by the string
     * StringUtils.getZoreNumberByInt builds. Only days found here can receive a schedule mark.
     */
    private HashMap<String, com.haibin.calendarview.Calendar> mCalendarMap = new HashMap<>();
    /**
     * Every day marked so far, keyed by Calendar.toString(). The whole map is handed to
     * setSchemeDate, so earlier marks survive later responses.
     */
    private Map<String, com.haibin.calendarview.Calendar> mSelectCalendarMap = new HashMap<>();
    private IGetAttendanceMonthRecordContract.IPresenter mGetAttendanceMonthRecordPresenter;
    private CancelLeavePresenter mCancelLeavePresenter;

    @Override
    protected List<IBasePresenter> createPresenter() {
        // Each presenter gets this activity as its view, so results come back through the
        // callbacks below.
        mAppSignPresenter = new AppSignPresenter(this);
        mGetAttendanceMonthRecordPresenter = new GetAttendanceMonthRecordPresenter(this);
        mCalendarPresenter = new ICalendarPresenter(this, this);
        mCancelLeavePresenter = new CancelLeavePresenter(this);
        List<IBasePresenter> list = new ArrayList<>();
        list.add(mAppSignPresenter);
        list.add(mGetAttendanceMonthRecordPresenter);
        list.add(mCalendarPresenter);
        return list;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_calendarlayout_lib;
    }

    @Override
    protected void configToolBar(LinearLayout rootView, Toolbar toolbar, TextView titleView) {
        // White status bar and white toolbar, so the bold dark title sits on a plain background.
        setStatusBar(ContextCompat.getColor(this, R.color.bg_white_normal));
        //  设置背景色，和文字颜色
        toolbar.setBackgroundColor(Color.WHITE);
        // Creates tv_daka_history. initViewState, the month picker and dataChangedRequest all
        // write the month title to it.
        initMyToolBar();
    }

    /**
     * 工具栏初始化
     */
    private void initMyToolBar() {
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_gray_downe);
        drawable.setBounds(0, 0, 40, 40);
        // Inflated with no parent. addToolBarCenterContent then places it in the centre of the
        // toolbar.
        tv_daka_history = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.common_text_lib, null);
        tv_daka_history.setTextSize(18);
        tv_daka_history.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv_daka_history.setTextColor(mActivity.getResources().getColor(R.color.color_FF353739));
        tv_daka_history.setCompoundDrawablesRelative(null, null, null, null);
        // 0 is a fully transparent colour, so the toolbar's white shows through.
        tv_daka_history.setBackgroundColor(0);
        addToolBarCenterContent(tv_daka_history);
    }

    /**
     * 初始化组件
     */
    private void findViewById() {
        // Overloads Activity.findViewById(int) with a no-argument form. initData calls it first
        // because every later step uses these fields.
        calendarLayout = (CalendarLayout) findViewById(R.id.calendarLayout);
        ivShrinkExpand = (ImageView) findViewById(R.id.iv_shrink_expand);
        recyclerView = findViewById(R.id.recyclerView);
        mCalendarView = (CalendarView) findViewById(R.id.calendarView);
    }

    private void setOnClickListener() {
        // Toggles between expanded month view and shrunk week view. The arrow points up when
        // expanded and down when shrunk, the same icons onViewChange sets.
        ivShrinkExpand.setOnClickListener(view -> {
            if (calendarLayout.isExpand()) {
                calendarLayout.shrink();
                ivShrinkExpand.setImageResource(R.mipmap.kq_icons_riqi_down);
            } else {
                calendarLayout.expand();
                ivShrinkExpand.setImageResource(R.mipmap.kq_icons_riqi_up);
            }
        });
    }

    /**
     * @param savedInstanceState
     * @param intent
     */
    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        // The base class runs first, before views are looked up and listeners attached.
        super.initData(savedInstanceState, intent);
        findViewById();
        setOnClickListener();
        /*初始化日期*/
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // The caller's chosen day as "yyyy-MM-dd". Bundle.getString returns "" here when the
            // key is missing.
            String day_attendance = bundle.getString(CALENDAR_DATE, "");
            mSignConfigRange = bundle.getDouble(SIGN_CONFIG_RANGE);
            mSignTypePlan = bundle.getString(SIGN_TYPE_PLAN);
            mDiscernType = bundle.getString(DISCERN_TYPE);
            // Bundle.getInt gives 0, out of range, when the key is absent. The same value is read
            // again in queryAssessmentRecordInfoList to restore the scope.
            mIsSignScope = bundle.getInt(IS_SIGNCOPE);
            mCurAddress = bundle.getString(ADDRESS);
            //根据日期来加载数据
            mCalendarPresenter.queryAssessmentRecordInfoList(day_attendance);
            // java.util.Calendar months start at 0, so 1 is added. A March date has MONTH 2, which
            // becomes month 3 for the calendar view.
            java.util.Calendar calendar = TimeFormatUtil.getCalendarByString(day_attendance, "yyyy-MM-dd");
            //初始化时间相关数据
            initTimedata(calendar.get(java.util.Calendar.YEAR), (calendar.get(java.util.Calendar.MONTH) + 1), calendar.get(java.util.Calendar.DAY_OF_MONTH));
            // Uses the fields initTimedata has just set, so the calendar opens on the caller's
            // day.
            mCalendarView.scrollToCalendar(year, month, currentTime);
        } else {
            // Without extras the screen opens on today and loads today's records.
            initTimedata(CalendarUtils.getYear(), CalendarUtils.getMonth(),
                    CalendarUtils.getDay());
            mCalendarPresenter.queryAssessmentRecordInfoList(CalendarUtils.getInstance().getDataWithPattern("yyyy-MM-dd"));
        }
        //初始化相关的组件
        initLayout();
        //初始化选择日历的控件
        initTimePicker();
        //初始化组件显示
        initViewState();
        //初始化监听
        initListener();
        // Marks land only on days the month pages have reported (onCalendarEvent), and the pages
        // are made at the first layout, so the month and week are asked for once it is done.
        mCalendarView.post(() -> {
        /*获取本月的排班状态*/
        java.util.Calendar currentCalendar = java.util.Calendar.getInstance();
        // getCurMonth is 1-based, so 1 is subtracted. The year stays the one Calendar.getInstance
        // returned. Setting DATE to 1 gives the first day.
        currentCalendar.set(java.util.Calendar.MONTH, (mCalendarView.getCurMonth() - 1));
        currentCalendar.set(java.util.Calendar.DATE, 1);
        String startDate = simpleDateFormat.format(currentCalendar.getTime());
        // getActualMaximum gives the last day of that month, so a 30-day month ends on its 30th.
        currentCalendar.set(java.util.Calendar.DATE, currentCalendar.getActualMaximum(java.util.Calendar.DATE));
        String endDate = simpleDateFormat.format(currentCalendar.getTime());
        mGetAttendanceMonthRecordPresenter.getWorkRankAndStatus(startDate, endDate);
        // Records the range so that a later onMonthChange for the same month does not request it
        // again.
        mSaveRequestMonthMap.put(startDate, endDate);

        /*获取本周的排班状态*/
        if (mCalendarView.getWeekViewPager() != null) {
            List<Calendar> currentWeekCalendars = mCalendarView.getWeekViewPager().getCurrentWeekCalendars();
            if (currentWeekCalendars.size() > 0) {
                // getTimeInMillis returns a long. DateFormat.format(Object) treats a Number as
                // epoch milliseconds.
                String weekStart = simpleDateFormat.format(currentWeekCalendars.get(0).getTimeInMillis());
                String weekEnd = simpleDateFormat.format(currentWeekCalendars.get(currentWeekCalendars.size() - 1).getTimeInMillis());
                mSaveRequestWeekMap.put(weekStart, weekEnd);
                mGetAttendanceMonthRecordPresenter.getWorkRankAndStatus(weekStart, weekEnd);
            }
        }
        });
    }

    /**
     * 接收事件总线通知
     *
     * @param bus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusMessage(EventBusMessage bus) {
        // Only one action is handled; other messages are ignored.
        String action = bus.getAction();
        if ("action_start_approval_success".equals(action)){
            //审批发起成功后刷新列表
            showProgressDialog();
            // Reloads the date the presenter last queried. The cast is needed because
            // mAssessmentDate is a field of the concrete presenter. The dialog shown above is
            // closed in queryAssessmentRecordInfoList.
            mCalendarPresenter.queryAssessmentRecordInfoList(((ICalendarPresenter) mCalendarPresenter).mAssessmentDate);
        }
    }

    /**
     * 初始化监听事件
     */
    private void initListener() {
        // Listeners are attached only after the initial scroll and data setup in initData.
        mCalendarView.setOnMonthChangeListener(this);
        mCalendarView.setOnWeekChangeListener(this);
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnViewChangeListener(this);
    }

    /**
     * 初始化显示
     */
    private void initViewState() {
        // Months below 10 get a leading zero, so 3 shows as 03 and 12 stays 12.
        tv_daka_history.setText(year + "年" + (month > 9 ? month : ("0" + month)) + "月");
    }

    /**
     * 初始化layout
     */
    private void initLayout() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mCalendarAdapter = new CalendarLayoutAdapter();
        mCalendarAdapter.setEmptyView(R.layout.empty_view_no_news);
        recyclerView.setAdapter(mCalendarAdapter);
        // Inflated against recyclerView without attaching it, so its XML layout params apply. It
        // becomes the adapter's empty view until a load replaces it.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view_calendar_lib, recyclerView, false);
        mCalendarAdapter.setEmptyView(emptyView);
        // Kept aside. queryAssessmentRecordInfoList adds it as a header only when the day has
        // records.
        mHeadView = LayoutInflater.from(this).inflate(R.layout.layout_calendar_head_lib, recyclerView, false);
    }

    /**
     * 初始化时间控件
     */
    private void initTimePicker() {
        // Calendar months are 0-based, so 0 here is January.
        java.util.Calendar startDate = java.util.Calendar.getInstance();
        startDate.set(2018, 0, 1);
        java.util.Calendar endDate = java.util.Calendar.getInstance();
        endDate.set(2025, 12, 31);
        // On confirm, getTimeForDate(date, 0) is used as the year and getTimeForDate(date, 1) as
        // the month.
        timePicker = new TimePickerBuilder(this, (date, v) -> {
            int curMonth = TimeFormatUtil.getTimeForDate(date, 1);
            tv_daka_history.setText(TimeFormatUtil.getTimeForDate(date, 0) + "年" + (curMonth > 9 ? curMonth : ("0" + curMonth)) + "月");
            // Keeps the current day of the month while jumping to the picked month.
            mCalendarView.scrollToCalendar(TimeFormatUtil.getTimeForDate(date, 0), TimeFormatUtil.getTimeForDate(date, 1), currentTime);
            // Rewrites the title again, updates year and month, and requests the month's status if
            // it is new.
            dataChangedRequest(TimeFormatUtil.getTimeForDate(date, 0), TimeFormatUtil.getTimeForDate(date, 1));
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setBgColor(getResources().getColor(R.color.bg_white))
                .setCancelColor(getResources().getColor(R.color.pickerview_cancel_text_color))//取消按钮文字颜色
                .setSubmitText("确定")//确认按钮文字
                .setSubmitColor(getResources().getColor(R.color.pickerview_submit_text_color))//确定按钮文字颜色
                .setContentTextSize(21)//滚轮文字大小
                .setTextColorCenter(getResources().getColor(R.color.one_title_textColor))//设置选中项文字颜色
                .setLineSpacingMultiplier((float) 1.8)
                .setDividerColor(getResources().getColor(R.color.pickerview_divider_color))
                .build();
    }

    /**
     * 初始化时间数据
     *
     * @param year
     * @param month
     * @param currentTime
     */
    private void initTimedata(int year, int month, int currentTime) {
        // The only place these three fields are written.
        this.year = year;
        this.month = month;
        this.currentTime = currentTime;
    }

    @Override
    public void queryAssessmentRecordInfoList(AssessmentRecord.AssessmentRecordData data) {
        // Closes any progress dialog before the null check, so a failed or empty load still clears
        // it.
        dissProgressDialog();
        if (data == null) {
            return;
        }
        List<AssessmentRecord.AssessmentRecordData.ApprovalRecordDtosBean> approvalRecordDtos = data.getApprovalRecordDtos();
        if (mIsExitTravelOrOut) {
            // Back to the scope passed in by the punch screen.
            mIsExitTravelOrOut = false;
            // Intent.getIntExtra falls back to 0 when the extra is missing.
            mIsSignScope = getIntent().getIntExtra(IS_SIGNCOPE, 0);
        }
        if (approvalRecordDtos != null && approvalRecordDtos.size() > 0) {
            for (AssessmentRecord.AssessmentRecordData.ApprovalRecordDtosBean approvalRecordDto : approvalRecordDtos) {
                // Any outing or business-trip approval forces in-range status. The flag is cleared
                // on each load, so it holds only while such a day is loaded.
                if ("外出".equals(approvalRecordDto.businessTypeName) || "出差".equals(approvalRecordDto.businessTypeName)) {
                    //如果有外出出差记录
                    mIsExitTravelOrOut = true;
                    // While the flag is set, both location callbacks skip their range check, so
                    // this value holds.
                    mIsSignScope = 1;
                    // The first outing or trip approval is enough; the rest of the list is not
                    // checked.
                    break;
                }
            }
        }
        // The header's shift label. It is filled below only when the day has records.
        TextView tvBanci = mHeadView.findViewById(R.id.tv_banci);
        // Clears the previous empty layout before a new one is set.
        mCalendarAdapter.getEmptyLayout().removeAllViews();

        List<AssessmentRecord.AssessmentRecordData.SignRecordInfosBean> signRecordInfos = data.getSignRecordInfos();
        // Counts as empty only when both sign records and approvals are null or empty. A day with
        // approvals but no sign records goes to the list branch.
        if ((signRecordInfos == null || data.getSignRecordInfos().isEmpty())&&
                (approvalRecordDtos == null || approvalRecordDtos.isEmpty())) {
            //空数据
            mCalendarAdapter.setNewInstance(null);
            // workRankType -1 gets the unscheduled layout, 1 and 2 get the rest-day or holiday
            // layout, and any other value gets the no-data layout.
            if (data.workRankType == -1) {
                /*未排班数据*/
                View emptyLayout = LayoutInflater.from(this).inflate(R.layout.empty_view_calendar_lib, recyclerView, false);
                // This layout hides the shift views by default, so they are turned on for
                // unscheduled days.
                emptyLayout.findViewById(R.id.tv_banci).setVisibility(View.VISIBLE);
                ((TextView) emptyLayout.findViewById(R.id.tv_banci_text)).setVisibility(View.VISIBLE);
                mCalendarAdapter.setEmptyView(emptyLayout);
            } else if (data.workRankType == 1 || data.workRankType == 2) {
                /*休息日和节假日*/
                View emptyLayout = LayoutInflater.from(this).inflate(R.layout.empty_view_no_news, recyclerView, false);
                TextView tvBanci_2 = emptyLayout.findViewById(R.id.tv_banci);
                if (data.workRankType == 1) {
                    //休息日
                    tvBanci_2.setText("休息日");
                } else if (data.workRankType == 2) {
                    tvBanci_2.setText("节假日");
                }
                mCalendarAdapter.setEmptyView(emptyLayout);
            } else {
                /*无考勤数据，非白名单员工可发起申请*/
                View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view_no_attendance_data_lib, recyclerView, false);
                View viewById = emptyView.findViewById(R.id.tv_empty_view_no_attendance_data_submit);
                // The apply button shows only when a date has been queried and getIsWhite() is 0.
                // Otherwise it is gone.
                if (!TextUtils.isEmpty(((ICalendarPresenter) mCalendarPresenter).mAssessmentDate) && data.getIsWhite() == 0) {
                    viewById.setVisibility(View.VISIBLE);
                    viewById.setOnClickListener(view -> {
                        ApplyDialog applyDialog = new ApplyDialog.Builder(this, null).create();
                        applyDialog.show();
                    });
                } else {
                    viewById.setVisibility(View.GONE);
                }
                mCalendarAdapter.setEmptyView(emptyView);
            }
            // Returning here keeps the header off, so an empty day shows only the empty view.
            return;
        }
        // Hands the whole record to the adapter, which builds the rows.
        mCalendarAdapter.addViewData(data);
        List<String> workStageTimeInfos = data.getWorkStageTimeInfos();
        String workRankShortName = data.getWorkRankShortName();
        String text = "";
        // Short name first, then each time stage, each followed by a space. For a rank "A" with
        // stages "09:00-12:00" and "13:00-18:00", the text is "A 09:00-12:00 13:00-18:00 ". A null
        // name leaves a leading space.
        if (workStageTimeInfos != null && workStageTimeInfos.size() > 0) {
            StringBuilder builder = new StringBuilder();
            builder.append(workRankShortName == null ? " " : workRankShortName + " ");
            for (String workStageTimeInfo : workStageTimeInfos) {
                builder.append(workStageTimeInfo).append(" ");
            }
            text = builder.toString();
        } else if (!TextUtils.isEmpty(workRankShortName)) {
            text = workRankShortName + "   随时";
        } else if (data.workRankType == 1) {
            text = "休息日";
        } else if (data.workRankType == 2) {
            text = "节假日";
        }
        tvBanci.setText(text);
        // The header is added once and then only its text changes, so repeated loads do not stack
        // headers.
        if (mCalendarAdapter.getHeaderLayoutCount() == 0) {
            mCalendarAdapter.addHeaderView(mHeadView);
        }
    }

    @Override
    public void onMonthChange(int year, int month) {
        //请求月数据
        dataChangedRequest(year, month);
    }

    @Override
    public void onWeekChange(List<Calendar> weekCalendars) {
        requestWeekData(weekCalendars);
    }

    /**
     * 签到，外出签到结果处理
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppSignSuccess(AppSignSuccess event) {
        // A sign result posted on the event bus goes through the same handler as the presenter's
        // callback.
        appSignSuccess(event.data);
    }


    /**
     * 根据周日历选择的日期请求排班
     *
     * @param weekCalendars
     */
    private void requestWeekData(List<Calendar> weekCalendars) {
        // An empty week gives no range and no request.
        if (weekCalendars == null || weekCalendars.size() <= 0) {
            return;
        }
        Calendar calendar = weekCalendars.get(0);
        // Uses the same formatter as onCalendarEvent, so week keys match the keys in mCalendarMap.
        String start = StringUtils.getZoreNumberByInt(calendar.getYear(), calendar.getMonth(), calendar.getDay());
        Calendar lastCalendar = weekCalendars.get(weekCalendars.size() - 1);
        String end = StringUtils.getZoreNumberByInt(lastCalendar.getYear(), lastCalendar.getMonth(), lastCalendar.getDay());
        /*判断是否请求重复数据*/
        if (mSaveRequestWeekMap.containsKey(start)) {
            if (!TextUtils.isEmpty(mSaveRequestWeekMap.get(start))) {
                return;
            }
        }
        // Recorded before the response arrives, so a week is not asked for again even if the
        // request fails.
        mSaveRequestWeekMap.put(start, end);
        mGetAttendanceMonthRecordPresenter.getWorkRankAndStatus(start, end);
    }

    /**
     * 月份变化发起请求 , 请求某些数据
     *
     * @param year
     * @param month
     */
    public void dataChangedRequest(int year, int month) {
        // Month 3 becomes "03月"; month 11 stays "11月".
        String curMonth = month < 10 ? "0" + month + "月" : month + "月";
        tv_daka_history.setText(year + "年" + curMonth);
        // Keeps the selected day, so a later scroll by the picker lands on the same day number.
        initTimedata(year, month, currentTime);

        //请求当前月第一天日期
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.set(java.util.Calendar.YEAR, year);
        // Months are 0-based in java.util.Calendar. Setting DATE to 1 fixes the start at the first
        // of the month.
        calendar.set(java.util.Calendar.MONTH, month - 1);
        calendar.set(java.util.Calendar.DATE, 1);
        String startDate = simpleDateFormat.format(calendar.getTime());
        // For a February, getActualMaximum returns 28 or 29, depending on the year.
        calendar.set(java.util.Calendar.DATE, calendar.getActualMaximum(java.util.Calendar.DATE));
        String endDate = simpleDateFormat.format(calendar.getTime());
        /*判断是否请求重复数据*/
        if (mSaveRequestMonthMap.containsKey(startDate)) {
            if (!TextUtils.isEmpty(mSaveRequestMonthMap.get(startDate))) {
                return;
            }
        }
        mSaveRequestMonthMap.put(startDate, endDate);
        mGetAttendanceMonthRecordPresenter.getWorkRankAndStatus(startDate, endDate);
    }

    /**
     * 更新打卡数据请求
     *
     * @param photoUrl
     */
    public void updateDaka(String photoUrl) {
        // Without a photo URL nothing is sent.
        if (TextUtils.isEmpty(photoUrl)) {
            return;
        }
        // Sends the outing flag with the scope. While an outing or trip approval is loaded, the
        // scope is already forced to 1.
        mAppSignPresenter.updateDaka(mActivity, mIsExitTravelOrOut, photoUrl, mSignTypePlan, mDiscernType, mCurAddress, mIsSignScope, mCurLongitude, mCurLatitude);
    }

    /**
     * 签到请求
     *
     * @param photoUrl
     */
    public void sign(String photoUrl) {
        // Builds the sign payload from the latest fix and scope. Numbers become text through
        // string concatenation, so before any fix the coordinates are sent as "0.0". A null
        // address is sent as the text "null".
        AppSignData appSignData = new AppSignData();
        appSignData.setIsSignScope(String.valueOf(mIsSignScope));
        appSignData.setSignLongitude(mCurLongitude + "");
        appSignData.setSignLatitude(mCurLatitude + "");
        appSignData.setSignAddress(mCurAddress + "");
        appSignData.setDeviceType(Build.MODEL);
        appSignData.setPhotoUrl(photoUrl);
        appSignData.setDeviceCode(DevicesUtils.getDeviceCode(CalendarLayoutActivityLib.this));
        appSignData.setSignIp(NetworkUtils.getWifiMessage(CalendarLayoutActivityLib.this, 1));
        appSignData.setAssessmentRecordCode(mAssessmentRecordCode);
        mAppSignPresenter.appSign(appSignData);
        // Cleared after the request, so the same record code is not sent twice.
        mAssessmentRecordCode = "";
    }

    /**
     * 点击日历对应的日期
     *
     * @param calendar
     * @param isClick
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Stores the tapped day so the picker and later scrolls keep it, then loads that day's
        // records.
        initTimedata(calendar.getYear(), calendar.getMonth(), calendar.getDay());
        int year = calendar.getYear();
        int month = calendar.getMonth();
        int day = calendar.getDay();
        //更新界面
        showProgressDialog();
        mCalendarPresenter.queryAssessmentRecordInfoList(StringUtils.getZoreNumberByInt(year, month, day));
    }

    /**
     * Days outside the calendar's range trigger nothing.
     */
    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void getDateStatusSucc(AssessmentDateStatus.Response statusResponse) {

    }

    @Override
    public void getSignRemindSucc() {

    }

    @Override
    public void getWorkRankAndStatusSucc(WorkRankStatus status) {
        // A null response, null data or an empty list changes no marks.
        if (status != null && status.data != null && status.data.size() > 0) {
            for (int i = 0; i < status.data.size(); i++) {
                WorkRankStatus.WorkRankStatusData data = status.data.get(i);
                if (!TextUtils.isEmpty(data.getWorkDate())) {
                    String workDate = data.getWorkDate();
                    com.haibin.calendarview.Calendar calendar = mCalendarMap.get(workDate);
                    // Days that no CalendarEvent has reported are skipped, because there is no
                    // Calendar object to mark.
                    if (calendar == null || !mCalendarMap.containsKey(workDate)) {
                        continue;
                    }
                    // Rank names longer than two characters are cut, so "Morning" becomes "Mo". A
                    // missing name becomes 休 for type 1, 节 for type 2, and empty otherwise.
                    String tvBanci = data.getWorkRankShortName();
                    if (TextUtils.isEmpty(tvBanci)) {
                        if (data.getWorkRankType() == 1) {
                            tvBanci = "休";
                        } else if (data.getWorkRankType() == 2) {
                            tvBanci = "节";
                        } else {
                            tvBanci = "";
                        }
                    } else {
                        if (tvBanci.length() > 2) {
                            tvBanci = tvBanci.substring(0, 2);
                        }
                    }
                    // The short label goes on the day as scheme text, and an empty Scheme entry is
                    // added to the day's scheme list.
                    calendar.setScheme(tvBanci);
                    calendar.addScheme(new com.haibin.calendarview.Calendar.Scheme());
                    //按考勤状态设置标记颜色
                    if (data.getAssessmentStatus() == 0) {
                        calendar.setSchemeColor(0xFFF85757);
                    } else if (data.getAssessmentStatus() == 1) {
                        calendar.setSchemeColor(0xFF2EC7B8);
                    } else if (data.getAssessmentStatus() == 2) {
                        calendar.setSchemeColor(0xFFFA944A);
                    }
                    // Keyed by toString, so a later response for the same day replaces its entry
                    // instead of adding one.
                    mSelectCalendarMap.put(calendar.toString(), calendar);
                }
            }
            // Sends all marks collected so far, not just this response's, so days from earlier
            // months and weeks stay marked.
            mCalendarView.setSchemeDate(mSelectCalendarMap);
        }
    }

    /**
     * 考勤地址变动监听事件（高德地图）
     */
    @Subscribe
    public void LocationChanged(AMapLocation l) {
        // With no threadMode this subscriber runs on the posting thread, so these fields may be
        // written off the main thread.
        if (l == null) {
            return;
        }
        // Failed fixes leave the last position, address and scope unchanged.
        if (l.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            mCurLongitude = l.getLongitude();
            mCurLatitude = l.getLatitude();
            mCurAddress = l.getAddress();
            // Skipped while an outing or trip is loaded, and once scope is 1 these callbacks never
            // lower it. With a radius of 300 and a distance of 120, scope becomes 1.
            if (!mIsExitTravelOrOut) {
                if (mIsSignScope == 0) {
                    LatLng latLng_Cur = new LatLng(mCurLatitude, mCurLongitude);
                    LatLng latLng_Ser = new LatLng(mSerLatitude, mSerLongitude);
                    float lineDistance = AMapUtils.calculateLineDistance(latLng_Cur, latLng_Ser);
                    if (lineDistance <= mSignConfigRange) {
                        mIsSignScope = 1;//在签到范围内
                    } else {
                        mIsSignScope = 0;
                    }
                }
            }
        }
    }

    /**
     * 接收百度地图定位信息
     *
     * @param locationInfo
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveBaiduLocation(AttendanceLocationInfo locationInfo) {
        // Same update and range rule as LocationChanged, but delivered on the main thread. An
        // error code of 0 means success.
        if (locationInfo == null) {
            return;
        }
        if (locationInfo.getErrorCode() == 0) {//则定位成功
            //获取定位类型、定位结果
            mCurLongitude = locationInfo.getLongitude();
            mCurLatitude = locationInfo.getLatitude();
            mCurAddress = locationInfo.getAddress();
            // As above, scope moves only from 0 to 1 here, and only when no outing or trip is
            // loaded.
            if (!mIsExitTravelOrOut) {
                if (mIsSignScope == 0) {
                    LatLng latLng_Cur = new LatLng(mCurLatitude, mCurLongitude);
                    LatLng latLng_Ser = new LatLng(mSerLatitude, mSerLongitude);
                    float lineDistance = AMapUtils.calculateLineDistance(latLng_Cur, latLng_Ser);
                    if (lineDistance <= mSignConfigRange) {
                        mIsSignScope = 1;//在签到范围内
                    } else {
                        mIsSignScope = 0;
                    }
                }
            }
        }
    }

    @Subscribe
    public void onCalendarEvent(CalendarEvent event) {
        // Each reported day is stored under the formatted key. A later report of the same day
        // replaces the stored object.
        for (Calendar calendar : event.calendarList) {
            int year = calendar.getYear();
            int month = calendar.getMonth();
            int day = calendar.getDay();
            String key = StringUtils.getZoreNumberByInt(year, month, day);
            mCalendarMap.put(key, calendar);
        }
    }

    @Override
    public void getDayAndMonthRankListSuccess(HomeBean obj) {

    }

    @Override
    public void getDayAndMonthRankListFail(String msg) {

    }

    @Override
    public void onViewChange(boolean isMonthView) {
        // Month view shows the up arrow. Week view shows the down arrow and asks for the visible
        // week, which requestWeekData skips if it was already fetched.
        if (isMonthView) {
            ivShrinkExpand.setImageResource(R.mipmap.kq_icons_riqi_up);
        } else {
            ivShrinkExpand.setImageResource(R.mipmap.kq_icons_riqi_down);
            List<Calendar> currentWeekCalendars = mCalendarView.getWeekViewPager().getCurrentWeekCalendars();
            if (currentWeekCalendars.size() > 0) {
                requestWeekData(currentWeekCalendars);
            }
        }
    }

    @Override
    public void appSignSuccess(Daka.DakaData data) {
        // A null result only closes the dialog. Otherwise the dialog reopens while the queried day
        // reloads to show the new sign record.
        dissProgressDialog();
        if (data != null) {
            showProgressDialog();
            mCalendarPresenter.queryAssessmentRecordInfoList(((ICalendarPresenter) mCalendarPresenter).mAssessmentDate);
        }
    }

    @Override
    public void appSignFail() {
        dissProgressDialog();
    }

    @Override
    public void uploaderFileSucc(String path) {
        dissProgressDialog();
        // The uploaded file path becomes the photo URL of the sign request.
        sign(path);
    }

    @Override
    public void uploaderFileFail(String reuslt) {

    }

    @Override
    public void getAttendanceMonthRecordSucc(BaseResponseResult<AttendanceMonthRecord.Response> result) {

    }

    @Override
    public void getAttendanceMonthRecordFail(String msg) {

    }

    @Override
    public void getTeamDayStatisticRecordSucc(TeamDayKaoQing.TeamDayKaoQingData teamDayKaoQingData) {

    }

    @Override
    public void getTeamDayStatisticRecordFail(String msg) {

    }

    @Override
    public void getTeamMonthStatisticRecordSucc(TeamMonthKaoQing teamMonthKaoQing) {

    }

    @Override
    public void getTeamMonthStatisticRecordFail(String msg) {

    }

    @Override
    public void getWorkRecordDetailSucc(WorkRecordDetail detail) {

    }

    @Override
    public void getWorkRecordDetailFail(String msg) {

    }

    @Override
    public void likeSuccess(LikeBean likeBean) {

    }

    @Override
    public void likeFail(String msg) {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 取消请假
     *
     * @param assessmentRecordDtoCode
     */
    public void cancelLeave(String assessmentRecordDtoCode) {
        // The dialog is closed in cancelLeaveSuccess or cancelLeaveFail.
        showProgressDialog();
        mCancelLeavePresenter.cancelLeave(assessmentRecordDtoCode);
    }

    @Override
    public void cancelLeaveSuccess(CancelLeaveData cancelLeaveData) {
        dissProgressDialog();
        // On success the day's records reload, and a RefreshDaKaEvent is posted so any subscribers
        // can refresh too.
        if (cancelLeaveData != null) {
            showProgressDialog();
            mCalendarPresenter.queryAssessmentRecordInfoList(((ICalendarPresenter) mCalendarPresenter).mAssessmentDate);
            EventBus.getDefault().post(new RefreshDaKaEvent());
        }
    }

    @Override
    public void cancelLeaveFail(String msg) {
        dissProgressDialog();
        // The failure message from the presenter is shown as a centred toast.
        ToastUtils.showCenterToast(msg);
    }
}
