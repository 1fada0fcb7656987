/*
 * Drives the attendance punch screen. initData loads today's rule, today's status and the month
 * summary through the record presenter. getWorkRecordDetailSucc decides from the sign plan whether
 * the punch button is enabled by a WIFI match, by distance to a configured point, or outright.
 * Location fixes arrive as EventBus events and are compared only after that decision turns
 * mCompareLocation on. A tap picks an assessment record code from the presenter and hands the
 * shared fields (scope, plan, discern method, coordinates, address, code) to the sign presenter,
 * whose callbacks show the result and reload the data. Two self-reposting handlers refresh the
 * server time every ten minutes and redraw the list every minute until onDestroy clears them.
 */
package com.telneria.attendance.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.telneria.archives.bean.HomeBean;
import com.telneria.attendance.ActivityLauncher;
import com.telneria.attendance.R;
import com.telneria.attendance.adapter.CalendarFreeWorkingAdapter;
import com.telneria.attendance.adapter.CheckWorkAdapter;
import com.telneria.attendance.base.LibBaseMvpActivity2;
import com.telneria.attendance.bean.AppSignData;
import com.telneria.attendance.bean.AppSignSuccess;
import com.telneria.attendance.bean.AssessmentDateStatus;
import com.telneria.attendance.bean.AttendanceMonthRecord;
import com.telneria.attendance.bean.BaseResponseResult;
import com.telneria.attendance.bean.Daka;
import com.telneria.attendance.bean.LikeBean;
import com.telneria.attendance.bean.TeamDayKaoQing;
import com.telneria.attendance.bean.TeamMonthKaoQing;
import com.telneria.attendance.bean.WorkRankStatus;
import com.telneria.attendance.bean.WorkRecordDetail;
import com.telneria.attendance.calendarview.utils.CalendarUtils;
import com.telneria.module_training.comm.basemodule.utils.view.ConfirmDialog;
import com.telneria.attendance.dialog.DakaSuccessFailDialog;
import com.telneria.attendance.event.CameraEvent;
import com.telneria.attendance.event.RefreshDaKaEvent;
import com.telneria.attendance.mvp.contract.IAppSignContract;
import com.telneria.attendance.mvp.contract.IGetAttendanceMonthRecordContract;
import com.telneria.attendance.mvp.contract.IUpLoaderContract;
import com.telneria.attendance.mvp.presenter.AppSignPresenter;
import com.telneria.attendance.mvp.presenter.GetAttendanceMonthRecordPresenter;
import com.telneria.attendance.service.AttendanceLocationInfo;
import com.telneria.attendance.service.LocationService;
import com.telneria.attendance.statusbar.StatusBarAdapter;
import com.telneria.attendance.statusbar.StatusBarUtils;
import com.telneria.attendance.system.GetServerTimeModel;
import com.telneria.commonHrm.base.IBasePresenter;
import com.telneria.commonHrm.bean.EventBusMessage;
import com.telneria.commonHrm.utils.DevicesUtils;
import com.telneria.commonHrm.utils.NetworkUtils;
import com.telneria.commonHrm.utils.StringUtils;
import com.telneria.commonHrm.utils.ToastUtils;
import com.telneria.util.MockLocationCheckUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for three presenter contracts at once; callbacks this screen does not use are
 * left with empty bodies near the end of the class.
 */
public class CheckWorkAttendanceActivityLib extends LibBaseMvpActivity2 implements IGetAttendanceMonthRecordContract.IView, IUpLoaderContract.IView, IAppSignContract.IView {
    public static final String TAG = "CheckWorkAttendanceActivityLib";

    /**
     * Plan values compared against mSignTypePlan in getSignType to choose WIFI matching, location
     * comparison or a fixed in-range state; plans that match none of them leave the button state
     * unchanged.
     */
    public static final String LOCATION_OR_WIFI_OR_ASSESSMENTMACHINE = "LOCATION_OR_WIFI_OR_ASSESSMENTMACHINE";
    /**
     * When the configured plan equals this value, the punch view is hidden in
     * getWorkRecordDetailSucc.
     */
    public static final String ASSESSMENTMACHINE = "ASSESSMENTMACHINE";

    public static final String LOCATION_OR_WIFI = "LOCATION_OR_WIFI";
    public static final String LOCATION_OR_ASSESSMENTMACHINE = "LOCATION_OR_ASSESSMENTMACHINE";
    public static final String WIFI = "WIFI";
    /**
     * Also written into mSignTypePlan by dealLocationCallback once a configured point matches, so
     * the plan sent on upload becomes plain location.
     */
    public static final String LOCATION = "LOCATION";
    /**
     * Both NOTFIXEDLOCATION values skip any comparison and mark the user as in range straight
     * away.
     */
    public static final String NOTFIXEDLOCATION = "NOTFIXEDLOCATION";
    public static final String NOTFIXEDLOCATIONORASSESSMENTMACHINE = "NOTFIXEDLOCATIONORASSESSMENTMACHINE";
    /**
     * Matched in onRequestPermissionsResult to pick out this screen's own location request.
     */
    private static final int REQUEST_PERMISSION_CODE = 100;


    /**
     * Written by every location event, even when no comparison runs, and sent with the punch; it
     * stays 0.00 until the first fix arrives.
     */
    private double mCurLongitude = 0.00;//上传考勤时的经度
    private double mCurLatitude = 0.00;//上传考勤时的纬度
    /**
     * 1 means in range, 0 means out. WIFI matching, location matching, travel or outing approvals,
     * no-schedule days and not-fixed plans set it; daKa sends it, and appSignSuccess reads it to
     * override the returned status.
     */
    private int mIsSignScope = 0; //是否在范围内
    private String mCurAddress = "";//当前地址

    /**
     * Filled only when dealLocationCallback finds a configured point in range; passed to the map
     * screen.
     */
    private double mSerLongitude = 0.00;//考勤设置的经度
    private double mSerLatitude = 0.00;//考勤设置的纬度
    /**
     * Range of the point that matched, in the same units as the distance from
     * AMapUtils.calculateLineDistance; sent to the calendar and map screens.
     */
    private double mSignConfigRange = 0.00;//打卡范围

    /**
     * Both start from the server config, are forced to fixed values on no-schedule days, and the
     * plan becomes LOCATION after a location match.
     */
    private String mDiscernMethod = "";//打卡方式
    private String mSignTypePlan = "";//方案类型

