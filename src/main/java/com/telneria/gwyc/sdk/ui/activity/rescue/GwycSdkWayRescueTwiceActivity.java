/*
 * Shows a rescue request for a second confirmation. It passes the price data, expected miles and
 * rescue type to the detail view, and draws a driving route on an AMap map. initData reads the
 * intent extras, adds start and end markers, registers this activity as navigation listener and
 * calls calculate(). The engine answers in onCalculateRouteSuccess, which goes through
 * calculateRouteSuccess, drawRoutes and changeRoute to leave one route drawn, selected and in
 * view. calculateSuccess and routeOverlays are shared between drawing and selection, so drawRoutes
 * has to run before changeRoute does anything. OnAffirm sends the stored fields to the presenter,
 * which answers through getStartRescueSuccess or getStartRescueFailure.
 */
package com.telneria.gwyc.sdk.ui.activity.rescue;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.view.RouteOverLay;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.telneria.gwyc.sdk.utils.gaode.GaodeUtils;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.bean.PredictMoneyBean;
import com.telneria.gwyc.sdk.entity.bean.RescueOrderFormBean;
import com.telneria.gwyc.sdk.entity.body.OrderFormDetailBody;
import com.telneria.gwyc.sdk.entity.notice.NoticeEvent;
import com.telneria.gwyc.sdk.mvp.BaseMvpActivity;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.activity.rescue.view.RescueDetailView;
import com.telneria.gwyc.sdk.utils.ActivityManager;
import com.telneria.gwyc.sdk.utils.ThemeModeUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.navi.LocationMap;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：在途救援二次确认界面 .<br/>
 */
public class GwycSdkWayRescueTwiceActivity extends BaseMvpActivity<IWayRescueTwicePresenter> implements IWayRescueTwiceView, RescueDetailView.OnTouchChange, AMapNaviListener {

