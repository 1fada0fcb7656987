/*
 * Builds the home-screen header for car trips and keeps it in step with the map, the server data
 * and the user's home and company addresses. The constructor inflates the header and wires every
 * click handler. The host must then hand in the map through setMap and the weather views through
 * setWeatherView, because the schedule, marker and weather code writes to them. request() loads
 * weather, today's schedule and the company and car list; refresh() and resume() reload only the
 * schedule. Picking a schedule item places one animated destination marker and shows weather for
 * that point. setAddressInfo fills the home, company and common-address shortcuts and caches home
 * and company as JSON, while onActivityResult sends a newly chosen home or company to the server
 * and applies the reply through setAddressInfo.
 */
package com.telneria.gwyc.sdk.module.home.hepler;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Poi;
import com.amap.api.maps.model.VisibleRegion;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.entity.CommonlyUsePoi;
import com.telneria.gwyc.sdk.entity.DataNaviBegin;
import com.telneria.gwyc.sdk.entity.WeatherDataV2;
import com.telneria.gwyc.sdk.entity.bean.CompanyCarNumBean;
import com.telneria.gwyc.sdk.entity.bean.WeatherData;
import com.telneria.gwyc.sdk.module.home.adapter.GwycHomeCommonUseAddressAdapter;
import com.telneria.gwyc.sdk.module.home.model.bean.OftenAddressBean;
import com.telneria.gwyc.sdk.module.mvp.model.bean.FamilyCompanyCache;
import com.telneria.gwyc.sdk.module.mvp.ui.adapter.RecommendTodayScheduleAdapter;
import com.telneria.gwyc.sdk.module.search.model.bean.DayRouteInfoBean;
import com.telneria.gwyc.sdk.newbase.network.BaseObserver;
import com.telneria.gwyc.sdk.newbase.utils.WaitingDialog;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.activity.searchAddress.SelectCommonPoiWithMapActivity;
import com.telneria.gwyc.sdk.utils.ClickUtil;
import com.telneria.gwyc.sdk.utils.ColorTransformUtils;
import com.telneria.gwyc.sdk.utils.GwycHttpUtils;
import com.telneria.gwyc.sdk.utils.LatLngUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.apply.ApplyForUtils;
import com.telneria.gwyc.sdk.utils.dialog.CompanyAndCarPop;
import com.telneria.gwyc.sdk.utils.gaode.GaodeUtils;
import com.telneria.gwyc.sdk.voice.RecognizerHelper;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 用车出行
 */
public class UseCarTripHelper {

    /**
     * Request codes for the POI selection screen started from the fragment; onActivityResult
     * matches them to decide whether the chosen place is saved as home or as company.
     */
    public static final int REQUEST_CODE_SELECT_HOME = 1001;
    public static final int REQUEST_CODE_SELECT_COMPANY = 1002;

    /**
     * Used to inflate views, read resources, show dialogs and launch screens; it is also checked
     * for finishing or destroyed state before weather results are shown.
     */
    final AppCompatActivity mActivity;
    private final Fragment mFragment;
    final GwycHttpUtils mHttpUtils;
    private final GaodeUtils mGaodeUtils;
    private View contentView;
    private TextView tvNoCarHint;
    private LinearLayout layoutHasCar;
    private TextureMapView mapView;
    private AMap mAMap;
    private AMapLocation aMapLocation;
    /**
     * "left" means the immediate-trip panel is shown and "right" means today's schedule panel is
     * shown; tab handlers return early on the current value, and a loaded schedule only places a
     * marker while this is "right".
     */
    private String selectTab = "left";
    private RecommendTodayScheduleAdapter recommendTodayScheduleAdapter;
    /**
     * Pending delayed start of the marker jump animation; it is disposed before a new marker is
     * placed and in destroy, so an old task cannot animate a replaced marker.
     */
    private Disposable disposablePlayMarkerAnimation = null;
    /**
     * Marker icon decoded from resources on first use and reused for every later marker.
     */
    private BitmapDescriptor bitmapDescriptor;
    /**
     * Read by the delayed animation task, so the jump always runs on the marker added last.
     */
    private Marker currentMarker;
    /**
     * Every marker this helper added; it is emptied each time a new marker is placed or the left
     * tab is chosen, so at most one marker stays on the map.
     */
    private ArrayList<Marker> markers = new ArrayList<>();
    /**
     * Replaced as a whole when request() gets the company list; until then it is empty and the
     * car-change button shows a toast instead of the picker.
     */
    List<CompanyCarNumBean.CompanyData> companyDataList = new ArrayList<>();
    private TextView tvWeather;
    private ImageView ivWeather;
    private TextView tvFamily;
    private TextView tvCompany;
    /**
     * Last address data applied by setAddressInfo; when null or missing a home or company name,
     * the matching shortcut opens place selection instead of route display.
     */
    private OftenAddressBean addressInfo;
    private GwycHomeCommonUseAddressAdapter homeCommonUseAddressAdapter;
    private WeatherData weatherData;
    /**
     * Cleared once the first schedule request ends, whether it succeeds or fails; resume() reloads
     * the schedule only after that.
     */
    private boolean isFirstRequest = true;
    private TextView tvCarNumber;

