/*
 * Static factory that picks the IMapView implementation from a MapType; the AMap and BaiduMap
 * types both yield an AMapViewImpl, and any other type throws InvalidParameterException.
 */
package com.telneria.gwyc.sdk.ui.map.view;

import android.content.Context;

import com.telneria.gwyc.sdk.ui.map.MapType;
import com.telneria.gwyc.sdk.ui.map.view.impl.AMapViewImpl;

import java.security.InvalidParameterException;

/**
 * SDK地图控件工厂类
 */
public class MapViewFactory {
    /**
     * 根据地图类型创建SDK地图操作控件
     * @param context
     * @param type                      地图类型（高德地图、百度地图等，目前只实现了高德地图）
     * @return                          地图操作控件
     */
    public static IMapView create(Context context, MapType type) {
        // A null type throws NullPointerException, since equals is called on it.
        if(type.equals(MapType.AMap))
            return new AMapViewImpl(context);
        else if(type.equals(MapType.BaiduMap))
            return new AMapViewImpl(context);
        else
            throw new InvalidParameterException("Bad parameter: mapType");
    }
}
