/*
 * Route-planning screen: it collects a start, optional middle points and an end in
 * RestRoutePointAdapter, plans routes on a pluggable map view, and then begins, continues,
 * suspends, amends or ends a trip through the presenter. Buttons and voice commands arrive as
 * EventBus events, and the begin, continue and end actions each take one new location with a
 * short-lived ILocationClient before calling the presenter, whose answers come back through the
 * INaviView callbacks. Trip state is split between this activity (routeId, naviEnabled,
 * isArrivedDestination, apiCallTime) and shared singletons: UserHelper's navigation-begin record,
 * TestTrackUploadHelper's track cache and AppDefine's current-car fields. During navigation a
 * UserTrackHelper records the track. Stopping it either suspends the trip through a
 * SuspendRouteEvent or, after arrival, ends it once any cached track points are uploaded.
 * naviEnabled gates the begin, continue and end actions, so every failure path has to set it back
 * to true.
 */
package com.telneria.gwyc.sdk.ui.activity.usecar.navi;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Tip;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.AppHolder;
import com.telneria.gwyc.sdk.base.DBHolder;
import com.telneria.gwyc.sdk.base.DataHolder;
import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.cache.navi.CacheRouteInfo;
import com.telneria.gwyc.sdk.callback.Callback;
import com.telneria.gwyc.sdk.db.tables.TrackPoint;
import com.telneria.gwyc.sdk.entity.DataNaviBegin;
import com.telneria.gwyc.sdk.entity.DataNaviEnd;
import com.telneria.gwyc.sdk.entity.DataRouteInfo;
import com.telneria.gwyc.sdk.entity.DataRuningRoute;
import com.telneria.gwyc.sdk.entity.DataSuspenRoute;
import com.telneria.gwyc.sdk.entity.DataUploadFiles;
import com.telneria.gwyc.sdk.entity.ExpectEndAddressEntity;
import com.telneria.gwyc.sdk.entity.bean.AmendRouteBean;
import com.telneria.gwyc.sdk.entity.bean.CarCompanyBean;
import com.telneria.gwyc.sdk.entity.bean.TuHuBean;
import com.telneria.gwyc.sdk.entity.bean.UsableCarBean;
import com.telneria.gwyc.sdk.entity.body.EndRouteAndGetDetailBody;
import com.telneria.gwyc.sdk.entity.body.NaviBeginRouteBody;
import com.telneria.gwyc.sdk.entity.event.ApprovalListUpdateEvent;
import com.telneria.gwyc.sdk.entity.event.ChangeNaviAddress;
import com.telneria.gwyc.sdk.entity.event.ErrorEvent;
import com.telneria.gwyc.sdk.entity.event.MessageEvent;
import com.telneria.gwyc.sdk.entity.event.NaviEvent;
import com.telneria.gwyc.sdk.entity.event.RouteInfoUpdateEvent;
import com.telneria.gwyc.sdk.entity.event.SuspendRouteEvent;
import com.telneria.gwyc.sdk.entity.request.NaviContinueBody;
import com.telneria.gwyc.sdk.helper.TestTrackUploadHelper;
import com.telneria.gwyc.sdk.newbase.network.BaseObserver;
import com.telneria.gwyc.sdk.newbase.utils.WaitingDialog;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.activity.usecar.navi.permissions.BasePermissionsActivity;
import com.telneria.gwyc.sdk.ui.activity.usecar.navi.pop.StatusPop;
import com.telneria.gwyc.sdk.ui.activity.usecar.navi.track.AMapTrackPresenter;
import com.telneria.gwyc.sdk.ui.activity.usecar.navi.track.UserTrackHelper;
import com.telneria.gwyc.sdk.ui.activity.usecar.navi.view.RouteView;
import com.telneria.gwyc.sdk.ui.activity.usecar.navi.view.SearchView;
import com.telneria.gwyc.sdk.ui.map.MapType;
import com.telneria.gwyc.sdk.ui.map.controller.NaviCallback;
import com.telneria.gwyc.sdk.ui.map.event.EventEndRouteResult;
import com.telneria.gwyc.sdk.ui.map.event.NaviEventArrived;
import com.telneria.gwyc.sdk.ui.map.init.IInitializer;
import com.telneria.gwyc.sdk.ui.map.init.MapInitializerFactory;
import com.telneria.gwyc.sdk.ui.map.model.LatLng;
import com.telneria.gwyc.sdk.ui.map.model.Location;
import com.telneria.gwyc.sdk.ui.map.model.Poi;
import com.telneria.gwyc.sdk.ui.map.model.RoutePath;
import com.telneria.gwyc.sdk.ui.map.model.mapper.PoiMapper;
import com.telneria.gwyc.sdk.ui.map.view.IMapLocationSource;
import com.telneria.gwyc.sdk.ui.map.view.IRoutePlanMapView;
import com.telneria.gwyc.sdk.ui.map.view.RoutePlanMapViewFactory;
import com.telneria.gwyc.sdk.ui.pup.CheckApply;
import com.telneria.gwyc.sdk.ui.pup.CheckRunningRoute;
import com.telneria.gwyc.sdk.utils.AppDefine;
import com.telneria.gwyc.sdk.utils.ClickUtil;
import com.telneria.gwyc.sdk.utils.FormatDataUtil;
import com.telneria.gwyc.sdk.utils.FormatUtils;
import com.telneria.gwyc.sdk.utils.GpsUtils;
import com.telneria.gwyc.sdk.utils.GwycHttpUtils;
import com.telneria.gwyc.sdk.utils.GwycUserUtils;
import com.telneria.gwyc.sdk.utils.LatLngUtils;
import com.telneria.gwyc.sdk.utils.LogUtil;
import com.telneria.gwyc.sdk.utils.MobileInfoUtils;
import com.telneria.gwyc.sdk.utils.SoftKeyboardUtils;
import com.telneria.gwyc.sdk.utils.SystemUtils;
import com.telneria.gwyc.sdk.utils.ThemeModeUtils;
import com.telneria.gwyc.sdk.utils.TipUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.UsableCarConditionUtils;
import com.telneria.gwyc.sdk.utils.buriedPoint.BuriedPointUtils;
import com.telneria.gwyc.sdk.utils.dialog.ChangeCompanyCarDialog;
import com.telneria.gwyc.sdk.utils.dialog.ConfirmDialog;
import com.telneria.gwyc.sdk.utils.dialog.LoadingDialog;
import com.telneria.gwyc.sdk.utils.dialog.ServiceCodeDialog;
import com.telneria.gwyc.sdk.utils.dialog.ToLocationOpenStatusSettingPageDialog;
import com.telneria.gwyc.sdk.utils.dialog.UnfinishedRouteDialog;
import com.telneria.gwyc.sdk.utils.gaode.GaodeUtils;
import com.telneria.gwyc.sdk.utils.gaode.listener.MyGaodeRegeocodeSearchListener;
import com.telneria.gwyc.sdk.utils.img.ImgUtils;
import com.telneria.gwyc.sdk.utils.navi.ILocationClient;
import com.telneria.gwyc.sdk.utils.navi.LocationClientFactory;
import com.telneria.gwyc.sdk.utils.request.PermissionsRequest;
import com.telneria.gwyc.sdk.voice.RecognizerHelper;
import com.telneria.gwyc.zxing.DisplayUtil;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelbetec.dialog.v3.MessageDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Besides INaviView for presenter results, it listens to RouteView for keyboard changes that
 * resize vTop, to SearchView for switching between editing addresses and choosing a route, and to
 * the point adapter so that typed text becomes search tips.
 */
public class RestRouteShowActivity extends BasePermissionsActivity<INaviPresenter> implements INaviView, PopupWindow.OnDismissListener, View.OnClickListener, RouteView.OnTouchChange, SearchView.VisibilityListener, RestRoutePointAdapter.RouteTextWatcher {
    
