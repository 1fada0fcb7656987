/*
 * Lets the user search for a place by keyword with the AMap search service, then pick one result
 * to send back to the screen that opened this one. The map uses this activity as its location
 * source. When the location layer is enabled, AMap calls activate, which starts a one-shot
 * high-accuracy fix, and onLocationChanged passes that fix to the map's listener. Pressing the
 * search key runs doSearchQuery, and its asynchronous answer arrives in onPoiSearched, which turns
 * each result into a LocationItemModel in the list shared with SelectLocationAdapter. After each
 * successful search the OK button stays disabled until a "selected_turn_true" event arrives;
 * pressing it posts the selected model on "search_location" and closes the screen.
 */
package com.telneria.module_publish.activity

import android.content.Context
import android.os.Bundle
import android.os.PersistableBundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.Observer

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.AMap.LOCATION_TYPE_LOCATE
import com.amap.api.maps.LocationSource
import com.amap.api.maps.LocationSource.OnLocationChangedListener
import com.amap.api.maps.MapView
import com.amap.api.maps.UiSettings
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.amap.api.services.poisearch.PoiSearch.OnPoiSearchListener
import com.amap.api.services.poisearch.PoiSearch.Query
import com.amap.api.services.poisearch.PoiSearch.SearchBound
import com.draredex.baselibrary.framework.rxbinding.RxViewUtils
import com.draredex.baselibrary.framework.toast.ToastUtil
import com.telneria.common.base.activity.BaseVMActivity
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.model.LocationItemModel
import com.telneria.common.utils.LogUtil
import com.telneria.common.utils.StatusBarUtils
import com.telneria.module_publish.R
import com.telneria.module_publish.adapter.SelectLocationAdapter
import com.telneria.module_publish.viewmodel.SearchLocationViewModel
import com.jeremyliao.liveeventbus.LiveEventBus

import org.koin.androidx.viewmodel.ext.android.viewModel

