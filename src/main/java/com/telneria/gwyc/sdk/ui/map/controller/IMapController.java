package com.telneria.gwyc.sdk.ui.map.controller;

import com.telneria.gwyc.sdk.callback.Callback;
import com.telneria.gwyc.sdk.ui.map.model.Address;
import com.telneria.gwyc.sdk.ui.map.model.LatLng;
import com.telneria.gwyc.sdk.ui.map.model.RoutePath;

import java.util.List;

/**
 * 地图控制器
 */
public interface IMapController {

    /**
     * 设置是否避拥堵
     *
     * @param enable true-避免拥堵，false-不避免拥堵
     */
    void setAvoidCongestion(boolean enable);

    /**
     * 设置是否避收费
     *
     * @param enable true-避免收费，false-不避免收费
     */
    void setAvoidCost(boolean enable);

    /**
     * 设置是否避高速
     *
     * @param enable true-避免高速，false-不避免高速
     */
    void setAvoidMotorway(boolean enable);

    /**
     * 设置是否选高速
     *
     * @param enable true-在规划中选择高速优先，false-在规划中不选择高速优先
     */
    void setFirstMotorway(boolean enable);

    /**
     * 设置路线计算回调
     *
     * @param callback 求取路线回调
     */
    void setCalculateRouteCallback(Callback<List<RoutePath<?>>> callback);

    /**
     * 行驶路线计算
     *
     * @param startLatLng 起点
     * @param midLatLng   途经点，传出经纬度
     * @param toLatLng    终点，传出经纬度
     */
    void calculateDriveRoute(List<LatLng> startLatLng, List<LatLng> midLatLng, List<LatLng> toLatLng);

    /**
     * 启动导航
     *
     * @param startLatLng  起点经纬度
     * @param fromLocation 起点地址
     * @param endLatLng    终点经纬度
     * @param toLocation   终点地址
     */
    void startNavigation(LatLng startLatLng, String fromLocation,
                         LatLng endLatLng, String toLocation, NaviCallback callback);

    /**
     * Selects the route to navigate. The key is stored so getSelectedRouteKey() returns it and
     * getRoutePath(key) can find the matching path.
     */
    void selectRouteKey(int key);

    /**
     * 根据关键子进行地址提示
     *
     * @param city     城市
     * @param keyWords 关键字
     * @param callback 关键字地址提示结果回调
     */
    void getAddressInputTips(String city, String keyWords, final Callback<List<Address>> callback);

    /**
     * 销毁算路实例
     */
    void destroyCalculateRouteInstance();

    /**
     * 初始化导航参数
     */
    void initNaviParams();
    /**
     * 获取已设置的路线Key
     *
     * @return 路线key
     */
    int getSelectedRouteKey();

    /**
     * 获取线路集合
     *
     * @return 路线集合
     */
    List<RoutePath<?>> getRoutePaths();

    /**
     * 获取路线
     *
     * @param key 路线key
     * @return 路线，找不到时为null
     */
    RoutePath<?> getRoutePath(int key);
}
