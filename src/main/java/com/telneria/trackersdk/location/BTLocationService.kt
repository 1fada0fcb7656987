/*
 * Gets a one-shot device location through the Baidu location SDK and copies each fix into BTCache.
 * init builds the options, creates a LocationClient with an inner listener and starts it. Every
 * callback to that listener ends by calling stopLocation, whether it brings a fix, an error code,
 * an unhandled code or null. startLocation and stopLocation guard their check-then-act on the
 * client with the same class-level lock.
 */
package com.telneria.trackersdk.location

import android.app.Application
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.telneria.trackersdk.cache.BTCache
import com.telneria.trackersdk.utils.BTLog

/**
 * 百度定位
 */
class BTLocationService {
    private val aTag = BTLocationService::class.simpleName
    private var mLocationClient: LocationClient? = null
    private var mOption: LocationClientOption? = null
    /**
     * Written by the listener on each successful fix. It stays null until a fix arrives and is not
     * cleared on errors.
     */
    var mLatestLocation: BDLocation? = null

    companion object {
        /**
         * Shared instance for the whole process, created under a lock on first access.
         */
        val instance: BTLocationService by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            BTLocationService()
        }
    }

    /**
     * startLocation and stopLocation do nothing until this has run, because the client is null
     * before then.
     */
    fun init(application: Application) {
        with(LocationClientOption()) {
            locationMode = LocationClientOption.LocationMode.Hight_Accuracy // 设置定位模式
            coorType = "gcj02" // 设置坐标类型
            scanSpan = 0 // 设置发起定位请求的间隔时间为0ms会进行一次定位
            setIsNeedAddress(true) // 设置是否需要地址信息
            setNeedDeviceDirect(false) // 设置是否需要设备方向结果
            isLocationNotify = true // 设置是否当GPS有效时按照1S1次频率输出GPS结果
            setIgnoreKillProcess(true) // 设置定位SDK是否在后台持续定位
            setIsNeedLocationDescribe(true) // 设置是否需要位置语义化结果
            setIsNeedLocationPoiList(false) // 设置是否需要poi结果
            SetIgnoreCacheException(false) // 设置是否收集Crash信息
            isOpenGps = true // 设置是否开启GPS
            setIsNeedAltitude(false) // 设置是否需要海拔高度信息
            mOption = this
        }
        mLocationClient = LocationClient(application).apply {
            setLocOption(mOption)
            // The listener is an inner class so it can write mLatestLocation and call stopLocation
            // on this instance.
            registerLocationListener(LoListener())
        }
        startLocation()
    }

    fun startLocation() {
        BTLog.i("")
        synchronized(BTLocationService::class.java) {
            mLocationClient?.let {
                if (!it.isStarted) {
                    it.start()
                }
            }
        }
    }

    fun stopLocation() {
        BTLog.i("")
        synchronized(BTLocationService::class.java) {
            mLocationClient?.let {
                if (it.isStarted) {
                    it.stop()
                }
            }
        }
    }

    inner class LoListener : BDAbstractLocationListener() {
        override fun onReceiveLocation(bdLocation: BDLocation?) {
            BTLog.i("")
            bdLocation?.let {
                // Only GPS, cache, network and offline results count as a fix. Any other code
                // stores nothing.
                when (it.locType) {
                    BDLocation.TypeGpsLocation,
                    BDLocation.TypeCacheLocation,
                    BDLocation.TypeNetWorkLocation,
                    BDLocation.TypeOffLineLocation -> {
                        BTLog.i("onReceiveLocation-->LocationSuccess-->province:${it.province}, city:${it.city}, latitude:${it.latitude}, longitude:${it.longitude}")
                        mLatestLocation = it
                        BTCache.v_province = it.province
                        BTCache.v_city = it.city
                        // Coordinates are stored as decimal strings. For example, a latitude of
                        // 31.23 becomes "31.23".
                        BTCache.v_lat = it.latitude.toString()
                        BTCache.v_lng = it.longitude.toString()
                    }

                    BDLocation.TypeCriteriaException -> {
                        BTLog.i("onReceiveLocation-->CriteriaException-->")
                        stopLocation()
                        // Returning here skips the final stopLocation below, which was just
                        // called.
                        return
                    }

                    BDLocation.TypeNetWorkException -> {
                        BTLog.i("onReceiveLocation-->NetWorkException-->")
                        stopLocation()
                        return
                    }

                    BDLocation.TypeServerError -> {
                        BTLog.i("onReceiveLocation-->ServerError-->")
                        stopLocation()
                        return
                    }

                    else -> {
                    }
                }
            }
            // Reached after a fix, an unhandled code or a null result, so the client stops after
            // every callback.
            stopLocation()
        }
    }
}