class  SearchLocationActivity : BaseVMActivity() ,
    LocationSource,
    AMapLocationListener,
    OnPoiSearchListener {

    private val viewModel by viewModel<SearchLocationViewModel>()
    private lateinit var mMap : AMap
    private lateinit var mUiSetting : UiSettings
    //声明mListener对象，定位监听器
    private var mListener: OnLocationChangedListener?= null
    //声明mLocationClient对象，定位客户端
    private var mLocationClient: AMapLocationClient? = null
    //声明mLocationOption对象，定位参数
    private lateinit var mLocationOption: AMapLocationClientOption


    private var keyWord: String? = null// 要输入的poi搜索关键字
    /**
     * Replaced by every search; onPoiSearched compares the result's query to this field by
     * equality, so a late answer to an older search is ignored.
     */
    private var query: Query? = null// POI查询条件类
    private var poiSearch:PoiSearch? = null// POI搜索


    private var lp: LatLonPoint? = null
    private var poiResult: PoiResult?=null //poi返回的结果
    /**
     * Reset to 0 by every search and never advanced here, so only the first page of up to 20
     * results is requested.
     */
    private var currentPage = 0// 当前页面，从0开始计数
    private var poiItems: ArrayList<PoiItem>? = null// poi数据

    private lateinit var adapter : SelectLocationAdapter
    /**
     * The same list instance is handed to the adapter, so results must be changed in place (clear
     * and add) rather than by assigning a new list. The OK handler reads the isSelect flags on
     * these items.
     */
    private var mLocationModels = ObservableArrayList<LocationItemModel>()

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun initViewObserver() {

        initObserver()
        findViewById<MapView>(R.id.public_fragment_map).apply {
            // The !! makes a missing map fail here. setUpMap then registers this activity as the
            // location source, which lets the map call activate.
            mMap = this.map!!
            mUiSetting = mMap.uiSettings
            mUiSetting.isMyLocationButtonEnabled = true
            mMap.isMyLocationEnabled = true
            setUpMap()
        }

        // Shows the clear icon while the field holds any text and hides it when the field is
        // empty, including after the clear icon empties it.
        RxViewUtils.textChanges(findViewById<EditText>(R.id.public_edt_search))
            .subscribe {
                if (it.isNotEmpty()) {
                    findViewById<AppCompatImageView>(R.id.imv_clear).visibility = View.VISIBLE
                } else {
                    findViewById<AppCompatImageView>(R.id.imv_clear).visibility = View.GONE
                }
            }

        findViewById<EditText>(R.id.public_edt_search).setOnEditorActionListener(TextView.OnEditorActionListener { view, actionId, event ->
            if (event == null || KeyEvent.ACTION_DOWN == event.action) {
                if (EditorInfo.IME_ACTION_SEARCH == actionId || EditorInfo.IME_ACTION_UNSPECIFIED == actionId) {
                    // A blank or whitespace-only entry starts no search; otherwise the trimmed
                    // text is both stored in keyWord and searched.
                    if (findViewById<EditText>(R.id.public_edt_search).text.toString().trim().isNotEmpty()) {
                        keyWord = findViewById<EditText>(R.id.public_edt_search).text.toString().trim()
                        doSearchQuery(findViewById<EditText>(R.id.public_edt_search).text.toString().trim())
                    }
                }
            }
            // Returning false leaves the event unconsumed, so the default editor handling still
            // runs.
            false
        })

        adapter  = SelectLocationAdapter(this,mLocationModels,findViewById(R.id.mRecyclerView),keyWord?:"")
        adapter.initRecycleView()

        findViewById<ImageView>(R.id.search_iv_cancel).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.search_tv_ok).setOnClickListener {
            // Takes the first item whose isSelect is true. If none is selected, the click does
            // nothing and the screen stays open.
            val locationModel = mLocationModels.find {
                it.isSelect
            }
            locationModel?.let {
                // The model object itself is posted, so observers of "search_location" receive
                // this LocationItemModel instance.
                LiveEventBus.get<Any>("search_location").post(it)
                Log.e("Seven","OUT  locationModel  ${locationModel.buildingName} , ${locationModel.addressName} , ${locationModel.isSelect}")
                finish()
            }
        }

        findViewById<AppCompatImageView>(R.id.imv_clear).setOnClickListener {
            // Emptying the text also triggers the text-change subscription above, which hides this
            // icon.
            findViewById<EditText>(R.id.public_edt_search).setText("")

        }

    }

    override fun getLayoutId(): Int {
        return R.layout.search_location
    }

    override fun initialize(savedInstanceState: Bundle?) {
        StatusBarUtils.setColorNoTranslucent(this, ContextCompat.getColor(this, R.color.bg_gray_normal))
        StatusBarUtils.setLightMode(this)



        // The MapView must receive the activity's lifecycle calls; this and the overrides below
        // forward onCreate, onResume, onPause, onDestroy and state saving to it.
        findViewById<MapView>(R.id.public_fragment_map).onCreate(savedInstanceState)
    }
    private fun setUpMap() {
        mMap.setLocationSource(this)// 设置定位监听
        mMap.uiSettings.isMyLocationButtonEnabled = true // 设置默认定位按钮是否显示
        mMap.isMyLocationEnabled = true  // 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        // 设置定位的类型为定位模式 ，可以由定位、跟随或地图根据面向方向旋转几种
        mMap.setMyLocationType(LOCATION_TYPE_LOCATE)
    }

    override fun onResume() {
        super.onResume()
        findViewById<MapView>(R.id.public_fragment_map).onResume()
    }

    override fun onPause() {
        super.onPause()
        findViewById<MapView>(R.id.public_fragment_map).onPause()
        // Leaving the screen stops and destroys the location client and drops the map listener, so
        // no fix is delivered while paused.
        deactivate()
    }

    override fun onDestroy() {
        super.onDestroy()
        findViewById<MapView>(R.id.public_fragment_map).onDestroy()
        // Usually null by now because onPause has already run deactivate; the safe call then does
        // nothing.
        mLocationClient?.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        findViewById<MapView>(R.id.public_fragment_map).onSaveInstanceState(outState)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        // The persistent-state variant forwards only outState to the MapView, the same as the
        // single-bundle version.
        findViewById<MapView>(R.id.public_fragment_map).onSaveInstanceState(outState)
    }

    //激活定位
    override fun activate(listener: OnLocationChangedListener?) {
        // A null listener keeps the previous one instead of clearing it.
        if (listener != null) {
            mListener = listener
        }
        // Only one client exists at a time; a second activate while a client is live does not
        // restart location.
        if (mLocationClient == null) {
            mLocationClient = AMapLocationClient(this)
            mLocationOption = AMapLocationClientOption()
            //单次定位
            mLocationOption.isOnceLocation = true
            //设置定位监听
            mLocationClient?.setLocationListener(this)
            //设置为高精度定位模式
            mLocationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            //设置定位参数
            mLocationClient?.setLocationOption(mLocationOption)
            // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除
            mLocationClient?.startLocation()
        }
    }

    override fun deactivate() {
        mListener = null
        // Stops and destroys the client; nulling it afterwards lets the next activate build a
        // fresh one.
        if (mLocationClient != null) {
            mLocationClient?.stopLocation()
            mLocationClient?.onDestroy()
        }
        mLocationClient = null
    }

     override fun onLocationChanged(location: AMapLocation?) {
        // Fixes that arrive with no listener, or with a null location, are ignored silently.
        if (mListener != null && location != null) {
            // An errorCode of 0 means success; any other code is only logged and the map gets no
            // update.
            if (location.errorCode == 0) {
                mListener?.onLocationChanged(location);// 显示系统定位小蓝点
                val latitude = location.latitude// 获取纬度
                val longitude = location.longitude// 获取经度
                val addressStr = location.address// 地址字段
                val cityCode = location.cityCode // 城市编码

                lp = LatLonPoint(23.16,113.3832)
                LogUtil.e("Amap","定位成功 维度: ${latitude} 经度 ：$longitude , 地址名：$addressStr , 城市码 : $cityCode")
            } else {
                Log.e("AmapErr", "定位失败," + location.errorCode + ": " + location.errorInfo);
            }
        }
    }

    /**
     * 开始进行poi搜索
     */
    private fun doSearchQuery(lp : LatLonPoint){
        doSearchQuery(lp, "广州")
    }


    private fun doSearchQuery(lp: LatLonPoint,keyWord : String) {
        // Hides the keyboard so the result list is visible once the asynchronous answer arrives.
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(findViewById<EditText>(R.id.public_edt_search).windowToken, InputMethodManager.HIDE_NOT_ALWAYS)

        currentPage = 0
        query = Query(keyWord, "", "" )// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query?.pageSize = 20// 设置每页最多返回多少条poiItem
        query?.pageNum = currentPage// 设置查第一页

        poiSearch = PoiSearch(this, query)
        poiSearch?.setOnPoiSearchListener(this)
        // Limits results to within 5000 metres of lp. The true argument asks the service to sort
        // them by distance from it.
        poiSearch?.setBound(SearchBound(lp, 5000, true))
        poiSearch?.searchPOIAsyn()
    }


    /**
     * 搜索关键词
     */
    private fun doSearchQuery(keyWord : String) {
        // Same steps as the bounded overload but with no SearchBound, so results are not limited
        // to an area around a point.
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(findViewById<EditText>(R.id.public_edt_search).windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        currentPage = 0
        query = Query(keyWord, "", "" )// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query?.pageSize = 20// 设置每页最多返回多少条poiItem
        query?.pageNum = currentPage// 设置查第一页

        poiSearch = PoiSearch(this, query)
        poiSearch?.setOnPoiSearchListener(this)
        // Returns immediately; the answer is delivered later to onPoiSearched with the query
        // stored in the field above.
        poiSearch?.searchPOIAsyn()
    }


    override fun onPoiSearched(result: PoiResult?, rCode: Int) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            // Any successful response disables OK, even a stale or empty one, because a selection
            // must be made again through the "selected_turn_true" event.
            findViewById<TextView>(R.id.search_tv_ok).isEnabled = false
            if (result != null && result.query != null) {
                if (result.query == query) {
                    poiResult = result
                    poiItems = result.pois//取得第一页的poiItem数据，页数从数字0开始
                    // When the result list is empty or null, only a toast is shown; the previous
                    // results stay in mLocationModels.
                    if (poiItems != null) {
                        if (poiItems!!.size > 0 ) {
                            val tittle = poiItems!![0].title
                            val latitude = poiItems!![0].latLonPoint.latitude
                            val longitude = poiItems!![0].latLonPoint.longitude
                            val cityCode = poiItems!![0].cityCode
                            Log.e("seven"," size : ${poiItems!!.size} 0 : $tittle la : $latitude long : $longitude cityCode : $cityCode")
                            // Old results are cleared only when at least one new item exists, and
                            // every new item starts unselected.
                            mLocationModels.clear()
                            poiItems!!.forEach {
                                // Builds the full address while skipping a level that repeats the
                                // next one. For example, province "P", city "P", district "D" and
                                // snippet "S" give "PDS", because the province equals the city and
                                // is left out.
                                val allAddress = "${if(it.provinceName == it.cityName) "" else it.provinceName}${if(it.cityName == it.adName) "" else it.cityName}${if(it.adName == it.snippet) "" else it.adName}${it.snippet}"
                                mLocationModels.add(LocationItemModel(it.poiId,it.title,allAddress,it.latLonPoint.latitude,it.latLonPoint.longitude,false))
                            }
                        }else{
                            ToastUtil.show("周边无信息")
                        }
                    }else{
                        ToastUtil.show("周边无信息")
                    }
                }
            }else {
                ToastUtil.show("周边无信息")
            }
        }else {
            ToastUtil.show("周边无信息，" + " 错误代码： " + rCode)
        }
        // Runs on every path, including errors and ignored stale results, so the loading dialog
        // never stays open after a response.
        dismissLoadingDialog()
    }

    /**
     * Single-item searches are never started here, so this callback has nothing to handle.
     */
    override fun onPoiItemSearched(p0: PoiItem?, p1: Int) {
    }


    private fun initObserver(){
        // The observer is tied to this activity's lifecycle. Any post on "selected_turn_true"
        // re-enables OK; the model it carries is not read.
        LiveEventBus.get("selected_turn_true",LocationItemModel::class.java).observe(this, Observer {
            findViewById<TextView>(R.id.search_tv_ok).isEnabled = true
        })
    }

}
