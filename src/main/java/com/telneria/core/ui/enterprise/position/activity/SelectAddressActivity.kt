/*
 * Lets the user pick a work address on an AMap map: a city, a district from a popup list and a
 * free-text street address, returned on confirm as an AddressParcelModel under "detail_address".
 * At start-up the screen takes its coordinates from an address being edited, from the location
 * cached in MapConstants, or from fixed defaults, and then loads the city's districts through
 * PositionViewModel. A pin stays at the screen centre, and when the camera stops, a 100 m POI
 * search around the new centre fills the district and address fields from the first hit. Choosing
 * a city, either from the picker result or from a CITY_SELECT event, reloads the districts and
 * moves the camera. mLatitude/mLongitude, lp and mLatLng are the position state that all these
 * paths share and overwrite.
 */
package com.telneria.core.ui.enterprise.position.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.animation.Interpolator
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdate
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.MapView
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.animation.Animation
import com.amap.api.maps.model.animation.TranslateAnimation
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.telneria.common.event.CitySelectEvent
import com.telneria.common.event.LocationEvent
import com.telneria.core.R
import com.telneria.core.action.viewmodel.boss.PositionViewModel
import com.telneria.core.base.activity.BaseVMActivity
import com.telneria.core.base.viewmodel.BaseViewModel
import com.telneria.core.model.enterprise.AddressModel
import com.telneria.core.model.enterprise.parcelable.AddressParcelModel
import com.telneria.core.model.map.Area
import com.telneria.core.model.map.Location
import com.telneria.core.model.map.MapConstants
import com.telneria.core.plugin.map.util.AMapUtil
import com.telneria.core.utils.LogUtil
import com.telneria.core.utils.ToastUtils
import com.telneria.core.utils.listener.FinishListener
import com.telneria.core.widget.pop.SelectDistrictPopup
import com.telneria.core.widget.pop.recruitxpopup.XPopup3
import com.telneria.xpopup.core.BasePopupView
import kotlin.math.sqrt
import kotlinx.android.synthetic.main.activity_select_address.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 选择详细地址
 */