    /**
     * Code of the record the next punch belongs to. Click handling and daKa(int) fill it; success
     * clears it to null, failure sets it to "", and a cancelled camera or dialog sets it to null.
     * An empty value makes the next daKa(-1) look it up again.
     */
    private String mAssessmentRecordCode;

    private GetAttendanceMonthRecordPresenter mGetAttendanceMonthRecordPresenter;
    private AppSignPresenter mAppSignPresenter;

    private TextView tvWorkNum;//出勤天数(实际)
    private TextView tvError;//异常天数
    private TextView tvVacationNum;//休假天数
    private TextView tvWorkTotalNum;//应出勤天数
    private TextView tvRefreshLocation;//刷新位置
    private TextView tvStateToday;//今日考勤状态
    private TextView tvWorkState;//工作状态(正常、假期、排班名称)
    private TextView tvWorkTime;//工作时间
    private TextView tvDakaInfo;//打卡信息
    private TextView tvDakaHint;//打卡提示
    private View workLine;
    private RecyclerView mRecyclerView;
    private ImageView ivDakaBg;//打卡状态图标
    private LinearLayout llDakaRoundBg;//打卡
    private LinearLayout ll_top;
    private ConstraintLayout cl_kaoqin_data_view;
    private LinearLayout ll_free_working;//无排班视图
    private TextView tv_free_working_title;//无排班 上班 下班
    private TextView tv_attendance;//无排班打卡记录
    private RecyclerView mRecyclerViewFreeWorking;
    private ConstraintLayout clDakaView;
    private ImageView iv_top_bg;
    private LinearLayout ll_kaoqin;

    /**
     * Set true by an outing or travel approval, a no-schedule day, or a record code with an outing
     * or travel process; it is sent with the punch and exempts the out-of-range status override in
     * appSignSuccess.
     */
    private boolean mIsExitTravelOrOut; //是否有  出差或者外出审批
    private boolean mIsSignRecord;
    /**
     * Gates both location event handlers; only getSignType turns it on, and the no-schedule and
     * not-fixed branches turn it off.
     */
    private boolean mCompareLocation;//是否需要进行位置对比
    /**
     * Stays -2 until the first detail response. It becomes -1 when that response has no work
     * record, and the punch click handler routes on it.
     */
    private int workRankType = -2;//-1 无排班 1 休息  2 节日
    private CalendarFreeWorkingAdapter calendarFreeWorkingAdapter;

    /**
     * The base class receives both presenters in one list, and the fields keep direct references
     * for the calls made in this class.
     */
    @Override
    protected List<IBasePresenter> createPresenter() {
        mGetAttendanceMonthRecordPresenter = new GetAttendanceMonthRecordPresenter(this,
                this);

        mAppSignPresenter = new AppSignPresenter(this);

        List<IBasePresenter> list = new ArrayList<>();
        list.add(mGetAttendanceMonthRecordPresenter);
        list.add(mAppSignPresenter);
        return list;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kaoqin_lib;
    }

    /**
     * The base toolbar is hidden; the layout supplies its own return and settings views, wired in
     * setOnClickListener.
     */
    @Override
    protected void configToolBar(LinearLayout toolbarLayout, Toolbar toolbar, TextView tv_title) {
        hideToolBarLayout(true);
    }

    /**
     * Created empty in initLayout. getWorkRecordDetailSucc fills it through addViewData or gives
     * it an empty view, and RefreshHandler redraws it every minute.
     */
    private CheckWorkAdapter mWorkAdapter;
    /**
     * True on rest and holiday days, where the in-range background is blue instead of green.
     */
    private boolean mIsResetDay;//是否是节日休息或则休息

    /**
     * Runs on every start. Both fine and coarse permissions are needed: if either is missing both
     * are requested and the result goes to onRequestPermissionsResult; otherwise the location
     * service starts here and stops only in onDestroy.
     */
    @Override
    protected void onStart() {
        super.onStart();
        //检查定位权限 启动定位
        int checkPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        int checkPermission2 = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);

