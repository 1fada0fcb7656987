/*
 * Shows a CRM home dashboard as a RecyclerView of statistic cards inside a host fragment, which is
 * either a CRMHomeFragment or a SuperHomeFragment. The host hands over itself and a map from card
 * code to order number. When the total-statistics request succeeds, onDataSuccessed rebuilds the
 * list with one card for each code found in that map, sorts them by order number and appends a
 * custom-area footer. Toggle clicks in the cards write the plan or actual choice into the host and
 * ask it to reload. Map-marker and chart taps load filter state into
 * TeamDistributionFilterFragment and then open TeamDistributionFragment.
 */
package com.telneria.xxf.mainTab.superHome

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.model.Marker
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.draredex.baselibrary.utils.UUIDUtils
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.aOutSDK.CRMHomeFragment
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.app.CRMH5Help
import com.telneria.xxf.base.CRMBaseFragment2
import com.telneria.xxf.mainTab.bookpick.BookPickFragment
import com.telneria.xxf.mainTab.home2.adapter.HomeInstrumentAdapter
import com.telneria.xxf.mainTab.mine.subAddressBook.entry.BookCollectItem
import com.telneria.xxf.mainTab.superHome.entry.HomeItem
import com.telneria.xxf.mainTab.superHome.entry.HomeItemsData
import com.telneria.xxf.mainTab.superHome.view.TeamDistributionMapView
import com.telneria.xxf.mainTab.team.TeamAreaFragment
import com.telneria.xxf.mainTab.team.TeamDistributionFilterFragment
import com.telneria.xxf.mainTab.team.TeamDistributionFragment
import com.telneria.xxf.mainTab.team.entry.TeamAreaData
import com.telneria.xxf.mainTab.team.entry.TeamListSubTypeData
import com.telneria.xxf.mainTab.utils.CRMFunctionUtils
import com.telneria.xxf.utils.chart.SimpleChartClickListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Description : CRM新首页 -工作台
 */
