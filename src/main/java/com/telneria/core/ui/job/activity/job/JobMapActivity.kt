/*
 * Shows a job location on an AMap map view: the activity reads a latitude, longitude and address
 * put into its fields from the launch Intent, shows the address and centres the camera on that
 * point. initView builds the map through initMap, which disables panning, styles the location dot
 * and registers the activity as its own LocationSource. AMap then calls activate to start a
 * location client, and each good fix in onLocationChanged overwrites the coordinates and moves the
 * camera again. Once the map loads, a marker is pinned at the camera target's screen pixel. The
 * activity forwards its lifecycle and saved state to the map view.
 */
package com.telneria.core.ui.job.activity.job

import android.graphics.Color
import android.os.Bundle

import androidx.core.content.ContextCompat

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.LatLonPoint
import com.telneria.core.R
import com.telneria.core.base.activity.BaseVMActivity
import com.telneria.core.base.viewmodel.BaseViewModel
import com.telneria.core.plugin.map.util.AMapUtil
import com.telneria.core.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_job_map.*

/**
 * 工作地点地图
 */
class JobMapActivity : BaseVMActivity(), LocationSource, AMapLocationListener {

    // These are plain public fields that the Intent injector assigns, and they stay at 0.0 until
    // it does.
    @JvmField var mLatitude :Double = 0.0
    @JvmField var mLongitude :Double = 0.0
    @JvmField var mAddress :String? = ""

    private lateinit var mPoint: LatLonPoint

    private var mChangedListener: LocationSource.OnLocationChangedListener? = null
    private var mlocationClient: AMapLocationClient? = null
    private var mLocationOption: AMapLocationClientOption? = null

    private var mAMap: AMap? = null
    private lateinit var mUiSettings: UiSettings
    private var mScreenMarker: Marker? = null

    // This initializer runs at construction, before injection, so it starts at (0.0, 0.0) and
    // initView rebuilds it.
    private var mLatLng: LatLng = LatLng(mLatitude, mLongitude)
    private val STROKE_COLOR = Color.argb(180, 3, 145, 255)
    private val FILL_COLOR = Color.argb(10, 0, 0, 180)

    override fun getLayoutId(): Int {
        return R.layout.activity_job_map
    }

    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun setTitle(): String {
        return "工作地点"
    }

    override fun initState(savedInstanceState: Bundle?) {
        super.initState(savedInstanceState)
        // The map view needs its own onCreate with the saved state before the map is used.
        job_map.onCreate(savedInstanceState)

        // The injector sets mAddress to null when the extra is missing, and a null text shows as
        // empty.
        tv_job_map_address.text = mAddress
    }


