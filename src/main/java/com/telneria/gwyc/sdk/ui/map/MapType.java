/*
 * Names the two supported map providers with their config keys and display text. parse compares
 * keys exactly and is case-sensitive; it returns null for unknown keys and for null.
 */
package com.telneria.gwyc.sdk.ui.map;

/**
 * 地图类型
 *
 * @see com.telneria.gwyc.sdk.ui.map.controller.MapControllerFactory
 */
public enum MapType {

    /**
     * 高德地图
     */
    AMap("amap", "高德地图"),
    /**
     * 百度地图
     */
    BaiduMap("baidu", "百度地图");


    public final String text;
    public final String key;

    MapType(String key, String text) {
        this.key = key;
        this.text = text;
    }


    /**
     * A null result passed on to MapControllerFactory.create makes its equals call throw
     * NullPointerException.
     */
    public static MapType parse(String key) {
        if ("amap".equals(key)) {
            return AMap;
        } else if ("baidu".equals(key)) {
            return BaiduMap;
        }
        return null;
    }
}
