/*
 * Shows a paged customer list next to an AMap map and moves the map camera to places found by POI
 * search. List pages are requested through CustomerPresenter, and each result returns through
 * onDataSuccessed, onBusinessFailed or onRequestFailed with the tag it was sent under. The refresh
 * tag replaces the list and the load-more tag appends to it. The title location icon and each
 * item's location button run doSearchQuery, whose async callback animates the camera to the first
 * POI found. RxBus customer events delete or refresh rows, and the fragment's lifecycle calls are
 * forwarded to the MapView.
 */
package com.telneria.xxf.mainFunctionModule.customer.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.location.AMapLocation
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.draredex.baselibrary.framework.recyclerView.SmartRecyclerView
import com.draredex.baselibrary.framework.toast.ToastUtil
import com.draredex.baselibrary.framework.views.EasyButton
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.draredex.baselibrary.utils.OnMultiClickListener
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.app.entry.OCRData
import com.telneria.xxf.mainFunctionModule.customer.adapter.CustomerItemMapAdapter
import com.telneria.xxf.mainFunctionModule.customer.entry.CustomerDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.customer.presenter.CustomerPresenter
import com.telneria.xxf.mainFunctionModule.event.CustomerEvent
import com.telneria.xxf.mainFunctionModule.internationalWaters.entry.AppCustomerFindAppCustomerItem
import com.telneria.xxf.mainFunctionModule.partner.entry.ScreensListItem
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainTab.location.BaseLocationFragment
import com.telneria.xxf.mainTab.location.utils.LocationConversionUtils
import com.platform.h5.pulgin.bus.RxBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import io.reactivex.functions.Consumer

/**
 * 客户地图模式Fragment
 */