class SelectAddressActivity : BaseVMActivity(), View.OnClickListener, LocationSource,
    AMapLocationListener, PoiSearch.OnPoiSearchListener, FinishListener {

    /**
     * Address being edited, set from the "edit_city" intent extra or from saved state; when
     * present it takes priority over the current location at start-up.
     */
    @JvmField
    var editAddress: AddressParcelModel? = null
    private var mLongitude = 0.0
    private var mLatitude = 0.0
    /**
     * Starts at (0, 0); setCurrentLocationData replaces it in every branch before init uses it to
     * place the camera and marker.
     */
    private var mLatLng = LatLng(mLatitude, mLongitude)
    var selectCityModel: AddressModel? = null
    private var selectDistrictModel: AddressModel? = null
    private var cityId: Long = 0
    /**
     * Server id of the selected city; requestDistrictList sends it to fetch that city's districts.
     */
    private var cityRemoteId: Long = 0
    private var districtId: Long = 0
    /**
     * Set only in the edit branch, so the first district response after it skips toSetLatLng and
     * the edited coordinates stay; the flag is then cleared so later city changes do move the map.
     */
    private var isFirstLoginInAndHasSomeData = false //编辑模式的东西 省，市 区只需第一次塞数据，之后不需要

    private val mViewModel: PositionViewModel by viewModel()
    private val TAG = "mapdev"
    private lateinit var cameraPosition: CameraPosition
    private var mLocation: Location? = null
    private var query: PoiSearch.Query? = null// Poi查询条件类
    private var poiSearch: PoiSearch? = null
    private var poiResult // poi返回的结果
            : PoiResult? = null
    private var mapView: MapView? = null
    private var poiItems // poi数据
            : List<PoiItem>? = null

    // 地图控件
    private var aMap: AMap? = null

    private var mListener: LocationSource.OnLocationChangedListener? = null

    //声明AMapLocationClient类对象
    private var mlocationClient: AMapLocationClient? = null

    private var mLocationOption: AMapLocationClientOption? = null
    override fun getLayoutId(): Int = R.layout.activity_select_address
    override fun getViewModel(): BaseViewModel = mViewModel
    override fun initView() {

    }

    /**
     * Order matters: the layout is set before the map view is looked up, setCurrentLocationData
     * (inside initMapsInfo) fixes mLatLng before init centres the camera on it, and init obtains
     * aMap and uiSettings before anything draws on the map. A saved "edit_city" model replaces the
     * intent extra, so a recreated screen reopens in edit mode with its last state.
     */
    override fun initState(savedInstanceState: Bundle?) {
        super.initState(savedInstanceState)
        savedInstanceState?.getParcelable<AddressParcelModel>("edit_city")?.let { editAddress = it }
        setContentView(R.layout.activity_select_address)
        initMapsInfo(savedInstanceState)
        initTitleBar()
        init()
        registerObservers()
        setViewClickListener()
    }

    /**
     * Districts of the current city, each possibly with children; refilled on every district
     * response and read by the popup and by toSetLatLng.
     */
    private var districtList = arrayListOf<AddressModel>()

    private fun registerObservers(){
        // CITY_SELECT payloads are cast to CitySelectEvent, so any other payload throws. Unlike
        // the picker result, this path moves the camera itself before it reloads the districts.
        registerObserver("CITY_SELECT", Any::class.java)?.observe(this, Observer {
            val citySelectEvent = it as CitySelectEvent
            selectCityModel = citySelectEvent.city
            city = citySelectEvent.city.name
            cityRemoteId = citySelectEvent.city.id
            mLatitude = citySelectEvent.city.latitude
            mLongitude = citySelectEvent.city.longitude
            tvCityName.text = citySelectEvent.city.name
            toChangeCamera()
            requestDistrictList(false) //切换了市的，要重新请求区
        })
    }


    /**
     * EventBus delivers LocationEvent on the main thread; the screen re-reads the cached location,
     * which re-runs the edit branch if editAddress is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(locationEvent: LocationEvent) {
        setCurrentLocationData()
    }

    private fun setViewClickListener() {
        tvCityName.setOnClickListener(this)
        tvDistrictName.setOnClickListener(this)
        tvRightSolidText.setOnClickListener(this)
        setFinishListener(this)

        //键盘监听
        etAddress.setOnEditorActionListener { v, actionId, event ->
            if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                ToastUtils.showCenterToast("不可以换行哦")
                return@setOnEditorActionListener true
            }
            false
        }

        //文本改变
        etAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Removes every space: for example "a b" becomes "ab". The setText call enters this
            // watcher again, but the new text has no spaces, so the branch is not taken a second
            // time; the caret returns to the edit's start offset.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                var str: String?
                if (s.toString().contains(" ")) {
                    str = ""
                    var i = 0
                    s.toString().split(" ").forEach { string ->
                        str += string
                        i++
                    }
                    etAddress.setText(str)
                    etAddress.setSelection(start)
                }
            }

            // Runs after every change, including the setText from refreshTopInfo, so the confirm
            // button tracks the address field.
            override fun afterTextChanged(s: Editable?) {
                checkIfEnable()
            }
        })

    }

    private fun initMapsInfo(savedInstanceState: Bundle?) {
        mapView = findViewById(R.id.map)
        // The MapView gets onCreate with the saved bundle before init reads its map.
        mapView?.onCreate(savedInstanceState)
        setCurrentLocationData()
    }

    /**
     * Chooses the start position in priority order: an edited address, then the cached location
     * from MapConstants, then fixed default text and coordinates. Each branch sets mLatLng, and
     * the first two also set lp and start the district load.
     */
    private fun setCurrentLocationData() {
        mLocation = MapConstants.locationEntity  //获取定位信息
        when {
            editAddress != null -> {
                isFirstLoginInAndHasSomeData = true
                mLatitude = editAddress!!.latitude
                mLongitude = editAddress!!.longitude
                city = editAddress!!.cityName
                lp = LatLonPoint(mLatitude, mLongitude)
                refreshTopInfo(
                    editAddress!!.cityName,
                    editAddress!!.districtName,
                    editAddress!!.address
                )
                toCheckSelectCityModel()
                mLatLng = LatLng(mLatitude, mLongitude)
            }
            // The location branch looks the city up by name to get its server id, then builds the
            // district model from the location's adCode.
            mLocation != null -> {
                mLatitude = mLocation!!.latLng!!.latitude
                mLongitude = mLocation!!.latLng!!.longitude
                mLatLng = mLocation!!.latLng!!
                city = mLocation!!.cityName
                lp = LatLonPoint(mLatitude, mLongitude)
                refreshTopInfo(mLocation!!.cityName, mLocation!!.district, mLocation!!.districtDetails)
                toGetCityByName(city!!)
                toCombineDistrictModel()
            }
            else -> {
                tvCityName.text = "北京市"
                tvDistrictName.text = "北京市政府"
                mLatitude = 39.905023
                mLongitude = 116.724502
                mLatLng = LatLng(mLatitude, mLongitude)
            }
        }

    }

    /**
     * Keeps a city chosen earlier and otherwise builds one from editAddress's city and province;
     * the district model is always rebuilt from editAddress with the current coordinates. The
     * district request that follows passes false, so it goes through the
     * isFirstLoginInAndHasSomeData check.
     */
    private fun toCheckSelectCityModel() {
        if (selectCityModel == null) {
            selectCityModel =
                AddressModel(
                    editAddress!!.cityId,
                    editAddress!!.cityName,
                    editAddress!!.provinceId,
                    editAddress!!.provinceName,
                    "",
                    2,
                    editAddress!!.longitude,
                    editAddress!!.latitude,
                    null
                )
        }
        selectDistrictModel =
            AddressModel(
                editAddress!!.districtId,
                editAddress!!.districtName,
                0,
                "",
                "",
                3,
                mLongitude,
                mLatitude,
                null
            )
        cityRemoteId = editAddress!!.cityId
        requestDistrictList(false)
    }

    private fun toCombineDistrictModel() {
        // Skipped when the location has no adCode, which leaves selectDistrictModel unchanged;
        // otherwise the adCode is parsed as the district id.
        if (!TextUtils.isEmpty(mLocation!!.adCode))
            selectDistrictModel =
                AddressModel(
                    mLocation!!.adCode!!.toLong(),
                    mLocation!!.district,
                    0,
                    "",
                    "",
                    3,
                    mLongitude,
                    mLatitude,
                    null
                )
    }

    /**
     * Keeps only the first match and gives it the province name of the cached location; an empty
     * result leaves the city model unchanged and loads no districts. The district request passes
     * true, so toSelectLocation picks the district by name.
     */
    private fun toGetCityByName(keyword: String) {
        setShowLoading(true)
        mViewModel.getSearchCityList(keyword).observe(this, Observer {
            if (it.isNotEmpty()) {
                selectCityModel = it[0]
                selectCityModel?.apply {
                    this.parentName = mLocation!!.provinceName
                }
                cityRemoteId = selectCityModel!!.id
                requestDistrictList(true)
            }
        })
    }


    private fun initTitleBar() {
        setWhiteStatusBar()
        tvRightSolidText.visibility = View.VISIBLE
        checkIfEnable()
    }

    /**
     * Enabled only when city, district and street address all hold text.
     */
    private fun checkIfEnable() {
        tvRightSolidText.isEnabled =
            !TextUtils.isEmpty(tvCityName.text.toString()) && !TextUtils.isEmpty(tvDistrictName.text.toString())
                    && !TextUtils.isEmpty(etAddress.text.toString())
    }

    /**
     * Setting etAddress fires its TextWatcher, which strips spaces and re-runs checkIfEnable.
     */
    private fun refreshTopInfo(cityName: String?, district: String?, address: String?) {
        tvCityName?.text = cityName
        tvDistrictName?.text = district
        etAddress?.setText(address)
    }

    private fun changeCamera(update: CameraUpdate) {
        aMap!!.animateCamera(update)
    }

    /**
     * Zooms to 18 first, then animates to mLatLng with zoom 18, bearing 0 and tilt 30.
     */
    private fun setCameraPosition() {
        cameraPosition = CameraPosition.Builder()
            .target(mLatLng)
            .zoom(18f)
            .bearing(0f)
            .tilt(30f)
            .build()
        aMap?.animateCamera(CameraUpdateFactory.zoomTo(18F))
        aMap?.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
    }

    private var screenMarker: Marker? = null

    private var uiSettings: UiSettings? = null


    /**
     * 在地图中添加一个大头针标记。
     * LatLng的构造函数两个参数，第一个是纬度，第二个是经度< latitude,longitude>
     * 具体定义可参考LatLng类中的定义。
     */
    private fun addMarkersToMap() {
        // The marker is created at mLatLng but then pinned to the screen point of the camera
        // target, so it stays at the screen centre while the map moves beneath it; aMap must
        // already be set.
        val target: LatLng = aMap!!.cameraPosition.target
        val screenPosition: Point = aMap!!.projection.toScreenLocation(target)
        screenMarker = aMap?.addMarker(
            MarkerOptions()
                .position(mLatLng) // 设置覆盖物对应的坐标
                .anchor(0.5f, 0.5f) // 设置锚点
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.purple_pin))
        )
        screenMarker!!.setPositionByPixels(screenPosition.x, screenPosition.y)
    }

    /**
     * Rounds to the nearest pixel: 125 dp at density 3.0 gives 375 + 0.5 = 375.5, truncated to 375
     * px.
     */
    private fun dip2px(context: Context, dpValue: Float): Int {
        val scale: Float = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * Does nothing until the map-loaded callback or a camera or POI update has added the marker.
     */
    fun startJumpAnimation() {
        if (screenMarker != null) {
            //根据屏幕距离计算需要移动的目标点
            val latLng = screenMarker!!.position
            val point: Point = aMap!!.projection.toScreenLocation(latLng)
            // The target is the marker's screen point shifted 125 dp up, then converted back to
            // map coordinates.
            point.y -= dip2px(this, 125f)
            val target: LatLng = aMap!!.projection
                .fromScreenLocation(point)
            //使用TranslateAnimation,填写一个需要移动的目标点

            val animation: Animation = TranslateAnimation(target)
            // Maps time to travel: 0 at input 0, 0.375 at 0.25, a peak of 0.5 at 0.5, then back to
            // 0 at input 1 (0.5 - sqrt(0.5 × 0.5)), so the pin rises halfway toward the target and
            // falls back.
            animation.setInterpolator(Interpolator { input ->
                // 模拟重加速度的interpolator
                if (input <= 0.5) {
                    (0.5f - 2 * (0.5 - input) * (0.5 - input)).toFloat()
                } else {
                    (0.5f - sqrt((input - 0.5f).toDouble() * (1.5f - input))).toFloat()
                }
            })
            //整个移动所需要的时间
            animation.setDuration(600)
            //设置动画
            screenMarker!!.setAnimation(animation)
            //开始动画
            screenMarker!!.startAnimation()
        }
    }

    /**
     * 设置一些amap的属性
     */
    private fun setUpMap() {
        // Registering this activity as the location source makes AMap call activate and
        // deactivate; init must set uiSettings first, or the next non-null assertion throws.
        aMap?.setLocationSource(this)
        aMap!!.uiSettings.isMyLocationButtonEnabled = true
        uiSettings!!.isZoomControlsEnabled = false
        setupLocationStyle()
    }

    private val STROKE_COLOR = Color.argb(180, 3, 145, 255)
    private val FILL_COLOR = Color.argb(10, 0, 0, 180)

    private fun setupLocationStyle() {
        // 自定义系统定位蓝点
        val myLocationStyle: MyLocationStyle = MyLocationStyle()
        myLocationStyle.strokeColor(STROKE_COLOR)
        myLocationStyle.strokeWidth(3f)
        myLocationStyle.radiusFillColor(FILL_COLOR)
        aMap?.myLocationStyle = myLocationStyle
    }

    /**
     * 初始化AMap对象
     */
    private fun init() {
        // The map is fetched only once, and later calls reuse it.
        if (aMap == null) {
            aMap = mapView?.map
            uiSettings = aMap?.uiSettings
        }
        setUpMap()
        // Earlier overlays are cleared; addMarkersToMap reads the projection and camera target, so
        // it runs from the map-loaded callback.
        aMap?.clear()
        aMap?.setOnMapLoadedListener {
            addMarkersToMap() // 往地图上添加marker
        }
        aMap?.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            override fun onCameraChange(cameraPosition: CameraPosition) {
                // lp follows the camera centre while it moves, so any search started meanwhile
                // uses the latest centre.
                val latLng = cameraPosition.target
                lp = LatLonPoint(latLng.latitude, latLng.longitude)
            }

            // The first finished move skips the POI search, so the fields filled at start-up are
            // kept; every later stop searches around the new centre and bounces the pin.
            override fun onCameraChangeFinish(cameraPosition: CameraPosition) {

                if (aMap != null) {
                    aMap!!.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
                }
                val latLng = cameraPosition.target
                lp = LatLonPoint(latLng.latitude, latLng.longitude)
                if (!isFirst) {
                    doSearchQuery()
                }
                isFirst = false
                startJumpAnimation()
            }

        })
        setCameraPosition()
    }

    @JvmField
    var city: String? = "北京市"
    /**
     * Centre of the POI search; moved by camera changes, location fixes and city or district
     * choices.
     */
    private var lp =
        LatLonPoint(39.993167, 116.473274) //搜索中心点的经纬度
    private var currentPage = 0// 当前页面，从0开始计数

    /**
     * 开始进行poi搜索
     */
    private fun doSearchQuery() {
        // Each search replaces query, so onPoiSearched can drop results that belong to an earlier
        // query.
        currentPage = 0
        query = PoiSearch.Query("", "", city)// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query!!.pageSize = 10// 设置每页最多返回多少条poiitem
        query!!.pageNum = currentPage// 设置查第一页

        if (lp != null) {
            poiSearch = PoiSearch(this, query)
            poiSearch!!.setOnPoiSearchListener(this)
            poiSearch!!.bound = PoiSearch.SearchBound(lp, 100, true)
            // 设置搜索区域为以lp点为圆心，其周围100米范围
            poiSearch!!.searchPOIAsyn()// 异步搜索
        }
    }


    private var isFirst = true

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    /**
     * Saves the same model the confirm button returns, under "edit_city", which initState reads
     * back as editAddress, so a recreated screen restores city, district, address and position.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView?.onSaveInstanceState(outState)

        val model = AddressParcelModel().apply {
            address = etAddress.text.toString().trim()
            if (selectCityModel != null) {
                cityId = selectCityModel!!.id
                cityName = selectCityModel!!.name
                provinceId = selectCityModel!!.parentId
                provinceName = selectCityModel!!.parentName
            }
            if (selectDistrictModel != null) {
                districtId = selectDistrictModel!!.id
                districtName = selectDistrictModel!!.name
            }
            latitude = mLatitude
            longitude = mLongitude
        }
        outState.putParcelable("edit_city", model)
    }

    /**
     * Keeps editAddress in step with the saved model, using the same key that initState reads.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        editAddress = savedInstanceState.getParcelable("edit_city")
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView?.onDestroy()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Opens the city picker with request code 288, which onActivityResult matches, and
            // passes the current city name.
            R.id.tvCityName -> {
                ARouter.getInstance().build("/ui/activity/SelectCityActivity").withString("city_name", city)
                    .navigation(this, 288)
            }
            R.id.tvDistrictName ->
                //popup
                showPop()
            // Returns the selection with RESULT_OK under "detail_address"; a missing city or
            // district model leaves those fields at the model's defaults, and the coordinates are
            // whichever path wrote them last.
            R.id.tvRightSolidText -> {
                val data = Intent()
                val model = AddressParcelModel().apply {
                    address = etAddress.text.toString().trim()
                    if (selectCityModel != null) {
                        cityId = selectCityModel!!.id
                        cityName = selectCityModel!!.name
                        provinceId = selectCityModel!!.parentId
                        provinceName = selectCityModel!!.parentName
                    }
                    if (selectDistrictModel != null) {
                        districtId = selectDistrictModel!!.id
                        districtName = selectDistrictModel!!.name
                    }
                    latitude = mLatitude
                    longitude = mLongitude
                }
                data.putExtra("detail_address", model)
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }
    }

    private var districtPopup: BasePopupView? = null
    /**
     * The district list arrives asynchronously, so the popup is refused while the list is empty.
     */
    private fun showPop() {
        if (districtList.size <= 0) {
            ToastUtils.showCenterToast("数据初始化中...,请稍后重试")
            return
        }
        districtPopup = XPopup3.Builder(this)
            .enableDrag(false)
            .hasBlurBg(false)   // 是否使用虚化背景
            .hasShadowBg(true)
            .isDestroyOnDismiss(true) //对于只使用一次的弹窗，对性能有优化
            .asCustom(
                SelectDistrictPopup(
                    this,
                    districtList,
                    "选择地区",
                    selectDistrictModel
                )
            ).show()

        (districtPopup as SelectDistrictPopup).setOnSecondClickListener(object :
            SelectDistrictPopup.OnSecondClickListener {
            // A chosen district replaces the district model and moves the camera and pin to its
            // coordinates; when the camera stops, a POI search runs there.
            override fun onItemClick(position: Int, data: AddressModel) {
                tvDistrictName.text = data.name
                selectDistrictModel = data
                mLatitude = data.latitude
                mLongitude = data.longitude
                toChangeCamera()
            }
        })
    }


    /**
     * Only a RESULT_OK reply to request 288 is handled, and a missing "city" extra changes
     * nothing. The camera is not moved here: the district request passes false, so toSetLatLng
     * moves it to the first district child unless an edit flag is still pending.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            288 -> {
                selectCityModel = data?.getParcelableExtra("city")
                data?.getIntExtra("type", 0)
                selectCityModel?.let {
                    cityRemoteId = it.id
                    city = it.name
                    tvCityName.text = city
                    mLatitude = it.latitude
                    mLongitude = it.longitude
                    requestDistrictList(false)
                }
            }
        }
    }

    /**
     * CameraPosition takes the target, zoom 18, tilt 30 and bearing 30. Overlays are cleared and
     * the pin is re-added, so one marker remains.
     */
    private fun toChangeCamera() {
        mLatLng = LatLng(mLatitude, mLongitude)
        lp = LatLonPoint(mLatitude, mLongitude)
        val caPositionChange =
            CameraPosition(mLatLng, 18f, 30f, 30f)
        val update: CameraUpdate = CameraUpdateFactory.newCameraPosition(caPositionChange)
        changeCamera(update)
        aMap?.clear() //清除所有覆盖物
        addMarkersToMap()
    }

    /**
     * The parameter shadows the isFirst field. With true (from the city lookup by name) the
     * district is matched by name; with false (city or edit changes) the map moves to the first
     * district child, except on the first response after an edit.
     */
    private fun requestDistrictList(isFirst: Boolean) {
        setShowLoading(true)
        mViewModel.getDistrictList(cityRemoteId).observe(this, androidx.lifecycle.Observer {
            districtList.clear()
            districtList.addAll(it)
            if (!isFirst) {
                if (!isFirstLoginInAndHasSomeData) {
                    toSetLatLng()
                }
                isFirstLoginInAndHasSomeData = false
            } else {
               toSelectLocation()
            }
        })
    }

    // 只取第一个区域的第一个下级
    private fun toSetLatLng() {
        // Takes the first district's first non-null child, sets it as the district, then moves the
        // camera and searches; if the first district has no children, the method returns without
        // any change.
        districtList.forEach { addressModel ->
            addressModel.children?.filterNotNull()?.forEach { child ->
                mLatitude = child.latitude
                mLongitude = child.longitude
                selectDistrictModel = child
                toChangeCamera()
                doSearchQuery()
                return
            }
            return
        }
    }

    /**
     * Matches by name against the cached location's district; with no match the district model
     * stays as it was built from the adCode.
     */
    private fun toSelectLocation() {
        districtList.forEachIndexed { index, addressModel ->
            if (addressModel.name == mLocation!!.district) {
                selectDistrictModel = addressModel
                addressModel.parentId = addressModel.id
                return
            }
        }
    }


    /**
     * Ignored unless AMap has activated this source. On success (error code 0) the fix drives the
     * blue dot, the camera, the top fields and a fresh POI search; a failure is only logged.
     */
    override fun onLocationChanged(amapLocation: AMapLocation) {
        if (mListener != null) {
            if (amapLocation.errorCode == 0) {
                //显示系统小蓝点
                mListener!!.onLocationChanged(amapLocation)
                city = amapLocation.city //城市信息
                cityId = amapLocation.cityCode.toLong() //城市Id

                mLatitude = amapLocation.latitude
                mLongitude = amapLocation.longitude
                lp = LatLonPoint(mLatitude, mLongitude)
                mLatLng = AMapUtil.convertToLatLng(lp)
                setCameraPosition()
                refreshTopInfo(
                    city,
                    amapLocation.district,
                    amapLocation.address
                )
                doSearchQuery()
                LogUtil.e(TAG, "onLocationChanged: ")

            } else {
                val errorText =
                    "定位失败," + amapLocation.errorCode + ": " + amapLocation.errorInfo
                LogUtil.e(TAG, errorText)
            }
        }
    }

    /**
     * The client is created only once; a fix is requested only when MapConstants had no cached
     * location, so a cached start position is not replaced.
     */
    override fun activate(listener: LocationSource.OnLocationChangedListener) {
        mListener = listener
        if (mlocationClient == null) {
            mlocationClient = AMapLocationClient(this)
            //初始化定位参数
            mLocationOption = AMapLocationClientOption()
            //设置定位监听
            mlocationClient!!.setLocationListener(this)
            //设置为高精度定位模式
            mLocationOption!!.locationMode =
                AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            //设置定位参数
            mlocationClient!!.setLocationOption(mLocationOption)
            // 没有定位信息时才发起定位
            if (mLocation == null) {
                mlocationClient!!.startLocation()
            }
        }
    }

    /**
     * Stops and releases the client and clears it, so the next activate builds a new one.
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
     * Only result code 1000 is handled; other codes are dropped without notice. A result whose
     * query is not the current one comes from an earlier search and is ignored, so a late reply
     * cannot overwrite a newer centre.
     */
    override fun onPoiSearched(result: PoiResult?, rcode: Int) {
        if (rcode == 1000) {
            if (result != null && result.getQuery() != null) {
                if (result.getQuery() == query) {
                    poiResult = result
                    poiItems = poiResult!!.getPois()
                    if (poiItems != null && !poiItems!!.isEmpty()) {
                        val poiItem = (poiItems as ArrayList<PoiItem>)[0]
                        val area = Area()
                        area.setName(poiItem.title)
                        area.setRegionId(poiItem.adCode)

                        LogUtil.e(
                            TAG, "adName: " + poiItem.adName + " title: " + poiItem.title +
                                    " snippet: " + poiItem.snippet + " subPois: " + poiItem.subPois
                                    + " businessArea: " + poiItem.businessArea
                                    + " provinceName: " + poiItem.provinceName
                                    + " cityName: " + poiItem.cityName
                                    + " adCode: " + poiItem.adCode
                                    + " cityCode: " + poiItem.cityCode
                                    + " provinceId: " + poiItem.provinceCode
                                    + "provinceName:" + poiItem.provinceName
                        )

                        // The first POI's coordinates become the selected position and the pin is
                        // re-added at the screen centre; the POI's city, district name and snippet
                        // plus title fill the top fields.
                        val latLonPoint = poiItem.latLonPoint
                        mLatitude = latLonPoint.latitude
                        mLongitude = latLonPoint.longitude

                        aMap?.clear() //清除所有覆盖物
                        addMarkersToMap()
                        city = poiItem.cityName
                        refreshTopInfo(
                            city, poiItem.adName, "" + poiItem.snippet + poiItem.title
                        )
                    }
                }
            } else {
                ToastUtils.showCenterToast("对不起，没有搜索到相关数据！")
            }
        }
    }

    override fun onPoiItemSearched(poiItem: PoiItem?, i: Int) {}//单个地点搜索

    override fun onSelfFinish() {
    }

    override fun setTitle(): String = "工作地点"

}