    /**
     * Intent extra keys, read once in initData. Any extra the launcher leaves out leaves its field
     * null. The two coordinate keys carry parcelable lists of NaviLatLng rather than strings.
     */
    public static final String WAY_RESCUE_MILES = "way_miles";
    public static final String WAY_RESCUE_TYPE = "way_type";
    public static final String WAY_RESCUE_CASE = "way_case_location";
    public static final String WAY_RESCUE_DEST = "way_dest_location";
    public static final String WAY_RESCUE_CASE_SHOW = "way_case_location_show";
    public static final String WAY_RESCUE_DEST_SHOW = "way_dest_location_show";
    public static final String WAY_RESCUE_VEHICLE = "way_vehicle_no";
    public static final String WAY_RESCUE_VEHICLE_TYPE = "way_vehicle_type";
    public static final String WAY_RESCUE_PROBLEM = "way_problem";
    public static final String WAY_RESCUE_CRANE = "way_crane";
    public static final String WAY_RESCUE_DATA = "way_data";
    public static final String WAY_RESCUE_START_LAT = "way_start_lat";
    public static final String WAY_RESCUE_END_LAT = "way_end_lat";
    @BindView(R2.id.navi_view)
    MapView naviView;
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.iv_location)
    ImageView icLocation;
    @BindView(R2.id.rescue_detail_view)
    RescueDetailView rescueDetailView;

    /**
     * Price estimate from the intent. Its expected price is copied into expectPrice, which stays
     * null when no estimate was passed.
     */
    private PredictMoneyBean.MoneyData predictMoneyBean;
    private String mExpectMiles;
    private String mRescueType;
    /**
     * Case and destination locations as passed in. OnAffirm sends them to the presenter together
     * with the two fields whose names end in Show.
     */
    private String caseLocation;
    private String caseDestLocation;
    private String mVehicleNo;
    private String mVehicleType;
    private String mProblemType;
    private String mIsCrane;
    private String mCaseLocationShow;
    private String mCaseDestLocationShow;
    private String expectPrice;
    private LocationMap location;
    private AMap mAmap;
    private Marker mEndMarker;
    private Marker mStartMarker;

    private AMapNavi mAMapNavi;
    /**
     * Route endpoints for calculateDriveRoute. If either list is missing from the intent,
     * calculate() skips route calculation entirely.
     */
    private List<NaviLatLng> mEndLatLng;
    private List<NaviLatLng> mStartLatLng;
    /**
     * Route preference flags handed to strategyConvert. Nothing in this class assigns them, so
     * strategyConvert receives their default false.
     */
    private boolean isCost;
    private boolean isHightspeed;
    private boolean isAvoidhightspeed;
    private boolean isCongestion;
    /**
     * Overlay of the currently selected route, read by animateCamera to fit the map to it.
     */
    private RouteOverLay routeOverlay;
    /**
     * Drawn overlays keyed by route id. drawRoutes fills it and changeRoute looks ids up in it.
     */
    private SparseArray<RouteOverLay> routeOverlays = new SparseArray<>();
    /**
     * Base z-index. The selected overlay is raised to zindex + 1, which is 1 with the default 0.
     */
    int zindex;
    private int[] ints;
    /**
     * Set by drawRoutes. changeRoute refuses to select a route until it is true.
     */
    boolean calculateSuccess = false;//是否计算成功过路线

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_way_rescue_twice;
    }

    @Override
    protected void configToolBar(View mExplanationLayout, TextView mExplanationTv) {
        // The screen has its own back button over the map, so the shared toolbar is hidden.
        hideToolBarLayout(true);
    }

    @Override
    protected void initData(final Bundle savedInstanceState, Intent intent) {
        ActivityManager.getInstance().registerActivity(this);
        // The MapView must get onCreate with the saved state before getMap is used. Its other
        // lifecycle calls are forwarded in onResume, onPause and onDestroy.
        naviView.onCreate(savedInstanceState);
        mAmap = naviView.getMap();
        mAmap.setMapType(ThemeModeUtils.getMapType(this));
        mAmap.moveCamera(CameraUpdateFactory.zoomTo(17));
        location = LocationMap.getLocationMap(this, mAmap);
        rescueDetailView.setOnTouchChange(this);
        // The extras are read only when an intent is present. Otherwise every field stays null and
        // calculate() finds no endpoints.
        if (intent != null) {
            predictMoneyBean = (PredictMoneyBean.MoneyData) getIntent().getSerializableExtra(WAY_RESCUE_DATA);
            mExpectMiles = intent.getStringExtra(WAY_RESCUE_MILES);
            mRescueType = intent.getStringExtra(WAY_RESCUE_TYPE);
            caseLocation = intent.getStringExtra(WAY_RESCUE_CASE);
            caseDestLocation = intent.getStringExtra(WAY_RESCUE_DEST);
            mVehicleNo = intent.getStringExtra(WAY_RESCUE_VEHICLE);
            mVehicleType = intent.getStringExtra(WAY_RESCUE_VEHICLE_TYPE);
            mProblemType = intent.getStringExtra(WAY_RESCUE_PROBLEM);
            mIsCrane = intent.getStringExtra(WAY_RESCUE_CRANE);
            mCaseLocationShow = intent.getStringExtra(WAY_RESCUE_CASE_SHOW);
            mCaseDestLocationShow = intent.getStringExtra(WAY_RESCUE_DEST_SHOW);
            mStartLatLng = intent.getParcelableArrayListExtra(WAY_RESCUE_START_LAT);
            mEndLatLng = intent.getParcelableArrayListExtra(WAY_RESCUE_END_LAT);
            if (predictMoneyBean != null) {
                expectPrice = predictMoneyBean.getExpectPrice();
            }
            rescueDetailView.setDetailViewData(predictMoneyBean, mExpectMiles, mRescueType);
        }
        mStartMarker = mAmap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.gwycsdk_start))));
        mEndMarker = mAmap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.gwycsdk_end))));
        // The listener must be registered before calculate() runs, so that the route result
        // callback reaches this activity.
        mAMapNavi = GaodeUtils.getNavi(getApplicationContext());
        mAMapNavi.addAMapNaviListener(this);
        calculate();
    }

    @OnClick({R2.id.iv_back, R2.id.iv_location})
    public void onClick(View view) {
        int i = view.getId();
        // Uses if/else against R.id because in a library module R.id values are not compile-time
        // constants. The R2 ids serve only the annotation.
        if (i == R.id.iv_back) {
            finish();
        } else if (i == R.id.iv_location) {
            location.showLocation();
        }
    }


    @Override
    public void getStartRescueSuccess(RescueOrderFormBean rescueOrderFormBody) {
        // Closes the progress dialog opened in OnAffirm, on either outcome.
        hideProgressDialog();
        // Only a reply carrying a non-empty order number moves on. Otherwise the dialog closes and
        // this screen stays open.
        if (rescueOrderFormBody != null && !TextUtils.isEmpty(rescueOrderFormBody.getData().getResuceOrderNo())) {
            // Announces the new order on the default EventBus, opens the order screen for that
            // number and then closes this one.
            EventBus.getDefault().post(new NoticeEvent.RescueOrderForm());
            ActivityLauncher.viewRescueOrderFormActivity(this, rescueOrderFormBody.getData().getResuceOrderNo());
            finish();
        }
    }

    @Override
    public void getStartRescueFailure(String msg) {
        hideProgressDialog();
        ToastUtils.showLocalToast(msg);
    }

    @Override
    protected IWayRescueTwicePresenter createPresenter() {
        return new WayRescueTwicePresenter(this);
    }

    @Override
    public void OnAffirm() {
        // Sends the current login company and staff id along with every field read from the
        // intent. expectPrice is null if no price estimate was passed.
        String loginComId = UserHelper.getInstance().getLoginComId();
        String userId = UserHelper.getInstance().getStaffId();
        showProgressDialog();
        mPresenter.getAffirmStartRescue(loginComId, userId, mRescueType, caseLocation, mCaseLocationShow, caseDestLocation, mCaseDestLocationShow, mVehicleNo, mVehicleType, mProblemType, mIsCrane, mExpectMiles, expectPrice, "1");
    }

    /**
     * 开始算路
     */
    private void calculate() {
        // strategy stays 0 if strategyConvert throws, so a route is still requested with that
        // value. A negative result, or a missing start or end list, skips the request.
        int strategy = 0;
        try {
            //最后一个参数为true时代表多路径，否则代表单路径
            strategy = mAMapNavi.strategyConvert(isCongestion, isAvoidhightspeed, isCost, isHightspeed, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (strategy >= 0 && mStartLatLng != null && mEndLatLng != null) {
            mAMapNavi.calculateDriveRoute(mStartLatLng, mEndLatLng, null, strategy);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (naviView != null) {
            naviView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (naviView != null) {
            naviView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the listener added in initData so route callbacks stop reaching this activity
        // once it is destroyed, before the map view itself is torn down.
        if (mAMapNavi != null) {
            mAMapNavi.removeAMapNaviListener(this);
        }
        if (naviView != null) {
            naviView.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Left empty. Route results are handled by the AMapCalcRouteResult overload below.
     */
    @Override
    public void onCalculateRouteSuccess(int[] routeIds) {

    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult routeResult) {
        // Non-zero error codes are ignored, so a failed calculation leaves the map without a
        // route.
        if (routeResult.getErrorCode() == 0) {//路线计算成功
            calculateRouteSuccess(routeResult.getRouteid());
        }
    }

    /**
     * 路线计算成功
     */
    public void calculateRouteSuccess(int[] ids) {
        //算路成功

        ints = ids;
        // Draws only the first id that has a path, then stops. For ids {12, 15} with a path only
        // for 15, route 15 is drawn and selected. If no id has a path, selectedId stays ids[0]; on
        // a first calculation calculateSuccess is still false, so changeRoute only shows a toast.
        HashMap<Integer, AMapNaviPath> paths = mAMapNavi.getNaviPaths();
        int selectedId = ids.length > 0 ? ids[0] : 0;
        for (int i = 0; i < ids.length; i++) {
            AMapNaviPath path = paths.get(ids[i]);
            if (path != null) {
                drawRoutes(ids[i], path);
                selectedId = ids[i];
                break;
            }
        }
        // The drawn id is then selected. That requires calculateSuccess, which drawRoutes sets.
        if (ids.length > 0) {
            changeRoute(selectedId);
        }
    }

    /**
     * 改变路线
     */
    public void changeRoute(int id) {
        // Stops selection before any route was drawn, since then there is no overlay to highlight
        // or zoom to.
        if (!calculateSuccess) {
            Toast.makeText(this, "请先算路", Toast.LENGTH_SHORT).show();
            return;
        }

        RouteOverLay routeOverlayRef = routeOverlays.get(id);
        if (routeOverlayRef != null) {
            routeOverlayRef.setTransparency(1); //选中路线不透明显示
            routeOverlayRef.setZindex(zindex + 1); // 被选中的路线可以在被不选中的路线之上
        }
        routeOverlay = routeOverlayRef;
        // Tells the navigation engine which calculated route is chosen, then fits the camera to
        // its overlay.
        mAMapNavi.selectRouteId(id);
        animateCamera();
    }


    /**
     * 驾车在地图上画路线，可以画多条
     */
    private void drawRoutes(int routeId, AMapNaviPath path) {
        // Set before the overlay is built, so it records that at least one route has been drawn.
        calculateSuccess = true;
        RouteOverLay routeOverLay = new RouteOverLay(mAmap, path, this);
        // Turns off traffic colouring, so the route line is drawn without traffic state.
        routeOverLay.setTrafficLine(false);
        routeOverLay.addToMap();
        // Stored under its route id so changeRoute can find it and raise it.
        routeOverlays.put(routeId, routeOverLay);
    }


    /**
     * 可视区域界面 根据路线
     */
    private void animateCamera() {
        // Moves the camera so the whole selected route fits on screen, replacing the fixed zoom 17
        // set in initData.
        routeOverlay.zoomToSpan();
    }

    /**
     * This and the other empty AMapNaviListener callbacks exist for the interface. This screen
     * reacts only to route calculation results.
     */
    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onInitNaviSuccess() {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onGetNavigationText(int i, String s) {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onArriveDestination() {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public void onGpsSignalWeak(boolean b) {

    }

    public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {

    }


    /**
     * Empty overrides. This screen takes no action on these results.
     */
    @Override
    public void getRescueOrderFormingSuccess(OrderFormDetailBody body) {

    }

    @Override
    public void getRescueOrderFormingFailure(String erroMsg) {

    }

}
