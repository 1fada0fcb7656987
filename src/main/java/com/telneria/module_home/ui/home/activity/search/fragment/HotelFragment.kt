/*
 * Shows one search tab whose result cards depend on the module code: a vertical results list sits
 * under a horizontal row of filter chips. Tapping a chip opens a dialog or a map picker. Each
 * confirmation updates fields such as price bounds, star ratings, sort fields, dates or location,
 * relabels the chip through onFilterConfirm and calls refreshView. refreshView packs those fields
 * into a SearchHotelModel and observes searchViewModel.hotelSearch with the inherited
 * mListObserver, whose results arrive in getListDataSuccess. Keyword changes come over
 * LiveEventBus, filtered by the tab position given to newInstance; onFilterConfirm indexes
 * selectFilterList, which initRecyclerView fills, so that must run first.
 */
package com.telneria.module_home.ui.home.activity.search.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.services.geocoder.RegeocodeResult
import com.blankj.utilcode.util.GsonUtils
import com.telneria.common.base.fragment.BaseListMVFragment
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.model.SearchSelectItemModel
import com.telneria.common.model.SearchSelectTitleItemModel
import com.telneria.common.model.SelectFilterBean
import com.telneria.common.public_business.screen.SearchDateFilterDialog
import com.telneria.common.public_business.screen.SearchHotelFilterDialog
import com.telneria.common.public_business.screen.SearchHotelStarPriceFilterDialog
import com.telneria.common.public_business.screen.SearchSelectDialog
import com.telneria.common.utils.GxUtils
import com.telneria.common.utils.LogUtil
import com.telneria.common.utils.SPreference
import com.telneria.common.utils.StatusBarUtils
import com.telneria.common.view.doubledatepicker.TimeUtil
import com.telneria.gwyc.sdk.ui.ActivityLauncher
import com.telneria.gwyc.sdk.ui.activity.searchAddress.SelectCommonPoiWithMapActivity
import com.telneria.gwyc.sdk.utils.gaode.GaodeUtils
import com.telneria.gwyc.sdk.utils.gaode.listener.MyGaodeRegeocodeSearchListener
import com.telneria.module_home.BR
import com.telneria.module_home.R
import com.telneria.module_home.databinding.ItemSearchSelectFilterHeaderBinding
import com.telneria.module_home.model.LocationModel
import com.telneria.module_home.model.SearchDataModel
import com.telneria.module_home.model.SearchEventModel
import com.telneria.module_home.model.SearchHotelModel
import com.telneria.module_home.ui.home.activity.search.view.SearchFilterItemDecoration
import com.telneria.module_home.ui.home.view.SearchCardFete
import com.telneria.module_home.ui.home.view.SearchCardLife
import com.telneria.module_home.ui.home.view.SearchCardNoMore
import com.telneria.module_home.ui.home.view.SearchCardRelateHotel
import com.telneria.module_home.viewmodels.SearchViewModel
import com.telneria.xpopup.XPopup
import com.github.nitrico.lastadapter.AbsType
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import com.github.nitrico.lastadapter.TypeHandler
import com.haibin.calendarview.Calendar
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.android.synthetic.main.search_fragment_hotel.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.clickDelay
import unnamed.isQuickClick

/**
 * 酒店tab
 */
class HotelFragment : BaseListMVFragment() {

    /**
     * Log tag for the dialog and location callbacks below.
     */
    private val aTag = HotelFragment::class.simpleName

    /**
     * Shared through getViewModel, so the base list fragment drives the same view model that runs
     * hotelSearch.
     */
    private val searchViewModel: SearchViewModel by viewModel()

    /**
     * Adapter for the results list, built over mListData in initRecyclerView and notified after
     * each result batch.
     */
    private var adapter: LastAdapter? = null

    //当前页面是第几个
    private var position = 0
    /**
     * Chooses which card family getItemType inflates: "banquet", "travel", or anything else.
     */
    private var moduleCode = ""

    //是否是第一次
    private var isFirst = true

    /**
     * Threshold checked when a load-more page comes back, before the bottom end card is added.
     */
    private val mPageSize = 12

    //当前点击的筛选项位置
    var positionFilterClick = 0

