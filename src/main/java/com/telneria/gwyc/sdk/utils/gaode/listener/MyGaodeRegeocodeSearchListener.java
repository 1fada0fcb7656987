/*
 * Callback receiving a reverse-geocoding result together with the search's integer result code.
 */
package com.telneria.gwyc.sdk.utils.gaode.listener;

import com.amap.api.services.geocoder.RegeocodeResult;

/**
 * 逆地理编码搜索监听
 */
public interface MyGaodeRegeocodeSearchListener {
    void onRegeocodeSearched(RegeocodeResult regeocodeResult, int code);
}