class CustomerItemMapFragment : BaseLocationFragment(), OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Added to the base class in initPresenter, so list results come back through the
     * onDataSuccessed and failure callbacks below rather than as return values.
     */
    private var mCustomerPresenter = CustomerPresenter()
    /**
     * The two tags separate responses: a response under mRefreshTag replaces the adapter data, and
     * one under mLoadMoreTag is appended.
     */
    private var mRefreshTag = "CREATE_IM_TYPE"
    private var mLoadMoreTag = "RELOADE_IM_TYPE"
    /**
     * Page of the customer list last requested. It is reset to PAGE_FIRST by every first-page
     * request, raised by one on load more, and stepped back by one on a failed load more, never
     * below PAGE_FIRST.
     */
    private var pageNumber = 1
    private var pageSize = 20
    /**
     * The filter fields are stored by upListData and upData and reused by refreshListData,
     * onRefresh and onLoadMoreRequested, so every page is fetched with the same filter.
     */
    private var mDataRange = ""
    private var mScreensList: ArrayList<ScreensListItem> = ArrayList()
    private var mSort = ""

    private var mAMapControl: AMap? = null
    /**
     * Zoom level for every camera move made by animateAMapCamera.
     */
    private var mZoomScale = 14f
    private var mPoiSearch: PoiSearch? = null
    private var mFirstPoiItem: PoiItem? = null
    private var mCurPoiItem: PoiItem? = null
    private var mIsHandMoveMap = false
    /**
     * Stays null until the first location fix. onClick uses it to choose between starting location
     * and reusing the stored fix.
     */
    private var mCurrentLocation: AMapLocation? = null
    /**
     * POI search page, kept apart from pageNumber, which pages the customer list.
     */
    private var pageNum: Int = 0
    /**
     * Both empty-view parts stay null until initEventListener looks them up inside the adapter's
     * empty view.
     */
    private var llEmptyRoot: View? = null
    private var btnNewEmptyView: EasyButton? = null
    private var mCustomerItemMapAdapter = CustomerItemMapAdapter()
    private var mKeyWord = ""
    /**
     * Gates creating a customer: the empty view's new button is shown, and the editor opened, only
     * when this is true.
     */
    private var isAddJurisdiction = false
    /**
     * Kept so onDestroy can reach the MapView without a view lookup.
     */
    private var mMapView: MapView? = null

    companion object {
        /**
         * Step added to the POI page number on a non-refresh search. The customer list uses
         * pageSize instead.
         */
        private const val PAGE_SIZE = 1
        private const val PAGE_FIRST = 1

        /**
         * The fragment is created with an empty argument Bundle.
         */
        fun newInstance(): CustomerItemMapFragment {

            val args = Bundle()
            val fragment = CustomerItemMapFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_customer_map
    }

    override fun initPresenter() {
        addPresenter(mCustomerPresenter)
    }

    override fun registerRxBus() {
        // The subscription goes into the base class's disposables. When an event carries both
        // flags, the delete takes precedence and no refresh happens.
        addDisposable(
            RxBus.getDefault().toObservable(CustomerEvent::class.java).subscribe(
                object : Consumer<CustomerEvent?> {
                    override fun accept(customerEvent: CustomerEvent?) {
                        if (customerEvent != null) {
                            if (customerEvent.isDelete) {
                                deleteItem(customerEvent.deleteId)
                            } else if (customerEvent.isRefresh) {
                                refreshListData()
                            }
                        }
                    }
                }
            )
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        setSwipeBackEnable(false)
        mMapView = requireView().findViewById<MapView>(R.id.mapView)
        // The MapView receives onCreate with the saved state before its map is read, since AMap's
        // MapView needs its lifecycle calls forwarded.
        mMapView?.onCreate(savedInstanceState)

        mAMapControl = requireView().findViewById<MapView>(R.id.mapView)!!.map
        val uiSettings: UiSettings? = mAMapControl?.uiSettings
        uiSettings?.isZoomControlsEnabled = false
        uiSettings?.isScaleControlsEnabled = false
        uiSettings?.setLogoBottomMargin(-50)

        // The my-location layer stays off, so the user's position shows only through camera moves.
        mAMapControl?.isMyLocationEnabled = false

        requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView)!!.recyclerView.overScrollMode =
            View.OVER_SCROLL_NEVER
        requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView)!!.recyclerView.layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView)!!.recyclerView.adapter =
            mCustomerItemMapAdapter
        // The empty view is inflated into the recycler here. initEventListener later finds
        // ll_empty_root and btn_new inside it, so it finds them only after this has run.
        mCustomerItemMapAdapter.setEmptyView(
            R.layout.crm_common_list_empty_layout,
            requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView)!!.recyclerView
        )

        //设置默认打开loadmore
        mCustomerItemMapAdapter.setEnableLoadMore(true)
        // Binds the load-more listener. It is bound again after every refreshed page and in
        // initEventListener.
        checkIsFullPage()
    }

    /**
     * 绑定加载更多监听
     */
    private fun checkIsFullPage() {
        mCustomerItemMapAdapter.setOnLoadMoreListener(
            this,
            requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView)!!.recyclerView
        )
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initLazyData(savedInstanceState: Bundle?) {
        // The first lazy load uses the stored filter, which holds its empty defaults until
        // upListData or upData sets it.
        upListData(mDataRange, mSort, mScreensList, mKeyWord)
    }

    /**
     * Stores the new filter and keyword, then requests page one under the refresh tag, so the
     * response replaces the whole list.
     */
    fun upListData(
        dataRange: String,
        sort: String,
        screensList: ArrayList<ScreensListItem>,
        keyWord: String,
    ) {
        pageNumber = PAGE_FIRST
        mDataRange = dataRange
        mSort = sort
        mScreensList = screensList
        mKeyWord = keyWord
        mCustomerPresenter.getCustomerList(
            mRefreshTag,
            PAGE_FIRST,
            pageSize,
            mDataRange,
            mSort,
            mScreensList,
            keyWord = mKeyWord
        )
    }

    /**
     * Requests page one again with the stored filter. The RxBus refresh event calls this.
     */
    fun refreshListData() {
        pageNumber = PAGE_FIRST
        mCustomerPresenter.getCustomerList(
            mRefreshTag,
            PAGE_FIRST,
            pageSize,
            mDataRange,
            mSort,
            mScreensList,
            keyWord = mKeyWord
        )
    }

    /**
     * Stores the filter without sending a request. The next refresh, lazy load or load more uses
     * it.
     */
    fun upData(
        dataRange: String,
        sort: String,
        screensList: ArrayList<ScreensListItem>,
    ) {
        pageNumber = PAGE_FIRST
        mDataRange = dataRange
        mSort = sort
        mScreensList = screensList
    }

    private fun refreshData(obj: Any?) {
        // A result that is not a Bean gives null to setNewData.
        mCustomerItemMapAdapter?.setNewData((obj as? AppCustomerFindAppCustomerItem.Bean)?.data)
        llEmptyRoot?.setVisibility(View.VISIBLE)
        // The new button is shown only when creating is allowed. Otherwise the empty layout shows
        // without it.
        if (isAddJurisdiction){
            btnNewEmptyView?.setVisibility(View.VISIBLE)
        }
    }

    private fun loadMoreData(obj: Any?) {
        val listData = (obj as? AppCustomerFindAppCustomerItem.Bean)?.data
        // A null or empty page marks the end of loading. Otherwise each row is appended in order.
        if (listData.isNullOrEmpty()) {
            mCustomerItemMapAdapter.loadMoreEnd()
        } else {
            listData.forEach {
                mCustomerItemMapAdapter.addData(it)
            }
        }
    }

    /**
     * 删除item
     */
    private fun deleteItem(deleteId: String?) {
        val data: List<AppCustomerFindAppCustomerItem.Bean.Data> = mCustomerItemMapAdapter.data
        if (data.isNullOrEmpty()){
            return
        }
        if (deleteId.isNullOrBlank()){
            return
        }
        // Removes only the first row whose id matches and then stops. Nothing happens on an empty
        // list or a blank id.
        var i = 0
        val size = data.size
        while (i < size) {
            val bean = data[i]
            if (bean.id == deleteId) {
                mCustomerItemMapAdapter.remove(i)
                break
            }
            i++
        }
    }

    override fun initEventListener() {
        super.initEventListener()
        // Taps on the title location icon are routed to onClick.
        setClickListeners(*intArrayOf(R.id.iv_title_sort_filter_location))
        requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView)!!
            .setOnRefreshListener(this)
        mCustomerItemMapAdapter.setOnItemChildClickListener(this)
        mCustomerItemMapAdapter.setOnLoadMoreListener(
            this,
            requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView)!!.recyclerView
        )
        llEmptyRoot = mCustomerItemMapAdapter.emptyView?.findViewById(R.id.ll_empty_root)
        btnNewEmptyView = mCustomerItemMapAdapter.emptyView?.findViewById(R.id.btn_new)
        btnNewEmptyView?.text = getString(R.string.crm_name_new_placeholder,CRMDataUtils.getModuleName(2))
        // A tap opens the editor with no OCR data, subject to checkAddJurisdiction.
        btnNewEmptyView?.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                startCustomerEditFragment(null)
            }
        })
    }

    private fun startCustomerEditFragment(ocrData: OCRData?) {
        // The editor is pushed only when the parent is a CustomerFragment and creating is allowed.
        // When it is not allowed, checkAddJurisdiction shows a toast instead.
        if (checkAddJurisdiction()){
            (parentFragment as? CustomerFragment)?.start(CustomerEditFragment.newInstance(2, businessCardResponseResult = ocrData))
        }
    }

    private fun checkAddJurisdiction(): Boolean {
        return if (isAddJurisdiction) {
            true
        } else {
            ToastUtil.show(getString(R.string.crm_name_you_have_no_access))
            false
        }
    }

    /**
     * Only a true value changes the button. It becomes visible here if the empty view is already
     * found, and refreshData shows it on later loads.
     */
    fun setIsAddJurisdiction(isAddJurisdiction: Boolean) {
        this.isAddJurisdiction = isAddJurisdiction
        if (isAddJurisdiction){
            btnNewEmptyView?.setVisibility(View.VISIBLE)
        }
    }

    override fun onClick(v: View?, id: Int) {
        when (id) {
            R.id.iv_title_sort_filter_location -> {
                // With no stored fix, startLocation runs and the result arrives in
                // onLocationObtainSuccessed, which stores it and moves the map. Later taps reuse
                // that stored fix.
                if (mCurrentLocation == null) {
                    startLocation()
                } else {
                    doLocationSucessed()
                }
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        upListData(mDataRange, mSort, mScreensList, mKeyWord)
    }

    override fun onDataSuccessed(tag: String?, data: Any?) {
        // For a refreshed page, the list scrolls to the top, the pull-to-refresh animation stops,
        // the data is replaced and load more is rebound. For a load-more page, the adapter's
        // loading state is completed before the rows are appended.
        if (tag.equals(mRefreshTag)) {
            requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView)
                ?.recyclerView?.scrollToPosition(0)
            requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView)!!.finishRefresh()
            refreshData(data)
            checkIsFullPage()
        } else if (tag.equals(mLoadMoreTag)) {
            mCustomerItemMapAdapter.loadMoreComplete()
            loadMoreData(data)
        }
    }

    override fun onBusinessFailed(tag: String?, code: Int, errMsg: String?) {
        super.onBusinessFailed(tag, code, errMsg)
        // A failed first page only stops the refresh animation.
        if (tag.equals(mRefreshTag)) {
            requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView)!!.finishRefresh()
        } else if (tag.equals(mLoadMoreTag)) {
            // Steps the page back so the next attempt asks for the same page: a failure while
            // loading page 3 leaves pageNumber at 2, and the next load more requests page 3 again.
            if (pageNumber > PAGE_FIRST) pageNumber -= 1
            mCustomerItemMapAdapter.loadMoreComplete()
        }
    }

    override fun onRequestFailed(tag: String?, e: CommonException?) {
        super.onRequestFailed(tag, e)
        if (tag.equals(mRefreshTag)) {
            requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView)!!.finishRefresh()
        } else if (tag.equals(mLoadMoreTag)) {
            // A transport failure marks the load as failed in the adapter, where a business
            // failure above marks it complete.
            if (pageNumber > PAGE_FIRST) pageNumber -= 1
            mCustomerItemMapAdapter.loadMoreFail()
        }
    }

    private fun animateAMapCamera(latitude: Double, longitude: Double) {
        // Centres the camera on the point at zoom 14 from mZoomScale, with animation.
        mAMapControl?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(
                    latitude,
                    longitude
                ), mZoomScale
            )
        )
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when (view?.id) {
            R.id.fl_location -> {
                // addressDetail is preferred whenever it is non-empty. If both texts are empty, a
                // toast is shown and no search runs.
                var address = mCustomerItemMapAdapter.data?.get(position)?.address
                val detailAddress = mCustomerItemMapAdapter.data?.get(position)?.addressDetail
                if (!TextUtils.isEmpty(detailAddress)){
                    address = detailAddress
                }
                if (TextUtils.isEmpty(address)) {
                    ToastUtil.show(getString(R.string.crm_name_no_address))
                    return
                }
                // The address text is the search keyword, with no bound, and the first POI found
                // sets the camera.
                doSearchQuery(true, address, null)
            }
            R.id.fl_details -> {
                val id = mCustomerItemMapAdapter.data?.get(position)?.id
                if (parentFragment is CustomerFragment) {
                    (parentFragment as? CustomerFragment)?.start(CustomerDetailsFragment.newInstance(CustomerDetailsInstanceBean(id = id.toString())))
                }
            }
        }
    }

    override fun isSpaceStatusHeight(): Boolean {
        return false
    }

    /**
     * 定位回调
     */
    override fun onLocationObtainSuccessed(aMapLocation: AMapLocation) {
        super.onLocationObtainSuccessed(aMapLocation)
        mCurrentLocation = aMapLocation
        doLocationSucessed()
    }

    /**
     * 定位失败
     */
    override fun onLocationObtainError(aMapLocation: AMapLocation?) {
        super.onLocationObtainError(aMapLocation)
    }

    /**
     * 定位成功
     */
    private fun doLocationSucessed() {
        // Relies on mCurrentLocation being set; both callers reach this only after a fix. The
        // camera goes straight to the fix, then the city search near it may move the camera again
        // to its first POI.
        mIsHandMoveMap = false
        mFirstPoiItem = LocationConversionUtils.changeToPoiItem(mCurrentLocation)
        mCurPoiItem = mFirstPoiItem
        doSearchQuery(
            true,
            mCurrentLocation!!.city,
            LatLonPoint(mCurrentLocation!!.latitude, mCurrentLocation!!.longitude)
        )
        animateAMapCamera(
            mCurrentLocation!!.latitude,
            mCurrentLocation!!.longitude
        )
    }

    /**
     * 搜索地址
     */
    protected fun doSearchQuery(isReflsh: Boolean, city: String?, lpTemp: LatLonPoint?) {
        // A refresh search starts at PAGE_FIRST. Otherwise the page goes up by PAGE_SIZE, for
        // example from 1 to 2. Every caller in this class passes true.
        pageNum = if (isReflsh) PAGE_FIRST else pageNum + PAGE_SIZE
        val query = PoiSearch.Query(city.toString(), "", "")
        // 设置每页最多返回多少条poiitem
        query.pageSize = 1
        // 设置查询页码
        query.pageNum = pageNum
        // Each call builds a new PoiSearch that replaces the one before it in mPoiSearch.
        mPoiSearch = PoiSearch(activity as Context?, query)
        if (lpTemp != null) {
            // With a centre point, results are limited to a 10000-metre radius around it.
            mPoiSearch!!.bound = PoiSearch.SearchBound(lpTemp, 10000, true)
        }
        mPoiSearch?.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
            override fun onPoiSearched(value: PoiResult, v: Int) {
                // 1000 is the AMap search success code. A failure code and an empty result both
                // show the same failure toast.
                if (v == 1000) {
                    if (value.pois != null && value.pois.size > 0) {
                        animateAMapCamera(
                            value.pois[0]!!.latLonPoint.latitude, value.pois[0].latLonPoint.longitude
                        )
                    } else {
                        ToastUtil.show(getString(R.string.crm_name_seek_failed))
                    }
                } else {
                    ToastUtil.show(getString(R.string.crm_name_seek_failed))
                }
            }

            override fun onPoiItemSearched(poiItem: PoiItem, i: Int) {}
        })
        mPoiSearch?.searchPOIAsyn()
    }


    override fun onLoadMoreRequested() {
        // The page number goes up before the request is sent. A first-page request resets it
        // to PAGE_FIRST, and a failed load-more request steps it back.
        pageNumber += 1
        // Sent under the load-more tag, so onDataSuccessed appends the response to the list.
        mCustomerPresenter.getCustomerList(
            mLoadMoreTag,
            pageNumber,
            pageSize,
            mDataRange,
            mSort,
            mScreensList,
            keyWord = mKeyWord
        )
    }

    /**
     * The remaining lifecycle overrides forward each call to the MapView, as AMap requires.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        requireView().findViewById<MapView>(R.id.mapView).onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        requireView().findViewById<MapView>(R.id.mapView).onResume()
    }

    override fun onPause() {
        super.onPause()
        requireView().findViewById<MapView>(R.id.mapView).onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // view may already be gone by onDestroy, so the MapView kept from initView is used here
        // instead of a view lookup.
        mMapView?.onDestroy()
        // Cleared so the destroyed MapView is not kept after onDestroy.
        mMapView = null
    }

}