class SuperHomeInstrumentPanelFragment : CRMBaseFragment2(), OnRefreshListener,
    BookPickFragment.OnBookPickConfirmClickListener, BaseQuickAdapter.OnItemChildClickListener,
    TeamDistributionMapView.TeamMapMarkListener, SimpleChartClickListener,
    CoroutineScope by MainScope() {
    /**
     * Host fragment that holds the shared filter state: distribution and trip type, selected users
     * and request time. The click, marker and chart handlers branch on whether it is a
     * CRMHomeFragment or a SuperHomeFragment.
     */
    private lateinit var mSuperHomeFragment: Fragment

    /**
     * Created in initView. Any call that reaches it earlier, such as dealAlphaView or
     * onNeedSalesRankingTime, throws UninitializedPropertyAccessException.
     */
    private lateinit var mHomeInstrumentAdapter: HomeInstrumentAdapter

    /**
     * 卡片排序 orderNum
     */
    private lateinit var mHomeInstrumentCardMap: Map<String, Int>
    /**
     * Lets the host register itself before initView runs; if this is not called, initView falls
     * back to parentFragment.
     */
    fun initParentFragment(superHomeFragment: Fragment) {
        mSuperHomeFragment = superHomeFragment
    }

    /**
     * Must be called before a CRM_HOME_TOTALSTATISTICS success is handled, because the
     * card-building coroutine reads the lateinit map without checking it.
     */
    fun initHomeInstrumentCardMap(homeInstrumentCardMap: Map<String, Int>) {
        mHomeInstrumentCardMap = homeInstrumentCardMap
    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_super_home_workbench_fragment_layout
    }

    override fun initView(savedInstanceState: Bundle?) {
        //获取父 fragment
        try {
            // Reading the lateinit field before initParentFragment has been called throws
            // UninitializedPropertyAccessException. In that case the parent is assigned in the
            // catch below rather than by this comparison.
            if (null == mSuperHomeFragment) {
                mSuperHomeFragment = parentFragment!!
            }
        } catch (e: Exception) {
            // parentFragment!! throws NullPointerException when this fragment is not nested in
            // another fragment.
            mSuperHomeFragment = parentFragment!!
        }

        requireView().findViewById<RecyclerView>(R.id.workRecyclerview).layoutManager =
            LinearLayoutManager(context)
        // The adapter receives the host fragment. This fragment then registers as the adapter's
        // child-click, map-marker and chart-tap listener, so onItemChildClick, onMarkListener and
        // onTeamChartListener are all reached through the adapter's views.
        mHomeInstrumentAdapter = HomeInstrumentAdapter(mSuperHomeFragment).apply {
            requireView().findViewById<RecyclerView>(R.id.workRecyclerview).adapter = this

            //添加RecyclerView点击事件监听器
            setOnItemChildClickListener(this@SuperHomeInstrumentPanelFragment)
            //地图覆盖物点击回调
            mTeamMapMarkListener = this@SuperHomeInstrumentPanelFragment
            //仪表盘 - 团队拜访统计(图表点击展示) 回调
            mHomeTeamChartListener = this@SuperHomeInstrumentPanelFragment
        }

    }

    //透明化资产
    fun dealAlphaView(isAlpha: Boolean) {
        mHomeInstrumentAdapter.dealAlphaView(isAlpha)
    }

    override fun onClick(v: View?, id: Int) {

    }

    override fun initAppBefore() {
    }

    override fun initEventListener() {
    }

    override fun initPresenter() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Before any statistics arrive, the list holds only the footer item (type 5), so the
        // custom-card entry shows at once.
        addCustomCardItem()
    }

    override fun initLazyData(savedInstanceState: Bundle?) {
    }

    override fun initAnimationEndData() {
    }

    //刷新监听事件
    override fun onRefresh(refreshLayout: RefreshLayout) {

    }

    //拜访经理排名/销售额经理排名是否需要显示时间
    fun onNeedSalesRankingTime(isNeedSalesRankingTime: Boolean) {
        // Only the adapter flag is stored here. Nothing here calls notifyDataSetChanged, so rows
        // that are already bound show the change only when they are bound again.
        mHomeInstrumentAdapter.mNeedSalesRankingTime = isNeedSalesRankingTime
    }


    override fun onPickConfirmClick(bookSelectedMap: HashMap<String, BookCollectItem>) {

    }

    //团队拜访统计/团队分布前往出差按钮的监听
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        // Both host types are handled the same way, and with any other host the clicks are
        // ignored. In every toggle, type 2 goes with the plan flag set to true and type 1 with
        // false. The host reloads only when the type actually changes: tapping the plan button
        // while mTeamDistributionType is already 2 does nothing.
        if (mSuperHomeFragment is CRMHomeFragment) {
            when (view.id) {
                R.id.tv_plan_to_travel -> {
                    (mSuperHomeFragment as CRMHomeFragment).run {
                        if (mTeamDistributionType != 2) {
                            mTeamDistributionType = 2
                            mHomeInstrumentAdapter.mIsTeamDistributionPlanChecked = true
                            onRefreshInstrumentCardData()
                        }
                    }
                }
                R.id.tv_actual_to_travel -> {
                    (mSuperHomeFragment as CRMHomeFragment).run {
                        if (mTeamDistributionType != 1) {
                            mTeamDistributionType = 1
                            mHomeInstrumentAdapter.mIsTeamDistributionPlanChecked = false
                            onRefreshInstrumentCardData()
                        }
                    }
                }
                // Same toggle for the trip-statistics card, using mTeamTripTypeType and the
                // adapter's trip flag instead of the distribution ones.
                R.id.tv_statistics_plan_to_travel -> {
                    (mSuperHomeFragment as CRMHomeFragment).run {
                        if (mTeamTripTypeType != 2) {
                            mTeamTripTypeType = 2
                            mHomeInstrumentAdapter.mIsTeamTripPlanChecked = true
                            onRefreshInstrumentCardData()
                        }
                    }
                }
                R.id.tv_statistics_actual_to_travel -> {
                    (mSuperHomeFragment as CRMHomeFragment).run {
                        if (mTeamTripTypeType != 1) {
                            mTeamTripTypeType = 1
                            mHomeInstrumentAdapter.mIsTeamTripPlanChecked = false
                            onRefreshInstrumentCardData()
                        }
                    }
                }
                R.id.tv_custom_card -> {
                    // Opens HomeCustomCardFragment through CRMFunctionUtils, with the host as the
                    // launching fragment.
                    CRMFunctionUtils.onCustomFuncItemClick(mSuperHomeFragment, HomeCustomCardFragment.newInstance(1))
                }
            }
        } else if (mSuperHomeFragment is SuperHomeFragment) {
            // Mirrors the CRMHomeFragment branch, reading and writing the same-named fields on
            // SuperHomeFragment.
            when (view.id) {
                R.id.tv_plan_to_travel -> {
                    (mSuperHomeFragment as SuperHomeFragment).run {
                        if (mTeamDistributionType != 2) {
                            mTeamDistributionType = 2
                            mHomeInstrumentAdapter.mIsTeamDistributionPlanChecked = true
                            onRefreshInstrumentCardData()
                        }
                    }
                }
                R.id.tv_actual_to_travel -> {
                    (mSuperHomeFragment as SuperHomeFragment).run {
                        if (mTeamDistributionType != 1) {
                            mTeamDistributionType = 1
                            mHomeInstrumentAdapter.mIsTeamDistributionPlanChecked = false
                            onRefreshInstrumentCardData()
                        }
                    }
                }
                R.id.tv_statistics_plan_to_travel -> {
                    (mSuperHomeFragment as SuperHomeFragment).run {
                        if (mTeamTripTypeType != 2) {
                            mTeamTripTypeType = 2
                            mHomeInstrumentAdapter.mIsTeamTripPlanChecked = true
                            onRefreshInstrumentCardData()
                        }
                    }
                }
                R.id.tv_statistics_actual_to_travel -> {
                    (mSuperHomeFragment as SuperHomeFragment).run {
                        if (mTeamTripTypeType != 1) {
                            mTeamTripTypeType = 1
                            mHomeInstrumentAdapter.mIsTeamTripPlanChecked = false
                            onRefreshInstrumentCardData()
                        }
                    }
                }
                R.id.tv_custom_card -> {
                    CRMFunctionUtils.onCustomFuncItemClick(mSuperHomeFragment, HomeCustomCardFragment.newInstance(1))
                }
            }
        }
    }

    /**
     * 地图覆盖物点击回调
     */
    override fun onMarkListener(marker: Marker) {
        // The marker carries its point as its object. A marker without an object gives null, which
        // leads to the country-wide view in the else branch below.
        val markerPoint = marker.`object` as HomeItemsData.STATISTICALANALYSESBean.TeamMemberDistributionBean.PointsBean?

        TeamDistributionFilterFragment.run {
            // The marker path pairs the distribution plan flag with the 全部 sub-type, which has an
            // empty code and is passed as selected.
            initSubListType(
                mHomeInstrumentAdapter.mIsTeamDistributionPlanChecked,
                TeamListSubTypeData("全部", "", true)
            )
            if (mSuperHomeFragment is CRMHomeFragment) {
                initBookSelectedMap((mSuperHomeFragment as CRMHomeFragment).mSelectedUserMap)
            } else if (mSuperHomeFragment is SuperHomeFragment) {
                initBookSelectedMap((mSuperHomeFragment as SuperHomeFragment).mSelectedUserMap)
            }


            if (null != markerPoint) {
                // Every code is parsed with toInt. A non-numeric or empty code that reaches a
                // parse throws NumberFormatException, and the catch then shows the whole country
                // centred on CountryMapCenter. For example, an areaCode with an empty cityCode
                // fails at the city parse.
                try {
                    // Builds the area at the finest level the point has. With no area or city code
                    // it is a level-1 province; with a city code it is level 2 under the province;
                    // with an area code it is level 3 under a city under the province. Example:
                    // provinceCode "44", cityCode "4403" and areaCode "" give code 4403, addrLevel
                    // 2, with parent 44 at level 1.
                    val areaData = TeamAreaData().apply {
                        val provinceArea =
                            TeamAreaData(markerPoint.provinceCode.toInt(), 1, markerPoint.addressName)
                        if (markerPoint.areaCode.isNullOrEmpty()) {
                            if (markerPoint.cityCode.isNullOrEmpty()) {
                                code = markerPoint.provinceCode.toInt()
                                addrLevel = 1
                            } else {
                                parent = provinceArea
                                code = markerPoint.cityCode.toInt()
                                addrLevel = 2
                            }
                        } else {
                            val cityArea = TeamAreaData(
                                markerPoint.cityCode.toInt(),
                                2,
                                markerPoint.addressName
                            ).apply {
                                this.parent = provinceArea
                            }

                            parent = cityArea
                            code = markerPoint.areaCode.toInt()
                            addrLevel = 3
                        }
                        subAddress = markerPoint.addressName
                        latitude = markerPoint.latitude
                        longitude = markerPoint.longitude
                    }
                    // The point's own area is passed first. The country entry follows, moved to
                    // the point's coordinates and passed with the extra true argument.
                    initTeamAreaDatas(areaData)
                    initTeamAreaDatas(TeamAreaFragment.mUniqueCountryAreaData.apply {
                        latitude = markerPoint.latitude
                        longitude = markerPoint.longitude
                    }, true)
                } catch (e: Exception) {
                    //初始化城市selected为全国UI
                    initTeamAreaDatas(TeamAreaFragment.mUniqueCountryAreaData.apply {
                        latitude = TeamDistributionFragment.CountryMapCenter.first
                        longitude = TeamDistributionFragment.CountryMapCenter.second
                    })
                }
            } else {
                //初始化地图selected为全国UI
                initTeamAreaDatas(TeamAreaFragment.mUniqueCountryAreaData.apply {
                    latitude = TeamDistributionFragment.CountryMapCenter.first
                    longitude = TeamDistributionFragment.CountryMapCenter.second
                })
            }
            // Copies the host's request time into the filter, just as the selected users were
            // copied above.
            if (mSuperHomeFragment is CRMHomeFragment) {
                initRequestTimeData((mSuperHomeFragment as CRMHomeFragment).mRequestTimeData)
            } else if (mSuperHomeFragment is SuperHomeFragment) {
                initRequestTimeData((mSuperHomeFragment as SuperHomeFragment).mRequestTimeData)
            }
        }
        //团队工作统计 - 人员分布选择地图覆盖物回调
        CRMFunctionUtils.onCustomFuncItemClick(mSuperHomeFragment, TeamDistributionFragment.newInstance())
    }

    /**
     * 拜访统计图表点击回调
     */
    override fun onTeamChartListener(teamCharData: Any?) {
        // Chart taps pass the tapped bar's data as Any. A null value leaves everything unchanged
        // and opens nothing.
        val teamCountLevelBean = teamCharData as HomeItemsData.STATISTICALANALYSESBean.TeamCountLevelBean?
        teamCountLevelBean?.let {
            TeamDistributionFilterFragment.run {
                // Unlike the marker path, this uses the trip plan flag and takes the sub-type from
                // the bar's subTypeName and subType. The area is always the whole country at
                // CountryMapCenter.
                initSubListType(
                    mHomeInstrumentAdapter.mIsTeamTripPlanChecked,
                    TeamListSubTypeData(it.subTypeName, it.subType, true)
                )
                if (mSuperHomeFragment is CRMHomeFragment) {
                    initBookSelectedMap((mSuperHomeFragment as CRMHomeFragment).mSelectedUserMap)
                } else if (mSuperHomeFragment is SuperHomeFragment) {
                    initBookSelectedMap((mSuperHomeFragment as SuperHomeFragment).mSelectedUserMap)
                }

                initTeamAreaDatas(TeamAreaFragment.mUniqueCountryAreaData.apply {
                    latitude = TeamDistributionFragment.CountryMapCenter.first
                    longitude = TeamDistributionFragment.CountryMapCenter.second
                })
                if (mSuperHomeFragment is CRMHomeFragment) {
                    initRequestTimeData((mSuperHomeFragment as CRMHomeFragment).mRequestTimeData)
                } else if (mSuperHomeFragment is SuperHomeFragment) {
                    initRequestTimeData((mSuperHomeFragment as SuperHomeFragment).mRequestTimeData)
                }
            }
            CRMFunctionUtils.onCustomFuncItemClick(mSuperHomeFragment, TeamDistributionFragment.newInstance())
        }
    }

    /**
     * Neither a network failure nor a business failure of the statistics request changes anything
     * here, so the list keeps the items it already shows.
     */
    override fun onRequestFailed(
        id: String,
        commonException: CommonException?
    ) {
        when (id) {
            CRMApiUrl.CRM_HOME_TOTALSTATISTICS -> {

            }
        }
    }

    override fun onBusinessFailed(id: String, code: Int, message: String?) {
        when (id) {
            CRMApiUrl.CRM_HOME_TOTALSTATISTICS -> {

            }
        }
    }

    override fun onDataSuccessed(requestId: String?, data: Any?) {
        when (requestId) {
            CRMApiUrl.CRM_HOME_TOTALSTATISTICS -> {
                // Clearing and notifying first empties the screen and removes the previous footer,
                // so the footer is not duplicated when a new one is added below.
                val mCardItems = mHomeInstrumentAdapter.data
                mCardItems.clear()
                mHomeInstrumentAdapter.notifyDataSetChanged()
                // A null payload skips the cards entirely and only re-adds the footer through
                // addCustomCardItem.
                val homeData = data as HomeItemsData?
                if (homeData != null) {
                    val statisticalAnalyses = homeData.STATISTICALANALYSES
                        ?: HomeItemsData.STATISTICALANALYSESBean() //多人模式、体验模式的返回数据，都需要对空判断

                    // The cards are built on the main thread, and the adapter is told to redraw
                    // only once, on Main, after the list is complete.
                    launch(Dispatchers.Main.immediate) {
                        // Each of the nine card codes maps to a fixed itemType from 20 to 28. A
                        // card is added only when its code has an order number in
                        // mHomeInstrumentCardMap, and all cards share the same update time and
                        // statistics bean.
                        mHomeInstrumentCardMap[SaleReportCode]?.let {
                            mCardItems.add(HomeItem().apply {
                                this.itemType = 20
                                this.scheduleUpdateTime = homeData.UPDATETIME
                                this@apply.statisticalAnalyses = statisticalAnalyses
                                this.orderNum = it
                            })
                        }

                        mHomeInstrumentCardMap[CluesConvertCode]?.let {
                            mCardItems.add(HomeItem().apply {
                                this.itemType = 21
                                this.scheduleUpdateTime = homeData.UPDATETIME
                                this@apply.statisticalAnalyses = statisticalAnalyses
                                this.orderNum = it
                            })
                        }

                        mHomeInstrumentCardMap[CluseSourceCode]?.let {
                            mCardItems.add(HomeItem().apply {
                                this.itemType = 22
                                this.scheduleUpdateTime = homeData.UPDATETIME
                                this@apply.statisticalAnalyses = statisticalAnalyses
                                this.orderNum = it
                            })
                        }

                        mHomeInstrumentCardMap[CustomerLevelCode]?.let {
                            mCardItems.add(HomeItem().apply {
                                this.itemType = 23
                                this.scheduleUpdateTime = homeData.UPDATETIME
                                this@apply.statisticalAnalyses = statisticalAnalyses
                                this.orderNum = it
                            })
                        }

                        mHomeInstrumentCardMap[CustomerIndustryCode]?.let {
                            mCardItems.add(HomeItem().apply {
                                this.itemType = 24
                                this.scheduleUpdateTime = homeData.UPDATETIME
                                this@apply.statisticalAnalyses = statisticalAnalyses
                                this.orderNum = it
                            })
                        }

                        mHomeInstrumentCardMap[SaleFunnelCode]?.let {
                            mCardItems.add(HomeItem().apply {
                                this.itemType = 25
                                this.scheduleUpdateTime = homeData.UPDATETIME
                                this@apply.statisticalAnalyses = statisticalAnalyses
                                this.orderNum = it
                            })
                        }

                        mHomeInstrumentCardMap[DistributionCode]?.let {
                            mCardItems.add(HomeItem().apply {
                                this.itemType = 26
                                this.scheduleUpdateTime = homeData.UPDATETIME
                                this@apply.statisticalAnalyses = statisticalAnalyses
                                this.orderNum = it
                            })
                        }

                        mHomeInstrumentCardMap[TravelStatisticsCode]?.let {
                            mCardItems.add(HomeItem().apply {
                                this.itemType = 27
                                this.scheduleUpdateTime = homeData.UPDATETIME
                                this@apply.statisticalAnalyses = statisticalAnalyses
                                this.orderNum = it
                            })
                        }

                        mHomeInstrumentCardMap[SaleChartCode]?.let {
                            mCardItems.add(HomeItem().apply {
                                this.itemType = 28
                                this.scheduleUpdateTime = homeData.UPDATETIME
                                this@apply.statisticalAnalyses = statisticalAnalyses
                                this.orderNum = it
                            })
                        }
                        // Sorting by orderNum sets the on-screen order. Example: the map
                        // {dashboard_card_sale_funnel=2, dashboard_card_sale_report=5} adds type
                        // 20 (order 5) and then type 25 (order 2), and the sort puts 25 before 20.
                        mHomeInstrumentAdapter.data.let { adapterItems ->
                            if (adapterItems.size > 1) {
                                adapterItems.sortBy { it.orderNum }
                            }
                        }
                        // The footer is appended after sorting, so it ends up last. Its
                        // Int.MAX_VALUE order also keeps it last under any later sort by orderNum.
                        mHomeInstrumentAdapter.data.add(HomeItem().apply {
                            //添加底部自定义区
                            this.itemType = 5
                            this.orderNum = Int.MAX_VALUE
                        })

                        withContext(Dispatchers.Main.immediate) {
                            mHomeInstrumentAdapter.notifyDataSetChanged()
                        }
                    }
                } else {
                    addCustomCardItem()
                }
            }
        }
    }

    /**
     * Appends the footer (type 5, order Int.MAX_VALUE). It is called from initData and when the
     * statistics payload is null.
     */
    private fun addCustomCardItem() {
        //添加底部自定义区
        mHomeInstrumentAdapter.addData(HomeItem().apply {
            this.itemType = 5
            this.orderNum = Int.MAX_VALUE
        })
    }

    /**
     * Created once for each fragment instance and sent with both page-view events, so the begin
     * event in onBeginBuried and the end event in onPause share one id.
     */
    private val mHomeInstrumentConversationId: String = UUIDUtils.uuid()

    /**
     * 首页浏览埋点开始
     * */
    fun onBeginBuried() {
        CRMH5Help.getInstance().pageViewBuriedPoint(
            mHomeInstrumentConversationId,
            "crm_home_instrumentPanel_view_pageView",
            "浏览仪表盘"
        )
    }

    /**
     * CRM首页浏览埋点结束
     * */
    override fun onPause() {
        // The end event is sent only when bit 0 of the host's mIsHintTab is set. Infix `and` binds
        // tighter than `!=`, so this reads (mIsHintTab and 1) != 0: a value of 3 sends the event
        // and 2 does not. Any host that is not a CRMHomeFragment is cast to SuperHomeFragment in
        // the else branch.
        if (mSuperHomeFragment is CRMHomeFragment) {
            if ((mSuperHomeFragment as CRMHomeFragment).mIsHintTab and 1 != 0) {
                CRMH5Help.getInstance().pageViewBuriedPoint(
                    mHomeInstrumentConversationId,
                    "crm_home_instrumentPanel_view_pageView",
                    "浏览仪表盘"
                )
            }
        } else {
            if ((mSuperHomeFragment as SuperHomeFragment).mIsHintTab and 1 != 0) {
                CRMH5Help.getInstance().pageViewBuriedPoint(
                    mHomeInstrumentConversationId,
                    "crm_home_instrumentPanel_view_pageView",
                    "浏览仪表盘"
                )
            }
        }
        super.onPause()
    }

    override fun onDestroy() {
        // Cancels the MainScope that this class delegates to, so a card-building coroutine started
        // in onDataSuccessed that has not finished is cancelled with the fragment.
        cancel()
        super.onDestroy()
    }

    override fun isSpaceStatusHeight(): Boolean {
        return false
    }

    override fun isDefaultStatusBarLightMode(): Boolean {
        return true
    }

    companion object {
        /**
         * 工作台仪表盘CODE
         */
        const val SaleReportCode = "dashboard_card_sale_report" //iom仪表盘销售报标识
        const val CluesConvertCode = "dashboard_card_clues_convert" //iom仪表盘线索转化标识
        const val CluseSourceCode = "dashboard_card_cluse_source" //iom仪表盘线索来源标识
        const val CustomerLevelCode = "dashboard_card_customer_level"  //iom仪表盘客户等级标识
        const val CustomerIndustryCode = "dashboard_card_customer_industry" //iom仪表盘客户行业标识
        const val SaleFunnelCode = "dashboard_card_sale_funnel" //iom仪表盘销售漏斗标识
        const val DistributionCode = "dashboard_card_distribution"  //iom仪表盘团队人员分布标识
        const val TravelStatisticsCode = "dashboard_card_travel_statistics" //iom仪表盘拜访统计标识
        const val SaleChartCode = "dashboard_card_sale_chart"  //iom仪表盘销售转化漏斗标识

        /**
         * The instance carries no arguments. The card map still has to be supplied through
         * initHomeInstrumentCardMap before statistics arrive.
         */
        @JvmStatic
        fun newInstance(): SuperHomeInstrumentPanelFragment = SuperHomeInstrumentPanelFragment()
    }
}