    /**
     * All views and listeners exist once the constructor returns; the map, weather views and
     * address data arrive later through their setters.
     */
    public UseCarTripHelper(AppCompatActivity mActivity, Fragment mFragment, GwycHttpUtils mHttpUtils, GaodeUtils mGaodeUtils) {
        this.mActivity = mActivity;
        this.mFragment = mFragment;
        this.mHttpUtils = mHttpUtils;
        this.mGaodeUtils = mGaodeUtils;
        init();
    }

    private void init() {
        // Inflated without a parent; the host attaches it after getting it from getContentView.
        contentView = LayoutInflater.from(mActivity).inflate(R.layout.gwycsdk_header_car_today_matter, null);
        RelativeLayout layoutGoTrip = contentView.findViewById(R.id.layout_go_trip);
        TextView tvAtOnceTrip = contentView.findViewById(R.id.tv_at_once_trip);
        TextView tvTodayTrip = contentView.findViewById(R.id.tv_today_trip);
        ImageView ivOnceTrip = contentView.findViewById(R.id.iv_at_once_trip);
        ImageView ivTodayTrip = contentView.findViewById(R.id.iv_today_trip);
        tvNoCarHint = contentView.findViewById(R.id.tv_no_car_hint);
        layoutHasCar = contentView.findViewById(R.id.layout_car_number);
        tvCarNumber = contentView.findViewById(R.id.tv_car_numer);
        LinearLayout layoutTodayTrip = contentView.findViewById(R.id.layout_today_trip);
        RecyclerView recyclerViewTrip = contentView.findViewById(R.id.recycler_view_trip);
        recyclerViewTrip.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerViewTrip.setNestedScrollingEnabled(false);
        // The adapter starts with an empty list, so the empty view below is shown until schedule
        // data arrives.
        recommendTodayScheduleAdapter = new RecommendTodayScheduleAdapter(new ArrayList<>());
        recyclerViewTrip.setAdapter(recommendTodayScheduleAdapter);
        View emptyView = View.inflate(mActivity, R.layout.gwycsdk_empty_recommend_today_route, null);
        // Layout shown by the adapter whenever the schedule list has no items.
        recommendTodayScheduleAdapter.setEmptyView2(emptyView);

        //全部行程
        contentView.findViewById(R.id.tv_all_trip).setOnClickListener(view -> {
            // Quick repeated taps are dropped here and in most handlers below.
            if (ClickUtil.isQuickClick()) {
                return;
            }
            // Opens the approval list screen with both numeric arguments set to zero.
            ActivityLauncher.viewApprovalActivity(mActivity, 0, 0);
        });
        //申请出行
        contentView.findViewById(R.id.tv_apply_for_trip).setOnClickListener(view -> {

            if (ClickUtil.isQuickClick()) {
                return;
            }
            // The apply screen opens only from the success callback, so if ApplyForUtils does not
            // report success nothing is launched.
            ApplyForUtils.getApplyForGoingOut(mActivity, 1, new ApplyForUtils.OnUseCarCallBack() {
                @Override
                public void onSuccessCallBack() {
                    ActivityLauncher.viewApplyForActivity(mActivity, "申请出行", "2");
                }
            });
        });


        //今日事宜
        contentView.findViewById(R.id.today_matter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This guard is keyed by the view id, unlike the handlers that call isQuickClick
                // without one.
                if (ClickUtil.isQuickClick(view.getId())) {
                    return;
                }
                // Already on the left tab, so the views, camera and markers stay as they are.
                if ("left".equals(selectTab)) {
                    return;
                }
                // The left tab label becomes large, dark and bold with its indicator shown, and
                // the right tab label becomes small and grey.
                changeTripTabStatus(tvAtOnceTrip, ivOnceTrip, true);
                changeTripTabStatus(tvTodayTrip, ivTodayTrip, false);
                layoutGoTrip.setVisibility(View.VISIBLE);
                layoutTodayTrip.setVisibility(View.GONE);
                selectTab = "left";
                //改变地图的中心点
                if (aMapLocation != null) {
                    mAMap.animateCamera(CameraUpdateFactory.changeLatLng(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())));
                }

                // The left panel shows no schedule destination, so every marker placed for the
                // schedule is removed.
                for(Marker marker : markers){
                    marker.remove();
                }
                markers.clear();
            }
        });

        //今日
        contentView.findViewById(R.id.btn_today).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns at once when the schedule panel is already shown.
                if ("right".equals(selectTab)) {
                    return;
                }
                changeTripTabStatus(tvAtOnceTrip, ivOnceTrip, false);
                changeTripTabStatus(tvTodayTrip, ivTodayTrip, true);
                layoutTodayTrip.setVisibility(View.VISIBLE);
                layoutGoTrip.setVisibility(View.GONE);
                selectTab = "right";
                // With at least one schedule item, the first row is selected and its destination
                // gets the marker, the same item the schedule load marks by default.
                if (recommendTodayScheduleAdapter.getData().size() != 0) {
                    //取出第一条数据
                    recommendTodayScheduleAdapter.setSelectedNum(0);
                    DayRouteInfoBean.DayRouteData selectedNum = recommendTodayScheduleAdapter.getSelectedNum();
                    //在地图上显示marker
                    LatLng latLng2 = LatLngUtils.getLatLng2(selectedNum.getEndLocal());
                    showPoiMarker(null, selectedNum.getEndAddress(), latLng2);
                }
                // Weather is refreshed for whichever item the adapter reports as selected; with
                // nothing selected the weather view keeps its old content.
                DayRouteInfoBean.DayRouteData selectedNum = recommendTodayScheduleAdapter.getSelectedNum();
                if (selectedNum != null) {
                    showWeather(selectedNum.getEndLocal());
                }

            }
        });
        //更改车辆
        contentView.findViewById(R.id.btn_car_change).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtil.isQuickClick()) {
                    return;
                }
                //弹出操作框
                if (companyDataList.size() == 0) {
                    ToastUtils.showLocalToast("所属企业下无可用车辆");
                } else {
                    // The picker reports a company and a car; when either is null only a toast is
                    // shown and no server call is made.
                    CompanyAndCarPop pop = new CompanyAndCarPop(mActivity, (data, carNum) -> {
                        if (data != null && carNum != null) {
                            //修改公司
                            WaitingDialog.show(mActivity, "");
                            // Two steps in order: switch the login company first, and only when
                            // that succeeds set the driven car for the chosen staff id and car id.
                            mHttpUtils.setLoginCompanyData(data.getCompanyId(), new BaseObserver<Object>() {
                                @Override
                                public void onSuccess(Object result) {
                                    //再修改车辆
                                    WaitingDialog.dismiss();
                                    // Reloads the user info after the company change; its result
                                    // is not handled in this class.
                                    mHttpUtils.getUserInfo();
                                    // Second request, sent only once the company change above has
                                    // succeeded.
                                    mHttpUtils.setDriveCarInfo(data.getStaffId(), carNum.getId(), new BaseObserver<Boolean>() {
                                        @Override
                                        public void onSuccess(Boolean aBoolean) {
                                            WaitingDialog.dismiss();
                                        }

                                        @Override
                                        public void onFailure(String message, int code, boolean canceled) {
                                            WaitingDialog.dismiss();
                                            ToastUtils.showLocalToast(message);
                                        }
                                    });
                                }

                                @Override
                                public void onFailure(String message, int code, boolean canceled) {
                                    // A failed company change shows the server message and skips
                                    // the car change.
                                    WaitingDialog.dismiss();
                                    ToastUtils.showLocalToast(message);
                                }
                            });
                        } else {
                            ToastUtils.showLocalToast("请选择出行企业和车辆");
                        }
                    });

                    // The picker gets the list cached by request().
                    pop.setCompanyCarData(companyDataList);
                    pop.show();
                }
            }
        });

        //搜索地址
        contentView.findViewById(R.id.layout_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtil.isQuickClick()) {
                    return;
                }
                // Opens address search with no preset argument.
                ActivityLauncher.viewSearchAddressActivity(mActivity, null);
            }
        });
        //条目点击
        recommendTodayScheduleAdapter.setOnItemClickListener((adapter, view, position) -> {
            recommendTodayScheduleAdapter.setSelectedNum(position);
            DayRouteInfoBean.DayRouteData selectedNum = recommendTodayScheduleAdapter.getSelectedNum();
            LatLng latLng2 = LatLngUtils.getLatLng2(selectedNum.getEndLocal());
            showPoiMarker(null, selectedNum.getEndAddress(), latLng2);
            showWeather(LatLngUtils.getLatLngStr(latLng2));
        });
        //条目中的状态点击
        recommendTodayScheduleAdapter.addChildClickViewIds(R.id.iv_go);
        recommendTodayScheduleAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (ClickUtil.isQuickClick()) {
                return;
            }
            DayRouteInfoBean.DayRouteData item = recommendTodayScheduleAdapter.getItem(position);
            // Without destination coordinates no route screen can be built, so only a toast is
            // shown.
            if (TextUtils.isEmpty(item.getEndLocal())) {
                ToastUtils.showLocalToast("目的地经纬度不能为空");
                return;
            }

            //跳转路线展示页面
            String[] split = item.getEndLocal().split(",");
            if (split != null && split.length == 2) {
                DataNaviBegin.DataBean dataBean = new DataNaviBegin.DataBean();
                // The route id lets the route screen tie its display to this schedule entry.
                dataBean.setRouteId(item.getRouteId());//行程id

                // The two parts are passed to getPoi in reverse order, the second part first and
                // the first part second.
                Poi poi = LatLngUtils.getPoi(split[1], split[0], item.getEndAddress(), null);
                //用车状态
                String routeStatus = "1".equals(item.getRouteStatus()) ? "1" : "2";
                ActivityLauncher.viewRestRouteShowActivity(mActivity, null, poi, routeStatus, dataBean, null, item.getRouteType());
            }
        });
        //设置家
        tvFamily = contentView.findViewById(R.id.tv_family);
        tvFamily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtil.isQuickClick()) {
                    return;
                }
                // With no home saved, place selection starts from the fragment with
                // REQUEST_CODE_SELECT_HOME, so the choice reaches onActivityResult here when the
                // host passes it on.
                if (addressInfo == null || TextUtils.isEmpty(addressInfo.getAddressHome())) {
                    ArrayList<CommonlyUsePoi> commonlyUsePois = new ArrayList<>();
                    // Type 1 marks the selection as home; the list of preset places is empty.
                    ActivityLauncher.viewSelectPoiWithMapActivity(mFragment, "设置家", 1, commonlyUsePois, REQUEST_CODE_SELECT_HOME);
                } else {
                    // A saved home opens the route display only when it has coordinates; otherwise
                    // a toast is shown.
                    if(!TextUtils.isEmpty(addressInfo.getAddressHomeLocal())) {
                        com.telneria.gwyc.sdk.ui.map.model.LatLng commonLatLng = LatLngUtils.getCommonLatLng(addressInfo.getAddressHomeLocal());

                        // The place id from the address data goes into the Poi with the parsed
                        // coordinates.
                        Poi poi = new Poi(addressInfo.getAddressHome(), new LatLng(commonLatLng.latitude, commonLatLng.longitude), addressInfo.getAddressHomeId());
                        ActivityLauncher.viewRestRouteShowActivity(mActivity, null, poi, "1", null, null);
                    }else {
                        ToastUtils.showLocalToast("未获取到经纬度");
                    }
                }
            }
        });
        //设置公司
        tvCompany = contentView.findViewById(R.id.tv_company);
        tvCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (ClickUtil.isQuickClick()) {
                    return;
                }
                // Same flow as the home shortcut, but it checks the company fields and uses
                // REQUEST_CODE_SELECT_COMPANY.
                if (addressInfo == null || TextUtils.isEmpty(addressInfo.getAddressCompany())) {
                    ArrayList<CommonlyUsePoi> commonlyUsePois = new ArrayList<>();
                    // Type 2 marks the selection as company.
                    ActivityLauncher.viewSelectPoiWithMapActivity(mFragment, "设置公司", 2, commonlyUsePois, REQUEST_CODE_SELECT_COMPANY);
                } else {
                    // Route display needs company coordinates; without them only a toast is shown.
                    if(!TextUtils.isEmpty(addressInfo.getAddressCompanyLocal())){
                        com.telneria.gwyc.sdk.ui.map.model.LatLng commonLatLng = LatLngUtils.getCommonLatLng(addressInfo.getAddressCompanyLocal());
                        Poi poi = new Poi(addressInfo.getAddressCompany(), new LatLng(commonLatLng.latitude, commonLatLng.longitude), addressInfo.getAddressCompanyId());
                        ActivityLauncher.viewRestRouteShowActivity(mActivity, null, poi, "1", null, null);
                    }else {
                        ToastUtils.showLocalToast("未获取到经纬度");
                    }
                }
            }
        });

        //编辑常用地址
        contentView.findViewById(R.id.btn_today_matter_edit_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtil.isQuickClick()) {
                    return;
                }
                // Opens the screen for editing common addresses.
                ActivityLauncher.viewOftenAddressActivity(mActivity);
            }
        });
        //常用地址
        RecyclerView rvAddress = contentView.findViewById(R.id.rv_address);
        // Three columns, matching the cap of three common addresses set in setAddressInfo.
        rvAddress.setLayoutManager(new GridLayoutManager(mActivity, 3));

        // Starts with no data; setAddressInfo fills it.
        homeCommonUseAddressAdapter = new GwycHomeCommonUseAddressAdapter(null);
        homeCommonUseAddressAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ClickUtil.isQuickClick()) {
                return;
            }
            OftenAddressBean.CommonUse commonUse = homeCommonUseAddressAdapter.getItem(position);
            // Unlike the other paths this parses placeLocal directly, first part as latitude and
            // second as longitude; a value without a comma or with non-numeric parts throws here.
            String[] split = commonUse.getPlaceLocal().split(",");
            LatLng lng = new LatLng(Double.parseDouble(split[0]), Double.parseDouble(split[1]));
            Poi poi = new Poi(commonUse.getPlace(), lng, commonUse.getPlaceId());
            ActivityLauncher.viewRestRouteShowActivity(mActivity, null, poi, "1", null, null);
        });
        rvAddress.setAdapter(homeCommonUseAddressAdapter);
        //语音
        contentView.findViewById(R.id.iv_voice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isQuickClick()) {
                    return;
                }
                // Speech recognition starts only after the permission check calls agree; reject
                // does nothing.
                RecognizerHelper.getInstance().checkPermission(new RecognizerHelper.OnPermissionListener() {
                    @Override
                    public void agree() {
                        RecognizerHelper.getInstance().startArsBySpeech();
                    }

                    @Override
                    public void reject() {

                    }
                });
            }
        });


    }

    /**
     * Starts three independent loads: weather for the stored location, today's schedule, and the
     * companies with cars. Nothing is requested when no HttpUtils was given.
     */
    public void request() {
        if (mHttpUtils == null) {
            return;
        }
        // Weather is requested only if setCurrentLocation was called first, using the province and
        // city of that location.
        if (aMapLocation != null) {
            //请求天气
            requestWeatherData(aMapLocation.getProvince(), aMapLocation.getCity());
        }
        requestTodayScheduleData();

        mHttpUtils.getHaveCarCompanyData(new BaseObserver<List<CompanyCarNumBean.CompanyData>>() {
            @Override
            public void onSuccess(List<CompanyCarNumBean.CompanyData> result) {
                // A failed load leaves the previous list, possibly still empty, in place.
                companyDataList = result;
            }

            @Override
            public void onFailure(String message, int code, boolean canceled) {

            }
        });

    }

    /**
     * 刷新数据
     */
    public void refresh() {
        // Only the schedule is reloaded; weather and the company list stay as they are.
        requestTodayScheduleData();
    }

    private void requestTodayScheduleData() {
        // Both checks keep the call from running without its network helper or target adapter.
        if (mHttpUtils == null || recommendTodayScheduleAdapter == null) {
            return;
        }
        mHttpUtils.getTodayScheduleData(new BaseObserver<List<DayRouteInfoBean.DayRouteData>>() {
            @Override
            public void onSuccess(List<DayRouteInfoBean.DayRouteData> dayRouteData) {
                // Cleared on both success and failure so resume() starts reloading after the first
                // answer.
                isFirstRequest = false;
                // At most two items are shown; for example five items become subList(0, 2), a view
                // of the first two of the received list.
                if (dayRouteData.size() <= 2) {
                    recommendTodayScheduleAdapter.setList(dayRouteData);
                } else {
                    List<DayRouteInfoBean.DayRouteData> dayRouteData1 = dayRouteData.subList(0, 2);
                    recommendTodayScheduleAdapter.setList(dayRouteData1);
                }
                //默认在地图上显示第一个行程的marker
                if (dayRouteData.size() > 0) {
                    // On the left tab the list is updated without touching the map or weather.
                    if ("right".equals(selectTab)) {
                        DayRouteInfoBean.DayRouteData dayRouteData1 = dayRouteData.get(0);
                        String endLocal = dayRouteData1.getEndLocal();
                        //更新天气
                        showWeather(endLocal);
                        LatLng latLng2 = LatLngUtils.getLatLng2(endLocal);
                        showPoiMarker(null, dayRouteData1.getEndAddress(), latLng2);
                    }

                }

            }

            @Override
            public void onFailure(String message, int code, boolean canceled) {
                isFirstRequest = false;
            }
        });
    }

    /**
     * Only stores the location; the weather request that uses it happens in request().
     */
    public void setCurrentLocation(AMapLocation aMapLocation) {
        this.aMapLocation = aMapLocation;
    }

    /**
     * Parses the coordinate string with getLatLng2, reverse-geocodes it through GaodeUtils, and
     * requests weather for the resulting province and city; without an address the weather is left
     * unchanged.
     */
    private void showWeather(String local) {
        LatLng latLng2 = LatLngUtils.getLatLng2(local);
        mGaodeUtils.getAddressInfoByLatLng(latLng2.latitude, latLng2.longitude, (regeocodeResult, i) -> {
            //获取regeocodeResult中的省份和城市
            RegeocodeAddress regeocodeAddress = (regeocodeResult).getRegeocodeAddress();
            if (regeocodeAddress == null) {
                return;
            }
            //请求天气
            requestWeatherData(regeocodeAddress.getProvince(), regeocodeAddress.getCity());
        });
    }


    /**
     * The result is dropped when it is null or the activity is finishing or destroyed. tvWeather
     * and ivWeather must have been set through setWeatherView before a result arrives.
     */
    private void requestWeatherData(String province, String cityName) {
        mHttpUtils.getWeather(province, cityName, new DisposableObserver<WeatherDataV2>() {
            @Override
            public void onNext(WeatherDataV2 response) {
                if (response == null || mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
                    return;
                }
                if (response.data != null) {
                    if (response.data.observe != null) {
                        WeatherDataV2.WeatherInfo.Info observe = response.data.observe;
                        // Text is the weather description followed by the degree and the ℃ sign,
                        // with missing parts as empty text; for example an empty description with
                        // degree "25" gives "25℃".
                        tvWeather.setText(String.format("%s%s℃", TextUtils.isEmpty(observe.weather) ? "" : observe.weather, TextUtils.isEmpty(observe.degree) ? "" : observe.degree));

                        // The icon is chosen by exact match of the description against fixed
                        // values; any other value falls to the last branch, which loads the same
                        // icon as the third case.
                        if ("多云".equals(observe.weather)) {
                            Glide.with(mActivity).load(R.drawable.gwycsdk_icon_jgsndg).into(ivWeather);
                        } else if ("晴".equals(observe.weather)) {
                            Glide.with(mActivity).load(R.drawable.gwycsdk_icon_qing).into(ivWeather);
                        } else if ("阴".equals(observe.weather)) {
                            Glide.with(mActivity).load(R.drawable.gwycsdk_icon_hfsu).into(ivWeather);
                        } else if ("小雨".equals(observe.weather)) {
                            Glide.with(mActivity).load(R.drawable.gwycsdk_icon_yu).into(ivWeather);
                        } else if ("中雨".equals(observe.weather) || "大雨".equals(observe.weather)) {
                            Glide.with(mActivity).load(R.drawable.gwycsdk_icon_dayu).into(ivWeather);
                        } else {
                            Glide.with(mActivity).load(R.drawable.gwycsdk_icon_hfsu).into(ivWeather);
                        }
                    }
                }

            }

            // Errors are ignored, so the weather view keeps its previous content.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Cancels any pending jump, removes all earlier markers, adds one marker with the address as
     * snippet, schedules its jump after 500 ms and moves the camera to the point at once.
     */
    private void showPoiMarker(String name, String address, LatLng latLng2) {

        // Without this cancel an earlier pending task could still start a jump after the new
        // marker was placed.
        if (disposablePlayMarkerAnimation != null && !disposablePlayMarkerAnimation.isDisposed()) {
            disposablePlayMarkerAnimation.dispose();
        }

        if (bitmapDescriptor == null) {
            // Decoded once and kept in the field for later calls.
            bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.gwycsdk_icon_poi_marker1));
        }
        final MarkerOptions markerOptions = new MarkerOptions().position(latLng2).icon(bitmapDescriptor).snippet(address);

        // Clearing before adding keeps the single-marker rule relied on by the left-tab handler.
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();


        currentMarker = mAMap.addMarker(markerOptions);
        markers.add(currentMarker);

        // Runs on the Android main thread after 500 ms, giving the camera move below time to
        // start; the task clears the field after it plays.
        disposablePlayMarkerAnimation = AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {

            @Override
            public void run() {
                playPoiMarkerJumpAnimation(currentMarker);
                disposablePlayMarkerAnimation = null;
            }
        }, 500, TimeUnit.MILLISECONDS);

        mAMap.animateCamera(CameraUpdateFactory.changeLatLng(latLng2));
    }

    /**
     * The marker moves up to the top edge of the bounds from getPoiMarkerBounds at the same
     * longitude over 500 ms with deceleration; when that ends a second 500 ms animation with
     * acceleration brings it back to its start.
     */
    private void playPoiMarkerJumpAnimation(final Marker marker) {
        LatLngBounds poiMarkerBounds = getPoiMarkerBounds(marker);
        final LatLng startPosition = marker.getPosition();
        // Only the latitude changes, so the jump is straight up on screen.
        LatLng targetPosition = new LatLng(poiMarkerBounds.northeast.latitude, startPosition.longitude);

        TranslateAnimation translateAnimation = new TranslateAnimation(targetPosition);
        translateAnimation.setDuration(500);
        translateAnimation.setInterpolator(new DecelerateInterpolator());
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart() {

            }

            @Override
            public void onAnimationEnd() {
                TranslateAnimation translateAnimation2 = new TranslateAnimation(startPosition);
                translateAnimation2.setDuration(500);
                translateAnimation2.setInterpolator(new AccelerateInterpolator());
                translateAnimation2.setFillMode(0);
                marker.setAnimation(translateAnimation2);
                marker.startAnimation();
            }
        });
        marker.setAnimation(translateAnimation);
        marker.startAnimation();
    }


    /**
     * Converts a pixel offset into degrees from the visible region and the map view's on-screen
     * size, then builds bounds from the marker point up by the offset and out by half the offset
     * on each side. For example a visible latitude span of 0.1 over 1000 pixels gives 0.0001 per
     * pixel, so an offset of 96 pixels puts the top 0.0096 above the marker.
     */
    private LatLngBounds getPoiMarkerBounds(Marker marker) {
        // Pixel size of the dimension resource, so the jump height depends on screen density.
        int anchorOffset = mActivity.getResources().getDimensionPixelSize(R.dimen.gwycsdk_d_32);
        VisibleRegion visibleRegion = mAMap.getProjection().getVisibleRegion();
        Rect visibleRect = new Rect();
        mapView.getGlobalVisibleRect(visibleRect);
        double maxLatDiff = Math.abs(visibleRegion.latLngBounds.northeast.latitude - visibleRegion.latLngBounds.southwest.latitude);
        double maxLngDiff = Math.abs(visibleRegion.latLngBounds.northeast.longitude - visibleRegion.latLngBounds.southwest.longitude);
        // Degrees per pixel along each axis, from the span of the visible region over the view's
        // height or width.
        double onePixelLatAbs = maxLatDiff / visibleRect.height();
        double onePixelLngAbs = maxLngDiff / visibleRect.width();
        double newNortheastLat = marker.getPosition().latitude + anchorOffset * onePixelLatAbs;
        double newNortheastLng = marker.getPosition().longitude + anchorOffset * onePixelLngAbs / 2;
        // The bottom edge is the marker's own latitude, so the bounds reach only upward.
        double newSouthwestLat = marker.getPosition().latitude;
        double newSouthwestLng = marker.getPosition().longitude - anchorOffset * onePixelLngAbs / 2;
        LatLng northeast = new LatLng(newNortheastLat, newNortheastLng);
        LatLng southwest = new LatLng(newSouthwestLat, newSouthwestLng);
        return new LatLngBounds(southwest, northeast);
    }

    /**
     * 改变出行状态
     *
     * @param textView
     * @param ivImage
     * @param isSelected
     */
    private void changeTripTabStatus(TextView textView, ImageView ivImage, boolean isSelected) {
        // The selected label uses 22dp dark bold text and no top padding; the unselected label
        // uses 16dp grey text with 3dp top padding, and its indicator stays INVISIBLE so its space
        // is kept.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, isSelected ? 22f : 16f);
        textView.setTextColor(ContextCompat.getColor(mActivity, isSelected ? R.color.gwycsdk_color_34363b : R.color.gwycsdk_color_7f848b));
        textView.setPadding(0, isSelected ? 0 : ConvertUtils.dp2px(3), 0, 0);
        textView.getPaint().setFakeBoldText(isSelected);
        ivImage.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Shows the plate layout with the given number and hides the no-car hint; emptyCarView does
     * the reverse.
     */
    public void setCarNumber(String nowDriveCarPlateNum) {
        tvNoCarHint.setVisibility(View.GONE);
        layoutHasCar.setVisibility(View.VISIBLE);
        tvCarNumber.setText(nowDriveCarPlateNum);
    }

    /**
     * Keeps both the view and its AMap; the view size feeds getPoiMarkerBounds, and the AMap is
     * used for markers and camera moves.
     */
    public void setMap(TextureMapView mapView) {
        this.mapView = mapView;
        mAMap = mapView.getMap();
    }

    /**
     * The weather views are stored even when no layout is passed; the null check only skips
     * attaching the click listener.
     */
    public void setWeatherView(TextView tvWeather, ImageView imageView, LinearLayout layoutWeather) {
        this.tvWeather = tvWeather;
        this.ivWeather = imageView;

        if (layoutWeather == null) {
            return;
        }
        layoutWeather.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isQuickClick()) {
                    return;
                }
            }
        });
    }

    /**
     * Updates the home and company labels, writes both to the cache, and fills the common-address
     * grid; null data marks both as unset and leaves the grid as it was.
     */
    public void setAddressInfo(OftenAddressBean addressInfo) {
        this.addressInfo = addressInfo;

        // The cache object is built fresh on each call and its JSON is put under
        // "cache_family_company" in the "gwyc_cache" store, replacing the entry written before.
        FamilyCompanyCache familyCompanyCache = new FamilyCompanyCache();

        if (addressInfo == null) {
            tvFamily.setTextColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_b4b8be));
            tvFamily.setText("未设置家");
            tvCompany.setTextColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_b4b8be));
            tvCompany.setText("未设置公司");
            familyCompanyCache.family = null;
            familyCompanyCache.company = null;
            // Both entries are null in the stored JSON, so cache readers see neither home nor
            // company.
            SPUtils.getInstance("gwyc_cache").put("cache_family_company", new Gson().toJson(familyCompanyCache));
            return;
        }

        String addressHome = addressInfo.getAddressHome();
        // Null and empty names are both treated as unset, with the grey hint text.
        if(addressHome == null || addressHome.isEmpty()){
            tvFamily.setTextColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_b4b8be));
            tvFamily.setText("未设置家");
            familyCompanyCache.family = null;
        }else{
            tvFamily.setTextColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_34363b));
            tvFamily.setText(addressInfo.getAddressHome());
            FamilyCompanyCache.Info family = new FamilyCompanyCache.Info();
            family.address = addressInfo.getAddressHome();
            family.poiId = addressInfo.getAddressHomeId();
            // The location is stored as latitude, comma, longitude from getCommonLatLng, or as an
            // empty string when the address has no coordinates.
            String addressHomeLocal = addressInfo.getAddressHomeLocal();
            if(TextUtils.isEmpty(addressHomeLocal)){
                family.location = "";
            }else {
                com.telneria.gwyc.sdk.ui.map.model.LatLng camehomeLatlng = LatLngUtils.getCommonLatLng(addressHomeLocal);
                family.location = camehomeLatlng.latitude+","+camehomeLatlng.longitude;
            }
            familyCompanyCache.family = family;
        }

        String addressCompany = addressInfo.getAddressCompany();
        if(addressCompany == null || addressCompany.isEmpty()){
            tvCompany.setTextColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_b4b8be));
            tvCompany.setText("未设置公司");
            familyCompanyCache.company = null;
        }else{
            tvCompany.setTextColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_34363b));
            tvCompany.setText(addressInfo.getAddressCompany());
            FamilyCompanyCache.Info company = new FamilyCompanyCache.Info();
            company.address = addressInfo.getAddressCompany();
            company.poiId = addressInfo.getAddressCompanyId();
            // Same conversion as the home location, applied to the company coordinates.
            String addressCompanyLocal = addressInfo.getAddressCompanyLocal();
            if(TextUtils.isEmpty(addressCompanyLocal)){
                company.location = "";
            }else {
                com.telneria.gwyc.sdk.ui.map.model.LatLng companyLatLng = LatLngUtils.getCommonLatLng(addressCompanyLocal);
                company.location = companyLatLng.latitude+","+companyLatLng.longitude;
            }
            familyCompanyCache.company = company;
        }
        SPUtils.getInstance("gwyc_cache").put("cache_family_company", new Gson().toJson(familyCompanyCache));
        //常用地址
        List<OftenAddressBean.CommonUse> changYongList = addressInfo.getChangYongList();
        if (changYongList != null && !changYongList.isEmpty()) {
            if (changYongList.size() <= 3) {
                homeCommonUseAddressAdapter.setList(changYongList);
            } else {
                List<OftenAddressBean.CommonUse> objects = changYongList.subList(0, 3);
                homeCommonUseAddressAdapter.setList(objects);
            }
        } else {
            homeCommonUseAddressAdapter.setList(null);
        }

    }

    public void emptyCarView() {
        layoutHasCar.setVisibility(View.GONE);
        tvNoCarHint.setVisibility(View.VISIBLE);
    }

    public View getContentView() {
        return contentView;
    }

    public void resume() {
        // Reloads the schedule only after the first request has ended, so returning to the screen
        // refreshes it.
        if (!isFirstRequest) {
            refresh();
        }

    }

    /**
     * Cancels a pending marker jump and destroys the HTTP helper; destroy is called only when a
     * helper was given.
     */
    public void destroy() {
        if (disposablePlayMarkerAnimation != null && !disposablePlayMarkerAnimation.isDisposed()) {
            disposablePlayMarkerAnimation.dispose();
            disposablePlayMarkerAnimation = null;
        }
        if (mHttpUtils != null) {
            mHttpUtils.destroy();
        }
    }

    /**
     * Only successful results are handled; the id of the existing address record is sent when
     * known, and null otherwise.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_SELECT_HOME) {
                String addressId = addressInfo != null && !TextUtils.isEmpty(addressInfo.getId()) ? addressInfo.getId() : null;
                com.telneria.gwyc.sdk.ui.map.model.Poi poi = SelectCommonPoiWithMapActivity.parseData(data);
                // Parsing and the update call run inside try, so an exception such as a null poi
                // is printed and no update is sent.
                try {
                    // The last argument false saves the selection as home.
                    updateAddressInfo(addressId, poi, LatLngUtils.getLngLatStr2(poi.getLatitude(), poi.getLongitude()), false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == REQUEST_CODE_SELECT_COMPANY) {
                String addressId = addressInfo != null && !TextUtils.isEmpty(addressInfo.getId()) ? addressInfo.getId() : null;
                com.telneria.gwyc.sdk.ui.map.model.Poi poi = SelectCommonPoiWithMapActivity.parseData(data);
                try {
                    // true saves the selection as company.
                    updateAddressInfo(addressId, poi, LatLngUtils.getLngLatStr2(poi.getLatitude(), poi.getLongitude()), true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Sends one side of the address pair: for company the home name and coordinates are empty
     * strings, and for home the company ones are. The company place id comes before the home place
     * id in the argument list, and the four trailing fields are always empty. A success reply goes
     * through setAddressInfo, which updates labels, cache and grid.
     */
    private void updateAddressInfo(String id, com.telneria.gwyc.sdk.ui.map.model.Poi<?> poi, String latlng, boolean isCompany) {
        mHttpUtils.updateOftenAddressData(id,
                isCompany ? "" : poi.getName(),
                isCompany ? "" : latlng,
                isCompany ? poi.getName() : "",
                isCompany ? latlng : "",
                isCompany ? poi.getPoiId() : "",
                isCompany ? "" : poi.getPoiId(),
                "", "", "", "",
                new BaseObserver<OftenAddressBean>() {
                    @Override
                    public void onSuccess(OftenAddressBean result) {
                        setAddressInfo(result);
                    }

                    @Override
                    public void onFailure(String message, int code, boolean canceled) {
                        ToastUtils.showLocalToast(message);
                    }
                });
    }
}
