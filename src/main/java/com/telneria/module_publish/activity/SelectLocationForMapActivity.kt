/*
 * Lets the user pick a place on a map: the map gets one device location fix, a marker is dropped
 * there, and a nearby place search fills a list whose first row is a fixed "don't show location"
 * choice. The map calls activate once this activity is registered as its location source. activate
 * starts a one-shot location client, and onLocationChanged stores the point in lp, moves the
 * marker and calls doSearchQuery. onPoiSearched rebuilds mLocationModels, which the adapter shows,
 * and confirming posts the selected item on the "selected_location" bus and closes the activity.
 * Points posted on the "search_location" bus re-center the map and search again, while
 * "search_location_move_location" points only move the marker.
 */
package com.telneria.module_publish.activity

import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.PersistableBundle
import android.util.Log

import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.Observer

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.draredex.baselibrary.framework.toast.ToastUtil
import com.telneria.common.base.activity.BaseVMActivity
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.model.LocationItemModel
import com.telneria.common.router.ARouterLauncher
import com.telneria.common.utils.LogUtil
import com.telneria.common.utils.StatusBarUtils
import com.telneria.module_publish.R
import com.telneria.module_publish.adapter.SelectLocationAdapter
import com.telneria.module_publish.viewmodel.SelectLocationForMapViewModel
import com.jeremyliao.liveeventbus.LiveEventBus

import kotlinx.android.synthetic.main.activity_select_location_for_map.*

