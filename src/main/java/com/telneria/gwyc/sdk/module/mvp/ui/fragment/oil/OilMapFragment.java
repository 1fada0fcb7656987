/*
 * Shows gas stations on an AMap map and in an info card, and starts refuelling or route screens
 * for the chosen station. A location fix (stored in mapLocation) and a filter from
 * setScreenParameter (stored in mParameter) must both be present before initOilListInfo asks
 * OilPresenter for stations, so whichever arrives second starts the query. The presenter answers
 * through showOilListData or showError; showOilListData keeps the list, finds the nearest station,
 * redraws markers and fills the card. Each marker's snippet holds its index in that list, which
 * the marker-click listener parses back to refill the card. The card's buttons act on the station
 * stored in mOilBean, and goAddOilType records which button was last used so showOilDetailData can
 * choose between navigation and refuelling.
 */
package com.telneria.gwyc.sdk.module.mvp.ui.fragment.oil;

import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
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
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.entity.DataOilCard;
import com.telneria.gwyc.sdk.entity.DataOilInfo;
import com.telneria.gwyc.sdk.entity.DataOperComInfo;
import com.telneria.gwyc.sdk.entity.OilScreenParameterBean;
import com.telneria.gwyc.sdk.entity.bean.CanUseCarBean;
import com.telneria.gwyc.sdk.entity.bean.CloudOilBean;
import com.telneria.gwyc.sdk.entity.bean.CooperationOilBean;
import com.telneria.gwyc.sdk.entity.bean.OilScreenBean;
import com.telneria.gwyc.sdk.module.mvp.contract.OilContract;
import com.telneria.gwyc.sdk.module.mvp.model.bean.oil.response.RegisterAccountBean;
import com.telneria.gwyc.sdk.module.mvp.presenter.OilPresenter;
import com.telneria.gwyc.sdk.newbase.base.BaseMvpFragment;
import com.telneria.gwyc.sdk.newbase.utils.WaitingDialog;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.map.model.Location;
import com.telneria.gwyc.sdk.utils.ClickUtil;
import com.telneria.gwyc.sdk.utils.FormatUtils;
import com.telneria.gwyc.sdk.utils.IdentityVerificationUtils;
import com.telneria.gwyc.sdk.utils.LatLngUtils;
import com.telneria.gwyc.sdk.utils.ThemeModeUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.gaode.GaodeUtils;
import com.telneria.gwyc.sdk.utils.gaode.listener.MyGaodeLocationListener;
import com.telneria.gwyc.sdk.utils.navi.ILocationClient;
import com.telneria.gwyc.sdk.utils.navi.LocationMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * MVP view for the station query; createPresenter supplies the OilPresenter, whose results come
 * back through the OilContract.View callbacks below.
 */
public class OilMapFragment extends BaseMvpFragment<OilPresenter> implements OilContract.View {

    @BindView(R2.id.map_view)
    MapView mapView;

    @BindView(R2.id.tv_oil_name)
    TextView tvOilName;
    @BindView(R2.id.tv_balance)
    TextView tvBalance;
    @BindView(R2.id.tv_oil_card)
    TextView tvOilCard;
    @BindView(R2.id.tv_distance)
    TextView tvDistance;
    @BindView(R2.id.tv_white_bar)
    TextView tvWhiteBar;
    @BindView(R2.id.tv_oil_price)
    TextView tvOilPrice;
    @BindView(R2.id.tv_oils)
    TextView tvOils;
    @BindView(R2.id.tv_address)
    TextView tvAddress;
    @BindView(R2.id.tv_quit_sign)
    TextView tvQuitSign;
    @BindView(R2.id.ll_oil_info)
    LinearLayout llOilInfo;
    @BindView(R2.id.tv_no_oil_info)
    TextView tvNoOilInfo;
    @BindView(R2.id.tv_pattern)
    TextView tvPattern;