    override fun initView() {
        tv_job_map_title.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.black))
        StatusBarUtil.addStatusBarView(tv_job_map_title, R.color.transparent)
        StatusBarUtil.StatusBarLightModeNew(this)

        // These are rebuilt from the injected fields, because the property initializers ran with
        // the 0.0 defaults.
        mPoint = LatLonPoint(mLatitude, mLongitude)
        mLatLng = LatLng(mLatitude, mLongitude)
        //初始化地图
        initMap()
    }

    private fun initMap() {
        // The map and UiSettings are fetched once; setUpMap reads the lateinit mUiSettings, so it
        // must run after this block.
        if (mAMap == null) {
            mAMap = job_map.map
            mUiSettings = mAMap!!.uiSettings
        }
        setUpMap()
        // The marker is placed in screen pixels from the camera target, so it waits until the map
        // has loaded.
        mAMap?.setOnMapLoadedListener { addMarkersToMap() }
        mAMap?.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            override fun onCameraChange(cameraPosition: CameraPosition) {
                val target = cameraPosition.target
                // mPoint follows the camera centre while it moves.
                mPoint = LatLonPoint(target.latitude, target.longitude)
            }

            override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
                mAMap?.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
                val target = cameraPosition.target
                mPoint = LatLonPoint(target.latitude, target.longitude)
            }
        })

        setCameraPosition()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        job_map.onSaveInstanceState(outState)
    }


    /**
     * 设置一些amap的属性
     */
    private fun setUpMap() {
        mAMap?.setLocationSource(this)// 设置定位监听

        // Hiding these controls and turning off scroll gestures keeps the view on the centred
        // point.
        mAMap?.uiSettings?.isMyLocationButtonEnabled = false//设置默认定位按钮隐藏
        mUiSettings.isZoomControlsEnabled = false//缩放按钮
        mAMap?.uiSettings?.isScrollGesturesEnabled = false

        setUpLocationStyle()
    }

    private fun setUpLocationStyle() {
        // 自定义系统定位蓝点
        val myLocationStyle = MyLocationStyle()
        // 自定义定位蓝点图标
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.kq_icons_ditu_wo))
        // 自定义精度范围的圆形边框颜色
        myLocationStyle.strokeColor(STROKE_COLOR)
        //自定义精度范围的圆形边框宽度
        myLocationStyle.strokeWidth(3f)
        // 设置圆形的填充颜色
        myLocationStyle.radiusFillColor(FILL_COLOR)
        // 将自定义的 myLocationStyle 对象添加到地图上
        mAMap?.myLocationStyle = myLocationStyle
    }

    /**
     * 在屏幕中心添加一个Marker
     */
    private fun addMarkersToMap() {
        // This runs from the map-loaded callback; a null map or projection throws here.
        val cameraPosition = mAMap?.cameraPosition ?: throw NullPointerException()
        val target = cameraPosition.target

        val screenPosition = mAMap?.projection?.toScreenLocation(target) ?: throw NullPointerException()
        // The marker is created once, and later calls only move it to the new pixel position.
        if (mScreenMarker == null) {
            mScreenMarker = mAMap!!.addMarker(MarkerOptions()
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.mipmap.kq_icons_ditu_wo)))
        }
        //设置Screen Marker的屏幕位置
        mScreenMarker?.setPositionByPixels(screenPosition.x, screenPosition.y)
    }


    override fun onResume() {
        super.onResume()
        job_map.onResume()

    }


    override fun onPause() {
        super.onPause()
        job_map.onPause()

    }

    override fun onDestroy() {
        super.onDestroy()
        job_map.onDestroy()

    }

    override fun deactivate() {
        // This stops and destroys the client and clears it, so a later activate builds a fresh
        // one.
        mChangedListener = null
        if (mlocationClient != null) {
            mlocationClient!!.stopLocation()
            mlocationClient!!.onDestroy()
        }
        mlocationClient = null
    }

    override fun activate(listener: LocationSource.OnLocationChangedListener?) {
        // A null listener keeps any earlier one.
        if (null != listener) {
            mChangedListener = listener
        }
        //初始化定位
        if (mlocationClient == null) {
            mlocationClient = AMapLocationClient(this)
            //初始化定位参数
            mLocationOption = AMapLocationClientOption()
            //设置定位回调监听
            mlocationClient?.setLocationListener(this)

            //设置为高精度定位模式
            mLocationOption?.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy

            //设置定位参数
            mlocationClient?.setLocationOption(mLocationOption)
            mlocationClient?.startLocation()
        }

    }

    override fun onLocationChanged(amapLocation: AMapLocation?) {
        if (mChangedListener != null && amapLocation != null) {
            // Only errorCode 0 is treated as a usable fix. That fix replaces the injected job
            // coordinates with the device position, and the camera recentres on it.
            if (amapLocation != null && amapLocation.errorCode == 0) {
                mChangedListener?.onLocationChanged(amapLocation)// 显示系统小蓝点
                mLatitude = amapLocation.latitude
                mLongitude = amapLocation.longitude

                mPoint = LatLonPoint(mLatitude, mLongitude)
                mLatLng = AMapUtil.convertToLatLng(mPoint)
                setCameraPosition()

            }
        }

    }

    private fun setCameraPosition() {
        // The camera is set to zoom 18, bearing 0 and tilt 30 on mLatLng; for example, after
        // injection with (31.2, 121.5), it centres there.
        val cameraPosition = CameraPosition.Builder()
                .target(mLatLng)
                .zoom(18f)
                .bearing(0f)
                .tilt(30f)
                .build()

        // A zoom animation is started first, then the full position animation. If the map is null,
        // both calls do nothing.
        mAMap?.animateCamera(CameraUpdateFactory.zoomTo(18f))
        mAMap?.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
    }


}
