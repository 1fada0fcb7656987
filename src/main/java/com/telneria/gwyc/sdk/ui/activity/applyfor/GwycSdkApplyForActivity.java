/*
 * Runs the screen for a vehicle trip application. The application is either new, reloaded from a
 * route id passed in the intent, or prefilled from a hardware track selection
 * (HardwareChangeEvent). initData reads the intent extras and the shared event, then asks
 * ApplyForPresenter for the route detail, approval flow, use reasons and usable cars. The
 * presenter answers through the IApplyForView callbacks, which fill the time, car, address, track,
 * photo, price and approval widgets and set the shared fields routeType, isOver, hardwareBeans and
 * mMileages. Choosing times or a car queries usable cars, photo rules and lease price again, and
 * can open the hardware track screen. The apply button checks the fields in a fixed order, builds
 * a SubmitApplyForBody and submits it, asking for confirmation first when a staff id appears in
 * more than one approval slot.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.AppHolder;
import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.entity.DataRouteInfo;
import com.telneria.gwyc.sdk.entity.DataTrack;
import com.telneria.gwyc.sdk.entity.DataUploadFiles;
import com.telneria.gwyc.sdk.entity.StaffEntity;
import com.telneria.gwyc.sdk.entity.bean.BusinessApproveBean;
import com.telneria.gwyc.sdk.entity.bean.BusinessFlowBean;
import com.telneria.gwyc.sdk.entity.bean.CarLeasePriceBean;
import com.telneria.gwyc.sdk.entity.bean.HardwareRouteBean;
import com.telneria.gwyc.sdk.entity.bean.RouteRepetitionBean;
import com.telneria.gwyc.sdk.entity.bean.SignStaffBean;
import com.telneria.gwyc.sdk.entity.bean.TrackTimeBean;
import com.telneria.gwyc.sdk.entity.bean.UsableCarBean;
import com.telneria.gwyc.sdk.entity.bean.UseCarReasonBean;
import com.telneria.gwyc.sdk.entity.body.ApplyForPhotoBody;
import com.telneria.gwyc.sdk.entity.body.GoingTripAddressBody;
import com.telneria.gwyc.sdk.entity.body.PeerPeopleBody;
import com.telneria.gwyc.sdk.entity.body.RouteRepetitionBody;
import com.telneria.gwyc.sdk.entity.body.SubmitApplyForBody;
import com.telneria.gwyc.sdk.entity.event.HardwareChangeEvent;
import com.telneria.gwyc.sdk.entity.event.RouteInfoUpdateEvent;
import com.telneria.gwyc.sdk.entity.notice.NoticeEvent;
import com.telneria.gwyc.sdk.module.mvp.ui.activity.hardware.HardwareTrackDetailActivity;
import com.telneria.gwyc.sdk.module.mvp.ui.activity.hardware.v2.HardwareScreenV2Fragment;
import com.telneria.gwyc.sdk.mvp.BaseMvpActivity;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.activity.applyfor.adapter.ApplyForPhotoAdapter;
import com.telneria.gwyc.sdk.ui.activity.applyfor.adapter.PeerAdapter;
import com.telneria.gwyc.sdk.ui.activity.applyfor.adapter.TrackAdapter;
import com.telneria.gwyc.sdk.ui.activity.applyfor.customview.CustomNewView;
import com.telneria.gwyc.sdk.ui.activity.applyfor.model.ApplyForPresenter;
import com.telneria.gwyc.sdk.ui.activity.applyfor.model.IApplyForView;
import com.telneria.gwyc.sdk.ui.activity.applyfor.view.AddAddressView;
import com.telneria.gwyc.sdk.ui.activity.applyfor.view.ApprovalUserView;
import com.telneria.gwyc.sdk.ui.activity.applyfor.view.ApprovalView;
import com.telneria.gwyc.sdk.ui.activity.applyfor.view.CarSelectView;
import com.telneria.gwyc.sdk.ui.activity.applyfor.view.TimeSelectView;
import com.telneria.gwyc.sdk.ui.map.MapType;
import com.telneria.gwyc.sdk.ui.map.model.Location;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;
import com.telneria.gwyc.sdk.utils.ActivityManager;
import com.telneria.gwyc.sdk.utils.ClickUtil;
import com.telneria.gwyc.sdk.utils.FormatDataUtil;
import com.telneria.gwyc.sdk.utils.FormatUtils;
import com.telneria.gwyc.sdk.utils.StringUtils;
import com.telneria.gwyc.sdk.utils.ThemeModeUtils;
import com.telneria.gwyc.sdk.utils.TimerNewPick;
import com.telneria.gwyc.sdk.utils.TipUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.clickablespan.CustomClickableSignSpan;
import com.telneria.gwyc.sdk.utils.dialog.ConfirmDialog;
import com.telneria.gwyc.sdk.utils.dialog.ReasonPopupWindow;
import com.telneria.gwyc.sdk.utils.dialog.RepetitionRouteDialog;
import com.telneria.gwyc.sdk.utils.img.ImgUtils;
import com.telneria.gwyc.sdk.utils.inputfilter.InputEmailLegalFilter;
import com.telneria.gwyc.sdk.utils.navi.ILocationClient;
import com.telneria.gwyc.sdk.utils.navi.LocationClientFactory;
import com.telneria.gwyc.sdk.utils.request.PermissionsRequest;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 申请出车
 */