    companion object {
        /**
         * Argument keys; KEYWORD is read again in getListData, and initStarEvent rewrites all
         * three when a new keyword arrives.
         */
        private const val POSITION = "position"
        private const val KEYWORD = "keyword"
        private const val MODULE_CODE = "moduleCode"

        @JvmStatic
        fun newInstance(keyword: String, moduleCode: String, position: Int) = HotelFragment().apply {
            arguments = Bundle().apply {
                putString(KEYWORD, keyword)
                putString(MODULE_CODE, moduleCode)
                putInt(POSITION, position)
            }
        }
    }

    override fun getViewModel(): BaseViewModel = searchViewModel

    override fun getLayoutRes() = R.layout.search_fragment_hotel

    override fun onBundle(bundle: Bundle) {

    }

    /**
     * Reads the tab position and module code before anything compares event positions or picks
     * card types, then subscribes to keyword events.
     */
    override fun initView() {
        super.initView()
        this.activity?.let {
            StatusBarUtils.setStatusBarMode(it, StatusBarUtils.StatusBarMode.DARK)
        }
        position = (arguments?.getInt(POSITION)) ?: 0
        moduleCode = arguments?.getString(MODULE_CODE) ?: ""
        initStarEvent()
        // Dragging the list broadcasts on the "search_hide_soft_keyboard" channel so whoever owns
        // the search box can close the keyboard.
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                //正在拖拽，隐藏键盘
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    LiveEventBus.get<Any>("search_hide_soft_keyboard").post(1)
                }

            }
        })
        mRecyclerView.isNestedScrollingEnabled = true

        // Resets every chip to its default label, puts the first option selected again in the
        // distance, sort and star lists, clears all brand, theme and facility choices, restores
        // the stored location and searches again with the current keyword.
        ll_filter_reset.clickDelay {
            selectFilterList.forEach {
                it.name = it.default
                it.isSelected = false
            }
            rv_filter.adapter?.notifyDataSetChanged()
            hideFilterReset()
            positionFilterClick = 0
            rv_filter.scrollToPosition(positionFilterClick)

            //重置数据
            distanceListData.forEachIndexed { index, searchSelectItemModel -> searchSelectItemModel.isSelected = index == 0 }
            evaluateListData.forEachIndexed { index, searchSelectItemModel -> searchSelectItemModel.isSelected = index == 0 }
            levelListData.forEachIndexed { index, searchSelectItemModel -> searchSelectItemModel.isSelected = index == 0 }
            screenTitleListData.forEach {
                it.listData.forEach {
                    it.isSelected = false
                }
            }

            //重置位置数据
            val gsonLocation = GxUtils.gson.fromJson(location, LocationModel::class.java)
            mCityName = gsonLocation?.city ?: "广州"
            if (gsonLocation != null && gsonLocation.longitude.toString().isNotEmpty() && gsonLocation.latitude.toString().isNotEmpty()) {
                mLocation.clear()
                mLocation.add(gsonLocation?.longitude.toString())
                mLocation.add(gsonLocation?.latitude.toString())
            }
            mFacilities.clear()
            mTheme.clear()
            mHotelBrand.clear()
            // positionFilterClick was just set to 0, so the first chip takes the stored address
            // and showFilterReset makes the reset button visible again.
            if (gsonLocation != null) onFilterConfirm(gsonLocation.address)

            refreshView(searchViewModel.keyword)
        }
    }

    private fun showFilterReset() {
        ll_filter_reset.visibility = View.VISIBLE
    }


    private fun hideFilterReset() {
        ll_filter_reset.visibility = View.GONE
    }

    /**
     * isSelect defaults to true; callers clearing a filter pass the chip's default label with
     * false. Throws if positionFilterClick is out of range for selectFilterList.
     */
    private fun onFilterConfirm(filter: String, isSelect: Boolean = true) {
        val filterItemModel = selectFilterList[positionFilterClick]
        //选择了筛选内容
        filterItemModel.name = filter
        filterItemModel.isSelected = isSelect
        rv_filter.adapter?.notifyItemChanged(positionFilterClick)

        //显示重置按钮
        showFilterReset()
        // Keeps the changed chip scrolled into view in the horizontal row.
        rv_filter.scrollToPosition(positionFilterClick)
    }

    override fun initData() {
        // Each emission appends to the option lists. Map keys become option ids and values become
        // titles, since SearchSelectItemModel takes title first.
        searchViewModel.getHotelScreenData().observe(this, Observer {
            it.brand.forEach { (t, u) ->
                hotelList.add(SearchSelectItemModel(u, t, false))
            }
            it.theme.forEach { (t, u) ->
                themList.add(SearchSelectItemModel(u, t, false))
            }
            it.facility.forEach { (t, u) ->
                facilityList.add(SearchSelectItemModel(u, t, false))
            }
            // These three group titles must stay the same strings that showFilterDlg matches, or
            // choices in a group never reach the query.
            screenTitleListData.add(SearchSelectTitleItemModel("酒店",hotelList,false))
            screenTitleListData.add(SearchSelectTitleItemModel("特色主题",themList,false))
            screenTitleListData.add(SearchSelectTitleItemModel("设施服务",facilityList,false))
        })
    }

    override fun initRecyclerView() {

        // Card type is decided per row: shopCardType 3 and 4 always map to the two "no more"
        // cards, and any other value maps to the module's card. Every row must be a
        // SearchDataModel, or the cast throws.
        adapter = LastAdapter(mListData, BR.item)
                .handler(object : TypeHandler {
                    override fun getItemType(item: Any, position: Int): AbsType<*> {
                        when (moduleCode) {
                            "banquet" -> {
                                val shopData = mListData[position] as SearchDataModel
                                return when (shopData.shopCardType) {
                                    3 -> SearchCardNoMore().getNoMore()
                                    4 -> SearchCardNoMore().getBottomNoMoreItem()
                                    else -> SearchCardFete().getFeteCard(this@HotelFragment, searchViewModel)
                                }
                            }
                            "travel" -> {
                                val shopData = mListData[position] as SearchDataModel
                                return when (shopData.shopCardType) {
                                    3 -> SearchCardNoMore().getNoMore()
                                    4 -> SearchCardNoMore().getBottomNoMoreItem()
                                    else -> SearchCardRelateHotel().getHotelCard(this@HotelFragment, searchViewModel)
                                }
                            }
                            else -> {
                                val shopData = mListData[position] as SearchDataModel
                                return when (shopData.shopCardType) {
                                    3 -> SearchCardNoMore().getNoMore()
                                    4 -> SearchCardNoMore().getBottomNoMoreItem()
                                    else -> SearchCardLife().getLifeCard(this@HotelFragment, searchViewModel)
                                }
                            }
                        }
                    }
                })
        // Binds to the base class's recyclerView, while the scroll listener above is on
        // mRecyclerView.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        this.adapter?.into(recyclerView)

        //将筛选集合传入adapter
        selectFilterList = searchViewModel.getSelectFilterHotelListData()

        LastAdapter(selectFilterList, BR.item)
                .handler(object : TypeHandler {
                    override fun getItemType(item: Any, position: Int): AbsType<*> {
                        return Type<ItemSearchSelectFilterHeaderBinding>(R.layout.item_search_select_filter_header)
                                .onBind {

                                }
                                .onClick { holder ->
                                    if (holder.binding.root.isQuickClick()) return@onClick
                                    // Records which chip was tapped before opening its dialog, so
                                    // that dialog's confirmation relabels this chip.
                                    positionFilterClick = holder.adapterPosition
                                    rv_filter.scrollToPosition(positionFilterClick)
                                    // Chips whose type matches none of these strings do nothing on
                                    // tap.
                                    when (holder.binding.item?.type) {
                                        "filter" -> {
                                            showFilterDlg()
                                        }
                                        "date" -> {
                                            showTimeFilterDlg()
                                        }
                                        "sort" -> {
                                            showSortFilterDlg()
                                        }
                                        "distance" -> {
                                            showDistanceFilterDlg()
                                        }
                                        "starSlashPrice" -> {
                                            showStarSlashPriceFilterDlg()
                                        }
                                        "location" -> {
                                            showLocationFilterDlg()
                                        }
                                    }
                                }
                    }
                })
                .apply {
                    val layoutManager = LinearLayoutManager(rv_filter.context)
                    layoutManager.orientation = LinearLayoutManager.HORIZONTAL
                    // Guards against stacking a second decoration if initRecyclerView runs again
                    // on the same view.
                    if (rv_filter.itemDecorationCount == 0) rv_filter.addItemDecoration(SearchFilterItemDecoration())
                    rv_filter.layoutManager = layoutManager
                    into(rv_filter)
                }

    }

    /**
     * isFirst is false only after getListDataSuccess has fallen back to a blank-keyword search. A
     * load-more in that state (refreshOrLoadMore 1) keeps the single-space keyword; any other call
     * uses the keyword from arguments.
     */
    override fun getListData() {
        refreshView(if (refreshOrLoadMore == 1 && !isFirst) " " else arguments?.getString(KEYWORD) ?: "")
    }

    override fun getListDataSuccess(newData: MutableList<*>) {
        cl_content.visibility = View.VISIBLE
        // Empty first page: the first time, retry once with keyword " " from page 1 and mark
        // isFirst false. If that retry is also empty, show the empty view.
        if (newData.isEmpty() && refreshOrLoadMore == 0) {
            if (isFirst) {
                isFirst = false
                //第一次，先搜索全部
                searchViewModel.keyword = " "
                searchHotelModel?.apply {
                    keyWords = " "
                    page = 1
                }
                // Reuses the model refreshView built, so every other filter stays in place while
                // only the keyword and page change.
                searchViewModel.hotelSearch(searchHotelModel!!).observe(this, mListObserver)
            } else {
                //相应界面没有数据
                showEmptyUI(newData.isEmpty())
            }
        } else if (newData.isEmpty() && refreshOrLoadMore == 1) {
            //没有更多数据了直接显示到底了
            if (newData.size < mPageSize || newData.isEmpty()) {
                // Builds an end-of-list row with shopCardType 4, which getItemType renders as the
                // bottom "no more" item, then stops further load-more.
                val shopData = GsonUtils.fromJson("{\"shopCardType\":4,\"tips\":\"- 到底了 -\"}", SearchDataModel::class.java)
                mListData.add(shopData)
                refreshLayout.finishLoadMoreWithNoMoreData()
            }
        } else {
            //相应界面没有数据
            showEmptyUI(newData.isEmpty())
        }

        //遍历赋值位置类型
        mListData.forEachIndexed { index, it ->
            val shopResultsBean = it as SearchDataModel
            when (index) {
                //第一个
                0 -> {
                    shopResultsBean.shopPositionType = if (mListData.size == 1) 4 else 1
                }
                //第二个，首先判断第一个是否为终点，因为此时包含两条数据
                1 -> {
                    // The index-1 branch is checked before size-1, so with two rows the second row
                    // is decided here and never reaches the "last" branch.
                    shopResultsBean.shopPositionType = when ((mListData[0] as SearchDataModel).shopCardType) {
                        3 -> {
                            if (mListData.size == 2) 4 else 1
                        }
                        else -> {
                            if (mListData.size == 2) 3 else 2
                        }
                    }
                }
                //最后一个
                mListData.size - 1 -> {
                    shopResultsBean.shopPositionType = 3
                }
                //中间
                else -> {
                    shopResultsBean.shopPositionType = 2
                }
            }
        }
        // Rows are re-stamped in place, so the whole list is redrawn rather than only the appended
        // range.
        adapter?.notifyDataSetChanged()
    }

    /**
     * Null until the first refreshView or reset, which is how refreshView knows to load the stored
     * location once.
     */
    var mCityName: String? = null //城市名称
    /**
     * Kilometre value from getDistanceTransformation, or null for no distance limit.
     */
    private var mDistance: Double? = null
    private var mFacilities: ArrayList<String> = ArrayList()//设施
    private var mHotelBrand: ArrayList<String> = ArrayList()//酒店品牌
    private var mTheme: ArrayList<String> = ArrayList()//主题
    /**
     * Always written longitude first, then latitude.
     */
    var mLocation: ArrayList<String> = ArrayList() //经纬度集合(经度，纬度)
    private var mMaxPrice: Double? = null//最高价格
    private var mMinPrice: Double? = null//最低价格
    /**
     * Index-aligned with mSortFields: showSortFilterDlg adds one order and one field together, so
     * entry i of each belongs to the same sort.
     */
    private var mOrders: ArrayList<String> = ArrayList()//多个字段排序规则相对应，不用的时候为空
    private var mSortFields: ArrayList<String> = ArrayList()//多个排序字段，不用的时候为空
    private var mStarRating: ArrayList<String> = ArrayList()//星级

    /**
     * Rebuilt by every refreshView call; the blank-keyword retry in getListDataSuccess edits this
     * instance, so it must exist before any results arrive.
     */
    private var searchHotelModel: SearchHotelModel? = null

    private var selectFilterList: ArrayList<SelectFilterBean> = ArrayList()

    /**
     * Titles are also parsed by getDistanceTransformation, so changing a title changes the
     * distance sent to the server.
     */
    private var distanceListData: MutableList<SearchSelectItemModel> = mutableListOf(
            SearchSelectItemModel("1km", "1", false),
            SearchSelectItemModel("3km", "2", false),
            SearchSelectItemModel("5km", "3", false),
            SearchSelectItemModel("8km", "4", false),
            SearchSelectItemModel("10km", "5", false)
    )

    /**
     * Ids "1" to "4" are the keys showSortFilterDlg maps to sort field and order pairs.
     */
    private var evaluateListData: MutableList<SearchSelectItemModel> = mutableListOf(
            SearchSelectItemModel("好评优先", "1", false),
            SearchSelectItemModel("距离优先", "2", false),
            SearchSelectItemModel("低价优先", "3", false),
            SearchSelectItemModel("高价优先", "4", false)
    )


    /**
     * Ids are sent unchanged in mStarRating, e.g. "5" for the first option.
     */
    private var levelListData: MutableList<SearchSelectItemModel> = mutableListOf(
            SearchSelectItemModel("五星/豪华", "5", false),
            SearchSelectItemModel("四星/高档", "4", false),
            SearchSelectItemModel("三星/舒适", "3", false),
            SearchSelectItemModel("二星/经济及以下", "2", false)
    )

    /**
     * Filled by initData and replaced by the list that SearchHotelFilterDialog returns, so
     * selections survive between openings.
     */
    private var screenTitleListData: MutableList<SearchSelectTitleItemModel> = mutableListOf()

    private var hotelList: MutableList<SearchSelectItemModel> = mutableListOf()

    private var themList: MutableList<SearchSelectItemModel> = mutableListOf()

    private var facilityList: MutableList<SearchSelectItemModel> = mutableListOf()


    /**
     * Holds check-in and check-out strings in that order; refreshView fills today and the next day
     * only while it is empty.
     */
    private var mStartEndTime: MutableList<String> = mutableListOf()

    /**
     * Resets isFirst on a fresh refresh (refreshOrLoadMore 0) so an empty result may fall back
     * once again. Every call builds a new request from the current filter fields and page and
     * observes a new hotelSearch result with mListObserver.
     */
    fun refreshView(keyword: String) {
        if (refreshOrLoadMore == 0) isFirst = true

        val gsonLocation = GxUtils.gson.fromJson(location, LocationModel::class.java)
        // The stored location is applied only while no city is known; afterwards the map picker or
        // reset sets mCityName.
        if (mCityName == null) {
            mCityName = gsonLocation?.city ?: "广州"
            if (gsonLocation != null && gsonLocation.longitude.toString().isNotEmpty() && gsonLocation.latitude.toString().isNotEmpty()) {
                mLocation.clear()
                mLocation.add(gsonLocation?.longitude.toString())
                mLocation.add(gsonLocation?.latitude.toString())
            }
            // onFilterConfirm writes to the chip at positionFilterClick, which is still 0 at this
            // point, so the stored address becomes the first chip's label; with none stored the
            // chip keeps its own.
            if (gsonLocation != null) onFilterConfirm(gsonLocation.address)
        }

        //设置入离时间
        var startTime = TimeUtil.getCurData()
        var endTime = TimeUtil.getSpecifiedDayAfter(startTime)
        if (mStartEndTime.size == 0) {
            mStartEndTime.add(startTime)
            mStartEndTime.add(endTime)
        }
        // Exposes the dates to the view model so cards built with it can read the same stay.
        searchViewModel.startEndTime = mStartEndTime

        searchHotelModel = SearchHotelModel().apply {
            brandCode = mHotelBrand
            cityName = mCityName
            datetime = mStartEndTime
            distance = mDistance
            facilities = mFacilities
            featureCode = mTheme
            keyWords = keyword
            location = mLocation
            maxPrice = mMaxPrice
            minPrice = mMinPrice
            orders = mOrders
            page = mPage
            sortFields = mSortFields
            starRating = mStarRating
        }
        searchViewModel.hotelSearch(searchHotelModel!!).observe(this, mListObserver)
    }

    /**
     * 搜索条件改变
     */
    private fun initStarEvent() {
        // Every search tab listens on the same "search_keyword" channel; the position check keeps
        // other tabs from reacting.
        LiveEventBus.get("search_keyword", SearchEventModel::class.java)
                .observe(this, Observer<SearchEventModel> { searchEventModel: SearchEventModel? ->
                    //如果不是当前第几个fragment，不刷新内容
                    if (position != searchEventModel?.position) return@Observer
                    // A non-empty keyword clears the list, shows loading and restarts paging from
                    // page 1 with the first-search fallback re-armed; an empty keyword just hides
                    // the content.
                    if (searchEventModel!!.keyword.isNotEmpty()) {
                        cl_content.visibility = View.VISIBLE

                        mListData.clear()
                        empty_layout.visibility = View.GONE
                        //显示UI
                        showLoadingUI(true)
                        //更新keyword
                        val bundle = Bundle()
                        bundle.putString(KEYWORD, searchEventModel.keyword)
                        bundle.putString(MODULE_CODE, moduleCode)
                        bundle.putInt(POSITION, position)
                        // Replacing arguments makes later getListData calls, such as
                        // pull-to-refresh, use the new keyword instead of the one from
                        // newInstance.
                        arguments = bundle
                        searchViewModel.keyword = searchEventModel.keyword
                        //重置参数
                        mPage = 1
                        isFirst = true
                        refreshOrLoadMore = 0
                        // Clears the no-more-data state left by a previous keyword so load-more
                        // works again.
                        refreshLayout.resetNoMoreData()

                        refreshView(searchEventModel.keyword)
                    } else {
                        cl_content.visibility = View.GONE
                        mListData.clear()
                    }

                })
    }

    //搜索时是否显示空界面，搜索公用一个空界面
    override fun showEmptyUI(isEmpty: Boolean) {
        // Only page 1 decides the empty view, so an empty load-more page never hides rows already
        // shown.
        if (mPage == 1) {
            empty_layout.let {
                it.visibility = if (isEmpty) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Matched in onActivityResult to recognise the map picker's result.
     */
    private val requestCodeLocation = 1008
    /**
     * The result comes back in onActivityResult, not through a dialog listener.
     */
    fun showLocationFilterDlg() {
        ActivityLauncher.viewSelectPoiWithMapActivity(this,
                "选择目的地",
                3, null, requestCodeLocation)
    }

    fun showDistanceFilterDlg() {
        // Single-select with no confirm button, so each tap applies immediately and searches
        // again.
        XPopup.Builder(requireContext())
                .dismissOnTouchOutside(true)
                .asCustom(SearchSelectDialog(requireContext(), distanceListData).apply {
                    setSelectMode(0)
                    setShowConfirm(false)
                    setOnSingleSelectedListener(object : SearchSelectDialog.OnSingleSelectedListener {
                        override fun onSingleSelected(model: SearchSelectItemModel, listSelect: MutableList<SearchSelectItemModel>) {
                            LogUtil.d(aTag, "onSingleSelected-->model:$model")
                            // Keeps the dialog's list, selection flags included, so it reopens
                            // with the same choice.
                            distanceListData = listSelect
                            if (model.isSelected) {
                                mDistance = searchViewModel.getDistanceTransformation(model.title)
                                onFilterConfirm(model.title)
                            } else {
                                // Deselecting clears the distance limit and restores the chip's
                                // default label as unselected.
                                mDistance = null
                                onFilterConfirm("直线距离", false)
                            }
                            refreshView(searchViewModel.keyword)
                        }
                    })
                })
                .show()
    }


    fun showSortFilterDlg() {
        XPopup.Builder(requireContext())
                .dismissOnTouchOutside(true)
                .asCustom(SearchSelectDialog(requireContext(), evaluateListData).apply {
                    setSelectMode(0)
                    setShowConfirm(false)
                    setOnSingleSelectedListener(object : SearchSelectDialog.OnSingleSelectedListener {
                        override fun onSingleSelected(model: SearchSelectItemModel, listSelect: MutableList<SearchSelectItemModel>) {
                            LogUtil.d(aTag, "onSingleSelected-->model:$model")
                            evaluateListData = listSelect
                            // Both lists are cleared first, so at most one sort is sent;
                            // deselecting leaves both empty.
                            mOrders.clear()
                            mSortFields.clear()
                            if (model.isSelected) {//如果选中,如果没有则不筛选
                                // For example, id "3" adds order "asc" with field "Price", i.e.
                                // lowest price first.
                                when (model.id) {
                                    "1" -> {
                                        mOrders.add("desc")
                                        mSortFields.add("hotelScoreAvg")
                                    }
                                    "2" -> {
                                        mOrders.add("asc")
                                        mSortFields.add("Location")
                                    }
                                    "3" -> {
                                        mOrders.add("asc")
                                        mSortFields.add("Price")
                                    }
                                    "4" -> {
                                        mOrders.add("desc")
                                        mSortFields.add("Price")
                                    }
                                }
                                onFilterConfirm(model.title)
                            } else {
                                //取消选中
                                onFilterConfirm("排序", false)
                            }
                            refreshView(searchViewModel.keyword)
                        }
                    })
                })
                .show()
    }

    /**
     * The dialog returns the star list plus optional price bounds; any null bound goes into the
     * request as null.
     */
    fun showStarSlashPriceFilterDlg() {
        XPopup.Builder(requireContext())
                .dismissOnTouchOutside(true)
                .asCustom(SearchHotelStarPriceFilterDialog(requireContext(), levelListData).apply {
                    onFilterConfirmListener = (object : SearchHotelStarPriceFilterDialog.OnFilterConfirmListener {
                        override fun onFilterConfirm(dataList: List<SearchSelectItemModel>, minMoney: Double?, maxMoney: Double?) {
                            LogUtil.d(aTag, "onFilterConfirm-->stars:$dataList")
                            levelListData = dataList.toMutableList()
                            mMinPrice = minMoney
                            mMaxPrice = maxMoney

                            val hasFilter = dataList.isNotEmpty()
                            val filterNames = ArrayList<String>()
                            // Star ratings are rebuilt from the selected entries only. For
                            // example, choosing the five-star and four-star options gives ids
                            // "5","4" and a chip label of the two titles joined by "、".
                            mStarRating.clear()
                            dataList.forEach {
                                if (it.isSelected) {
                                    filterNames.add(it.title)
                                    mStarRating.add(it.id)
                                }
                            }
                            val filterName = filterNames.joinToString(separator = "、")
                            // The label depends only on stars: price bounds alone still go into
                            // the request but leave the chip on its default label, unselected.
                            when {
                                filterName.isEmpty() -> //取消选中
                                    onFilterConfirm("星级/价格", false)
                                else -> {//如果选中
                                    onFilterConfirm(filterName)
                                }
                            }
                            refreshView(searchViewModel.keyword)
                        }
                    })
                })
                .show()
    }

    /**
     * Brand, theme and facility choices are rebuilt from scratch on each confirm, grouped by their
     * section title.
     */
    fun showFilterDlg() {
        XPopup.Builder(requireContext())
                .dismissOnTouchOutside(true)
                .asCustom(SearchHotelFilterDialog(requireContext(), screenTitleListData).apply {
                    setOnFilterConfirmListener(object : SearchHotelFilterDialog.OnFilterConfirmListener {
                        override fun onFilterConfirm(dataList: MutableList<SearchSelectTitleItemModel>) {
                            LogUtil.d(aTag, "onFilterConfirm-->listData:$dataList")
                            screenTitleListData = dataList
                            val hasFilter = dataList.isNotEmpty()
                            val filterNames = ArrayList<String>()
                            mHotelBrand.clear()
                            mTheme.clear()
                            mFacilities.clear()
                            dataList.forEach {
                                // Sections are told apart by title text, matching the titles given
                                // in initData; any other title is skipped.
                                when (it.title) {
                                    "酒店" -> {
                                        it.listData.filter { it.isSelected }.forEach { m ->
                                            filterNames.add(m.title)
                                            mHotelBrand.add(m.id)
                                        }
                                    }
                                    "特色主题" -> {
                                        it.listData.filter { it.isSelected }.forEach { m ->
                                            filterNames.add(m.title)
                                            mTheme.add(m.id)
                                        }
                                    }
                                    "设施服务" -> {
                                        it.listData.filter { it.isSelected }.forEach { m ->
                                            filterNames.add(m.title)
                                            mFacilities.add(m.id)
                                        }
                                    }
                                }
                            }
                            val filterName = filterNames.joinToString(separator = "、")
                            // Any number of choices shows the same generic "filtered" label rather
                            // than the joined names.
                            when {
                                filterName.isEmpty() -> //取消选中
                                    onFilterConfirm("筛选", false)
                                else -> {//如果选中
                                    onFilterConfirm("已筛选")
                                }
                            }
                            refreshView(searchViewModel.keyword)
                        }
                    })
                })
                .show()
    }

    /**
     * Dates are limited to a one-month range and the "unlimited" option is turned off, so
     * confirming always sets a stay.
     */
    fun showTimeFilterDlg() {
        XPopup.Builder(requireContext())
                .dismissOnTouchOutside(true)
                .asCustom(SearchDateFilterDialog(requireContext()).apply {
                    titleText = "选择入离时间"
                    labelStartDate = "入住时间"
                    labelEndDate = "离店时间"
                    isEnableUnlimited = false
                    isChoseTimeType = false
                    isOneMonthRange = true
                    onDateSelectedListener = (object : SearchDateFilterDialog.OnDateSelectedListener {
                        override fun onDateSelected(startDate: Calendar?, endDate: Calendar?) {
                            LogUtil.d(aTag, "onDateSelected-->startDate:$startDate,endDate:$endDate")
                            // The chip shows the two simplified dates joined by "-", while the
                            // request gets the full transformed date strings.
                            val startTime = searchViewModel.getSimplifyDateString(startDate)
                            val filterName = startTime + "-" + searchViewModel.getSimplifyDateString(endDate)

                            // A null start falls back to a fixed string and a null end becomes
                            // empty, so mStartEndTime always ends up with two entries.
                            val startDateStr = if (startDate == null) "2019-01-01" else TimeUtil.getTransformation(startDate.timeInMillis)
                            val endDateStr = if (endDate != null) TimeUtil.getTransformation(endDate.timeInMillis) else ""
                            mStartEndTime.clear()
                            mStartEndTime.add(startDateStr)
                            mStartEndTime.add(endDateStr)
                            onFilterConfirm(filterName)
                            refreshView(searchViewModel.keyword)
                        }
                    })
                }).show()
    }

    /**
     * Handles only the POI picker's successful result; a cancel or other request code leaves every
     * filter as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == requestCodeLocation && resultCode == Activity.RESULT_OK) {
            data?.let {
                val locationModel = SelectCommonPoiWithMapActivity.parseData(it)
                locationModel?.let { poi ->
                    LogUtil.d(aTag, "onLocationSelected-->$poi")
                    // The location label always goes to the first chip, whichever chip opened the
                    // picker.
                    positionFilterClick = 0
                    // With a city in the result the search runs at once; without one, reverse
                    // geocoding of the coordinates supplies the city first.
                    if (poi.cityName != null) {
                        //不用查
                        mCityName = poi.cityName
                        mLocation.clear()
                        mLocation.add(poi.longitude.toString())
                        mLocation.add(poi.latitude.toString())
                        onFilterConfirm(poi.name)
                        refreshView(searchViewModel.keyword)
                    } else {
                        showLoading()
                        GaodeUtils.getInstance(context).getAddressInfoByLatLng(poi.latitude,
                                poi.longitude, object : MyGaodeRegeocodeSearchListener {
                            override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult?, code: Int) {
                                // A missing geocode result leaves mCityName null, so the next
                                // refreshView reloads the city and first-chip label from the
                                // stored location.
                                mCityName = regeocodeResult?.regeocodeAddress?.city
                                mLocation.clear()
                                mLocation.add(poi.longitude.toString())
                                mLocation.add(poi.latitude.toString())
                                onFilterConfirm(poi.name)
                                refreshView(searchViewModel.keyword)
                                // Loading is dismissed only in this callback, so it stays up until
                                // the geocoder answers.
                                dismissLoading()
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * JSON of LocationModel kept in preferences under "searchLocation"; refreshView and the reset
     * button parse it each time it is needed.
     */
    private var location: String by SPreference("searchLocation", "")
}