    @BindView(R2.id.tv_go_add_oil)
    TextView tvGoAddOil;
    @BindView(R2.id.tv_navigation)
    TextView tvNavigation;

    @BindView(R2.id.oil_location)
    ImageView oilLocation;

    /**
     * Stays null until the first successful fix runs initMap; updateMapMarker returns early while
     * it is null.
     */
    private AMap mMap;
    private GaodeUtils mGaodeUtils;
    private PoiItem mPoiItem;
    /**
     * Shared icon for every station marker and for the marker drawn by showPoiMarker.
     */
    private BitmapDescriptor bitmapDescriptor;
    private DataOilInfo.DataBean mOilInfo;
    /**
     * Last non-empty station list; marker snippets are indexes into this list.
     */
    private List<CooperationOilBean> mCooperationOilBean;
    /**
     * Pending delayed jump animation from showPoiMarker; null once it has run.
     */
    Disposable disposablePlayMarkerAnimation = null;
    private Projection projection;
    private OilCutListener mOilCutListener;
    /**
     * Station shown in the card; the refuel and navigation buttons do nothing while it is null.
     */
    private CooperationOilBean mOilBean;
    /**
     * Markers currently on the map, kept so the next updateMapMarker call can remove them.
     */
    private ArrayList<Marker> markers = new ArrayList<>();
    /**
     * Filter for the station query; null until setScreenParameter is called.
     */
    private OilScreenParameterBean mParameter;
    /**
     * First successful location fix; it gates the station query and both card buttons.
     */
    private AMapLocation mapLocation;
    /**
     * 点击类型 0：加油，1：导航
     */
    private int goAddOilType = 0;
    /**
     * Index of the nearest station in the last list; the card shows tvQuitSign only for that
     * index.
     */
    private int mMinDistance = 0;
    private Marker currentMarker;
    /**
     * Created by location() once the map exists; the locate button checks it for null.
     */
    private LocationMap locationMap;

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_fragment_oil_map;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Passes the saved state to the MapView, which needs this lifecycle call before getMap is
        // used in initMap.
        mapView.onCreate(savedInstanceState);
        // The icon is decoded once here and reused for every marker that updateMapMarker draws.
        bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(getResources(), R.mipmap.gwycsdk_oil_icon));
        mGaodeUtils = GaodeUtils.getInstance(getContext());
        // Only CODE_AMAP_SUCCESS sets up the map and queries stations. The map fragment is added
        // (hidden) when the station list opens, so the first fix may come before the user switches
        // to the map: the query then waits for setScreenParameter, which runs it with the filter.
        mGaodeUtils.getCurrentLocation(new MyGaodeLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation, int errorCode, String errorInfo) {
                if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
                    mapLocation = aMapLocation;
                    initMap();
                    if (mParameter != null)
                        initOilListInfo(mapLocation.getLongitude(), mapLocation.getLatitude(), mParameter);
                } else {
                    ToastUtils.showLocalToast("正在进行当前定位，请稍后重试");
                }
            }
        });
    }

    /**
     * Runs from the location callback after a successful fix: sets map type, zoom and the location
     * dot, registers marker clicks, then starts LocationMap.
     */
    private void initMap() {
        mMap = mapView.getMap();
        // 地图模式可选类型：MAP_TYPE_NORMAL 默认普通地图、MAP_TYPE_SATELLITE 卫星地图、MAP_TYPE_NIGHT 夜景地图、MAP_TYPE_NAVI 导航地图
        mMap.setMapType(ThemeModeUtils.getMapType(getContext()));
        //设置地图的放大级别
        mMap.moveCamera(CameraUpdateFactory.zoomTo(12));
        //隐藏缩放按钮
        mMap.getUiSettings().setZoomControlsEnabled(false);
        //设置显示我的位置小蓝点
        // 如果要设置定位的默认状态，可以在此处进行设置
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.interval(2000);
        // 只定位一次，不移动视角
        myLocationStyle.myLocationType(0);
        // 将自定义的 myLocationStyle 对象添加到地图上
        myLocationStyle.showMyLocation(true);// 显示定位蓝点
        mMap.setMyLocationStyle(myLocationStyle);
        // 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        mMap.setMyLocationEnabled(true);
        mMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // The snippet is the decimal index written by updateMapMarker, so "3" selects
                // mCooperationOilBean.get(3); an empty or blank snippet is ignored.
                String position = marker.getSnippet();
                if (!StringUtils.isTrimEmpty(position))
                    updateShowOilInfo(mCooperationOilBean.get(Integer.parseInt(position)), Integer.parseInt(position));
                // Returning true marks the click as handled, so AMap's own marker-click handling
                // is not run.
                return true;
            }
        });
        location();
    }

    private void location() {
        // The listener passed here only logs fixes and ignores failures; the map keeps its own
        // location dot.
        locationMap = LocationMap.getLocationMap(getContext(), mMap, false, true, new ILocationClient.OnLocationChangedListener() {
            @Override
            public void onLocationChanged(Location location) {
                LogUtils.dTag("LocationMap", "onLocationChanged()");
            }

            @Override
            public void onLocationFailed(String desc) {

            }
        });
    }

    private void setAMapLocation(Location location) {
        LatLngUtils.getLngLatStr(location);
        // Removes the location listener from locationMap after the coordinates are formatted.
        locationMap.setLocationListen(null);
    }

    /**
     * 加载加油列表数据
     *
     * @param longitude
     * @param latitude
     * @param mParameter
     */
    private void initOilListInfo(double longitude, double latitude, OilScreenParameterBean mParameter) {
        // Builds the "longitude,latitude" string, longitude first, with each value passed through
        // formatNumber6 before the pair goes to getOilListInfo together with the filter's
        // recommend and oil type values.
        String location = FormatUtils.formatNumber6(longitude) + "," + FormatUtils.formatNumber6(latitude);
        mPresenter.getOilListInfo(location, mParameter.getRecommend(), "30", mParameter.getOilType(), 0, null);
    }

    /**
     * 展示poi点
     *
     * @param poiName
     * @param address
     * @param latLng
     */
    private void showPoiMarker(String poiName, String address, LatLng latLng) {
        // Cancels a jump still waiting from an earlier call, so an older marker does not bounce
        // after a new one is added.
        if (disposablePlayMarkerAnimation != null && !disposablePlayMarkerAnimation.isDisposed()) {
            disposablePlayMarkerAnimation.dispose();
        }

        // Falls back to the generic POI drawable when no station icon has been decoded yet.
        if (null == bitmapDescriptor) {
            bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.gwycsdk_icon_poi_marker1));
        }
        MarkerOptions markerOption = new MarkerOptions()
                .position(latLng)
                .icon(bitmapDescriptor)
                .snippet(address);
        currentMarker = mMap.addMarker(markerOption);
        // Waits 500 ms before the jump so it starts after the camera move begins; clearing the
        // field afterwards tells the next call nothing is pending.
        disposablePlayMarkerAnimation = AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                playPoiMarkerJumpAnimation(currentMarker);
                disposablePlayMarkerAnimation = null;
            }
        }, 500, TimeUnit.MILLISECONDS);
        //移动地图中心到该点的位置
        mMap.animateCamera(CameraUpdateFactory.changeLatLng(latLng));
    }

    /**
     * Looks up the POI by id, stores it in mPoiItem, then runs setPoiData, which needs mPoiItem to
     * be set first.
     */
    private void searchPoiToShow(String poiId) {
        mGaodeUtils.searchByPoiId(poiId, poiItem -> {
            mPoiItem = poiItem;
            setPoiData();
        });
    }


    /**
     * Rebuilds all station markers from the list: pairs each station's location with its list
     * index, removes the old markers, then adds one marker per station.
     */
    private void updateMapMarker(List<CooperationOilBean> mCooperationOilBean) {
        if (mMap == null) {
            return;
        }
        List<OilMarkerInfo> markerList = new ArrayList<OilMarkerInfo>();
        ArrayList<MarkerOptions> options = new ArrayList<MarkerOptions>();
        //新增 marker信息
        for (int i = 0; i < mCooperationOilBean.size(); i++) {
            CooperationOilBean item = mCooperationOilBean.get(i);
            // The index is stored as a string so the marker-click listener can parse it back with
            // Integer.parseInt.
            OilMarkerInfo markerInfo = new OilMarkerInfo(item.getLocation(), String.valueOf(i));
            markerList.add(markerInfo);
        }
        //去除旧的点
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
        //增加新的marker
        for (OilMarkerInfo item : markerList) {
            LatLng markPoint = LatLngUtils.getLatLng(item.location);
            MarkerOptions option = new MarkerOptions()
                    .position(markPoint)
                    .icon(bitmapDescriptor)
                    .snippet(item.position);
            options.add(option);
        }
        // Passing false keeps the camera where it is; the returned markers replace the list so the
        // next update can remove them.
        markers = mMap.addMarkers(options, false);
    }

    /**
     * Fills the card for one station. The name and mOilBean are updated first, so with no price
     * data the buttons act on this station while the other fields keep the previous station's
     * values.
     */
    private void updateShowOilInfo(CooperationOilBean mOilBean, int position) {
        this.mOilBean = mOilBean;
        tvOilName.setText(mOilBean.getName());
        if (mOilBean.getPrice() == null || mOilBean.getPrice().size() == 0) {
            return;
        }
        List<CooperationOilBean.PriceData> mPrice = mOilBean.getPrice();
        // Only the first price entry is shown, giving both the price and the oil grade text.
        CooperationOilBean.PriceData mOil = mPrice.get(0);
        tvOilPrice.setText(mOil.getOilPrice());
        tvOils.setText(mOil.getOilQuality());
        // Addresses longer than 10 characters are cut: a 14-character address shows its first 10
        // characters plus "...", and one of 10 or fewer is shown whole.
        tvAddress.setText(mOilBean.getAddress().length() > 10 ? mOilBean.getAddress().substring(0, 10) + "..." : mOilBean.getAddress());
        tvBalance.setVisibility(!"GH".equals(this.mOilBean.getChannelType()) ? View.VISIBLE : View.GONE);
        tvWhiteBar.setVisibility(!"GH".equals(this.mOilBean.getChannelType()) ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(mOilBean.getDistance())) {
            // The distance is divided by 1000 before "km" is appended, so "2350" becomes 2.35
            // passed to formatDecimal; an empty distance leaves the previous text.
            double mDistance = Double.parseDouble(mOilBean.getDistance());
            String distance = com.telneria.gwyc.sdk.utils.StringUtils.formatDecimal(mDistance / 1000) + "km";
            tvDistance.setText(distance);
        }
        tvOilCard.setVisibility("GH".equals(this.mOilBean.getChannelType()) ? View.VISIBLE : View.GONE);
        // The nearest-station label shows only when this station's index equals mMinDistance.
        tvQuitSign.setVisibility(position == mMinDistance ? View.VISIBLE : View.GONE);
    }

    private void setPoiData() {
        // Takes a fresh fix, then asks for the route distance from it to mPoiItem and reads only
        // the first result item.
        mGaodeUtils.getCurrentLocation((aMapLocation, errorCode, errorInfo) -> {
            if (AMapException.CODE_AMAP_SUCCESS == errorCode) {
                double latitude = aMapLocation.getLatitude();//获取纬度
                double longitude = aMapLocation.getLongitude();//获取经度
                LatLonPoint currentPoint = new LatLonPoint(latitude, longitude);
                mGaodeUtils.getRouteDistance(currentPoint, mPoiItem.getLatLonPoint(), (distanceItemList, distanceErrorCode) -> {
                    if (AMapException.CODE_AMAP_SUCCESS == distanceErrorCode) {
                        DistanceItem result = distanceItemList.get(0);
                        result.getDistance();
                    }
                });

            }
        });
    }


    /**
     * 根据动画类型做移动动画
     */
    private void playPoiMarkerJumpAnimation(final Marker marker) {
        // Moves the marker up to the top edge of its computed bounds over 500 ms, slowing down,
        // and the end listener moves it back over another 500 ms, speeding up, so one bounce takes
        // about a second.
        LatLngBounds mapLatLngBound = getPoiMarkerBounds(marker);
        // 定义 Marker 动画
        final LatLng startPosition = marker.getPosition();
        LatLng selectedMarkerShowPosition = new LatLng(mapLatLngBound.northeast.latitude, startPosition.longitude);
        TranslateAnimation translateAnimation = new TranslateAnimation(selectedMarkerShowPosition);
        translateAnimation.setDuration(500L);
        translateAnimation.setInterpolator(new DecelerateInterpolator());
        // 定义动画 监听
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart() {

            }

            @Override
            public void onAnimationEnd() {
                TranslateAnimation translateAnimation1 = new TranslateAnimation(startPosition);
                translateAnimation1.setDuration(500L);
                translateAnimation1.setInterpolator(new AccelerateInterpolator());
                translateAnimation1.setFillMode(0);
                marker.setAnimation(translateAnimation1);
                marker.startAnimation();
            }
        });
        marker.setAnimation(translateAnimation);
        marker.startAnimation();
    }

    /**
     * @param marker
     * @Description: 根据Marker，地图高度计算外包矩形的右上顶点和左下顶点经纬度
     * @return: LatLngBounds
     */
    private LatLngBounds getPoiMarkerBounds(Marker marker) {
        // Converts a marker height in pixels into degrees by using the visible map's
        // degrees-per-pixel ratio, then builds a box from the marker's point upwards.
        int markerHeight = getResources().getDimensionPixelSize(R.dimen.gwycsdk_d_32);
        projection = mMap.getProjection();
        VisibleRegion visibleRegion = projection.getVisibleRegion();
        Rect rect = new Rect();
        mapView.getGlobalVisibleRect(rect);
        //计算地图可视区域，地图上下边界之间的纬度间距
        double heightLongitude = Math.abs(visibleRegion.latLngBounds.northeast.latitude - visibleRegion.latLngBounds.southwest.latitude);
        //计算地图可视区域，地图左右边界之间的经度间距
        double widthLatitude = Math.abs(visibleRegion.latLngBounds.northeast.longitude - visibleRegion.latLngBounds.southwest.longitude);

        //计算地图可视区域， 单位像素对应的纬度值
        double heightDistancePerLongitude = heightLongitude / rect.height();
        //计算地图可视区域， 单位像素对应的经度值
        double widthDistancePerLatitude = widthLatitude / rect.width();

        // Half the marker height, converted with the longitude-per-pixel ratio, is the horizontal
        // reach on each side of the marker point.
        double widthHightDistance = markerHeight * widthDistancePerLatitude / 2;

        //计算PoiMarker外包矩形右上顶点经纬度坐标
        LatLng latLng1 = new LatLng(marker.getPosition().latitude + markerHeight * heightDistancePerLongitude, marker.getPosition().longitude + widthHightDistance);
        //计算PoiMarker外包矩形左下顶点经纬度坐标
        LatLng latLng2 = new LatLng(marker.getPosition().latitude, marker.getPosition().longitude - widthHightDistance);
        //计算marker外包矩形
        LatLngBounds latLngBounds = new LatLngBounds(latLng2, latLng1);
        return latLngBounds;
    }

    @OnClick({R2.id.tv_pattern, R2.id.tv_go_add_oil, R2.id.tv_navigation, R2.id.oil_location})
    public void onClick(View view) {
        // Rapid repeat clicks are dropped before any branch runs.
        if (ClickUtil.isQuickClick())
            return;
        if (R.id.tv_pattern == view.getId()) {
            // Reports code 0 to the listener passed into newInstance.
            mOilCutListener.onCutResult(0, null);
        } else if (R.id.tv_go_add_oil == view.getId()) {
            // The type is recorded before the null check so showOilDetailData later knows this was
            // a refuel request.
            goAddOilType = 0;
            if (mOilBean == null)
                return;
            // Channel "GH" opens the oiling-and-pay screen with the formatted current position;
            // other channels first pass a user-right check with level 3 and then open the station
            // detail screen.
            if ("GH".equals(this.mOilBean.getChannelType())) {
                if (mapLocation == null) {
                    ToastUtils.showLocalToast("暂未获取到当前位置信息");
                    return;
                }
                String mPosition = FormatUtils.formatNumber6(mapLocation.getLongitude()) + "," + FormatUtils.formatNumber6(mapLocation.getLatitude());
                //加油模式  ： 高德加油
                ActivityLauncher.viewOilingAndPayActivity(mContext, mPosition, mOilBean.getStationCode(), mOilBean.getChannelType(), mOilBean.getChannelId());
            } else {
                if (!IdentityVerificationUtils.userRightPreCheck(view.getContext(), 3)) {
                    return;
                }
                if (mapLocation == null) {
                    ToastUtils.showLocalToast("暂未获取到当前位置信息");
                    return;
                }
                com.telneria.gwyc.sdk.ui.map.model.LatLng mLatLng = new com.telneria.gwyc.sdk.ui.map.model.LatLng(mapLocation.getLatitude(), mapLocation.getLongitude());
                ActivityLauncher.viewOilInfoActivity(getContext(), mOilBean.getId(), mLatLng, mOilBean.getStationCode(), mOilBean.getChannelType(), mOilBean.getChannelId());
            }
        } else if (R.id.tv_navigation == view.getId()) {
            // Records a navigation request for showOilDetailData.
            goAddOilType = 1;
            if (mOilBean == null)
                return;
            if (mapLocation != null) {
                // Splits the station's "longitude,latitude" string at the first comma:
                // "116.3,39.9" gives "116.3" and "39.9". The current fix only gates the action,
                // because the route screen gets a null start.
                String mLongitude = mOilBean.getLocation().substring(0, mOilBean.getLocation().indexOf(","));
                String mLatitude = mOilBean.getLocation().substring(mLongitude.length() + 1);
                Poi poi = LatLngUtils.getPoi(mLongitude, mLatitude, mOilBean.getName(), null);
                ActivityLauncher.viewRestRouteShowActivity(getContext(), null, poi, "1", null, null);
            } else {
                ToastUtils.showLocalToast("正在进行当前定位，请稍后重试");
            }
        } else if (R.id.oil_location == view.getId()) {
            // Recentres the map on the user; it does nothing before the first fix has built
            // locationMap.
            if (locationMap != null)
                locationMap.showLocation();
        }
    }


    /**
     * Preferred factory: it stores the listener that the pattern button reports to.
     */
    public static OilMapFragment newInstance(OilCutListener mOilCutListener) {
        OilMapFragment oilMapFragment = new OilMapFragment();
        oilMapFragment.setOilCutListener(mOilCutListener);
        return oilMapFragment;
    }

    public void setOilCutListener(OilCutListener oilCutListener) {
        mOilCutListener = oilCutListener;
    }

    @Override
    protected OilPresenter createPresenter() {
        return new OilPresenter();
    }


    @Override
    public void showRegisterAccountData(RegisterAccountBean registerAccountBean) {

    }

    @Override
    public void showUseCarData(List<CanUseCarBean.UseCarData> list) {

    }

    @Override
    public void showError(String msg, boolean isNet, String funcName) {
        // Only failures of the station-list query switch the card to its "no stations" text.
        if ("getOilListData".equals(funcName)) {
            tvNoOilInfo.setVisibility(View.VISIBLE);
            llOilInfo.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showOilListData(List<CooperationOilBean> mCooperationOilBean) {
        // An empty result shows the "no stations" text and keeps the earlier list and markers.
        if (mCooperationOilBean == null || mCooperationOilBean.size() == 0) {
            tvNoOilInfo.setVisibility(View.VISIBLE);
            llOilInfo.setVisibility(View.INVISIBLE);
            return;
        }

        if (mCooperationOilBean == null || mCooperationOilBean.size() == 0)
            return;
        //获得第一个的距离
        double minDistance = 0;
        int mPosition = 0;
        if (!TextUtils.isEmpty(mCooperationOilBean.get(0).getDistance())) {
            minDistance = Double.parseDouble(mCooperationOilBean.get(0).getDistance());
            for (int i = 0; i < mCooperationOilBean.size(); i++) {
                if (minDistance > Double.parseDouble(mCooperationOilBean.get(i).getDistance())) {
                    minDistance = Double.parseDouble(mCooperationOilBean.get(i).getDistance());
                    mPosition = i;
                }
            }
        }
        //距离最近的位置 下标
        mMinDistance = mPosition;

        llOilInfo.setVisibility(View.VISIBLE);
        tvNoOilInfo.setVisibility(View.GONE);

        // Stored before the markers are drawn, so snippet indexes and the list always refer to the
        // same stations.
        this.mCooperationOilBean = mCooperationOilBean;
        updateMapMarker(mCooperationOilBean);
        // The card starts on the first station, not the nearest, so the nearest label shows at
        // first only when the nearest is index 0.
        updateShowOilInfo(this.mCooperationOilBean.get(0), 0);
    }

    @Override
    public void showOilDetailData(DataOilInfo.DataBean mOilInfo) {
        // Closes the waiting dialog before validating, so it also closes when the detail is
        // rejected.
        WaitingDialog.dismiss();
        this.mOilInfo = mOilInfo;
        // A detail with no id or no prices is rejected with a toast, and neither navigation nor
        // refuelling follows.
        if (TextUtils.isEmpty(mOilInfo.getId()) || mOilInfo.getPrice() == null || mOilInfo.getPrice().size() == 0) {
            ToastUtils.showLocalToast("暂未获取到油站信息");
            return;
        }

        // Uses the button recorded by onClick: navigation opens the route screen to the station's
        // coordinates, and refuelling goes on to the open-oil query.
        if (goAddOilType == 1) {
            //导航
            Poi poi = LatLngUtils.getPoi(this.mOilInfo.getLongitude(), this.mOilInfo.getLatitude(), this.mOilInfo.getStationName(), null);
            ActivityLauncher.viewRestRouteShowActivity(getContext(), null, poi, "1", null, null);
        } else {
            //加油
            mPresenter.getQueryOpenOilInfo();
        }
    }

    @Override
    public void showCloudOilData(CloudOilBean cloudOilBean) {

    }

    @Override
    public void showQueryOilServiceData(DataOperComInfo.DataBean oilServiceData) {

    }

    @Override
    public void showQueryWhetherCanRegisterData(CloudOilBean whetherCanRegisterData) {

    }

    @Override
    public void showOilCardData(List<DataOilCard.DataBean> dataBeans) {

    }

    @Override
    public void showOilScreenData(List<OilScreenBean> dataBeans, String functionCode) {

    }

    /**
     * 是否使用 EventBus
     */
    @Override
    protected boolean useEventBus() {
        return false;
    }

    /**
     * Stores the filter and queries at once if a fix exists; otherwise the location callback runs
     * the query when its fix arrives. Each call made after a fix starts a new query.
     */
    public void setScreenParameter(OilScreenParameterBean parameter) {
        mParameter = parameter;
        if (mapLocation != null)
            initOilListInfo(mapLocation.getLongitude(), mapLocation.getLatitude(), parameter);
    }
}
