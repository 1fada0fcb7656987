/*
 * Callback receiving the single PoiItem found by a POI ID search.
 */
package com.telneria.gwyc.sdk.utils.gaode.listener;

import com.amap.api.services.core.PoiItem;

/**
 * 高德Poi ID搜索监听
 */
public interface MyGaodePoiItemSearchListener {
    void onPoiItemSearched(PoiItem poiItem);
}
