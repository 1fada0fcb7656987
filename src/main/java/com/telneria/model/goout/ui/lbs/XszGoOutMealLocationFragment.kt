/*
 * Shows a trip's start and first destination on an AMap navigation view and then starts
 * turn-by-turn navigation between them. onCreateView reads the travel info, time and city from the
 * arguments, fills the header texts, sets the navigation view's start and end icons, and passes
 * the view's map to initMapView. initMapView centres the camera, adds start and end markers and a
 * circle around the start, then calls calculateDriveRoute. calculateDriveRoute registers a
 * listener on the AMapNavi instance, which plans a route once navigation is initialised and starts
 * navigation when planning succeeds. The lifecycle callbacks pass resume, pause and destroy to
 * both the map view and that navigation instance.
 */
package com.telneria.model.goout.ui.lbs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdate
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CircleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.navi.AMapNavi
import com.amap.api.navi.AMapNaviView
import com.amap.api.navi.model.AMapCalcRouteResult
import com.amap.api.navi.model.NaviLatLng
import com.telneria.lib.common.module_base.entity.XszDataDestCityListBean
import com.telneria.lib.common.module_base.entity.XszMessageTravelInfoBean
import com.telneria.lib.common.module_base.utils.CommonUtils
import com.telneria.lib.common.module_base.utils.DensityUtils
import com.telneria.lib.common.module_base.utils.LogUtils
import com.telneria.model.goout.R
import com.telneria.model.goout.bean.normal.IAMapNaviListener

