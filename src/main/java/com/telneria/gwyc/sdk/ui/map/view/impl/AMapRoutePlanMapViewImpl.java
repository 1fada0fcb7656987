/*
 * Adapts the AMap map and navigation libraries to IRoutePlanMapView. It shows a TextureMapView,
 * asks AMapNavi for driving routes, draws each candidate route as an overlay and hands the chosen
 * route to the AMap navigation page. attach must run first, because it creates mapView and map,
 * which the lifecycle, camera and location methods use. Each routePlan rebuilds the navigator and
 * its listener. On success the listener runs on the main thread: it replaces the overlays and
 * routePaths, highlights the first route, reports the list to the callback and fits the camera.
 * selectRoute records the key that startNavi later passes to the navigator, and onDestroy tears
 * everything down.
 */
package com.telneria.gwyc.sdk.ui.map.view.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.amap.api.navi.enums.SoundQuality;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapCarInfo;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapRestrictionInfo;
import com.amap.api.navi.model.RouteOverlayOptions;
import com.amap.api.navi.view.RouteOverLay;
import com.blankj.utilcode.util.SPUtils;
import com.telneria.gwyc.sdk.utils.gaode.GaodeUtils;
import com.telneria.gwyc.sdk.callback.Callback;
import com.telneria.gwyc.sdk.entity.DataNaviBegin;
import com.telneria.gwyc.sdk.ui.activity.usecar.navi.track.TestTrackActivity;
import com.telneria.gwyc.sdk.ui.map.controller.NaviCallback;
import com.telneria.gwyc.sdk.ui.map.controller.impl.AMapControllerImpl;
import com.telneria.gwyc.sdk.ui.map.model.LatLng;
import com.telneria.gwyc.sdk.ui.map.model.Location;
import com.telneria.gwyc.sdk.ui.map.model.Poi;
import com.telneria.gwyc.sdk.ui.map.model.RoutePath;
import com.telneria.gwyc.sdk.ui.map.model.mapper.LatLngMapper;
import com.telneria.gwyc.sdk.ui.map.model.mapper.PoiMapper;
import com.telneria.gwyc.sdk.ui.map.model.mapper.RoutePathMapper;
import com.telneria.gwyc.sdk.ui.map.view.IMapLocationSource;
import com.telneria.gwyc.sdk.ui.map.view.IRoutePlanMapView;
import com.telneria.gwyc.sdk.utils.AppDefine;
import com.telneria.gwyc.sdk.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class AMapRoutePlanMapViewImpl implements IRoutePlanMapView {

    /**
     * Route preferences set by setRoutePlanPolicy and read only when routePlan builds the strategy
     * flag, so changing them affects the next plan, not routes already drawn.
     */
    private boolean avoidCongestion = false;
    private boolean avoidCost = false;
    private boolean avoidMotorway = false;
    private boolean firstMotorway = false;
    /**
     * Camera padding in pixels that fitToShow uses when it frames the selected route; set through
     * setMapRoutePathPaddings and zero until then.
     */
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;

    /**
     * Navigator fetched from GaodeUtils.getNavi and replaced on every initNaviParams call.
     */
    private AMapNavi aMapNavi;
    /**
     * Kept so that it can be removed before a new listener is added, and again in onDestroy.
     */
    private AMapControllerImpl.SimpleAMapNaviCalculateRouteListener naviCalculateRouteListener;
    /**
     * Read when the map is created and when startNavi writes the day/night preference for the
     * navigation page.
     */
    private boolean nightMode;
    private Context context;
    /**
     * Key of the highlighted route, passed to selectRouteId in startNavi; reset to -1 in
     * onDestroy.
     */
    private int selectRouteKey;
    private TextureMapView mapView;
    private AMap map;
    /**
     * Overlays keyed by route id; SparseArray iterates in ascending key order, which decides the
     * z-order assigned in selectRoutePath.
     */
    private SparseArray<RouteOverLay> routeOverLays;
    /**
     * Routes that are not selected are drawn at 40% opacity and the selected one fully opaque;
     * both widths are 50.
     */
    private static final float ROUTE_LINE_NORMAL_APHA = 0.4f;
    private static final float ROUTE_LINE_NORMAL_WIDTH = 50f;
    private static final float ROUTE_LINE_SELECTED_APHA = 1f;
    private static final float ROUTE_LINE_SELECTED_WIDTH = 50f;

    private LatLngMapper latLngMapper;
    private PoiMapper poiMapper;
    private RoutePathMapper routePathMapper;
    private Callback<List<RoutePath<?>>> calculateRouteCallback;
    /**
     * Converted routes from the last successful calculation, keyed by the same route ids as
     * routeOverLays.
     */
    private SparseArray<RoutePath<?>> routePaths;

    /**
     * The mappers and both arrays are created before initNaviParams, because the listener it
     * registers uses routePathMapper and the arrays.
     */
    public AMapRoutePlanMapViewImpl(Context context) {
        latLngMapper = new LatLngMapper();
        poiMapper = new PoiMapper();
        routePathMapper = new RoutePathMapper();
        this.context = context;

        routeOverLays = new SparseArray<>();
        routePaths = new SparseArray<>();

        initNaviParams();
    }

    /**
     * Called from the constructor and at the start of each routePlan. It destroys any previous
     * navigator, fetches one from GaodeUtils and sets voice, multiple-route mode and navi settings
     * before it registers a new route listener.
     */
    private void initNaviParams() {
        if (null != aMapNavi) {
            aMapNavi.destroy();
        }
        aMapNavi = GaodeUtils.getNavi(context);
        aMapNavi.setUseInnerVoice(true);

        aMapNavi.setBroadcastMode(2);
        aMapNavi.setMultipleRouteNaviMode(true);

        aMapNavi.getNaviSetting().setCameraInfoUpdateEnabled(true);
        aMapNavi.getNaviSetting().setCrossingDrawingEnabled(true);
        aMapNavi.getNaviSetting().setMonitorCameraEnabled(true);
        aMapNavi.getNaviSetting().setScreenAlwaysBright(true);
        aMapNavi.getNaviSetting().setTrafficInfoUpdateEnabled(true);
        aMapNavi.getNaviSetting().setTrafficStatusUpdateEnabled(true);

        // Removes the previous listener from the navigator now held, so a result is not handled by
        // both the old and the new listener.
        if (null != naviCalculateRouteListener) {
            aMapNavi.removeAMapNaviListener(naviCalculateRouteListener);
            naviCalculateRouteListener = null;
        }
        naviCalculateRouteListener = new AMapControllerImpl.SimpleAMapNaviCalculateRouteListener() {

            @Override
            public void onGpsSignalWeak(boolean b) {

            }

            @Override
            public void onCalculateRouteSuccess(final AMapCalcRouteResult aMapCalcRouteResult) {
                // Results are handled on the Android main thread because the overlays, the camera
                // and the callback all touch the map view.
                AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        // Earlier overlays are removed first, so routes from a previous plan never
                        // stay on the map next to the new ones.
                        clearRoutePaths();
                        int[] routeIdArr = aMapCalcRouteResult.getRouteid();
                        // Paths are looked up in the navigator's id-to-path map, and an id with no
                        // path there is skipped, so the list given to the callback can be shorter
                        // than routeIdArr.
                        Map<Integer, AMapNaviPath> result = GaodeUtils.getNavi(context).getNaviPaths();
                        // This local list goes to the callback; the field of the same name,
                        // reached through AMapRoutePlanMapViewImpl.this, keeps the same routes
                        // keyed by id.
                        List<RoutePath<?>> routePaths = new ArrayList<RoutePath<?>>();
                        for (int i : routeIdArr) {
                            AMapNaviPath aMapNaviPath = result.get(i);
                            if (aMapNaviPath != null) {
                                RoutePath<?> routePath = routePathMapper.convertFromAMap(i, aMapNaviPath);
                                routePaths.add(routePath);
                                addRoutePath(routePath);
                                AMapRoutePlanMapViewImpl.this.routePaths.append(i, routePath);
                            }
                        }

                        // 路由计算成功默认选中第一条线路
                        selectRoute(routeIdArr[0]);

                        // 限行提示
                        AMapNaviPath selectedPath = result.get(routeIdArr[0]);
                        // The restriction check looks only at the first route, the one that was
                        // just selected.
                        if (null != selectedPath) {
                            AMapRestrictionInfo info = selectedPath.getRestrictionInfo();
                            if (null != info) {
                                if (info.getTitleType() == 4) {
                                    // 目的地在限行区域
                                    ToastUtils.showLocalToast("目的地在限行区域，无法为您避开限行");
                                }
                            }
                        }

                        // The callback receives the converted routes in the order of routeIdArr,
                        // minus any skipped ids.
                        if (calculateRouteCallback != null) {
                            calculateRouteCallback.onSuccess(routePaths);
                        }

                        // Camera framing uses the stored copy of the first route; if that id was
                        // skipped above, the camera stays where it is.
                        RoutePath selectedRoutePath = AMapRoutePlanMapViewImpl.this.routePaths.get(routeIdArr[0]);
                        if (selectedRoutePath != null) {
                            List<LatLng> points = selectedRoutePath.getPositions();
                            if (points != null) {
                                fitToShow(points);
                            }
                        }
                    }
                });
            }

            @Override
            public void onCalculateRouteFailure(final AMapCalcRouteResult aMapCalcRouteResult) {
                // The callback is checked again inside the posted task because it may have been
                // replaced with null before the task runs.
                if (calculateRouteCallback != null) {
                    AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            if (calculateRouteCallback != null) {
                                calculateRouteCallback.onFailed(
                                        String.valueOf(aMapCalcRouteResult.getErrorCode()),
                                        aMapCalcRouteResult.getErrorDetail());
                            }
                        }
                    });
                }
            }
        };
        aMapNavi.addAMapNaviListener(naviCalculateRouteListener);
    }

    /**
     * Builds a map view that fills the container, then applies night mode, traffic and hidden zoom
     * and location buttons.
     */
    private void createMapView(ViewGroup container) {
        mapView = new TextureMapView(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        container.addView(mapView, params);


        map = mapView.getMap();

        // Uses the nightMode value set before attach; later changes go through setNightMode.
        map.setMapType(nightMode ? AMap.MAP_TYPE_NIGHT : AMap.MAP_TYPE_NORMAL);

        map.setTrafficEnabled(true);
        setZoomControllersVisible(false);
        setMyLocationButtonVisible(false);

        // 地图默认控制
        map.setMyLocationEnabled(false);
        // 自定义控制
        initMyLocationStyle();
    }

    private void setZoomControllersVisible(boolean isVisible) {
        UiSettings settings = map.getUiSettings();
        settings.setZoomControlsEnabled(isVisible);
    }

    private void setMyLocationButtonVisible(boolean isVisible) {
        UiSettings settings = map.getUiSettings();
        settings.setMyLocationButtonEnabled(isVisible);
    }

    /**
     * The location dot uses the style type given here; the map's own location layer stays off
     * until setMapLocationSource enables it.
     */
    private void initMyLocationStyle() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(5);

        myLocationStyle.showMyLocation(true);

        map.setMyLocationStyle(myLocationStyle);
    }

    /**
     * Must run before onCreate and before any other method that uses map or mapView, since both
     * are null until then.
     */
    @Override
    public void attach(ViewGroup container) {
        createMapView(container);
    }

    /**
     * Wraps IMapLocationSource as AMap's LocationSource and posts activation and deactivation to
     * the main thread. Each Location's source object is cast to android.location.Location, so the
     * source must supply one.
     */
    @Override
    public void setMapLocationSource(final IMapLocationSource locationSource) {
        map.setLocationSource(new LocationSource() {
            @Override
            public void activate(final OnLocationChangedListener listener) {
                if (locationSource != null) {
                    AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            locationSource.activate(new IMapLocationSource.OnLocationChangedListener() {
                                @Override
                                public void onLocationChanged(Location location) {
                                    listener.onLocationChanged((android.location.Location) location.getSrc());
                                }
                            });
                        }
                    });
                }
            }

            @Override
            public void deactivate() {
                if (locationSource != null) {
                    AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            locationSource.deactivate();
                        }
                    });
                }
            }
        });
        // Enabling the location layer after the source is set lets the map call activate on the
        // wrapped source.
        map.setMyLocationEnabled(true);
    }

    @Override
    public void setOnRoutePlanResultListener(Callback<List<RoutePath<?>>> callback) {
        calculateRouteCallback = callback;
    }

    /**
     * The flag is stored even before attach, so createMapView and startNavi can use it.
     */
    @Override
    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
        if (map != null) {
            if (nightMode) {
                map.setMapType(AMap.MAP_TYPE_NIGHT);
            } else {
                map.setMapType(AMap.MAP_TYPE_NORMAL);
            }
        }
    }

    @Override
    public void setRoutePlanPolicy(boolean avoidCongestion, boolean avoidCost, boolean avoidMotorway, boolean firstMotorway) {
        this.avoidCongestion = avoidCongestion;
        this.avoidCost = avoidCost;
        this.avoidMotorway = avoidMotorway;
        this.firstMotorway = firstMotorway;
    }

    @Override
    public void routePlan(Poi start, Poi end, List<Poi> waypoints, boolean isGPS, String strategyMode) {
        // The navigator is rebuilt first, so the car info and the calculation below go to the
        // fresh instance and its new listener.
        initNaviParams();

        // 限行设置
        AMapCarInfo carInfo = new AMapCarInfo();
        // Car info carries the plate number from AppDefine and a restriction flag cached under
        // gwyc_cache, which is false when it was never stored.
        carInfo.setCarType("0");
        carInfo.setCarNumber(AppDefine.UseCar.carNumber);
        boolean isRestrictedCarNumber = SPUtils.getInstance("gwyc_cache")
                .getBoolean("cache_is_restricted_car_number", false);
        carInfo.setRestriction(isRestrictedCarNumber);
        aMapNavi.setCarInfo(carInfo);

        @SuppressLint("WrongConstant") int strategyFlag = aMapNavi.strategyConvert(avoidCongestion, avoidMotorway,
                avoidCost, firstMotorway, true);
        // The calculation is asynchronous; its outcome reaches the caller only through the
        // listener registered in initNaviParams and calculateRouteCallback.
        aMapNavi.calculateDriveRoute(poiMapper.convertToAMapNaviPoi(start), poiMapper.convertToAMapNaviPoi(end),
                poiMapper.convertToAMapNaviPoi(waypoints), strategyFlag);
    }

    /**
     * Stores the key for startNavi and restyles the overlays; a key with no overlay leaves every
     * route dimmed.
     */
    @Override
    public void selectRoute(int routeKey) {
        selectRouteKey = routeKey;
        selectRoutePath(routeKey);
    }

    @Override
    public int getSelectedRouteKey() {
        return selectRouteKey;
    }

    @Override
    public void animateTo(LatLng latLng) {
        // changeLatLng moves only the centre and keeps the current zoom level.
        map.animateCamera(CameraUpdateFactory.changeLatLng(latLngMapper.convertToAMap(latLng)));
    }

    /**
     * The values take effect on the next fitToShow, which happens after the next successful route
     * calculation.
     */
    @Override
    public void setMapRoutePathPaddings(int left, int top, int right, int bottom) {
        this.paddingLeft = left;
        this.paddingTop = top;
        this.paddingRight = right;
        this.paddingBottom = bottom;
    }

    /**
     * Opens the AMap driving navigation page and passes the booking data and the route string in a
     * bundle to TestTrackActivity; a null start or end stays null in the params.
     */
    @Override
    public void startNavi(final DataNaviBegin.DataBean dataBean, String routePath, Poi start, Poi end, final NaviCallback callback) {
        com.amap.api.maps.model.Poi startAMapPoi = start == null ? null : new com.amap.api.maps.model.Poi(
                start.getName(), new com.amap.api.maps.model.LatLng(start.getLatitude(), start.getLongitude()),
                start.getPoiId());
        com.amap.api.maps.model.Poi endAMapPoi = end == null ? null : new com.amap.api.maps.model.Poi(
                end.getName(), new com.amap.api.maps.model.LatLng(end.getLatitude(), end.getLongitude()),
                end.getPoiId());

        AmapNaviParams params = new AmapNaviParams(startAMapPoi, null, endAMapPoi, AmapNaviType.DRIVER,
                AmapPageType.NAVI);
        params.setUseInnerVoice(true);
        params.setSecondActionVisible(true);
        params.setTrafficEnabled(true);
        params.setShowExitNaviDialog(true);

        // 退出导航时不销毁AMapNavi单例对象
        params.setNeedDestroyDriveManagerInstanceWhenNaviExit(false);
        // 设置在导航页面时，底部任务栏是否展示策略偏好设置面板
        params.setShowRouteStrategyPreferenceView(false);
        // 设置UI界面是否根据导航状态来缩放切换
        params.setScaleAutoChangeEnable(context, true);
        // 设置导航页面onresume时，是否需要算路
        params.setNeedCalculateRouteWhenPresent(false);
        Bundle bundle = new Bundle();
        bundle.putParcelable("bnd_route_data", dataBean);
        bundle.putString("bnd_route_path", routePath);
        params.setBundle(bundle);

        // commit writes synchronously, so the preference is stored before the navigation page
        // opens and reads it.
        context.getSharedPreferences("NAVI_STRATEGY", Context.MODE_PRIVATE).edit()
                .putInt("DAY_NIGHT_MODE", nightMode ? 2 : 0).commit();

        // Selects the highlighted route so navigation follows it rather than another calculated
        // candidate.
        if (aMapNavi != null) {
            aMapNavi.selectRouteId(selectRouteKey);
        }

        AmapNaviPage.getInstance().showRouteActivity(context, params, new AMapControllerImpl.SimpleNaviInfoCallback() {
            // Holds the pending arrival task, so a repeated arrival or an exit can cancel it
            // before it runs.
            private Disposable disposable = null;
            @Override
            public void onArriveDestination(boolean b) {
                if (disposable != null && !disposable.isDisposed()) {
                    this.disposable.dispose();
                }
                disposable = AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {

                        // Inside the arrival task, leaving the page is scheduled 10000 ms later,
                        // while the caller is told of the arrival at once.
                        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                            @Override
                            public void run() {
                                AmapNaviPage.getInstance().exitRouteActivity();
                            }
                        }, 10000, TimeUnit.MILLISECONDS);

                        if (callback != null) {
                            callback.onArriveDestination();
                        }
                    }
                });
            }

            @Override
            public void onExitPage(final int exitType) {
                // An arrival task that has not run yet is cancelled, so it cannot report arrival
                // after the page has been left.
                if (disposable != null && !disposable.isDisposed()) {
                    this.disposable.dispose();
                    disposable = null;
                }
                AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onExitNvaiPage(exitType);
                        }
                    }
                });
            }
        }, TestTrackActivity.class);
    }

    /**
     * This and the following lifecycle methods forward to mapView and need attach to have run.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onResume(ViewGroup container) {
        mapView.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
    }

    /**
     * Removes the listener from the navigator that GaodeUtils returns and destroys it, then
     * forgets the selection and overlays and destroys the map view. Afterwards map, mapView and
     * context are null, so methods that use them cannot run.
     */
    @Override
    public void onDestroy(ViewGroup container) {
        AMapNavi aMapNavi = GaodeUtils.getNavi(context);
        aMapNavi.removeAMapNaviListener(naviCalculateRouteListener);
        aMapNavi.destroy();

        selectRouteKey = -1;
        routeOverLays.clear();

        mapView.onDestroy();
        mapView = null;
        map = null;
        context = null;
    }


    /**
     * Builds bounds around every point and animates the camera into them inside the padding.
     * newLatLngBoundsRect takes left, right, top, bottom, hence the argument order; for example,
     * padding 20, 100, 20, 300 keeps the route 100 px below the top edge and 300 px above the
     * bottom.
     */
    private void fitToShow(List<LatLng> latLngBoundss) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng latLng : latLngBoundss) {
            builder.include(latLngMapper.convertToAMap(latLng));
        }

        LatLngBounds bounds = builder.build();
        map.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(
                bounds, paddingLeft, paddingRight, paddingTop, paddingBottom));
    }


    /**
     * Draws the route with traffic lights hidden and stores its overlay under the route key, so
     * selectRoutePath and clearRoutePaths can find it.
     */
    private void addRoutePath(RoutePath<?> routePath) {
        final RouteOverLay overLay = new RouteOverLay(map, (AMapNaviPath) routePath.getSrcRoutePath(), context);
        overLay.setLightsVisible(false);
        overLay.addToMap();
        routeOverLays.put(routePath.getKey(), overLay);
    }

    /**
     * Every overlay except the selected one is dimmed and gets rising z-indexes in key order, and
     * the selected one gets the next index so it is drawn on top. Example: keys 12, 13 and 14 with
     * 13 selected give 12 z 0, 14 z 1 and 13 z 2.
     */
    private void selectRoutePath(int key) {
        RouteOverLay selectedOverLay = routeOverLays.get(key);
        int index = 0;
        for (int i = 0; i < routeOverLays.size(); i++) {
            RouteOverLay overLay = routeOverLays.valueAt(i);
            if (overLay != null) {
                if (selectedOverLay == null || !selectedOverLay.equals(overLay)) {
                    setLineWidth(overLay, ROUTE_LINE_NORMAL_WIDTH);
                    overLay.setTransparency(ROUTE_LINE_NORMAL_APHA);
                    overLay.setZindex(index++);
                }
            }
        }

        if (selectedOverLay != null) {
            setLineWidth(selectedOverLay, ROUTE_LINE_SELECTED_WIDTH);
            selectedOverLay.setTransparency(ROUTE_LINE_SELECTED_APHA);
            selectedOverLay.setZindex(index++);
        }
    }

    /**
     * Removes each overlay from the map before it clears both arrays, so the next result starts
     * from empty state.
     */
    private void clearRoutePaths() {
        RouteOverLay overLay;
        for (int i = 0; i < routeOverLays.size(); i++) {
            overLay = routeOverLays.valueAt(i);
            if (overLay != null) {
                overLay.removeFromMap();
            }
        }
        routeOverLays.clear();
        routePaths.clear();
    }

    /** AMap navi 10 keeps the route polyline inside the overlay: its width is set through the overlay's options. */
    private static void setLineWidth(RouteOverLay overLay, float width) {
        // The overlay may have no options yet; a fresh set is created so the width can still be
        // applied.
        RouteOverlayOptions options = overLay.getRouteOverlayOptions();
        if (options == null) {
            options = new RouteOverlayOptions();
        }
        options.setLineWidth(width);
        // The options are set back on the overlay so that the new width takes effect.
        overLay.setRouteOverlayOptions(options);
    }
}
