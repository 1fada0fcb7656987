package com.telneria.gwyc.sdk.ui.map.view;

import android.os.Bundle;
import android.view.ViewGroup;

import com.telneria.gwyc.sdk.callback.Callback;
import com.telneria.gwyc.sdk.entity.DataNaviBegin;
import com.telneria.gwyc.sdk.ui.map.controller.NaviCallback;
import com.telneria.gwyc.sdk.ui.map.model.LatLng;
import com.telneria.gwyc.sdk.ui.map.model.Poi;
import com.telneria.gwyc.sdk.ui.map.model.RoutePath;

import java.util.List;

/**
 * SDK地图路线规划车 接口
 */

public interface IRoutePlanMapView {
    /**
     * These are shared string keys, so callers and implementations must use these constants rather
     * than literal strings. Changing a value breaks any data stored or looked up under the old
     * string.
     */
    String KEY_START_ROUTE_PATH = "bnd_route_path";
    /**
     * This key must stay distinct from KEY_START_ROUTE_PATH, or one entry would overwrite the
     * other wherever both are stored together.
     */
    String KEY_ROUTE_DATA = "bnd_route_data";

    /**
     * 设置 地图定位资源
     * 注意: 必须在调用init方法前调用
     * @param source                    SDK地图定位源实现类
     */
    void setMapLocationSource(IMapLocationSource source);

    /**
     * 设置 地图路线Padding值，以便在视图移动等操作时，给地图可视范围留出边距。
     * @param leftPadding               左侧Padding值
     * @param topPadding                上册Padding值
     * @param rightPadding              右侧Padding值
     * @param bottomPadding             底部Padding值
     */
    void setMapRoutePathPaddings(int leftPadding, int topPadding, int rightPadding, int bottomPadding);

    /**
     * 地图 路线规划回调接口
     * @param callback                  接口实现类
     */
    void setOnRoutePlanResultListener(Callback<List<RoutePath<?>>> callback);

    /**
     * 设置 路线算法
     * @param avoidCongestion           避免拥堵
     * @param avoidHighway              避免经过高速
     * @param avoidToll                 避免收费
     * @param avoidCost                 避免高速和收费
     */
    void setRoutePlanPolicy(boolean avoidCongestion, boolean avoidHighway, boolean avoidToll, boolean avoidCost);

    /**
     * 路线规划
     * @param startPoi                  路线起点
     * @param endPoi                    路线终点
     * @param throughPoiList            沿途必经点
     * @param useCache                  是否启用高德缓存机制
     * @param extendData                拓展业务数据
     */
    void routePlan(Poi startPoi, Poi endPoi, List<Poi> throughPoiList, boolean useCache, String extendData);

    /**
     * 启动 导航
     * @param dataPath                  导航实体
     * @param naviType                  导航类型
     * @param startPoint                起始点击
     * @param endPoint                  终点
     * @param callback                  导航回调
     */
    void startNavi(DataNaviBegin.DataBean dataPath, String naviType, Poi startPoint, Poi endPoint, NaviCallback callback);

    /**
     * 当前选择的 路线key值
     * @return                          路线key值
     */
    int getSelectedRouteKey();

    /**
     * 选择 路线
     * @param routeKey                  路线key值
     */
    void selectRoute(int routeKey);

    /**
     * 设置 是否开启 黑夜模式
     * @param isNightMode
     */
    void setNightMode(boolean isNightMode);

    /**
     * 移动 地图坐标点
     * @param geoCoord                  可移动点坐标
     */
    void animateTo(LatLng geoCoord);

    /**
     * 地图 onCreate 方法
     * @param bundle                    Bundle
     */
    void onCreate(Bundle bundle);

    /**
     * 地图绑定视图回调
     * @param parent                    地图容器
     */
    void attach(ViewGroup parent);

    /**
     * 地图 onResume 方法
     * @param parent                    地图容器
     */
    void onResume(ViewGroup parent);

    /**
     * 地图 onPause 方法
     */
    void onPause();

    /**
     * 地图 onSaveInstanceState 方法
     * @param outState                  数据
     */
    void onSaveInstanceState(Bundle outState);

    /**
     * 地图 onDestroy 方法
     * @param parent                    地图容器
     */
    void onDestroy(ViewGroup parent);
}
