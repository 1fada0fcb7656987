/*
 * Wraps an AMap straight-line distance search behind a small builder: create it with
 * getDistanceSearch, supply origins and a destination with setDistanceSearch, attach a callback
 * with setOnCallResult, then call start. The query runs asynchronously and the instance is its own
 * listener. onDistanceSearched reads the callback field only when the result arrives and hands
 * back the first result converted from metres to kilometres as a formatted string.
 */
package com.telneria.gwyc.sdk.utils;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DistanceItem;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 : 获取两个地址间距离工具类
 */

public class DistanceUtils implements DistanceSearch.OnDistanceSearchListener {

    private LatLonPoint destPoint;
    private List<LatLonPoint> latLonPoints;
    private OnDistanceSearchResult mOnDistanceSearchResult;

    public interface OnDistanceSearchResult {
        /**
         * 获取结果
         *
         * @param distance 距离 单位公里
         */
        void onResult(String distance);
    }

    private DistanceSearch distanceSearch = null;

    public static DistanceUtils getDistanceSearch(Context context) {
        return new DistanceUtils(context);
    }

    /**
     * Each instance owns one DistanceSearch with itself as listener, so reusing an instance reuses
     * its stored points and callback.
     */
    private DistanceUtils(Context context) {
        distanceSearch = new DistanceSearch(context);
        distanceSearch.setDistanceSearchListener(this);
    }

    /**
     * Copies the origins into a new list, so later changes to the caller's list do not alter the
     * query; a null list throws.
     */
    public DistanceUtils setDistanceSearch(List<LatLonPoint> latLonPoints, LatLonPoint destPoint) {
        this.latLonPoints = new ArrayList<>();
        this.latLonPoints.addAll(latLonPoints);
        this.destPoint = destPoint;
        return this;
    }

    public void start() {
        DistanceSearch.DistanceQuery query = new DistanceSearch.DistanceQuery();
        query.setOrigins(latLonPoints);
        query.setDestination(destPoint);
        // 0 表示计算两个点之间的直线距离
        query.setType(0);
        distanceSearch.calculateRouteDistanceAsyn(query);
    }

    @Override
    public void onDistanceSearched(DistanceResult distanceResult, int code) {
        // 1000 表示查询成功
        if (code == AMapException.CODE_AMAP_SUCCESS) {
            // Results arrive asynchronously after start. Only CODE_AMAP_SUCCESS with a non-empty list
            // reaches onResult; a failure shows a toast and never calls back.
            List<DistanceItem> distanceItemList = distanceResult.getDistanceResults();
            LogUtil.i("dist-util", "-----gwycsdk_start---------");
            if (distanceItemList.size() > 0) {
                // Only the first item is read even with several origins, e.g. 2350 m becomes 2.35
                // before formatting.
                float distance = distanceItemList.get(0).getDistance() / (float) 1000;
                String km = FormatUtils.formatNumber1(distance);
                if (mOnDistanceSearchResult != null) {
                    mOnDistanceSearchResult.onResult(km);
                }
            }
            LogUtil.i("dist-util", "-----gwycsdk_end---------");
        } else {
            ToastUtils.showLocalToast("未查询到两地距离");
        }
    }

    /**
     * Can be called before or after start, as long as it runs before the result arrives.
     */
    public DistanceUtils setOnCallResult(OnDistanceSearchResult onDistanceSearchResult) {
        mOnDistanceSearchResult = onDistanceSearchResult;
        return this;
    }
}