class XszGoOutMealLocationFragment : Fragment() {
    private var mapView: AMapNaviView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.xsz_goout_fragment_meal_location, container, false)
        val messageTime = arguments?.getString("KEY_LBS_MESSAGETIME")
        val destCity = arguments?.getString("KEY_LBS_DESTCITY")
        // The non-null cast requires the fragment to be created with a travel-info argument under
        // this key; if it is absent, the cast throws before any view is filled.
        val messageTravelInfo = arguments?.getSerializable("KEY_LBS_MESSAGETRAVELINFO") as XszMessageTravelInfoBean

        val tvStartPlace: TextView? = view.findViewById(R.id.tv_start_place)
        tvStartPlace?.text = messageTravelInfo.departureCity
        val tvEndPlace: TextView? = view.findViewById(R.id.tv_end_place)
        tvEndPlace?.text = messageTravelInfo.destinationCity
        val tvTime: TextView? = view.findViewById(R.id.tv_meal_location_time)
        tvTime?.text = messageTime
        val tvLocation: TextView? = view.findViewById(R.id.tv_current_location_city)
        tvLocation?.text = destCity

        mapView = view.findViewById(R.id.mapView)
        //设置导航界面
        val viewOptions = mapView?.viewOptions
        //隐藏转弯view
        viewOptions?.setLayoutVisible(false) //true设置显示 .
        //设置起点 终点 图标
        val start = BitmapDescriptorFactory.fromResource(R.mipmap.xsz_ic_goout_location_start)
        viewOptions?.setStartPointBitmap(start.bitmap)

        val end = BitmapDescriptorFactory.fromResource(R.mipmap.xsz_ic_goout_location_end)
        viewOptions?.setEndPointBitmap(end.bitmap)
        // The icons are applied to the navigation view's options before onCreate runs, so they are
        // in place for the route drawn later.
        mapView?.setViewOptions(viewOptions)
        val aMap = mapView?.map
        mapView?.onCreate(savedInstanceState)

        initMapView(aMap, messageTravelInfo)
        return view
    }

    fun initMapView(aMap: AMap?, messageTravelInfo: XszMessageTravelInfoBean) {
        aMap?.isMyLocationEnabled = true // 设置可以显示定位小蓝点
        //设置定位蓝点
        val myLocationStyle = MyLocationStyle()
        myLocationStyle.myLocationType(0)
        aMap?.setMyLocationStyle(myLocationStyle)
        aMap?.uiSettings?.isZoomControlsEnabled = true // 设置显示缩放按钮
        aMap?.uiSettings?.isScaleControlsEnabled = true // 设置显示比例尺

        // With no destination list the map keeps only the location dot and controls: no camera
        // move, markers, circle or route planning happen.
        if (CommonUtils.isListEmpty(messageTravelInfo.destCityList)) return

        val startLatitude: Double = messageTravelInfo.latitude
        val startLongitude: Double = messageTravelInfo.longitude
        // Only the first destination is used; any later entries in the list are ignored here and
        // in calculateDriveRoute.
        var destination = messageTravelInfo.destCityList[0] as XszDataDestCityListBean
        val destinationLatitude = destination.latitude
        val destinationLongitude = destination.longitude
        var radiusOfResident = messageTravelInfo.radiusOfResident.toDouble()
        // A negative radius falls back to 2500, so -1 becomes 2500.0, while 0 is kept and 800
        // stays 800.0.
        radiusOfResident = if (messageTravelInfo.radiusOfResident < 0) 2500.0 else radiusOfResident
        // The camera is centred on the start point first, and then zoom level 12 is applied as a
        // separate move.
        val changeLatLng: CameraUpdate = CameraUpdateFactory.changeLatLng(LatLng(startLatitude, startLongitude))
        aMap?.moveCamera(changeLatLng)
        aMap?.moveCamera(CameraUpdateFactory.zoomTo(12f))
        val markerOptionlst: MutableList<MarkerOptions> = ArrayList()
        val markerOption = MarkerOptions()
                .position(LatLng(startLatitude, startLongitude))
        markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.xsz_ic_goout_location_start))
        markerOptionlst.add(markerOption)
        val markerOption1 = MarkerOptions()
                .position(LatLng(destinationLatitude!!, destinationLongitude!!))
        markerOption1.icon(BitmapDescriptorFactory.fromResource(R.mipmap.xsz_ic_goout_location_end))
        markerOptionlst.add(markerOption1)
        // 添加起点、终点标记,第二个参数为false
        aMap?.addMarkers(markerOptionlst as ArrayList<MarkerOptions>, false)

        // The circle is drawn around the start point, not the destination, with its radius taken
        // from the resident radius computed above. Its stroke width is 2 dp converted to pixels
        // for this device.
        val mCircleOptions = CircleOptions()
                .center(LatLng(startLatitude, startLongitude))
                .radius(radiusOfResident)
                .fillColor(ContextCompat.getColor(mapView?.context!!, R.color.c_154285F4))
                .strokeWidth(DensityUtils.dpTopx(context, 2f).toFloat())
                .strokeColor(ContextCompat.getColor(mapView?.context!!, R.color.c_784285F4))
        aMap?.addCircle(mCircleOptions)

        calculateDriveRoute(messageTravelInfo)
    }

    fun calculateDriveRoute(messageTravelInfo: XszMessageTravelInfoBean) {
        val startLatitude: Double = messageTravelInfo.latitude
        val startLongitude: Double = messageTravelInfo.longitude
        var destination = messageTravelInfo.destCityList[0] as XszDataDestCityListBean
        var destinationLatitude: Double = destination.latitude
        var destinationLongitude: Double = destination.longitude
        // This is the same instance that onResume, onPause and onDestroyView resume, pause, stop
        // and destroy.
        val instance = AMapNavi.getInstance(context)
        val latlongStart: MutableList<NaviLatLng> = ArrayList()
        val start = NaviLatLng(startLatitude, startLongitude)
        latlongStart.add(start)
        val destinations: MutableList<NaviLatLng> = ArrayList()
        val end = NaviLatLng(destinationLatitude, destinationLongitude)
        destinations.add(end)
        // Route planning does not start here; it waits for the onInitNaviSuccess callback. A new
        // listener is added on every call.
        instance.addAMapNaviListener(object : IAMapNaviListener() {
            override fun onInitNaviSuccess() {
                super.onInitNaviSuccess()
                LogUtils.e("onInitNaviSuccess")
                // 距离较近时骑行规划,否则驾车规划
                if (messageTravelInfo.distance <= 5) {
                    instance.calculateRideRoute(start, end)
                } else {
                    // No waypoints are passed, so the route goes straight from the start to the
                    // first destination.
                    instance.calculateDriveRoute(latlongStart, destinations, null, 10)
                }
            }

            override fun onCalculateRouteSuccess(aMapCalcRouteResult: AMapCalcRouteResult?) {
                LogUtils.e("onCalculateRouteSuccess")
                //计算路线成功，开始导航
                instance.startNavi(-1)
            }

            // On failure the failure is only logged, so no navigation starts and the markers and
            // circle stay as they are.
            override fun onCalculateRouteFailure(aMapCalcRouteResult: AMapCalcRouteResult?) {
                LogUtils.e("onCalculateRouteFailure")
            }
        })
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
        AMapNavi.getInstance(context).resumeNavi()
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
        AMapNavi.getInstance(context).pauseNavi()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mapView?.onDestroy()
        // Navigation is stopped before the instance is destroyed. This teardown is tied to the
        // fragment's view, not to the fragment itself.
        AMapNavi.getInstance(context).stopNavi()
        AMapNavi.destroy()
    }
}
