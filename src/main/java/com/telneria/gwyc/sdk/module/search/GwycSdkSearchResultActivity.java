/*
 * Shows the details of one map point of interest chosen by id: a map marker, title, address, type,
 * phone button, route distance from the user, weather, and lists of nearby fuel stations, parking
 * lots and food. initData looks up the intent's poi_id through GaodeUtils, and initView runs only
 * once that lookup has stored mPoiItem, so the later setup and request methods assume mPoiItem is
 * set. Tapping another POI on the map replaces mPoiItem and repeats the text and network steps
 * without rebuilding the views. Results come back through the presenter's View callbacks and
 * through local listeners that fill adapters and text views. Lifecycle overrides forward to the
 * MapView and cancel pending work.
 */
package com.telneria.gwyc.sdk.module.search;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Poi;
import com.amap.api.maps.model.VisibleRegion;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.route.DistanceItem;
import com.amap.api.services.weather.LocalDayWeatherForecast;
import com.amap.api.services.weather.LocalWeatherForecast;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.callback.Callback;
import com.telneria.gwyc.sdk.db.SearchAddressHistoryUtils;
import com.telneria.gwyc.sdk.db.tables.AdressLocal;
import com.telneria.gwyc.sdk.entity.WeatherDataV2;
import com.telneria.gwyc.sdk.entity.bean.WeatherData;
import com.telneria.gwyc.sdk.module.search.contract.SearchResultContract;
import com.telneria.gwyc.sdk.module.search.model.bean.CooperationStationItem;
import com.telneria.gwyc.sdk.module.search.model.bean.FoodBean;
import com.telneria.gwyc.sdk.module.search.presenter.SearchResultPresenter;
import com.telneria.gwyc.sdk.mvp.BaseMvpActivity;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.activity.usecar.navi.v2.NaviHelper;
import com.telneria.gwyc.sdk.ui.map.model.LatLng;
import com.telneria.gwyc.sdk.ui.map.model.mapper.LocationMapper;
import com.telneria.gwyc.sdk.utils.ClickUtil;
import com.telneria.gwyc.sdk.utils.FormatUtils;
import com.telneria.gwyc.sdk.utils.GwycHttpUtils;
import com.telneria.gwyc.sdk.utils.LatLngUtils;
import com.telneria.gwyc.sdk.utils.NumberConvertUtil;
import com.telneria.gwyc.sdk.utils.ThemeModeUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.gaode.GaodeUtils;
import com.telneria.gwyc.sdk.utils.gaode.listener.MyGaodePoiSearchListener;
import com.telneria.gwyc.sdk.utils.ticket.TicketUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class GwycSdkSearchResultActivity extends BaseMvpActivity<SearchResultPresenter> implements SearchResultContract.View, WeatherSearch.OnWeatherSearchListener {
    @BindView(R2.id.map_view)
    MapView mMapView;
    @BindView(R2.id.btn_call)
    TextView mBtnCallPhone;
    @BindView(R2.id.tvAddress)
    TextView mTvAddress;
    @BindView(R2.id.tvDistance)
    TextView mTvDistance;
    @BindView(R2.id.tvTitle)
    TextView mTvTitle;
    @BindView(R2.id.tvType)
    TextView mTvType;
    @BindView(R2.id.tv_commonly_use_flag)
    TextView mTvCommonlyUseFlag;
    @BindView(R2.id.tv_weather)
    TextView tvWeather;
    @BindView(R2.id.ll_type)
    LinearLayout llType;
    @BindView(R2.id.rv_gas_station)
    RecyclerView mRvOilStation;
    @BindView(R2.id.rv_food)
    RecyclerView mRvFood;
    @BindView(R2.id.iv_food_refresh)
    ImageView mIvFoodRefresh;


    /**
     * Taken from mMapView once in initMap, so it is null until the first POI lookup has returned.
     */
    private AMap mMap;
    /**
     * Refreshed from mMap on every getPoiMarkerBounds call, so it reflects the camera at the
     * moment the jump animation starts.
     */
    private Projection projection;
    /**
     * Marker icon decoded once, on the first showPoiMarker call, and reused for every later
     * marker.
     */
    private BitmapDescriptor bitmapDescriptor;
    private String poiId;
    private NaviHelper mNaviHelper;
    private RecommendOilStationAdapter mOilStationAdapter;
    private RecommendFoodAdapter mRecommendFoodAdapter;
    /**
     * Last position located in setPoiData; stays null until a location succeeds, and the GH
     * fuel-station branch refuses to open without it.
     */
    private LatLng currentLocation;
    private GaodeUtils mGaodeUtils;
    private boolean isCommonlyUse;
    /**
     * Most recent marker added by showPoiMarker; a map POI tap removes it before adding the new
     * one, so one tapped marker shows at a time.
     */
    private Marker currentMarker;
    private PoiItem mPoiItem;
    /**
     * Page number sent with the next food request; it starts at 1 and showFoodData raises it after
     * each successful load.
     */
    private int foodPageNum = 1;
    private GwycHttpUtils httpUtils;
    private ParkingLotAdapter mParkingLotAdapter;
    private WeatherData weatherData;
    /**
     * Bundle key under which the handler reads a serialized WeatherData.
     */
    private static final String USE_WEATHER_DATA = "searchAddress";
    /**
     * Message what value that the handler acts on; other values are ignored.
     */
    private static final int LOOP_TAG = 1;
    /**
     * Pending delayed jump animation; showPoiMarker cancels it before scheduling a new one, and
     * the task sets it back to null once it has run.
     */
    Disposable disposablePlayMarkerAnimation = null;
    /**
     * Current weather request; it is disposed before each new request and in onDestroy so an older
     * response cannot write into tvWeather.
     */
    private DisposableObserver<WeatherDataV2> weatherObserver;

    /**
     * 接收天气数据并显示当天天气
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == LOOP_TAG) {
                Bundle data = msg.getData();
                weatherData = (WeatherData) data.getSerializable(USE_WEATHER_DATA);
                if (weatherData.forecast != null && weatherData.forecast.size() > 0) {
                    WeatherData.WeatherInfo info = weatherData.forecast.get(0);
                    String high = info.high;
                    String low = info.low;
                    if (info.day != null) {
                        tvWeather.setText(info.day.type + high + "~" + low);
                    }
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_search_result;
    }

    @Override
    protected void configToolBar(View titleBar, TextView tvTitle) {
        titleBar.setVisibility(View.GONE);
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        // MapView needs onCreate with the saved state before getMap is called in initMap.
        mMapView.onCreate(savedInstanceState);
        httpUtils = GwycHttpUtils.getInstance();
        mNaviHelper = new NaviHelper(this, "1");
        mGaodeUtils = GaodeUtils.getInstance(this);

        poiId = intent.getStringExtra("poi_id");
        isCommonlyUse = intent.getBooleanExtra("is_commonly_use", false);
        // Without a POI id there is nothing to show, so the screen closes before any lookup
        // starts.
        if (poiId == null || poiId.isEmpty()) {
            finish();
            return;
        }
        // View setup waits for the POI details, because initMap, setPoiData and requestNet all
        // read mPoiItem.
        mGaodeUtils.searchByPoiId(poiId, poiItem -> {
            this.mPoiItem = poiItem;
            initView();
        });
    }



    /**
     * 根据POIId搜索并显示
     * @param poiId
     */
    private void searchPoiToShow(String poiId) {
        //根据 PoiId来搜索POI详情
        mGaodeUtils.searchByPoiId(poiId, poiItem -> {
            // The map, marker and lists already exist here; only the text fields and the
            // network-backed lists are refreshed for the new POI.
            this.mPoiItem = poiItem;
            setPoiData();
            requestNet();
        });

    }

    private void initView() {
        // Order matters: the map and both adapters must exist before setPoiData and requestNet
        // fill them.
        initMap();
        initOilStationView();
        initParkingLotView();
        setPoiData();
        requestNet();

    }


    /**
     * 请求网络
     */
    private void requestNet() {
        // With no coordinates none of the nearby lists or the weather can be requested, so the
        // whole refresh is skipped.
        LatLonPoint latLonPoint = mPoiItem.getLatLonPoint();
        if (latLonPoint == null){
            return;
        }
        String longitude = FormatUtils.formatNumber6(latLonPoint.getLongitude());
        String latitude = FormatUtils.formatNumber6(latLonPoint.getLatitude());
        // Passes the POI's latitude and longitude with fixed extra arguments; the presenter
        // answers through showOilStationsData or showError with type "oil_station".
        mPresenter.getOilStations(latLonPoint.getLatitude(), latLonPoint.getLongitude(), 30, "92#");
        getParkingLotData();
        //刷新天气
        if (weatherObserver != null) {
            weatherObserver.dispose();
        }
        // Weather is looked up by the POI's province and city names rather than by coordinates.
        httpUtils.getWeather(mPoiItem.getProvinceName(), mPoiItem.getCityName(), weatherObserver = new DisposableObserver<WeatherDataV2>() {
            @Override
            public void onNext(WeatherDataV2 t) {
                // Any missing level of the response leaves the previous weather text in place.
                if (t == null || t.data == null || t.data.observe == null) {
                    return;
                }
                WeatherDataV2.WeatherInfo.Info observe = t.data.observe;
                // Joins the weather text and the degree value with a ℃ suffix, for example
                // "Cloudy" and "20" give "Cloudy20℃".
                tvWeather.setText(String.format("%s%s℃", observe.weather, observe.degree));
            }
            @Override
            public void onError(Throwable e) {

            }
            @Override
            public void onComplete() {

            }
        });
    }

    private void setPoiData() {
        mTvTitle.setText(mPoiItem.getTitle());
        List<String> list = new ArrayList<>();
        list.add(mPoiItem.getPoiId());

        // Looks up the stored history record for this one POI id; the result only decides whether
        // the commonly-used flag shows.
        SearchAddressHistoryUtils.queryAddressHistories(list, 1, true, new Callback<List<AdressLocal>>() {
            @Override
            public void onSuccess(List<AdressLocal> tData) {
                // The callback can arrive late, so the view reference is checked first.
                if (mTvCommonlyUseFlag != null){
                    if (tData == null || tData.isEmpty()){
                        mTvCommonlyUseFlag.setVisibility(View.GONE);
                    } else {
                        // The flag shows only when the record's use count is at least 5, for
                        // example 5 shows it and 4 hides it.
                        mTvCommonlyUseFlag.setVisibility(tData.get(0).getUseTimes() > 4 ? View.VISIBLE : View.GONE);
                    }
                }
            }

            @Override
            public void onFailed(String code, String msg) {

            }
        });


        mTvAddress.setText(mPoiItem.getSnippet());
        String typeDes = mPoiItem.getTypeDes();
        if (typeDes != null && !typeDes.isEmpty()) {
            try {
                // Only the first category segment is shown, for example "A;B;C" shows "A". Any
                // exception hides the type view instead of showing partial text.
                String[] split = typeDes.split(";");
                String type = split[0];
                mTvType.setText(type);
            } catch (Exception ignore) {
                mTvType.setVisibility(View.GONE);
            }

        }
        String tel = mPoiItem.getTel();
        // The call button shows only when the phone string has non-whitespace content, so call()
        // is reached only with such a value.
        mBtnCallPhone.setVisibility(StringUtils.isTrimEmpty(tel) ? View.GONE : View.VISIBLE);

        mGaodeUtils.getCurrentLocation((location, errorCode, errorInfo) -> {
            // Only CODE_AMAP_SUCCESS counts as a located position. On failure, distance and
            // currentLocation stay as they were.
            if (AMapException.CODE_AMAP_SUCCESS == errorCode) {
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                currentLocation = new LatLng(latitude, longitude);
                LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
                // Measures the route from the user to the POI, not a straight line, and shows the
                // first result converted by m2Km. On a failed route the previous distance text
                // stays.
                mGaodeUtils.getRouteDistance(latLonPoint, mPoiItem.getLatLonPoint(), (list1, i) -> {
                    if (AMapException.CODE_AMAP_SUCCESS == i) {
                        DistanceItem distanceItem = list1.get(0);
                        float distance = distanceItem.getDistance();
                        mTvDistance.setText(NumberConvertUtil.m2Km(distance));
                    }
                });
            }

        });

    }

    private void initParkingLotView() {
        // The parking list is put into mRvFood; the first food refresh later sets a food adapter
        // on the same RecyclerView, replacing the parking results on screen.
        mRvFood.setLayoutManager(new LinearLayoutManager(this));
        mRvFood.setNestedScrollingEnabled(false);
        mParkingLotAdapter = new ParkingLotAdapter(null);
        mRvFood.setAdapter(mParkingLotAdapter);
        mParkingLotAdapter.setEmptyView2(LayoutInflater.from(this).inflate(R.layout.gwycsdk_empty_car_blue, null));
        // Only taps on an item's route button open a route, using that parking lot's coordinates
        // and title.
        mParkingLotAdapter.addChildClickViewIds(R.id.btn_route);
        mParkingLotAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            com.amap.api.services.core.PoiItem item = mParkingLotAdapter.getItem(position);
            if (item == null) {
                return;
            }
            skipRoute(item.getLatLonPoint(), item.getTitle());
        });

    }

    private void getParkingLotData() {
        // Searches parking POIs within a bound around the POI in its city using a fixed type code,
        // and replaces the whole parking list with the results.
        mGaodeUtils.searchByPoiBound(mPoiItem.getLatLonPoint(), "150900", mPoiItem.getCityCode(), 1000, new MyGaodePoiSearchListener() {
            @Override
            public void onPoiItemSearched(List<com.amap.api.services.core.PoiItem> poiList, int i) {
                mParkingLotAdapter.setList(poiList);
            }
        });
    }

    private void initMap() {
        mMap = mMapView.getMap();
        // The map type follows the app's theme mode.
        mMap.setMapType(ThemeModeUtils.getMapType(this));
        mMap.moveCamera(CameraUpdateFactory.zoomTo(12f));
        UiSettings uiSettings = mMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        //只显示定位蓝点，不移动地图视角
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // The location dot refreshes every 2000 ms.
        myLocationStyle.interval(2000);
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW);
        myLocationStyle.showMyLocation(true);
        mMap.setMyLocationStyle(myLocationStyle);
        mMap.setMyLocationEnabled(true);

        LatLonPoint latLonPoint = mPoiItem.getLatLonPoint();
        if (latLonPoint != null) {
            com.amap.api.maps.model.LatLng latLng = new com.amap.api.maps.model.LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
            showPoiMarker(mPoiItem.getPoiId(), "", latLng);
        }
        // Returning true consumes marker taps, so the SDK's default marker handling does not run.
        mMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                return true;
            }
        });
        // Tapping a map POI replaces the marker and then loads that POI's full details, which
        // refreshes the text and lists.
        mMap.setOnPOIClickListener(new AMap.OnPOIClickListener() {
            @Override
            public void onPOIClick(Poi poi) {
                if (currentMarker != null) {
                    currentMarker.remove();
                }
                showPoiMarker(poi.getPoiId(), "", poi.getCoordinate());
                //根据 PoiId来搜索POI详情
                searchPoiToShow(poi.getPoiId());
            }
        });
    }

    /**
     * The first parameter is not used. The marker is added without removing any earlier one;
     * removal is the caller's job.
     */
    private void showPoiMarker(String text, String snapMsetId, com.amap.api.maps.model.LatLng latLng) {

        // Cancels a jump still waiting from an earlier call, so only the newest marker animates.
        if (disposablePlayMarkerAnimation != null && !disposablePlayMarkerAnimation.isDisposed()) { disposablePlayMarkerAnimation.dispose();}
        if (bitmapDescriptor == null){
            bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(getResources(),
                            R.drawable.gwycsdk_icon_poi_marker1));
        }
        MarkerOptions markerOptions = new MarkerOptions()
                .position(latLng)
                .icon(bitmapDescriptor)
                .snippet(snapMsetId)
                ;
        currentMarker = mMap.addMarker(markerOptions);

        // The jump starts 500 ms later on the main thread and reads currentMarker at that time, so
        // it animates whichever marker was added last.
        disposablePlayMarkerAnimation = AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                playPoiMarkerJumpAnimation(currentMarker);
                disposablePlayMarkerAnimation = null;
            }
        }, 500, TimeUnit.MILLISECONDS);

        // 屏幕移动到marker
        mMap.animateCamera(CameraUpdateFactory.changeLatLng(latLng));

    }


    /**
     * Two-step bounce: the marker rises over 500 ms, slowing down, to the top edge of its
     * icon-sized box, then falls back to its start over 500 ms, speeding up. The fill mode keeps
     * it at the start point after the fall.
     */
    private void playPoiMarkerJumpAnimation(final Marker marker){
        LatLngBounds latLngBounds = getPoiMarkerBounds(marker);
        final com.amap.api.maps.model.LatLng startPosition = marker.getPosition();
        com.amap.api.maps.model.LatLng latLng2=new com.amap.api.maps.model.LatLng(latLngBounds.northeast.latitude, startPosition.longitude);
        TranslateAnimation translateAnimation2=new TranslateAnimation(latLng2);
        translateAnimation2.setDuration(500);
        translateAnimation2.setInterpolator(new DecelerateInterpolator());
        translateAnimation2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart() {

            }
            @Override
            public void onAnimationEnd() {
                TranslateAnimation translateAnimation = new TranslateAnimation(startPosition);
                translateAnimation.setDuration(500);
                translateAnimation.setInterpolator(new AccelerateInterpolator());
                translateAnimation.setFillMode(Animation.FILL_MODE_FORWARDS);
                marker.setAnimation(translateAnimation);
                marker.startAnimation();
            }
        });

        marker.setAnimation(translateAnimation2);
        marker.startAnimation();
    }

    /**
     * Builds a box around the marker that is one icon width tall above it and one icon width wide
     * centred on it, by converting pixels to degrees. Example: a visible span of 0.1° latitude
     * over a 1000 px tall map gives 0.0001° per pixel, so with a 64 px width the top edge is
     * 0.0064° above the marker.
     */
    private LatLngBounds getPoiMarkerBounds(Marker marker) {
        int width=getResources().getDimensionPixelSize(R.dimen.gwycsdk_d_32);
        projection = mMap.getProjection();
        VisibleRegion visibleRegion=projection.getVisibleRegion();
        Rect rect=new Rect();
        mMapView.getGlobalVisibleRect(rect);
        double dny= Math.abs(visibleRegion.latLngBounds.northeast.latitude-visibleRegion.latLngBounds.southwest.latitude);
        double dnx=Math.abs(visibleRegion.latLngBounds.northeast.longitude-visibleRegion.latLngBounds.southwest.longitude);
        // Degrees per pixel come from the visible map region divided by the MapView's on-screen
        // size, so they depend on the current zoom.
        double scaley= dny/rect.height();//平均每像素的维度
        double scalex= dnx/rect.width();//平均每像素的经度
        com.amap.api.maps.model.LatLng latLng1=new com.amap.api.maps.model.LatLng(marker.getPosition().latitude+scaley*(double) width, marker.getPosition().longitude+scalex*(double) width/2);
        com.amap.api.maps.model.LatLng latLng=new com.amap.api.maps.model.LatLng(marker.getPosition().latitude, marker.getPosition().longitude-scalex*(double) width/2);
        return new LatLngBounds(latLng,latLng1);

    }


    /**
     * 初始化油站
     */
    private void initOilStationView() {
        // Horizontal strip of fuel stations; an empty list shows the shared empty layout.
        mRvOilStation.setNestedScrollingEnabled(false);
        mRvOilStation.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mOilStationAdapter = new RecommendOilStationAdapter(null);
        mOilStationAdapter.setEmptyView2(LayoutInflater.from(this).inflate(R.layout.gwycsdk_empty_car_blue, null));
        mOilStationAdapter.setOnItemClickListener((adapter, view, position) -> {
            CooperationStationItem.CooperationStation item = mOilStationAdapter.getItem(position);
            if (item == null) {
                return;
            }
            com.telneria.gwyc.sdk.ui.map.model.LatLng currentLocation = this.currentLocation;
            // "GH" stations open the fueling and pay page, which needs the user's position as a
            // "longitude,latitude" string with six-decimal formatting. Without a located position
            // a toast is shown instead.
            if ("GH".equals(item.getChannelType())) {
                if (currentLocation == null) {
                    ToastUtils.showLocalToast("暂未获取到当前位置信息");
                    return;
                }
                ActivityLauncher.viewOilingAndPayActivity(this,
                        FormatUtils.formatNumber6(currentLocation.longitude) + "," +
                                FormatUtils.formatNumber6(currentLocation.latitude),
                        item.getStationCode(),
                        item.getChannelType(),
                        item.getChannelId());
            } else {
                // Other channels open the station info page, which takes currentLocation even when
                // it is still null.
                ActivityLauncher.viewOilInfoActivity(this,
                        item.getId(), currentLocation, item.getStationCode(), item.getChannelType(), item.getChannelId());
            }
        });
        mRvOilStation.setAdapter(mOilStationAdapter);
    }

    /**
     * 初始化美食
     */
    private void initFoodView() {
        // Sets the food adapter on mRvFood, the same RecyclerView that initParkingLotView set up,
        // so from here on it shows food results.
        mRvFood.setLayoutManager(new LinearLayoutManager(this));
        mRvFood.setNestedScrollingEnabled(false);
        mRecommendFoodAdapter = new RecommendFoodAdapter(new ArrayList<>());
        mRvFood.setAdapter(mRecommendFoodAdapter);
        mRecommendFoodAdapter.setEmptyView2(LayoutInflater.from(this).inflate(R.layout.gwycsdk_empty_car_blue, null));
        mRecommendFoodAdapter.setOnItemClickListener((adapter, view, position) -> {
            FoodBean.FoodData.FoodRecords item = mRecommendFoodAdapter.getItem(position);
            if (item == null) {
                return;
            }
            String shopId = item.getShopId();
            // The shop page needs a ticket first; only a successful ticket builds the shop detail
            // URL for the tapped shop's id and opens it in the web page.
            TicketUtils.getTickets(this, "xsc", "{}", new TicketUtils.OnCallBackData() {
                @Override
                public void SuccessData(boolean isGetTicketSuccess, String ticket) {
                    if (isGetTicketSuccess) {
                        String foodUrl = HttpConfig.RequestUrl.getShopDetail(ticket, shopId);
                        ActivityLauncher.viewYanQingH5WebActivity(GwycSdkSearchResultActivity.this, foodUrl);
                    } else {
                        ToastUtils.showLocalToast("获取ticket异常");
                    }

                }

                @Override
                public void FailureData(String msg) {
                    ToastUtils.showLocalToast(msg);
                }
            });
        });
    }

    @OnClick({R2.id.iv_back, R2.id.ll_food_refresh, R2.id.btn_current_location, R2.id.btn_nav, R2.id.btn_route, R2.id.btn_call, R2.id.ll_type})
    public void onClick(View view) {
        // Quick repeat taps are dropped before any branch runs.
        if (ClickUtil.isQuickClick()) {
            return;
        }
        if (R.id.ll_food_refresh == view.getId()) {
            refreshFoodData();
        } else if (R.id.btn_current_location == view.getId()) {
            // Moves the camera to the user's position without changing zoom; a failed location
            // only shows a toast.
            mGaodeUtils.getCurrentLocation((location, errorCode, errorInfo) -> {
                if (AMapException.CODE_AMAP_SUCCESS != errorCode) {
                    ToastUtils.showLocalToast("定位失败，请稍后重试");
                    return;
                }
                mMap.animateCamera(CameraUpdateFactory.changeLatLng(new com.amap.api.maps.model.LatLng(location.getLatitude(), location.getLongitude())));
            });


        } else if (R.id.btn_call == view.getId()) {
            if (mPoiItem == null) {
                ToastUtils.showLocalToast("正在油站信息，请稍后再试");
                return;
            }
            String tel = mPoiItem.getTel();
            call(tel);
        } else if (R.id.btn_nav == view.getId()) {
            // Navigation needs a POI with an id; until the details have loaded a toast is shown
            // instead.
            if (mPoiItem == null || TextUtils.isEmpty(mPoiItem.getPoiId())) {
                ToastUtils.showLocalToast("正在获取定位信息，请稍后再试");
                return;
            }
            mNaviHelper.start(mPoiItem, null);
        } else if (R.id.btn_route == view.getId()) {
            if (mPoiItem == null || mPoiItem.getLatLonPoint() == null) {
                ToastUtils.showLocalToast("正在获取定位信息，请稍后再试");
                return;
            }
            skipRoute(mPoiItem.getLatLonPoint(), mPoiItem.getTitle());
        } else if (R.id.iv_back == view.getId()) {
            onBackPressed();
        } else if (R.id.ll_type == view.getId()) {
            // H5天气查询页面
            if (weatherData == null) {
                return;
            }
            ActivityLauncher.viewH5WebActivity(this,HttpConfig.H5Url.getWeather(weatherData.city));
        }
    }

    /**
     * Asks for a fresh location every time, then opens the route page from the user to the given
     * end point, building the end from its longitude, latitude and title. A failed location stops
     * with a toast.
     */
    private void skipRoute(LatLonPoint end, String title) {
        LogUtils.dTag("定位", "skipRoute");
        mGaodeUtils.getCurrentLocation((location, errorCode, errorInfo) -> {
            LogUtils.dTag("定位", "location");
            if (AMapException.CODE_AMAP_SUCCESS != errorCode) {
                ToastUtils.showLocalToast("定位失败，请稍后重试");
                return;
            }
            ActivityLauncher.viewRestRouteShowActivity(this, new LocationMapper().convertFromAMap(location), LatLngUtils.getPoi(String.valueOf(end.getLongitude()), String.valueOf(end.getLatitude()), title, null), "1", null, null);

        });
    }

    /**
     * Each tap requests the next page: the first request sends page 1, and after a successful load
     * showFoodData raises it to 2 for the next tap.
     */
    private void refreshFoodData() {
        if (mPoiItem == null || mPoiItem.getLatLonPoint() == null) {
            ToastUtils.showLocalToast("正在获取定位信息，请稍后再试");
            return;
        }
        // The food list is set up lazily here, so the food adapter does not exist until the first
        // refresh.
        if (mRecommendFoodAdapter == null) {
            initFoodView();
        }
        // Spins the refresh icon once around its centre over one second while the request runs.
        RotateAnimation animation = new RotateAnimation(0.0F, 360.0F, RotateAnimation.RELATIVE_TO_SELF, 0.5F, RotateAnimation.RELATIVE_TO_SELF, 0.5F);
        animation.setDuration(1000);
        mIvFoodRefresh.startAnimation(animation);
        String longitude = FormatUtils.formatNumber6(mPoiItem.getLatLonPoint().getLongitude());
        String latitude = FormatUtils.formatNumber6(mPoiItem.getLatLonPoint().getLatitude());
        mPresenter.getFoodList(latitude, longitude, foodPageNum);
    }

    @Override
    protected SearchResultPresenter createPresenter() {
        return new SearchResultPresenter(this);
    }

    @Override
    public void showFoodData(List<FoodBean.FoodData.FoodRecords> list) {
        // The page advances only on success, so a failed request repeats the same page on the next
        // tap.
        foodPageNum++;
        mRecommendFoodAdapter.setList(list);
    }

    @Override
    public void showOilStationsData(List<CooperationStationItem.CooperationStation> data) {
        mOilStationAdapter.setList(data);
    }

    @Override
    public void showError(String message, String type) {
        // Clears the list for the failed request type; other types leave both lists untouched.
        switch (type) {
            case "oil_station":
                // Setting null replaces the adapter's data, so the list falls back to its empty
                // view.
                mOilStationAdapter.setList(null);
                break;
            case "food":
                mRecommendFoodAdapter.setList(null);
                break;
            default:
                break;
        }
    }

    /**
     * Keeps only the first number when several are joined by ";", for example "010-1234;020-5678"
     * becomes "010-1234", with its dashes kept because the branches are exclusive. A single number
     * loses its dashes, for example "010-1234" becomes "0101234". ACTION_DIAL opens the dialer
     * with the number filled in and does not place the call.
     */
    private void call(String phone) {
        if (phone.contains(";")) {
            phone = phone.substring(0, phone.indexOf(";"));
        } else if (phone.contains("-")) {
            phone = phone.replaceAll("-", "");
        }

        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，重新绘制加载地图
        if (mMapView == null) {
            return;
        }
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，暂停地图的绘制
        if (mMapView == null) {
            return;
        }
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Pending work is cancelled before teardown so neither the delayed jump nor a weather
        // response touches views after destroy.
        if (disposablePlayMarkerAnimation != null && !disposablePlayMarkerAnimation.isDisposed()) {
            disposablePlayMarkerAnimation.dispose();
            disposablePlayMarkerAnimation = null;
        }
        if (weatherObserver != null) {
            weatherObserver.dispose();
        }
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        // Also releases the shared location and search helper and the navigation helper created in
        // initData.
        if (mGaodeUtils != null) {
            mGaodeUtils.destroy();
        }
        if (mNaviHelper != null) {
            mNaviHelper.destroy();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，保存地图当前的状态
        if (mMapView != null){
            mMapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onWeatherLiveSearched(LocalWeatherLiveResult localWeatherLiveResult, int i) {

    }

    /**
     * Fills tvWeather from the first forecast day as day weather, day temperature and night
     * temperature, for example "Sunny 25°C~15°C". A failing code toasts that code; a missing or
     * empty forecast toasts a no-data message and leaves the text unchanged.
     */
    @Override
    public void onWeatherForecastSearched(LocalWeatherForecastResult weatherForecastResult, int i) {
        if (i != AMapException.CODE_AMAP_SUCCESS) {
            ToastUtils.showLocalToast(this, i);
            return;
        }
        if (weatherForecastResult == null || weatherForecastResult.getForecastResult() == null) {
            ToastUtils.showLocalToast(this, "暂无天气信息");
            return;
        }
        LocalWeatherForecast forecastResult = weatherForecastResult.getForecastResult();
        if (forecastResult.getWeatherForecast().size() == 0) {
            ToastUtils.showLocalToast(this, "暂无天气信息");
            return;
        }
        LocalDayWeatherForecast localDayWeatherForecast = forecastResult.getWeatherForecast().get(0);
        tvWeather.setText(localDayWeatherForecast.getDayWeather() + " " + localDayWeatherForecast.getDayTemp() + "°C~" + localDayWeatherForecast.getNightTemp() + "°C");
    }
}
