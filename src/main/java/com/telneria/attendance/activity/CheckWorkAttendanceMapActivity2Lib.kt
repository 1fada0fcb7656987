/*
 * Shows an AMap 2D map for clocking in. The map centres on the sign point passed in the intent and
 * draws a marker and range circle for each configured location. It tracks the device through an
 * AMapLocationClient that the map starts and stops through the LocationSource callbacks. Each
 * successful fix stores the current coordinates and address, and sets the in-range state by
 * comparing the fix's distance from the intent's sign point with signConfigRange. The submit
 * button checks those values and passes an AppSignData to the camera screen. The screen closes on
 * an AppSignSuccess event, or three seconds after a 1001 result.
 */
package com.telneria.attendance.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.AMapUtils
import com.amap.api.maps2d.CameraUpdate
import com.amap.api.maps2d.CameraUpdateFactory
import com.amap.api.maps2d.LocationSource
import com.amap.api.maps2d.model.BitmapDescriptorFactory
import com.amap.api.maps2d.model.CameraPosition
import com.amap.api.maps2d.model.CircleOptions
import com.amap.api.maps2d.model.LatLng
import com.amap.api.maps2d.model.MarkerOptions
import com.amap.api.maps2d.model.MyLocationStyle
import com.telneria.attendance.ActivityLauncher
import com.telneria.attendance.R
import com.telneria.attendance.base.LibBaseMvpActivity
import com.telneria.attendance.bean.AppSignData
import com.telneria.attendance.bean.AppSignSuccess
import com.telneria.attendance.bean.WorkRecordDetail
import com.telneria.attendance.dialog.CustomDialogFragment
import com.telneria.attendance.dialog.DialogBuilder
import com.telneria.attendance.mvp.contract.IAppSignContract
import com.telneria.attendance.mvp.presenter.AppSignPresenter
import com.telneria.commonHrm.bean.EventBusMessage
import com.telneria.commonHrm.utils.ToastUtils
import com.telneria.commonHrm.utils.Utils

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_attendacne_map_detail_lib.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CheckWorkAttendanceMapActivity2Lib : LibBaseMvpActivity<IAppSignContract.IPresenter>(), LocationSource,
    AMapLocationListener, AMap.OnCameraChangeListener {

    private var longitude: Double = 0.0
    private var latitude: Double = 0.0
    private var aMap: AMap? = null
    private var mListener: LocationSource.OnLocationChangedListener? = null
    private var mlocationClient: AMapLocationClient? = null
    private var mLocationOption: AMapLocationClientOption? = null

    //   返回的数据
    private var curLongitude: Double = 0.0 //    当前经度
    private var curLatitude: Double = 0.0    //  当前纬度
    private var curAddress = ""             //  当前地址位置
    /**
     * Distance limit in metres, compared with AMapUtils.calculateLineDistance; with the default 0,
     * only a fix exactly on the sign point counts as in range.
     */
    private var signConfigRange: Int = 0    //     设置签到范围

    private var serLongitude: Double = 0.0    //服务器经度
    private var serLatitude: Double = 0.0       //服务器纬度
    private var serLatLng: LatLng? = null      //服务器经纬度
    private var curLatLng: LatLng? = null          //当前经纬度

    private var isSignRecord = false             //是否记录
    /**
     * Sent as "1" (inside) or "0" (outside); it starts from the intent and is overwritten by
     * setViewState on every successful fix.
     */
    private var isSignScope = 0                 //是否在范围

    /**
     * Filled from the intent, then replaced whenever an EventBusMessage carries a String under
     * "code"; an empty value blocks submitting.
     */
    private var attendanceRecordCode: String = ""       // 打卡时间段

    override fun getLayoutId(): Int {
        return R.layout.activity_attendacne_map_detail_lib
    }

    override fun createPresenter(): AppSignPresenter? {
        return null
    }

    override fun configToolBar(mBack: LinearLayout, toolbar: Toolbar, title: TextView) {
        title.text = "刷新定位"
    }

    /**
     * The order matters: MapView.onCreate must run before init reads mapView.map, and
     * getIntentData must fill the sign point and range before init builds serLatLng from them.
     */
    override fun initData(savedInstanceState: Bundle?, intent: Intent) {
        EventBus.getDefault().register(this)
        mapView_attendance_map_detail.onCreate(savedInstanceState)
        getIntentData()
        init()
        addCunstomListener()
    }

    private fun addCunstomListener() {
        ll_attendance_map_detail_submit.setOnClickListener {
            turnXqfCameraActivity()
        }

        iv_attendance_map_detail_toggle.setOnClickListener {
            // Recentres the view on the intent's sign point; changeLatLng moves only the centre
            // and keeps the current zoom.
            aMap!!.moveCamera(CameraUpdateFactory.changeLatLng(serLatLng))
        }
    }

    /**
     *  获取上时间传递的数据
     */
    private fun getIntentData() {
        serLatitude = intent.getDoubleExtra("serLatitude", 0.00)
        serLongitude = intent.getDoubleExtra("serLongitude", 0.00)
        signConfigRange = intent.getIntExtra("signConfigRange", 0)
        attendanceRecordCode = intent.getStringExtra("attendanceRecordCode").toString()
        isSignRecord = intent.getBooleanExtra("isSignRecord", true)
        isSignScope = intent.getIntExtra("isSignScope", 0)
    }

    private fun init() {
        if (aMap == null) {
            // The map is only available after MapView.onCreate has run in initData.
            aMap = mapView_attendance_map_detail.map
        }
        aMap!!.setOnCameraChangeListener(this)
        // Registering this as the LocationSource makes the map call activate once
        // isMyLocationEnabled is set at the end of init.
        aMap!!.setLocationSource(this)

        //  设置定位点
              serLatLng = LatLng(serLatitude, serLongitude)
        // Zoom 15, tilt 30 degrees, bearing 0, centred on the sign point.
        val cameraUpdate = CameraUpdateFactory.newCameraPosition(CameraPosition(serLatLng, 15f, 30f, 0f))
        changeCamera(cameraUpdate)

        //   绘制maker 点
        intent?.getSerializableExtra("locationConfigs")?.let {
            // If the extra is absent, the let block is skipped and no markers or circles are
            // drawn.
            val data = it as ArrayList<WorkRecordDetail.WorkRecordDetailData.AssessmentSignTypeConfigDto.LocationConfigs>
            data.forEach {
                val po = LatLng(it.latitude, it.longitude)
                // 在地图上添加一个marker
                val options = MarkerOptions()
                options.position(po)
                options.icon(BitmapDescriptorFactory.fromResource(R.mipmap.kq_icons_company))
                aMap!!.addMarker(options)
                //   添加园范围
                val circle = CircleOptions()
                // Each circle uses its own config's range in metres, in a translucent orange with
                // alpha 50 of 255. The in-range check in onLocationChanged uses only the single
                // intent point and range.
                circle.center(po).radius(it.signConfigRange.toDouble()).strokeColor(Color.argb(50, 250, 148, 74))
                        .fillColor(Color.argb(50, 250, 148, 74)).strokeWidth(1f)
                aMap!!.addCircle(circle)
            }
        }

        // 自定义系统定位小蓝点
        val style = MyLocationStyle()
        style.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.location_marker))// 设置小蓝点的图标
        style.strokeColor(ContextCompat.getColor(this, R.color.transparent))
        style.myLocationType(6)
        // Refresh interval for the location dot, 2000 ms.
        style.interval(2 * 1000L)
        aMap!!.setMyLocationStyle(style)
        aMap!!.uiSettings.isMyLocationButtonEnabled = false// 设置默认定位按钮是否显示,false 隐藏
        aMap!!.uiSettings.isZoomControlsEnabled = false //隐藏缩放按钮
        aMap!!.isMyLocationEnabled = true
    }

    override fun onCameraChangeFinish(cameraPosition: CameraPosition) {

    }

    override fun onLocationChanged(amapLocation: AMapLocation?) {
        // Only fixes with errorCode 0 update the stored position. After a failed or null fix, the
        // earlier values stay, so before the first success they remain 0.0 and submitting is
        // refused.
        if (mListener != null && amapLocation != null
                && amapLocation.errorCode == 0) {
            mListener!!.onLocationChanged(amapLocation) // 显示系统小蓝点
            //             判断是在范围内还是在范围外
            curLatitude = amapLocation.latitude
            curLongitude = amapLocation.longitude
            curAddress = amapLocation.address
            curLatLng = LatLng(curLatitude, curLongitude)

            // Example: signConfigRange 300 and a computed distance of 250.4 m give state 1 and the
            // normal styling. A distance of 300.1 m gives state 0 and the red styling.
            if (AMapUtils.calculateLineDistance(curLatLng, serLatLng) <= signConfigRange) {  //     当前在范围内
                setViewState(1, R.mipmap.ic_module_map_detail_normal, "已在打卡范围内", R.drawable.selector_module_map_detail_normal, R.color.hrm_colorAccent)
            } else {
                setViewState(0, R.mipmap.ic_module_map_detail_unnormal, "不在打卡范围内", R.drawable.selector_module_map_detail_unnormal, R.color.c_F85757)
            }
            tv_attendance_map_detail_address.text = curAddress
        } else {
            // On a failed or null fix, hides the compass, shows the scale bar and zooms to 16;
            // this repeats on every failed callback.
            aMap!!.uiSettings.isCompassEnabled = false//    是否显示指南针
            aMap!!.moveCamera(CameraUpdateFactory.zoomTo(16f))//             显示比例
            aMap!!.uiSettings.isScaleControlsEnabled = true//    比例尺控件

        }
    }

    /**
     * Keeps the stored in-range flag and the icon, label, button background and label colour in
     * step, so the value sent on submit matches what the user sees.
     */
    private fun setViewState(state: Int, @DrawableRes bgRes: Int, text: String, @DrawableRes submitRes: Int, @ColorRes @SuppressLint("SupportAnnotationUsage") tvStateColor: Int) {
        isSignScope = state
        iv_attendance_map_location_bg.background = ContextCompat.getDrawable(this, bgRes)
        tv_attendance_map_detail_location_state.text = text
        ll_attendance_map_detail_submit.setBackgroundResource(submitRes)
        tv_attendance_map_detail_location_state.setTextColor(ContextCompat.getColor(this, tvStateColor))
    }

    @Subscribe
    fun onAppSignSuccess(signSuccess: AppSignSuccess) {
        // The sign request succeeded elsewhere, so this map screen closes.
        finish()

    }

    @Subscribe
    fun onEventBusMessage(event: EventBusMessage) {
        // Every EventBusMessage received whose "code" object is a String overwrites the code.
        attendanceRecordCode = event.getObject("code") as? String ?: return
    }

    private fun turnXqfCameraActivity() {

        var eventBusMessage1 = EventBusMessage()
        eventBusMessage1.action = "action_get_assessment_record_code"
        // Asks other subscribers for the current record code. Any reply delivered to
        // onEventBusMessage before the check below updates attendanceRecordCode; otherwise the
        // intent value or an earlier reply is used.
        EventBus.getDefault().post(eventBusMessage1)

        if (TextUtils.isEmpty(attendanceRecordCode)) {
            ToastUtils.showCenterToast("当前无可打卡班段")
            return
        }

        // A coordinate of 0.0 means no successful fix has been stored yet, because these fields
        // are only set in the errorCode 0 branch.
        if (curLongitude == 0.0 || curLatitude == 0.0 || TextUtils.isEmpty(curAddress)) {
            ToastUtils.showCenterToast("定位数据异常")
            return
        }

        val data = AppSignData()
        data.setAssessmentRecordCode(attendanceRecordCode)          /*考勤记录id */
        // isSignScope comes from the latest setViewState call, so it reflects the most recent
        // successful fix.
        data.setIsSignScope(isSignScope.toString())                                           /*是否在签到范围内（1=在，0=不在）*/
        data.setSignLongitude(curLongitude.toString())                                  /*签到地位置经度 */
        data.setSignLatitude(curLatitude.toString())                                   /*签到地位置纬度 */
        data.setSignAddress("" + curAddress)                /*经纬度对应城市地址*/
        data.setDeviceType(Build.MODEL)                   /*签到设备*/
        ActivityLauncher.viewXqfCameraActivity(this, data)
    }

    /**
     *   activity result
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        when (resultCode) {
            // Only result code 1001 is handled; the request code is not checked, and other results
            // are ignored.
            1001 -> {
                var signTime = intent?.getStringExtra("signTime")
                var signContent = intent?.getStringExtra("signContent")
                var signState = intent?.getIntExtra("signState", 0)
                showResultView(signTime,signState,signContent)
                // The dialog stays visible for 3000 ms before the activity finishes.
                Utils.mMainThreadHandler.postDelayed({
                    finish()
                }, 3000)
            }
        }
    }

    private fun showResultView(signTime: String?, signState: Int?, signContent: String?) {
        // Builds the result dialog from the sign time as title, the sign state and the content
        // text.
        var builder = DialogBuilder.newBuilder()
                .withResources(R.layout.view_cusntom_dialog_daka_result_lib)
                .withTitle(signTime)
                .withCardState(signState)
                .withContent(signContent)
                .build()
        CustomDialogFragment.instance.apply {
            setBuilder(builder)
        }.show(supportFragmentManager, "CustomDialogFragment")
    }

    /**
     * 改变camera 的位置
     */
    private fun changeCamera(update: CameraUpdate) {
        aMap!!.moveCamera(update)
    }

    /**
     * 地图视角变化回调,记录当前中心点坐标
     */
    override fun onCameraChange(cameraPosition: CameraPosition) {
        latitude = cameraPosition.target.latitude
        longitude = cameraPosition.target.longitude
    }

    /**
     *   定位
     */
    override fun activate(listener: LocationSource.OnLocationChangedListener) {
        // Called by the map when my-location is enabled. The client is created and started only
        // once, with mock locations refused and high-accuracy mode; fixes arrive in
        // onLocationChanged.
        mListener = listener
        if (mlocationClient == null) {
            mlocationClient = AMapLocationClient(this)
            mLocationOption = AMapLocationClientOption()
            mlocationClient!!.setLocationListener(this)
            mLocationOption!!.setMockEnable(false)
            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            mLocationOption!!.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
            mlocationClient!!.setLocationOption(mLocationOption)
            // 开始定位
            mlocationClient!!.startLocation()
        }
    }

    /**
     * Stops and destroys the client and clears it, so a later activate builds a new one; clearing
     * mListener makes onLocationChanged take its failure branch.
     */
    override fun deactivate() {
        mListener = null
        if (mlocationClient != null) {
            mlocationClient!!.stopLocation()
            mlocationClient!!.onDestroy()
        }
        mlocationClient = null
    }

    /**
     * 再必须要的地方和AMap生命周期方法中保持同步
     */
    override fun onResume() {
        super.onResume()
        // MapView needs each activity lifecycle event forwarded to it so it can resume, pause,
        // save state and release itself.
        mapView_attendance_map_detail.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView_attendance_map_detail.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView_attendance_map_detail.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView_attendance_map_detail.onDestroy()
        // Releases the client if deactivate has not already cleared it. EventBus is unregistered
        // here to pair with the register call in initData.
        if (null != mlocationClient) {
            mlocationClient!!.onDestroy()
        }
        EventBus.getDefault().unregister(this)
    }

}
