/*
 * Shows an AMap map for picking an address. The camera starts at a cached location from
 * MapConstants or at a one-shot device fix, a marker sits at the screen centre, and every finished
 * camera move after the first runs a nearby POI search whose first hit fills the city, district
 * and address header. The activity is its own LocationSource and AMapLocationListener, so enabling
 * my-location on the map calls activate, which starts the client, and fixes come back through
 * onLocationChanged. The shared fields lp, city and query link the camera listener, the search and
 * its callback. Map view lifecycle calls are forwarded from the activity's own.
 */
package com.telneria.core.plugin.map.activity;

import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.telneria.core.R;
import com.telneria.core.model.map.Area;
import com.telneria.core.model.map.Location;
import com.telneria.core.model.map.MapConstants;
import com.telneria.core.plugin.map.util.AMapUtil;
import com.telneria.core.utils.LogUtil;
import com.telneria.core.utils.StatusBarUtil;
import com.telneria.core.utils.ToastUtils;

import java.util.List;

/**
 * AMapV2地图中基本的定位功能
 */
public class BasicMapActivity extends AppCompatActivity implements View.OnClickListener, LocationSource, AMapLocationListener, PoiSearch.OnPoiSearchListener {
    private static final String TAG = "mapdev";
    protected LinearLayout mLlBar;
    TextView tvCityName;
    TextView tvDistrictName;
    TextView tvAddress;
    private MapView mapView;
    private AMap aMap;
    private OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private UiSettings uiSettings;

    // 缓存定位的位置信息
    private double mLatitude;
    private double mLongitude;
    private Location mLocation;
    private LatLng mLatLng;
    private long cityId;
    /**
     * Search city for doSearchQuery until a cached location, a fix or a POI result replaces it.
     */
    private String city = "北京市";

    private int currentPage = 0;// 当前页面，从0开始计数
    private PoiSearch.Query query;// Poi查询条件类
    private PoiSearch poiSearch;// POI搜索
    private PoiResult poiResult; // poi返回的结果

    private List<PoiItem> poiItems;// poi数据
    /**
     * Centre point for POI searches; replaced by the cached location, by each fix and by each
     * camera move.
     */
    private LatLonPoint lp = new LatLonPoint(39.993167, 116.473274);//116.473274,39.993167 北纬39.993167°,东经116.473274°

    /**
     * Last camera target built by setCameraPosition.
     */
    private CameraPosition LUJIAZUI;
    private Marker screenMarker; // 中间点marker