    /**
     * List of start, middle and end points; its measured height sets the top map padding in
     * animateCamera.
     */
    @BindView(R.id.rv_point)
    RecyclerView rvPoint;
    @BindView(R.id.map_view_container)
    RelativeLayout mapViewContainer;
    @BindView(R.id.route_view)
    RouteView routeView;
    @BindView(R.id.search_view)
    SearchView searchView;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.cv_status)
    CardView cvStatus;
    @BindView(R.id.cv_track)
    CardView cvTrack;
    /**
     * Bound to the start-point view id but used as a track-status marker; it becomes visible once
     * calculateRouteSuccess has routes.
     */
    @BindView(R.id.v_start_point)
    View vTrackStatus;
    @BindView(R.id.rest_route_exchange)
    ImageView restRouteExchange;
    @BindView(R.id.v_top)
    View vTop;
    @BindView(R.id.v_all)
    View vAll;

    /**
     * Container of the voice button, handed to RecognizerHelper in initData and again in onResume.
     */
    @BindView(R.id.btn_start_recognizer)
    FrameLayout mRecognizerLayout;
    private LoadingDialog loadingDialog;
    /**
     * isStart picks begin (true) or end (false) for the shared photo flow in isNeedImg and
     * startOrEnd; calculateSuccess gates changeRoute; isArrivedDestination decides whether a
     * stopped track ends the trip or suspends it.
     */
    private boolean isStart = true, calculateSuccess = false, isArrivedDestination = false;
    /**
     * Stays true until initStartPoint fills the first located start point; after that, later
     * location results only refresh nowLocation.
     */
    public boolean isLocationCenter = true;
    /**
     * Route keys in the order the planner returned them, parallel to aMapNaviPaths;
     * getSelectedRoutePath and NaviEvent case 3 both index into it.
     */
    private int[] ints;
    /**
     * Timeout for locationClient1 in locationToSuspendOrEndRoute; disposed when a location
     * arrives, when retries run out, and in onDestroy.
     */
    private Disposable disposableLocationToSuspendOrEndRouteTimer;
    /**
     * Latest known position, taken from the intent or from location results; used by the recenter
     * button and cached as the last track point in uploadTrackByCache.
     */
    private Location nowLocation;
    private List<RoutePath<?>> aMapNaviPaths = new ArrayList<>();
    private IRoutePlanMapView routePlanMapView;
    /**
     * Written by calculateHW and read by OnChange; because they are static, every instance of this
     * screen shares them.
     */
    public static float displayWidth = 0, displayHeight = 0, vTopWidth = 0, vTopHeight = 0;
    private Poi endPoi;
    public static final int MAP_PADDING_TB = 250;
    /**
     * Intent extra keys read by initData and onNewIntent: the end POI and start POI are AMap
     * parcelables, the start location a parcelable Location, the round-end list and TuHuBean
     * serializables, the rest strings.
     */
    public static final String PARAM_END_POI = "end_poi";
    public static final String PARAM_START_LOCATION = "start_location";
    public static final String PARAM_CONTINUE_TYPE = "continu_type";
    public static final String PARAM_START_POI = "start_poi";
    public static final String PARAM_ROUND_TYPE = "round_Type";
    public static final String PARAM_TU_HU = "th_data";
    public static final String PARAM_IS_TASK = "isTask";
    public static final String PARAM_TASK_ID = "taskId";
    public static final String PARAM_ROUND_END = "round_end";

    /**
     * continueType selects the RouteView mode "1" to "4"; routeId is filled by isHasRouteId and
     * beginRouteSucc and cleared when the trip ends; carType is read from the navigation-begin
     * record before the photo check.
     */
    private String continueType, routeId, carType, taskId;
    private TuHuBean tuHuBean;
    /**
     * Gate for the begin, continue and end actions: it is set false while one of them is in flight
     * and back to true by failures, cancelled picks, loading timeouts and completed results.
     */
    private boolean naviEnabled = true;
    /**
     * Both request codes are handled in onActivityResult: the first for the image selector, the
     * second for the CheckApply screen opened by NaviEvent case 2.
     */
    public static final int REQUEST_SELECT_IMG_CODE = 0x66;
    public static final int UN_REST_ROUTE_RESULT = 0x67;
    /**
     * URL of the first uploaded photo, passed to startOrEnd as the boarding or leaving picture.
     */
    String picPath;
    private StatusPop statusPop;

    /**
     * When it holds more than one entry, its addresses replace the single end POI in initView.
     */
    private List<DataRouteInfo.DataBean.RouteEndBean> routeEndBeanList;
    /**
     * Empty or "1" makes startOrEnd look up the default car before starting; any other value
     * starts without a car.
     */
    private String routeType;
    /**
     * Latest value of the restriction toggle, set by changeXianxingBtnStatus and passed to
     * calculate.
     */
    private boolean isRestrictedCarNumber = false;
    /**
     * isTask and taskId are only passed on to the route detail screen after a trip ends.
     */
    private String isTask;
    private ToLocationOpenStatusSettingPageDialog toLocationOpenStatusSettingPageDialog = null;
    /**
     * Time of the latest begin, suspend or end call; stopping the track waits until 1000 ms after
     * it, and locationClient1 failures within 1000 ms of it lead to retries.
     */
    private long apiCallTime = 0;

    /**
     * locationClient feeds the map's location layer, locationClient1 the location after a track
     * stop, locationClient2 the begin request, locationClient3 the end request, locationClient4
     * the continue request, locationClient5 planning from the current location, and
     * startLocationClient the initial start point.
     */
    private ILocationClient locationClient, locationClient1, locationClient2, locationClient3, locationClient4, locationClient5, startLocationClient;
    private GaodeUtils gaodeUtils;
    private RestRoutePointAdapter adapter;
    /**
     * Dialog shown by CheckRunningRoute, kept so that onNewIntent and the voice assistant can
     * dismiss it.
     */
    private UnfinishedRouteDialog unfinishedRouteDialog;
    private List<UsableCarBean.UsableCar> mUsableCarList;
    @BindView(R.id.tv_test_xianxing)
    ImageView mTvTestXianXing;
    /**
     * Stop point and stop time from the last successful track stop; clearTrackData resets both
     * before a new track starts.
     */
    long lastStopCommandTime;
    LatLng lastLatLng;
    /**
     * At most one helper exists: startTrack returns while it is set, and its onStop callback and
     * onDestroy destroy and clear it.
     */
    UserTrackHelper trackHelper;
    GwycHttpUtils mHttpUtils;
    /**
     * Built on first use by uploadTrackByCache and reused for later uploads.
     */
    private AMapTrackPresenter mAMapTrackPresenter;

    
    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_route_navi;
    }
    
    @Override
    protected void configToolBar(View toolbar, TextView titleTv) {
        hideToolBarLayout(true);
    }
    
    @Override
    protected INaviPresenter createPresenter() {
        return new NaviPresenter(this);
    }
    
    @Override
    protected void initData(Bundle savedInstanceState, Intent getIntent) {
        // Registered here and unregistered in onDestroy; the @Subscribe methods below receive
        // button events, voice commands and suspend events.
        EventBus.getDefault().register(this);
        mHttpUtils = GwycHttpUtils.getInstance();
        showPermissionDialog();
        // The end POI arrives as an AMap Poi and is converted into the map-neutral Poi used by the
        // adapter and the planner.
        com.amap.api.maps.model.Poi endPoi = getIntent.getParcelableExtra(PARAM_END_POI);
        Location nowLocation = getIntent.getParcelableExtra(PARAM_START_LOCATION);
        this.endPoi = new PoiMapper().convertFromAMap(endPoi);
        this.nowLocation = nowLocation;
        com.amap.api.maps.model.Poi startPoi = getIntent.getParcelableExtra(PARAM_START_POI);
        // An explicit start POI overrides the start-location extra; its name serves as both POI
        // name and address, and the district is left empty.
        if (startPoi != null) {
            Location location = new Location();
            location.setPoiName(startPoi.getName());
            location.setDistrict("");
            location.setAddress(startPoi.getName());
            location.setLatitude(startPoi.getCoordinate().latitude);
            location.setLongitude(startPoi.getCoordinate().longitude);
            this.nowLocation = location;
        }
        continueType = getIntent.getStringExtra(PARAM_CONTINUE_TYPE);
        // Continue type "2" puts the voice assistant into continue-navigation mode.
        RecognizerHelper.isContinueNavi = "2".equals(continueType);
        LogUtils.dTag("isContinueNavi", "continuType :" + continueType);
        routeEndBeanList = (List<DataRouteInfo.DataBean.RouteEndBean>) getIntent.getSerializableExtra(PARAM_ROUND_END);
        tuHuBean = (TuHuBean) getIntent.getSerializableExtra(PARAM_TU_HU);
        
        routeType = getIntent.getStringExtra(PARAM_ROUND_TYPE);
        isTask = getIntent.getStringExtra(PARAM_IS_TASK);
        taskId = getIntent.getStringExtra(PARAM_TASK_ID);
        gaodeUtils = GaodeUtils.getInstance(this);
        // initView needs the extras read above, because it sets the RouteView type and seeds the
        // adapter's end point.
        initView(savedInstanceState);

        // When continuing a trip, a cached track whose routeId differs from the stored
        // navigation-begin record is cleared, so uploadTrackByCache cannot attach its points to a
        // different route.
        if ("2".equals(continueType)) {
            DataNaviBegin.DataBean naviBegin = UserHelper.getInstance().getNaviBegin();
            if (naviBegin != null) {
                LogUtils.dTag("轨迹优化", "routeId :" + naviBegin.getRouteId());
                CacheRouteInfo routeInfoCache = TestTrackUploadHelper.getInstance().getRouteInfoCache();
                if (routeInfoCache != null) {
                    LogUtils.dTag("轨迹优化", String.format("routeId:%s, cacheRouteId:%s",
                            naviBegin.getRouteId(), routeInfoCache.routeId));
                }
                if (routeInfoCache != null && !routeInfoCache.routeId.equals(naviBegin.getRouteId())) {
                    TestTrackUploadHelper.getInstance().clearCurCache();
                }
            }
        }
        // The current car is reset here; checkRestRoute, requestNaviOrCalculate or startOrEnd fill
        // it from the usable-car list later.
        AppDefine.UseCar.carNumber = "";
        AppDefine.UseCar.carId = "";

        RecognizerHelper.getInstance().setTargetView(mRecognizerLayout, this.getClass().getName());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reads the same extras as initData except the start POI, then updates the existing
        // adapter instead of rebuilding the view.
        com.amap.api.maps.model.Poi endPoi = intent.getParcelableExtra(PARAM_END_POI);
        Location nowLocation = intent.getParcelableExtra(PARAM_START_LOCATION);
        this.endPoi = new PoiMapper().convertFromAMap(endPoi);
        this.nowLocation = nowLocation;
        continueType = intent.getStringExtra(PARAM_CONTINUE_TYPE);
        RecognizerHelper.isContinueNavi = "2".equals(continueType);
        LogUtils.dTag("isContinueNavi", "continuType :" + continueType);
        routeEndBeanList = (List<DataRouteInfo.DataBean.RouteEndBean>) intent.getSerializableExtra(PARAM_ROUND_END);
        tuHuBean = (TuHuBean) intent.getSerializableExtra(PARAM_TU_HU);

        routeType = intent.getStringExtra(PARAM_ROUND_TYPE);
        isTask = intent.getStringExtra(PARAM_IS_TASK);
        taskId = intent.getStringExtra(PARAM_TASK_ID);

        // Same continue-type mapping as initView: each value is passed to the RouteView, and "3"
        // also hides the start/end exchange button.
        if (!TextUtils.isEmpty(continueType)) {
            if (continueType.equals("1")) {
                routeView.setType(1);
            } else if (continueType.equals("2")) {
                routeView.setType(2);
            } else if (continueType.equals("3")) {
                routeView.setType(3);
                restRouteExchange.setVisibility(View.GONE);
            } else if (continueType.equals("4")) {
                routeView.setType(4);
            }
        }
        // Only the end point is replaced here, and this.endPoi is dereferenced directly, so the
        // new intent must carry an end POI.
        adapter.setEndPoint(this.endPoi.getPoiId(), this.endPoi.getName(), this.endPoi.getDistrictName(), this.endPoi.getAddress(), this.endPoi.getLatitude(), this.endPoi.getLongitude(), false);
        // When the voice assistant opened this screen, the unfinished-route dialog it was tracking
        // is dismissed and its running-route info is cleared.
        if (RecognizerHelper.getInstance().isByArsStart) {
            if (unfinishedRouteDialog != null) {
                unfinishedRouteDialog.dismiss();
                unfinishedRouteDialog = null;
            }
            RecognizerHelper.getInstance().setRunningRouteInfo(null, null);
        }
    }


    private void initStartPoint() {
        // Any earlier start-point client is stopped and destroyed first, so that repeated calls
        // from onResume or the retry tip leave only one running.
        if (startLocationClient != null) {
            startLocationClient.stop();
            startLocationClient.onDestroy();
        }
        startLocationClient = LocationClientFactory.create(UserHelper.getInstance().getMapTypeConfig());
        startLocationClient.setOnLocationChangedListener(new ILocationClient.OnLocationChangedListener() {
            @Override
            public void onLocationChanged(Location location) {
                // Location results can arrive after finish(); returning here avoids showing tips
                // on a finishing activity.
                if(isFinishing()){
                    return;
                }
                // A null result offers a retry tip, and the retry calls initStartPoint again,
                // which builds a fresh client.
                if (location == null) {
                    Log.e("AmapErr", "定位失败!");
                    TipUtils.showTip(RestRouteShowActivity.this, "提示", "定位失败，请重试",
                                             "重试", "取消", false, new ConfirmDialog.PositiveListener() {
                        @Override
                        public void onClick(View view, ConfirmDialog dialog) {
                            initStartPoint();
                            dialog.dismiss();
                        }
                    }, null);

                } else {
                    // The display name falls back from POI name to AOI name to full address; for
                    // example, a result with no POI name but an AOI name uses the AOI name.
                    String locationAddress = location.getPoiName();
                    if (TextUtils.isEmpty(locationAddress)) {
                        locationAddress = location.getAoiName();
                    }
                    if (TextUtils.isEmpty(locationAddress)) {
                        locationAddress = location.getAddress();
                    }
                    // Once the first start point is set, later results only refresh nowLocation,
                    // which the recenter button uses.
                    if (!isLocationCenter && !TextUtils.isEmpty(locationAddress)) {
                        nowLocation = location;
                    }
                    // Only an empty start is filled; the final true marks it as current location,
                    // which onResume and calculate later treat specially.
                    if (!adapter.isHasStart() && !TextUtils.isEmpty(locationAddress)) {
                        adapter.setStartPoint(null, locationAddress, location.getDistrict(),
                                location.getAddress(), location.getLatitude(), location.getLongitude(), false, true);
                        if (!TextUtils.isEmpty(locationAddress)) {
                            nowLocation = location;
                            isLocationCenter = false;
                        }
                    }
                }
            }
            
            @Override
            public void onLocationFailed(String s) {
                // A failure restarts the same client, so it keeps trying until a location arrives
                // or onStop stops it.
                if (startLocationClient != null) {
                    startLocationClient.stop();
                    startLocationClient.start();
                }
            }
        });
        // Uses LOCATION_INTERVAL, 3000 ms, as the interval argument.
        startLocationClient.init(1, LOCATION_INTERVAL, true, true);
        startLocationClient.start();
    }

    private static final long LOCATION_INTERVAL = 3000;
    
    private void initMapView(Bundle savedInstanceState, ViewGroup mapContainer) {
        // Continue type "3" always uses the AMap view; the other types follow the user's
        // configured map type.
        if ("3".equals(continueType)) {
            routePlanMapView = RoutePlanMapViewFactory.create(this, MapType.AMap);
        } else {
            routePlanMapView = RoutePlanMapViewFactory.create(this, UserHelper.getInstance().getMapTypeConfig());
        }
        routePlanMapView.setNightMode(ThemeModeUtils.getDarkModeStatus(this));
        // The view is attached to the container and then given onCreate; onResume, onPause,
        // onSaveInstanceState and onDestroy below forward the rest of the lifecycle.
        routePlanMapView.attach(mapContainer);
        routePlanMapView.onCreate(savedInstanceState);
        
        // The map's location layer pulls positions through this source: activate creates
        // locationClient if needed and forwards every non-null result, and deactivate stops it and
        // drops the reference, so the next activate builds a new client.
        routePlanMapView.setMapLocationSource(new IMapLocationSource() {
            @Override
            public void activate(IMapLocationSource.OnLocationChangedListener onLocationChangedListener) {
                if (locationClient == null) {
                    locationClient = LocationClientFactory.create(UserHelper.getInstance().getMapTypeConfig());
                }
                
                locationClient.setOnLocationChangedListener(new ILocationClient.OnLocationChangedListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        if (location == null) {
                            Log.e("AmapErr", "定位失败!location=null");
                        } else {
                            onLocationChangedListener.onLocationChanged(location);
                        }
                    }
                    
                    @Override
                    public void onLocationFailed(String error) {
                        if (locationClient != null) {
                            locationClient.stop();
                            locationClient.start();
                        }
                    }
                });
                locationClient.init(1, LOCATION_INTERVAL, false, false);
                locationClient.start();
            }
            
            @Override
            public void deactivate() {
                if (locationClient != null) {
                    locationClient.stop();
                    locationClient = null;
                }
            }
        });
        
        routePlanMapView.setOnRoutePlanResultListener(new Callback<List<RoutePath<?>>>() {
            
            @Override
            public void onSuccess(List<RoutePath<?>> paths) {
                if(isFinishing()){
                    return;
                }
                hideLoadingDialog();
                calculateSuccess = true;
                // The key of each path is collected in order, so index i of the stored ints
                // matches index i of aMapNaviPaths; for example, paths with keys 12 and 7 give
                // ints {12, 7}.
                int[] keys = new int[paths.size()];
                int index = 0;
                for (RoutePath<?> path : paths) {
                    keys[index++] = path.getKey();
                }
                calculateRouteSuccess(keys, paths);
            }
            
            @Override
            public void onFailed(String errorCode, String errorMsg) {
                if(isFinishing()){
                    return;
                }
                hideLoadingDialog();
                // A failure clears calculateSuccess, so changeRoute refuses to switch routes; the
                // tip offers a new plan through calculate(false) or leaving the screen.
                calculateSuccess = false;
                if (null != loadingDialog && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                TipUtils.showTip(RestRouteShowActivity.this, "提示", "网络异常，请重新搜索", "搜索", "返回", false, new ConfirmDialog.PositiveListener() {
                    @Override
                    public void onClick(View view, ConfirmDialog dialog) {
                        dialog.dismiss();
                        calculate(false);
                    }
                }, new ConfirmDialog.NegativeListener() {
                    @Override
                    public void onClick(View view, ConfirmDialog dialog) {
                        dialog.dismiss();
                        finish();
                    }
                });
            }
        });
        // Centers the map on the start location when one came from the intent.
        if (nowLocation != null) {
            routePlanMapView.animateTo(nowLocation.getLocationLatLng());
        }
    }
    
    private void initView(Bundle savedInstanceState) {
        // The planning dialog stays up until hideLoadingDialog runs, for example when the planner
        // answers or an ErrorEvent of type 101 arrives.
        showLoadingDialog();
        // Continue types "1" to "4" set the matching RouteView mode, and type "3" also hides the
        // start/end exchange button.
        if (!TextUtils.isEmpty(continueType)) {
            if (continueType.equals("1")) {
                routeView.setType(1);
            } else if (continueType.equals("2")) {
                routeView.setType(2);
            } else if (continueType.equals("3")) {
                routeView.setType(3);
                restRouteExchange.setVisibility(View.GONE);
            } else if (continueType.equals("4")) {
                routeView.setType(4);
            }
        }
        rvPoint.setHasFixedSize(false);
        rvPoint.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvPoint.setLayoutManager(layoutManager);
        // A new adapter is created on every call, including the rebuild after
        // UN_REST_ROUTE_RESULT, so earlier point edits are dropped.
        adapter = new RestRoutePointAdapter(this, null, this);
        rvPoint.setAdapter(adapter);
        statusPop = new StatusPop(this);
        statusPop.setOnDismissListener(this);
        // Here routePlanMapView is still null (first call) or was just destroyed (rebuild), so
        // only the status text is written; the policy reaches the map later through NaviEvent case
        // 13.
        setRoutePlanPolicy();
        adapter.setContinueType(continueType);
        routeView.setOnTouchChange(this);
        // Two or more trip ends are loaded as points with their stored local and address; with one
        // or none, the single end POI from the intent is used instead.
        if (null != routeEndBeanList && routeEndBeanList.size() > 1) {
            List<ExpectEndAddressEntity> addRouteEndAddress = new ArrayList<>();
            for (DataRouteInfo.DataBean.RouteEndBean data : routeEndBeanList) {
                ExpectEndAddressEntity entity = new ExpectEndAddressEntity();
                entity.setLocal(data.getLocal());
                entity.setAddress(data.getAddress());
                addRouteEndAddress.add(entity);
            }
            adapter.addData(addRouteEndAddress);
        } else {
            if (null != endPoi) {
                adapter.setEndPoint(
                        endPoi.getPoiId(),
                        endPoi.getName(),
                        endPoi.getDistrictName(),
                        endPoi.getAddress(),
                        endPoi.getLatitude(),
                        endPoi.getLongitude(),
                        false);
            }
        }
        searchView.setVisibilityListener(this);
        // Sizes are measured after layout; the map is created next, which in turn sets or locates
        // the start point.
        calculateHW();
        checkAndInitMapView(savedInstanceState);
    }

    private void checkAndInitMapView(Bundle savedInstanceState) {
        // If the map SDK is not initialized, the user may retry. Both success and failure of
        // initialize run this check again, so the tip comes back until initialization succeeds or
        // the user backs out.
        IInitializer initializer = MapInitializerFactory.create(getApplicationContext(), UserHelper.getInstance().getMapTypeConfig());

        if (!initializer.isInitialized()) {
            TipUtils.showTip(RestRouteShowActivity.this, "提示", "地图初始化失败，请确保网络畅通后重试", "重试", "返回", true, new ConfirmDialog.PositiveListener() {
                @Override
                public void onClick(View view, ConfirmDialog dialog) {
                    initializer.initialize(new Callback<Object>() {
                        @Override
                        public void onSuccess(Object o) {
                            if(isFinishing()){
                                return;
                            }
                            checkAndInitMapView(null);
                        }

                        @Override
                        public void onFailed(String errorCode, String errorMsg) {
                            if(isFinishing()){
                                return;
                            }
                            checkAndInitMapView(null);
                        }
                    });
                    dialog.dismiss();
                }
            }, new ConfirmDialog.NegativeListener() {
                @Override
                public void onClick(View view, ConfirmDialog dialog) {
                    finish();
                }
            }, false, Gravity.START | Gravity.CENTER);
        }else {
            // A start location from the intent becomes a fixed start (not marked as current
            // location); without one the device is located by initStartPoint.
            initMapView(savedInstanceState, mapViewContainer);
            if (nowLocation == null) {
                initStartPoint();
            } else {
                adapter.setStartPoint(null, nowLocation.getAddress(), nowLocation.getDistrict(),
                        nowLocation.getAddress(), nowLocation.getLatitude(), nowLocation.getLongitude(), false, false);
            }
        }
    }

    /**
     * The dialog is built on first use and shown once. The work runs on the main thread, inline
     * when already there and otherwise posted through the RxAndroid main scheduler.
     */
    private void showLoadingDialog() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (null == loadingDialog) {
                    LoadingDialog.Builder builder = new LoadingDialog.Builder(RestRouteShowActivity.this);
                    builder.setContent("正在规划路径中...");
                    loadingDialog = builder.create();
                }
                if (!loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }
        };
        if (Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()) {
            runnable.run();
        } else {
            AndroidSchedulers.mainThread().scheduleDirect(runnable);
        }
    }
    
    /**
     * Acts only while the dialog is showing. It also hides the search view and nulls the dialog,
     * so the next show builds a new one.
     */
    private void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (searchView != null && searchView.isShowing()) {
                        searchView.setVisibility(View.GONE);
                    }
                    LogUtils.dTag("路线规划", "hideLoadingDialog()");
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            };
            if (Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()) {
                runnable.run();
            } else {
                AndroidSchedulers.mainThread().scheduleDirect(runnable);
            }
        }
    }

    /**
     * Shows the device tip only when DataHolder reports the first car use.
     */
    private void showPermissionDialog() {
        if (DataHolder.getInstance().isFirstUsecar()) {
            MobileInfoUtils.showTip(this);
        }
    }

    /**
     * Waits 200 ms for layout, then stores sizes into the static fields only when vAll has a
     * non-zero size, and re-measures the point list and the route view.
     */
    private void calculateHW() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (vAll.getHeight() != 0 && vAll.getWidth() != 0) {
                    displayHeight = vAll.getHeight();
                    displayWidth = vAll.getWidth();
                    vTopHeight = vTop.getHeight();
                    vTopWidth = vTop.getWidth();
                }
                rvPoint.measure(0,0);
                routeView.measure(0,0);
            }
        }, 200);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While RecognizerHelper reports isByUnfinishedRoute, the whole resume is skipped (map,
        // location and voice); onPause does the same.
        if(RecognizerHelper.getInstance().isByUnfinishedRoute){
            return;
        }
        RecognizerHelper.getInstance().isByUnfinishedRoute = false;
        // A new start-point client is built on resume only when there is no start yet or the
        // start is the current location.
        if (adapter != null && (!adapter.isHasStart() || adapter.getStartPoint().isCurrentLocation())) {
            // With location on, the start is located again only once the map view exists. With
            // location off, a dialog offers the settings page, and its cancel closes the screen.
            if (SystemUtils.checkLocationOpenStatus(this)) {
                if (null != routePlanMapView) {
                    initStartPoint();
                }
            } else {
                if (null != toLocationOpenStatusSettingPageDialog && toLocationOpenStatusSettingPageDialog.isShowing()) {
                    toLocationOpenStatusSettingPageDialog.dismiss();
                }
                toLocationOpenStatusSettingPageDialog = ToLocationOpenStatusSettingPageDialog.newInstance(this, new ToLocationOpenStatusSettingPageDialog.OnDialogListener() {
                    @Override
                    public void onPositive() {
                        SystemUtils.toOpenLocationPage(RestRouteShowActivity.this);
                    }

                    @Override
                    public void onCancel() {
                        finish();

                    }
                });
                toLocationOpenStatusSettingPageDialog.show();
            }
        } else if (startLocationClient != null) {
            // Restarts the start-point client that onStop stopped.
            startLocationClient.start();
        }
        // Paired with the "route_routePlanning_end" point saved in onStop.
        BuriedPointUtils.saveBuriedPoint("route_routePlanning_start");
        if (null != routePlanMapView) {
            // The map view receives the container on resume, and night mode is applied again from
            // the current theme.
            routePlanMapView.onResume(mapViewContainer);
            routePlanMapView.setNightMode(ThemeModeUtils.getDarkModeStatus(this));
        }

        RecognizerHelper.getInstance().onResume(mRecognizerLayout, getClass().getName());
        LogUtils.dTag("生命周期", "路线规划 onResume()");
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        // Mirrors onResume: nothing is paused while the unfinished-route flag is set.
        if(RecognizerHelper.getInstance().isByUnfinishedRoute){
            return;
        }
        if (null != routePlanMapView) {
            routePlanMapView.onPause();
        }

        RecognizerHelper.getInstance().onPause();
        LogUtils.dTag("生命周期", "路线规划 onPause()");
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (null != routePlanMapView) {
            routePlanMapView.onSaveInstanceState(outState);
        }
    }
    
    @Override
    protected void onStop() {
        super.onStop();
        // Every short-lived location client is stopped but kept here; onDestroy destroys them, and
        // onResume restarts startLocationClient.
        BuriedPointUtils.saveBuriedPoint("route_routePlanning_end");

        if (locationClient1 != null) {
            locationClient1.stop();
        }
        if (locationClient2 != null) {
            locationClient2.stop();
        }
        if (locationClient3 != null) {
            locationClient3.stop();
        }
        if (locationClient4 != null) {
            locationClient4.stop();
        }
        if (locationClient5 != null) {
            locationClient5.stop();
        }
        if (startLocationClient != null) {
            startLocationClient.stop();
        }
    }
    
    @Override
    protected void onDestroy() {
        hideLoadingDialog();
        hideProgressDialog();
        if (null != toLocationOpenStatusSettingPageDialog && toLocationOpenStatusSettingPageDialog.isShowing()) {
            toLocationOpenStatusSettingPageDialog.dismiss();
        }
        toLocationOpenStatusSettingPageDialog = null;
        // Dialogs and the voice helper are released before the location clients and the timer, and
        // the map view after super.onDestroy.
        RecognizerHelper.getInstance().dispose();

        if (null != locationClient1) {
            locationClient1.onDestroy();
            locationClient1 = null;
        }
        // The suspend/end timeout is disposed so that its callback cannot reach a destroyed
        // activity.
        if (null != disposableLocationToSuspendOrEndRouteTimer && !disposableLocationToSuspendOrEndRouteTimer.isDisposed()) {
            disposableLocationToSuspendOrEndRouteTimer.dispose();
            disposableLocationToSuspendOrEndRouteTimer = null;
        }
        if (null != locationClient2) {
            locationClient2.onDestroy();
            locationClient2 = null;
        }
        if (null != locationClient3) {
            locationClient3.onDestroy();
            locationClient3 = null;
        }
        if (null != locationClient4) {
            locationClient4.onDestroy();
            locationClient4 = null;
        }
        if (null != locationClient5) {
            locationClient5.onDestroy();
            locationClient5 = null;
        }
        if (null != startLocationClient) {
            startLocationClient.onDestroy();
            startLocationClient = null;
        }
        super.onDestroy();
        // Subscribers stay registered until the end of teardown, so events posted during it can
        // still reach this instance.
        EventBus.getDefault().unregister(this);

        if (null != routePlanMapView) {
            routePlanMapView.onDestroy(mapViewContainer);
        }
        // The track helper is destroyed, so recording ends with the screen.
        if (trackHelper != null) {
            trackHelper.destroy();
            trackHelper = null;
        }
        if (null != serviceCodeDialog) {
            serviceCodeDialog.dismiss();
        }
        // The voice-support flag in AppDefine is cleared when this screen goes away.
        AppDefine.isSupportAsr = false;
    }
    
    /**
     * Replaces the stored paths and keys, selects the first key on the map, and shows the route
     * panel only when both ends exist and the search view is closed. For example, keys {12, 7}
     * select route 12.
     */
    public void calculateRouteSuccess(int[] ints, List<RoutePath<?>> aMapNaviPaths) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        this.aMapNaviPaths.clear();
        this.aMapNaviPaths.addAll(aMapNaviPaths);
        this.ints = ints;
        if (ints.length > 0) {
            routePlanMapView.selectRoute(ints[0]);
        }
        if (adapter.getStartPoint() != null && adapter.getEndPoint() != null) {
            if (!searchView.isShowing()) {
                routeView.setVisibility(View.VISIBLE);
            }
            routeView.setRoutePaths(aMapNaviPaths, adapter.getStartPoint().getAddress(), adapter.getEndPoint().getAddress());
        }
        vTrackStatus.setVisibility(View.VISIBLE);
        // Map paddings are set last, after the route panel has been made visible, because they
        // depend on its height.
        animateCamera();
        // The end address is passed to the voice assistant once a plan exists.
        RecognizerHelper.getInstance().onCalculateRouteSuccess(adapter.getEndAddressData().getAddress());
    }

    /**
     * Receives a route key taken from ints, not a list position; it does nothing but warn until a
     * plan has succeeded.
     */
    public void changeRoute(int index) {
        if (!calculateSuccess) {
            Toast.makeText(this, "请先算路", Toast.LENGTH_SHORT).show();
            return;
        }
        if (null != routePlanMapView) {
            routePlanMapView.selectRoute(index);
        }
        animateCamera();
    }
    /**
     * Maps the map's selected route key back to a path by finding that key's position in ints:
     * ints {12, 7, 3} with selected key 7 gives aMapNaviPaths.get(1). A key of -1, or one missing
     * from ints, gives null.
     */
    private RoutePath<?> getSelectedRoutePath() {
        if (null == routePlanMapView || null == aMapNaviPaths || aMapNaviPaths.size() == 0) {
            return null;
        }
        RoutePath<?> path = null;
        int key = routePlanMapView.getSelectedRouteKey();
        if (key == -1) {
            return path;
        }
        int index = -1;
        for (int i = 0; i < ints.length; i++) {
            if (ints[i] == key) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            return path;
        }
        path = aMapNaviPaths.get(index);
        return path;
    }
    
    /**
     * Returns while rvPoint has no height. Otherwise top = 250 + list height + 22 dp, and bottom =
     * 250 + route panel height, or 250 + 185 dp when the panel has none. Example: a list of 400 px
     * and a panel of 600 px give top 650 + 22 dp and bottom 850.
     */
    private void animateCamera() {
        if (rvPoint.getHeight() == 0) {
            return;
        }
        rvPoint.measure(0,0);
        routeView.measure(0,0);
        int left = 250, right = 250, top = 250 + DisplayUtil.dip2px(this, 160), bottom = 250 + DisplayUtil.dip2px(this, 185);
        if (rvPoint.getHeight() != 0) {
            top = (250 + rvPoint.getHeight()) + DisplayUtil.dip2px(this, 22);
        }
        if (routeView.getHeight() != 0) {
            bottom = 250 + routeView.getHeight();
        }
        if (null != routePlanMapView) {
            routePlanMapView.setMapRoutePathPaddings(left, top, right, bottom);
        }
    }

    /**
     * Each bound id has one branch below; the restriction button and the voice button ignore quick
     * repeat clicks through ClickUtil.
     */
    @OnClick({R.id.reset_route_btn_location, R.id.back, R.id.rest_route_exchange, R.id.navi_iv_add_adress,
            R.id.reset_route_status, R.id.btn_xian_xing, R.id.reset_route_track_ex, R.id.btn_start_recognizer})
    @Override
    public void onClick(View view) {
        if (R.id.reset_route_track_ex == view.getId()) {
            ActivityLauncher.viewStartUpSelfActivity(this);
        } else if (R.id.back == view.getId()) {
            if (searchView.isShowing()) {
                searchView.setVisibility(View.GONE);
            } else {
                finish();
            }
        } else if (R.id.rest_route_exchange == view.getId()) {
            // Swapping the points plans again at once; calculate(false) first locates again if
            // either end is the current location.
            adapter.exChangePoint();
            calculate(false);
            BuriedPointUtils.saveBuriedPoint("route_routePlanning_exchangeAddressClick");
        } else if (R.id.navi_iv_add_adress == view.getId()) {
            // Adds an empty point and opens the search view so the user can fill it.
            adapter.addPoint();
            if (!searchView.isShowing()) {
                searchView.setVisibility(View.VISIBLE);
            }
            BuriedPointUtils.saveBuriedPoint("route_routePlanning_addAddressClick");
        } else if (R.id.reset_route_btn_location == view.getId()) {
            if (nowLocation != null && null != routePlanMapView) {
                routePlanMapView.animateTo(nowLocation.getLocationLatLng());
            }
        } else if (R.id.reset_route_status == view.getId()) {
            statusPop.show(cvStatus);
            BuriedPointUtils.saveBuriedPoint("route_routePlanning_routeoptimizeClick");
        } else if (R.id.btn_xian_xing == view.getId()) {
            // Without a current car, requestNaviOrCalculate(false) looks one up (or asks for a
            // company) and then toggles; with one, the stored restriction toggle flips and
            // planning runs again with that car.
            if (ClickUtil.isQuickClick(view.getId())) {
                return;
            }
            String carNumber = AppDefine.UseCar.carNumber;
            if (carNumber == null || carNumber.isEmpty()) {
                requestNaviOrCalculate(false);
            } else {
                changeXianxingBtnStatus();
                calculate(false, isRestrictedCarNumber, AppDefine.UseCar.carId, carNumber);
                BuriedPointUtils.saveBuriedPoint("route_routePlanning_traficControlClick");
            }
        } else if (R.id.btn_start_recognizer == view.getId()) {
            if (ClickUtil.isQuickClick(view.getId())) {
                return;
            }
            // The audio permission is requested first when missing; both paths then ask
            // RecognizerHelper.checkPermission and start speech only on agree.
            if (!PermissionsRequest.hasPermission_AUDIO_NETWORK_INTERANET(this)) {
                PermissionsRequest.requestPermission_AUDIO_NETWORK_INTERANET(new PermissionsRequest.PermissionRequestCallback() {
                    @Override
                    public void onSuccess() {
                        RecognizerHelper.getInstance().checkPermission(new RecognizerHelper.OnPermissionListener() {
                            @Override
                            public void agree() {
                                BuriedPointUtils.saveBuriedPoint("route_routePlanning_awakenXiaoYouClick");
                                RecognizerHelper.getInstance().startArsBySpeech();
                            }

                            @Override
                            public void reject() {

                            }
                        });
                    }

                    @Override
                    public void onCancel() {
                        ToastUtils.showLocalToast("请授予麦克相关权限，否则无法使用语音助手！");
                    }
                });
            } else {
                RecognizerHelper.getInstance().checkPermission(new RecognizerHelper.OnPermissionListener() {
                    @Override
                    public void agree() {
                        BuriedPointUtils.saveBuriedPoint("route_routePlanning_awakenXiaoYouClick");
                        RecognizerHelper.getInstance().startArsBySpeech();
                    }

                    @Override
                    public void reject() {

                    }
                });
            }
        }
    }

    /**
     * Flips the restriction toggle kept in the "gwyc_cache" preferences: a stored false becomes
     * true with the open icon and is written back, and the reverse. The result stays in
     * isRestrictedCarNumber for the following calculate.
     */
    final void changeXianxingBtnStatus() {
        isRestrictedCarNumber = !SPUtils.getInstance("gwyc_cache").getBoolean("cache_is_restricted_car_number", false);
        int resID = isRestrictedCarNumber ? R.drawable.gwycsdk_icon_xianxing_open : R.drawable.gwycsdk_icon_xianxing_close;
        mTvTestXianXing.setImageResource(resID);
        SPUtils.getInstance("gwyc_cache").put("cache_is_restricted_car_number", isRestrictedCarNumber);
    }


    final void calculate(boolean isCurrentLocation) {
        // Plans without restriction and without a car.
        calculate(isCurrentLocation, false);
    }

    private void calculate(boolean isCurrentLocation, boolean isRestrictedCarNumber) {
        calculate(isCurrentLocation, isRestrictedCarNumber, "", "");
    }

    /**
     * Needs both ends. With isCurrentLocation false, a start marked as current location is located
     * again first, and only if it is not, an end marked that way; the new location then continues
     * into routePlan. With true, the stored coordinates are used as they are.
     */
    private void calculate(boolean isCurrentLocation, boolean isRestrictedCarNumber, String carId, String carNumber) {
        if (!adapter.isHasStartAndEnd()) {
            return;
        }
        if (!isCurrentLocation) {
            ExpectEndAddressEntity startPoint = adapter.getStartPoint();
            if (startPoint.isCurrentLocation()) {
                LogUtils.dTag("路线规划1","请求路线规划 calculate start.isCurrentLocation()");
                locationToRoutePlan(startPoint, isRestrictedCarNumber, carId, carNumber);
                return;
            } else {
                ExpectEndAddressEntity endPoint = adapter.getEndPoint();
                if (endPoint.isCurrentLocation()) {
                    LogUtils.dTag("路线规划1","请求路线规划 calculate end.isCurrentLocation()");
                    locationToRoutePlan(endPoint, isRestrictedCarNumber, carId, carNumber);
                    return;
                }
            }
        }
        // Checked again after the relocation branch, since routePlan reads the points straight
        // from the adapter.
        if (!adapter.isHasEnd() || !adapter.isHasStart()) {
            return;
        }
        routePlan(isRestrictedCarNumber, carId, carNumber);
    }

    /**
     * Refreshes the current-location entry in place before planning. With location off it shows
     * the settings dialog and stops, and that dialog's cancel does nothing.
     */
    private void locationToRoutePlan(ExpectEndAddressEntity myLocation, boolean isRestrictedCarNumber, String carId, String carNumber) {
        if (!SystemUtils.checkLocationOpenStatus(this)) {
            if (null != toLocationOpenStatusSettingPageDialog && toLocationOpenStatusSettingPageDialog.isShowing()) {
                toLocationOpenStatusSettingPageDialog.dismiss();
            }
            toLocationOpenStatusSettingPageDialog = ToLocationOpenStatusSettingPageDialog.newInstance(this, new ToLocationOpenStatusSettingPageDialog.OnDialogListener() {
                @Override
                public void onPositive() {
                    SystemUtils.toOpenLocationPage(RestRouteShowActivity.this);
                }

                @Override
                public void onCancel() {

                }
            });
            toLocationOpenStatusSettingPageDialog.show();
            return;
        }
        showLoadingDialog();
        // locationClient5 is reused across calls; its listener is replaced each time, so it
        // captures this call's entry and car arguments.
        if (locationClient5 == null) {
            locationClient5 = LocationClientFactory.create(UserHelper.getInstance().getMapTypeConfig());
        }
        locationClient5.setOnLocationChangedListener(new ILocationClient.OnLocationChangedListener() {
            @Override
            public void onLocationChanged(Location location) {
                if(isFinishing()){
                    return;
                }
                if (location == null) {
                    Log.e("AmapErr", "定位失败!");
                    TipUtils.showTip(RestRouteShowActivity.this, "提示", "定位失败，请重试",
                            "重试", "取消", false, new ConfirmDialog.PositiveListener() {

                        @Override
                        public void onClick(View view, ConfirmDialog dialog) {
                            LogUtils.dTag("路线规划1","请求路线规划 locationToRoutePlan() 定位失败，请重试");
                            locationToRoutePlan(myLocation, isRestrictedCarNumber, carId, carNumber);
                            dialog.dismiss();
                        }
                    }, null);
                } else {
                    String locationAddress = location.getPoiName();
                    if (TextUtils.isEmpty(locationAddress)) {
                        locationAddress = location.getAoiName();
                    }
                    if (TextUtils.isEmpty(locationAddress)) {
                        locationAddress = location.getAddress();
                    }
                    // The entry takes the address text and a "latitude,longitude" string formatted
                    // by FormatUtils.formatNumber6; routePlan then reads the updated entry from
                    // the adapter.
                    myLocation.setAddress(locationAddress);
                    myLocation.setLocal(com.telneria.gwyc.sdk.utils.FormatUtils.formatNumber6(location.getLatitude()) + "," + com.telneria.gwyc.sdk.utils.FormatUtils.formatNumber6(location.getLongitude()));
                    LogUtils.dTag("路线规划1","请求路线规划 locationToRoutePlan()");
                    // Stopped after the first location, so each request plans once.
                    if (locationClient5 != null) {
                        locationClient5.stop();
                    }
                    routePlan(isRestrictedCarNumber, carId, carNumber);
                }
            }
            
            @Override
            public void onLocationFailed(String s) {
                if(isFinishing()){
                    return;
                }
                // A failure hides the planning dialog and offers a retry with the same entry and
                // car arguments.
                hideLoadingDialog();
                Log.e("AmapErr", "定位失败!");
                TipUtils.showTip(RestRouteShowActivity.this, "提示", "定位失败，请重试",
                        "重试", "取消", false, new ConfirmDialog.PositiveListener() {

                    @Override
                    public void onClick(View view, ConfirmDialog dialog) {
                        LogUtils.dTag("路线规划1","请求路线规划 locationToRoutePlan onLocationFailed()");
                        locationToRoutePlan(myLocation, isRestrictedCarNumber, carId, carNumber);
                        dialog.dismiss();
                    }
                }, null);
            }
        });
        locationClient5.init(1, LOCATION_INTERVAL, false, true);
        locationClient5.start();
    }


    private void routePlan(boolean isRestrictedCarNumber, String carId, String carNumber) {
        // Uses the first start and first end from the adapter plus its middle points; empty lists
        // become null POIs. The restriction flag and car number go to the planner with them.
        if (null == routePlanMapView) {
            return;
        }
        List<Poi> startPoints = adapter.getNaviStartPoints();
        List<Poi> endPoints = adapter.getNaviEndPoints();
        Poi startPoi = null;
        if (startPoints != null && startPoints.size() != 0) {
            startPoi = startPoints.get(0);
        }
        Poi endPoi = null;
        if (endPoints != null && endPoints.size() != 0) {
            endPoi = endPoints.get(0);
        }
        LogUtils.dTag("路线规划1","请求路线规划routePlan()");
        routePlanMapView.routePlan(startPoi, endPoi, adapter.getNaviMidPoints(), isRestrictedCarNumber, carNumber);
    }

    /**
     * Asks PowerManager whether this package is exempt from battery optimization; a missing
     * service counts as not exempt.
     */
    private boolean isIgnoringBatteryOptimizations() {
        boolean isIgnoring = false;
        PowerManager powerManager = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            isIgnoring = powerManager.isIgnoringBatteryOptimizations(this.getPackageName());

        }
        return isIgnoring;
    }

    /**
     * Opens the system request for this package with request code 5000; a failure to start it is
     * only printed.
     */
    public void requestIgnoreBatteryOptimizations() {
        try {
            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + this.getPackageName()));
            startActivityForResult(intent, 5000);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Hides the progress dialog, then returns true below Android M or when already exempt.
     * Otherwise it shows a tip offering the exemption request and returns false, and the caller
     * stops.
     */
    private boolean isIgnoreBatteryOptimizationsSettings() {
        hideProgressDialog();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!isIgnoringBatteryOptimizations()) {
                TipUtils.showTip(RestRouteShowActivity.this, "提示", "为了更好服务您，请您把“薪公务用车”APP添加到白名单",
                        "添加", "放弃", true, new ConfirmDialog.PositiveListener() {

                            @Override

                            public void onClick(View view, ConfirmDialog dialog) {
                                requestIgnoreBatteryOptimizations();
                                dialog.dismiss();


                            }

                        }, null, false, Gravity.START | Gravity.CENTER);
                return false;
            }
        }
        return true;

    }
    /**
     * Plans before a trip, with restriction only when a default car exists. Without an employee id
     * it plans plainly; otherwise it first fetches today's usable cars for the staff member.
     */
    private void checkRestRoute(boolean isCurrentLocation) {
        if (!adapter.isHasStartAndEnd()) {
            return;
        }
        if (StringUtils.isTrimEmpty(GwycUserUtils.getEmployeeId())) {
            calculate(isCurrentLocation, false);
        } else {
            String staffId = UserHelper.getInstance().getStaffId();
            String todayData = FormatDataUtil.dateFormatWithoutSS(System.currentTimeMillis());
            mHttpUtils.getDriveCanUseCar(staffId, todayData, todayData, "1", new BaseObserver<List<UsableCarBean.UsableCar>>() {
                @Override
                public void onSuccess(List<UsableCarBean.UsableCar> usableCarList) {
                    // With no usable cars, the restriction toggle is stored as off, the icon shows
                    // closed, and planning runs without restriction.
                    if (usableCarList == null || usableCarList.size() == 0) {
                        SPUtils.getInstance("gwyc_cache").put("cache_is_restricted_car_number", false);
                        mTvTestXianXing.setImageResource(R.drawable.gwycsdk_icon_xianxing_close);
                        calculate(isCurrentLocation, false);
                        return;
                    } else {
                        boolean hasDefault = false;
                        String carId = "";
                        String carNumber = "";
                        // The first car with isDefaultDriving 1 wins; for example, cars A (0), B
                        // (1) and C (1) pick B.
                        for (UsableCarBean.UsableCar it : usableCarList) {
                            int isDefaultDriving = it.getIsDefaultDriving();
                            if (1 == isDefaultDriving) {
                                hasDefault = true;
                                carId = it.getId();
                                carNumber = it.getCarNumber();
                                break;
                            }
                        }
                        AppDefine.UseCar.carId = hasDefault ? carId : "";
                        AppDefine.UseCar.carNumber = hasDefault ? carNumber : "";
                        // With a default car the icon follows the stored toggle, but the calculate
                        // call below receives hasDefault (true) as the restriction flag; without
                        // one the toggle is stored as off.
                        if (hasDefault) {
                            boolean isXianXing = SPUtils.getInstance("gwyc_cache").getBoolean("cache_is_restricted_car_number", false);
                            mTvTestXianXing.setImageResource(isXianXing ? R.drawable.gwycsdk_icon_xianxing_open : R.drawable.gwycsdk_icon_xianxing_close);
                        } else {
                            SPUtils.getInstance("gwyc_cache").put("cache_is_restricted_car_number", hasDefault);
                            mTvTestXianXing.setImageResource(hasDefault ? R.drawable.gwycsdk_icon_xianxing_open : R.drawable.gwycsdk_icon_xianxing_close);
                        }
                        calculate(isCurrentLocation, hasDefault, carId, carNumber);
                        return;
                    }
                }

                @Override
                public void onFailure(String msg, int code, boolean isNetError) {
                    // A failed car lookup only shows the message; no planning happens.
                    ToastUtils.showLocalToast(msg);
                }
            });
        }
    }

    /**
     * Serves both starting a trip (isNeedImg true continues into the photo and start flow) and the
     * restriction button (false toggles and plans again). It requires a default car; without one
     * the user chooses a company through showChangeCompanyCar.
     */
    private void requestNaviOrCalculate(boolean isNeedImg) {
        if (!adapter.isHasStartAndEnd()) {
            return;
        }
        if (StringUtils.isTrimEmpty(GwycUserUtils.getEmployeeId())) {
            // With no employee id there is no car lookup: starting goes straight on, while the
            // restriction button only asks the user to bind a car.
            if (isNeedImg) {
                isNeedImg(true);
            } else {
                ToastUtils.showLocalToast("请先绑定车辆");
            }
        } else {
            String staffId = UserHelper.getInstance().getStaffId();
            String todayData = FormatDataUtil.dateFormatWithoutSS(System.currentTimeMillis());
            mHttpUtils.getDriveCanUseCar(staffId, todayData, todayData, "1", new BaseObserver<List<UsableCarBean.UsableCar>>() {
                @Override
                public void onSuccess(List<UsableCarBean.UsableCar> usableCarList) {
                    if (usableCarList == null || usableCarList.size() == 0) {
                        showChangeCompanyCar(isNeedImg);
                        return;
                    } else {
                        boolean hasDefault = false;
                        String carId = "";
                        String carNumber = "";
                        for (UsableCarBean.UsableCar it : usableCarList) {
                            int isDefaultDriving = it.getIsDefaultDriving();
                            if (1 == isDefaultDriving) {
                                hasDefault = true;
                                carId = it.getId();
                                carNumber = it.getCarNumber();
                                break;
                            }
                        }
                        // Only a car with isDefaultDriving 1 counts; usable cars without a default
                        // still lead to the company choice.
                        if (!hasDefault) {
                            showChangeCompanyCar(isNeedImg);
                        } else {
                            AppDefine.UseCar.carId = carId;
                            AppDefine.UseCar.carNumber = carNumber;
                            if (isNeedImg) {
                                isNeedImg(true);
                            } else {
                                changeXianxingBtnStatus();
                                calculate(false, isRestrictedCarNumber, carId, carNumber);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(String msg, int code, boolean isNetError) {
                    ToastUtils.showLocalToast(msg);
                }
            });
        }

    }

    /**
     * Loads the companies that have cars, puts an "all" entry (comId "all", isParent 1) first, and
     * lets the user choose. After the selection is saved it continues the same way
     * requestNaviOrCalculate would.
     */
    private void showChangeCompanyCar(boolean isNeedImg) {
        WaitingDialog.show(this, "");
        mHttpUtils.getHaveCarCompanyList(new BaseObserver<List<CarCompanyBean>>() {
            @Override
            public void onSuccess(List<CarCompanyBean> companyBeanList) {
                WaitingDialog.hide(RestRouteShowActivity.this);
                List<CarCompanyBean> companyBeanListNew = new ArrayList<>();
                CarCompanyBean companyBeanNew = new CarCompanyBean();
                companyBeanNew.setIsParent(1);
                companyBeanNew.setName("所有车辆");
                companyBeanNew.setComId("all");
                companyBeanListNew.add(companyBeanNew);
                companyBeanListNew.addAll(companyBeanList);
                ChangeCompanyCarDialog changCompanyDialog = new ChangeCompanyCarDialog();
                changCompanyDialog.show(RestRouteShowActivity.this.getSupportFragmentManager(),
                        companyBeanListNew, new ChangeCompanyCarDialog.Action() {
                            @Override
                            public void dissmiss(List<CarCompanyBean> data) {
                                List<CarCompanyBean> resultList = null;
                                // When either UsableCarConditionUtils check on the choice is true,
                                // the server's list (without the added "all" entry) is sent to
                                // setDriveCar instead of the choice.
                                if (!UsableCarConditionUtils.changeCarListAll(data) && !UsableCarConditionUtils.changeCarListAllNext(data)) {
                                    resultList = data;
                                } else {
                                    resultList = companyBeanList;
                                }
                                mHttpUtils.setDriveCar(0, resultList, new BaseObserver<Boolean>() {
                                    @Override
                                    public void onSuccess(Boolean isSuccess) {
                                        if (isNeedImg) {
                                            isNeedImg(true);
                                        } else {
                                            changeXianxingBtnStatus();
                                            calculate(false);
                                        }
                                    }

                                    @Override
                                    public void onFailure(String msg, int code, boolean isNetError) {
                                        ToastUtils.showLocalToast(msg);
                                    }
                                });
                            }
                        });
            }

            @Override
            public void onFailure(String msg, int code, boolean isNetError) {
                WaitingDialog.hide(RestRouteShowActivity.this);
                ToastUtils.showLocalToast(msg);
            }
        });
    }

    /**
     * Records whether this is a begin or an end, then asks the presenter whether the company needs
     * a photo when a car type is known. The answer arrives in getQueryCompanyIsPhotoSuccess, which
     * leads through the camera and upload back to startOrEnd; with no car type, startOrEnd runs at
     * once without a photo.
     */
    private void isNeedImg(boolean isStart) {
        this.isStart = isStart;
        carType = getCarType();


        if (!TextUtils.isEmpty(carType)) {
            LogUtil.d("showProgressDialog", "isNeedImg-show");
            showProgressDialog();
            mPresenter.getQueryCompanyIsPhoto(carType);
        } else {
            startOrEnd(null);
        }
    }

    /**
     * Begin: for route type empty or "1", the default car is looked up first and its id goes to
     * startRoute; any other type starts without a car. End: locationToEndRoute takes the photo
     * path.
     */
    private void startOrEnd(String path) {
        if (isStart) {
            String staffId = UserHelper.getInstance().getStaffId();
            String todayData = FormatDataUtil.dateFormatWithoutSS(System.currentTimeMillis());
            if (TextUtils.isEmpty(routeType) || "1".equals(routeType)) {
                // Without a staff id the trip starts without a car and without a lookup.
                if (TextUtils.isEmpty(staffId)) {
                    startRoute(path, null);
                } else {
                    showProgressDialog();
                    mHttpUtils.getDriveCanUseCar(staffId, todayData, todayData, "1", new BaseObserver<List<UsableCarBean.UsableCar>>() {
                        @Override
                        public void onSuccess(List<UsableCarBean.UsableCar> usableCarList) {
                            hideProgressDialog();
                            String carId = "";
                            // With no cars the current-car fields are cleared and the trip starts
                            // without a car id.
                            if (usableCarList == null || usableCarList.isEmpty()) {
                                AppDefine.UseCar.carId = "";
                                AppDefine.UseCar.carNumber = "";
                            } else {
                                boolean hasDefault = false;
                                String carNumber = "";
                                for (UsableCarBean.UsableCar it : usableCarList) {
                                    int isDefaultDriving = it.getIsDefaultDriving();
                                    if (1 == isDefaultDriving) {
                                        hasDefault = true;
                                        carId = it.getId();
                                        carNumber = it.getCarNumber();
                                        break;
                                    }
                                }
                                AppDefine.UseCar.carId = carId;
                                AppDefine.UseCar.carNumber = carNumber;
                                if (hasDefault) {
                                    startRoute(path, carId);
                                }  else {
                                    startRoute(path, null);
                                }
                                return;
                            }
                            startRoute(path, null);
                        }

                        @Override
                        public void onFailure(String msg, int code, boolean isNetError) {
                            // A failed lookup re-enables the actions and does not start.
                            hideProgressDialog();
                            naviEnabled = true;
                            ToastUtils.showToastCenter(ToastUtils.State.COMMON, msg);
                        }
                    });
                }
            } else {
                startRoute(path, null);
            }
        } else {
            locationToEndRoute(path);
        }
    }

    /**
     * After the quick-click, location and battery-exemption checks, it needs a selected route in
     * the panel and both ends. It then takes one location with locationClient2 and sends the begin
     * request, whose answer arrives in beginRouteSucc or beginRouteFail.
     */
    final void startRoute(final String path, final String driveCarId) {
        if (ClickUtil.isQuickClick(4401)) {
            return;
        }
        if (!isOpenGps()) {
            return;
        }
        if(!isIgnoreBatteryOptimizationsSettings()){
            naviEnabled = true;
            return;
        }
        LogUtil.writeTrack("开启行程...");
        // The route currently selected in the route panel supplies the expected distance, time and
        // toll sent to the server.
        RoutePath routePath = routeView.getCurrentRoutePath();
        if (routePath == null) {
            naviEnabled = true;
            ToastUtils.showLocalToast("导航失败！");
            hideLoadingDialog();
            return;
        }
        final String comId = UserHelper.getInstance().getLoginComId();
        LogUtils.dTag("fyyy", "comId---" + comId);
        final String staffId = UserHelper.getInstance().getStaffId();
        LogUtils.dTag("fyyy", "staffId_1---" + staffId);
        if (!adapter.isHasStart()) {
            naviEnabled = true;
            ToastUtils.showToast("获取起点失败");
            hideLoadingDialog();
            return;
        }
        if (!adapter.isHasEnd()) {
            naviEnabled = true;
            ToastUtils.showToast("获取终点失败");
            hideLoadingDialog();
            return;
        }
        LogUtil.d("showProgressDialog", "startRoute-show");
        showProgressDialog();
        // A new client is built for each attempt and stopped after its first callback; onStop and
        // onDestroy also release it.
        locationClient2 = LocationClientFactory.create(UserHelper.getInstance().getMapTypeConfig());
        locationClient2.setOnLocationChangedListener(new ILocationClient.OnLocationChangedListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (location != null) {
                    LogUtil.writeTrack("定位当前起点成功...");
                    RestRouteShowActivity.this.nowLocation = location;
                    ExpectEndAddressEntity startPoint = adapter.getStartPoint();
                    List<ExpectEndAddressEntity> midsAddressData = adapter.getMidAndEndPoints();


                    String address = location.getPoiName();
                    if (TextUtils.isEmpty(address)) {
                        address = location.getAoiName();
                    }
                    if (TextUtils.isEmpty(address)) {
                        address = location.getAddress();
                    }
                    // The start local is the new location; the address text stays the planned
                    // start text unless the start is marked as current location and the location
                    // has a name.
                    String startLocal = com.telneria.gwyc.sdk.utils.FormatUtils.formatNumber6(location.getLatitude()) + "," + com.telneria.gwyc.sdk.utils.FormatUtils.formatNumber6(location.getLongitude());
                    String startAddress = address;
                    if (!startPoint.isCurrentLocation() || TextUtils.isEmpty(address)) {
                        startAddress = startPoint.getAddress();
                    }
                    String startLocalPoi = startPoint.getLocal();
                    // Length divided by 1000 and formatted: 12345 becomes 12.345 before
                    // formatDecimal. The expected time is getAllTime() times 1000 as text, so 900
                    // gives "900000", and a toll cost of 0 sends no price.
                    String exPectMiles = com.telneria.gwyc.sdk.utils.StringUtils.formatDecimal((double) routePath.getAllLength() / 1000);
                    String exPectUseTime = String.valueOf(routePath.getAllTime() * 1000);
                    String exPectPrice = (routePath.getTollCost() == 0) ? null : String.valueOf(routePath.getTollCost());
                    NaviBeginRouteBody body = new NaviBeginRouteBody(comId, staffId, exPectMiles, address, startLocal, startAddress, startLocalPoi, midsAddressData);
                    body.setExpectPrice(exPectPrice);
                    body.setExpectUseTime(exPectUseTime);
                    // A route id already stored in UserHelper is sent with the begin request.
                    if (RestRouteShowActivity.this.isHasRouteId()) {
                        body.setRouteId(RestRouteShowActivity.this.routeId);
                    }
                    // A boarding photo is sent together with the current time as the boarding
                    // time.
                    if (!TextUtils.isEmpty(path)) {
                        body.setGetOnCarPic(path);
                        body.setGetOnCarTime(String.valueOf(System.currentTimeMillis()));
                    }

                    // Continue type "4" adds the coupon fields from the TuHuBean extra, when
                    // present.
                    if (!TextUtils.isEmpty(RestRouteShowActivity.this.continueType) && RestRouteShowActivity.this.continueType.equals("4")) {
                        if (RestRouteShowActivity.this.tuHuBean != null) {
                            body.setCouponStartTime(RestRouteShowActivity.this.tuHuBean.getBeginTime());
                            body.setCouponEndTime(RestRouteShowActivity.this.tuHuBean.getEndTime());
                            body.setCouponType("0");
                            body.setCouponChannel("th");
                            body.setCouponCode(RestRouteShowActivity.this.tuHuBean.getQrCode());
                        }
                    }
                    body.setCarInfoId(driveCarId);
                    LogUtil.writeTrack("调用行程开启接口...");
                    // Recorded so that stopping the track later waits until at least 1000 ms after
                    // this call.
                    apiCallTime = System.currentTimeMillis();
                    mPresenter.beginRoute(body, location, path);
                } else {
                    naviEnabled = true;
                    ToastUtils.showToastCenter(ToastUtils.State.COMMON, "操作失败，请重试");
                    hideProgressDialog();
                }
                if (locationClient2 != null) {
                    locationClient2.stop();
                }
            }

            @Override
            public void onLocationFailed(String s) {
                // A failed location re-enables the actions but leaves the progress dialog to the
                // base class timeout.
                naviEnabled = true;
                ToastUtils.showToast("操作失败，请重试");
                if (locationClient2 != null) {
                    locationClient2.stop();
                }
            }
        });
        locationClient2.init(1, 5000, true, true);
        locationClient2.start();
    }

    /**
     * Returns the location-service state; when it is off, it re-enables the actions and shows the
     * settings dialog.
     */
    private boolean isOpenGps() {
        boolean checkLocationOpenStatus = SystemUtils.checkLocationOpenStatus(this);
        if (!checkLocationOpenStatus) {
            naviEnabled = true;
            if (null != toLocationOpenStatusSettingPageDialog && toLocationOpenStatusSettingPageDialog.isShowing()) {
                toLocationOpenStatusSettingPageDialog.dismiss();
            }
            toLocationOpenStatusSettingPageDialog = ToLocationOpenStatusSettingPageDialog.newInstance(this, new ToLocationOpenStatusSettingPageDialog.OnDialogListener() {
                @Override
                public void onPositive() {
                    SystemUtils.toOpenLocationPage(RestRouteShowActivity.this);
                }

                @Override
                public void onCancel() {

                }
            });
            toLocationOpenStatusSettingPageDialog.show();
        }
        return checkLocationOpenStatus;
    }

    /**
     * Ends the trip: it needs a stored route id and location on, blocks the actions, and takes one
     * location with locationClient3 to pass into endRoute.
     */
    private void locationToEndRoute(final String path) {
        if (ClickUtil.isQuickClick(4401)) {
            return;
        }
        if (!isHasRouteId()) {
            ToastUtils.showLocalToast("行程ID不能为空");
            return;
        }
        if (!SystemUtils.checkLocationOpenStatus(this)) {
            naviEnabled = true;
            if (null != toLocationOpenStatusSettingPageDialog && toLocationOpenStatusSettingPageDialog.isShowing()) {
                toLocationOpenStatusSettingPageDialog.dismiss();
            }
            toLocationOpenStatusSettingPageDialog = ToLocationOpenStatusSettingPageDialog.newInstance(this, new ToLocationOpenStatusSettingPageDialog.OnDialogListener() {
                @Override
                public void onPositive() {
                    SystemUtils.toOpenLocationPage(RestRouteShowActivity.this);
                }

                @Override
                public void onCancel() {

                }
            });
            toLocationOpenStatusSettingPageDialog.show();
            return;
        }
        naviEnabled = false;
        locationClient3 = LocationClientFactory.create(UserHelper.getInstance().getMapTypeConfig());
        locationClient3.setOnLocationChangedListener(new ILocationClient.OnLocationChangedListener() {
            @Override
            public void onLocationChanged(Location location) {
                // The end address falls back from POI name to AOI name to full address, and the
                // district and full address are passed along for the failure callback.
                if (location != null) {
                    RestRouteShowActivity.this.nowLocation = location;
                    String address = location.getPoiName();
                    if (TextUtils.isEmpty(address)) {
                        address = location.getAoiName();
                    }
                    if (TextUtils.isEmpty(address)) {
                        address = location.getAddress();
                    }
                    endRoute(path, new LatLng(location.getLatitude(), location.getLongitude()), address, location.getDistrict(), location.getAddress());
                } else {
                    naviEnabled = true;
                    ToastUtils.showToastCenter(ToastUtils.State.COMMON, "定位失败，请重试");
                }

                if (locationClient3 != null) {
                    locationClient3.stop();
                }
            }

            @Override
            public void onLocationFailed(String s) {
                // A failure re-enables the actions; the trip stays open.
                naviEnabled = true;
                LogUtil.writeDefaultLog("route", "endRoute() --> onLocationFailed()");
                ToastUtils.showToast("操作失败，请重试");
                if (locationClient3 != null) {
                    locationClient3.stop();
                }
            }
        });
        locationClient3.init(1, 5000, true, true);
        locationClient3.start();
    }

    /**
     * Builds the end request with the route id and a "latitude,longitude" end local, adds the
     * leaving photo and time when present, and sends it; the answer arrives in
     * endRouteAndGetDetail or endRouteAndGetDetailFail.
     */
    private void endRoute(String path, LatLng location, String address, String district, String formatAddress) {
        naviEnabled = false;
        EndRouteAndGetDetailBody body = new EndRouteAndGetDetailBody();
        String endLocal = com.telneria.gwyc.sdk.utils.FormatUtils.formatNumber6(location.latitude) + "," + com.telneria.gwyc.sdk.utils.FormatUtils.formatNumber6(location.longitude);
        body.setRouteId(routeId);
        body.setEndAddress(address);
        body.setEndLocal(endLocal);
        if (!TextUtils.isEmpty(path)) {
            body.setGetOffCarPic(path);
            body.setGetOffCarTime(String.valueOf(System.currentTimeMillis()));
        }
        LogUtil.d("showProgressDialog", "endRoute-show");
        apiCallTime = System.currentTimeMillis();
        LogUtil.writeDefaultLog("route", "endRouteAndGetDetail：" + new Gson().toJson(body));
        showProgressDialog();
        mPresenter.endRouteAndGetDetail(body, location, address, district, formatAddress);
    }

    /**
     * Stores the new route id and car type in the navigation-begin record, then starts navigation
     * and track recording.
     */
    @Override
    public void beginRouteSucc(DataNaviBegin.DataBean dataBean, Location location, String path) {
        LogUtil.writeTrack("调用行程开启接口成功！");
        hideProgressDialog();
        this.routeId = dataBean.getRouteId();
        dataBean.setCarType(getCarType());
        UserHelper.getInstance().setNaviBegin(dataBean);
        LogUtil.writeTrack("跳转导航页面...");
        // A separate AMapTrackPresenter caches the starting location as the first track point
        // under the new route's ids before navigation begins.
        AMapTrackPresenter presenter = new AMapTrackPresenter(DBHolder.get().getTrackPointDao());
        presenter.setRouteId(dataBean.getRouteId());
        presenter.setRouteSubId(dataBean.getRouteSubId());
        presenter.setTid(dataBean.getTid());
        presenter.setTrid(dataBean.getTrid());
        presenter.cacheLocation(location, false);
        UserHelper.getInstance().setNaviBegin(dataBean);
        // The route ids are cached in TestTrackUploadHelper, where isTrackCacheEmpty and
        // uploadTrackByCache read them when the trip stops or ends.
        TestTrackUploadHelper.getInstance().setStartRouteInfoCache(dataBean);
        toNavi(dataBean, location, path);
        // Business-trip route state becomes 1 here; ending sets 2 and suspending sets 3.
        if (AppDefine.Bull.businessTripSwitch) {
            AppDefine.Bull.BusinessTripFragment_RouteState = 1;
            AppDefine.Bull.TripPlanRequisitionActivity_RouteState = 1;

        }
        // The route panel switches to mode 2 after one second, and only if the view still exists.
        routeView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (routeView != null) {
                    routeView.setType(2);
                }
            }
        }, 1000);

    }

    /**
     * Re-enables the actions and runs CheckRunningRoute. Its assist callbacks keep the
     * unfinished-route dialog it shows, so onNewIntent and the voice assistant can dismiss it, and
     * they clear it again on close or cancel.
     */
    @Override
    public void beginRouteFail(String errorMsg) {
        naviEnabled = true;
        LogUtil.writeTrack("调用行程开启接口失败！");
        hideProgressDialog();
        CheckRunningRoute instance = CheckRunningRoute.getInstance();
        instance.setOnResultCallBack(new CheckRunningRoute.OnResultCallBack() {
            @Override
            public void onFinishRoute() {
            }

            @Override
            public void onFinishRouteClose() {
            }

            @Override
            public void onResult(boolean result) {

            }
        });
        instance.setOnRecognizerAssistCallback(new CheckRunningRoute.OnRecognizerAssistCallback() {
            @Override
            public void showBefore(DataRuningRoute.DataBean dataBean, UnfinishedRouteDialog unfinishedRouteDialog) {
                if (RestRouteShowActivity.this.unfinishedRouteDialog != null) {
                    try {
                        RestRouteShowActivity.this.unfinishedRouteDialog.dismiss();
                    } catch (Exception e) {

                    }
                }
                RestRouteShowActivity.this.unfinishedRouteDialog = unfinishedRouteDialog;
                if (RecognizerHelper.getInstance().isByArsStart) {
                    if (dataBean != null) {
                        RecognizerHelper.getInstance().setRunningRouteInfo(dataBean, unfinishedRouteDialog);
                    }
                }
            }

            @Override
            public void close() {
                unfinishedRouteDialog = null;
                RecognizerHelper.getInstance().setRunningRouteInfo(null, null);

            }

            @Override
            public void cancel() {
                unfinishedRouteDialog = null;
                RecognizerHelper.getInstance().setRunningRouteInfo(null, null);
            }
        });
        instance.check(this, true, false);
    }

    /**
     * Continuing takes the same navigation path as beginning, without a photo.
     */
    @Override
    public void continueRouteSucc(DataNaviBegin.DataBean dataBean, Location location) {
        hideProgressDialog();
        dataBean.setCarType(getCarType());
        UserHelper.getInstance().setNaviBegin(dataBean);
        toNavi(dataBean, location, null);
    }

    /**
     * A failed continue re-enables the actions and shows the server message.
     */
    @Override
    public void continueRouteFail(String errorMsg) {
        naviEnabled = true;
        hideProgressDialog();
        ToastUtils.showLocalToast(errorMsg);
    }

    /**
     * Uses the first start and first end; with no map view nothing starts. Track recording starts
     * before navigation and the arrival flag is reset, so a previous trip's arrival cannot end
     * this one.
     */
    private void toNavi(DataNaviBegin.DataBean dataBean, Location location, String path) {
        List<Poi> starts = adapter.getNaviStartPoints();
        List<Poi> ends = adapter.getNaviEndPoints();
        Poi startPoi = null;
        if (starts != null && starts.size() != 0) {
            startPoi = starts.get(0);
        }
        Poi endPoi = null;
        if (ends != null && ends.size() != 0) {
            endPoi = ends.get(0);
        }
        if (null == routePlanMapView) {
            return;
        }
        startTrack(dataBean, location);
        isArrivedDestination = false;
        if (null != endPoi) {
            // The voice assistant is told the end coordinates of the current navigation.
            RecognizerHelper.getInstance().setCurNaviEndAddress(endPoi.getLatitude(), endPoi.getLongitude());
        }
        routePlanMapView.startNavi(dataBean, path, startPoi, endPoi, new NaviCallback() {
            @Override
            public void onArriveDestination() {
                // Posts NaviEventArrived(false) and stops the track no sooner than 1000 ms after
                // apiCallTime; if the last call was 300 ms ago, stopping is delayed 700 ms. The
                // arrival flag is set just before stopping, so onStopTrackSuccess ends the trip
                // instead of suspending it.
                LogUtils.dTag("route-flow", "onArriveDestination");
                LogUtil.writeDefaultLog("route", "onArriveDestination");
                EventBus.getDefault().post(new NaviEventArrived(false));
                Runnable stopTrackRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            isArrivedDestination = true;
                            stopTrack();
                        }
                    }
                };
                // Keep at least one second between the last API call and stopping the track
                if (System.currentTimeMillis() - apiCallTime < 1000) {
                    AndroidSchedulers.mainThread().scheduleDirect(stopTrackRunnable, 1000 - (System.currentTimeMillis() - apiCallTime), TimeUnit.MILLISECONDS);
                } else {
                    stopTrackRunnable.run();
                }
            }

            @Override
            public void onExitNvaiPage(int type) {
                LogUtils.dTag("导航过程", "onExitNvaiPage() " + type);
                // Only exit type 2 is handled: it stops the track, which leads to suspending,
                // unless arrival has already stopped it, with the same 1000 ms spacing.
                if (type == 2) {
                    LogUtils.dTag("route-flow", "onExitNvaiPage : " + type);
                    Runnable stopTrackRunnable = new Runnable() {
                        @Override
                        public void run() {
                            if (!isFinishing()) {
                                if (!isArrivedDestination) {
                                    stopTrack();
                                }
                            }
                        }
                    };
                    if (System.currentTimeMillis() - apiCallTime < 1000) {
                        AndroidSchedulers.mainThread().scheduleDirect(stopTrackRunnable, 1000 - (System.currentTimeMillis() - apiCallTime), TimeUnit.MILLISECONDS);
                    } else {
                        stopTrackRunnable.run();
                    }
                }
            }
        });
    }

    /**
     * Synchronized and guarded by trackHelper, so a second call while recording does nothing. It
     * clears the previous stop data, then starts the helper at the given location.
     */
    private synchronized void startTrack(DataNaviBegin.DataBean dataBean, Location location) {
        LogUtils.dTag("route-flow", "startTrack");
        if (trackHelper != null) {
            return;
        }
        clearTrackData();
        trackHelper = new UserTrackHelper(RestRouteShowActivity.this, dataBean);
        trackHelper.setTrackCallback(new UserTrackHelper.TrackCallback() {
            @Override
            public void onStop(LatLng latLng, long referTime) {
                // The helper is detached and destroyed before the stop data is handled, so a later
                // startTrack can build a new one.
                if (trackHelper != null) {
                    trackHelper.setTrackCallback(null);
                    trackHelper.destroy();
                    trackHelper = null;
                }
                lastLatLng = latLng;
                lastStopCommandTime = referTime;
                LogUtils.dTag("导航过程", "onStop()");
                handleTrackData(latLng, referTime);
            }

            @Override
            public void onStopFailure(String errmsg, LatLng latLng, long referTime) {
                // The failure carries the stop point and time, which onStopTrackFailure uses to
                // retry the stop handling.
                LogUtil.writeDefaultLog("route", "onStopFailure：" + errmsg);
                onStopTrackFailure(errmsg, latLng, referTime);
            }
        });
        trackHelper.start(location);
    }

    /**
     * Resets the stop point to null and the stop time to 0.
     */
    private void clearTrackData() {
        lastLatLng = null;
        lastStopCommandTime = 0;
    }

    /**
     * A stop reported 12000 ms ago geocodes its point; one reported 4000 ms ago resets the retry
     * counter, shows progress and takes a new location. A null point always takes the second
     * branch.
     */
    private void handleTrackData(final LatLng latLng, long referTime) {
        // A stop point older than 10 seconds is reverse-geocoded instead of locating again
        if (latLng != null && (System.currentTimeMillis() - referTime) > (5 * 2 * 1000)) {
            queryAddressByLocation(latLng);
        } else {
            locationToSuspendOrEndRouteTimes = 0;
            showProgressDialog();
            locationToSuspendOrEndRoute(latLng, referTime);
        }
    }

    /**
     * Reverse-geocodes the point through GaodeUtils. On success it updates the current-location
     * entry, plans again and continues to onStopTrackSuccess; any other result only hides the
     * progress dialog.
     */
    private void queryAddressByLocation(final LatLng latLng) {
        showProgressDialog();
        GaodeUtils.getInstance(this).getAddressInfoByLatLng(latLng.latitude, latLng.longitude, new MyGaodeRegeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                // The address prefers the first AOI, then the first POI title, then the formatted
                // address.
                if (result != null && AMapException.CODE_AMAP_SUCCESS == rCode) {
                    RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
                    String address = "";
                    if (regeocodeAddress.getAois() != null && !regeocodeAddress.getAois().isEmpty()) {
                        address = regeocodeAddress.getAois().get(0).getAoiName();
                    }
                    if (TextUtils.isEmpty(address) && regeocodeAddress.getPois() != null && !regeocodeAddress.getPois().isEmpty()) {
                        address = regeocodeAddress.getPois().get(0).getTitle();
                    }
                    if (TextUtils.isEmpty(address)) {
                        address = regeocodeAddress.getFormatAddress();
                    }
                    // The entry stores the point formatted by LatLngUtils together with the chosen
                    // address, and the list is refreshed to show it.
                    ExpectEndAddressEntity myLocationItem = adapter.getMyLocationItem();
                    if (myLocationItem != null) {
                        myLocationItem.setLocal(LatLngUtils.getLatLngStr(new com.amap.api.maps.model.LatLng(latLng.latitude, latLng.longitude)));
                        myLocationItem.setAddress(address);
                        adapter.notifyDataSetChanged();
                    }
                    calculate(false);
                    onStopTrackSuccess(latLng, address, regeocodeAddress.getDistrict(), regeocodeAddress.getFormatAddress());
                } else {
                    hideProgressDialog();
                }
            }
        });
    }

    /**
     * Counts failures within one stop handling; handleTrackData resets it and the fifth failure
     * gives up.
     */
    private int locationToSuspendOrEndRouteTimes;

    /**
     * Tries to get a new location within ten seconds of referTime. duration is the time left in
     * that window: a stop 3000 ms ago leaves 7000. The timeout uses that value, raised to 5000
     * when it is positive but smaller (2000 becomes 5000), and a zero or negative value is passed
     * unchanged. With a point and no time left, it falls back to geocoding the point.
     */
    private void locationToSuspendOrEndRoute(final LatLng latLng, final long referTime) {
        long duration = 10000 + referTime - System.currentTimeMillis();
        if (latLng != null && duration < 0) {
            locationToSuspendOrEndRouteFailed(latLng, referTime);
            return;
        }
        locationClient1 = LocationClientFactory.create(UserHelper.getInstance().getMapTypeConfig());
        locationClient1.setOnLocationChangedListener(new ILocationClient.OnLocationChangedListener() {
            @Override
            public void onLocationChanged(Location location) {
                LogUtil.writeDefaultLog("route", "suspendRoute() --> onLocationChanged()");
                // An arriving location cancels the timeout first, so the timer cannot also run the
                // fallback.
                if (null != disposableLocationToSuspendOrEndRouteTimer && !disposableLocationToSuspendOrEndRouteTimer.isDisposed()) {
                    disposableLocationToSuspendOrEndRouteTimer.dispose();
                    disposableLocationToSuspendOrEndRouteTimer = null;
                }
                if (location != null) {
                    nowLocation = location;
                    String address = nowLocation.getPoiName();
                    if (TextUtils.isEmpty(address)) {
                        address = nowLocation.getAoiName();
                    }
                    if (TextUtils.isEmpty(address)) {
                        address = nowLocation.getAddress();
                    }
                    LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                    ExpectEndAddressEntity myLocationItem = adapter.getMyLocationItem();
                    // A pending destination change in AppDefine.changeNaviAddress replaces the end
                    // point once and is then cleared.
                    ChangeNaviAddress endPoint = AppDefine.changeNaviAddress;
                    LogUtils.dTag("导航过程", "endAddress 是否为null:" + (endPoint == null));
                    if (endPoint != null) {
                        adapter.setEndPoint(
                                endPoint.poiId,
                                endPoint.address,
                                "",
                                "",
                                endPoint.lat,
                                endPoint.lng,
                                false);
                        AppDefine.changeNaviAddress = null;
                    }
                    if (myLocationItem != null) {
                        myLocationItem.setLocal(LatLngUtils.getLatLngStr(latLng));
                        myLocationItem.setAddress(address);
                        adapter.notifyDataSetChanged();
                    }
                    // Plans again with the new position, then continues to onStopTrackSuccess,
                    // which suspends or ends the trip.
                    calculate(false);
                    LogUtils.dTag("路线规划", "suspendRouteEvent onLocationChanged");
                    apiCallTime = System.currentTimeMillis();
                    LogUtil.writeDefaultLog("route", "suspendRoute：" + (latLng.latitude + "," + latLng.longitude) + " - " + address);

                    onStopTrackSuccess(latLng, address, location.getDistrict(), location.getAddress());
                } else {
                    hideProgressDialog();
                    naviEnabled = true;
                }
                // Stopping and nulling the client also makes a late timeout do nothing, because
                // the timer acts only while locationClient1 is set.
                if (locationClient1 != null) {
                    locationClient1.stop();
                    locationClient1 = null;
                }
            }

            @Override
            public void onLocationFailed(String s) {
                // Retries only when the failure comes within 1000 ms of apiCallTime, which is then
                // set to now; later failures are left to the timeout. Counter values 1 to 4 retry,
                // and 5 cancels the timer and falls back to the stored point.
                long currentTimeMillis = System.currentTimeMillis() - apiCallTime;
                if (currentTimeMillis < 1000) {
                    naviEnabled = true;
                    LogUtil.writeDefaultLog("route", "suspendRoute() --> onLocationFailed()");
                    if (locationClient1 != null) {
                        locationClient1.stop();
                        locationClient1 = null;
                    }
                    locationToSuspendOrEndRouteTimes++;
                    if (locationToSuspendOrEndRouteTimes < 5) {
                        locationToSuspendOrEndRoute(latLng, referTime);
                    } else {
                        if (null != disposableLocationToSuspendOrEndRouteTimer && !disposableLocationToSuspendOrEndRouteTimer.isDisposed()) {
                            disposableLocationToSuspendOrEndRouteTimer.dispose();
                            disposableLocationToSuspendOrEndRouteTimer = null;
                        }
                        naviEnabled = true;
                        locationToSuspendOrEndRouteFailed(latLng, referTime);
                    }
                }
                apiCallTime = System.currentTimeMillis();
            }
        });
        locationClient1.init(1, 5000, true, true);
        locationClient1.start();
        // Timeout for the location request, at least 5 seconds when still within the 10-second window
        disposableLocationToSuspendOrEndRouteTimer = Observable.timer(duration > 0 ? (duration < 5000) ? 5000 : duration : duration, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Runs only when no location has arrived (locationClient1 still set), then
                        // falls back to geocoding the stored point.
                        hideProgressDialog();
                        if (null != locationClient1) {
                            locationClient1.stop();
                            locationClient1 = null;
                            naviEnabled = true;
                            locationToSuspendOrEndRouteFailed(latLng, referTime);
                        }

                    }
                });
    }

    private void locationToSuspendOrEndRouteFailed(LatLng latLng, long referTime) {
        // With no stored point nothing more happens and the progress state is left as it is.
        if (latLng != null) {
            // When locating fails, the last track point is reverse-geocoded instead.
            queryAddressByLocation(latLng);
        }
    }

    /**
     * After arrival, the trip is ended, with any cached track points for the route uploaded first;
     * a failed upload shows the resubmit tip instead of ending. Before arrival, a
     * SuspendRouteEvent is posted, which suspendRoute below handles on the main thread.
     */
    private void onStopTrackSuccess(final LatLng latLng, final String address, final String district,
                                    final String formatAddress) {
        if (isArrivedDestination) {
            LogUtils.dTag("route-flow", "onStopTrackSuccess --> endRoute");
            if (isTrackCacheEmpty()) {
                endRoute(null, latLng, address, district, formatAddress);
            } else {
                showProgressDialog();
                uploadTrackByCache(new AMapTrackPresenter.UploadCallback() {
                    @Override
                    public void onSuccess() {
                        hideProgressDialog();
                        endRoute(null, latLng, address, district, formatAddress);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        hideProgressDialog();
                        showTrackSubmitErrorDialog();
                    }
                });
            }
        } else {
            LogUtils.dTag("路线规划", "发送SuspendRouteEvent");
            EventBus.getDefault().post(new SuspendRouteEvent(latLng, address, district, formatAddress));
        }
    }

    /**
     * The retry uses the stop point and time reported with the failure.
     */
    private void onStopTrackFailure(String errorMsg, LatLng lastLatLng, long lastStopCommandTime) {
        // Re-enables the actions and, after arrival, tells listeners that ending failed before the
        // stop handling is tried again.
        naviEnabled = true;
        if (isArrivedDestination) {
            EventBus.getDefault().post(new EventEndRouteResult(false));
        }
        handleTrackData(lastLatLng, lastStopCommandTime);
    }

    /**
     * Runs on the UI thread, shows progress and asks the helper to stop; the helper's onStop or
     * onStopFailure callback then continues the flow.
     */
    private void stopTrack() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    showProgressDialog();
                    if (trackHelper != null) {
                        LogUtils.dTag("route-flow", "stopTrack");
                        trackHelper.stop();
                    }
                }
            }
        });

    }

    /**
     * Uploads every recorded point through the helper. Success continues with the stored stop
     * fields, failure with the given arguments, and trackHelper must be set when this is called.
     */
    private void forceUploadAllTrackLocations(final LatLng latLng, final long referTime) {
        showProgressDialog();
        trackHelper.forceUploadAll(new AMapTrackPresenter.UploadCallback() {
            @Override
            public void onSuccess() {
                handleTrackData(lastLatLng, lastStopCommandTime);
            }

            @Override
            public void onFailure(String errorMsg) {
                hideProgressDialog();
                onStopTrackFailure(errorMsg, latLng, referTime);
            }
        });
    }

    /**
     * Before a manual or voice end, cached track points are uploaded; showEndNaviDialog runs only
     * after a successful upload, or at once when nothing is cached.
     */
    private void checkTrackPointAndEndRoute(final boolean isByArs) {
        if (isTrackCacheEmpty()) {
            showEndNaviDialog(isByArs);
        } else {
            showProgressDialog();
            uploadTrackByCache(new AMapTrackPresenter.UploadCallback() {
                @Override
                public void onSuccess() {
                    hideProgressDialog();
                    showEndNaviDialog(isByArs);
                }

                @Override
                public void onFailure(String errorMsg) {
                    hideProgressDialog();
                    showTrackSubmitErrorDialog();
                }
            });
        }
    }

    /**
     * Needs a non-null route-info cache, which callers guarantee by calling it only after
     * isTrackCacheEmpty returned false. nowLocation is cached as a final point before uploadAll2
     * sends everything under the cached ids.
     */
    private void uploadTrackByCache(AMapTrackPresenter.UploadCallback callback) {
        if (mAMapTrackPresenter == null) {
            mAMapTrackPresenter = new AMapTrackPresenter(DBHolder.get().getTrackPointDao());
        }
        Location cacheLocation = nowLocation;
        if (cacheLocation != null) {
            mAMapTrackPresenter.cacheLocation(cacheLocation, false);
        }
        CacheRouteInfo cacheRouteInfo = TestTrackUploadHelper.getInstance().getRouteInfoCache();
        mAMapTrackPresenter.setRouteId(cacheRouteInfo.routeId);
        mAMapTrackPresenter.setRouteSubId(cacheRouteInfo.routeSubId);
        mAMapTrackPresenter.setTid(cacheRouteInfo.tid);
        mAMapTrackPresenter.setTrid(cacheRouteInfo.trid);
        mAMapTrackPresenter.uploadAll2(callback);
    }

    /**
     * Empty means no cached route, no routeSubId, or no stored points for that sub id; in the last
     * case the stale cache is also cleared.
     */
    private boolean isTrackCacheEmpty() {
        CacheRouteInfo cacheRouteInfo = TestTrackUploadHelper.getInstance().getRouteInfoCache();
        if (cacheRouteInfo == null) {
            return true;
        }
        if (cacheRouteInfo.routeSubId == null || cacheRouteInfo.routeSubId.isEmpty()) {
            return true;
        }
        List<TrackPoint> points = TestTrackUploadHelper.getInstance().findRouteBySubId(cacheRouteInfo.routeSubId);
        if (points == null || points.isEmpty()) {
            TestTrackUploadHelper.getInstance().clearCurCache();
            return true;
        }
        return false;
    }

    /**
     * Cannot be dismissed by cancelling, so the user has to confirm and submit again.
     */
    private void showTrackSubmitErrorDialog() {
        MessageDialog.show(this, "提示", "您的网络走神啦，请重新提交！", "确认").setCancelable(false);
    }


    /**
     * A voice command ends without asking; a button press asks for confirmation first. Both block
     * the actions and go into the photo check with isStart false.
     */
    private void showEndNaviDialog(boolean isByArs) {
        if (isByArs) {
            naviEnabled = false;
            isNeedImg(false);
        } else {
            TipUtils.showTip(this, "温馨提示", "即将结束您的行程，是否要结束？", "确认结束", true, new ConfirmDialog.PositiveListener() {
                @Override
                public void onClick(View view, ConfirmDialog dialog) {
                    naviEnabled = false;
                    isNeedImg(false);
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Clears the trip state everywhere (route panel mode 1, navigation-begin record, track cache,
     * routeId) and notifies listeners through EventBus before the result is shown.
     */
    @Override
    public void endRouteAndGetDetail(DataNaviEnd.DataBean value) {
        naviEnabled = true;
        LogUtil.writeDefaultLog("route", "endRouteAndGetDetailSuccess：" + new Gson().toJson(value));
        hideProgressDialog();
        routeView.setType(1);
        EventBus.getDefault().post(new EventEndRouteResult(true));
        EventBus.getDefault().post(new ApprovalListUpdateEvent());
        UserHelper.getInstance().setNaviBegin(null);
        TestTrackUploadHelper.getInstance().clearCurCache();
        routeId = null;
        if (AppDefine.Bull.businessTripSwitch) {
            AppDefine.Bull.BusinessTripFragment_RouteState = 2;
            AppDefine.Bull.TripPlanRequisitionActivity_RouteState = 2;
        }

        // An enable value of 0 means the server deleted the trip as too short, so only a tip is
        // shown; otherwise the route detail screen opens and this screen closes.
        if (value.getRoute().getEnable() == 0) {
            LogUtil.writeDefaultLog("route", "行程路线过短，该行程已经被删除！");
            TipUtils.showTip(this, "行程路线过短，该行程已经被删除！");
        } else {
            LogUtil.writeDefaultLog("route", "结束行程成功");
            ToastUtils.showToast("结束行程成功");
            ActivityLauncher.viewRouteInfoActivityByGongNiu(this, value.getRoute().getId(), null, "1", isTask, taskId, false);
            finish();
        }
    }

    /**
     * Keeps the trip open: it re-enables the actions, reports a failed end to listeners after
     * arrival, and asks the user to submit again.
     */
    @Override
    public void endRouteAndGetDetailFail(String errorMsg, String address, LatLng location, String district, String formatAddress, String routeId) {
        naviEnabled = true;
        LogUtil.writeDefaultLog("route", "endRouteAndGetDetailFail：" + errorMsg);
        hideProgressDialog();
        if (isArrivedDestination) {
            EventBus.getDefault().post(new EventEndRouteResult(false));
        }
        showTrackSubmitErrorDialog();
    }

    /**
     * Copies the status text and, only when there are exactly four flags, passes them in order to
     * the map view's policy; with no map view only the text changes.
     */
    private void setRoutePlanPolicy() {
        tvStatus.setText(statusPop.getText());
        boolean[] boolCbs = statusPop.getBoolCbs();
        if (boolCbs == null || boolCbs.length != 4) {
            return;
        }
        boolean cb1 = boolCbs[0];
        boolean cb2 = boolCbs[1];
        boolean cb3 = boolCbs[2];
        boolean cb4 = boolCbs[3];
        if (null != routePlanMapView) {
            routePlanMapView.setRoutePlanPolicy(cb1, cb2, cb3, cb4);
        }
    }

    /**
     * Re-enables the actions and puts the voice assistant into continue mode; the route panel
     * switches to mode 2 after one second.
     */
    @Override
    public void suspendRouteSucc(DataSuspenRoute.DataBean dataBean) {
        naviEnabled = true;
        if(isFinishing()){
            return;
        }
        hideProgressDialog();
        EventBus.getDefault().post(new ApprovalListUpdateEvent());
        RecognizerHelper.isContinueNavi = true;
        LogUtils.dTag("isContinueNavi", "设置为继续导航");
        routeView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (routeView != null) {
                    routeView.setType(2);
                }
            }
        }, 1000);
        // A service code is shown only when the trip was suspended on arrival and carries at least
        // one coupon; the first coupon is used.
        if (dataBean.getCarCoupon() != null && dataBean.getCarCoupon().size() != 0 && isArrivedDestination) {
            showServiceCode(dataBean.getCarCoupon().get(0));
        }
        if (AppDefine.Bull.businessTripSwitch) {
            AppDefine.Bull.BusinessTripFragment_RouteState = 3;
            AppDefine.Bull.TripPlanRequisitionActivity_RouteState = 3;
        }
    }

    private ServiceCodeDialog serviceCodeDialog;

    /**
     * The dialog is kept in a field so that onDestroy can dismiss it.
     */
    private void showServiceCode(DataSuspenRoute.DataBean.TicketData ticketData) {
        ServiceCodeDialog.Builder builder = new ServiceCodeDialog.Builder(this);
        builder.setData(ticketData);
        serviceCodeDialog = builder.create();
        serviceCodeDialog.show();
    }

    /**
     * Only re-enables the actions and hides progress; no message is shown.
     */
    @Override
    public void suspendRouteFail(String errorMsg, LatLng location, String address, String district, String formatAddress) {
        naviEnabled = true;
        if(isFinishing()){
            return;
        }
        hideProgressDialog();
    }

    /**
     * A company that needs a photo goes through the camera and upload first; otherwise the begin
     * or end runs without one.
     */
    @Override
    public void getQueryCompanyIsPhotoSuccess(boolean isPhoto) {
        hideProgressDialog();
        if (isPhoto) {
            examinePermissions();
        } else {
            startOrEnd(null);
        }
    }

    /**
     * Needs camera and phone-state permissions; a refusal re-enables the actions and shows the
     * permission tip.
     */
    public void examinePermissions() {
        if (!PermissionsRequest.hasPermission_CAMERA_READPHONESTATE(this)) {
            PermissionsRequest.requestPermission_CAMERA_READPHONESTATE(new PermissionsRequest.PermissionRequestCallback() {
                @Override
                public void onSuccess() {
                    selectPic();
                }

                @Override
                public void onCancel() {
                    naviEnabled = true;
                    ToastUtils.showLocalToast(AppHolder.getContext(), R.string.permission_need_camera_tip);
                }
            });
        } else {
            selectPic();
        }
    }

    /**
     * Single-image pick with camera and preview; the result comes back to onActivityResult under
     * REQUEST_SELECT_IMG_CODE.
     */
    private void selectPic() {
        ImageSelector.builder()
                .useCamera(true)
                .setSingle(true)
                .canPreview(true)
                .start(this, REQUEST_SELECT_IMG_CODE);
    }

    /**
     * Any result other than OK for the image pick re-enables the actions; other cancelled results
     * are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            if (REQUEST_SELECT_IMG_CODE == requestCode) {
                naviEnabled = true;
            }
            return;
        }
        switch (requestCode) {
            case REQUEST_SELECT_IMG_CODE:
                // The selector returns its paths in "select_result"; an empty list stops here.
                ArrayList<String> result = (ArrayList<String>) data.getSerializableExtra("select_result");
                if (null == result || result.size() == 0) {
                    return;
                }
                ImgUtils.dealwithCoss(this, true, result, null, new ImgUtils.ImgFilesIfc() {
                    @Override
                    public void dealwithImgs(boolean isSuc, String failStr, List<DataUploadFiles.DataBean> uploadFilesList) {
                        hideProgressDialog();
                        if (!isSuc) {
                            // A failed upload re-enables the buttons, as a cancelled pick does.
                            naviEnabled = true;
                            ToastUtils.showLocalToast(failStr);
                        }
                        // Only the first uploaded file is used, and its URL becomes the photo path
                        // for startOrEnd.
                        if (null != uploadFilesList && uploadFilesList.size() != 0) {
                            picPath = uploadFilesList.get(0).getFileUrl();
                            startOrEnd(picPath);
                        }
                    }
                });
                break;
            case UN_REST_ROUTE_RESULT:
                // The CheckApply result supplies a new end POI and continue type; the map view is
                // destroyed and nulled, and initView rebuilds the screen from them.
                com.amap.api.maps.model.Poi unRestRoutePoi = data.getParcelableExtra("resultPoi");
                endPoi = new PoiMapper().convertFromAMap(unRestRoutePoi);
                continueType = data.getStringExtra("resultContinu");
                if (null != routePlanMapView) {
                    routePlanMapView.onDestroy(mapViewContainer);
                    routePlanMapView = null;
                }
                initView(null);
                break;
        }
    }

    /**
     * A failed photo check re-enables the actions and shows the message.
     */
    @Override
    public void getQueryCompanyIsPhotoFailure(String errorMsg) {
        naviEnabled = true;
        hideProgressDialog();
        ToastUtils.showLocalToast(errorMsg);
    }

    @Override
    public void onDismiss() {

    }

    /**
     * A successful amendment shows a tip; its confirm posts RouteInfoUpdateEvent and closes the
     * screen.
     */
    @Override
    public void getAmendRouteSuccess(AmendRouteBean value) {
        hideProgressDialog();
        showTipDialog();
    }

    private void showTipDialog() {
        TipUtils.showTip(this, "行程修正成功", "您的行程已修正，重新提交审批过后，方可进行报销。", "知道了", false, new ConfirmDialog.PositiveListener() {

            @Override

            public void onClick(View view, ConfirmDialog dialog) {
                EventBus.getDefault().post(new RouteInfoUpdateEvent());
                dialog.dismiss();
                finish();

            }

        });
    }

    @Override
    public void getAmendRouteFailure(String errorMsg) {
        hideProgressDialog();
        ToastUtils.showLocalToast(errorMsg);
    }

    /**
     * On success the chosen car becomes current and planning runs with it, without restriction;
     * otherwise the car is cleared and planning runs without one.
     */
    @Override
    public void setDriveCarSuccess(Boolean isSuccess, String carId, String carNumber) {
        hideProgressDialog();
        if (isSuccess) {
            AppDefine.UseCar.carId = carId;
            AppDefine.UseCar.carNumber = carNumber;
            calculate(false, false, carId, carNumber);
        } else {
            AppDefine.UseCar.carId = "";
            AppDefine.UseCar.carNumber = "";
            calculate(false, false);
        }
    }

    @Override
    public void setDriveCarFailure(String errorMsg) {
        hideProgressDialog();
        ToastUtils.showToastCenter(ToastUtils.State.COMMON, errorMsg);
    }

    /**
     * Besides answering, it copies the stored route id into the routeId field, which the continue,
     * end and amend requests use.
     */
    private boolean isHasRouteId() {
        DataNaviBegin.DataBean naviBegin = UserHelper.getInstance().getNaviBegin();
        if (null == naviBegin || TextUtils.isEmpty(naviBegin.getRouteId())) {
            return false;
        }
        routeId = naviBegin.getRouteId();
        return true;
    }

    /**
     * Returns the car type from the navigation-begin record, or null when there is none or it is
     * empty.
     */
    private String getCarType() {
        DataNaviBegin.DataBean naviBegin = UserHelper.getInstance().getNaviBegin();
        if (null == naviBegin || TextUtils.isEmpty(naviBegin.getCarType())) {
            return null;
        }
        return naviBegin.getCarType();
    }

    /**
     * height = displayHeight - keyboardHeight - RouteView.displayHeight - vTopHeight, set to 0
     * below 10 and capped at vTopHeight. Example: 2000 - 800 - 600 - 300 = 300, kept when
     * vTopHeight is 300; a 1200 px keyboard gives -100, which becomes 0. When shown, a zero
     * keyboard height gives WRAP_CONTENT and any other gives 0.
     */
    @Override
    public void OnChange(boolean isShow, int keyboardHeight) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vTop.getLayoutParams();
        layoutParams.height = (int) (displayHeight - keyboardHeight - RouteView.displayHeight - vTopHeight);
        if (layoutParams.height < 10) {
            layoutParams.height = 0;
        }
        if (layoutParams.height > vTopHeight) {
            layoutParams.height = (int) vTopHeight;
        }
        if (isShow) {
            if (keyboardHeight == 0) {
                layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            } else {
                layoutParams.height = 0;
            }
        }
        vTop.setLayoutParams(layoutParams);
    }

    /**
     * The back key first closes the search view, and only when it is closed leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (searchView.isShowing()) {
            searchView.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * While searching, the route panel is hidden and the adapter shows every point.
     */
    private void showSelectAddress() {
        routeView.setVisibility(View.GONE);
        adapter.setShowAll(true);
    }

    /**
     * Closing the search shows the route panel again, hides the keyboard and measures again for
     * the paddings.
     */
    private void showSelectRoute() {
        routeView.setVisibility(View.VISIBLE);
        adapter.setShowAll(false);
        SoftKeyboardUtils.hideSoftKeyboard(RestRouteShowActivity.this);
        calculateHW();
    }

    /**
     * Called by the search view when it opens or closes.
     */
    @Override
    public void visibilityCallback(boolean show) {
        if (show) {
            showSelectAddress();
        } else {
            showSelectRoute();
        }
    }

    /**
     * Text typed into a point row becomes the query for the search tips.
     */
    @Override
    public void onTextSearchChanged(String text) {
        searchView.setTips(text);
    }

    /**
     * Shows the GPS tip only when GpsUtils reports GPS off; its button only closes the tip.
     */
    private void showTipGps() {
        if (!GpsUtils.isOPen(this)) {
            TipUtils.showTip(this, getString(R.string.gwycsdk_tip_gps), new ConfirmDialog.PositiveListener() {

                @Override

                public void onClick(View view, ConfirmDialog dialog) {
                    dialog.dismiss();

                }

            });
        }
    }

    /**
     * A loading timeout in the base class re-enables the actions so the user can try again.
     */
    @Override
    protected void onShowLoadingTimeout() {
        super.onShowLoadingTimeout();
        naviEnabled = true;
    }

    /**
     * Handles point-panel button events by code: 0 begin, 4 continue, 5 end, 6 and 14 plan, 7 and
     * 8 search, 9 amend, 13 policy, 1 toggle route info, 2 open CheckApply, 3 choose route, 10
     * close. Codes 0, 4 and 5 do nothing while naviEnabled is false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void btn(NaviEvent event) {
        switch (event.getPointBtn()) {
            case 0:
                if (!naviEnabled) {
                    return;
                }
                ExpectEndAddressEntity mStartPoint = adapter.getStartPoint();
                ExpectEndAddressEntity endPoint = adapter.getEndAddressData();
                // Refuses to navigate when the start is marked as current location and its local
                // string equals the end's local string.
                if (mStartPoint != null && mStartPoint.isCurrentLocation() && mStartPoint.getLocal().equals(endPoint.getLocal())) {
                    ToastUtils.showLocalToast("目的地是当前位置，无法为您导航");
                    return;
                }
                requestNaviOrCalculate(true);
                break;
            case 4:
                if (!naviEnabled) {
                    return;
                }
                // Continuing requires the battery exemption, a stored route id and location on, in
                // that order; each check stops here when it fails.
                if (!isIgnoreBatteryOptimizationsSettings()){
                    return;
                }
                if (!isHasRouteId()) {
                    ToastUtils.showLocalToast("行程ID不能为空");
                    return;
                }
                if (!SystemUtils.checkLocationOpenStatus(this)) {
                    if (null != toLocationOpenStatusSettingPageDialog && toLocationOpenStatusSettingPageDialog.isShowing()) {
                        toLocationOpenStatusSettingPageDialog.dismiss();
                    }
                    toLocationOpenStatusSettingPageDialog = ToLocationOpenStatusSettingPageDialog.newInstance(this, new ToLocationOpenStatusSettingPageDialog.OnDialogListener() {
                        @Override
                        public void onPositive() {
                            SystemUtils.toOpenLocationPage(RestRouteShowActivity.this);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    toLocationOpenStatusSettingPageDialog.show();
                    return;
                }
                naviEnabled = false;
                // The continue request carries the route id, the new start, the expected end and
                // the expected distance of the selected route.
                final NaviContinueBody naviContinueBody = new NaviContinueBody();
                naviContinueBody.setRouteId(routeId);
                LogUtil.d("showProgressDialog", "继续行程-show");
                showProgressDialog();
                locationClient4 = LocationClientFactory.create(UserHelper.getInstance().getMapTypeConfig());
                locationClient4.setOnLocationChangedListener(new ILocationClient.OnLocationChangedListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        if (location != null) {
                            nowLocation = location;
                            String address = location.getPoiName();
                            if (TextUtils.isEmpty(address)) {
                                address = location.getAoiName();
                            }
                            if (TextUtils.isEmpty(address)) {
                                address = location.getAddress();
                            }
                            naviContinueBody.setStartAddress(address);
                            String startLocal = com.telneria.gwyc.sdk.utils.FormatUtils.formatNumber6(location.getLatitude()) + "," + com.telneria.gwyc.sdk.utils.FormatUtils.formatNumber6(location.getLongitude());
                            naviContinueBody.setStartLocal(startLocal);
                            ExpectEndAddressEntity endAddressData = adapter.getEndAddressData();
                            if (null != adapter && null != endAddressData) {

                                naviContinueBody.setExpectEndId(endAddressData.getPoiId());
                                String expectEndAddress = address;
                                // The end address text stays the planned one unless the end is
                                // marked as current location and the location has a name.
                                if (!endAddressData.isCurrentLocation() || TextUtils.isEmpty(address)) {
                                    expectEndAddress = endAddressData.getAddress();
                                }
                                naviContinueBody.setExpectEndAddress(expectEndAddress);
                                naviContinueBody.setExpectEndLocal(endAddressData.getLocal());
                            }
                            RoutePath routePath = routeView.getCurrentRoutePath();
                            if (routePath == null) {
                                naviEnabled = true;
                                ToastUtils.showLocalToast("导航失败！");
                                return;
                            }

                            // Same distance formula as startRoute: 12345 becomes 12.345 before
                            // formatDecimal.
                            String exPectMiles = com.telneria.gwyc.sdk.utils.StringUtils.formatDecimal((double) routePath.getAllLength() / 1000);
                            naviContinueBody.setExpectPredis(exPectMiles);
                            mPresenter.continueRoute(naviContinueBody, location);
                        } else {
                            naviEnabled = true;
                            ToastUtils.showToastCenter(ToastUtils.State.COMMON, "定位失败，请重试");
                        }

                        if (locationClient4 != null) {
                            locationClient4.stop();
                        }
                    }

                    @Override
                    public void onLocationFailed(String s) {
                        // A failed location re-enables the actions and stops the client.
                        naviEnabled = true;
                        ToastUtils.showToast("操作失败，请重试");
                        if (locationClient4 != null) {
                            locationClient4.stop();
                        }
                    }
                });
                locationClient4.init(1, 5000, true, true);
                locationClient4.start();
                break;
            case 5:
                if (!naviEnabled) {
                    return;
                }
                // Ending goes through the track-cache upload and then the confirmation dialog.
                checkTrackPointAndEndRoute(false);
                break;
            case 6:
                // Code 6 plans with relocation of current-location ends (false); code 14 uses the
                // stored coordinates (true).
                checkRestRoute(false);
                break;
            case 10:
                finish();
                break;
            case 7:
                // Opens the search view with the address of the clicked point as the first query.
                if (!searchView.isShowing()) {
                    searchView.setVisibility(View.VISIBLE);
                    searchView.setTips(adapter.getClickPositionAddress());
                }
                break;
            case 8:
                // The tip at the event's position fills the clicked point; the search view closes
                // only when no point is left empty.
                Tip tip = searchView.getTip(event.getPosition());
                adapter.setClickPoint(
                        tip.getPoiID(),
                        tip.getName(),
                        tip.getDistrict(),
                        tip.getAddress(),
                        tip.getPoint().getLatitude(),
                        tip.getPoint().getLongitude());
                if (!adapter.hasEmptyPoint()) {
                    if (searchView.isShowing()) {
                        searchView.setVisibility(View.GONE);
                    }
                }
                break;
            case 13:
                // Applies the policy chosen in the status popup and plans again.
                setRoutePlanPolicy();
                calculate(false);
                break;
            case 14:
                checkRestRoute(true);
                break;
            case 9:
                // Amending needs a stored route id and a selected route with positions; it then
                // sends the path's distance, time and trajectory.
                if (!isHasRouteId()) {
                    ToastUtils.showLocalToast("行程ID不能为空");
                    return;
                }
                showProgressDialog();
                RoutePath<?> path = getSelectedRoutePath();
                if (path != null) {
                    final String length = com.telneria.gwyc.sdk.utils.StringUtils.formatDecimal((double) path.getAllLength() / 1000);
                    long time = path.getAllTime();
                    String allTime = String.valueOf(path.getAllTime() * 1000);
                    // The time is getAllTime() times 1000, so 900 gives 900000.
                    final long finalUseTime = (!TextUtils.isEmpty(allTime)) ? Long.valueOf(allTime) : 0;
                    final List<String> trajectory = new ArrayList<>();
                    if (path.getPositions() == null) {
                        ToastUtils.showLocalToast("暂未获取到轨迹点数据");
                        return;
                    } else {
                        // The trajectory is built and sent on the io scheduler, so long paths do
                        // not block the main thread.
                        Schedulers.io().scheduleDirect(new Runnable() {
                            @Override
                            public void run() {
                                // Trajectory points are uploaded as "longitude,latitude"
                                for (LatLng positions : path.getPositions()) {
                                    double longitude = positions.longitude;
                                    double latitude = positions.latitude;
                                    String str = FormatUtils.formatNumber6(longitude) + "," + FormatUtils.formatNumber6(latitude);
                                    trajectory.add(str);
                                }
                                mPresenter.getAmendRoute(routeId, length, finalUseTime, trajectory);
                            }
                        });

                    }
                }
                break;
            case 1:
                routeView.showOrHideRouteInfo();
                break;
            case 2:

                // Opens CheckApply; its result returns to onActivityResult under
                // UN_REST_ROUTE_RESULT.
                CheckApply.getInstance().checkApply(this, null, false, false, true, UN_REST_ROUTE_RESULT);
                break;
            case 3:
                int position = event.getPosition();
                // The position is checked against ints, and the key stored at that position is
                // what changeRoute receives.
                if (position < ints.length) {
                    changeRoute(ints[event.getPosition()]);
                }
                break;
        }
    }

    /**
     * Voice-assistant messages by code: 4097 with "true" begins like button code 0, 4098 only
     * logs, 4099 sets the end point from JSON, and 4100 ends without confirmation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(MessageEvent event) {
        if (event.getCode() == 4097) {
            if (!naviEnabled) {
                return;
            }
            LogUtils.dTag("RecognizerHelper", "hideRecognizerView()");
            if ("true".equals(event.getMsg())) {
                ExpectEndAddressEntity mStartPoint = adapter.getStartPoint();
                ExpectEndAddressEntity endPoint = adapter.getEndAddressData();
                if (mStartPoint != null && mStartPoint.isCurrentLocation() && mStartPoint.getLocal().equals(endPoint.getLocal())) {
                    ToastUtils.showLocalToast("目的地是当前位置，无法为您导航");
                    return;
                }
                requestNaviOrCalculate(true);
            }
        } else if (event.getCode() == 4098) {
            LogUtils.dTag("RecognizerHelper", "hideRecognizerView()");
        } else if (event.getCode() == 4099) {
            try {
                String msg = event.getMsg();
                Type type = new TypeToken<HashMap<String, String>>() {
                }.getType();
                // The JSON is a flat string map; for example, a lat_lng of "39.9,116.4" sets the
                // end at latitude 39.9 and longitude 116.4. Parse errors are swallowed and the end
                // point stays as it was.
                HashMap<String, String> jsonObject = new Gson().fromJson(msg, type);
                String poi_id = jsonObject.get("poi_id");
                String address = jsonObject.get("address");
                String lat_lng = jsonObject.get("lat_lng");
                if (null != lat_lng && !lat_lng.isEmpty() && lat_lng.contains(",")) {
                    String[] latLng = lat_lng.split(",");
                    adapter.setEndPoint(
                            poi_id,
                            address,
                            "",
                            "",
                            Double.parseDouble(latLng[0]),
                            Double.parseDouble(latLng[1]),
                            false);
                }
            } catch (Exception e) {
            }
        } else if (event.getCode() == 4100) {
            checkTrackPointAndEndRoute(true);
        }
    }

    /**
     * Only type 101 is handled: its message is shown and the planning dialog is hidden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onErrorEvent(ErrorEvent event) {
        if (event.getType() == 101) {
            ToastUtils.showToast(event.getError());
            hideLoadingDialog();
        }
    }

    /**
     * Handles the event posted by onStopTrackSuccess: it needs location on and a stored route id,
     * updates a current-location start to the stop point, plans again and sends the suspend
     * request, whose answer arrives in suspendRouteSucc or suspendRouteFail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void suspendRoute(final SuspendRouteEvent event) {
        LogUtils.dTag("route-flow", "get SuspendRouteEvent");
        LogUtil.writeDefaultLog("route", "suspendRoute()");


        if (!SystemUtils.checkLocationOpenStatus(this)) {
            hideLoadingDialog();
            naviEnabled = true;
            if (null != toLocationOpenStatusSettingPageDialog && toLocationOpenStatusSettingPageDialog.isShowing()) {
                toLocationOpenStatusSettingPageDialog.dismiss();
            }
            toLocationOpenStatusSettingPageDialog = ToLocationOpenStatusSettingPageDialog.newInstance(this, new ToLocationOpenStatusSettingPageDialog.OnDialogListener() {
                @Override
                public void onPositive() {
                    SystemUtils.toOpenLocationPage(RestRouteShowActivity.this);
                }

                @Override
                public void onCancel() {

                }
            });
            toLocationOpenStatusSettingPageDialog.show();
            return;
        }
        DataNaviBegin.DataBean naviBegin = UserHelper.getInstance().getNaviBegin();
        if (naviBegin == null || TextUtils.isEmpty(naviBegin.getRouteId())) {
            naviEnabled = true;
            ToastUtils.showLocalToast("routeId不能为空！");
            hideProgressDialog();
            return;
        }
        String address = event.getAddress();
        LatLng location = event.getLocation();
        // Only a first point marked as current location is moved to the stop point; a fixed start
        // stays as it was.
        if (adapter.getDataSize() > 0 && adapter.getData().get(0).isCurrentLocation()) {
            adapter.setStartPoint(null, address, event.getDistrict(), event.getFormatAddress(), location.latitude, location.longitude, false, true);
        }
        LogUtils.dTag("路线规划", "suspendRouteEvent");
        calculate(false);
        // Recorded so that a later track stop keeps its 1000 ms spacing from this request.
        apiCallTime = System.currentTimeMillis();
        LogUtils.dTag("route-flow", "get SuspendRouteEvent --> onLocationChanged --> mPresenter.suspendRoute");
        LogUtil.writeDefaultLog("route", "suspendRoute：" + (location.latitude + "," + location.longitude) + " - " + address);
        LogUtil.writeDefaultLog("route", "suspendRoute：" + new Gson().toJson(naviBegin));
        LogUtils.dTag("路线规划", "suspendRouteEvent onLocationChanged");
        mPresenter.suspendRoute(naviBegin.getRouteId(), location, address, event.getDistrict(), event.getFormatAddress());
    }

}
