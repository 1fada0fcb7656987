package com.telneria.gwyc.sdk.ui.map.view;

import android.os.Bundle;
import android.view.ViewGroup;

import com.telneria.gwyc.sdk.ui.map.model.LatLng;
import com.telneria.gwyc.sdk.ui.map.model.Location;
import com.telneria.gwyc.sdk.ui.map.model.RoutePath;

import java.util.List;

/**
 * SDK地图操作 接口
 */

public interface IMapView {
    /**
     * 地图元件指针移动回调接口
     */
    interface CameraCenterLatLngChangedCallback {
        /**
         * 地图指针开始移动
         * @param location                  地图坐标
         */
        void onChangeStart(LatLng location);

        /**
         * 地图指针移动结束
         * @param location                  地图坐标
         */
        void onChangeEnd(LatLng location);
    }

    /**
     * 设置指定的定位源。
     * @param source                    定位类
     */
    void setLocationSource(IMapLocationSource source);

    /**
     * 设置 是否启用定位图标
     * AmapLocationSource 绑定类需要由调用方提供，或者使用已提供的
     * @param enable
     */
    void setMyLocationEnabled(boolean enable);

    /**
     * 设置 地图视图 Padding
     * @param paddingLeft                   左侧
     * @param paddingTop                    上册
     * @param paddingRight                  右侧
     * @param paddingBottom                 底部
     */
    void setMapViewPadding(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom);

    /**
     * 地图 回到我的位置按钮
     * @param visible
     */
    void setMyLocationButtonVisible(boolean visible);

    /**
     * 绑定地图视图的中心点跟随定位点
     * 使用此方法 必须先调用 setMyLocationEnabled(true)
     * @param bindMyLocation                是否绑定
     */
    void bindToMyLocation(boolean bindMyLocation);

    /**
     * 初始化地图，在Activity的onCreate()方法中调用此方法。
     */
    void init();

    /**
     * 初始化地图，在Activity的onCreate()方法中调用此方法。
     * @param savedInstanceState                一个Bundle对象（参见相应的onSaveInstanceState()方法）的状态。如果活动从未存在，bundle对象是空的。
     */
    void onCreate(Bundle savedInstanceState);

    /**
     * 相应地图的onResume()方法。
     */
    void onResume();

    /**
     * 相应地图的onPause()方法。
     */
    void onPause();

    /**
     * 相应地图的onDestroy()方法。
     */
    void onDestroy();

    /**
     * 初始化地图我的位置样式。
     */
    void initMyLocationStyle();

    /**
     * 显示/隐藏 路况摄像头（电子眼）
     * @param bEnabled                  是否显示
     */
    void showTrafficLights(boolean bEnabled);

    /**
     * 显示/隐藏 路况事件
     * @param bEnabled                  是否显示
     */
    void showTrafficLine(boolean bEnabled);

    /**
     * 设置 缩放控制器（没有多大用）
     * @param visible                   是否显示
     */
    void setZoomControllersVisible(boolean visible);

    /**
     * 添加 地图-路线指示
     * @param endPointLatLng            目的地坐标
     * @param bitmapResId               图片资源Id
     * @return                          标识Id
     */
    String addMarker(LatLng endPointLatLng, int bitmapResId);

    /**
     * 删除 地图路线指示
     * @param id                        地图路线标识Id
     */
    void removeMarker(String id);

    /**
     * 获取 上一次地图坐标对象
     * @return
     */
    Location getLatestLocation();

    /**
     * 移动 地图到上一次地图坐标对象
     */
    void moveToLatestLocation();

    /**
     * 平移 地图到指定地图坐标
     * @param latLng                    SDK地图坐标
     */
    void moveTo(LatLng latLng);

    /**
     * 放大 地图层级
     * @param zoom                      地图层级值
     */
    void zoomTo(float zoom);

    /**
     * 添加 地图路线
     * @param routePath                 OTCloud-SDK 路线对象
     */
    void addRoutePath(RoutePath routePath);

    /**
     * 移除 地图路线
     * 根据SDK路线key值
     * @param routeKey                  OTCloud-SDK 路线key值
     */
    void removeRoutePath(int routeKey);

    /**
     * 清除 所有地图路线
     */
    void clearRoutePaths();

    /**
     * 选择 地图路线
     * 根据SDK路线key值
     * @param routeKey                  OTCloud-SDK 路线key值
     */
    void selectRoutePath(int routeKey);

    /**
     * 黑夜模式
     * @param bEnable                    true:开启 false:关闭
     */
    void darkMode(boolean bEnable);

    /**
     * 设置 地图点指针移动回调
     * @param callback
     */
    void setCameraCenterLatLngChangedCallback(CameraCenterLatLngChangedCallback callback);

    /**
     * 保存示例状态在赋予地图对象onCreate活动方法的一个Bundle对象
     * @param outState                  一个Bundle对象
     */
    void onSaveInstanceState(Bundle outState);

    /**
     * 调整地图视野到和并集区域
     * @param geoCoords                 求和点集合
     */
    void fitToShow(List<LatLng> geoCoords);

    /**
     * 将地图视图添加到容器中
     * @param parent                    地图容器
     */
    void addToContainer(ViewGroup parent);
}