    /**
     * An alpha of 180 out of 255 gives a mostly opaque blue ring; the fill alpha of 10 leaves the
     * accuracy circle nearly transparent.
     */
    private int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    private int FILL_COLOR = Color.argb(10, 0, 0, 180);
    /**
     * Lets the first camera-finish event pass without a POI search; every later one searches.
     */
    private boolean isFirst = true;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address);
        mLlBar = findViewById(R.id.ll_bar);
        mLlBar.setBackgroundColor(ContextCompat.getColor(this, R.color.c_2EC7B8));
        StatusBarUtil.addStatusBarView(mLlBar, R.color.transparent);
        mapView = (MapView) findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        tvCityName = (TextView) findViewById(R.id.tvCityName);
        tvDistrictName = (TextView) findViewById(R.id.tvDistrictName);
        tvAddress = (TextView) findViewById(R.id.tvAddress);

        // A cached entity seeds the coordinates, search city and header before init, so the camera
        // can open on it without waiting for a fix.
        mLocation = MapConstants.INSTANCE.getLocationEntity();
        if (mLocation != null) {
            mLatitude = mLocation.getLatLng().latitude;
            mLongitude = mLocation.getLatLng().longitude;
            mLatLng = mLocation.getLatLng();
            city = mLocation.getCityName();
            lp = new LatLonPoint(mLatitude, mLongitude);
            refreshTopInfo(mLocation.getCityName(), mLocation.getDistrict(), mLocation.getDistrictDetails());
        }

        // Runs after mapView.onCreate and after mLatLng is seeded, so setCameraPosition inside
        // init can centre on the cached point.
        init();
    }

    private void refreshTopInfo(String cityName, String district, String distinctDetails) {
        tvCityName.setText(cityName);
        tvDistrictName.setText(district);
        tvAddress.setText(distinctDetails);
    }

    /**
     * Does nothing until mLatLng is known, from the cache in onCreate or from a fix in
     * onLocationChanged.
     */
    private void setCameraPosition() {
        if (mLatLng == null) {
            return;
        }
        LUJIAZUI = new CameraPosition.Builder().
                target(mLatLng).zoom(18).bearing(0).tilt(30).
                build();
        //缩放地图层级
        aMap.animateCamera(CameraUpdateFactory.zoomTo(18));
        // Both animations use zoom 18; this one also moves to mLatLng with bearing 0 and tilt 30.
        aMap.animateCamera(CameraUpdateFactory.newCameraPosition(LUJIAZUI));//注释掉可取消镜头变换自带的缩放
    }

    private void addMarkersToMap() {
        // Converts the camera's centre coordinate to screen pixels so the marker can be placed by
        // pixel rather than by coordinate.
        LatLng latLng = aMap.getCameraPosition().target;

        Point point = aMap.getProjection().toScreenLocation(latLng);

        // 保存屏幕中心点当前位置的地图坐标
        if (screenMarker == null) {
            // Created once and reused; the 0.5, 0.5 anchor puts the icon's middle on the centre
            // pixel.
            screenMarker = aMap.addMarker(new MarkerOptions()
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.drawable.purple_pin)));
        }

        screenMarker.setPositionByPixels(point.x, point.y);
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        // 设置定位的类
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        // uiSettings is assigned in init before setUpMap runs, so it is not null here.
        uiSettings.setZoomControlsEnabled(false);//隐藏缩放按钮
        setupLocationStyle();
        // The location source is set first because enabling my-location makes the map call
        // activate on it.
        aMap.setMyLocationEnabled(true);
    }

    /**
     * 设置自定义定位蓝点
     */
    private void setupLocationStyle() {
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.strokeColor(STROKE_COLOR);// 设置圆形的边框颜色
        myLocationStyle.strokeWidth(3f);////设置圆形的边框粗细
        // 自定义精度范围的圆形填充颜色
        myLocationStyle.radiusFillColor(FILL_COLOR);
        // 将自定义的 myLocationStyle 对象添加到地图上
        aMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * aMap and uiSettings are fetched only once; the listeners and camera position are applied on
     * every call.
     */
    private void init() {
        if (aMap == null) {
            aMap = mapView.getMap();
            uiSettings = aMap.getUiSettings();
        }
        setUpMap();
        // The centre marker is added only after the map reports that it has loaded.
        aMap.setOnMapLoadedListener(() -> {
            addMarkersToMap();// 往地图上添加marker
        });

        /**
         * 对amap添加移动地图事件监听器
         */
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                LatLng target = cameraPosition.target;
                // Keeps lp on the current centre while the map is dragged, so a search always uses
                // the latest point.
                lp = new LatLonPoint(target.latitude, target.longitude);
                LogUtil.e(TAG, "onCameraChange: ");
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                aMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                LatLng target = cameraPosition.target;
                lp = new LatLonPoint(target.latitude, target.longitude);
                LogUtil.e(TAG, "onCameraChangeFinish: ");
                // The first finish event is skipped, for example the one from the opening camera
                // move; later ones search around the new centre.
                if (!isFirst) {
                    doSearchQuery();
                }
                isFirst = false;
            }
        });
        // Centres on the cached location if there is one; otherwise this returns and the camera
        // waits for onLocationChanged.
        setCameraPosition();

    }


    /**
     * 开始进行poi搜索
     */
    private void doSearchQuery() {
        //第一个参数是查询关键字，第二个参数是查询POI类型，第三个参数是查询城市区号或者城市名。
        currentPage = 0; //设置开始的页数

        // The empty keyword and type, limited to the current city, take any POI type; the query is
        // kept in a field so onPoiSearched can match replies to it.
        query = new PoiSearch.Query("", "", city);

        query.setPageSize(10); // 设置每页最多返回多少条poiitem
        // currentPage is reset to 0, so every search asks only for the first page of up to 10
        // items.
        query.setPageNum(currentPage);//设置查询页码

        if (lp != null) {
            poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            //设置搜索区域为以lp点为圆心，其周围20米范围
            poiSearch.setBound(new PoiSearch.SearchBound(lp, 20, true));
            // Results arrive later through onPoiSearched on this activity.
            poiSearch.searchPOIAsyn();//异步搜索

        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle callback is passed on to mapView so the map view follows the activity's
        // state.
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    /**
     * 定位成功后回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        LogUtil.d(TAG, "aMapLocation: " + aMapLocation.toString());
        // Fixes are handled only between activate and deactivate, while the map holds a listener.
        if (mListener != null) {
            // An error code of 0 means success; anything else is logged and leaves the view
            // unchanged.
            if (aMapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                //获取定位信息
                city = aMapLocation.getCity();

                // The city code string is read as a number into cityId.
                cityId = Long.parseLong(aMapLocation.getCityCode());
                mLatitude = aMapLocation.getLatitude();
                mLongitude = aMapLocation.getLongitude();
                lp = new LatLonPoint(mLatitude, mLongitude);
                // After a fix, the camera, header and POI search all move to the new point, in
                // that order.
                mLatLng = AMapUtil.convertToLatLng(lp);
                setCameraPosition();
                refreshTopInfo(city, aMapLocation.getDistrict(), aMapLocation.getAddress());
                doSearchQuery();
                LogUtil.e(TAG, "onLocationChanged: ");

            } else {
                // 定位失败
                LogUtil.e(TAG, "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo());
            }
        }
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        LogUtil.e(TAG, "activate: ");
        mListener = listener;
        // The client is built once per activation; deactivate clears it so the next activate
        // builds a new one.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            mlocationClient.setLocationListener(this);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // One-shot mode delivers a single fix per startLocation rather than repeated updates.
            mLocationOption.setOnceLocation(true);
            mlocationClient.setLocationOption(mLocationOption);
            // When a cached location exists, no fix is requested and the map stays on the cached
            // point.
            if (mLocation == null) {
                mlocationClient.startLocation();
            }
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        LogUtil.e(TAG, "deactivate: ");
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        // Cleared even when the client was already null, so activate always sees a clean state.
        mlocationClient = null;
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // rCode 1000 is the success code; other codes are ignored without a message.
        if (rCode == 1000) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // Async replies can arrive after a newer search has replaced query; only the reply
                // to the current query is used.
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiResult = result;
                    poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始

                    // An empty or null list leaves the header and marker as they were; otherwise
                    // the first, nearest-listed item is used.
                    if (poiItems != null && poiItems.size() > 0) {
                        PoiItem poiItem = poiItems.get(0);
                        Area area = new Area();
                        area.setName(poiItem.getTitle());
                        area.setRegionId(poiItem.getAdCode());
                        String code = poiItem.getCityCode();
                        String poiCode = poiItem.getProvinceCode();
                        String postcode = poiItem.getPostcode();
                        LogUtil.e(TAG, "adName: " + poiItem.getAdName() + " title: " + poiItem.getTitle() + " snippet: " + poiItem.getSnippet() + " subPois: " + poiItem.getSubPois() +
                                " businessArea: " + poiItem.getBusinessArea() + " provinceName: " + poiItem.getProvinceName() + " cityName: " + poiItem.getCityName() + " adCode: "
                                + poiItem.getAdCode());
                        // Re-pins the marker to the current screen centre before the header is
                        // updated.
                        addMarkersToMap();
                        city = poiItem.getCityName();

                        // The address line joins snippet and title, for example snippet "X Road"
                        // and title "Y Tower" give "X RoadY Tower".
                        refreshTopInfo(city, poiItem.getAdName(), poiItem.getSnippet() + poiItem.getTitle());
                    }
                }
            } else {
                // Shown when the result or its query is null.
                ToastUtils.showCenterToast("对不起，没有搜索到相关数据！");
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }


}
