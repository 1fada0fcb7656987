/*
 * Implements IMapController on the AMap navigation SDK, fetching the AMapNavi object from
 * GaodeUtils.getNavi(context) in each method. The constructor registers a route listener on it.
 * Route preferences set through the setters are held in fields and turned into an SDK strategy
 * only when calculateDriveRoute runs. The computed routes come back asynchronously through that
 * listener, which converts them to RoutePath objects for calculateRouteCallback. Callers therefore
 * set the callback and preferences before calculating, and may then select a route and open the
 * navigation page. destroyCalculateRouteInstance detaches the listener and destroys the navi
 * object. The two nested abstract classes supply empty SDK callbacks so the anonymous subclasses
 * override only what they use.
 */
package com.telneria.gwyc.sdk.ui.map.controller.impl;

import android.content.Context;
import android.view.View;

import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.enums.SoundQuality;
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
import com.amap.api.services.core.AMapException;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.telneria.gwyc.sdk.utils.gaode.GaodeUtils;
import com.telneria.gwyc.sdk.callback.Callback;
import com.telneria.gwyc.sdk.ui.activity.usecar.navi.track.TestTrackActivity;
import com.telneria.gwyc.sdk.ui.map.controller.IMapController;
import com.telneria.gwyc.sdk.ui.map.controller.NaviCallback;
import com.telneria.gwyc.sdk.ui.map.model.Address;
import com.telneria.gwyc.sdk.ui.map.model.LatLng;
import com.telneria.gwyc.sdk.ui.map.model.RoutePath;
import com.telneria.gwyc.sdk.ui.map.model.mapper.AddressMapper;
import com.telneria.gwyc.sdk.ui.map.model.mapper.LatLngMapper;
import com.telneria.gwyc.sdk.ui.map.model.mapper.RoutePathMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AMapControllerImpl implements IMapController {

    /**
     * Read when a result arrives, not when calculation starts, so a callback set after
     * calculateDriveRoute but before the result still receives it. While null, results are
     * ignored.
     */
    private Callback<List<RoutePath<?>>> calculateRouteCallback;
    /**
     * Set to null by destroyCalculateRouteInstance, so a second destroy skips the listener
     * removal.
     */
    private SimpleAMapNaviCalculateRouteListener naviCalculateRouteListener;
    private AddressMapper addressMapper = new AddressMapper();
    private LatLngMapper latLngMapper = new LatLngMapper();
    private RoutePathMapper routePathMapper = new RoutePathMapper();
    private Context context;
    /**
     * These four flags are read only in calculateDriveRoute, so changing them affects the next
     * calculation, not routes already computed.
     */
    private boolean avoidCongestion = false;
    private boolean avoidCost = false;
    private boolean avoidMotorway = false;
    private boolean firstMotorway = false;
    /**
     * -1 means no route has been selected through this controller; destroyCalculateRouteInstance
     * resets it to -1.
     */
    private int selectRouteKey = -1;

    public AMapControllerImpl(
            Context context
    ) {
        this.context = context;
        this.naviCalculateRouteListener = new SimpleAMapNaviCalculateRouteListener() {
            @Override
            public void onCalculateRouteSuccess(AMapCalcRouteResult result) {
                // The conversion runs only when a callback is set. Otherwise the result is dropped
                // without touching the navi paths.
                if (calculateRouteCallback != null) {
                    int[] routeid = result.getRouteid();
                    AMapNavi instance = GaodeUtils.getNavi(context);
                    Map<Integer, AMapNaviPath> naviPaths = instance.getNaviPaths();
                    List<RoutePath<?>> paths = new ArrayList<>();
                    // Output follows the order of the result's route ids. Ids missing from the
                    // navi path map are skipped. For example, ids {12, 13} with only 12 in the map
                    // give a one-element list. An empty list still goes to onSuccess rather than
                    // onFailed.
                    for (int routePathId : routeid) {
                        AMapNaviPath routePath = naviPaths.get(routePathId);
                        if (routePath != null) {
                            paths.add(routePathMapper.convertFromAMap(routePathId, routePath));
                        }
                    }
                    calculateRouteCallback.onSuccess(paths);
                }
            }

            @Override
            public void onCalculateRouteFailure(AMapCalcRouteResult result) {
                if (calculateRouteCallback != null) {
                    // The numeric SDK error code is passed as a string, with the SDK's error
                    // detail as the message.
                    calculateRouteCallback.onFailed(String.valueOf(result.getErrorCode()), result.getErrorDetail());
                }
            }

            @Override
            public void onGpsSignalWeak(boolean weak) {
            }
        };
        // Registered once per controller and removed only by destroyCalculateRouteInstance. Each
        // controller built adds its own listener.
        GaodeUtils.getNavi(context).addAMapNaviListener(this.naviCalculateRouteListener);
    }

    /**
     * 设置是否避拥堵
     *
     * @param enable true-避免拥堵，false-不避免拥堵
     */
    @Override
    public void setAvoidCongestion(boolean enable) {
        this.avoidCongestion = enable;
    }

    /**
     * 设置是否避收费
     *
     * @param enable true-避免收费，false-不避免收费
     */
    @Override
    public void setAvoidCost(boolean enable) {
        this.avoidCost = enable;
    }

    /**
     * 设置是否避高速
     *
     * @param enable true-避免高速，false-不避免高速
     */
    @Override
    public void setAvoidMotorway(boolean enable) {
        this.avoidMotorway = enable;
    }

    /**
     * 设置是否选高速
     *
     * @param enable true-在规划中选择高速优先，false-在规划中不选择高速优先
     */
    @Override
    public void setFirstMotorway(boolean enable) {
        this.firstMotorway = enable;
    }


    /**
     * 设置路线计算回调
     *
     * @param callback 求取路线回调
     */
    @Override
    public void setCalculateRouteCallback(Callback<List<RoutePath<?>>> callback) {
        this.calculateRouteCallback = callback;
    }


    /**
     * 设置路线
     *
     * @param key 路线key
     */
    @Override
    public void selectRouteKey(int key) {
        // The key is stored locally before being forwarded. getSelectedRouteKey returns this
        // stored value and does not query the SDK.
        this.selectRouteKey = key;
        GaodeUtils.getNavi(context).selectRouteId(key);
    }

    /**
     * 获取已设置的路线Key
     *
     * @return 路线key
     */
    @Override
    public int getSelectedRouteKey() {
        return this.selectRouteKey;
    }

    @Override
    public List<RoutePath<?>> getRoutePaths() {
        // Rebuilt from the SDK's current path map on each call. The order follows that map's key
        // iteration, not the order of the last calculation result.
        Map<Integer, AMapNaviPath> naviPaths = GaodeUtils.getNavi(context).getNaviPaths();
        List<RoutePath<?>> paths = new ArrayList<>();
        for (int routePathId : naviPaths.keySet()) {
            AMapNaviPath routePath = naviPaths.get(routePathId);
            if (routePath != null) {
                paths.add(routePathMapper.convertFromAMap(routePathId, routePath));
            }
        }
        return paths;
    }

    @Override
    public RoutePath<?> getRoutePath(int key) {
        // Converts every path and then scans linearly for the key. It returns null when no path
        // matches, for example before any route has been calculated.
        List<RoutePath<?>> routePaths = getRoutePaths();
        for (RoutePath<?> routePath : routePaths) {
            if (routePath.getKey() == key) {
                return routePath;
            }
        }
        return null;
    }

    /**
     * 初始化导航参数
     */
    @Override
    public void initNaviParams() {
        // These settings are applied to the navi object directly, so they take effect for
        // navigation run on that object after this call.
        AMapNavi naviClient = GaodeUtils.getNavi(context);
        //使用内置语音播报
        naviClient.setUseInnerVoice(true);
        //语音质量
        //播报模式
        naviClient.setBroadcastMode(2);
        //多路径模式
        naviClient.setMultipleRouteNaviMode(true);

        naviClient.getNaviSetting().setCameraInfoUpdateEnabled(true);
        naviClient.getNaviSetting().setCrossingDrawingEnabled(true);
        naviClient.getNaviSetting().setMonitorCameraEnabled(true);
        naviClient.getNaviSetting().setScreenAlwaysBright(true);
        naviClient.getNaviSetting().setTrafficInfoUpdateEnabled(true);
        naviClient.getNaviSetting().setTrafficStatusUpdateEnabled(true);
    }

    /**
     * 销毁算路实例
     */
    @Override
    public void destroyCalculateRouteInstance() {
        AMapNavi instance = GaodeUtils.getNavi(context);
        // The listener is removed before destroy so no further route callbacks reach this
        // controller. The null check keeps a repeated call from removing it twice.
        if (naviCalculateRouteListener != null) {
            instance.removeAMapNaviListener(naviCalculateRouteListener);
            naviCalculateRouteListener = null;
        }
        instance.destroy();
        // After destruction, getSelectedRouteKey reports no selection. The listener is not
        // re-added, so later calculations on this controller no longer reach
        // calculateRouteCallback.
        selectRouteKey = -1;
    }

    /**
     * 根据关键子进行地址提示
     *
     * @param city     城市
     * @param keyWords 关键字
     * @param callback 关键字地址提示结果回调
     */
    @Override
    public void getAddressInputTips(String city, String keyWords, final Callback<List<Address>> callback) {
        // The city and keyword pair forms one asynchronous query. Its result arrives on the
        // listener below, not as a return value.
        InputtipsQuery inputquery = new InputtipsQuery(city, keyWords);
        Inputtips inputTips = new Inputtips(context, inputquery);
        inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {

            /**
             * 关键字地址提示结果返回
             */
            @Override
            public void onGetInputtips(List<Tip> list, int i) {
                // Successful responses go to onSuccess; any other status code is passed to onFailed
                // as a string.
                if (callback != null) {
                    // With a null callback, the request is still sent but its result is discarded.
                    if (i != AMapException.CODE_AMAP_SUCCESS) {
                        callback.onFailed(String.valueOf(i), "input tips request failed");
                        return;
                    }
                    callback.onSuccess(addressMapper.convertFromAMapTips(list));
                }
            }

        });
        inputTips.requestInputtipsAsyn();
    }

    /**
     * 行驶路线计算
     *
     * @param startLatLng 起点
     * @param midLatLng   途经点，传出经纬度
     * @param toLatLng    终点，传出经纬度
     */
    @Override
    public void calculateDriveRoute(List<LatLng> startLatLng, List<LatLng> midLatLng, List<LatLng> toLatLng) {
        AMapNavi instance = GaodeUtils.getNavi(context);
        // The arguments are positional and ordered differently from the field declarations, so
        // swapping two of them silently changes the planning strategy.
        int strategy = instance.strategyConvert(
                avoidCongestion,
                avoidMotorway,
                avoidCost,
                firstMotorway,
                true
        );
        // Nothing is returned. Success or failure arrives through the listener registered in the
        // constructor and is forwarded to calculateRouteCallback.
        instance.calculateDriveRoute(
                latLngMapper.convertToAMapNavi(startLatLng),
                latLngMapper.convertToAMapNavi(midLatLng),
                latLngMapper.convertToAMapNavi(toLatLng),
                strategy
        );
    }

    /**
     * 启动导航
     *
     * @param startLatLng  起点经纬度
     * @param fromLocation 起点地址
     * @param endLatLng    终点经纬度
     * @param toLocation   终点地址
     */
    @Override
    public void startNavigation(
            LatLng startLatLng,
            String fromLocation,
            LatLng endLatLng,
            String toLocation,
            final NaviCallback callback
    ) {
        Poi fromPoi = new Poi(
                fromLocation,
                latLngMapper.convertToAMap(startLatLng),
                "");
        Poi toPoi = new Poi(
                toLocation,
                latLngMapper.convertToAMap(endLatLng),
                ""
        );

        // No via points are passed to the page: only the start and end POIs built from the given
        // coordinates and address names.
        AmapNaviParams naviParams = new AmapNaviParams(fromPoi, null, toPoi, AmapNaviType.DRIVER, AmapPageType.NAVI);
        naviParams.setUseInnerVoice(true);
        naviParams.setSecondActionVisible(true);
        naviParams.setTrafficEnabled(true);
        // With false, the navi object survives the page exit, leaving
        // destroyCalculateRouteInstance as the place where it is destroyed.
        naviParams.setNeedDestroyDriveManagerInstanceWhenNaviExit(false);

        naviParams.setShowRouteStrategyPreferenceView(false);
        naviParams.setScaleAutoChangeEnable(context, true);
        // The page does not recalculate on opening, so it uses the route computed earlier through
        // calculateDriveRoute and selected with selectRouteKey.
        naviParams.setNeedCalculateRouteWhenPresent(false);
        AmapNaviPage.getInstance().showRouteActivity(context, naviParams, new SimpleNaviInfoCallback() {
            @Override
            public void onExitPage(int i) {
                if (null != callback) {
                    // The page type from the SDK is forwarded unchanged.
                    callback.onExitNvaiPage(i);
                }
            }

            @Override
            public void onArriveDestination(boolean b) {
                if (null != callback) {
                    // The SDK's boolean argument is dropped; the caller only learns that the
                    // destination was reached.
                    callback.onArriveDestination();
                }
            }
        }, TestTrackActivity.class);
    }

    /**
     * Gives every INaviInfoCallback method an empty body, so the anonymous class in
     * startNavigation overrides only exit and arrival.
     */
    public static abstract class SimpleNaviInfoCallback implements INaviInfoCallback {

        @Override
        public void onInitNaviFailure() {
        }

        @Override
        public void onGetNavigationText(String text) {
        }

        @Override
        public void onLocationChange(AMapNaviLocation location) {
        }

        @Override
        public void onReCalculateRoute(int i) {
        }

        @Override
        public void onArrivedWayPoint(int i) {
        }

        @Override
        public void onStartNavi(int type) {
        }

        @Override
        public void onStopSpeaking() {
        }

        @Override
        public void onNaviDirectionChanged(int type) {
        }

        @Override
        public void onStrategyChanged(int strategy) {
        }

        @Override
        public void onScaleAutoChanged(boolean on) {
        }

        @Override
        public View getCustomNaviBottomView() {
            // Returning null from these view getters supplies no custom views to the navigation
            // page.
            return null;
        }

        @Override
        public View getCustomNaviView() {
            return null;
        }

        @Override
        public View getCustomMiddleView() {
            return null;
        }

        @Override
        public void onBroadcastModeChanged(int broadcastMode) {
        }

        @Override
        public void onMapTypeChanged(int mapType) {
        }

        @Override
        public void onDayAndNightModeChanged(int dayAndNight) {
        }

        @Override
        public void onCalculateRouteSuccess(int[] routeIds) {
        }

        @Override
        public void onCalculateRouteFailure(int routeId) {
        }
    }

    /**
     * Gives empty bodies to most AMapNaviListener methods. The anonymous subclass in the
     * constructor supplies the result-based route callbacks and onGpsSignalWeak.
     */
    public static abstract class SimpleAMapNaviCalculateRouteListener implements AMapNaviListener {

        @Override
        public void showCross(AMapNaviCross aMapNaviCross) {
        }

        @Override
        public void hideCross() {
        }

        @Override
        public void showModeCross(AMapModelCross aMapModelCross) {
        }

        @Override
        public void hideModeCross() {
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

        /**
         * The int-based route result callbacks stay empty here. Results are handled only through
         * the AMapCalcRouteResult overloads in the constructor.
         */
        @Override
        public void onCalculateRouteFailure(int errorInfo) {
        }

        @Override
        public void onCalculateRouteSuccess(int[] aMapNaviPaths) {
        }

        @Override
        public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

        }

        @Override
        public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

        }

        @Override
        public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

        }

        @Override
        public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

        }

        @Override
        public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

        }

        @Override
        public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

        }

        @Override
        public void onServiceAreaUpdate(AMapServiceAreaInfo[] amapServiceAreaInfo) {
        }

        @Override
        public void onEndEmulatorNavi() {
        }

        @Override
        public void onArriveDestination() {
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
        public void notifyParallelRoad(int i) {
        }

        @Override
        public void onNaviInfoUpdate(NaviInfo naviinfo) {
        }

        public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {
        }

        @Override
        public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {
        }

        @Override
        public void onGpsOpenStatus(boolean b) {
        }

        @Override
        public void onInitNaviFailure() {
        }

        @Override
        public void onGetNavigationText(int i, String s) {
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
        public void onGetNavigationText(String s) {
        }

        public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {
        }

        @Override
        public void onPlayRing(int i) {

        }

        @Override
        public void onInitNaviSuccess() {

        }
    }
}
