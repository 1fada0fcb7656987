/*
 * Lets the user complete one batch trip application. Each route in a sorted list gets its own car,
 * use reason, explanation, companions and, when the company requires it, get-on and get-off
 * photos, and all routes are then submitted with one approval chain. Routes appear in two
 * ViewPagers kept on the same page. The route that the large pager's adapter reports as chosen
 * decides which info map in routeMap the form reads and writes. Presenter callbacks supply cars,
 * the photo rule, reasons, the default approval flow and overlapping-trip warnings, while activity
 * results return companions, approvers, photos and edited route lists.
 */
package com.telneria.gwyc.sdk.ui.activity.batchapply;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.telneria.gwyc.comm.lib.coverflow.core.PagerContainer;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.DataHolder;
import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.DataUploadFiles;
import com.telneria.gwyc.sdk.entity.StaffEntity;
import com.telneria.gwyc.sdk.entity.bean.ApprovalRouteBean;
import com.telneria.gwyc.sdk.entity.bean.BusinessApproveBean;
import com.telneria.gwyc.sdk.entity.bean.BusinessFlowBean;
import com.telneria.gwyc.sdk.entity.bean.CarLeasePriceBean;
import com.telneria.gwyc.sdk.entity.bean.DataUserInfoBean;
import com.telneria.gwyc.sdk.entity.bean.RouteRepetitionBean;
import com.telneria.gwyc.sdk.entity.bean.SignStaffBean;
import com.telneria.gwyc.sdk.entity.bean.UsableCarBean;
import com.telneria.gwyc.sdk.entity.bean.UseCarReasonBean;
import com.telneria.gwyc.sdk.entity.body.ApplyForPhotoBody;
import com.telneria.gwyc.sdk.entity.body.PeerPeopleBody;
import com.telneria.gwyc.sdk.entity.body.RouteRepetitionBody;
import com.telneria.gwyc.sdk.entity.body.SubmitBatchBody;
import com.telneria.gwyc.sdk.entity.notice.NoticeEvent;
import com.telneria.gwyc.sdk.mvp.BaseMvpActivity;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.activity.applyfor.adapter.ApplyForPhotoAdapter;
import com.telneria.gwyc.sdk.ui.activity.applyfor.adapter.PeerAdapter;
import com.telneria.gwyc.sdk.ui.activity.batchapply.adapter.BatchAddressAdapter;
import com.telneria.gwyc.sdk.ui.activity.batchapply.adapter.CarAdapter;
import com.telneria.gwyc.sdk.ui.activity.batchapply.adapter.RoutePagerAdapter;
import com.telneria.gwyc.sdk.ui.activity.batchapply.adapter.RoutePagerLittleAdapter;
import com.telneria.gwyc.sdk.ui.activity.batchapply.model.BatchPresenter;
import com.telneria.gwyc.sdk.ui.activity.batchapply.model.IBatchPresenter;
import com.telneria.gwyc.sdk.ui.activity.batchapply.model.IBatchView;
import com.telneria.gwyc.sdk.ui.activity.batchapply.routelist.RouteTimeComparator;
import com.telneria.gwyc.sdk.ui.activity.batchapply.view.StickHeaderScrollView;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;
import com.telneria.gwyc.sdk.utils.ActivityManager;
import com.telneria.gwyc.sdk.utils.ClickUtil;
import com.telneria.gwyc.sdk.utils.FormatDataUtil;
import com.telneria.gwyc.sdk.utils.SoftKeyBoardListener;
import com.telneria.gwyc.sdk.utils.TimerNewPick;
import com.telneria.gwyc.sdk.utils.TipUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.clickablespan.CustomClickableSignSpan;
import com.telneria.gwyc.sdk.utils.dialog.ConfirmDialog;
import com.telneria.gwyc.sdk.utils.dialog.ReasonPopupWindow;
import com.telneria.gwyc.sdk.utils.dialog.RepetitionRouteDialog;
import com.telneria.gwyc.sdk.utils.img.ImgUtils;
import com.telneria.gwyc.sdk.utils.inputfilter.InputEmailLegalFilter;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class GwycSdkBatchApplyForActivity extends BaseMvpActivity<IBatchPresenter> implements IBatchView, StickHeaderScrollView.OnScrollListener, TextWatcher, ApplyForPhotoAdapter.onItemClickListener, RoutePagerAdapter.OnItemDeleteListener, RoutePagerLittleAdapter.OnItemDeleteListener, CarAdapter.OnItemClickListener {

    /**
     * Full-size route header. onScroll keeps it visible while the scroll offset is at most the
     * compact header's height and makes it invisible once scrolled past, so only one of the two
     * headers shows at a time.
     */
    @BindView(R2.id.hovered_layout)
    LinearLayout hoveredLayout;
    @BindView(R2.id.pager_container)
    PagerContainer pagerContainer;
    @BindView(R2.id.pager_container_little)
    PagerContainer pagerContainerLittle;
    @BindView(R2.id.iv_add_approval)
    ImageView llAddApproval;

    @BindView(R2.id.iv_user_head1)
    ImageView ivUserHead1;

    @BindView(R2.id.tv_name1)
    TextView tvName1;

    @BindView(R2.id.ll_approve_user1)
    LinearLayout llApproveUser1;

    @BindView(R2.id.iv_user_more)
    ImageView ivUserMore;

    @BindView(R2.id.tv_name_or_more)
    TextView tvNameOrMore;

    @BindView(R2.id.ll_user_more)
    LinearLayout llUserMore;
    @BindView(R2.id.tv_user)
    TextView tvUser;
    @BindView(R2.id.ll_peer)
    LinearLayout llPeer;
    @BindView(R2.id.rv_user)
    RecyclerView rvUser;
    @BindView(R2.id.view_pager)
    ViewPager viewPager;

    @BindView(R2.id.stick_scroll_view)
    StickHeaderScrollView stickScrollView;

    @BindView(R2.id.bt_apply_for)
    Button btApplyFor;
    @BindView(R2.id.tv_route_end_time)
    TextView tvRouteEndTime;
    @BindView(R2.id.tv_Look_my_car)
    TextView tvMyCar;
    @BindView(R2.id.bt_manager_car)
    Button btManagerCar;
    @BindView(R2.id.rv_car)
    RecyclerView rvCar;
    @BindView(R2.id.tv_reason)
    TextView tvReason;
    @BindView(R2.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R2.id.tv_end_address)
    TextView tvEndAddress;
    @BindView(R2.id.rv_photo)
    RecyclerView rvPhoto;
    /**
     * Shows the chosen route's get-on time, either just picked or rebuilt by showRouteData from
     * the stored timestamp; it is set to null when no start time is stored or the route needs no
     * photos.
     */
    @BindView(7558)
    TextView tvStartTime;
    @BindView(R2.id.tv_end_time)
    TextView tvEndTime;
    /**
     * Holds the per-route use-reason explanation. Every text change, including the setText calls
     * in showRouteData, is written back into the chosen route's info map by afterTextChanged.
     */
    @BindView(R2.id.et_question)
    EditText etQuestion;

    @BindView(R2.id.tv_at_present)
    TextView tvAtPresent;

    @BindView(R2.id.ll_begin_photo_time)
    LinearLayout llStartPhotoTime;

    @BindView(R2.id.ll_end_photo_time)
    LinearLayout llEndPhotoTime;

    @BindView(R2.id.ll_use_car_reason)
    LinearLayout llUseCarReason;

    @BindView(R2.id.ll_no_data)
    LinearLayout llNoData;

    @BindView(R2.id.tv_address_num)
    TextView tvAddressNum;

    @BindView(R2.id.tv_choose_hint)
    TextView tvChooseHint;

    @BindView(R2.id.ll_photo)
    LinearLayout llPhoto;

    @BindView(R2.id.ll_add_route)
    LinearLayout llAddRoute;

    @BindView(R2.id.tv_look_detail)
    TextView tvLookDetail;

    @BindView(R2.id.tv_repetition)
    TextView tvRepetition;

    @BindView(R2.id.ll_repetition_hint)
    LinearLayout llRepetitionHint;

    @BindView(R2.id.ll_add_route_little)
    LinearLayout llAddRouteLittle;

    @BindView(R2.id.tv_all_mileage)
    TextView tvAllMileage;

    @BindView(R2.id.iv_delete)
    ImageView ivDelete;

    @BindView(R2.id.tv_route_begin_time)
    TextView tvRouteBeginTime;

    @BindView(R2.id.hovered_layout_little)
    LinearLayout hoveredLayoutLittle;

    @BindView(R2.id.view_pager_little)
    ViewPager viewPagerLittle;

    @BindView(R2.id.tv_look_track)
    TextView tvLookTrack;

    @BindView(R2.id.ll_batch_apply)
    LinearLayout llBatchApply;

    /**
     * Request codes matched in onActivityResult: approver and cc picker, companion picker, route
     * list edit and image selection. Each case runs only for RESULT_OK.
     */
    public static final int APPLY_FOR_APPROVE_PEOPLE = 101;
    public static final int APPLY_FOR_PEER_PEOPLE = 103;
    public final static int BATCH_ADD_ROUTE = 104;
    public static final int REQUEST_SELECT_IMG_CODE = 120;
    /**
     * Bundle key under which onSaveInstanceState stores the route list and onCreate reads it back
     * into DataHolder.
     */
    public static final String ROUTE_BEANS = "routebeans";

    // keys of the per-route info map
    private static final String BATCH_CAR_ID = "carInfoId";
    /**
     * The value is Gson JSON of a List of StaffEntity, written by the companion picker result and
     * read both by showRouteData and by the submit body builder.
     */
    private static final String BATCH_COMPANION_ID = "companionId";
    private static final String BATCH_END_PHOTO = "endPhoto";
    /**
     * Holds "1" when the company requires trip photos for the chosen car's use type and "0"
     * otherwise; only "1" makes the photo fields count toward completeness and submission.
     */
    private static final String BATCH_IS_PHOTO = "isPhoto";
    /**
     * Both photo time keys hold the picker's timestamp as a decimal string. showRouteData parses
     * it back with Long.valueOf for display, and the submit body sends the string unchanged.
     */
    private static final String BATCH_PHOTO_END_TIME = "photoEndTime";
    private static final String BATCH_PHOTO_START_TIME = "photoStartTime";
    private static final String BATCH_REASON_EXPLAIN = "reasonExplain";
    /**
     * The start and end photo keys each hold Gson JSON of a one-element List of ApplyForPhotoBody;
     * submission sends only the URL of the first element of each list.
     */
    private static final String BATCH_START_PHOTO = "startPhoto";
    /**
     * The reason name and id are stored together; showRouteData only restores a saved reason when
     * both keys exist and the name is non-empty.
     */
    private static final String BATCH_USE_CAR_REASON = "useCarReason";
    private static final String BATCH_USE_CAR_REASON_ID = "useCarReasonId";

    private int mLinerLayoutTop = 0;

    private ApplyForPhotoAdapter photoAdapter;
    private PeerAdapter peerAdapter;
    /**
     * Photo slot for the next upload, 0 for the get-on photo and 1 for get-off. It is set by
     * selectPic or by a tap in the photo grid, then read when the upload finishes to tag the photo
     * and pick its slot.
     */
    public int takePicture = 0;

    /**
     * Routes of this batch, sorted with RouteTimeComparator. A route's index here is its page in
     * both pagers, the value held in routePosition, and the number stored in noChoseNum.
     */
    private List<ApprovalRouteBean.ApprovalBean.RouteData> routeBenas;

    private RoutePagerAdapter routePagerAdapter;
    private RoutePagerLittleAdapter routePagerLittleAdapter;
    private BatchAddressAdapter batchAddressAdapter;
    private ViewPager pager;
    private ViewPager pagerLittle;

    private CarAdapter carAdapter;

    /**
     * Per-route form state keyed by route id; each value is a String-to-String map using the
     * BATCH_ keys. Entries are created in initRoute and rebuilt in isContain, and the value type
     * is a raw Map that readers assign to Map<String, String>. Routes sharing an id share one
     * entry.
     */
    private Map<String, Map> routeMap = new HashMap<>();
    /**
     * Page last selected in either pager. Both page-change listeners write it, and setDefaultItem
     * moves the other pager to it.
     */
    private int routePosition = 0;
    /**
     * One entry per approval node. At submit, type 1 or 2 becomes a parallel countersign node and
     * any other type an exclusive either-one node. The list is filled from the default flow or
     * replaced by the approver picker.
     */
    private List<SignStaffBean> approveStaffList = new ArrayList<>();
    /**
     * Cc recipients, sent with flag 1 at submit. The list is appended to from the default flow and
     * replaced by the approver picker result.
     */
    private List<StaffEntity> copyList = new ArrayList<>();
    /**
     * Taken from the default flow's customFlow value, handed to the approver picker, and sent back
     * as customFlow 1 or 0.
     */
    private boolean isCompile = true;
    private Gson gson = new Gson();
    /**
     * Reused for every submit; nodes, cc users and the custom flag are overwritten each time
     * before the bean is attached to the request body.
     */
    private BusinessApproveBean mBusinessApproveBean = new BusinessApproveBean();
    /**
     * Time picker built on first use and then kept. Its callback reads typeTime when a time is
     * confirmed, so the most recent row tap decides which time it sets.
     */
    private TimerNewPick pick1;
    private CarLeasePriceBean.LeasePrice leasePrice;
    private String beginPhotoTimes;
    private String endPhotoTimes;
    /**
     * Indices, stored as strings, of routes failing the completeness rule. It is filled by
     * getCalculateNoFull, shrunk by setPagerStatus as routes become complete, and cleared when
     * isContain rebuilds the route list.
     */
    private List<String> noChoseNum = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_batch_apply_for;
    }

    @Override
    protected void configToolBar(View view, TextView tvTitle) {
        tvTitle.setText(com.telneria.gwyc.sdk.R.string.gwycsdk_apply_for_trip);
        setBackground(getResources().getColor(R.color.gwycsdk_color_f7f7f8));
    }

    @Override
    protected IBatchPresenter createPresenter() {
        return new BatchPresenter(this);
    }

    /**
     * A non-empty value of the BATCH_TASK extra turns on task mode. Companions are hidden, the
     * add-route row opens the batch task screen, cars are queried without a time range, and the
     * car list is narrowed to the route's own car when that car appears.
     */
    private String mIsTask;
    public static final String BATCH_TASK = "isTask";
    /**
     * Set on the first submit attempt, so later route deletions show the incomplete count instead
     * of the total; setPagerStatus clears it once no incomplete route remains.
     */
    private boolean isChange = false;

    /**
     * Registers with ActivityManager so finishAllActivity can close this screen together with the
     * other registered screens. The task extra is read before initView because initView hides the
     * companion row based on it.
     */
    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        ActivityManager.getInstance().registerActivity(this);
        if (intent != null) {
            mIsTask = intent.getStringExtra(BATCH_TASK);
        }
        initView();
    }

    /**
     * Order matters here. Both pager adapters and the other adapters must exist before initRoute,
     * because initRoute feeds route data to the pagers and showRouteData reads the chosen route
     * from routePagerAdapter and writes to the photo and companion adapters. Sorting is in place,
     * with List.sort on API 24 and up and Collections.sort below.
     */
    private void initView() {
        stickScrollView.setOnScrollListener(this);
        routeBenas = DataHolder.getInstance().getRouteBenas();
        if (routeBenas != null) {
            if (Build.VERSION.SDK_INT >= 24) {
                routeBenas.sort(new RouteTimeComparator());
            } else {
                Collections.sort(routeBenas, new RouteTimeComparator());
            }
        }

        // Both pagers come from their PagerContainer and get the same setup: children not clipped,
        // one offscreen page kept on each side, and a 30-pixel gap between pages.
        pager = pagerContainer.getViewPager();
        pagerLittle = pagerContainerLittle.getViewPager();
        routePagerAdapter = new RoutePagerAdapter(this);
        routePagerLittleAdapter = new RoutePagerLittleAdapter(this);
        pagerLittle.setAdapter(routePagerLittleAdapter);
        pagerLittle.setClipChildren(false);
        pagerLittle.setOffscreenPageLimit(1);
        pagerLittle.setPageMargin(30);
        routePagerLittleAdapter.setOnItemDeleteListener(this);
        pager.setAdapter(routePagerAdapter);
        pager.setClipChildren(false);
        pager.setOffscreenPageLimit(1);
        pager.setPageMargin(30);
        routePagerAdapter.setOnItemDeleteListener(this);
        showLittleRoutePagerChangerListener();
        showRoutePagerChangerListener();

        batchAddressAdapter = new BatchAddressAdapter(this);

        rvCar.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        carAdapter = new CarAdapter(this);
        rvCar.setAdapter(carAdapter);
        carAdapter.setOnClickListener(this);

        // Three-column photo grid that starts from an empty list, so addOrSetPhoto finds non-null
        // adapter data. The adapter reports slot taps through onItemCallBack.
        rvPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        photoAdapter = new ApplyForPhotoAdapter(this, new ArrayList<>());
        photoAdapter.setOnItemClickListern(this);
        rvPhoto.setAdapter(photoAdapter);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        rvUser.setLayoutManager(layoutManager);
        // Four-column companion grid with no data yet; showRouteData later fills or clears it for
        // each route.
        peerAdapter = new PeerAdapter(this, null);
        rvUser.setAdapter(peerAdapter);

        etQuestion.addTextChangedListener(this);
        // InputEmailLegalFilter runs first, then input is capped at 200 characters.
        // afterTextChanged shows the current length in tvAtPresent.
        etQuestion.setFilters(new InputFilter[]{new InputEmailLegalFilter(), new InputFilter.LengthFilter(200)});

        initRoute();

        String comId = UserHelper.getInstance().getLoginComId();
        String employeeId = UserHelper.getInstance().getStaffId();

        // The flow request answers in getBusinessFlowSuccess, which fills the default approvers
        // and cc users. The reason request answers in getCarUseReasonSuccess, after which the
        // reason row can open its popup.
        mPresenter.getBusinessInfo(comId, employeeId);
        mPresenter.getUseCarReason(comId);

        setSoftKeyBoardListener();
        if (!TextUtils.isEmpty(mIsTask)) {
            llPeer.setVisibility(View.GONE);
        }
    }

    @Override
    public void clickTitlebarIvLeft() {
        showQuitDialog();
    }

    @Override
    public void onBackPressed() {
        showQuitDialog();
    }

    /**
     * Both the toolbar back icon and the system back key come here, so leaving needs a
     * confirmation. Only the positive button finishes the activity; cancelling keeps all entered
     * data.
     */
    private void showQuitDialog() {
        TipUtils.showTip(this, "提示", "还差一步就可以完成申请，确定要退出吗？", "确定", R.color.gwycsdk_color_c2c2c5, true, R.color.gwycsdk_color_667bc2, new ConfirmDialog.PositiveListener() {
            @Override
            public void onClick(View view, ConfirmDialog dialog) {
                GwycSdkBatchApplyForActivity.this.finish();
                dialog.dismiss();
            }
        }, false, Gravity.CENTER);
    }

    /**
     * Runs only for a non-empty list; otherwise no route is shown and no overlap query is sent.
     * Each route gets an empty info map, and only non-empty ids go into the overlap query. The
     * first route is shown because the pagers start on page 0.
     */
    private void initRoute() {
        if (routeBenas != null && routeBenas.size() != 0) {
            tvAddressNum.setText("已添加" + routeBenas.size() + "个行程");
            tvAddressNum.setTextColor(getResources().getColor(R.color.gwycsdk_color_878890));
            routePagerAdapter.setPagerData(routeBenas);
            routePagerLittleAdapter.setPagerData(routeBenas);
            ApprovalRouteBean.ApprovalBean.RouteData showRoute = routeBenas.get(0);
            String companyId = UserHelper.getInstance().getLoginComId();
            List<String> ids = new ArrayList<>();
            for (ApprovalRouteBean.ApprovalBean.RouteData routeData : routeBenas) {
                Map<String, String> routeInfo = new HashMap<>();
                routeMap.put(routeData.getId(), routeInfo);
                if (!TextUtils.isEmpty(routeData.getId())) {
                    ids.add(routeData.getId());
                }
            }
            RouteRepetitionBody body = new RouteRepetitionBody(ids, companyId);

            mPresenter.getRouteRepetitionInfo(body);
            showRouteData(showRoute);
        }
    }

    /**
     * Hides the bottom submit bar llBatchApply while the soft keyboard is open and shows it again
     * when the keyboard closes.
     */
    private void setSoftKeyBoardListener() {
        new SoftKeyBoardListener(this).setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                llBatchApply.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                llBatchApply.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Large pager: onPageSelected only records the page, and the heavier work waits until the
     * scroll goes idle, so it runs once per swipe. Both adapters then highlight the page, the form
     * reloads from that route's map, and setDefaultItem(1) moves the compact pager to the same
     * page.
     */
    private void showRoutePagerChangerListener() {
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                routePosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    ApprovalRouteBean.ApprovalBean.RouteData showRoute = routeBenas.get(routePosition);
                    routePagerAdapter.setItemState(routePosition);
                    routePagerLittleAdapter.setItemState(routePosition);
                    showRouteData(showRoute);
                    setDefaultItem(1);
                }
            }
        });
    }

    /**
     * Mirrors the large pager's listener: after an idle scroll it reloads the form and calls
     * setDefaultItem(0) to bring the large pager to the same page.
     */
    private void showLittleRoutePagerChangerListener() {
        pagerLittle.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                routePosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    ApprovalRouteBean.ApprovalBean.RouteData showRoute = routeBenas.get(routePosition);
                    routePagerLittleAdapter.setItemState(routePosition);
                    routePagerAdapter.setItemState(routePosition);
                    showRouteData(showRoute);
                    setDefaultItem(0);
                }
            }
        });
    }

    /**
     * Last route passed to showRouteData; in task mode, getCanUseCarSuccess compares its carInfoId
     * against the returned cars.
     */
    private ApprovalRouteBean.ApprovalBean.RouteData showRouteData;
    /**
     * Overlapping applications for the dialog, one per distinct overlapped process id, rebuilt on
     * each overlap answer.
     */
    private List<RouteRepetitionBean.RepetitionData.RepetitionList> repetitionLists = new ArrayList<>();

    /**
     * Reloads every form widget for one route; null data does nothing. Header fields and mileage
     * come from the route, and the reason starts as the route's own purpose. The route's info map
     * then overrides photos, companions, explanation and reason. Finally the presenter is asked
     * for usable cars, whose answer picks or restores this route's car.
     */
    private void showRouteData(ApprovalRouteBean.ApprovalBean.RouteData data) {
        showRouteData = data;
        if (data != null) {
            tvRouteBeginTime.setText(data.getStartTime());
            tvRouteEndTime.setText(data.getEndTime());
            tvStartAddress.setText(data.getStartAddress());
            tvEndAddress.setText(data.getEndAddress());
            String runRoad = data.getRunRoad();
            String runRoadMiles = "实际总里程：" + runRoad + "km";
            tvAllMileage.setText(runRoadMiles);
            mReasonId = data.getCarPurposeId();
            tvReason.setText(data.getCarPurpose());
            // The map is read through the adapter's chosen route, so callers must already have
            // made this route the chosen one. A null map skips all overrides, but the car request
            // still runs.
            Map<String, String> routeInfo = getChooseMapInfo();
            if (routeInfo != null) {
                // Photos show only when isPhoto is "1". Start and end lists are merged start
                // first, matching the adapter layout of start at index 0 and end at index 1. A
                // JSON error is printed and the grid keeps its previous contents.
                if (routeInfo.containsKey(BATCH_IS_PHOTO) && "1".equals(routeInfo.get(BATCH_IS_PHOTO))) {
                    llPhoto.setVisibility(View.VISIBLE);
                    if (routeInfo.containsKey(BATCH_PHOTO_START_TIME) && !TextUtils.isEmpty(routeInfo.get(BATCH_PHOTO_START_TIME))) {
                        String value = routeInfo.get(BATCH_PHOTO_START_TIME);
                        String beginTime = FormatDataUtil.dateFormatWithoutSS(Long.valueOf(value));
                        tvStartTime.setText(beginTime);
                    } else {
                        tvStartTime.setText(null);
                    }
                    if (routeInfo.containsKey(BATCH_PHOTO_END_TIME) && !TextUtils.isEmpty(routeInfo.get(BATCH_PHOTO_END_TIME))) {
                        String value = routeInfo.get(BATCH_PHOTO_END_TIME);
                        String endTime = FormatDataUtil.dateFormatWithoutSS(Long.valueOf(value));
                        tvEndTime.setText(endTime);
                    } else {
                        tvEndTime.setText(null);
                    }
                    // A stored end photo alone is not shown, because the grid is only filled when
                    // a start photo is stored.
                    if (routeInfo.containsKey(BATCH_START_PHOTO) && !TextUtils.isEmpty(routeInfo.get(BATCH_START_PHOTO))) {
                        String beginInfo = routeInfo.get(BATCH_START_PHOTO);
                        String endInfo = routeInfo.get(BATCH_END_PHOTO);
                        try {
                            Type startType = new TypeToken<List<ApplyForPhotoBody>>() {
                            }.getType();
                            List<ApplyForPhotoBody> startPhoto = gson.fromJson(beginInfo, startType);
                            if (!TextUtils.isEmpty(endInfo)) {
                                Type endType = new TypeToken<List<ApplyForPhotoBody>>() {
                                }.getType();
                                List<ApplyForPhotoBody> endPhoto = gson.fromJson(endInfo, endType);
                                startPhoto.addAll(endPhoto);
                            }
                            photoAdapter.setData(startPhoto);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        List<ApplyForPhotoBody> list = new ArrayList<>();
                        photoAdapter.setData(list);
                        photoAdapter.notifyDataSetChanged();
                    }
                } else {
                    tvStartTime.setText(null);
                    tvEndTime.setText(null);
                    List<ApplyForPhotoBody> list = new ArrayList<>();
                    photoAdapter.setData(list);
                    photoAdapter.notifyDataSetChanged();
                    llPhoto.setVisibility(View.GONE);
                }

                // Companions are restored from JSON; an empty or null list shows the tvUser prompt
                // instead of the grid.
                if (routeInfo.containsKey(BATCH_COMPANION_ID)) {
                    String companionId = routeInfo.get(BATCH_COMPANION_ID);
                    try {
                        Type type = new TypeToken<List<StaffEntity>>() {
                        }.getType();
                        List<StaffEntity> companionData = gson.fromJson(companionId, type);
                        if (companionData != null) {
                            peerAdapter.setData(companionData);
                            if (peerAdapter.getData().size() != 0) {
                                tvUser.setVisibility(View.GONE);
                            } else {
                                tvUser.setVisibility(View.VISIBLE);
                            }
                        } else {
                            tvUser.setVisibility(View.VISIBLE);
                            peerAdapter.clearData();
                            peerAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    tvUser.setVisibility(View.VISIBLE);
                    peerAdapter.clearData();
                    peerAdapter.notifyDataSetChanged();
                }
                // setText fires afterTextChanged, which writes the text back into this route's
                // map. A route without an explanation therefore ends up with an empty
                // BATCH_REASON_EXPLAIN entry after being shown.
                if (routeInfo.containsKey(BATCH_REASON_EXPLAIN)) {
                    String explain = routeInfo.get(BATCH_REASON_EXPLAIN);
                    if (!TextUtils.isEmpty(explain)) {
                        etQuestion.setText(explain);
                    } else {
                        etQuestion.setText("");
                    }
                } else {
                    etQuestion.setText("");
                }
                // A saved reason replaces the route's purpose. Without one, a non-empty purpose id
                // from the route is saved together with mReasonName, which holds the name last
                // picked in the reason popup.
                if (routeInfo.containsKey(BATCH_USE_CAR_REASON) && routeInfo.containsKey(BATCH_USE_CAR_REASON_ID)) {
                    String reason = routeInfo.get(BATCH_USE_CAR_REASON);
                    String reasonId = routeInfo.get(BATCH_USE_CAR_REASON_ID);
                    if (!TextUtils.isEmpty(reason)) {
                        mReasonId = reasonId;
                        tvReason.setText(reason);
                    }
                } else {
                    if (!TextUtils.isEmpty(mReasonId)) {
                        routeInfo.put(BATCH_USE_CAR_REASON_ID, mReasonId);
                        routeInfo.put(BATCH_USE_CAR_REASON, mReasonName);
                    }
                }
            }
            String employeeId = UserHelper.getInstance().getStaffId();

            // Outside task mode, only cars free between the route's start and end time are
            // requested; in task mode the times are null.
            if (TextUtils.isEmpty(mIsTask)) {
                mPresenter.getCanUseCar(employeeId, data.getStartTime(), data.getEndTime());
            } else {
                mPresenter.getCanUseCar(employeeId, null, null);
            }
        }
    }

    @OnClick({R2.id.iv_delete, R2.id.ll_add_route, R2.id.ll_add_route_little, R2.id.tv_look_track, R2.id.tv_Look_my_car, R2.id.ll_begin_photo_time, R2.id.ll_end_photo_time
            , R2.id.ll_use_car_reason, R2.id.ll_peer, R2.id.bt_apply_for, R2.id.iv_add_approval, R2.id.ll_user_more, R2.id.bt_manager_car, R2.id.tv_look_detail})
    public void onClick(View view) {
        // Rapid repeat taps, as judged by ClickUtil.isQuickClick, are dropped before any branch
        // runs.
        if (ClickUtil.isQuickClick()) {
            return;
        }
        if (R.id.iv_delete == view.getId()) {
            // The header delete icon removes all routes; single routes are deleted from the pager
            // items through onDelete and onLittleDelete.
            showDeleteRouteDialog(1, -1);
        } else if (R.id.ll_add_route == view.getId() || R.id.ll_add_route_little == view.getId()) {
            if (TextUtils.isEmpty(mIsTask)) {
                // The current routes go to the route picker. Its result under BATCH_ADD_ROUTE
                // replaces the whole list in onActivityResult.
                ActivityLauncher.viewApplyRouteListActivityForResult(this, routeBenas, BATCH_ADD_ROUTE);
            } else {
                ActivityLauncher.viewBatchTaskActivity(this, routeBenas, BATCH_ADD_ROUTE, mIsTask);
            }
        } else if (R.id.tv_look_track == view.getId()) {
            ApprovalRouteBean.ApprovalBean.RouteData data = routePagerAdapter.getChooseRoute();
            if (data != null) {
                ActivityLauncher.viewRouteInfoActivity(this, data.getId(), "1", null);
            }
        } else if (R.id.tv_Look_my_car == view.getId()) {
            startLauncher();
        } else if (R.id.bt_manager_car == view.getId()) {
            startLauncher();
        } else if (R.id.ll_begin_photo_time == view.getId()) {
            // Start time sets typeTime to 0 and end time sets it to 1 before the picker opens. The
            // end row requires a stored start photo, so the get-off time and photo can only be set
            // after a get-on photo exists for this route.
            typeTime = 0;
            showTypeTime(tvStartTime);
        } else if (R.id.ll_end_photo_time == view.getId()) {
            Map<String, String> routeInfo = getChooseMapInfo();
            if (routeInfo.containsKey(BATCH_START_PHOTO) && !TextUtils.isEmpty(routeInfo.get(BATCH_START_PHOTO))) {
                typeTime = 1;
                showTypeTime(tvEndTime);
            } else {
                ToastUtils.showToastCenter(ToastUtils.State.COMMON, "请先选择开始时间和上车照片");
            }
        } else if (R.id.ll_peer == view.getId()) {
            // The companion picker receives the current companions and answers under
            // APPLY_FOR_PEER_PEOPLE.
            ActivityLauncher.viewSignApprovalActivity(this, "选择同行人员", false, 20, peerAdapter.getData(), true, -1, 0, APPLY_FOR_PEER_PEOPLE, false);
        } else if (R.id.ll_use_car_reason == view.getId()) {
            // Does nothing until getCarUseReasonSuccess has stored a reason list with data.
            if (mUseCarReasonBean != null && mUseCarReasonBean.getData() != null) {
                showUseReasonDialog();
            }
        } else if (R.id.iv_add_approval == view.getId()) {
            ActivityLauncher.viewBatchApproveCopyActivity(this, approveStaffList, copyList, isCompile, APPLY_FOR_APPROVE_PEOPLE);
        } else if (R.id.ll_user_more == view.getId()) {
            ActivityLauncher.viewBatchApproveCopyActivity(this, approveStaffList, copyList, isCompile, APPLY_FOR_APPROVE_PEOPLE);
        } else if (R.id.tv_look_detail == view.getId()) {
            showRepetitionDialog();
        } else if (R.id.bt_apply_for == view.getId()) {
            // Submit checks completeness first. With routes present, getCalculateNoFull(true)
            // marks incomplete pages and fills toastCar, toastReason and toastPhoto, and any
            // incomplete route stops the submit with the count and a toast naming what is missing.
            // At least one approval node is then required.
            if (routeBenas != null && routeBenas.size() != 0) {
                isChange = true;
                List<String> nosNum = getCalculateNoFull(true);
                if (nosNum != null && nosNum.size() != 0) {
                    tvAddressNum.setText(nosNum.size() + "个行程未填写完");
                    tvAddressNum.setTextColor(getResources().getColor(R.color.gwycsdk_color_e57170));
                    ToastUtils.showToastCenter(ToastUtils.State.COMMON, "您还有" + toastCar + toastReason + toastPhoto + "未编辑完成");
                    return;
                }
            }
            if (approveStaffList == null || approveStaffList.size() == 0) {
                ToastUtils.showToastCenter(ToastUtils.State.COMMON, "你还未选择审批人员");
                return;
            }

            // The progress dialog stays up until submitBatchApplySuccess or
            // submitBatchApplyFailure hides it.
            showProgressDialog();

            DataUserInfoBean.UserInfoBean userInfo = UserHelper.getInstance().getUserInfo();
            DataUserInfoBean.UserInfoBean.CompanysBean loginCompany = UserHelper.getInstance().getLoginCompany();

            // Company and employee ids come from UserHelper. The user name and the company,
            // department and position fields are set only when the cached user info and login
            // company exist.
            SubmitBatchBody routeBody = new SubmitBatchBody();
            routeBody.setCompanyId(UserHelper.getInstance().getLoginComId());
            routeBody.setEmployeeId(UserHelper.getInstance().getStaffId());
            if (userInfo != null) {
                routeBody.setUserName(userInfo.getUserName());
            }
            if (loginCompany != null) {
                routeBody.setCompanyName(loginCompany.getCompName());
                routeBody.setDepartment(loginCompany.getDepartmentId());
                routeBody.setDepartmentName(loginCompany.getDepartmentName());
                routeBody.setPosition(loginCompany.getPositionId());
                routeBody.setPositionName(loginCompany.getPositionName());
            }
            // One BatchRouteData is built per route from its info map. Photo times and URLs go in
            // only when isPhoto is "1" and all four photo keys exist, and then only the first URL
            // of each list. Reason id and explanation go in when present, and passengers come from
            // the companion JSON or an empty list.
            List<SubmitBatchBody.BatchRouteData> list = new ArrayList<>();
            for (int i = 0; i < routeBenas.size(); i++) {
                ApprovalRouteBean.ApprovalBean.RouteData data = routeBenas.get(i);
                Map<String, Map> temMap = routeMap;
                if (temMap != null) {
                    Map<String, String> routeInfo = temMap.get(data.getId());
                    SubmitBatchBody.BatchRouteData batchData = new SubmitBatchBody.BatchRouteData();
                    batchData.setRouteId(data.getId());
                    if (routeInfo.containsKey(BATCH_CAR_ID)) {
                        batchData.setCarInfoId(routeInfo.get(BATCH_CAR_ID));
                    }
                    if (routeInfo.containsKey(BATCH_IS_PHOTO) && "1".equals(routeInfo.get(BATCH_IS_PHOTO))
                            && routeInfo.containsKey(BATCH_PHOTO_START_TIME)
                            && routeInfo.containsKey(BATCH_PHOTO_END_TIME)
                            && routeInfo.containsKey(BATCH_START_PHOTO)
                            && routeInfo.containsKey(BATCH_END_PHOTO)) {
                        String photoBeginTime = routeInfo.get(BATCH_PHOTO_START_TIME);
                        String photoEndTime = routeInfo.get(BATCH_PHOTO_END_TIME);
                        String photoBegin = routeInfo.get(BATCH_START_PHOTO);
                        String photoEnd = routeInfo.get(BATCH_END_PHOTO);
                        Type startType = new TypeToken<List<ApplyForPhotoBody>>() {
                        }.getType();
                        List<ApplyForPhotoBody> startPhoto = gson.fromJson(photoBegin, startType);
                        Type endType = new TypeToken<List<ApplyForPhotoBody>>() {
                        }.getType();
                        List<ApplyForPhotoBody> endPhoto = gson.fromJson(photoEnd, endType);
                        batchData.setGetOnCarTime(photoBeginTime);
                        batchData.setGetOffCarTime(photoEndTime);
                        if (startPhoto != null && startPhoto.size() != 0) {
                            batchData.setGetOnCarPic(startPhoto.get(0).getPhtotoUrl());
                        }
                        if (endPhoto != null && endPhoto.size() != 0) {
                            batchData.setGetOffCarPic(endPhoto.get(0).getPhtotoUrl());
                        }
                    }
                    if (routeInfo.containsKey(BATCH_USE_CAR_REASON_ID)) {
                        batchData.setCarPurposeId(routeInfo.get(BATCH_USE_CAR_REASON_ID));
                    }
                    if (routeInfo.containsKey(BATCH_REASON_EXPLAIN)) {
                        batchData.setCarPurposeRemark(routeInfo.get(BATCH_REASON_EXPLAIN));
                    }
                    if (routeInfo.containsKey(BATCH_COMPANION_ID)) {
                        String companion = routeInfo.get(BATCH_COMPANION_ID);
                        Type type = new TypeToken<List<StaffEntity>>() {
                        }.getType();
                        List<StaffEntity> companionData = gson.fromJson(companion, type);
                        List<PeerPeopleBody> bodyList = new ArrayList<>();
                        for (StaffEntity entity : companionData) {
                            PeerPeopleBody peerPeopleBody = new PeerPeopleBody();
                            peerPeopleBody.setPassenger(entity.getName());
                            peerPeopleBody.setPassengerId(entity.getStaffId());
                            bodyList.add(peerPeopleBody);
                        }
                        batchData.setPassengers(bodyList);
                    } else {
                        List<PeerPeopleBody> bodyList = new ArrayList<>();
                        batchData.setPassengers(bodyList);
                    }

                    list.add(batchData);
                }
            }
            routeBody.setRouteData(list);

            // Each approval node becomes a gateway with one UserTask per staff member. Example: a
            // type 3 node with three people becomes an ExclusiveGateway named "3人或签" with three
            // UserTask assignees, while a type 1 node with two people becomes a ParallelGateway
            // named "2人会签".
            List<BusinessApproveBean.ApproveData> nodes = new ArrayList<>();
            for (int i = 0; i < approveStaffList.size(); i++) {
                BusinessApproveBean.ApproveData approveData = new BusinessApproveBean.ApproveData();
                List<BusinessApproveBean.ApproveData.AssignData> assignIds = new ArrayList<>();
                SignStaffBean signStaffBean = approveStaffList.get(i);
                if (signStaffBean.getType() == 1 || signStaffBean.getType() == 2) {
                    approveData.setActivityType("ParallelGateway");
                    approveData.setActivityName(signStaffBean.getStaffEntity().size() + "人会签");
                } else {
                    approveData.setActivityType("ExclusiveGateway");
                    approveData.setActivityName(signStaffBean.getStaffEntity().size() + "人或签");
                }
                for (int j = 0; j < signStaffBean.getStaffEntity().size(); j++) {
                    BusinessApproveBean.ApproveData.AssignData assignData = new BusinessApproveBean.ApproveData.AssignData();
                    StaffEntity signUser = signStaffBean.getStaffEntity().get(j);
                    assignData.setActivityName(signUser.getName());
                    assignData.setActivityType("UserTask");
                    assignData.setAssignee(signUser.getStaffId());
                    assignIds.add(assignData);
                }
                approveData.setAssignees(assignIds);
                nodes.add(approveData);
            }
            mBusinessApproveBean.setNodes(nodes);

            // Each cc recipient is sent with flag 1; an empty or null list sends an empty cc list.
            List<BusinessApproveBean.CopyData> copyDatas = new ArrayList<>();
            if (copyList != null && copyList.size() != 0) {
                for (StaffEntity entity : copyList) {
                    BusinessApproveBean.CopyData copyData = new BusinessApproveBean.CopyData();
                    copyData.setCcUserId(entity.getStaffId());
                    copyData.setCcUserName(entity.getName());
                    copyData.setFlag(1);
                    copyDatas.add(copyData);
                }
            }
            mBusinessApproveBean.setCcUsers(copyDatas);

            if (isCompile) {
                mBusinessApproveBean.setCustomFlow(1);
            } else {
                mBusinessApproveBean.setCustomFlow(0);
            }

            routeBody.setModelNode(mBusinessApproveBean);

            // The presenter answers with submitBatchApplySuccess or submitBatchApplyFailure.
            mPresenter.submitBatchApply(routeBody);
        }
    }

    /**
     * Opens even when there are no overlaps; the list is passed only when non-empty.
     */
    private void showRepetitionDialog() {
        RepetitionRouteDialog.Builder builder = new RepetitionRouteDialog.Builder(this);
        if (repetitionLists != null && repetitionLists.size() != 0) {
            builder.setData(repetitionLists);
        }
        builder.create().show();
    }

    private RouteRepetitionBean.RepetitionData mRepetitionData;

    /**
     * Handles the overlap answer for the current route ids, and an empty or null detail list hides
     * the hint. Otherwise details are deduplicated by overlapped process id, keeping the first
     * occurrence, with the batch apply id kept at the same index. The ids are joined with 、 into a
     * message in which each id is clickable.
     */
    @Override
    public void getRouteRepetitionSuccess(RouteRepetitionBean.RepetitionData repetitionData) {
        mRepetitionData = repetitionData;
        if (mRepetitionData.getDetailList() == null || mRepetitionData.getDetailList().size() == 0) {
            llRepetitionHint.setVisibility(View.GONE);
            return;
        }
        llRepetitionHint.setVisibility(View.VISIBLE);
        List<String> processIds = new ArrayList<>();

        List<String> batchIds = new ArrayList<>();

        StringBuffer repetitionIds = new StringBuffer();
        repetitionLists.clear();
        for (int i = 0; i < repetitionData.getDetailList().size(); i++) {
            RouteRepetitionBean.RepetitionData.RepetitionList repetition = repetitionData.getDetailList().get(i);
            if (!processIds.contains(repetition.getOverlappedProcessId())) {
                processIds.add(repetition.getOverlappedProcessId());
                batchIds.add(repetition.getOverlappedBatchApplyId());
                repetitionLists.add(repetition);
            }
        }
        for (int i = 0; i < processIds.size(); i++) {
            if (i != processIds.size() - 1) {
                repetitionIds.append(processIds.get(i) + "、");
            } else {
                repetitionIds.append(processIds.get(i));
            }

        }
        String message = "本次出行申请与审批编号为" + repetitionIds + "的申请单出行时间有重叠。";
        SpannableString spannableString = new SpannableString(message);
        // the ids start right after the 12-character prefix
        int start = 12;
        // Each span covers an id plus the separator after it, and the last id alone. Example: ids
        // A1 and B22 give A1、B22 after the prefix, so the spans run from 12 to 15 and from 15 to
        // 18, each carrying its process id and batch apply id.
        for (int i = 0; i < processIds.size(); i++) {
            CustomClickableSignSpan clickableSpan = new CustomClickableSignSpan(GwycSdkBatchApplyForActivity.this
                    , processIds.get(i), batchIds.get(i));
            if (i == processIds.size() - 1) {
                spannableString.setSpan(clickableSpan, start, start + processIds.get(i).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = start + processIds.get(i).length();
            } else {
                spannableString.setSpan(clickableSpan, start, start + processIds.get(i).length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = start + processIds.get(i).length() + 1;
            }
        }

        tvRepetition.setText(spannableString);
        // LinkMovementMethod is what lets the TextView deliver taps to the clickable spans.
        tvRepetition.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * A failed overlap query leaves the hint as it was.
     */
    @Override
    public void getRouteRepetitionFailure(String message) {

    }

    /**
     * Which photo time the shared picker is setting: 0 for get-on, 1 for get-off.
     */
    private int typeTime;

    private void showTypeTime(View view) {
        if (null == pick1) {
            pick1 = new TimerNewPick(this, new TimerNewPick.TimerPickNewCallback() {
                @Override
                public void done(String dateStr, long dateTimeStamp) {
                    // A confirmed time is stored at once in the chosen route's map, and the image
                    // selector opens for the matching photo. The time stays stored even if no
                    // photo is chosen afterwards.
                    if (typeTime == 0) {
                        beginPhotoTimes = String.valueOf(dateTimeStamp);
                        tvStartTime.setText(dateStr);
                        Map<String, String> routeInfo = getChooseMapInfo();
                        if (routeInfo != null) {
                            routeInfo.put(BATCH_PHOTO_START_TIME, beginPhotoTimes);
                        }
                        selectPic(0);
                    } else {
                        endPhotoTimes = String.valueOf(dateTimeStamp);
                        tvEndTime.setText(dateStr);
                        Map<String, String> routeInfo = getChooseMapInfo();
                        if (routeInfo != null) {
                            routeInfo.put(BATCH_PHOTO_END_TIME, endPhotoTimes);
                        }
                        selectPic(1);
                    }
                }
            });
        }
        pick1.show(view, null);
    }

    private void selectPic(int picType) {
        // takePicture must be set before the selector starts, because onBackData tags the uploaded
        // photo with it. The result comes back under REQUEST_SELECT_IMG_CODE.
        takePicture = picType;
        ImageSelector.builder()
                .useCamera(true) // 设置是否使用拍照
                .setSingle(true) //设置是否单选
                .canPreview(true) //是否开启预览功能
                .start(this, REQUEST_SELECT_IMG_CODE);
    }

    /**
     * Reason shown on screen. showRouteData resets the id to the route's own purpose, and the
     * popup sets both the id and the name.
     */
    private String mReasonId;
    private String mReasonName;

    // type 0 deletes the route at position, any other type deletes all routes
    private void showDeleteRouteDialog(int type, int position) {
        TipUtils.showTip(this, "提示", type == 0 ? "您确定要删除此行程吗？" : "您确定要删除全部行程吗？", "确定", true, new ConfirmDialog.PositiveListener() {
            @Override
            public void onClick(View view, ConfirmDialog dialog) {
                // The map entry is removed before the list entry because its key is read from the
                // list at the same position. If pages remain, both pagers go back to page 0; if
                // none remain, every registered activity is finished.
                if (type == 0) {
                    if (routeMap.containsKey(routeBenas.get(position).getId())) {
                        routeMap.remove(routeBenas.get(position).getId());
                    }
                    routeBenas.remove(position);
                    if (routePagerAdapter.getData() != null && routePagerAdapter.getData().size() != 0) {
                        routePosition = 0;
                        setDefaultItem(1);
                        setDefaultItem(0);
                        routePagerLittleAdapter.setItemState(routePosition);
                        routePagerAdapter.setItemState(routePosition);
                    } else {
                        ActivityManager.getInstance().finishAllActivity();
                    }
                    // After a failed submit, the label shows the incomplete count and pages are
                    // re-marked; otherwise it shows the new total. The form then shows the first
                    // route, and the overlap query is resent for the remaining ids.
                    List<String> nosNum = getCalculateNoFull(isChange);
                    if (isChange) {
                        tvAddressNum.setText(nosNum.size() + "个行程未填写完");
                        tvAddressNum.setTextColor(getResources().getColor(R.color.gwycsdk_color_e57170));
                    } else {
                        tvAddressNum.setText("已添加" + routeBenas.size() + "个行程");
                        tvAddressNum.setTextColor(getResources().getColor(R.color.gwycsdk_color_878890));
                    }

                    if (routeBenas != null && routeBenas.size() != 0) {
                        ApprovalRouteBean.ApprovalBean.RouteData routeData = routeBenas.get(0);
                        showRouteData(routeData);
                    }
                    List<String> ids = getRouteId();
                    String companyId = UserHelper.getInstance().getLoginComId();
                    RouteRepetitionBody body = new RouteRepetitionBody(ids, companyId);

                    mPresenter.getRouteRepetitionInfo(body);
                    routePagerAdapter.notifyDataSetChanged();
                    routePagerLittleAdapter.notifyDataSetChanged();
                } else {
                    // Delete-all clears the shared route list and finishes every registered
                    // activity, closing this screen along with them.
                    routeBenas.clear();
                    ActivityManager.getInstance().finishAllActivity();
                }

                ToastUtils.showToastCenter(ToastUtils.State.COMMON, "行程删除成功");
                dialog.dismiss();
            }
        }, false, Gravity.CENTER);
    }

    /**
     * Uses the same empty-id filter as initRoute, so routes without an id are left out of the
     * overlap query.
     */
    private List<String> getRouteId() {
        List<String> ids = new ArrayList<>();
        for (ApprovalRouteBean.ApprovalBean.RouteData routeData : routeBenas) {
            if (!TextUtils.isEmpty(routeData.getId())) {
                ids.add(routeData.getId());
            }
        }
        return ids;
    }

    /**
     * Opens the car management web page from AccessTokenSP with noBackRoot=1 added. A URL that
     * already has a query gets &noBackRoot=1, and one without gets ?noBackRoot=1. An empty URL
     * does nothing.
     */
    private void startLauncher() {
        String carH5Url = AccessTokenSP.getInstance().getCarH5Url();
        if (!TextUtils.isEmpty(carH5Url)) {
            if (carH5Url.contains("?")) {
                carH5Url = carH5Url + "&noBackRoot=1";
            } else {
                carH5Url = carH5Url + "?noBackRoot=1";
            }
            ActivityLauncher.viewH5WebActivity(this, carH5Url);
        }
    }

    /**
     * Null until getCarUseReasonSuccess; the reason row ignores taps while it or its data is null.
     */
    private UseCarReasonBean mUseCarReasonBean;

    /**
     * A picked reason goes into the chosen route's map and, as a default, into every other route
     * with no reason id yet; routes that already have one keep it. setPagerStatus then refreshes
     * the completeness marks. The popup is shown before its data is set.
     */
    private void showUseReasonDialog() {
        final ReasonPopupWindow window = new ReasonPopupWindow(this, new ReasonPopupWindow.OnItemClickCallBack() {
            @Override
            public void onResult(String id, String result) {
                mReasonId = id;
                mReasonName = result;
                tvReason.setText(result);
                tvReason.setTextColor(getResources().getColor(R.color.gwycsdk_color_293148));
                Map<String, String> routeInfo = getChooseMapInfo();
                if (routeInfo != null) {
                    routeInfo.put(BATCH_USE_CAR_REASON_ID, mReasonId);
                    routeInfo.put(BATCH_USE_CAR_REASON, mReasonName);
                }

                if (routeBenas != null && routeBenas.size() != 0) {
                    for (int i = 0; i < routeBenas.size(); i++) {
                        ApprovalRouteBean.ApprovalBean.RouteData data = routeBenas.get(i);
                        Map<String, String> info = routeMap.get(data.getId());
                        if (!info.containsKey(BATCH_USE_CAR_REASON_ID) || TextUtils.isEmpty(info.get(BATCH_USE_CAR_REASON_ID))) {
                            info.put(BATCH_USE_CAR_REASON_ID, mReasonId);
                            info.put(BATCH_USE_CAR_REASON, mReasonName);
                        }
                    }
                }
                setPagerStatus();
            }
        });
        if (!window.isShowing()) {
            window.showRankingPopupWindow();
        }
        window.setData(mUseCarReasonBean);
    }

    /**
     * True when getCanUseCarSuccess has just given the default car to at least one route that had
     * none. getQueryCompanyIsPhotoSuccess then writes the photo rule to all routes rather than
     * only the chosen one. A manual car pick clears it.
     */
    private boolean isAllPhoto = false;

    @Override
    public void onScroll(int y) {
        Log.d("batch-apply", "scrollY:" + y);
        if (hoveredLayoutLittle.getHeight() < y) {
            hoveredLayoutLittle.setVisibility(View.VISIBLE);
            hoveredLayout.setVisibility(View.INVISIBLE);
        } else {
            hoveredLayoutLittle.setVisibility(View.INVISIBLE);
            hoveredLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only use type "0" asks the server whether photos are required, answered in
     * getQueryCompanyIsPhotoSuccess. Any other type turns photos off for the chosen route right
     * away and refreshes completeness. A null car does nothing.
     */
    private void getCountCarCost(UsableCarBean.UsableCar car) {
        if (car != null) {
            String useType = car.getUseType();
            if ("0".equals(useType)) {
                isGetRequestPhoto(car);
            } else {
                llPhoto.setVisibility(View.GONE);
                getChooseMapInfo().put(BATCH_IS_PHOTO, "0");
                setPagerStatus();
            }
        }
    }

    private void isGetRequestPhoto(UsableCarBean.UsableCar car) {
        if (!TextUtils.isEmpty(car.getUseType())) {
            String companyId = UserHelper.getInstance().getLoginComId();
            mPresenter.getQueryCompanyIsPhoto(companyId, car.getUseType());
        }
    }

    private String toastCar;
    private String toastReason;
    private String toastPhoto;

    /**
     * A route is incomplete when its car id or reason id is empty, or when isPhoto is "1" and
     * either photo is empty. Returns the noChoseNum field itself, holding incomplete indices as
     * strings; for example, three routes with only route 1 lacking a car give ["1"]. With isShow,
     * incomplete pages are marked in both adapters, and each toast part is set once some route
     * misses that item, with a leading 、 when an earlier part is already set.
     */
    private List<String> getCalculateNoFull(boolean isShow) {
        noChoseNum.clear();
        toastCar = "";
        toastReason = "";
        toastPhoto = "";
        for (int i = 0; i < routeBenas.size(); i++) {
            ApprovalRouteBean.ApprovalBean.RouteData data = routeBenas.get(i);
            Map<String, String> info = routeMap.get(data.getId());
            if (TextUtils.isEmpty(info.get(BATCH_CAR_ID)) || TextUtils.isEmpty(info.get(BATCH_USE_CAR_REASON_ID)) ||
                    ("1".equals(info.get(BATCH_IS_PHOTO)) && (TextUtils.isEmpty(info.get(BATCH_START_PHOTO)) || TextUtils.isEmpty(info.get(BATCH_END_PHOTO))))) {
                noChoseNum.add(String.valueOf(i));
                if (isShow) {
                    if (TextUtils.isEmpty(info.get(BATCH_CAR_ID))) {
                        toastCar = "选车";
                    }
                    if (TextUtils.isEmpty(info.get(BATCH_USE_CAR_REASON_ID))) {
                        if (TextUtils.isEmpty(toastCar)) {
                            toastReason = "用车事由";
                        } else {
                            toastReason = "、用车事由";
                        }
                    }
                    if ("1".equals(info.get(BATCH_IS_PHOTO)) && (TextUtils.isEmpty(info.get(BATCH_START_PHOTO)) || TextUtils.isEmpty(info.get(BATCH_END_PHOTO)))) {
                        if (TextUtils.isEmpty(toastCar) && TextUtils.isEmpty(toastReason)) {
                            toastPhoto = "行程拍照";
                        } else {
                            toastPhoto = "、行程拍照";
                        }
                    }
                    routePagerAdapter.setItemIsCompile(i, false);
                    routePagerLittleAdapter.setItemIsCompile(i, false);
                }
            } else {
                if(noChoseNum.size() != 0){
                    if(noChoseNum.contains(String.valueOf(i))){
                        if(isShow){
                            routePagerAdapter.setItemIsCompile(i, true);
                            routePagerLittleAdapter.setItemIsCompile(i, true);
                        }

                        noChoseNum.remove(String.valueOf(i));
                    }
                }
            }
        }
        return noChoseNum;
    }

    @Override
    public void getCanUseCarSuccess(UsableCarBean bean) {
        if (bean == null || bean.getData().size() == 0) {
            llNoData.setVisibility(View.VISIBLE);
            tvMyCar.setVisibility(View.GONE);
        } else {
            rvCar.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
            tvMyCar.setVisibility(View.VISIBLE);
            carAdapter.setData(bean.getData());
            if (!TextUtils.isEmpty(mIsTask) && showRouteData != null) {
                List<UsableCarBean.UsableCar> useCarList = new ArrayList<>();
                for (UsableCarBean.UsableCar car : bean.getData()) {
                    if (car.getId().equals(showRouteData.getCarInfoId())) {
                        useCarList.add(car);
                        getChooseMapInfo().put(BATCH_CAR_ID, car.getId());
                        carAdapter.setData(useCarList);
                        return;
                    }
                }
            }
            if (bean != null && bean.getData() != null && bean.getData().size() != 0) {
                List<UsableCarBean.UsableCar> carList = bean.getData();
                UsableCarBean.UsableCar car = carList.get(0);
                if (car == null || TextUtils.isEmpty(car.getId())) {
                    return;
                }
                Map<String, String> routeInfo = getChooseMapInfo();
                if (routeInfo != null && TextUtils.isEmpty(routeInfo.get(BATCH_CAR_ID))) {
                    routeInfo.put(BATCH_CAR_ID, carList.get(0).getId());
                    carAdapter.setChooseCarId(carList.get(0).getId());
                } else {
                    String carId = routeInfo.get(BATCH_CAR_ID);
                    carAdapter.setChooseCarId(carId);
                }
                // When the first car's use type is "0", it is also given to every route lacking a
                // car. isAllPhoto records whether any route was filled, so the photo answer
                // reaches those routes too.
                if ("0".equals(car.getUseType())) {
                    isAllPhoto = false;
                    for (int i = 0; i < routeBenas.size(); i++) {
                        ApprovalRouteBean.ApprovalBean.RouteData data = routeBenas.get(i);
                        Map<String, String> info = routeMap.get(data.getId());
                        if (!info.containsKey(BATCH_CAR_ID) || TextUtils.isEmpty(info.get(BATCH_CAR_ID))) {
                            info.put(BATCH_CAR_ID, carList.get(0).getId());
                            isAllPhoto = true;
                        }
                    }
                } else {
                    isAllPhoto = false;
                }
                // The adapter's chosen car, which need not be the first, drives the photo check.
                UsableCarBean.UsableCar usableCar = carAdapter.getChoseCar();
                getCountCarCost(usableCar);
            }
        }
    }

    /**
     * Returns the map of the route the large pager's adapter reports as chosen. It returns null
     * with a toast when routeMap or the chosen route is missing, and null without a toast when
     * routeMap has no entry for that id.
     */
    private Map<String, String> getChooseMapInfo() {
        if (routeMap == null) {
            ToastUtils.showToastCenter(ToastUtils.State.COMMON, "数据异常");
            return null;
        }
        ApprovalRouteBean.ApprovalBean.RouteData data = routePagerAdapter.getChooseRoute();
        if (data == null) {
            ToastUtils.showToastCenter(ToastUtils.State.COMMON, "数据异常");
            return null;
        }
        Map<String, String> routeInfo = routeMap.get(data.getId());
        return routeInfo;
    }

    @Override
    public void getCanUseCarFailure(String result) {
        llNoData.setVisibility(View.VISIBLE);
        rvCar.setVisibility(View.GONE);
        tvMyCar.setVisibility(View.GONE);
        ToastUtils.showToastCenter(ToastUtils.State.COMMON, result);
    }

    @Override
    public void getQueryCompanyIsPhotoSuccess(boolean result) {
        llPhoto.setVisibility(result ? View.VISIBLE : View.GONE);
        if (isAllPhoto) {
            for (int i = 0; i < routeBenas.size(); i++) {
                ApprovalRouteBean.ApprovalBean.RouteData data = routeBenas.get(i);
                Map<String, String> info = routeMap.get(data.getId());
                if (info != null) {
                    if (result) {
                        info.put(BATCH_IS_PHOTO, "1");
                    } else {
                        info.put(BATCH_IS_PHOTO, "0");
                    }
                }
            }
        } else {
            Map<String, String> routeInfo = getChooseMapInfo();
            if (routeInfo != null) {
                if (result) {
                    routeInfo.put(BATCH_IS_PHOTO, "1");
                } else {
                    routeInfo.put(BATCH_IS_PHOTO, "0");
                }
            }
        }
        setPagerStatus();
    }

    @Override
    public void getQueryCompanyIsPhotoFailure(String result) {
        ToastUtils.showToastCenter(ToastUtils.State.COMMON, result);
    }

    @Override
    public void getQueryLeaseCarPriceSuccess(CarLeasePriceBean bean) {
        if (bean != null && bean.getData() != null) {
            leasePrice = bean.getData();
            ApprovalRouteBean.ApprovalBean.RouteData data = routePagerAdapter.getChooseRoute();
            if (data != null) {
                getCalculatePrice(leasePrice, data.getRunRoad());
            }

        }
    }

    private void getCalculatePrice(CarLeasePriceBean.LeasePrice leasePrice, String runRoad) {
        if (!TextUtils.isEmpty(leasePrice.getRentType())) {
            if (leasePrice.getRentType().equals("1")) {
                String.valueOf(leasePrice.getRentPrice());
            }
        }

    }

    @Override
    public void getQueryLeaseCarPriceFailure(String result) {
        ToastUtils.showToastCenter(ToastUtils.State.COMMON, result);
    }

    @Override
    public void submitBatchApplySuccess() {
        hideProgressDialog();
        ToastUtils.showToastCenter(ToastUtils.State.COMMON, "提交成功");
        EventBus.getDefault().post(new NoticeEvent.ApprovaList());
        ActivityManager.getInstance().finishAllActivity();
    }

    @Override
    public void getCarUseReasonSuccess(UseCarReasonBean bean) {
        mUseCarReasonBean = bean;
    }

    @Override
    public void getBusinessFlowSuccess(BusinessFlowBean bean) {
        if (bean != null) {
            if (bean.getNodes() != null && bean.getNodes().size() > 0) {
                for (int j = 0; j < bean.getNodes().size(); j++) {
                    BusinessFlowBean.NodesBean nodesBean = bean.getNodes().get(j);
                    if ("StartEvent".equals(nodesBean.getActivityType())) {
                        continue;
                    } else if ("EndEvent".equals(nodesBean.getActivityType())) {
                        continue;
                    } else {
                        if (nodesBean.getAssignees().size() == 0) {
                            continue;
                        } else {
                            if ("ParallelGateway".equals(nodesBean.getActivityType())) {
                                List<StaffEntity> signUser = new ArrayList<>();
                                for (BusinessFlowBean.NodesBean.AssigneesData assigneesBean : nodesBean.getAssignees()) {
                                    StaffEntity staffEntity = new StaffEntity();
                                    staffEntity.setName(assigneesBean.getActivityName());
                                    staffEntity.setStaffId(assigneesBean.getAssignee());
                                    signUser.add(staffEntity);
                                }

                                SignStaffBean info = new SignStaffBean();
                                if (signUser.size() == 1) {
                                    info.setType(1);
                                    info.setNum(-1);
                                    info.setStaffEntity(signUser);
                                } else {
                                    info.setType(1);
                                    info.setNum(-1);
                                    info.setStaffEntity(signUser);
                                }
                                approveStaffList.add(info);
                            } else if ("ExclusiveGateway".equals(nodesBean.getActivityType())) {
                                List<StaffEntity> approveUser = new ArrayList<>();
                                SignStaffBean info = new SignStaffBean();
                                for (BusinessFlowBean.NodesBean.AssigneesData data : nodesBean.getAssignees()) {
                                    StaffEntity staffEntity = new StaffEntity();
                                    staffEntity.setName(data.getActivityName());
                                    staffEntity.setStaffId(data.getAssignee());
                                    approveUser.add(staffEntity);
                                }
                                info.setType(3);
                                info.setNum(-1);
                                info.setStaffEntity(approveUser);
                                approveStaffList.add(info);
                            }
                        }
                    }
                }
                if (approveStaffList != null && approveStaffList.size() != 0) {
                    setApproveShow(approveStaffList);
                }
            }
            // Cc users are appended to copyList, and customFlow becomes isCompile.
            if (bean.getCcUsers() != null && bean.getCcUsers().size() != 0) {
                for (BusinessFlowBean.CcUsersBean usersBean : bean.getCcUsers()) {
                    StaffEntity entity = new StaffEntity();
                    entity.setName(usersBean.getCcUserName());
                    entity.setStaffId(usersBean.getCcUserId());
                    copyList.add(entity);
                }
            }
            isCompile = bean.isCustomFlow();
        }
    }

    /**
     * Shows at most two names. With one node: its first name, plus its second name when it has
     * exactly two people, or 查看全部 when it has more. With two nodes: the first name of each when
     * both have one person, otherwise 查看全部 in the second slot. With three or more: the first name
     * and 查看全部. An empty list shows the choose hint and hides both name rows.
     */
    private void setApproveShow(List<SignStaffBean> approveStaff) {
        if (approveStaff.size() == 1) {
            llApproveUser1.setVisibility(View.VISIBLE);
            if (approveStaff.get(0).getStaffEntity().size() == 1) {
                tvName1.setText(approveStaff.get(0).getStaffEntity().get(0).getName());
                llUserMore.setVisibility(View.GONE);
            } else if (approveStaff.get(0).getStaffEntity().size() == 2) {
                tvName1.setText(approveStaff.get(0).getStaffEntity().get(0).getName());
                tvNameOrMore.setText(approveStaff.get(0).getStaffEntity().get(1).getName());
                llUserMore.setVisibility(View.VISIBLE);
            } else {
                tvName1.setText(approveStaff.get(0).getStaffEntity().get(0).getName());
                tvNameOrMore.setText("查看全部");
                llUserMore.setVisibility(View.VISIBLE);
            }
        } else if (2 <= approveStaff.size()) {
            llApproveUser1.setVisibility(View.VISIBLE);
            llUserMore.setVisibility(View.VISIBLE);
            if (approveStaff.size() <= 2) {
                SignStaffBean signStaffBean = approveStaff.get(0);
                if (signStaffBean.getStaffEntity().size() == 1) {
                    tvName1.setText(signStaffBean.getStaffEntity().get(0).getName());
                    SignStaffBean signStaffBean1 = approveStaff.get(1);
                    if (signStaffBean1.getStaffEntity().size() == 1) {
                        if (signStaffBean1.getStaffEntity().size() == 1) {
                            tvNameOrMore.setText(signStaffBean1.getStaffEntity().get(0).getName());
                        } else {
                            tvNameOrMore.setText("查看全部");
                        }
                    } else {
                        tvNameOrMore.setText("查看全部");
                    }
                } else if (signStaffBean.getStaffEntity().size() == 2) {
                    tvName1.setText(signStaffBean.getStaffEntity().get(0).getName());
                    tvNameOrMore.setText(signStaffBean.getStaffEntity().get(1).getName());
                    if (approveStaff.get(1).getStaffEntity().size() > 0) {
                        tvNameOrMore.setText("查看全部");
                    }
                } else {
                    tvName1.setText(signStaffBean.getStaffEntity().get(0).getName());
                    tvNameOrMore.setText("查看全部");
                }
            } else {
                SignStaffBean signStaffBean = approveStaff.get(0);
                if (approveStaff.get(0).getStaffEntity().size() > 0) {
                    tvName1.setText(signStaffBean.getStaffEntity().get(0).getName());
                }
                tvNameOrMore.setText("查看全部");
            }
        }
        if (approveStaff == null || approveStaff.size() == 0) {
            tvChooseHint.setVisibility(View.VISIBLE);
            llApproveUser1.setVisibility(View.GONE);
            llUserMore.setVisibility(View.GONE);
        } else {
            tvChooseHint.setVisibility(View.GONE);
        }
        // Ends with setPagerStatus, so approver changes also refresh the route completeness marks.
        setPagerStatus();
    }

    @Override
    public void getBusinessFlowFailure(String result) {
        ToastUtils.showToastCenter(ToastUtils.State.COMMON, result);
    }

    @Override
    public void getCarUseReasonFailure(String result) {
        ToastUtils.showToastCenter(ToastUtils.State.COMMON, result);
    }

    @Override
    public void submitBatchApplyFailure(String result) {
        hideProgressDialog();
        ToastUtils.showToastCenter(ToastUtils.State.COMMON, result);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    private String mEtQuestion;

    @Override
    public void afterTextChanged(Editable s) {
        tvAtPresent.setText(String.valueOf(s.length()));
        mEtQuestion = etQuestion.getText().toString();
        Map<String, String> routeInfo = getChooseMapInfo();
        if (routeInfo != null) {
            routeInfo.put(BATCH_REASON_EXPLAIN, mEtQuestion);
        }
    }

    @Override
    public void onItemCallBack(int type) {
        takePicture = type;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled; a cancelled picker changes nothing.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SELECT_IMG_CODE:
                    onBackData(data);
                    break;
                case APPLY_FOR_PEER_PEOPLE:
                    // Selected companions are saved as JSON in the chosen route only; other routes
                    // keep their own companions.
                    List<StaffEntity> selectStaff = (List<StaffEntity>) data.getSerializableExtra("result_data");
                    peerAdapter.setData(selectStaff);
                    Map<String, String> routeInfo = getChooseMapInfo();
                    if (routeInfo != null) {
                        try {
                            routeInfo.put(BATCH_COMPANION_ID, new Gson().toJson(selectStaff));

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (peerAdapter.getData().size() != 0) {
                        tvUser.setVisibility(View.GONE);
                    } else {
                        tvUser.setVisibility(View.VISIBLE);
                    }
                    peerAdapter.notifyDataSetChanged();
                    break;
                case APPLY_FOR_APPROVE_PEOPLE:
                    // The approver and cc lists are replaced by the picker's result, not merged.
                    List<SignStaffBean> staff = (List<SignStaffBean>) data.getSerializableExtra("approvePeople");
                    List<StaffEntity> copys = (List<StaffEntity>) data.getSerializableExtra("copyPeople");
                    this.approveStaffList = staff;
                    this.copyList = copys;
                    setApproveShow(staff);
                    break;
                case BATCH_ADD_ROUTE:
                    // The edited route list is sorted like the initial one, then isContain
                    // rebuilds routeMap and the pagers from it.
                    routeBenas = (List<ApprovalRouteBean.ApprovalBean.RouteData>) data.getSerializableExtra("batchRouteInfo");
                    if (routeBenas != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            routeBenas.sort(new RouteTimeComparator());
                        } else {
                            Collections.sort(routeBenas, new RouteTimeComparator());
                        }
                    }
                    isContain(routeBenas, 0);
                    break;
            }
        }
    }

    /**
     * Rebuilds routeMap for a new route list. Routes whose id is already known keep their info
     * map, new ones get an empty map, and dropped routes lose theirs. noChoseNum is cleared
     * because its indices refer to the old order. A non-empty list is shown from the given page,
     * and in every case the overlap query is resent and both pagers are moved to routePosition.
     */
    private void isContain(List<ApprovalRouteBean.ApprovalBean.RouteData> routeDataList, int routePosition) {
        if (routeDataList == null) {
            return;
        }
        Map<String, Map> tempMap = new HashMap();
        for (ApprovalRouteBean.ApprovalBean.RouteData routeData : routeDataList) {
            if (routeMap != null) {
                Map<String, String> routeInfo = routeMap.get(routeData.getId());
                if (routeInfo != null) {
                    tempMap.put(routeData.getId(), routeInfo);
                } else {
                    tempMap.put(routeData.getId(), new HashMap<String, String>());
                }
            } else {
                tempMap.put(routeData.getId(), new HashMap<String, String>());
            }
        }
        if (routeMap != null) {
            routeMap.clear();
            noChoseNum.clear();
        }
        routeMap = tempMap;
        if (routeBenas != null && routeBenas.size() != 0) {
            tvAddressNum.setText("已添加" + routeBenas.size() + "个行程");
            tvAddressNum.setTextColor(getResources().getColor(R.color.gwycsdk_color_878890));
            routePagerAdapter.setPagerData(routeBenas);
            routePagerLittleAdapter.setPagerData(routeBenas);
            routePagerAdapter.setItemState(routePosition);
            routePagerLittleAdapter.setItemState(routePosition);
            this.routePosition = routePosition;
            // The form shows routeBenas index 0, whatever page was passed.
            showRouteData(routeBenas.get(0));
        }
        List<String> ids = getRouteId();
        String companyId = UserHelper.getInstance().getLoginComId();
        RouteRepetitionBody body = new RouteRepetitionBody(ids, companyId);

        mPresenter.getRouteRepetitionInfo(body);
        setDefaultItem(1);
        setDefaultItem(0);
    }

    private void onBackData(Intent data) {
        // upload the selected image, then show it
        ImgUtils.dealwithCoss(this, true, (ArrayList) data.getSerializableExtra("select_result"), null, new ImgUtils.ImgFilesIfc() {
            @Override
            public void dealwithImgs(boolean isSuccess, String msg, List<DataUploadFiles.DataBean> dataBean) {
                // A failed upload is toasted, yet any returned files are still used; only the
                // first file is kept, tagged with takePicture.
                hideProgressDialog();
                if (!isSuccess) {
                    ToastUtils.showLocalToast(msg);
                }
                if (dataBean == null || dataBean.size() == 0) {
                    return;
                }
                List<ApplyForPhotoBody> bodyList = new ArrayList<>();
                ApplyForPhotoBody body = new ApplyForPhotoBody();
                body.setPhtotoUrl(dataBean.get(0).getFileUrl());
                body.setPictureType(takePicture);
                bodyList.add(body);
                addOrSetPhoto(bodyList);
            }
        });
    }

    /**
     * The adapter keeps the start photo at index 0 and the end photo at index 1. With zero or one
     * item, a start photo sets or replaces index 0 (going before a lone end photo) and an end photo
     * is appended. With two or more items, takePicture picks the slot to replace. Each photo list
     * is also saved as JSON in the chosen route's info, and the page status is recomputed.
     */
    public void addOrSetPhoto(List<ApplyForPhotoBody> photoBodies) {
        List<ApplyForPhotoBody> data = photoAdapter.getData();
        if (photoAdapter.getData() != null && photoBodies != null && photoBodies.size() != 0) {
            // This branch chooses by the incoming photo's pictureType, while the branch for two or
            // more items chooses by takePicture. Example: when the grid holds only an end photo
            // and a start photo arrives, the result is [start, end].
            if (data.size() <= 1) {
                Map<String, String> routeInfo = getChooseMapInfo();
                if (photoBodies.get(0).getPictureType() == 0) {
                    if (photoAdapter.getData().size() == 0) {
                        photoAdapter.setData(photoBodies);
                    } else if (data.get(0).getPictureType() == 0) {
                        photoAdapter.setIndexData(0, photoBodies.get(0));
                    } else {
                        List<ApplyForPhotoBody> newData = new ArrayList<>(photoBodies);
                        newData.addAll(data);
                        photoAdapter.setData(newData);
                    }
                    try {
                        routeInfo.put(BATCH_START_PHOTO, gson.toJson(photoBodies));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        routeInfo.put(BATCH_END_PHOTO, gson.toJson(photoBodies));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The end photo is appended, so it lands at index 1 only when a start photo is
                    // already there.
                    photoAdapter.addData(photoBodies);
                }
            } else {
                Map<String, String> routeInfo = getChooseMapInfo();
                if (takePicture == 0) {
                    photoAdapter.setIndexData(0, photoBodies.get(0));
                    try {
                        routeInfo.put(BATCH_START_PHOTO, gson.toJson(photoBodies));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    photoAdapter.setIndexData(1, photoBodies.get(0));
                    try {
                        routeInfo.put(BATCH_END_PHOTO, gson.toJson(photoBodies));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Runs even when nothing was added, refreshing completeness and the grid.
        setPagerStatus();
        photoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDelete(int position) {
        showDeleteRouteDialog(0, position);
    }

    @Override
    public void onLittleDelete(int position) {
        showDeleteRouteDialog(0, position);
    }

    @Override
    public void onItemListener(int position) {
        carAdapter.setChosePosition(position);
        isAllPhoto = false;
        UsableCarBean.UsableCar car = carAdapter.getChoseCar();
        Map<String, String> routeInfo = getChooseMapInfo();
        routeInfo.put(BATCH_CAR_ID, car.getId());
        getCountCarCost(car);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putSerializable(ROUTE_BEANS, (Serializable) routeBenas);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The restored list goes back into DataHolder, from which initView reads it. Doing this
        // ahead of super.onCreate puts it there before any base-class setup runs.
        if (savedInstanceState != null) {
            List<ApprovalRouteBean.ApprovalBean.RouteData> savedRoutes = (List<ApprovalRouteBean.ApprovalBean.RouteData>) savedInstanceState.get(ROUTE_BEANS);
            DataHolder.getInstance().setRouteBenas(savedRoutes);
        }
        super.onCreate(savedInstanceState);
    }

    // sets ViewPager.mCurItem through reflection before moving to routePosition
    private void setDefaultItem(int position) {
        // The private field name belongs to the AndroidX ViewPager. If reflection fails, the error
        // is printed, and the adapter refresh and setCurrentItem still run. Position 1 targets the
        // compact pager; any other value targets the large one.
        try {
            Class<?> viewPageClass = Class.forName("androidx.viewpager.widget.ViewPager");
            Field declaredField = viewPageClass.getDeclaredField("mCurItem");
            declaredField.setAccessible(true);
            if (position == 1) {
                declaredField.setInt(pagerLittle, routePosition);
            } else {
                declaredField.setInt(pager, routePosition);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (position == 1) {
            routePagerLittleAdapter.notifyDataSetChanged();
            pagerLittle.setCurrentItem(routePosition);
        } else {
            routePagerAdapter.notifyDataSetChanged();
            pager.setCurrentItem(routePosition);
        }
    }

    /**
     * Walks the routes in order and stops at the first incomplete one, leaving the label
     * unchanged. Complete routes leave noChoseNum, and while it is empty each complete route is
     * marked done and isChange is cleared. Example: with three routes, noChoseNum ["2"] and route
     * 2 now complete, the list empties only at index 2, so route 2 is marked and the label shows
     * the total of 3.
     */
    private void setPagerStatus() {
        if (routeBenas != null && routeBenas.size() != 0) {
            for (int i = 0; i < routeBenas.size(); i++) {
                ApprovalRouteBean.ApprovalBean.RouteData data = routeBenas.get(i);
                Map<String, String> info = routeMap.get(data.getId());
                if (TextUtils.isEmpty(info.get(BATCH_CAR_ID)) || TextUtils.isEmpty(info.get(BATCH_USE_CAR_REASON_ID)) ||
                        ("1".equals(info.get(BATCH_IS_PHOTO)) && (TextUtils.isEmpty(info.get(BATCH_START_PHOTO)) || TextUtils.isEmpty(info.get(BATCH_END_PHOTO))))) {
                    return;
                }else{
                    if(noChoseNum != null && noChoseNum.size() != 0){
                        if(noChoseNum.contains(String.valueOf(i))){
                            noChoseNum.remove(String.valueOf(i));
                        }
                    }
                }
                if(noChoseNum == null || noChoseNum.size() == 0){
                    isChange = false;
                    routePagerAdapter.setItemIsCompile(i, true);
                    routePagerLittleAdapter.setItemIsCompile(i, true);
                }
            }
            if(noChoseNum != null && noChoseNum.size() != 0){
                tvAddressNum.setText(noChoseNum.size() + "个行程未填写完");
                tvAddressNum.setTextColor(getResources().getColor(R.color.gwycsdk_color_e57170));
            }else{
                tvAddressNum.setText("已添加" + routeBenas.size() + "个行程");
                tvAddressNum.setTextColor(getResources().getColor(R.color.gwycsdk_color_878890));
            }
        }
    }
}