        if (checkPermission != PackageManager.PERMISSION_GRANTED || checkPermission2 != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_PERMISSION_CODE);
        } else {
            ActivityLauncher.startService(this, LocationService.class);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_CODE) {
            // Starts the service only when exactly two results come back and both are granted; any
            // denial leaves the button in its "locating" state with only a toast.
            if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showCenterToast("获取定位权限成功");
                //启动定位
                ActivityLauncher.startService(this, LocationService.class);
            } else {
                ToastUtils.showCenterToast("获取定位权限失败，请到系统设置->应用信息 开启定位权限");
            }
        }
    }

    /**
     * Builds the centred title and a right-hand settings link, then starts the same ten-minute
     * server time cycle that initData starts.
     */
    private void initMyToolBar() {
        TextView titleTv = (TextView) LayoutInflater.from(this).inflate(R.layout.common_text_lib, null);
        titleTv.setText("考勤");
        titleTv.setTextSize(18);

        Typeface typeFace = Typeface.defaultFromStyle(Typeface.BOLD);
        titleTv.setTypeface(typeFace);
        titleTv.setTextColor(getResources().getColor(R.color.color_FF353739));
        addToolBarCenterContent(titleTv);

        TextView seetingTv = (TextView) LayoutInflater.from(this).inflate(R.layout.common_text_lib, null);
        seetingTv.setText("设置");
        seetingTv.setTextSize(14);
        seetingTv.setTypeface(typeFace);
        seetingTv.setTextColor(getResources().getColor(R.color.pickerview_submit_text_color));
        seetingTv.setOnClickListener(v -> ActivityLauncher.viewCheckWorkAttendanceSettingActivity(CheckWorkAttendanceActivityLib.this));
        addToolBarRightContent(seetingTv);

        //获取服务器的时间
        mTimeModel.getServerTime(null);
        //发送一个消息,几分钟后再次获取服务器时间
        mTimeHandler.sendEmptyMessageDelayed(0, 1000 * 60 * 10);
    }


    /**
     * Must run before setOnClickListener, setCardViewState and initLayout, because each of them
     * dereferences these fields.
     */
    private void findViewById() {
        fake_status_bar = findViewById(R.id.fake_status_bar);
        iv_top_bg = findViewById(R.id.iv_top_bg);
        tvWorkNum = findViewById(R.id.tv_work_num);
        tvWorkTotalNum = findViewById(R.id.tv_work_total_num);
        tvError = findViewById(R.id.tv_error);
        tvVacationNum = findViewById(R.id.tv_vacation_num);
        tvStateToday = findViewById(R.id.tv_work_state_today);
        tvWorkState = findViewById(R.id.tv_work_state);
        tvWorkTime = findViewById(R.id.tv_work_time);
        mRecyclerView = findViewById(R.id.recyclerview);
        llDakaRoundBg = findViewById(R.id.ll_daka_round_bg);
        ivDakaBg = findViewById(R.id.iv_daka_bg);
        tvDakaInfo = findViewById(R.id.tv_daka_info);
        tvRefreshLocation = findViewById(R.id.tv_daka_refresh_location);
        tvDakaHint = findViewById(R.id.tv_daka_hint);
        clDakaView = findViewById(R.id.cl_check_work_attenance_daka_view);
        workLine = findViewById(R.id.view_work_line);
        ll_top = findViewById(R.id.ll_top);
        cl_kaoqin_data_view = findViewById(R.id.cl_kaoqin_data_view);
        ll_free_working = findViewById(R.id.ll_free_working);
        tv_free_working_title = findViewById(R.id.tv_free_working_title);
        tv_attendance = findViewById(R.id.tv_attendance);
        mRecyclerViewFreeWorking = findViewById(R.id.recyclerView_free_working);
        ll_kaoqin = findViewById(R.id.ll_kaoqin);
    }

    private void setOnClickListener() {
        findViewById(R.id.li_return).setOnClickListener(v -> finish());
        findViewById(R.id.iv_setting_black).setOnClickListener(v -> ActivityLauncher.viewCheckWorkAttendanceSettingActivity(CheckWorkAttendanceActivityLib.this));
        // The calendar screen gets the current range, plan, discern method, scope and address,
        // plus today's date in yyyy-MM-dd. The scope key includes a trailing space, so the reader
        // must use that exact string.
        findViewById(R.id.ll_kaoqin).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putDouble("sign_config_range", mSignConfigRange);
            bundle.putString("sign_type_plan", mSignTypePlan);
            bundle.putString("discern_type", mDiscernMethod);
            bundle.putInt("is_signScope ", mIsSignScope);
            bundle.putString("address", mCurAddress);
            bundle.putString("calendar_date", CalendarUtils.getInstance().getDataWithPattern("yyyy-MM-dd"));
            ActivityLauncher.viewCalendarLayoutActivity(CheckWorkAttendanceActivityLib.this, bundle);
        });
        tvRefreshLocation.setOnClickListener(v -> {
            // The map screen opens only when MockLocationCheckUtil.check returns true; the punch
            // button uses the same gate.
            if (MockLocationCheckUtil.check(mActivity)) {
                turnMapActivity();
            }
        });
        findViewById(R.id.ll_see).setOnClickListener(v -> ActivityLauncher.viewMyWorkAttendanceHistoryActivity(CheckWorkAttendanceActivityLib.this));
        findViewById(R.id.ll_yc).setOnClickListener(v -> {
        });

        // Sends the same bundle as the ll_kaoqin click, for the no-schedule view's record link.
        tv_attendance.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putDouble("sign_config_range", mSignConfigRange);
            bundle.putString("sign_type_plan", mSignTypePlan);
            bundle.putString("discern_type", mDiscernMethod);
            bundle.putInt("is_signScope ", mIsSignScope);
            bundle.putString("address", mCurAddress);
            bundle.putString("calendar_date", CalendarUtils.getInstance().getDataWithPattern("yyyy-MM-dd"));
            ActivityLauncher.viewCalendarLayoutActivity(CheckWorkAttendanceActivityLib.this, bundle);
        });
    }

    private GetServerTimeModel mTimeModel = new GetServerTimeModel();
    /**
     * Both handlers are created with the activity and post to the thread that built them;
     * onDestroy removes their messages and sets the fields to null.
     */
    private TimeHandler mTimeHandler = new TimeHandler();

    /**
     * Each message fetches the server time and posts the next one 600 000 ms (ten minutes) later,
     * so one initial message keeps the cycle going until onDestroy.
     */
    class TimeHandler extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            mTimeModel.getServerTime(null);
            //发送一个消息,几分钟后再次获取服务器时间
            mTimeHandler.sendEmptyMessageDelayed(0, 1000 * 60 * 10);
        }
    }

    /**
     * Its height is set by StatusBarAdapter in initData.
     */
    private View fake_status_bar;

    /**
     * Order matters here: views are found before listeners and setCardViewState touch them, and
     * the adapter exists before requestData's callbacks fill it.
     */
    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        super.initData(savedInstanceState, intent);
        //获取服务器的时间
        mTimeModel.getServerTime(null);
        //发送一个消息,几分钟后再次获取服务器时间
        mTimeHandler.sendEmptyMessageDelayed(0, 1000 * 60 * 10);
        findViewById();
        setOnClickListener();

        // Starts disabled with the "locating" text and a red refresh link; getSignType or a
        // location match enables it later.
        setCardViewState(false, "正在定位...", R.mipmap.no_near, R.drawable.daka_round_btn, true, R.color.c_F85757);

        StatusBarUtils.setStatusBar(this, false, true);
        StatusBarAdapter.updateStatusHeight(this, fake_status_bar, null);
        initLayout();
        requestData();
    }

    /**
     * Routes an AppSignSuccess posted elsewhere through the same handling as the presenter
     * callback; with the default thread mode it runs on the posting thread.
     */
    @Subscribe
    public void onAppSignSuccess(AppSignSuccess appSignSuccess) {
        this.appSignSuccess(appSignSuccess.data);
    }

    /**
     * Source of wifiConfigs and locationConfigs. It is null until a detail response carries a
     * config, and compareWifi and dealLocationCallback check it for null first.
     */
    private WorkRecordDetail.WorkRecordDetailData.AssessmentSignTypeConfigDto mSignTypeConfigDto;//打卡相关配置

    /**
     * The adapter starts with no data; setEmptyView and addViewData supply content once the detail
     * response arrives.
     */
    private void initLayout() {
        llDakaRoundBgListener();
        mWorkAdapter = new CheckWorkAdapter(null);
        //垂直列表
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        //设置adapter
        mRecyclerView.setAdapter(mWorkAdapter);
    }

    //请求考勤数据
    public void requestData() {
        showProgressDialog();
        String date = CalendarUtils.getInstance().getDataWithPattern("yyyy-MM-dd");
        //获取考勤规则
        mGetAttendanceMonthRecordPresenter.getWorkRecordDetail(date);

        //获取今日考勤状态
        mGetAttendanceMonthRecordPresenter.getAssessmentDateStatus(date);
        //获取月考勤记录
        mGetAttendanceMonthRecordPresenter.getAttendanceMonthRecord(CalendarUtils.getInstance().getDataWithPattern("yyyy-MM"));
    }

    /**
     * Removing pending messages before nulling the fields ends both self-reposting cycles; a
     * message that still ran would dereference a null field.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityLauncher.stopService(this, LocationService.class);

        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        mTimeHandler.removeCallbacksAndMessages(null);
        mTimeHandler = null;
    }

    /**
     * Returns silently when any level of the response is null. Only the actual day count falls
     * back to "0", and the expected total is shown with a leading slash, so a total of 22 displays
     * as "/22".
     */
    @Override
    public void getAttendanceMonthRecordSucc(BaseResponseResult<AttendanceMonthRecord.Response> responseResult) {
        if (null == responseResult || null == responseResult.data || null == responseResult.data.monthFormVOS) {
            return;
        }

        String attendanceDaysReal = responseResult.data.monthFormVOS.attendanceDaysReal;//出勤天数(实际)
        tvWorkNum.setText(attendanceDaysReal == null ? "0" : attendanceDaysReal);
        tvError.setText(responseResult.data.monthFormVOS.abnormalTotal);//异常天数
        tvVacationNum.setText(responseResult.data.monthFormVOS.restDays);//休假天数
        tvWorkTotalNum.setText("/" + responseResult.data.monthFormVOS.attendanceDays);//应出勤天数
    }

    @Override
    public void getAttendanceMonthRecordFail(String failMessage) {
        dissProgressDialog();
    }

    /**
     * true shows the normal summary, calendar and record sections and hides the no-schedule view;
     * false does the reverse.
     */
    private void freeView(boolean b) {
        ll_top.setVisibility(b ? View.VISIBLE : View.GONE);
        ll_kaoqin.setVisibility(b ? View.VISIBLE : View.GONE);
        cl_kaoqin_data_view.setVisibility(b ? View.VISIBLE : View.GONE);
        ll_free_working.setVisibility(b ? View.GONE : View.VISIBLE);
    }


    /**
     * The adapter is created and attached only once. A null record keeps whatever list was shown
     * before, an empty earliest time clears the list so the empty layout shows, and a record with
     * both times is added twice so the adapter gets two rows from the same object.
     */
    private void initFreeWorkingAdapter(WorkRecordDetail.WorkRecordDetailData.SignRecord signRecord) {
        if (calendarFreeWorkingAdapter == null)
            calendarFreeWorkingAdapter = new CalendarFreeWorkingAdapter();
        if (mRecyclerViewFreeWorking.getAdapter() == null) {
            mRecyclerViewFreeWorking.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerViewFreeWorking.setAdapter(calendarFreeWorkingAdapter);
            calendarFreeWorkingAdapter.setEmptyView(R.layout.adapter_empty_free_working_no_scheduling);
        }

        if (signRecord != null) {
            if (TextUtils.isEmpty(signRecord.earliestSignTime)) {
                calendarFreeWorkingAdapter.setNewInstance(null);
            } else {
                List<WorkRecordDetail.WorkRecordDetailData.SignRecord> records = new ArrayList<>(2);
                records.add(signRecord);
                if (!TextUtils.isEmpty(signRecord.latestSignTime))
                    records.add(signRecord);
                calendarFreeWorkingAdapter.setNewInstance(records);
            }
        }
    }


    /**
     * Shift details for scheduled days only; it is reset on each response and read by the click
     * handler to detect hourly work.
     */
    private WorkRecordDetail.WorkRecordDetailData.AssessmentWorkRankDto workRankDto;

    @Override
    public void getWorkRecordDetailSucc(WorkRecordDetail response) {
        dissProgressDialog();

        // Shows the generic empty layout (kind 2) and leaves the punch view and button state as
        // they were.
        if (response == null || response.data == null) {
            setEmptyView(2);
            return;
        }
        // Cleared first so that a previous response's shift cannot survive into a day without one.
        workRankDto = null;

        freeView(true);
        clDakaView.setVisibility(View.VISIBLE);
        WorkRecordDetail.WorkRecordDetailData.AssessmentWorkRecordDto workRecordDto = response.data.getAssessmentWorkRecordDto();
        //当前状态
        workRankType = -1;
        boolean  isWhite=false;
        if (workRecordDto != null) {
            workRankType = workRecordDto.getWorkRankType();
        }



        List<WorkRecordDetail.ApprovalInfo> infos = response.data.approvalInfoDTOs;
        if (null != infos) {
            // The first outing or travel approval lifts the range limit and ends the loop; without
            // such an approval the existing flags are left unchanged.
            for (WorkRecordDetail.ApprovalInfo info : infos) {
                if (info != null) {
                    if ("外出".equals(info.businessTypeName) || "出差".equals(info.businessTypeName)) {
                        mIsExitTravelOrOut = true;
                        mIsSignScope = 1; //该用户不限制打卡范围
                        break;
                    }
                }
            }
        }

        WorkRecordDetail.WorkRecordDetailData.AssessmentSignTypeConfigDto assessmentSignTypeConfigDto = response.data.getAssessmentSignTypeConfigDto();
        //保存方案类型
        mSignTypeConfigDto = assessmentSignTypeConfigDto;
        // Without a config the plan and discern method keep their previous values and getSignType
        // is not called, so the button stays in whatever state it already had.
        if (assessmentSignTypeConfigDto != null) {
            mSignTypePlan = StringUtils.getNotNull(assessmentSignTypeConfigDto.signTypePlan);
            if (ASSESSMENTMACHINE.equals(mSignTypePlan)) {
                clDakaView.setVisibility(View.GONE);
            }
            mDiscernMethod = mSignTypeConfigDto.discernMethod;
            getSignType();
        }

        // The no-schedule branch runs after getSignType and overrides its result: photo punch,
        // range unlimited, no location comparison, green enabled button. It returns before the
        // list logic and before the minute refresh is scheduled.
        if (workRankType == -1) {
            freeView(false);
            mSignTypePlan = LOCATION_OR_ASSESSMENTMACHINE;
            mDiscernMethod = "PHOTOGRAPH"; //拍照
            mIsExitTravelOrOut = true;
            mIsSignScope = 1;
            tv_free_working_title.setText("无排班");
            mCompareLocation = false;
            //无排班直接可点址
            setCardViewState(true, "已在打卡范围内", R.mipmap.kq_icons_location, R.drawable.daka_green_btn, false, 0);
            initFreeWorkingAdapter(response.data.signRecord);
            iv_top_bg.setVisibility(View.GONE);
            return;

        } else {
            // Chooses the empty layout passed to setEmptyView; -1 has no case of its own there and
            // falls through to the rest layout.
            int kind = 0;//用来区分空视图 0休息节日 1无须打卡群组 2其他
            iv_top_bg.setVisibility(View.VISIBLE);
            //其它状态
            if (workRankType == 1 || workRankType == -1 || workRankType == 2) {
                tvWorkTime.setText("");

                // Rest and holiday days label the button as an overtime punch and switch in-range
                // backgrounds to blue through mIsResetDay.
                if (workRankType == 1 || workRankType == 2) {
                    tvWorkState.setText(workRankType == 1 ? "休息" : "节日");
                    tvDakaHint.setText("加班卡");
                    mIsResetDay = true;
                    kind = 0;
                } else {
                    tvWorkState.setText("");//无班次
                    workLine.setVisibility(View.GONE);
                    tvDakaHint.setText("暂无排班");
                    mIsResetDay = false;
                    kind = 2;
                }

            } else {
                workRankDto = response.data.getAssessmentWorkRankDto();
                mIsResetDay = false;
                tvDakaHint.setText("打卡");

                // Members of the group with isWhite == 1 get an enabled green button without any
                // WIFI or location check, and the group's own empty layout.
                if(response.data.isWhite==1) isWhite=true;

                //工作状态，排班名称
                if (isWhite) {
                    //无须打卡群组
                    tvWorkState.setText("无须打卡群组");
                    tvWorkTime.setText("");
                    setCardViewState(true, "已在打卡范围内", R.mipmap.kq_icons_location, R.drawable.daka_green_btn, false, 0);
                    kind = 1;
                } else if (workRankDto == null) {
                    //没有排班信息,使用默认空视图
                    kind = -1;
                } else {
                String workRankName = workRankDto.getWorkRankName();
                if (!TextUtils.isEmpty(workRankName)) {
                    // Names longer than eight characters are cut: a ten-character name shows its
                    // first eight characters followed by "...".
                    if (workRankName.length() > 8) {
                        workRankName = workRankName.substring(0, 8) + "...";
                    }
                    tvWorkState.setText(workRankName);
                }
                //工作时间
                if ("1".equals(workRankDto.getIsHoursWork())) {
                    tvWorkTime.setText("小时工作制");
                } else if ("1".equals(workRankDto.getIsElasticWork())) {
                    tvWorkTime.setText("弹性工作制:" + workRankDto.getElasticHours() + "小时");

                } else {
                    // Compares the end time's day of month with today's. For a shift from 22:00 to
                    // 06:00 on the next day, the days differ and the text reads "工作时间:
                    // 22:00-次日06:00".
                    String str = CalendarUtils.getDateToString(response.data.workingEndTime, "dd");
                    int date = Integer.parseInt(str);
                    if (CalendarUtils.getDay() != date) {

                        tvWorkTime.setText("工作时间: " + CalendarUtils.getDateToString(response.data.workingStartTime,
                                "HH:mm") + "-次日" + CalendarUtils.getDateToString(response.data.workingEndTime, "HH:mm"));
                    } else {
                        tvWorkTime.setText("工作时间: " + CalendarUtils.getDateToString(response.data.workingStartTime,
                                "HH:mm") + "-" + CalendarUtils.getDateToString(response.data.workingEndTime, "HH:mm"));
                    }
                }
                kind = 2;
                }
            }

            List<WorkRecordDetail.ApprovalInfo> list = response.data.approvalInfoDTOs;
            // Any approval record makes the adapter render the whole response, whether or not
            // punch records exist.
            if (list != null && !list.isEmpty()) {
                //有审批记录
                if (response.data != null) {
                    mWorkAdapter.addViewData(response.data);
                }
            } else {
                List<WorkRecordDetail.WorkRecordDetailData.AssessmentRecordDtos> recordDto = response.data.getAssessmentRecordDtos();
                if (recordDto == null || recordDto.isEmpty()) {
                    setEmptyView(kind);
                } else {
                    // On rest and holiday days the list is shown only when the first record has a
                    // sign time above 0; otherwise the rest layout appears.
                    if (workRankType == 1 || workRankType == 2) {
                        long clockInTime = recordDto.get(0).signTime;
                        if (clockInTime > 0) {
                            if (response.data != null) {
                                mWorkAdapter.addViewData(response.data);
                            }
                        } else {
                            setEmptyView(kind);
                        }
                    } else if (workRankType == -1) {
                        setEmptyView(kind);
                        //无班次 无视图不可点击
                        clDakaView.setVisibility(View.GONE);
                        tvWorkState.setVisibility(View.GONE);
                        tvWorkTime.setVisibility(View.GONE);
                        workLine.setVisibility(View.GONE);
                    } else {
                        if (response.data != null) {
                            mWorkAdapter.addViewData(response.data);
                        }
                    }
                }
            }
        }

        //每分钟刷新一次列表
        mHandler.sendEmptyMessageDelayed(0, 1000 * 60);
    }

    /**
     * Hides the punch view, shows the generic empty layout and drops any shift from an earlier
     * response.
     */
    @Override
    public void getWorkRecordDetailFail(String failMessage) {
        clDakaView.setVisibility(View.GONE);
        dissProgressDialog();
        setEmptyView(2);
        workRankDto = null;
    }

    /**
     * Clears the list before swapping the empty view. Kind 1 gives the group layout, kind 2 the
     * calendar layout, and any other value, including 0 and -1, the rest layout.
     */
    private void setEmptyView(int kind) {
        mWorkAdapter.setNewInstance(null);
        mWorkAdapter.notifyDataSetChanged();
        int id = R.layout.kaoqin_daka_item_empty_rest_lib;
        switch (kind) {
            case 1:
                id = R.layout.view_white_list_lib;
                break;
            case 2:
                id = R.layout.empty_view_calendar_lib;
                break;
        }
        mWorkAdapter.setEmptyView(View.inflate(this, id, null));
    }

    private void getSignType() {
        // Location plans only switch comparison on; the button changes when the next location
        // event is checked in dealLocationCallback.
        if (LOCATION.equals(mSignTypePlan) || LOCATION_OR_ASSESSMENTMACHINE.equals(mSignTypePlan)) {
            mCompareLocation = true;
        } else if (WIFI.equals(mSignTypePlan)) {
            compareWifi();
        } else if (LOCATION_OR_WIFI.equals(mSignTypePlan) || LOCATION_OR_WIFI_OR_ASSESSMENTMACHINE.equals(mSignTypePlan)) {
            //方案类型为 打卡位置:Location 或者 WIFI:WIFI
            compareWifi();
            //进行位置对比
            if (mIsSignScope == 0) {
                mCompareLocation = true;
            }
        } else if (NOTFIXEDLOCATION.equals(mSignTypePlan) || NOTFIXEDLOCATIONORASSESSMENTMACHINE.equals(mSignTypePlan)) {
            mCompareLocation = false; //不比较 默认在范围内
            mIsSignScope = 1;
            setCardViewState(true, "已在打卡范围内", R.mipmap.kq_icons_location, R.drawable.daka_green_btn, false, 0);
        }
    }

    //WIFI比较
    private void compareWifi() {
        if (mSignTypeConfigDto != null) {
            //进行WIFI比较
            boolean hasWifi = mAppSignPresenter.compareWifi(this, mSignTypeConfigDto.wifiConfigs);
            if (hasWifi) {
                int bgRes = R.drawable.daka_green_btn;
                if (mIsResetDay) {
                    bgRes = R.drawable.daka_blue_btn;
                }
                mIsSignScope = 1;
                setCardViewState(true, "已在规定WIFI段内", R.mipmap.kq_icons_location, bgRes, false, R.color.hrm_colorAccent);
            } else {
                mIsSignScope = 0;
                setCardViewState(true, "不在规定WIFI段内", R.mipmap.no_near, R.drawable.daka_round_btn, false, R.color.c_F85757);
            }
        } else if (WIFI.equals(mSignTypePlan)) {
            mIsSignScope = 0;
            setCardViewState(true, "不在规定WIFI段内", R.mipmap.no_near, R.drawable.daka_round_btn, false, R.color.c_F85757);
        }
    }

    @Override
    public void getDateStatusSucc(AssessmentDateStatus.Response response) {
        // Only status 1 counts as normal; every other value shows the red abnormal label.
        if (response.assessmentStatus == 1) {
            tvStateToday.setText("正常");
            tvStateToday.setTextColor(Color.parseColor("#34363B"));
        } else {
            tvStateToday.setText("异常");
            tvStateToday.setTextColor(ContextCompat.getColor(this, R.color.c_F85757));
        }
        // Reposts the response so that other EventBus subscribers receive today's status too.
        EventBus.getDefault().post(response);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            mCurAddress = aMapLocation.getAddress();
            mCurLongitude = aMapLocation.getLongitude();
            mCurLatitude = aMapLocation.getLatitude();
            if (mCompareLocation && !TextUtils.isEmpty(mCurAddress)) {
                AttendanceLocationInfo info = new AttendanceLocationInfo(aMapLocation.getErrorCode(),aMapLocation.getLongitude(),aMapLocation.getLatitude(),aMapLocation.getAddress());
                dealLocationCallback(info);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveBaiduLocation(AttendanceLocationInfo bdLocation) {
        if (bdLocation != null) {
            mCurAddress = bdLocation.getAddress();
            mCurLongitude = bdLocation.getLongitude();
            mCurLatitude = bdLocation.getLatitude();
            if (mCompareLocation && !TextUtils.isEmpty(mCurAddress)) {
                dealLocationCallback(bdLocation);
            }
        }
    }

    @Subscribe
    public void onEventBusMessage(EventBusMessage message) {
        if ("action_start_approval_success".equals(message.getAction())) {
            requestData();
        } else if ("action_get_assessment_record_code".equals(message.getAction())) {
            mAssessmentRecordCode = StringUtils.getNotNull(mGetAttendanceMonthRecordPresenter.getAssessmentRecordCode());
            EventBusMessage message1 = new EventBusMessage();
            message1.setAction("action_get_assessment_record_code_success");
            message1.putObject("code", mAssessmentRecordCode);
            EventBus.getDefault().post(message1);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshDaKaEvent dakaEvent) {
        requestData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CameraEvent cameraEvent) {
        if (cameraEvent.isCancel()) {
            mAssessmentRecordCode = null;
        }
    }


    /**
     * Every tap first passes the mock-location check. Then no-schedule days punch with whatever
     * code is stored; rest, holiday and hourly days fill an empty code from
     * getAssessmentRecordCodeByOneAndTwo; shifts that allow a choice get the morning/afternoon
     * dialog; everything else goes to daKa(-1).
     */
    private void llDakaRoundBgListener() {
        llDakaRoundBg.setOnClickListener(v -> {
            if (MockLocationCheckUtil.check(mActivity)) {
                if (workRankType == -1) {
                    daKa();
                } else if (workRankType == 1 || workRankType == 2 || (workRankDto != null && "1".equals(workRankDto.isHoursWork))) {
                    //休息 节日 小时工作制
                    if (TextUtils.isEmpty(mAssessmentRecordCode)) {
                        mAssessmentRecordCode = mGetAttendanceMonthRecordPresenter.getAssessmentRecordCodeByOneAndTwo();
                    }
                    daKa();
                } else if (mGetAttendanceMonthRecordPresenter.morningAndAfternoonAllowDaKa()) {
                    showMorningOrAfternoonDialog();
                } else {
                    daKa(-1);
                }
            }
        });
    }

    /**
     * With kind -1 and a stored code, the lookup is skipped. With kind -1 and no code, the
     * presenter picks one and asks for confirmation if the morning punch already exists. Kind 0 or
     * 1 asks the presenter for that shift's code. An empty result then asks whether to punch
     * outside any period.
     */
    private void daKa(int kind) {//0 上班卡 1 下班卡 -1 其他
        if (kind != -1 || TextUtils.isEmpty(mAssessmentRecordCode)) {
            if (kind == -1) { //所有的打卡都调用的这个方法 所以需要用-1 来区分是否是点击上班或下班
                mAssessmentRecordCode = mGetAttendanceMonthRecordPresenter.getAssessmentRecordCode();
                if (mGetAttendanceMonthRecordPresenter.isMorningAndHasDaka(mAssessmentRecordCode)) {
                    new ConfirmDialog(this, false)
                            .setTitleVisible(false)
                            .setContent("是否更新上班卡？")
                            .setNegativeText("取消").setNegativeTextColor(R.color.text_normal_gray)
                            .setPositiveText("确定").setPositiveTextColor(R.color.text_normal_gray)
                            .setNegativeListener((view, dialog) -> {
                                mAssessmentRecordCode = null;
                                dialog.dismiss();
                            }).setPositiveListener((view, dialog) -> {
                        daKa();
                        dialog.dismiss();
                    }).show();
                    return;
                }
            } else {
                mAssessmentRecordCode = mGetAttendanceMonthRecordPresenter.getAssessmentRecordCode(kind);
            }
        }
        // Confirming this dialog calls daKa() with an empty code; appSignSuccess then shows its
        // "outside the period" toast and only reloads.
        if (TextUtils.isEmpty(mAssessmentRecordCode)) {
            //不在打卡时段内（当前时间无法提取到打卡时段)，是否打卡？是 ——打卡
            new ConfirmDialog(this, false)
                    .setTitleVisible(false)
                    .setContent("未在打卡班段内，是否打卡")
                    .setNegativeText("取消").setNegativeTextColor(R.color.text_normal_gray)
                    .setPositiveText("确定").setPositiveTextColor(R.color.text_normal_gray)
                    .setNegativeListener((view, dialog) -> {
                        mAssessmentRecordCode = null;
                        dialog.dismiss();
                    }).setPositiveListener((view, dialog) -> {
                daKa();
                dialog.dismiss();
            }).show();
        } else {
            String processIdAssessmentOutOrTravel = mGetAttendanceMonthRecordPresenter.getProcessIdAssessmentOutOrTravel(mAssessmentRecordCode);
            // A record tied to an outing or travel process lifts the range limit for this punch.
            if (!TextUtils.isEmpty(processIdAssessmentOutOrTravel)) {
                mIsExitTravelOrOut = true;
                mIsSignScope = 1;
            }
            daKa();
        }
    }

    /**
     * Sends the current shared state as it stands; the results come back through the view
     * callbacks below.
     */
    private void daKa() {
        mAppSignPresenter.updateDaka(this, mIsExitTravelOrOut, mAssessmentRecordCode, mSignTypePlan
                , mDiscernMethod, mCurAddress, mIsSignScope, mCurLongitude, mCurLatitude);
    }

    /**
     * Built once and reused. The negative button sends kind 0 (start of work), the positive button
     * kind 1 (end of work).
     */
    private ConfirmDialog mMorningOrAfternoonDialog = null;

    private void showMorningOrAfternoonDialog() {
        if (null == mMorningOrAfternoonDialog) {
            mMorningOrAfternoonDialog = new ConfirmDialog(this, false)
                    .setTitleVisible(false).setContent("请选择打上班卡还是下班卡")
                    .setNegativeText("上班卡").setNegativeTextColor(R.color.text_normal_gray)
                    .setPositiveText("下班卡").setPositiveTextColor(R.color.text_normal_gray)
                    .setNegativeListener((view, dialog) -> {
                        daKa(0);
                        dialog.dismiss();
                    })
                    .setPositiveListener((view, dialog) -> {
                        daKa(1);
                        dialog.dismiss();
                    });
        }
        mMorningOrAfternoonDialog.show();
    }

    //进行位置对比,判断是否在打卡位置
    private void dealLocationCallback(AttendanceLocationInfo info) {

        if (info.getErrorCode() == 0) {
            mCurLongitude = info.getLongitude();
            mCurLatitude = info.getLatitude();
            // With no config or no location list, control falls through to the "locating" reset
            // below instead of returning.
            if (mSignTypeConfigDto == null || mSignTypeConfigDto.locationConfigs == null) {
                //没有位置信息,则无法进行对比
            } else {
                mCurLongitude = info.getLongitude();
                mCurLatitude = info.getLatitude();

                LatLng currentPoint = new LatLng(mCurLatitude, mCurLongitude);
                //进行位置对比
                for (WorkRecordDetail.WorkRecordDetailData.AssessmentSignTypeConfigDto.LocationConfigs locationConfigs : mSignTypeConfigDto.locationConfigs) {
                    if (null != locationConfigs && locationConfigs.latitude > 0 && locationConfigs.longitude > 0) {
                        LatLng configuredPoint = new LatLng(locationConfigs.latitude, locationConfigs.longitude);
                        double distance = AMapUtils.calculateLineDistance(currentPoint, configuredPoint);
                        if (distance <= locationConfigs.signConfigRange) { //在范围内
                            mSignConfigRange = locationConfigs.signConfigRange;
                            mSerLongitude = locationConfigs.longitude;
                            mSerLatitude = locationConfigs.latitude;
                            mIsSignScope = 1;
                            mSignTypePlan = LOCATION;//上传后台的时候
                            int bgRes = R.drawable.daka_green_btn;
                            if (mIsResetDay) {
                                bgRes = R.drawable.daka_blue_btn;
                            }
                            setCardViewState(true, "已在打卡范围内", R.mipmap.kq_icons_location, bgRes, false, R.color.hrm_colorAccent);
                            return;
                        } else {
                            //不在范围内
                            mIsSignScope = 0;
                            // Out of range the button stays clickable and the refresh link is
                            // shown, so the user can open the map.
                            setCardViewState(true, "不在打卡范围内,", R.mipmap.no_near, R.drawable.daka_round_btn, true, R.color.c_F85757);
                        }
                    }
                }
                return;
            }
        }
        // A failed fix, or a missing config, disables the button again only if nothing has already
        // set the scope to 1.
        if (mIsSignScope == 0) {
            setCardViewState(false, "正在定位...", R.mipmap.no_near, R.drawable.daka_round_btn, false, R.color.c_F85757);
        }
    }

    /**
     * Sends the last matched point, all configured points and the range to the map screen. An
     * empty code is filled from the presenter and stays stored, so a later daKa(-1) reuses it
     * without a new lookup.
     */
    private void turnMapActivity() {
        Bundle bundle = new Bundle();
        bundle.putDouble("serLongitude", mSerLongitude);
        bundle.putDouble("serLatitude", mSerLatitude);
        if (this.mSignTypeConfigDto != null && this.mSignTypeConfigDto.locationConfigs != null) {
            bundle.putSerializable("locationConfigs", mSignTypeConfigDto.locationConfigs);
        }
        if (TextUtils.isEmpty(mAssessmentRecordCode)) {
            mAssessmentRecordCode = mGetAttendanceMonthRecordPresenter.getAssessmentRecordCode();
        }
        bundle.putString("attendanceRecordCode", mAssessmentRecordCode);
        bundle.putDouble("signConfigRange", mSignConfigRange);
        bundle.putBoolean("isSignRecord", mIsSignRecord);
        bundle.putInt("isSignScope", mIsSignScope);
        ActivityLauncher.viewCheckWorkAttendanceMapActivity(this, bundle);
    }

    /**
     * Clickable, focusable and enabled always change together. A color of 0 leaves the refresh
     * link's earlier text color in place.
     */
    public void setCardViewState(boolean isClick, String info, int bgId, int roundBgId, boolean isShowRefresh, int color) {
        llDakaRoundBg.setClickable(isClick);
        llDakaRoundBg.setFocusable(isClick);
        llDakaRoundBg.setEnabled(isClick);
        ivDakaBg.setBackgroundResource(bgId);
        llDakaRoundBg.setBackgroundResource(roundBgId);
        tvDakaInfo.setText(info);
        if (color > 0) {
            tvRefreshLocation.setTextColor(ContextCompat.getColor(this, color));
        }
        tvRefreshLocation.setVisibility(isShowRefresh ? View.VISIBLE : View.GONE);
    }

    private Handler mHandler = new RefreshHandler();

    /**
     * Only redraws the existing data and posts itself again 60 000 ms later; no request is sent.
     */
    class RefreshHandler extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            mWorkAdapter.notifyDataSetChanged();
            mHandler.sendEmptyMessageDelayed(0, 1000 * 60);
        }
    }

    @Override
    public void uploaderFileSucc(String data) {
        sign(data);
    }

    /**
     * Numeric fields are sent as strings, for example scope 1 becomes "1". The record code is
     * kept until the sign result arrives.
     */
    public void sign(String photoUrl) {
        AppSignData appSignData = new AppSignData();
        appSignData.setIsSignScope(mIsSignScope + "");
        appSignData.setSignLongitude(mCurLongitude + "");
        appSignData.setSignLatitude(mCurLatitude + "");
        appSignData.setSignAddress(mCurAddress + "");
        appSignData.setDeviceType(Build.MODEL);
        appSignData.setPhotoUrl(photoUrl);
        appSignData.setDeviceCode(DevicesUtils.getDeviceCode(this));
        appSignData.setSignIp(NetworkUtils.getWifiMessage(this, 1));
        // The current code goes out as it stands; appSignSuccess and appSignFail decide what
        // happens to it afterwards.
        appSignData.setAssessmentRecordCode(mAssessmentRecordCode);

        mAppSignPresenter.appSign(appSignData);
    }

    /**
     * Empty codes are ignored; otherwise the given code replaces the stored one and the punch is
     * sent straight away.
     */
    public void updateSign(String assessmentRecordCode) {
        if (!TextUtils.isEmpty(assessmentRecordCode)) {
            mAssessmentRecordCode = assessmentRecordCode;
            daKa();
        }
    }

    @Override
    public void uploaderFileFail(String errorMessage) {
        dissProgressDialog();
        ToastUtils.showCenterToast(errorMessage);
    }

    @Override
    public void appSignSuccess(Daka.DakaData data) {
        // Checked first because the result can arrive after the activity is gone, when dialogs and
        // views must not be touched.
        if (isDestroyed()) return;
        dissProgressDialog();
        // An empty code means the punch went out without a record code. In that case only a
        // refresh follows, 2 s later, and no-schedule days get no toast.
        if (TextUtils.isEmpty(mAssessmentRecordCode)) {
            if (workRankType != -1) {
                ToastUtils.showCenterToast("打卡成功，但不在打卡时段内");
            }
            tvWorkNum.postDelayed(() -> requestData(), 2000);
        } else {
            // Clearing the code makes the next tap ask the presenter again.
            mAssessmentRecordCode = null;

            if (null != data && !TextUtils.isEmpty(data.signStatus)) {
                // Without an approval exemption, a punch made out of range has its status replaced
                // with "7" before the dialog shows it.
                if (!mIsExitTravelOrOut && mIsSignScope == 0) {
                    data.signStatus = "7";
                }
                DakaSuccessFailDialog dakaSuccessFailDialog = new DakaSuccessFailDialog
                        .Builder(this)
                        .setDakaStatus(data.signStatus)
                        .setDakaTime(CalendarUtils.getDateToString(data.signTime, "HH:mm"))
                        .create();
                // Closing the dialog reloads all screen data; it closes itself after 2000 ms
                // unless the activity has been destroyed. A null result or an empty status shows
                // nothing and triggers no reload.
                dakaSuccessFailDialog.setOnDismissListener(dialog -> requestData());
                dakaSuccessFailDialog.show();
                tvWorkNum.postDelayed(() -> {
                    if (!isDestroyed()) {
                        dakaSuccessFailDialog.dismiss();
                    }
                }, 2000);
            }
        }
    }

    @Override
    public void appSignFail() {
        dissProgressDialog();
        mAssessmentRecordCode = "";
    }

    /**
     * The callbacks from here to the end satisfy the contracts and do nothing on this screen.
     */
    @Override
    public void getSignRemindSucc() {

    }

    @Override
    public void getDayAndMonthRankListFail(String failMessage) {

    }

    @Override
    public void getDayAndMonthRankListSuccess(HomeBean attendanceRank) {

    }

    @Override
    public void getTeamDayStatisticRecordSucc(TeamDayKaoQing.TeamDayKaoQingData teamDayKaoqing) {
    }

    @Override
    public void getTeamDayStatisticRecordFail(String failMessage) {
    }

    @Override
    public void getTeamMonthStatisticRecordSucc(TeamMonthKaoQing teamMonthKaoqing) {
    }

    @Override
    public void getTeamMonthStatisticRecordFail(String failMessage) {
    }

    @Override
    public void getWorkRankAndStatusSucc(WorkRankStatus workRankStatus) {

    }

    @Override
    public void likeSuccess(LikeBean likeBean) {

    }

    @Override
    public void likeFail(String failMessage) {

    }
}
