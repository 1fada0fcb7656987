/*
 * Runs continuous AMap location updates inside an Android service and passes the results on
 * through event buses. onCreate registers with EventBus, builds the client, attaches this service
 * as listener, applies the options and starts locating. onLocationChanged posts each successful
 * AMapLocation to EventBus, while failures that have error text go to RxBus as
 * AttendanceLocationFailInfo. Other code starts or stops updates by posting a
 * LocationControlEntity, and bound clients reach this instance through the binder. onDestroy
 * unregisters from EventBus and releases the client.
 */
package com.telneria.attendance.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.text.TextUtils
import android.util.Log

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.platform.h5.pulgin.bus.RxBus

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @describe 获取定位的后台服务
 */
class LocationService : Service(), AMapLocationListener {
    var mLocationClient: AMapLocationClient? = null
    /**
     * One binder instance, created with the service, is handed to every caller of onBind.
     */
    private var myLocationService: MyLocationService = MyLocationService()

    override fun onCreate() {
        super.onCreate()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The client must exist before initLocation and startLocation, because both skip their
        // work while mLocationClient is null.
        initLocationClient(this)
        initLocation()
        startLocation()
    }

    override fun onStart(intent: Intent?, startId: Int) {
        super.onStart(intent, startId)
        when {
            // The default onStartCommand calls onStart, so on API 26 and above each start request
            // rebuilds the channel and puts the service in the foreground.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ->  createNotificationChannel()
        }
    }

    /**
     * Delegating to super keeps the call into onStart, where the foreground notification is set
     * up.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int) =
        super.onStartCommand(intent, flags, startId)

    override fun onBind(intent: Intent): IBinder {
        return myLocationService
    }

    /**
     * 用于绑定服务的Binder
     */
    internal inner class MyLocationService : Binder() {
        /**
         * 返回当前服务实例
         */
        val service: LocationService
            get() = this@LocationService
    }

    override fun onDestroy() {
        super.onDestroy()
        when {
            // Passing true also removes the notification posted under id 1001.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> stopForeground(true)
        }
        EventBus.getDefault().unregister(this)
        // Stops updates and destroys the client after EventBus is unregistered, so no control
        // event can reach a client that is being torn down.
        unRegisterLocation()
    }

    /**
     * 初始化定位
     */
    fun initLocation(): Boolean {
        // Returns true when both setters agree. With a client, both return true. With a null
        // client, both return false, and false == false is still true.
        return this.setLocationListener() == this.setLocationDefaultOption()
    }

    /**
     * 开始定位
     */
    fun startLocation(): Boolean {
        //启动定位
        mLocationClient?.startLocation()
        // Returns false whether or not a client was there to start.
        return false
    }

    /**
     * 停止定位
     */
    fun stopLocation(): Boolean {
        //停止定位
        mLocationClient?.stopLocation()
        return false
    }

    /**
     * 初始化定位客户端
     */
    fun initLocationClient(context: Context) {
        mLocationClient = AMapLocationClient(context)
    }

    /**
     * 设置定位观察者
     */
    fun setLocationListener(): Boolean {
        //设置定位回调监听
        mLocationClient?.let {
            it.setLocationListener(this)
            // The return inside let leaves the whole method, so the false below runs only when
            // there is no client.
            return true
        }
        return false
    }


    /**
     * 设置定位属性
     */
    private fun setLocationDefaultOption(): Boolean {
        // Builds high-accuracy options with a 1000 ms interval, address lookup, mock locations
        // off, cache off and a 10000 ms timeout.
        val locationOption = AMapLocationClientOption()
        /**
         * 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
         */
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
        /**
         * 设置定位间隔,每隔毫秒向附近的WIFI模块和基站模块扫描，获取我们的位置信息
         */
        locationOption.setInterval(1000)
        /**
         * 设置是否返回地址信息（默认返回地址信息）
         */
        locationOption.setNeedAddress(true)
        /**
         * 设置是否允许模拟位置,默认为false，不允许模拟位置
         */
        locationOption.setMockEnable(false)
        /**
         * 设置是否开启缓存
         */
        locationOption.setLocationCacheEnable(false)
        /**
         * 设置定位超时时间
         */
        locationOption.setHttpTimeOut(10000)
        /**
         * 给定位客户端对象设置定位参数
         */
        mLocationClient?.let {
            it.setLocationOption(locationOption)
            return true
        }
        return false
    }

    /**
     * 定位结束，取消注册。
     */
    private fun unRegisterLocation() {
        stopLocation()
        mLocationClient?.onDestroy()
        // Once this is null, later start, stop and control calls do nothing until
        // initLocationClient runs again.
        mLocationClient = null
    }


    /**
     * 定位监听回调
     */
    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        if (aMapLocation != null) {
            // Only fixes whose errorCode equals LOCATION_SUCCESS are posted as locations.
            if (aMapLocation.errorCode == com.amap.api.location.AMapLocation.LOCATION_SUCCESS) {
                EventBus.getDefault().post(aMapLocation)
            } else if (!TextUtils.isEmpty(aMapLocation.errorInfo)) {
                // Failures with empty errorInfo fall through here, so they are neither logged nor
                // posted.
                Log.e("LocationService", "@@...默认-高德地图-定位异常...errorInfo = ${aMapLocation.errorInfo}")
                Log.e("LocationService", "@@...默认-高德地图-定位异常...errorCode = ${aMapLocation.errorCode}")
                RxBus.getDefault()
                    .post(AttendanceLocationFailInfo(aMapLocation.errorCode,aMapLocation.errorInfo))
            }
        }
    }

    /**
     * 接收其他界面发送的事件回调，控制手机定位的启停
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun LocationControl(locationControl: LocationControlEntity) {
        // Control events that arrive while no client exists are ignored.
        if (mLocationClient != null) {
            if (locationControl.isStartLocation) {
                startLocation()
            } else {
                stopLocation()
            }
        }
    }

    fun createNotificationChannel() {
        val CHANNEL_ONE_ID = "100"
        val CHANNEL_ONE_NAME = "考勤定位"
        var notificationChannel =
            NotificationChannel(CHANNEL_ONE_ID, CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_MIN)
        notificationChannel.enableLights(false)
        notificationChannel.setShowBadge(false)
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_SECRET
        var notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(notificationChannel)
        val notification = Notification.Builder(this)
            .setChannelId(CHANNEL_ONE_ID).build()
        // Id 1001 is also the notification that stopForeground(true) removes in onDestroy. The
        // channel uses minimum importance and secret lock-screen visibility.
        startForeground(1001, notification)
    }
}
