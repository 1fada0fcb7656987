/*
 * Groups the polyline and the start and end markers of one track drawn on an AMap map, all in
 * public fields.
 */
package com.telneria.gwyc.sdk.module.mvp.ui.activity.hardware;

import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;

/**
 * @ClassName TrackMapDrawModel
 * @Description 轨迹地图绘制模型
 */
public class TrackMapDrawModel {

    public Polyline polyline;
    public Marker startMarker;
    public Marker endMarker;

}
