/*
 * Wraps the AMap location client for continuous or single high-accuracy positioning, checks
 * whether any system location provider is enabled, and converts coordinates between the AMap and
 * Baidu systems. Both start methods share mlocationClient and mLocationOption. Each call builds a
 * fresh client and option, attaches the caller's listener and starts it, and startLocation first
 * tears down a previous continuous client. The conversion methods are pure and do not touch that
 * state.
 */
package com.telneria.common.utils

import android.content.Context
import android.location.LocationManager

import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.telneria.common.AppContext

class LocationUtils {

    //声明AMapLocationClient类对象
    lateinit var mlocationClient: AMapLocationClient
    //声明定位参数
    lateinit var mLocationOption: AMapLocationClientOption

    //开启定位
    fun startLocation(listen: AMapLocationListener) {
        // The isInitialized guard skips teardown on the first call, and because both fields are
        // assigned together, the option can be read once the client exists. A client left by
        // startLocationOnce has isOnceLocation true and is not stopped here.
        if (this::mlocationClient.isInitialized && !mLocationOption.isOnceLocation) {
            mlocationClient.stopLocation()
            mlocationClient.onDestroy()
        }
        mlocationClient = AMapLocationClient(AppContext)
        //初始化定位参数
        mLocationOption = AMapLocationClientOption()
        //设置定位回调监听
        mlocationClient.setLocationListener(listen)
        //设置定位模式为Hight_Accuracy高精度模式
        mLocationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        //设置定位间隔,单位毫秒
        mLocationOption.interval = 60000
        //设置是否单次定位
        mLocationOption.isOnceLocation = false
        //设置网络请求超时时间
        mLocationOption.httpTimeOut = 30000
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption)
        //启动定位
        mlocationClient.startLocation()
    }

    //开启单次定位
    fun startLocationOnce(listen: AMapLocationListener) {
        // Replaces the shared fields, so a later startLocation sees isOnceLocation true on this
        // option.
        mlocationClient = AMapLocationClient(AppContext)
        //初始化定位参数
        mLocationOption = AMapLocationClientOption()
        //设置定位回调监听
        mlocationClient.setLocationListener(listen)
        //设置定位模式为Hight_Accuracy高精度模式
        mLocationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        //设置是否单次定位
        mLocationOption.isOnceLocation = true
        //设置网络请求超时时间
        mLocationOption.httpTimeOut = 30000
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption)
        //启动定位
        mlocationClient.startLocation()
    }
    /**
     * 判断手机GPS或网络定位是否打开
     */
    fun isGpsOpen(context: Context): Boolean {
        val locationManager = context
            .getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // GPS定位
        val gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        // 网络定位
        val network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        // True when either the GPS or the network provider is enabled.
        return if (gps || network) {
            true
        } else false
    }

    //高德坐标系转百度坐标系
    fun gaoDeToBaidu(gd_lon: Double, gd_lat: Double): DoubleArray {
        val x_pi = Math.PI * 3000.0 / 180.0
        val bd_encrypt = DoubleArray(2)
        // Works in polar form: the radius z and angle theta of the (lon, lat) point each get a
        // small sine or cosine correction, and then fixed offsets are added. For example, (0, 0)
        // gives z = 0, so the result is [0.0065, 0.006].
        val z = Math.sqrt(gd_lon * gd_lon + gd_lat * gd_lat) + 0.00002 * Math.sin(gd_lat * x_pi)
        val theta = Math.atan2(gd_lat, gd_lon) + 0.000003 * Math.cos(gd_lon * x_pi)
        bd_encrypt[0] = z * Math.cos(theta) + 0.0065
        bd_encrypt[1] = z * Math.sin(theta) + 0.006
        return bd_encrypt
    }

    //百度坐标系转高德坐标系
    fun baiduToGaoDe(bd_lat: Double, bd_lon: Double): DoubleArray {
        // Takes latitude first, unlike gaoDeToBaidu, but still returns [lon, lat].
        val x_pi = Math.PI * 3000.0 / 180.0
        // Reverses gaoDeToBaidu by removing the offsets first and subtracting the corrections, so
        // lat 0.006, lon 0.0065 maps back to [0, 0].
        val x = bd_lon - 0.0065
        val y = bd_lat - 0.006
        val gaoDe = DoubleArray(2)
        val z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi)
        val theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi)
        gaoDe[0] = z * Math.cos(theta)
        gaoDe[1] = z * Math.sin(theta)
        return gaoDe
    }
}
