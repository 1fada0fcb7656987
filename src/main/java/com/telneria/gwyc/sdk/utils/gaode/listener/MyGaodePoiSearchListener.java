/*
 * Callback receiving the POI list and result code from keyword or category searches.
 */
package com.telneria.gwyc.sdk.utils.gaode.listener;

import com.amap.api.services.core.PoiItem;

import java.util.List;

/**
 * 搜"地址"关键词、搜"兴趣点类型"监听
 */
public interface MyGaodePoiSearchListener {
    void onPoiItemSearched(List<PoiItem> poiItems, int code);
}
