package com.telneria.gwyc.sdk.utils.gaode.listener;

import com.amap.api.location.AMapLocation;

/**定位监听
 */
public interface MyGaodeLocationListener {
    /**定位成功后回调函数
     */
    void onLocationChanged(AMapLocation aMapLocation, int errCode, String errorMsg);
}