import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectLocationForMapActivity : BaseVMActivity(), LocationSource, AMapLocationListener, PoiSearch.OnPoiSearchListener {
    /**
     * Resolved lazily through Koin and handed only to the base class through getViewModel.
     */
    private val selectViewModel by viewModel<SelectLocationForMapViewModel>()
    private lateinit var adapter: SelectLocationAdapter
    private lateinit var mMap: AMap
    private lateinit var mUiSetting: UiSettings//设置控件

    override fun getViewModel(): BaseViewModel {
        return selectViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_select_location_for_map
    }

    /**
     * This same list instance is given to the adapter once, so clearing and refilling it in
     * doSearchQuery and onPoiSearched is how the rows change.
     */
    private var mLocationModels = ObservableArrayList<LocationItemModel>()

    override fun initViewObserver() {
        // The dialog stays up until a failed fix or onPoiSearched dismisses it.
        showLoadingDialog("")
        adapter = SelectLocationAdapter(this,mLocationModels, mRecyclerView)
        adapter.initRecycleView()
        initObserver()

        // Posts every item whose isSelect is true and calls finish for each; if nothing is
        // selected, nothing is posted and the screen stays open.
        public_tv_ok.setOnClickListener {
            mLocationModels.forEach {
                if (it.isSelect){
                    LiveEventBus.get<Any>("selected_location").post(it)
                    Log.e("Seven","OUT  locationModel  "+it.buildingName +" , "+it.addressName +" , "+it.isSelect)
                    finish()
                }
            }
        }
    }

    override fun initialize(savedInstanceState: Bundle?) {
        StatusBarUtils.setColorNoTranslucent(this, ContextCompat.getColor(this, R.color.bg_gray_normal))
        StatusBarUtils.setLightMode(this)

        public_fragment_map.onCreate(savedInstanceState)
        public_tv_search.setOnClickListener {
            ARouterLauncher.launcherSearchLocationActivity()
        }
        public_tv_cancel.setOnClickListener {
            finish()
        }

        // The !! throws if the view has no map yet.
        mMap = public_fragment_map.map!!
        mUiSetting = mMap.uiSettings
        mUiSetting.isMyLocationButtonEnabled = false

        mMap.isMyLocationEnabled = true//显示定位层并可以触发定位,默认是false
        var myLocationStyle = MyLocationStyle()//初始化定位蓝点样式类
        /** 设置定位的类型为定位模式 ，可以由定位、跟随或地图根据面向方向旋转几种
         * LOCATION_TYPE_LOCATE(1) 定位一次，且将视角移动到地图中心点。
         * LOCATION_TYPE_FOLLOW(2) 连续定位、且将视角移动到地图中心点，定位蓝点跟随设备移动。（1秒1次定位）
         * LOCATION_TYPE_MAP_ROTATE(3) 连续定位、且将视角移动到地图中心点，地图依照设备方向旋转，定位点会跟随设备移动。（1秒1次定位）
         * LOCATION_TYPE_LOCATION_ROTATE(4) 连续定位、且将视角移动到地图中心点，定位点依照设备方向旋转，并且蓝点会跟随设备移动。（1秒1次定位）
         * LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER(5) 连续定位、蓝点不会移动到地图中心点，定位点依照设备方向旋转，并且蓝点会跟随设备移动。（1秒1次定位）
         * LOCATION_TYPE_MAP_ROTATE_NO_CENTER(6) 连续定位、蓝点不会移动到地图中心点，并且蓝点会跟随设备移动。（1秒1次定位）
         * LOCATION_TYPE_SHOW(0) 只定位一次 定位一次，且不移动到地图中心点
         */
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icons_jiaobiao))
        // Follow mode keeps the dot on the device, but the dot only moves when this activity
        // pushes fixes through mListener.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_FOLLOW)
        mMap.myLocationStyle = myLocationStyle//设置定位蓝点的Style

        setUpMap()
    }

    private fun setUpMap() {
        // Registering this activity makes the map call activate and deactivate, so enabling the
        // layer on the next lines is what starts location.
        mMap.setLocationSource(this)// 设置定位监听
        mMap.uiSettings.isMyLocationButtonEnabled = true// 设置默认定位按钮是否显示
        mMap.isMyLocationEnabled = true// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
    }



    override fun onResume() {
        super.onResume()
        public_fragment_map.onResume()
    }

    override fun onPause() {
        super.onPause()
        public_fragment_map.onPause()
        // Stops and destroys the location client; a new one is only built when activate runs
        // again, because deactivate sets mLocationClient to null.
        deactivate()
    }

    override fun onDestroy() {
        super.onDestroy()
        public_fragment_map.onDestroy()
        // Usually null here because onPause already ran deactivate, in which case the ?. call does
        // nothing.
        mLocationClient?.onDestroy()//销毁定位客户端。


    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        public_fragment_map.onSaveInstanceState(outState)
    }

    /**
     * Both overloads forward to the map view so its state is kept whichever one the system calls.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        public_fragment_map.onSaveInstanceState(outState)
    }

    //定位需要的声明
    private var mListener: LocationSource.OnLocationChangedListener? = null//定位监听器
    private var mLocationClient: AMapLocationClient? = null//定位发起端
    private var mLocationOption: AMapLocationClientOption? = null//定位参数
    override fun deactivate() {
        // With the listener cleared, any late fix is ignored by the mListener check in
        // onLocationChanged.
        mListener = null
        if (mLocationClient != null) {
            mLocationClient?.stopLocation()//停止定位后，本地定位服务并不会被销毁
            mLocationClient?.onDestroy()//销毁定位客户端，同时销毁本地定位服务。
        }
        mLocationClient = null
    }

    /**
     * 激活定位
     */
    override fun activate(listener: LocationSource.OnLocationChangedListener?) {
        // A null listener keeps the previous one rather than clearing it.
        if (listener != null) {
            mListener = listener
        }
        // Guards against a second client when activate runs twice; with one-shot mode the existing
        // client does not locate again until deactivate clears it.
        if (mLocationClient == null) {
            //初始化定位
            mLocationClient = AMapLocationClient(this)
            //初始化定位参数
            mLocationOption = AMapLocationClientOption()
            // One-shot mode gives a single callback per started client.
            mLocationOption?.isOnceLocation = true//获取一次定位结果：该方法默认为false。
            //设置定位回调监听
            mLocationClient?.setLocationListener(this)
            //设置为高精度定位模式
            mLocationOption?.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            //设置定位参数
            mLocationClient?.setLocationOption(mLocationOption)
            // 此方法为每隔固定时间会发起一次定位请求，为了减少电量消耗或网络流量消耗，
            // 注意设置合适的定位时间的间隔（最小间隔支持为1000ms），并且在合适时间调用stopLocation()方法来取消定位请求
            // 在定位结束后，在合适的生命周期调用onDestroy()方法
            // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除
            mLocationClient?.startLocation()//启动定位
        }
    }

    /**
     * Written on each successful fix; no other code in this activity reads it.
     */
    var lpAmapLocation: AMapLocation? = null
    override fun onLocationChanged(location: AMapLocation?) {
        // Fixes arriving after deactivate are dropped, and the loading dialog then stays up.
        if (mListener != null && location != null) {
            // The code treats error code 0 as a usable fix; any other code takes the failure
            // branch.
            if (location?.errorCode == 0) {
                lpAmapLocation = location
                mListener?.onLocationChanged(location)// 显示系统小蓝点
                val lat = location.latitude//获取纬度
                val log = location.longitude//获取经度

                val addressStr = location.address//地址
                val cityCode = location.cityCode//城市编码

                val point = LatLonPoint(location.latitude, location.longitude)
                // lp is the shared current point that the bus observers also overwrite; the !!
                // below cannot fail because lp was just set.
                lp = point
                resetMarker(point);

                doSearchQuery(lp!!);

                LogUtil.e("Amap", "定位成功 维度: $lat" + " 经度 ：${log} , 地址名：${addressStr} , 城市码 : ${cityCode}")
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                Log.e("AmapErr", "定位失败," + location?.errorCode + ": " + location?.errorInfo)
                // Only failures dismiss here; on success the dialog waits for onPoiSearched.
                dismissLoadingDialog()
            }
        }
    }

    /**
     * An empty keyword makes the search purely area-based around lp.
     */
    protected fun doSearchQuery(lp: LatLonPoint) {
        doSearchQuery(lp, "")
    }

    /**
     * 开始进行poi搜索
     */
    protected fun doSearchQuery(lp: LatLonPoint, keyWord: String) {
        // Clearing first removes stale rows at once, before the asynchronous result arrives; query
        // is kept in a field so onPoiSearched can match its result.
        currentPage = 0
        mLocationModels.clear()
        query = PoiSearch.Query(keyWord, "", "")// 第二个参数表示poi搜索类型，若不输入返回全部类型
        // Only page 0 is requested, so at most 20 places plus the fixed first row are listed.
        query?.pageSize = 20// 设置每页最多返回多少条poiitem
        query?.pageNum = currentPage//设置查第一页

        poiSearch = PoiSearch(this, query)
        poiSearch?.setOnPoiSearchListener(this)
        /**
         * 设置搜索区域为以lp点为圆心，其周围5000米范围
         * 设置搜索的中心点以及区域，
         * 第一个参数表示中心点，
         * 第二个参数表示单位米，代表半径5公里的区域，
         * 第三个参数表示是否按距离排序
         */
        poiSearch?.bound = PoiSearch.SearchBound(lp, 5000, true)
        // Results come back later through onPoiSearched.
        poiSearch?.searchPOIAsyn()//开始搜索
    }

    private var poiResult // poi返回的结果
            : PoiResult? = null
    private var query // 搜索的条件
            : PoiSearch.Query? = null
    private var poiSearch: PoiSearch? = null
    private var currentPage // 当前页面，从0开始计数
            = 0
    private var poiItems // poi数据  集合
            : ArrayList<PoiItem>? = null
    private var lp: LatLonPoint? = null
    override fun onPoiSearched(result: PoiResult?, rcode: Int) {
        // rCode代表错误码 1000代表返回正常结果
        if (rcode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.query != null) { // 获取搜索条件与query对象相同
                if (result.query == query) { //存储数据
                    poiResult = result
                    poiItems = poiResult?.pois//获取poi数据
                    if (poiItems != null) {
                        if (poiItems!!.size > 0) {
                            // These first-item values are used only for the log line below.
                            val title: String? = poiItems!!.get(0).getTitle()
                            val latitude: Double = poiItems!!.get(0).getLatLonPoint().getLatitude()
                            val longitude: Double = poiItems!!.get(0).getLatLonPoint().getLongitude()
                            val cityCode: String? = poiItems!!.get(0).getCityCode()
                            Log.e("seven", " size : " + poiItems!!.size + " 0 : " + title + " la : " + latitude + " long : " + longitude + " cityCode : " + cityCode)
                            mLocationModels.clear()
                            // A fixed first row with id "-1", coordinates -1.0 and isSelect true,
                            // so confirming without choosing a place posts this row.
                            mLocationModels.add(LocationItemModel("-1", "不显示位置", "", -1.0, -1.0, true))
                            for (item in poiItems!!) {
                                // Builds the address line as province + city + district + snippet,
                                // with no separators.
                                var name = item.provinceName + item.cityName + item.adName + item.snippet
                                mLocationModels.add(LocationItemModel(item.poiId, item.title, name, item.latLonPoint.latitude, item.latLonPoint.longitude, false))
                            }
                        } else {
                            // Empty result list; the list stays cleared from doSearchQuery.
                            ToastUtil.show("周边无信息")
                        }
                    } else {
                        ToastUtil.show("周边无信息")
                    }
                }
            } else {
                ToastUtil.show("周边无信息")
            }
        } else {
            // A non-success code is shown to the user along with the code.
            ToastUtil.show("周边无信息， 错误代码： $rcode")
        }
        // Reached on every branch, including the discarded mismatched result.
        dismissLoadingDialog()
    }


    /**
     * POI信息查询回调方法
     */
    override fun onPoiItemSearched(p0: PoiItem?, p1: Int) {

    }

    private fun initObserver() {
        // Observers follow this activity's lifecycle; a picked place replaces lp, moves the marker
        // and replaces the list with places near that point.
        LiveEventBus.get("search_location", LocationItemModel::class.java).observe(this, Observer {
            Log.e("Seven","searche return locationModel  "+it.buildingName +" , "+it.addressName +" , "+it.isSelect)
            lp = LatLonPoint(it.latitude, it.longitude)
            lp?.let { it1 -> resetMarker(it1) };
            lp?.let { it1 ->doSearchQuery(it1) };
        })

        // Moves only the marker; lp changes, but the list and any selection stay as they are.
        LiveEventBus.get("search_location_move_location", LocationItemModel::class.java).observe(this, Observer {
            lp = LatLonPoint(it.latitude, it.longitude)
            lp?.let { it1 ->
                resetMarker(it1)
            };
        })
    }

    var locationMarker: Marker? = null
    fun resetMarker(lp: LatLonPoint) {

        // Clearing the map first keeps exactly one marker on it.
        mMap.clear();
        val markerOption = MarkerOptions()
        // Centers the icon on the point instead of its bottom edge.
        markerOption.anchor(0.5f, 0.5f)
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.mipmap.icons_jiaobiao)))
        markerOption.position(LatLng(lp.latitude, lp.longitude))
        mMap.addMarker(markerOption)
        // Jumps without animation to zoom level 15 centered on the point.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lp.latitude, lp.longitude), 15f))
    }
}
