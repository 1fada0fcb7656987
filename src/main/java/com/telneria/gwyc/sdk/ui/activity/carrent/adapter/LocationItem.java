/*
 * Holds one usage location's start and end Poi, its apply type, and a date title that
 * LocationAdapter shows for type "1".
 */
package com.telneria.gwyc.sdk.ui.activity.carrent.adapter;

import com.amap.api.maps.model.Poi;

public class LocationItem {
    public Poi starPoi; // 开始位置
    public Poi endPoi; // 结束位置

    public boolean isMarkDay = false;
    public String applyType; // '1' 按日用车  '2',--- 按次用车
    public String startTime; // 标题日期

    public LocationItem(String applyType) {
        this.applyType = applyType;
    }
}