public class GwycSdkApplyForActivity extends BaseMvpActivity<ApplyForPresenter> implements IApplyForView, TextWatcher, TimeSelectView.CallBack,
        AddAddressView.OnItemDataChangeListener, CarSelectView.OnChoseCarClickListener, ApplyForPhotoAdapter.onItemClickListener,
        BaseViewHolder.IViewHolderListener {

    /**
     * Edits the start point and the planned destinations. initHardwareData, initAddress and
     * getCountCarCost show or hide it opposite rvTrack, depending on whether a hardware track is
     * in use.
     */
    @BindView(R2.id.add_address_view)
    AddAddressView addressView;
    @BindView(R2.id.ll_all_price)
    LinearLayout llAllPrice;
    @BindView(R2.id.ll_rent)
    LinearLayout llRent;
    @BindView(R2.id.ll_use_car_reason)
    LinearLayout llUseCarReason;
    @BindView(R2.id.tv_begin_time)
    TextView tvBeginTime;
    @BindView(R2.id.tv_repetition)
    TextView tvRepetition;
    @BindView(R2.id.ll_end_photo_time)
    LinearLayout llEndPhotoTime;
    @BindView(R2.id.ll_peer)
    LinearLayout llPeer;
    @BindView(R2.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R2.id.ll_estimate)
    LinearLayout llEstimate;
    @BindView(R2.id.ll_begin_photo_time)
    LinearLayout llBeginPhotoTime;
    @BindView(R2.id.all_view)
    LinearLayout llAll;
    @BindView(R2.id.bt_back)
    Button btBack;
    /**
     * Holds the chosen start and end times in milliseconds, with 0 or less meaning not chosen. Its
     * CallBack is this activity, so selectTimeBefore checks each pick and selectTimeDone reacts to
     * it.
     */
    @BindView(R2.id.view_select_time)
    TimeSelectView vTimeSelect;
    /**
     * Shows the current length of the remark text, updated in afterTextChanged.
     */
    @BindView(R2.id.tv_at_present)
    TextView tvAtPresent;
    @BindView(R2.id.et_question)
    EditText etQuestion;
    /**
     * Shown only when getRouteRepetitionSuccess finds overlapping applications; tvRepetition
     * inside it carries the clickable approval numbers.
     */
    @BindView(R2.id.ll_repetition_hint)
    LinearLayout llRepetitionHint;
    @BindView(R2.id.tv_rent_price)
    TextView tvRentPrice;
    @BindView(R2.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R2.id.car_select_view)
    CarSelectView carSelectView;
    @BindView(R2.id.rv_user)
    RecyclerView rvUser;
    @BindView(R2.id.tv_user)
    TextView tvUser;
    @BindView(R2.id.bt_apply_for)
    Button btApplyFor;
    @BindView(R2.id.tv_end_time)
    TextView tvEndTime;
    /**
     * Approval slots. Each entry is a SignStaffBean whose type decides whether its staff sign
     * together or any one of them signs, as the submit code maps it.
     */
    @BindView(R2.id.approval_view)
    ApprovalView approvalView;
    /**
     * Extra form whose completeness (isDone) is checked on submit and whose JSON is sent with the
     * application.
     */
    @BindView(R2.id.custom_view)
    CustomNewView customView;
    @BindView(R2.id.rv_track)
    RecyclerView rvTrack;
    @BindView(R2.id.tv_reason)
    TextView tvReason;
    @BindView(R2.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R2.id.bt_look_track)
    Button btLookTrack;
    @BindView(R2.id.nScrollView)
    NestedScrollView nScrollView;
    @BindView(R2.id.tv_all_mileage)
    TextView tvAllMileage;
    @BindView(R2.id.tv_look_detail)
    TextView tvLookDetail;
    /**
     * Copy recipients. getBusinessFlowSuccess and the APPLY_FOR_COPY_PEOPLE result fill it, and on
     * submit it becomes the ccUsers of mBusinessApproveBean.
     */
    @BindView(R2.id.approval_copy_to)
    ApprovalUserView approvalCopyTo;

    /**
     * Seven days in milliseconds (7 × 24 × 3600 × 1000). selectTimeBefore rejects a range longer
     * than this when the start lies more than TIME_DIFF in the past.
     */
    public static final long SELECT_TIME_IN = 604800000;
    /**
     * Passed as the record position when the peer chooser is opened.
     */
    public static final int RECORD_SITE_NUM = -1;
    public static final int RECORD_SITE_TYPE = 1;
    /**
     * Request code for the image picker opened in selectPic; onActivityResult routes it to
     * onBackData.
     */
    public static final int REQUEST_SELECT_IMG_CODE = 0x78;
    /**
     * Intent extra keys. initData reads the type, route id, title and task flag with these names.
     */
    public static final String APPLY_FOR_TYPE = "type";
    public static final String APPLY_FOR_ROUTE_ID = "routeId";
    public static final String APPLY_FOR_TITLE = "title";
    public static final String APPLY_IS_TASK = "isTask";
    public static final String APPLY_HARDWARE = "Hardware";

    /**
     * Shows the hardware track segments in hardwareBeans.
     */
    private TrackAdapter trackAdapter;
    /**
     * Holds at most two photos, type 0 for boarding and type 1 for alighting, kept in that order
     * by addOrSetPhoto.
     */
    private ApplyForPhotoAdapter photoAdapter;
    /**
     * Route detail from the server. Null means a new application, and many branches test this to
     * tell new from existing.
     */
    private DataRouteInfo mDataRouteInfo;
    /**
     * Created once in showTypeTime and reused for both photo times.
     */
    private TimerNewPick photoTimePick;

    /**
     * Order codes for the first start point and the first destination, passed to
     * addressView.initOrder and matched by the bodies built in getInitLocation and initAddress.
     */
    public static final String ADD_ADDRESS_INIT_START = "-1";
    public static final String ADD_ADDRESS_INIT_END = "0";
    /**
     * Request codes dispatched in onActivityResult. APPLY_FOR_ADDRESS is also handed to
     * addressView so that its picker returns here.
     */
    public static final int APPLY_FOR_ADDRESS = 100;
    public static final int APPLY_FOR_APPROVE_PEOPLE = 101;
    public static final int APPLY_FOR_COPY_PEOPLE = 102;
    public static final int APPLY_FOR_PEER_PEOPLE = 103;
    /**
     * Cached so that getQueryMileageSuccess can recompute the total cost when the mileage arrives
     * after the price.
     */
    private CarLeasePriceBean mCarLeasePriceBean;
    /**
     * Kilometre figure as text. For per-kilometre leases it is parsed with Double.valueOf and
     * multiplied by the rent price.
     */
    private String mMileages;
    private String mRouteId;
    private String mTitle;
    private String userId;
    private String loginComId;
    /**
     * Starts empty, so the reason row ignores taps until getCarUseReasonSuccess replaces it with
     * data.
     */
    private UseCarReasonBean mUseCarReasonBean = new UseCarReasonBean();
    private boolean isCompile = true;
    private String mReasonId;
    private String mReasonName;
    /**
     * Remark text, mirrored from the edit box by afterTextChanged and filled from route detail.
     */
    private String mEtQuestion;
    /**
     * Route type code. It is read from the intent, overwritten by route detail, forced to "1" by a
     * non-empty hardware event, and set by selectTimeBefore for new routes: "1" when the start is
     * more than TIME_DIFF before now, otherwise "2". Validation, photo rules, time locking and
     * post-submit navigation all branch on it.
     */
    private String routeType;
    /**
     * Rebuilt from peerAdapter on every submit attempt.
     */
    private List<PeerPeopleBody> mCommitPeerList = new ArrayList<>();
    /**
     * Reused across submit attempts; nodes, ccUsers and customFlow are set again each time.
     */
    private BusinessApproveBean mBusinessApproveBean = new BusinessApproveBean();
    /**
     * Taken from the business flow reply and sent as customFlow 1 or 0.
     */
    private boolean customFlow = true;
    /**
     * Time range handed to the hardware track screen by startHardware, updated by
     * initHardwareData, initTime and selectTimeDone.
     */
    private long screenStartTime;
    private long screenEndTime;
    /**
     * False only when the loaded route has status "4". It then requires photos, shows the actual
     * mileage and offers the track button.
     */
    private boolean isOver = true;
    /**
     * Location strings sent to getQueryPredictMileage. onCallBackResult clears and refills it;
     * initAddress only appends to it.
     */
    private List<String> mileageList = new ArrayList<>();
    private TextView tvTitle;
    private PeerAdapter peerAdapter;
    /**
     * Hardware selection passed in through UserHelper. Non-null means the screen was opened from a
     * track selection; onDestroy clears the shared copy.
     */
    private HardwareChangeEvent event;
    /**
     * Photo times as millisecond strings, set by the time picker or derived from the route detail.
     */
    private String beginPhotoTimes;
    private String endPhotoTimes;
    /**
     * 0 when the boarding time row was tapped, 1 for the alighting row. The shared picker callback
     * reads it to decide which time and photo slot to fill.
     */
    private int typeTime;
    private boolean isNeedPicture = false;
    /**
     * Photo slot (0 or 1) that the next uploaded image goes into. It is set by selectPic and by
     * the photo adapter through onItemCallBack.
     */
    public int takePicture = 0;
    private String useEventCarId;
    /**
     * Whether the user has hardware, from getIsHaveHardwareSuccess. When true, a new application
     * may pick times more than two minutes in the past.
     */
    private boolean isHardware = false;
    /**
     * Starts true. Back, a finished time pick, a type-1 car choice and the GPS dialog set it
     * false. For an existing route startHardware does nothing while it is still true, so loading a
     * route and its car list does not open the track screen by itself.
     */
    private boolean clickTimeCar = true;
    /**
     * Non-empty for task applications. It hides peers, locks times and addresses, limits the car
     * list to the route's car, and closes all screens after submit.
     */
    private String isTask;

    /**
     * Overlap entries deduplicated by process id, shown by showRepetitionDialog.
     */
    private List<RouteRepetitionBean.RepetitionData.RepetitionList> repetitionLists = new ArrayList<>();
    /**
     * Hardware track segments. When non-empty, the submit takes its start point from the first
     * segment and skips the address checks.
     */
    private List<HardwareRouteBean> hardwareBeans;
    /**
     * Two minutes in milliseconds, the tolerance used when comparing picked times with the current
     * time.
     */
    public static final int TIME_DIFF = 120000;
    /**
     * Used for a single fix only. The listener destroys it and sets it to null after the first
     * location, so later lifecycle calls skip it.
     */
    private ILocationClient locationClient;
    private RouteRepetitionBean.RepetitionData mRepetitionData;
    /**
     * Last fix, kept so that initHardwareData can fill the start point if the fix arrived first.
     */
    private Location location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The client exists from here on, so onStart can start it. It becomes null after the first
        // fix.
        initLocationClient();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Null once the first fix has released the client.
        if (null != locationClient) {
            locationClient.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (null != locationClient) {
            locationClient.stop();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_apply_for;
    }

    @Override
    protected void configToolBar(View includeView, TextView tvTitle) {
        // Kept so that initData, initHardwareData and getRouteDetailSuccess can change the title.
        this.tvTitle = tvTitle;
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        // Registration lets updateData receive HardwareChangeEvent; onDestroy undoes it.
        EventBus.getDefault().register(this);
        // Registered so that finishAllActivity after a successful submit also closes this screen.
        ActivityManager.getInstance().registerActivity(this);
        if (intent != null) {
            mTitle = intent.getStringExtra(APPLY_FOR_TITLE);
            tvTitle.setText(mTitle);
            mRouteId = intent.getStringExtra(APPLY_FOR_ROUTE_ID);
            routeType = intent.getStringExtra(APPLY_FOR_TYPE);
            isTask = intent.getStringExtra(APPLY_IS_TASK);
            // A non-null event switches the screen into hardware mode below.
            event = UserHelper.getInstance().getChangeEvent();
            // Only an existing route loads its detail; getRouteDetailSuccess or
            // getRouteDetailFailure hides the progress dialog.
            if (!TextUtils.isEmpty(mRouteId)) {
                showProgressDialog();
                mPresenter.getRouteDetail(mRouteId);
            }
        }

        // Creates the adapters and listeners that the presenter callbacks fill, and reads isTask,
        // so the intent extras above must be read first.
        initView();
        vTimeSelect.setCallBack(this);
        userId = UserHelper.getInstance().getStaffId();
        loginComId = UserHelper.getInstance().getLoginComId();
        mPresenter.getBusinessInfo(loginComId, userId);
        // The reply to this call, success or failure, triggers getIsHaveHardware.
        mPresenter.getUseCarReason(loginComId);

        // A plain new application lists cars with no time range. The route-detail and hardware
        // paths request cars themselves once times are known.
        if (TextUtils.isEmpty(mRouteId) && event == null) {
            mPresenter.getCanUseCar(userId, null, null, null);
        }
        if (event != null) {
            initHardwareData(event);
        }
    }

    /**
     * Applies a hardware selection. An empty segment list means a manual trip: times come from the
     * event and stay editable, and the address view is used. A non-empty list means track mode:
     * times run from the first segment's start to the last segment's end and are locked, the car
     * is locked, overlaps are checked and the track list replaces the address view.
     */
    private void initHardwareData(HardwareChangeEvent event) {
        if (nScrollView != null) {
            nScrollView.smoothScrollTo(0, 0);
        }
        screenStartTime = event.getStartTime();
        screenEndTime = event.getEndTime();
        useEventCarId = event.getCarId();
        hardwareBeans = event.getHardwareBeans();
        if (hardwareBeans == null || hardwareBeans.size() == 0) {
            tvTitle.setText("申请出行");
            btBack.setVisibility(View.GONE);
            vTimeSelect.setIsChoseTime(true);
            carSelectView.isChooseCar(true);
            llRent.setVisibility(View.GONE);
            llAllPrice.setVisibility(View.GONE);
            llPhoto.setVisibility(View.GONE);
            // The mileage label stays blank until getQueryMileageSuccess supplies a figure.
            Spanned htmlText = getHtmlText("预计总里程：", "", "");
            tvAllMileage.setText(htmlText);
            tvAllPrice.setText("");
            mMileages = event.getAllRunRoad();
            rvTrack.setVisibility(View.GONE);
            addressView.setVisibility(View.VISIBLE);
            addressView.setIsAmend(true);
            // The location may have arrived before this event. Otherwise the location listener
            // fills the start point itself while mDataRouteInfo is null.
            if (this.location != null) {
                getInitLocation(this.location);
            }
            vTimeSelect.setStartTime(screenStartTime);
            vTimeSelect.setEndTime(screenEndTime);
            btLookTrack.setVisibility(View.GONE);
            carSelectView.setChoseCar(useEventCarId);
            // For a new application the car list is requested; for a loaded route it is emptied.
            if (mDataRouteInfo == null) {
                mPresenter.getCanUseCar(userId, null, null, null);
            } else {
                ArrayList<UsableCarBean.UsableCar> data = new ArrayList<>();
                carSelectView.setCarData(data);
            }
            return;
        }
        // The back button means return for a new route and edit track for an existing one.
        if (mDataRouteInfo == null) {
            btBack.setText("返回上一步");
        } else {
            btBack.setText("修改轨迹");
        }
        btBack.setVisibility(View.VISIBLE);
        // A non-empty track forces routeType "1", which isStartHardware and the photo rules
        // require.
        routeType = "1";
        tvTitle.setText("申请出行-薪行宝");
        btBack.setVisibility(View.VISIBLE);
        HardwareRouteBean hardwareRouteBean = hardwareBeans.get(0);
        long startTime = 0;
        long endTime = 0;
        // Segment times are millisecond strings. For example, segments whose first start is "1000"
        // and last end is "5000" give the range 1000 to 5000. An empty value keeps 0, which skips
        // the overlap query below.
        if (!TextUtils.isEmpty(hardwareRouteBean.getStartTime())) {
            startTime = Long.valueOf(hardwareRouteBean.getStartTime());
            vTimeSelect.setStartTime(startTime);
        }
        HardwareRouteBean lastRouteBean = hardwareBeans.get(hardwareBeans.size() - 1);
        if (!TextUtils.isEmpty(lastRouteBean.getEndTime())) {
            endTime = Long.valueOf(lastRouteBean.getEndTime());
            vTimeSelect.setEndTime(endTime);
        }
        vTimeSelect.setIsChoseTime(false);
        carSelectView.isChooseCar(false);
        if (startTime != 0 && endTime != 0) {
            RouteRepetitionBody body = new RouteRepetitionBody(null, loginComId, startTime, endTime);
            mPresenter.getRouteRepetitionInfo(body);
        }

        // Cars are requested for the locked range, and CanUseCarSuccess then narrows the list to
        // useEventCarId.
        if (!TextUtils.isEmpty(useEventCarId)) {
            carSelectView.setChoseCar(useEventCarId);
            mPresenter.getCanUseCar(userId, vTimeSelect.getStartTimes(), vTimeSelect.getEndTimes(), null);
        }
        Spanned htmlText = getHtmlText("实际总里程：", event.getAllRunRoad(), "km");
        tvAllMileage.setText(htmlText);
        // The mileage label and the stored mileage both use the event's total run distance.
        mMileages = event.getAllRunRoad();

        trackAdapter.setData(hardwareBeans);
        rvTrack.setVisibility(View.VISIBLE);
        addressView.setVisibility(View.GONE);
    }

    /**
     * Sets up a one-shot location request. The first fix is stored, fills the start point when no
     * route detail is loaded, and then releases the client. Failures are ignored.
     */
    private void initLocationClient() {
        locationClient = LocationClientFactory.create(MapType.AMap);
        //设置监听
        locationClient.setOnLocationChangedListener(new ILocationClient.OnLocationChangedListener() {
            @Override
            public void onLocationChanged(Location location) {
                GwycSdkApplyForActivity.this.location = location;
                // A loaded route keeps its own start address, so only new applications take the
                // device location.
                if (mDataRouteInfo == null && location != null) {
                    getInitLocation(location);
                }
                // Stops and destroys the client inside its own callback; setting it to null makes
                // onStart, onStop and onDestroy skip it.
                locationClient.stop();
                locationClient.onDestroy();
                locationClient = null;
            }

            @Override
            public void onLocationFailed(String error) {
            }
        });
        //初始化定位
        locationClient.init(1, 5 * 1000L, true, true);
    }

    private void initView() {
        // The address picker returns with this code, and onActivityResult passes the result back
        // to the view.
        addressView.setResultCode(APPLY_FOR_ADDRESS);
        addressView.setOnItemDataChangeListener(this);
        addressView.setLimitNum(3);

        customView.init("route_apply");

        //轨迹适配器
        trackAdapter = new TrackAdapter(this, this);
        // Vertical list of track segments.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvTrack.setLayoutManager(linearLayoutManager);
        rvTrack.setAdapter(trackAdapter);

        carSelectView.setOnChoseCarClickListener(this);

        //同行人员适配器
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        rvUser.setLayoutManager(manager);
        peerAdapter = new PeerAdapter(this, null);
        rvUser.setAdapter(peerAdapter);

        // Depends on isTask having been read from the intent earlier in initData.
        if (!TextUtils.isEmpty(isTask)) {
            llPeer.setVisibility(View.GONE);
        }

        etQuestion.addTextChangedListener(this);
        // Edits go through InputEmailLegalFilter and are capped at 200 characters, so the counter
        // shows 0 to 200.
        etQuestion.setFilters(new InputFilter[]{new InputEmailLegalFilter(), new InputFilter.LengthFilter(200)});

        //读取用车事由缓存
        String oldReasonName = AccessTokenSP.getInstance().getStringValue("SP_USE_CAR_REASON_NAME");
        // Reason cached by the last successful submit. Both name and id must be present to
        // preselect it, and getRouteDetailSuccess keeps this choice over the route's own reason.
        String oldId = AccessTokenSP.getInstance().getStringValue("SP_USE_CAR_REASON_ID");
        if (!TextUtils.isEmpty(oldReasonName) && !TextUtils.isEmpty(oldId)) {
            mReasonId = oldId;
            mReasonName = oldReasonName;
            tvReason.setText(oldReasonName);
            tvReason.setTextColor(getResources().getColor(R.color.gwycsdk_color_293148));
        }

        // Photo grid of three columns, starting empty.
        rvPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        photoAdapter = new ApplyForPhotoAdapter(this, new ArrayList<ApplyForPhotoBody>());
        photoAdapter.setOnItemClickListern(this);
        rvPhoto.setAdapter(photoAdapter);

        // Approver picker results come back with APPLY_FOR_APPROVE_PEOPLE.
        approvalView.setRequestCode(APPLY_FOR_APPROVE_PEOPLE);
        approvalView.setLimitSize(0);
        approvalView.setShowArrow(true);
        approvalView.setTitleText("选择审批人员");

        approvalCopyTo.setLimitSize(0);
        approvalCopyTo.setLimit(true);
        approvalCopyTo.setTitle("选择抄送人员");
        // Copy-recipient picker results come back with APPLY_FOR_COPY_PEOPLE.
        approvalCopyTo.setRequestCode(APPLY_FOR_COPY_PEOPLE);
    }

    /**
     * Builds a two-entry address list: a start point from the fix and an empty first destination
     * with order "0". The start uses the area-of-interest name when present, otherwise the full
     * address, and its location is "latitude,longitude" with each part formatted by
     * FormatUtils.formatNumber6.
     */
    private void getInitLocation(Location location) {
        List<GoingTripAddressBody> datas = new ArrayList<>();
        //起点结点
        GoingTripAddressBody startData = new GoingTripAddressBody();
        //终点结点
        GoingTripAddressBody endData = new GoingTripAddressBody("0");
        if (TextUtils.isEmpty(location.getAoiName())) {
            startData.setAddress(location.getAddress());
        } else {
            startData.setAddress(location.getAoiName());
        }
        startData.setLocal(FormatUtils.formatNumber6(location.getLatitude()) + "," + FormatUtils.formatNumber6(location.getLongitude()));
        startData.setOrder("-1");

        datas.add(startData);
        datas.add(endData);

        addressView.initOrder(ADD_ADDRESS_INIT_START, ADD_ADDRESS_INIT_END);
        addressView.initData(datas);
    }

    @Override
    protected ApplyForPresenter createPresenter() {
        return new ApplyForPresenter(this);
    }


    @OnClick({R2.id.ll_peer, R2.id.ll_use_car_reason, R2.id.ll_begin_photo_time, R2.id.ll_end_photo_time, R2.id.bt_apply_for, R2.id.bt_back,
            R2.id.bt_look_track, R2.id.tv_look_detail})
    public void onClick(View view) {
        // Drops taps that come too quickly after the previous one.
        if (ClickUtil.isQuickClick()) {
            return;
        }
        if (R.id.ll_peer == view.getId()) {
            // The current peers are passed in so that the chooser starts from them; the result
            // returns as APPLY_FOR_PEER_PEOPLE.
            ActivityLauncher.viewSignApprovalActivity(GwycSdkApplyForActivity.this, "选择同行人员", false, 20, peerAdapter.getData(), true, RECORD_SITE_NUM, 0, APPLY_FOR_PEER_PEOPLE, false);
        } else if (R.id.ll_use_car_reason == view.getId()) {
            // Reasons may not have loaded yet, and then the tap does nothing.
            if (mUseCarReasonBean.getData() != null) {
                showUseReasonDialog();
            }
        } else if (R.id.ll_begin_photo_time == view.getId()) {
            // Set before opening the picker because its single callback reads typeTime to choose
            // the slot.
            typeTime = 0;
            showTypeTime(tvBeginTime);
        } else if (R.id.ll_end_photo_time == view.getId()) {
            typeTime = 1;
            showTypeTime(tvEndTime);
        } else if (R.id.bt_back == view.getId()) {
            // Clearing clickTimeCar lets startHardware proceed for an existing route. Coming from
            // a track selection, back just closes; otherwise the track screen is reopened with the
            // chosen car, or failing that with the route's car.
            clickTimeCar = false;
            if (event != null) {
                finish();
            } else {
                if (carSelectView != null && carSelectView.getChoseCar() != null) {
                    UsableCarBean.UsableCar choseCar = carSelectView.getChoseCar();
                    startHardware(hardwareBeans, choseCar.getId());
                } else if (mDataRouteInfo != null && mDataRouteInfo.getData() != null) {
                    DataRouteInfo.DataBean.RouteBean route = mDataRouteInfo.getData().getRoute();
                    startHardware(hardwareBeans, route.getCarInfoId());
                }
            }
        } else if (R.id.bt_look_track == view.getId()) {
            ActivityLauncher.viewRouteInfoActivity(this, mRouteId, "1", null);
        } else if (R.id.tv_look_detail == view.getId()) {
            showRepetitionDialog();
        } else if (R.id.bt_apply_for == view.getId()) {
            // Checks run in this order, and each failure shows a toast and stops: end time, car,
            // start and destinations (only without a track), photos, reason, approvers.
            if (vTimeSelect.getEndTime() <= 0) {
                ToastUtils.showLocalToast("请选择用车结束时间");
                return;
            }
            if (TextUtils.isEmpty(carSelectView.getChooseCarId())) {
                ToastUtils.showLocalToast("你还未选择车辆");
                return;
            }
            // With a track, the start and destinations come from the segments, so the address
            // checks are skipped.
            if (hardwareBeans == null || hardwareBeans.size() == 0) {
                if (addressView.getStartAddress() == null || TextUtils.isEmpty(addressView.getStartAddress().getLocal())) {
                    ToastUtils.showLocalToast("出发地不能为空");
                    return;
                }
                if (addressView.getPlanAddress() == null || addressView.getPlanAddress().size() == 0) {
                    ToastUtils.showLocalToast("计划目的地不能为空");
                    return;
                }
            }
            // Photos are required when the company demands them and the type is "3" or "1" or the
            // route is unfinished. For example, with only the boarding photo the list size is 1,
            // so the submit is blocked.
            if (isNeedPicture && !TextUtils.isEmpty(routeType)) {
                if ("3".equals(routeType) || "1".equals(routeType) || !isOver) {
                    if (photoAdapter.getData() != null && photoAdapter.getData().size() < 2) {
                        ToastUtils.showLocalToast("你还未选择上下车拍照记录");
                        return;
                    }
                }
            }

            if (TextUtils.isEmpty(mReasonId)) {
                ToastUtils.showLocalToast("请选择用车事由");
                return;
            }

            // Only an empty, non-null approver list is rejected here.
            if (approvalView.getEntityData() != null && approvalView.getEntityData().size() == 0) {
                ToastUtils.showLocalToast("请选择审批人");
                return;
            }

            String startAddress = null;
            String startLocal = null;
            // With no hardware list or an empty one, the start point comes from the address view,
            // which was checked above. With a track, it comes from the first segment.
            if (hardwareBeans == null || hardwareBeans.size() == 0) {
                startAddress = addressView.getStartAddress().getAddress();
                startLocal = addressView.getStartAddress().getLocal();
            } else if (hardwareBeans.size() > 0) {
                HardwareRouteBean hardwareRouteBean = hardwareBeans.get(0);
                startAddress = hardwareRouteBean.getStartAddress();
                startLocal = hardwareRouteBean.getStartLocal();
            }

            // Planned destinations are always read from the address view, even in track mode.
            List<GoingTripAddressBody> planAddress = addressView.getPlanAddress();
            // Cleared first so that a repeated press does not send duplicate passengers.
            mCommitPeerList.clear();
            if (peerAdapter.getData() != null && peerAdapter.getData().size() != 0) {
                for (StaffEntity peopleData : peerAdapter.getData()) {
                    PeerPeopleBody body = new PeerPeopleBody();
                    body.setPassenger(peopleData.getName());
                    body.setPassengerId(peopleData.getStaffId());
                    mCommitPeerList.add(body);
                }
            }


            //审批节点
            List<BusinessApproveBean.ApproveData> approveDataList = new ArrayList<>();
            // Each approval slot becomes one node. For example, a slot of type 2 with three staff
            // becomes a ParallelGateway named "3人会签" with three UserTask assignees. A slot of type
            // 3 with two staff becomes an ExclusiveGateway named "2人或签".
            for (int i = 0; i < approvalView.getEntityData().size(); i++) {
                BusinessApproveBean.ApproveData data = new BusinessApproveBean.ApproveData();
                List<BusinessApproveBean.ApproveData.AssignData> assignDataList = new ArrayList<>();
                SignStaffBean staff = approvalView.getEntityData().get(i);
                //类型1、2为会签，其余为或签
                if (staff.getType() == 1 || staff.getType() == 2) {
                    data.setActivityType("ParallelGateway");
                    data.setActivityName(staff.getStaffEntity().size() + "人会签");
                } else {
                    data.setActivityType("ExclusiveGateway");
                    data.setActivityName(staff.getStaffEntity().size() + "人或签");
                }

                for (int j = 0; j < staff.getStaffEntity().size(); j++) {
                    BusinessApproveBean.ApproveData.AssignData assignData = new BusinessApproveBean.ApproveData.AssignData();
                    StaffEntity userData = staff.getStaffEntity().get(j);
                    assignData.setActivityName(userData.getName());
                    assignData.setActivityType("UserTask");
                    assignData.setAssignee(userData.getStaffId());
                    assignDataList.add(assignData);
                }

                data.setAssignees(assignDataList);
                approveDataList.add(data);
            }
            mBusinessApproveBean.setNodes(approveDataList);

            //抄送人员
            mBusinessApproveBean.setCcUsers(null);
            // ccUsers was reset to null just above, so a recipient list emptied since the last
            // attempt is not sent again.
            if (approvalCopyTo.getStaffs() != null && approvalCopyTo.getStaffs().size() != 0) {
                List<BusinessApproveBean.CopyData> copyDataList = new ArrayList<>();
                for (StaffEntity userData : approvalCopyTo.getStaffs()) {
                    BusinessApproveBean.CopyData data = new BusinessApproveBean.CopyData();
                    data.setCcUserId(userData.getStaffId());
                    data.setCcUserName(userData.getName());
                    data.setFlag(1);
                    copyDataList.add(data);
                }
                mBusinessApproveBean.setCcUsers(copyDataList);
            }

            if (customFlow) {
                mBusinessApproveBean.setCustomFlow(1);
            } else {
                mBusinessApproveBean.setCustomFlow(0);
            }
            JsonObject customObject = null;
            // An incomplete custom form ends the submit here without a toast from this method.
            if (customView != null) {
                if (!customView.isDone()) {
                    return;
                }
                customObject = customView.getJsonData();
            }
            String beginPhotoUrl = null;
            String endPhotoUrl = null;
            // Photo URLs are sent only under the same conditions that require photos. A type-0
            // photo fills the boarding URL and any other type the alighting URL; a later photo of
            // the same type overwrites an earlier one.
            if (isNeedPicture && !TextUtils.isEmpty(routeType)) {
                if ("3".equals(routeType) || "1".equals(routeType)) {
                    if (photoAdapter.getData().size() != 0) {
                        for (ApplyForPhotoBody photoBody : photoAdapter.getData()) {
                            if (photoBody.getPictureType() == 0) {
                                beginPhotoUrl = photoBody.getPhtotoUrl();
                            } else {
                                endPhotoUrl = photoBody.getPhtotoUrl();
                            }
                        }
                    }
                } else {
                    if (mDataRouteInfo != null && !isOver) {
                        if (photoAdapter.getData().size() != 0) {
                            for (ApplyForPhotoBody photoBody : photoAdapter.getData()) {
                                if (photoBody.getPictureType() == 0) {
                                    beginPhotoUrl = photoBody.getPhtotoUrl();
                                } else {
                                    endPhotoUrl = photoBody.getPhtotoUrl();
                                }
                            }
                        }
                    }
                }
            }

            long startTime = vTimeSelect.getStartTime();
            long endTime = vTimeSelect.getEndTime();
            // Times go out as millisecond strings. The photo times come from the picker or the
            // route detail, and hardwareBeans is null or empty for address-based trips.
            SubmitApplyForBody body = new SubmitApplyForBody(mRouteId, routeType, loginComId, userId, beginPhotoTimes, beginPhotoUrl,
                    endPhotoTimes, endPhotoUrl, String.valueOf(vTimeSelect.getStartTime()), String.valueOf(vTimeSelect.getEndTime()),
                    startAddress, startLocal, planAddress, carSelectView.getChooseCarId(), mReasonId,
                    mEtQuestion, mCommitPeerList, mBusinessApproveBean, customObject, hardwareBeans);
            // A staff id repeated across approval slots needs confirmation first; otherwise the
            // submit goes straight out with a progress dialog.
            if (isContain(approvalView.getEntityData())) {
                showContainDialog(body);
            } else {
                showProgressDialog();
                mPresenter.getSubmitTrip(body);
            }
        }
    }

    /**
     * 重复路线提醒
     */
    private void showRepetitionDialog() {
        RepetitionRouteDialog.Builder builder = new RepetitionRouteDialog.Builder(this);
        // With no overlaps stored, the dialog is shown with no data set.
        if (repetitionLists != null && repetitionLists.size() != 0) {
            builder.setData(repetitionLists);
        }
        builder.create().show();
    }

    /**
     * 审批人 会签 重复提醒
     *
     * @param sign
     * @return
     */
    private boolean isContain(List<SignStaffBean> sign) {
        // Flattens the staff of every slot and returns true at the first repeated staff id. For
        // example, slots [A, B] and [B] give true, and [A] and [B] give false. A null list gives
        // false. Because HashMap allows a null key, two entries with null staff ids also count as
        // a repeat.
        if (sign == null) {
            return false;
        }
        List<StaffEntity> staffEntities = new ArrayList<>();
        for (SignStaffBean signStaffBean : sign) {
            staffEntities.addAll(signStaffBean.getStaffEntity());
        }

        Map<String, StaffEntity> map = new HashMap<>();
        for (StaffEntity entity : staffEntities) {
            StaffEntity staffEntity = map.get(entity.getStaffId());
            if (staffEntity == null) {
                map.put(entity.getStaffId(), entity);
            } else {
                return true;
            }
        }
        return false;
    }

    /***
     * 审批人重复提示
     * @param bean
     */
    private void showContainDialog(SubmitApplyForBody bean) {
        // The application is submitted only from the confirm button; closing the tip in any other
        // way sends nothing.
        TipUtils.showTip(this, "提示", "审批人有重复，是否继续提交？", "确定", true, new ConfirmDialog.PositiveListener() {
            @Override
            public void onClick(View v, ConfirmDialog dialog) {
                showProgressDialog();
                mPresenter.getSubmitTrip(bean);
                dialog.dismiss();
            }
        });
    }

    private void showTypeTime(View view) {
        // The picker is built once. Its callback stores the picked time, updates the matching
        // label and then asks for the camera so that the photo for the same slot can be taken.
        if (photoTimePick == null) {
            photoTimePick = new TimerNewPick(this, new TimerNewPick.TimerPickNewCallback() {
                @Override
                public void done(String date, long millionSeconds) {
                    if (typeTime == 0) {
                        beginPhotoTimes = String.valueOf(millionSeconds);
                        tvBeginTime.setText(date);
                        examinePermissions(0);
                    } else {
                        endPhotoTimes = String.valueOf(millionSeconds);
                        tvEndTime.setText(date);
                        examinePermissions(1);
                    }
                }
            });
        }
        photoTimePick.show(view, null);
    }

    /**
     * Opens the image picker for slot statePhoto, asking for the camera permission first when it
     * is missing. Cancelling that request only shows a toast.
     */
    public void examinePermissions(int statePhoto) {
        //判断是否有相机权限
        if (!PermissionsRequest.hasPermission_CAMERA_READPHONESTATE(this)) {
            PermissionsRequest.requestPermission_CAMERA_READPHONESTATE(new PermissionsRequest.PermissionRequestCallback() {
                @Override
                public void onSuccess() {
                    selectPic(statePhoto);
                }

                @Override
                public void onCancel() {
                    ToastUtils.showLocalToast(AppHolder.getContext(), R.string.permission_need_camera_tip);
                }
            });
        } else {
            selectPic(statePhoto);
        }
    }

    /**
     * 开启选择照片功能
     */
    private void selectPic(int takePicture) {
        // Stored before the picker opens so that onBackData can tag the returned image with the
        // right slot.
        this.takePicture = takePicture;

        // Allows a single image, with the camera offered; the result arrives in onActivityResult
        // under REQUEST_SELECT_IMG_CODE.
        ImageSelector.builder()
                .useCamera(true) // 设置是否使用拍照
                .setSingle(true)  //设置是否单选
                .canPreview(true) //是否可以预览图片
                .start(this, REQUEST_SELECT_IMG_CODE); // 打开相册
    }

    /**
     * 用车事由popupwindow
     */
    private void showUseReasonDialog() {
        // A new popup is built on each tap. The choice updates the fields and the label at once,
        // but it is saved to preferences only after a successful submit.
        ReasonPopupWindow popupWindow = new ReasonPopupWindow(this, new ReasonPopupWindow.OnItemClickCallBack() {
            @Override
            public void onResult(String id, String name) {
                mReasonId = id;
                mReasonName = name;
                tvReason.setText(mReasonName);
                tvReason.setTextColor(getResources().getColor(R.color.gwycsdk_color_293148));
            }
        });

        if (!popupWindow.isShowing()) {
            popupWindow.showRankingPopupWindow();
        }
        // The reason list is handed over after the popup is shown.
        popupWindow.setData(mUseCarReasonBean);
    }

    @Override
    public void getIsHaveHardwareSuccess(boolean data) {
        isHardware = data;
    }

    @Override
    public void getIsHaveHardwareFailure(String msg) {
        ToastUtils.showLocalToast(msg);
    }

    /**
     * Chooses which cars to offer. For a loaded route: a hardware route of type "1" keeps
     * trajectory-capable cars or the event car (getScreenCar), a task keeps only the route's car,
     * and otherwise all cars are shown. For a new application: a start more than TIME_DIFF in the
     * past with hardware and type "1" keeps trajectory cars, a full time range shows all cars or
     * only the event car, and no range keeps cars of use type "0".
     */
    @Override
    public void CanUseCarSuccess(UsableCarBean bean) {
        if (bean.getData() != null) {
            long millis = System.currentTimeMillis();
            if (mDataRouteInfo != null && !TextUtils.isEmpty(mRouteId)) {
                DataRouteInfo.DataBean.RouteBean route = mDataRouteInfo.getData().getRoute();
                if (route != null) {
                    if (route.getIsGpsHardware() == 1 && "1".equals(route.getRouteType())) {
                        getScreenCar(bean.getData(), route.getCarInfoId());
                    } else {
                        if (!TextUtils.isEmpty(isTask) && !TextUtils.isEmpty(mDataRouteInfo.getData().getRoute().getCarInfoId())) {
                            String carInfoId = mDataRouteInfo.getData().getRoute().getCarInfoId();
                            List<UsableCarBean.UsableCar> data = new ArrayList<>();
                            for (UsableCarBean.UsableCar datum : bean.getData()) {

                                // setCarData is called on each match, so the view gets the list as
                                // it stands after that match.
                                if (carInfoId.equals(datum.getId())) {
                                    data.add(datum);
                                    carSelectView.setCarData(data);
                                }
                            }
                        } else {
                            carSelectView.setCarData(bean.getData());
                        }

                    }
                }
            } else {
                long temp = 0;
                // For example, with now at 10:00:00, a start of 09:57:00 plus two minutes is
                // 09:59:00, earlier than now, so only trajectory cars are offered. A start of
                // 09:59:00 gives 10:01:00 and falls through to the normal list.
                if (temp < vTimeSelect.getStartTime() && vTimeSelect.getStartTime() + TIME_DIFF < millis && isHardware && "1".equals(routeType)) { //开始时间早于当前两分钟以上
                    getScreenCar(bean.getData(), null);
                } else {
                    if (vTimeSelect.getStartTime() > 0 && vTimeSelect.getEndTime() > 0) {
                        // With a hardware event, the list is narrowed to the event's car, taking
                        // only the first match.
                        if (event != null && !TextUtils.isEmpty(useEventCarId)) {
                            List<UsableCarBean.UsableCar> data = new ArrayList<>();
                            for (UsableCarBean.UsableCar car : bean.getData()) {
                                if (useEventCarId.equals(car.getId())) {
                                    data.add(car);
                                    break;
                                }
                            }
                            carSelectView.setCarData(data);
                            return;
                        }

                        carSelectView.setCarData(bean.getData());
                    } else {
                        ArrayList<UsableCarBean.UsableCar> data = new ArrayList<>();
                        for (UsableCarBean.UsableCar usableCar : bean.getData()) {
                            // Use type "0" is the one getCountCarCost prices as a lease. Without a
                            // time range only those cars are offered, each copied into a new
                            // UsableCar.
                            if ("0".equals(usableCar.getUseType())) {
                                data.add(new UsableCarBean.UsableCar(usableCar.getId(), usableCar.getCompanyId(), usableCar.getCarOwner(),
                                        usableCar.getCarNumber(), usableCar.getCarTypeName(), usableCar.getUseType(), usableCar.getUseTypeName(),
                                        usableCar.getCarBrand(), usableCar.getCarPicUrl(), usableCar.getRentStatus(), usableCar.getRentStatusName(),
                                        usableCar.isHardAssignFlag(), usableCar.isHardTrajectoryFlag(), usableCar.isAssignFlag()));
                            }
                        }
                        carSelectView.setCarData(data);
                    }
                }
            }

        }
    }

    /**
     * When both a route car id and an event car id are set, only the event car is kept. Otherwise
     * every car with the hard-trajectory flag is kept. For example, cars [X with flag, Y without]
     * with no ids give [X].
     */
    private void getScreenCar(List<UsableCarBean.UsableCar> data, String carInfoId) {
        List<UsableCarBean.UsableCar> cars = new ArrayList<>();
        for (UsableCarBean.UsableCar datum : data) {
            if (!TextUtils.isEmpty(carInfoId) && !TextUtils.isEmpty(useEventCarId)) {
                if (useEventCarId.equals(datum.getId())) {
                    cars.add(datum);
                }
            } else {
                if (datum.isHardTrajectoryFlag()) {
                    cars.add(datum);
                }
            }
        }
        carSelectView.setCarData(cars);
    }

    @Override
    public void CanUseCarFailure(String msg) {
        ToastUtils.showLocalToast(msg);
    }

    @Override
    public void getRouteDetailSuccess(DataRouteInfo dataRouteInfo) {
        hideProgressDialog();
        // Stored before the null check, so a null reply also leaves mDataRouteInfo null and the
        // screen acts as a new application.
        mDataRouteInfo = dataRouteInfo;
        if (dataRouteInfo == null || dataRouteInfo.getData() == null) {
            return;
        }
        DataRouteInfo.DataBean data = mDataRouteInfo.getData();
        routeType = data.getRoute().getRouteType();
        DataRouteInfo.DataBean.RouteBean route = data.getRoute();
        // A hardware route locks the car and offers a back button that edits the track.
        if (route.getIsGpsHardware() == 1) {
            tvTitle.setText("申请出行-薪行宝");
            btBack.setText("修改轨迹");
            btBack.setVisibility(View.VISIBLE);
            carSelectView.isChooseCar(false);
        } else {
            tvTitle.setText("申请出行");
            btBack.setVisibility(View.GONE);
        }
        //处理是否可以修改
        if (data.getRoute() != null && data.getRoute().getRouteStatus() != null && "4".equals(data.getRoute().getRouteStatus())) {
            // Route status "4" is the only case that marks the route as not over, which unlocks
            // photo and track handling below.
            isOver = false;
        } else {
            isOver = true;
        }
        //处理重复详情
        if ("3".equals(routeType)) {
            // Type "3" checks overlaps by its time range, parsed as "yyyy-MM-dd HH:mm:ss". A parse
            // failure skips the query.
            if (!TextUtils.isEmpty(data.getRoute().getStartTime()) && !TextUtils.isEmpty(data.getRoute().getEndTime())) {
                try {
                    Date start = FormatDataUtil.getTheDate(data.getRoute().getStartTime(), "yyyy-MM-dd HH:mm:ss");
                    Date end = FormatDataUtil.getTheDate(data.getRoute().getEndTime(), "yyyy-MM-dd HH:mm:ss");
                    Long startTime = start.getTime();
                    Long endTime = end.getTime();
                    RouteRepetitionBody body = new RouteRepetitionBody(null, loginComId, startTime, endTime);
                    mPresenter.getRouteRepetitionInfo(body);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        } else if ("2".equals(routeType)) {
            // Type "2" checks overlaps by route id only when its status is "4"; the other types
            // always check by route id.
            if (data.getRoute() != null && data.getRoute().getRouteStatus() != null && "4".equals(data.getRoute().getRouteStatus())) {
                String loginComId = UserHelper.getInstance().getLoginComId();
                List<String> routeIds = new ArrayList<>();
                routeIds.add(mRouteId);
                RouteRepetitionBody body = new RouteRepetitionBody(routeIds, loginComId);
                mPresenter.getRouteRepetitionInfo(body);
            }
        } else {
            String loginComId = UserHelper.getInstance().getLoginComId();
            List<String> routeIds = new ArrayList<>();
            routeIds.add(mRouteId);
            RouteRepetitionBody body = new RouteRepetitionBody(routeIds, loginComId);
            mPresenter.getRouteRepetitionInfo(body);
        }

        // Addresses start editable only for a finished route of type other than "3" or "4".
        // initAddress can change this afterwards.
        if (isOver && !"3".equals(routeType) && !"4".equals(routeType)) {
            addressView.setIsAmend(true);
        } else {
            addressView.setIsAmend(false);
        }
        // Types "1" and "4", type "3", and type "2" while unfinished use the actual start time and
        // lock the picker. Any other case uses the expected start time and leaves it editable.
        if ("1".equals(routeType) || "4".equals(routeType)) {
            //修改开始时间状态
            vTimeSelect.setIsChoseTime(false);
            initTime(data.getRoute().getStartTime(), 1);
        } else if ("3".equals(routeType) || ("2".equals(routeType) && !isOver)) {
            vTimeSelect.setIsChoseTime(false);
            initTime(data.getRoute().getStartTime(), 1);
        } else {
            vTimeSelect.setIsChoseTime(true);
            initTime(data.getRoute().getExpectStartTime(), 1);
        }
        // The end time follows the same rule: actual end for locked cases, expected end otherwise.
        if ("1".equals(routeType) || "4".equals(routeType)) {
            initTime(data.getRoute().getEndTime(), 2);
        } else if ("3".equals(routeType) || ("2".equals(routeType) && !isOver)) {
            initTime(data.getRoute().getEndTime(), 2);
        } else {
            initTime(data.getRoute().getExpectEndTime(), 2);
        }
        // Task applications never allow time changes, whatever the route type.
        if (!TextUtils.isEmpty(isTask)) {
            vTimeSelect.setIsChoseTime(false);
        }
        // Photos load only when both URLs exist, as slot 0 boarding and slot 1 alighting.
        if (data.getRouteApply().getGetOnCarPic() != null && data.getRouteApply().getGetOffCarPic() != null) {
            llPhoto.setVisibility(View.VISIBLE);
            String getOnCarTime = data.getRouteApply().getGetOnCarTime();
            String getOffCarTime = data.getRouteApply().getGetOffCarTime();
            tvBeginTime.setText(getOnCarTime);
            tvEndTime.setText(getOffCarTime);
            List<ApplyForPhotoBody> data1 = new ArrayList<>();
            ApplyForPhotoBody begin = new ApplyForPhotoBody(0, data.getRouteApply().getGetOnCarPic());
            ApplyForPhotoBody end = new ApplyForPhotoBody(1, data.getRouteApply().getGetOffCarPic());
            data1.add(begin);
            data1.add(end);
            photoAdapter.setData(data1);

            // The photo times are parsed as "yyyy-MM-dd HH:mm", formatted without seconds and
            // turned back into milliseconds, so the submitted photo times carry minute precision.
            try {
                if (!TextUtils.isEmpty(data.getRouteApply().getGetOnCarTime()) && !TextUtils.isEmpty(data.getRouteApply().getGetOffCarTime())) {
                    Date startTime = FormatDataUtil.getTheDate(data.getRouteApply().getGetOnCarTime(), "yyyy-MM-dd HH:mm");
                    Date endTime = FormatDataUtil.getTheDate(data.getRouteApply().getGetOffCarTime(), "yyyy-MM-dd HH:mm");
                    String start = FormatDataUtil.dateFormatWithoutSS(startTime);
                    String endText = FormatDataUtil.dateFormatWithoutSS(endTime);
                    long startlong = FormatDataUtil.stringToLong(start, "yyyy-MM-dd HH:mm");
                    long endlong = FormatDataUtil.stringToLong(endText, "yyyy-MM-dd HH:mm");
                    beginPhotoTimes = String.valueOf(startlong);
                    endPhotoTimes = String.valueOf(endlong);
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // A reason cached from an earlier submit wins over the route's stored reason.
        if (TextUtils.isEmpty(AccessTokenSP.getInstance().getStringValue("SP_USE_CAR_REASON_ID"))) {
            mReasonId = data.getRouteApply().getCarPurposeId();
            mReasonName = data.getRouteApply().getCarPurpose();
            tvReason.setText(mReasonName);
        }
        mEtQuestion = data.getRouteApply().getCarPurposeRemark();
        etQuestion.setText(mEtQuestion);
        // Passengers become StaffEntity chips, and the empty hint hides once any are present.
        if (data.getRoutePassenger() != null && data.getRoutePassenger().size() != 0) {
            List<StaffEntity> datas = new ArrayList<>();
            for (DataRouteInfo.DataBean.RoutePassengerBean bean : data.getRoutePassenger()) {
                StaffEntity entity = new StaffEntity();
                entity.setStaffId(bean.getPassengerId());
                entity.setName(bean.getPassenger());
                datas.add(entity);
            }
            peerAdapter.setData(datas);
            if (peerAdapter.getData().size() != 0) {
                tvUser.setVisibility(View.GONE);
            } else {
                tvUser.setVisibility(View.VISIBLE);
            }
        }
        String employeeId = UserHelper.getInstance().getStaffId();
        // The car query uses the picker's times formatted without seconds.
        String start = FormatDataUtil.dateFormatWithoutSS(vTimeSelect.getStartTime());
        String end = FormatDataUtil.dateFormatWithoutSS(vTimeSelect.getEndTime());
        // The route's car is preselected before the car list arrives.
        String carId = data.getRoute().getCarInfoId();
        carSelectView.setChoseCar(carId);
        DataRouteInfo.DataBean.RouteApplyBean routeApply = data.getRouteApply();
        // As in selectTimeDone, apply status "0", "3" or "4" counts only inside the type "1" test.
        if ("1".equals(routeType) && ("0".equals(routeApply.getApplyStatus()) || "3".equals(routeApply.getApplyStatus()) || "4".equals(routeApply.getApplyStatus()))) {
            mPresenter.getCanUseCar(employeeId, start, end, "1");
        } else {
            mPresenter.getCanUseCar(employeeId, start, end, null);
        }

        // The track button appears only for an unfinished route without hardware.
        if (isOver || route.getIsGpsHardware() == 1) {
            btLookTrack.setVisibility(View.GONE);
        } else {
            btLookTrack.setVisibility(View.VISIBLE);
        }

        initAddress(isOver, data);
        // The label and mMileages can come from different fields. Type "4" shows the repair
        // distance but stores the expected distance. Other types store the distance they display,
        // and mMileages is what the lease total is multiplied by.
        if (!TextUtils.isEmpty(data.getRoute().getRouteType()) && "4".equals(data.getRoute().getRouteType())) {
            Spanned htmlText = getHtmlText("预计总里程：", data.getRouteDetail().getRepairRoad(), "km");
            tvAllMileage.setText(htmlText);
            mMileages = data.getRouteDetail().getExpectPredis();
        } else {
            Spanned htmlText = !isOver ? getHtmlText("实际总里程：", data.getRouteDetail().getRunRoad(), "km")
                    : getHtmlText("预计总里程：", data.getRouteDetail().getExpectPredis(), "km");
            tvAllMileage.setText(htmlText);
            mMileages = !isOver ? data.getRouteDetail().getRunRoad() : data.getRouteDetail().getExpectPredis();
        }

    }

    /**
     * Tells the user that part of the track is already applied for. Its edit button clears
     * clickTimeCar and reopens the track screen with the route's car.
     */
    private void showGpsDialog() {
        TipUtils.showTip(this, "部分轨迹已被申请，请修改轨迹后重新发起申请", "去编辑", false, new ConfirmDialog.PositiveListener() {
            @Override
            public void onClick(View v, ConfirmDialog dialog) {
                clickTimeCar = false;
                if (mDataRouteInfo != null && mDataRouteInfo.getData() != null) {
                    DataRouteInfo.DataBean.RouteBean route = mDataRouteInfo.getData().getRoute();
                    startHardware(hardwareBeans, route.getCarInfoId());
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * 初始化地址
     *
     * @param data
     * @param isOver
     */
    private void initAddress(boolean isOver, DataRouteInfo.DataBean data) {
        // Builds the address list for a loaded route. A finished route uses its actual start, or
        // the expected start when none exists, plus its route ends. An unfinished route follows
        // its type: route ends for "3", expected locations for "4", sub-route ends for ordinary
        // routes, and a locked hardware track for GPS routes. The non-finished branches also
        // append locations to mileageList.
        addressView.initOrder(ADD_ADDRESS_INIT_START, ADD_ADDRESS_INIT_END);
        List<GoingTripAddressBody> datas = new ArrayList<>();
        if (isOver) {
            // Among finished routes, types "1" and "3" lock the addresses and other types allow
            // edits.
            if (!TextUtils.isEmpty(routeType)) {
                if ("1".equals(routeType) || "3".equals(routeType)) {
                    addressView.setIsAmend(false);
                } else {
                    addressView.setIsAmend(true);
                }
            }
            //起点结点
            GoingTripAddressBody startData = null;
            if (TextUtils.isEmpty(data.getRoute().getStartAddress())) {
                String startAddress = data.getRoute().getExpectStartAddress();
                String startLocal = data.getRoute().getExpectStartLocal();
                startData = new GoingTripAddressBody(ADD_ADDRESS_INIT_START, startAddress, startLocal);
            } else {
                String startAddress = data.getRoute().getStartAddress();
                String startLocal = data.getRoute().getStartLocal();
                startData = new GoingTripAddressBody(ADD_ADDRESS_INIT_START, startAddress, startLocal);
            }

            datas.add(startData);
            // Destinations take their index as order. For example, two route ends give orders "0"
            // and "1" after the start's "-1".
            for (int i = 0; i < data.getRouteEnd().size(); i++) {
                DataRouteInfo.DataBean.RouteEndBean routeEndBean = data.getRouteEnd().get(i);
                String endAddress = routeEndBean.getAddress();
                String endLocal = routeEndBean.getLocal();
                GoingTripAddressBody endData = new GoingTripAddressBody(String.valueOf(i), endAddress, endLocal);
                datas.add(endData);
            }

        } else {
            //起点结点
            String startAddress = data.getRoute().getStartAddress();
            String startLocal = data.getRoute().getStartLocal();
            GoingTripAddressBody startData = new GoingTripAddressBody(ADD_ADDRESS_INIT_START, startAddress, startLocal);

            datas.add(startData);
            // mileageList is appended to, not cleared, so it keeps any locations already there.
            mileageList.add(data.getRoute().getStartLocal());
            if (!TextUtils.isEmpty(routeType)) {
                if ("3".equals(routeType)) {
                    addressView.setIsAmend(false);
                    for (int i = 0; i < data.getRouteEnd().size(); i++) {
                        DataRouteInfo.DataBean.RouteEndBean routeEndBean = data.getRouteEnd().get(i);
                        String endAddress = routeEndBean.getAddress();
                        String endLocal = routeEndBean.getLocal();
                        GoingTripAddressBody endData = new GoingTripAddressBody(String.valueOf(i), endAddress, endLocal);
                        datas.add(endData);

                        mileageList.add(routeEndBean.getLocal());
                    }

                } else if ("4".equals(routeType)) {
                    addressView.setIsAmend(false);
                    for (int i = 0; i < data.getExpectLocation().size(); i++) {
                        DataRouteInfo.DataBean.RouteLocation bean = data.getExpectLocation().get(i);
                        mileageList.add(bean.getLocation());
                        // Address type 0 is left off the address list, though its location still
                        // joins mileageList. Type 2 gets order "0" and other types their index.
                        // For example, [type 0 A, type 1 B, type 2 C] gives B with order "1" and C
                        // with order "0".
                        if (bean.getAddressType() != 0) {
                            if (bean.getAddressType() == 2) {
                                GoingTripAddressBody endData = new GoingTripAddressBody("0", bean.getAddress(), bean.getLocation());

                                datas.add(endData);
                            } else {
                                GoingTripAddressBody endData = new GoingTripAddressBody(String.valueOf(i), bean.getAddress(), bean.getLocation());

                                datas.add(endData);
                            }
                        }
                    }
                } else {

                    DataRouteInfo.DataBean.RouteBean route = data.getRoute();
                    if (route != null) {
                        // An ordinary route lists each sub-route's actual end, or its expected end
                        // when no actual end address exists.
                        if (route.getIsGpsHardware() == 0) { //普通申请
                            rvTrack.setVisibility(View.GONE);

                            addressView.setIsAmend(false);
                            for (int i = 0; i < data.getRouteSub().size(); i++) {
                                DataRouteInfo.DataBean.RouteSubBean subData = data.getRouteSub().get(i);
                                GoingTripAddressBody body = new GoingTripAddressBody();
                                body.setOrder(String.valueOf(i));
                                if (TextUtils.isEmpty(subData.getEndAddress())) {
                                    body.setLocal(subData.getExpectEndLocal());
                                    body.setAddress(subData.getExpectEndAddress());
                                    mileageList.add(subData.getExpectEndLocal());
                                } else {
                                    body.setLocal(subData.getEndLocal());
                                    body.setAddress(subData.getEndAddress());
                                    mileageList.add(subData.getEndLocal());
                                }
                                datas.add(body);
                            }

                        } else {
                            // A GPS route rebuilds hardwareBeans from its sub-routes and shows
                            // them as a track instead of addresses.
                            addressView.setVisibility(View.GONE);
                            rvTrack.setVisibility(View.VISIBLE);
                            String employeeId = UserHelper.getInstance().getStaffId();
                            TrackTimeBean bean = new TrackTimeBean();
                            List<TrackTimeBean.TrackTime> times = new ArrayList<>();
                            hardwareBeans = new ArrayList<>();
                            for (DataRouteInfo.DataBean.RouteSubBean subData : data.getRouteSub()) {
                                // Built with no callback.
                                HardwareRouteBean hardwareRouteBean = new HardwareRouteBean((HardwareRouteBean.Callback) null);
                                hardwareRouteBean.setStartAddress(subData.getStartAddress());
                                hardwareRouteBean.setEndAddress(subData.getEndAddress());
                                if (!TextUtils.isEmpty(subData.getStartTime()) && !TextUtils.isEmpty(subData.getEndTime())) {
                                    try {
                                        // Sub-route times are converted from "yyyy-MM-dd HH:mm:ss"
                                        // to millisecond strings, the form initHardwareData and
                                        // isStartHardware read. On a parse failure the segment is
                                        // still added without times.
                                        String startTime = String.valueOf(FormatDataUtil.getTheDate(subData.getStartTime(), "yyyy-MM-dd HH:mm:ss").getTime());
                                        hardwareRouteBean.setStartTime(startTime);
                                        String endTime = String.valueOf(FormatDataUtil.getTheDate(subData.getEndTime(), "yyyy-MM-dd HH:mm:ss").getTime());
                                        hardwareRouteBean.setEndTime(endTime);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }

                                }
                                hardwareRouteBean.setRunRoad(subData.getPredis());
                                hardwareRouteBean.setSubRouteId(subData.getId());
                                hardwareBeans.add(hardwareRouteBean);
                                TrackTimeBean.TrackTime time = new TrackTimeBean.TrackTime();
                                time.setStart(subData.getStartTime());
                                time.setEnd(subData.getEndTime());
                                times.add(time);
                            }
                            bean.setEmployeeId(employeeId);
                            bean.setCarId(route.getCarInfoId());
                            bean.setTimeRange(times);
                            showProgressDialog();
                            // The reply goes to getQueryHaveTrackSuccess, which either warns about
                            // a partly applied track or loads the trace.
                            mPresenter.getQueryIsHaveTrack(bean);
                            trackAdapter.setData(hardwareBeans);


                        }
                    }
                }
            }
        }

        // Task applications lock addresses regardless of the branch above.
        if (!TextUtils.isEmpty(isTask)) {
            addressView.setIsAmend(false);

        }
        addressView.initData(datas);
    }

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" string and sets the start when startEnd is 1, otherwise the
     * end, in both the picker and the screen range. Empty or unparsable text changes nothing.
     */
    private void initTime(String timesStart, int startEnd) {
        try {
            if (!TextUtils.isEmpty(timesStart)) {
                Date startTime = FormatDataUtil.getTheDate(timesStart, "yyyy-MM-dd HH:mm:ss");
                if (startEnd == 1) {
                    screenStartTime = startTime.getTime();
                    vTimeSelect.setStartTime(startTime.getTime());
                } else {
                    screenEndTime = startTime.getTime();
                    vTimeSelect.setEndTime(startTime.getTime());
                }

            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getRouteDetailFailure(String msg) {
        hideProgressDialog();
        ToastUtils.showLocalToast(msg);
    }

    @Override
    public void getCarUseReasonSuccess(UseCarReasonBean bean) {
        // The hardware query is chained after the reason reply on both success and failure.
        mPresenter.getIsHaveHardware();
        mUseCarReasonBean = bean;
    }

    @Override
    public void getCarUseReasonFailure(String msg) {
        mPresenter.getIsHaveHardware();
        ToastUtils.showLocalToast(msg);
    }

    /**
     * Stores whether photos are required. The photo row is shown or hidden only for types "3" and
     * "1" or an unfinished loaded route; other cases leave it as it was.
     */
    @Override
    public void getQueryCompanyIsPhotoSuccess(boolean data) {
        isNeedPicture = data;
        if (TextUtils.isEmpty(routeType)) {
            return;
        }
        if ("3".equals(routeType) || "1".equals(routeType) || (mDataRouteInfo != null && !isOver)) {
            llPhoto.setVisibility(data ? View.VISIBLE : View.GONE);
        }

    }

    @Override
    public void getQueryCompanyIsPhotoFailure(String msg) {
        ToastUtils.showLocalToast(msg);
    }

    /**
     * Shows the lease price by rent type. Type "1" is per kilometre and also shows the total,
     * mileage times price; for example, "12.5" km at 2.0 gives 25.0 before formatDecimal. Type "0"
     * sets a monthly label but hides the price row. Type "2" is per day, and any other value per
     * trip. An empty rent type shows zero for both price and total.
     */
    @Override
    public void getQueryLeaseCarPriceSuccess(CarLeasePriceBean bean) {
        mCarLeasePriceBean = bean;
        if (bean != null && bean.getData() != null) {
            CarLeasePriceBean.LeasePrice priceBean = bean.getData();
            if (!TextUtils.isEmpty(priceBean.getRentType())) {
                if (priceBean.getRentType().equals("1")) {
                    Spanned htmlText = getHtmlText("租赁单价：", String.valueOf(priceBean.getRentPrice()), "元/公里");
                    tvRentPrice.setText(htmlText);
                    llRent.setVisibility(View.VISIBLE);

                    if (!TextUtils.isEmpty(mMileages)) {
                        Spanned htmlText1 = getHtmlText("费用总额：", StringUtils.formatDecimal(Double.valueOf(mMileages) * priceBean.getRentPrice()), "元");
                        tvAllPrice.setText(htmlText1);
                        llAllPrice.setVisibility(View.VISIBLE);
                    }
                } else {
                    llAllPrice.setVisibility(View.GONE);
                    llRent.setVisibility(View.VISIBLE);
                    if ("0".equals(priceBean.getRentType())) {
                        Spanned htmlText = getHtmlText("租赁单价：", String.valueOf(priceBean.getRentPrice()), "元/月");
                        tvRentPrice.setText(htmlText);
                        llRent.setVisibility(View.GONE);
                    } else if ("2".equals(priceBean.getRentType())) {
                        Spanned htmlText = getHtmlText("租赁单价：", String.valueOf(priceBean.getRentPrice()), "元/日");
                        tvRentPrice.setText(htmlText);
                    } else {
                        Spanned htmlText = getHtmlText("租赁单价：", String.valueOf(priceBean.getRentPrice()), "元/次");
                        tvRentPrice.setText(htmlText);
                    }
                }
            } else {
                Spanned htmlText = getHtmlText("租赁单价：", "0.00", "元");
                Spanned htmlText1 = getHtmlText("费用总额：", "0.00", "元");
                tvRentPrice.setText(htmlText);
                tvAllPrice.setText(htmlText1);
                llRent.setVisibility(View.VISIBLE);
                llAllPrice.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns a label in a fixed grey followed by the value and unit, in white for dark mode or a
     * dark grey otherwise, passed through Html.fromHtml.
     */
    private Spanned getHtmlText(String startTitle, String centerText, String endTitle) {
        String start = "<font color='#878B90' size='15px'>" + startTitle + "</font>";
        Spanned htmlText;
        if (ThemeModeUtils.getDarkModeStatus(this)) {
            htmlText = Html.fromHtml(start + "<font color='#FFFFFF' size='15px'>" + centerText + endTitle + "</font>");
        } else {
            htmlText = Html.fromHtml(start + "<font color='#353839' size='15px'>" + centerText + endTitle + "</font>");
        }
        return htmlText;
    }

    @Override
    public void getQueryLeaseCarPriceFailure(String msg) {
        ToastUtils.showLocalToast(msg);
    }

    /**
     * A null mileage is ignored. Otherwise the label and mMileages are updated, and if the price
     * has already arrived the per-kilometre total is recomputed, or zeros are shown when the price
     * has no rent type.
     */
    @Override
    public void getQueryMileageSuccess(String mileage) {
        if (mileage != null) {
            Spanned htmlText = getHtmlText("预计总里程：", mileage, "km");
            tvAllMileage.setText(htmlText);

            this.mMileages = mileage;
            if (mCarLeasePriceBean != null && mCarLeasePriceBean.getData() != null) {
                CarLeasePriceBean.LeasePrice data = mCarLeasePriceBean.getData();
                if (!TextUtils.isEmpty(data.getRentType())) {
                    if (data.getRentType().equals("1")) {
                        Spanned htmlText1 = getHtmlText("费用总额：", StringUtils.formatDecimal(Double.valueOf(mMileages) * mCarLeasePriceBean.getData().getRentPrice()), "元");
                        tvAllPrice.setText(htmlText1);
                        llAllPrice.setVisibility(View.VISIBLE);
                    }
                } else {
                    Spanned htmlText2 = getHtmlText("租赁单价：", "0.00", "元");
                    Spanned htmlText1 = getHtmlText("费用总额：", "0.00", "元");
                    tvRentPrice.setText(htmlText2);
                    tvAllPrice.setText(htmlText1);
                    llRent.setVisibility(View.VISIBLE);
                    llAllPrice.setVisibility(View.VISIBLE);
                }

            }
        }
    }

    @Override
    public void getQueryMileageFailure(String msg) {
        ToastUtils.showLocalToast(msg);
    }

    @Override
    public void getQueryHaveTrackSuccess(boolean haveTrack) {
        hideProgressDialog();
        // A missing track means part of it was already applied for, so the user is sent to edit
        // it. Otherwise the trace for the whole route is requested.
        if (!haveTrack) {
            showGpsDialog();
        } else {
            if (mDataRouteInfo != null) {
                DataRouteInfo.DataBean.RouteBean route = mDataRouteInfo.getData().getRoute();
                showProgressDialog();
                mPresenter.getTraceByRoute(route.getId(), null);
            }
        }
    }

    @Override
    public void getQueryHaveTrackFailure(String msg) {
        hideProgressDialog();
        ToastUtils.showToastCenter(ToastUtils.State.COMMON, msg);
    }

    @Override
    public void getTraceByRouteSuccess(List<DataTrack.DataBean> data) {
        hideProgressDialog();
        // The same trace list is attached to every segment.
        if (hardwareBeans != null) {
            for (HardwareRouteBean hardwareBean : hardwareBeans) {
                hardwareBean.setTrack(data);
            }
        }

    }

    @Override
    public void getTraceByRouteFailure(String msg) {
        hideProgressDialog();
        ToastUtils.showToastCenter(ToastUtils.State.COMMON, msg);
    }

    /**
     * Fills approval slots and copy recipients from the company flow. Start and end events and
     * nodes with no assignees are skipped. A ParallelGateway becomes sign type 1 with one assignee
     * or 2 with more, an ExclusiveGateway becomes type 3, and other node types are ignored. Slots
     * are added at record position -1. The flow's customFlow flag decides whether both views can
     * be edited.
     */
    @Override
    public void getBusinessFlowSuccess(BusinessFlowBean bean) {
        if (bean == null) {
            return;
        }
        if (bean.getNodes() != null && bean.getNodes().size() > 0) {
            for (int i = 0; i < bean.getNodes().size(); i++) {
                BusinessFlowBean.NodesBean nodesBean = bean.getNodes().get(i);
                if ("StartEvent".equals(nodesBean.getActivityType()) || "EndEvent".equals(nodesBean.getActivityType()) || nodesBean.getAssignees().size() == 0) {
                    continue;
                }

                if ("ParallelGateway".equals(nodesBean.getActivityType())) {
                    List<StaffEntity> staffEntities = new ArrayList<>();
                    for (BusinessFlowBean.NodesBean.AssigneesData data : nodesBean.getAssignees()) {
                        StaffEntity staffEntity = new StaffEntity();
                        staffEntity.setName(data.getActivityName());
                        staffEntity.setStaffId(data.getAssignee());
                        staffEntities.add(staffEntity);
                    }

                    if (staffEntities.size() == 1) {
                        approvalView.setAddData(staffEntities, -1, 1);
                    } else {
                        approvalView.setAddData(staffEntities, -1, 2);
                    }

                } else if ("ExclusiveGateway".equals(nodesBean.getActivityType())) {
                    List<StaffEntity> staffEntities = new ArrayList<>();
                    for (BusinessFlowBean.NodesBean.AssigneesData data : nodesBean.getAssignees()) {
                        StaffEntity staffEntity = new StaffEntity();
                        staffEntity.setName(data.getActivityName());
                        staffEntity.setStaffId(data.getAssignee());
                        staffEntities.add(staffEntity);
                    }

                    approvalView.setAddData(staffEntities, -1, 3);

                }
            }
        }

        List<StaffEntity> dataList = new ArrayList<>();
        if (bean.getCcUsers() != null && bean.getCcUsers().size() != 0) {
            for (BusinessFlowBean.CcUsersBean copyData : bean.getCcUsers()) {
                StaffEntity entity = new StaffEntity();
                entity.setName(copyData.getCcUserName());
                entity.setStaffId(copyData.getCcUserId());
                dataList.add(entity);
            }
        }
        // Copy recipients are replaced even when the flow has none, which clears the view.
        approvalCopyTo.setStaffs(dataList, bean.isCustomFlow());
        approvalView.setIsCompile(bean.isCustomFlow());
        customFlow = bean.isCustomFlow();
    }

    @Override
    public void getBusinessFlowFailure(String msg) {
        ToastUtils.showLocalToast(msg);
    }

    @Override
    public void getRouteRepetitionSuccess(RouteRepetitionBean.RepetitionData data) {
        mRepetitionData = data;
        // An empty or missing detail list hides the overlap hint.
        if (data.getDetailList() == null || data.getDetailList().size() == 0) {
            llRepetitionHint.setVisibility(View.GONE);
        } else {
            llRepetitionHint.setVisibility(View.VISIBLE);
            List<String> processIds = new ArrayList<>();
            List<String> batchIds = new ArrayList<>();
            StringBuffer sb = new StringBuffer();
            repetitionLists.clear();
            for (int i = 0; i < data.getDetailList().size(); i++) {
                RouteRepetitionBean.RepetitionData.RepetitionList repetitionList = data.getDetailList().get(i);

                // Keeps the first entry for each process id in arrival order. batchIds stays
                // index-aligned with processIds for the spans.
                if (!processIds.contains(repetitionList.getOverlappedProcessId())) {
                    processIds.add(repetitionList.getOverlappedProcessId());
                    batchIds.add(repetitionList.getOverlappedBatchApplyId());
                    repetitionLists.add(repetitionList);
                }
            }
            for (int i = 0; i < processIds.size(); i++) {
                if (i != processIds.size() - 1) {
                    sb.append(processIds.get(i) + "、");
                } else {
                    sb.append(processIds.get(i));
                }
            }

            String allText = "本次出行申请与审批编号为" + sb.toString() + "的申请单出行时间有重叠。";
            SpannableString spannable = new SpannableString(allText);
            // 12 is the length of the text before the first id in allText. For ids "A1" and "B22"
            // the text after it is "A1、B22". The first span covers 12 to 15, including its
            // separator, and the last covers 15 to 18.
            int startPosation = 12;
            for (int i = 0; i < processIds.size(); i++) {

                CustomClickableSignSpan span = new CustomClickableSignSpan(GwycSdkApplyForActivity.this, processIds.get(i), batchIds.get(i));
                if (i == processIds.size() - 1) {
                    spannable.setSpan(span, startPosation, startPosation + processIds.get(i).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    startPosation = startPosation + processIds.get(i).length();
                } else {
                    spannable.setSpan(span, startPosation, startPosation + processIds.get(i).length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    startPosation = startPosation + processIds.get(i).length() + 1;
                }
            }
            tvRepetition.setText(spannable);
            tvRepetition.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    public void getRouteRepetitionFailure(String msg) {
        ToastUtils.showToastCenter(ToastUtils.State.COMMON, msg);
    }

    @Override
    public void getSubmitTripSuccess() {
        hideProgressDialog();
        // Marks the track list for refresh and closes its detail screen if that screen is open.
        if (ActivityUtils.isActivityExistsInStack(HardwareTrackDetailActivity.class)) {
            HardwareScreenV2Fragment.IS_REFRESH = true;
            ActivityUtils.finishActivity(HardwareTrackDetailActivity.class);
        }
        // Task and hardware-event submits close everything and return early, so they never cache
        // the use-car reason.
        if (!TextUtils.isEmpty(isTask)) {
            ActivityManager.getInstance().finishAllActivity();
            return;
        }
        if (event != null && !TextUtils.isEmpty(useEventCarId)) {
            ActivityManager.getInstance().finishAllActivity();
            EventBus.getDefault().post(new NoticeEvent.updateHardwareList());
            return;
        }
        // Types other than "3" open the approval list, with third argument 1 for type "1" and 0
        // otherwise.
        if (!TextUtils.isEmpty(routeType) && !"3".equals(routeType)) {
            if ("1".equals(routeType)) {
                ActivityLauncher.viewApprovalActivity(this, 0, 1);
            } else {
                ActivityLauncher.viewApprovalActivity(this, 0, 0);
            }
        }

        // Type "3" or any existing route announces an approval list change; existing routes also
        // announce a route info update.
        if (!TextUtils.isEmpty(routeType) && ("3".equals(routeType) || (!TextUtils.isEmpty(mRouteId)))) {
            EventBus.getDefault().post(new NoticeEvent.ApprovaList());
        }
        if (!TextUtils.isEmpty(mRouteId)) {
            EventBus.getDefault().post(new RouteInfoUpdateEvent());
        }

        //保存用车原因
        if (!TextUtils.isEmpty(mReasonName) && !TextUtils.isEmpty(mReasonId)) {
            AccessTokenSP.getInstance().writeStringValue("SP_USE_CAR_REASON_NAME", mReasonName);
            AccessTokenSP.getInstance().writeStringValue("SP_USE_CAR_REASON_ID", mReasonId);
        }
        ActivityManager.getInstance().finishAllActivity();
        ToastUtils.showLocalToast("提交申请成功");
    }

    @Override
    public void getSubmitTripFailure(String msg) {
        hideProgressDialog();
        ToastUtils.showLocalToast(msg);
    }

    /**
     * Uploads the picked images through ImgUtils.dealwithCoss and turns the first uploaded file
     * into a photo of slot takePicture. An upload error shows a toast but returned files are still
     * used. No files means no change.
     */
    private void onBackData(Intent data) {
        ArrayList resultGridList = (ArrayList) data.getSerializableExtra("select_result");

        ImgUtils.dealwithCoss(this, true, resultGridList, null, new ImgUtils.ImgFilesIfc() {
            @Override
            public void dealwithImgs(boolean isOK, String errMsg, List<DataUploadFiles.DataBean> data) {
                hideProgressDialog();
                if (!isOK) {
                    ToastUtils.showLocalToast(errMsg);
                }
                if (data == null || data.size() == 0) {
                    return;
                }
                List<ApplyForPhotoBody> photoData = new ArrayList<>();
                ApplyForPhotoBody body = new ApplyForPhotoBody();
                body.setPhtotoUrl(data.get(0).getFileUrl());
                body.setPictureType(takePicture);
                photoData.add(body);

                addOrSetPhoto(photoData);
            }
        });
    }

    /**
     * The photo list holds at most two items: index 0 for the boarding photo and index 1 for the
     * alighting photo. From an empty list the new photo is appended. With one item, a type-0 photo
     * replaces a boarding photo at index 0 or is placed before an alighting photo, and any other
     * type is appended. With two items, the photo replaces the slot
     * chosen by takePicture.
     */
    public void addOrSetPhoto(List<ApplyForPhotoBody> photoData) {
        // With two photos already present, the slot comes from takePicture and not from the new
        // photo's own type.
        if (photoAdapter.getData() != null) {

            if (photoAdapter.getData().size() <= 1) {
                if (photoAdapter.getData().size() == 0) {
                    photoAdapter.addData(photoData);
                } else {
                    if (photoData.get(0).getPictureType() == 0) {
                        if (photoAdapter.getData().get(0).getPictureType() == 0) {
                            photoAdapter.setIndexData(0, photoData.get(0));
                        } else {
                            List<ApplyForPhotoBody> newData = new ArrayList<>(photoData);
                            newData.addAll(photoAdapter.getData());
                            photoAdapter.setData(newData);
                        }
                    } else {
                        photoAdapter.addData(photoData);
                    }
                }
            } else {
                if (takePicture == 0) {
                    photoAdapter.setIndexData(0, photoData.get(0));
                } else {
                    photoAdapter.setIndexData(1, photoData.get(0));
                }
            }

        }

        // Refreshes the grid after every path, including when the adapter has no list.
        photoAdapter.notifyDataSetChanged();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Keeps the counter and mEtQuestion in step with each edit.
        tvAtPresent.setText(String.valueOf(s.length()));
        mEtQuestion = etQuestion.getText().toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SELECT_IMG_CODE:
                    onBackData(data);
                    break;
                case APPLY_FOR_ADDRESS:
                    // The chosen address is placed by the view according to the body it returns.
                    GoingTripAddressBody recordSiteBody = (GoingTripAddressBody) data.getSerializableExtra("result_data");
                    addressView.setPositionData(recordSiteBody);
                    break;
                case APPLY_FOR_APPROVE_PEOPLE:
                    List<StaffEntity> sign = (List<StaffEntity>) data.getSerializableExtra("result_data");
                    // The picker may omit these: record position defaults to -1 and sign type to
                    // 1.
                    int recordNum = data.getIntExtra("recordSite", -1);
                    int signType = data.getIntExtra("signType", 1);
                    approvalView.setAddData(sign, recordNum, signType);
                    break;
                case APPLY_FOR_COPY_PEOPLE:
                    List<StaffEntity> people = (List<StaffEntity>) data.getSerializableExtra("result_data");
                    approvalCopyTo.setStaffs(people, isCompile);
                    break;
                case APPLY_FOR_PEER_PEOPLE:
                    List<StaffEntity> list = (List<StaffEntity>) data.getSerializableExtra("result_data");
                    // The returned peers replace the list, and the hint shows only when it is
                    // empty.
                    peerAdapter.setData(list);
                    if (peerAdapter.getData().size() != 0) {
                        tvUser.setVisibility(View.GONE);
                    } else {
                        tvUser.setVisibility(View.VISIBLE);
                    }
                    peerAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public void onClickCallBack() {

    }

    @Override
    public void selectTimeDone(int request, long millionSeconds, String printTime) {
        // Clearing clickTimeCar lets later car choices open the track screen for an existing
        // route.
        clickTimeCar = false;
        screenStartTime = vTimeSelect.getStartTime();
        screenEndTime = vTimeSelect.getEndTime();
        // Acts only once both times are set. A new application asks for cars in that range. A
        // loaded route asks again only when it is type "1" with apply status "0", "3" or "4".
        if (screenStartTime > 0 && screenEndTime > 0) {
            if (mDataRouteInfo == null || mDataRouteInfo.getData() == null) {
                mPresenter.getCanUseCar(userId, vTimeSelect.getStartTimes(), vTimeSelect.getEndTimes(), null);
            } else {
                DataRouteInfo.DataBean.RouteApplyBean routeApply = mDataRouteInfo.getData().getRouteApply();
                if ("1".equals(routeType) && ("0".equals(routeApply.getApplyStatus()) || "3".equals(routeApply.getApplyStatus()) || "4".equals(routeApply.getApplyStatus()))) {
                    mPresenter.getCanUseCar(userId, vTimeSelect.getStartTimes(), vTimeSelect.getEndTimes(), "1");
                }
            }
            // A loaded route stops here; only new type "3" applications check overlaps on time
            // changes.
            if (mDataRouteInfo != null) return;
            if (!TextUtils.isEmpty(routeType) && "3".equals(routeType)) {
                RouteRepetitionBody body = new RouteRepetitionBody(null, loginComId, screenStartTime, screenEndTime);
                mPresenter.getRouteRepetitionInfo(body);
            }
        }
    }

    /**
     * 校验所选时间
     *
     * @param request
     * @param millionSeconds
     * @param printTime
     * @return true 时间不对
     */
    @Override
    public boolean selectTimeBefore(int request, long millionSeconds, String printTime) {
        // Builds the range as it would be after this pick: request 0 changes the start and keeps
        // the current end, and any other request changes the end. For example, picking an end of
        // 12:00 with a start of 10:00 checks 10:00 to 12:00.
        long startTime = millionSeconds;
        long endTime = millionSeconds;
        if (request == 0) {
            endTime = vTimeSelect.getEndTime();
            startTime = millionSeconds;
        } else {
            startTime = vTimeSelect.getStartTime();
            endTime = millionSeconds;
        }
        long currentTime = System.currentTimeMillis();
        DataRouteInfo.DataBean.RouteBean route = null;
        // A new application other than type "3" without hardware cannot pick more than two minutes
        // before now. With now at 10:00, a pick of 09:57 plus two minutes is 09:59, earlier than
        // now, so it is rejected.
        if (mDataRouteInfo == null || TextUtils.isEmpty(mRouteId)) {

            if (!"3".equals(routeType)) {
                if (!isHardware && currentTime > millionSeconds + TIME_DIFF) { //无硬件时所选时间不能早于当前时间两分钟以上
                    TipUtils.showTip(this, "选择时间不能小于当前时间");
                    return true;
                }
            }
        } else {
            // A loaded ordinary route keeps the same two-minute rule. A hardware route instead
            // needs a start at least two minutes before now, and may not span more than seven days
            // when that start lies more than two minutes in the past.
            route = mDataRouteInfo.getData().getRoute();
            if (route != null) {
                if (route.getIsGpsHardware() == 0) {
                    if (!"3".equals(routeType)) {
                        if (currentTime > millionSeconds + TIME_DIFF) { //所选时间不能早于当前时间两分钟以上
                            TipUtils.showTip(this, "选择时间不能小于当前时间");
                            return true;
                        }
                    }
                } else { //有硬件的申请路线
                    if (request == 0) {
                        if (currentTime < millionSeconds + TIME_DIFF) { //开始时间须早于当前时间两分钟以上
                            TipUtils.showTip(this, "选择的开始时间必须小于当前的时间");
                            return true;
                        }
                    }
                    if (SELECT_TIME_IN < endTime - startTime && 0 < startTime && startTime < currentTime - TIME_DIFF) {
                        TipUtils.showTip(this, "选择时间不能超过七天");
                        return true;
                    }
                }
            }
        }

        if (endTime > 0 && startTime > 0) {

            if (request == 1) {
                if (startTime > endTime) {
                    TipUtils.showTip(this, "选择的结束时间必须大于开始时间");
                    return true;
                }
            }
            // A new start clears the end to -1 so that the user picks it again. With endTime at -1
            // the seven-day check below cannot trigger on a start change.
            if (request == 0 && endTime != -1) {
                vTimeSelect.setEndTime(-1);
                endTime = -1;
            }
            if (!"3".equals(routeType)) {
                // Only new applications get their type here. For example, with now at 10:00, a
                // start of 09:50 gives "1" and a start of 09:59 gives "2".
                if (route == null) {
                    if (startTime < currentTime - TIME_DIFF) {
                        routeType = "1";
                    } else {
                        routeType = "2";
                    }
                    if (SELECT_TIME_IN < endTime - startTime && 0 < startTime && startTime < currentTime - TIME_DIFF) {
                        TipUtils.showTip(this, "选择时间不能超过七天");
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * 预计目的地
     *
     * @param datas
     */
    @Override
    public void onCallBackResult(List<GoingTripAddressBody> datas) {
        // Rebuilds mileageList from the entries that have a location, and asks for a predicted
        // mileage only when at least two points exist. An empty or null list leaves everything as
        // it was.
        if (datas != null && datas.size() != 0) {
            mileageList.clear();
            for (GoingTripAddressBody body : datas) {
                if (!TextUtils.isEmpty(body.getLocal())) {
                    mileageList.add(body.getLocal());
                }
            }
            if (mileageList.size() > 1) {
                mPresenter.getQueryPredictMileage(mileageList);
            }
        }
    }

    @Override
    public void holderOnClickListener(View view, BaseViewHolder viewHolder, int position) {

    }

    @Override
    public void holderOnLongClickListener(View view, BaseViewHolder viewHolder, int position) {

    }


    /**
     * Opens the hardware track screen with the screen's time range when isStartHardware allows it.
     * For an existing route it waits until a user action has cleared clickTimeCar.
     */
    private void startHardware(List<HardwareRouteBean> beans, String carId) {
        if (isStartHardware(carId)) {
            if (!TextUtils.isEmpty(mRouteId)) {
                if (clickTimeCar) {
                    return;
                }
            }
            ActivityLauncher.viewHardwareTrackActivity(GwycSdkApplyForActivity.this, carId, screenStartTime, screenEndTime, beans);
        }
    }

    /**
     * An empty car id means no. A new application also needs both times, a chosen car with the
     * hard-trajectory flag and type "1". A loaded route needs both times, the hardware flag on the
     * route and type "1".
     */
    private boolean isStartHardware(String carId) {
        if (TextUtils.isEmpty(carId)) {
            return false;
        }
        if (mDataRouteInfo == null || mDataRouteInfo.getData() == null || mDataRouteInfo.getData().getRoute() == null) {
            // Here the chosen car in carSelectView is checked, not the carId argument.
            if (vTimeSelect.getStartTime() > 0 && vTimeSelect.getEndTime() > 0
                    && !TextUtils.isEmpty(carSelectView.getChooseCarId())
                    && carSelectView.getChoseCar().isHardTrajectoryFlag()
                    && "1".equals(routeType)) {
                return true;
            }

        } else {
            DataRouteInfo.DataBean.RouteBean route = mDataRouteInfo.getData().getRoute();
            return vTimeSelect.getStartTime() > 0 && vTimeSelect.getEndTime() > 0
                    && !TextUtils.isEmpty(carId)
                    && route.getIsGpsHardware() == 1 && "1".equals(routeType);
        }
        return false;
    }

    /**
     * 筛选车辆回调
     */
    @Override
    public void onChoseCarResult(int type) {
        // Type 1 counts as a user choice and releases the clickTimeCar guard. With both times set,
        // the cost and photo rules are loaded; the track screen opens unless the car came from a
        // hardware event.
        if (ClickUtil.isQuickClick()) {
            return;
        }

        if (type == 1) {
            clickTimeCar = false;
        }
        if (vTimeSelect.getStartTime() > 0 && vTimeSelect.getEndTime() > 0) {
            UsableCarBean.UsableCar choseCar = carSelectView.getChoseCar();
            getCountCarCost(choseCar);
            if (!TextUtils.isEmpty(useEventCarId)) {
                return;
            }
            if (choseCar != null) {
                startHardware(null, choseCar.getId());
            }
        }
    }

    /**
     * For a non-null car: asks whether photos are needed and loads the lease price for use type
     * "0", or hides the price and photo rows for other types. It then shows the track list or the
     * address view. A new application shows addresses when it has no track; a loaded route shows
     * the track only when it is a hardware route with segments.
     */
    private void getCountCarCost(UsableCarBean.UsableCar car) {
        if (car != null) {
            //请求是否需要拍下上下车照片
            isGetRequestPhoto(car);

            //0是租赁车，1是非租赁车,租赁车需要计算花销
            if ("0".equals(car.getUseType())) {
                mPresenter.getQueryLeaseCarPrice(car.getId());
            } else {
                llRent.setVisibility(View.GONE);
                llAllPrice.setVisibility(View.GONE);
                llPhoto.setVisibility(View.GONE);
            }

            if (mDataRouteInfo == null || TextUtils.isEmpty(mRouteId)) {
                if (hardwareBeans == null || hardwareBeans.size() == 0) {
                    rvTrack.setVisibility(View.GONE);
                    addressView.setVisibility(View.VISIBLE);
                }
            } else {
                if (mDataRouteInfo.getData() != null && mDataRouteInfo.getData().getRoute() != null) {
                    if (mDataRouteInfo.getData().getRoute().getIsGpsHardware() == 1 && hardwareBeans != null && hardwareBeans.size() != 0) {
                        rvTrack.setVisibility(View.VISIBLE);
                        addressView.setVisibility(View.GONE);
                    } else {
                        rvTrack.setVisibility(View.GONE);
                        addressView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    private void isGetRequestPhoto(UsableCarBean.UsableCar car) {
        // A car with no use type skips the photo rule query, leaving isNeedPicture unchanged.
        if (!TextUtils.isEmpty(car.getUseType())) {
            mPresenter.getQueryCompanyIsPhoto(loginComId, car.getUseType());
        }

    }

    /**
     * Reapplies a hardware selection posted on EventBus while this screen is registered. With no
     * thread mode given, it runs on the posting thread.
     */
    @Subscribe
    public void updateData(HardwareChangeEvent event) {
        initHardwareData(event);
    }

    @Override
    public void onItemCallBack(int state) {
        // Lets the photo grid choose which slot the next image fills.
        takePicture = state;
    }


    @Override
    protected void onDestroy() {
        // Releases the client if the first fix never arrived.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
        // Clears the shared event so that the next launch does not start in hardware mode.
        UserHelper.getInstance().setHardwareChangeEvent(null);
        EventBus.getDefault().unregister(this);
    }
}
