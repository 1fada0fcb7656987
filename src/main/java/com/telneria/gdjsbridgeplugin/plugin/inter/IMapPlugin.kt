/*
 * Declares the map plugin contract: H5 starts, stops or queries location using JSON or callback
 * strings, and LocationHandler receives AMapLocation results.
 */
package com.telneria.gdjsbridgeplugin.plugin.inter

import com.amap.api.location.AMapLocation

/**
 * 地图接口约定
 */
interface IMapPlugin {

    /**
     * 定位值返回
     */
    interface LocationHandler {
        fun handleLocated(loc: AMapLocation)
    }


    /**
     * h5开启连续定位
     */
    fun startContinuousLocation(json:String)

    /**
     * h5关闭连续定位
     */
    fun stopContinuousLocation()

    /**
     * h5获取当前定位信息
     */
    fun getCurrentLocation(callback:String)
}
