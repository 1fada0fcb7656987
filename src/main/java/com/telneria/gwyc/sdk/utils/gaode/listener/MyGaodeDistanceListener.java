package com.telneria.gwyc.sdk.utils.gaode.listener;

import com.amap.api.services.route.DistanceItem;

import java.util.List;

/**距离查询监听
 */
public interface MyGaodeDistanceListener {
    /**距离查询结果回调函数
     */
    void onDistanceResult(List<DistanceItem> distanceItemList, int code);
}
