/*
 * Binds a dashboard list of HomeItem cards, choosing a layout for each view type and filling it
 * from the item's statisticalAnalyses data. convert switches on the holder's view type and drives
 * several kinds of card: count cards, a conversion-rate card, pie charts drawn through MPChartUtil
 * with legend labels in a CRMFloatLayout, a funnel, a team map, and a sales ranking card. Public
 * fields carry state across binds: toggle flags, listeners, the ranking mode flag, three ranking
 * fragments and the last bound map view. The ranking card creates its three fragments once and
 * then refreshes them on later binds, mounting them in a ViewPager through the child fragment
 * manager of the fragment passed to the constructor. dealAlphaView acts only on the map view
 * stored by the most recent type-26 bind.
 */
package com.telneria.xxf.mainTab.home2.adapter

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.amap.api.maps.model.Marker
import com.draredex.baselibrary.UIUtils
import com.telneria.platform.adapter.base.BaseMultiItemQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainTab.home.entry.HomeQuarterlyRankingBean
import com.telneria.xxf.mainTab.superHome.HomeOutSalesFragment
import com.telneria.xxf.mainTab.superHome.HomeRefreshInitData
import com.telneria.xxf.mainTab.superHome.HomeSalesFragment
import com.telneria.xxf.mainTab.superHome.adapter.HomeSalesPagerAdapter
import com.telneria.xxf.mainTab.superHome.adapter.SalesContentAdapter
import com.telneria.xxf.mainTab.superHome.entry.HomeItem
import com.telneria.xxf.mainTab.superHome.entry.HomeItemsData
import com.telneria.xxf.mainTab.superHome.view.TeamDistributionMapView
import com.telneria.xxf.utils.chart.MPChartUtil
import com.telneria.xxf.utils.chart.SimpleChartClickListener
import com.telneria.xxf.views.CRMFloatLayout
import com.telneria.xxf.views.funnel.CRMFunnelView
import com.telneria.xxf.views.holder.MultiBaseViewHolder
import com.github.mikephil.charting.charts.PieChart
import com.google.android.material.tabs.TabLayout
import me.yokeyword.fragmentation_swipeback.SwipeBackFragment
import kotlin.math.max

/**
 * mCrmBaseFragment serves two purposes: its childFragmentManager hosts the ranking ViewPager, and
 * its type (SwipeBackFragment or not) decides which ranking fragment class is created.
 */
class HomeInstrumentAdapter(private val mCrmBaseFragment:Fragment)
    : BaseMultiItemQuickAdapter<HomeItem, MultiBaseViewHolder>(null) {

    /**
     * The data list starts as null, so items must be supplied later through the base adapter.
     */
    companion object{
        /**
         * This palette is shared by all pie cards (types 22, 23, 24, 27). Slice i takes colour i %
         * 6, so the seventh slice reuses the first colour.
         */
        private val mBasePieChartColors = intArrayOf(
            UIUtils.getColor("#3995FF"),
            UIUtils.getColor("#FFB600"),
            UIUtils.getColor("#FF464F"),
            UIUtils.getColor("#CA76FF"),
            UIUtils.getColor("#00BF84"),
            UIUtils.getColor("#48DAFF")
        )
    }

    /**
     * Each call maps a view type number to the layout that convert later fills. Every HomeItem
     * must report one of these types, because convert has no branch for any other.
     */
    init {
        //销售简报
        addItemType(20, R.layout.crm_holder_super_home_instrument_sales_presentation_layout)
        //线索转为客户率
        addItemType(21, R.layout.crm_holder_super_home_instrument_clues_into_layout)
        //线索来源占比
        addItemType(22, R.layout.crm_holder_super_home_instrument_clues_source_records_layout)
        //客户等级占比
        addItemType(23, R.layout.crm_holder_super_home_instrument_customer_rank_layout)
        //客户所属行业占比
        addItemType(24, R.layout.crm_holder_super_home_instrument_industry_rank_layout)
        //销售跟进漏斗图
        addItemType(25, R.layout.crm_holder_super_home_instrument_follow_sales_funnel_layout)
        //团队成员分布
        addItemType(26, R.layout.crm_holder_super_home_instrument_distribution_members_layout)

        // Type 27 has no label comment of its own. Its branch in convert shows travel counts and a
        // pie of travel sub-types.
        addItemType(27, R.layout.crm_holder_super_home_instrument_distribution_travel_layout)

        addItemType(28,R.layout.crm_holder_super_home_instrument_sales_chart_layout)
        // Type 5 is a custom card whose only interactive view is tv_custom_card.
        addItemType(5,R.layout.crm_adapter_home_custom_card_item)
    }

    /**
     * Type 26 reads this on every bind: true selects the plan toggle and false selects the actual
     * toggle.
     */
    var mIsTeamDistributionPlanChecked:Boolean = true
    /**
     * This is the same kind of plan/actual selection flag, read by the type 27 toggles.
     */
    var mIsTeamTripPlanChecked:Boolean = true
    /**
     * The map listener installed in convert reads this field at tap time, so it may be assigned
     * after the card is bound.
     */
    var mTeamMapMarkListener: TeamDistributionMapView.TeamMapMarkListener?=null
    /**
     * This is passed into the type 27 pie chart only. The other pie cards are drawn without a
     * click listener.
     */
    var mHomeTeamChartListener : SimpleChartClickListener?=null


    /**
     * Each branch overwrites the views it owns from homeItem. The early returns in the pie
     * branches end the whole method, which is harmless because only one branch runs per call.
     */
    override fun convert(viewHolder: MultiBaseViewHolder, homeItem: HomeItem) {
        when (viewHolder.itemViewType) {
            5-> {
                val llyParent = viewHolder.getView<View>(R.id.lly_custom_card_parent)
                // The bottom padding is set in both branches, not just when the flag is true. This
                // way a recycled view never keeps the 40dp padding from an earlier item.
                if (homeItem.isCustomCardDoublePadding){
                    llyParent.setPadding(llyParent.paddingLeft,llyParent.paddingTop,llyParent.paddingRight,UIUtils.dp2px(40f))
                }else{
                    llyParent.setPadding(llyParent.paddingLeft,llyParent.paddingTop,llyParent.paddingRight,UIUtils.dp2px(0f))
                }
                // This registers tv_custom_card as a child click target, so the adapter's
                // child-click callback receives taps on it.
                viewHolder.addOnClickListener(R.id.tv_custom_card)
            }
            //销售简报
            20-> {
                // The text reads "updated today at <time>". It falls back to "09:00" when
                // scheduleUpdateTime is null.
                viewHolder.setText(
                    R.id.tv_update_time0,
                    "今日" + (homeItem.scheduleUpdateTime ?: "09:00") + "更新"
                )
                // Only the card whose orderNum is 1 shows the update time. Every other card hides
                // its own copy. The same rule repeats in each branch below.
                viewHolder.setVisible(R.id.tv_update_time0, homeItem.orderNum == 1)
                val salesPresentation = homeItem.statisticalAnalyses.salesPresentation
                // When salesPresentation is null, none of the count texts are set and the layout
                // keeps whatever it already shows.
                salesPresentation?.let {
                    viewHolder.setText(R.id.tv_clues_count, "${salesPresentation.newCluesCount}条")
                    viewHolder.setText(
                        R.id.tv_customer_count,
                        "${salesPresentation.newCustomerCount}个"
                    )
                    viewHolder.setText(
                        R.id.tv_contact_count,
                        "${salesPresentation.newContactCount}个"
                    )
                    viewHolder.setText(
                        R.id.tv_partner_count,
                        "${salesPresentation.newPartnerCount}个"
                    )
                    viewHolder.setText(
                        R.id.tv_business_count,
                        "${salesPresentation.newBusinessCount}条"
                    )
                    viewHolder.setText(
                        R.id.tv_contract_count,
                        "${salesPresentation.newContractCount}份"
                    )
                    // Each entry fills one text view chosen by its type, formatted as
                    // "<num>个/<times>次". Entries with a null type or a type other than the four
                    // listed are skipped.
                    salesPresentation.salePresentationOne?.forEach {
                        it.type?.run {
                            when (this) {
                                "visit" -> viewHolder.setText(
                                    R.id.tv_visit_count,
                                    "${it.num}个/${it.times}次"
                                )
                                "phone" -> viewHolder.setText(
                                    R.id.tv_phone_count,
                                    "${it.num}个/${it.times}次"
                                )
                                "fete" -> viewHolder.setText(
                                    R.id.tv_fete_count,
                                    "${it.num}个/${it.times}次"
                                )
                                "gift" -> viewHolder.setText(
                                    R.id.tv_gift_count,
                                    "${it.num}个/${it.times}次"
                                )
                            }
                        }
                    }
                }

            }
            //线索转为客户率
            21-> {
                viewHolder.setText(
                    R.id.tv_update_time1,
                    "今日" + (homeItem.scheduleUpdateTime ?: "09:00") + "更新"
                )
                viewHolder.setVisible(R.id.tv_update_time1, homeItem.orderNum == 1)
                val clueTransformed = homeItem.statisticalAnalyses.clueTransformed
                clueTransformed?.let {
                    viewHolder.setText(
                        R.id.tv_clue_counts,
                        "${clueTransformed.count}"
                    )//线索总数
                    viewHolder.setText(
                        R.id.tv_convert_to_customer_leads,
                        "${clueTransformed.customerConversionCount}"
                    )//转客户数量
                    // This guard keeps the division away from a zero count. Example: count 8 and
                    // customerConversionCount 3 give 300 / 8 = 37.5, which shows as "(37.50%) ".
                    if (clueTransformed.count > 0) {
                        // The converted count is multiplied by 100 before the division, so the
                        // quotient is already a percentage. %.2f then rounds it to two decimals.
                        val f1 = String.format(
                            "%.2f",
                            (clueTransformed.customerConversionCount * 100).toFloat() / clueTransformed.count
                        )
                        viewHolder.setText(R.id.tv_convert_to_customer_leads_tip, "($f1%) ") //转客户占比
                    } else {
                        viewHolder.setText(R.id.tv_convert_to_customer_leads_tip, "(0%) ") //转客户占比
                    }
                }

            }
            //线索来源占比
            22-> {
                viewHolder.setText(
                    R.id.tv_update_time2,
                    "今日" + (homeItem.scheduleUpdateTime ?: "09:00") + "更新"
                )
                viewHolder.setVisible(R.id.tv_update_time2, homeItem.orderNum == 1)
                val clueSourse = homeItem.statisticalAnalyses.clueSourse
                val clue_chart = viewHolder.getView<PieChart>(R.id.clue_chart)
                val clue_lable_parent = viewHolder.getView<CRMFloatLayout>(R.id.clue_lable_parent)
                // Every legend label is hidden first. Only the labels needed for this bind are
                // shown again below, so labels from a previously bound item disappear.
                for (i in 0 until clue_lable_parent.childCount) {
                    clue_lable_parent.getChildAt(i).visibility = View.GONE
                }

                // With no data, the card shows child 0, which acts as the empty-state label. It
                // draws a single grey slice at 100 and returns from convert.
                if (clueSourse.isNullOrEmpty()){
                    val childAt = clue_lable_parent.getChildAt(0)
                    childAt?.isVisible = true
                    MPChartUtil.setHomePieChart(clue_chart, "来源\n占比", listOf("无占比"), listOf(100.0f),
                        intArrayOf(UIUtils.getColor("#DDDDDE")), false, isShowTipImg = false, isRefreshChart = false)
                    return
                }

                // colorList grows in step with clueSourse, so slice i gets palette colour i % 6.
                val colorList = ArrayList<Int>()
                var unclassifiedIndex = 0
                clueSourse.forEachIndexed { index, bean ->
                    // 无来源的条目按顺序命名为"未分类N"
                    if (bean.source.isNullOrEmpty()) {
                        // Unnamed sources are numbered separately from the list index. For
                        // example, two unnamed entries at indexes 2 and 5 become "未分类0" and
                        // "未分类1", which keeps their labels distinct.
                        bean.source = "未分类$unclassifiedIndex"
                        unclassifiedIndex++
                    }
                    // fixLable returns null for a null rate, which is shown as an empty text
                    // after the colon.
                    bean.fixLable =  fixLable(bean.source) + ":" + (fixLable(bean.rate) ?: "")
                    // Child 0 is reserved for the empty state, so entry i uses child i+1. If there
                    // are more entries than label children, getChildAt returns null and those
                    // entries get no legend label.
                    val childAt = clue_lable_parent.getChildAt(index+1)as? TextView
                    childAt?.text = fixLable(bean.source)
                    childAt?.isVisible = true

                    // Each slice gets a value of at least 10 so that small shares stay visible. A
                    // null or empty rate counts as 10, "4.5%" becomes 10, and "35%" becomes 35.
                    // The slice sizes therefore need not add up to the real percentages.
                    bean.fixValue = bean.rate.run {
                        when {
                            this.isNullOrEmpty() -> 10f
                            else-> this.replace("%", "").toFloat().coerceAtLeast(10f)
                        }
                    }
                    colorList.add(mBasePieChartColors[index % mBasePieChartColors.size])
                }
                // The labels, values and colours are three parallel lists taken from the same
                // clueSourse order, so index i in each describes the same slice.
                val map = clueSourse.map { it.fixLable }
                val values = clueSourse.map { it.fixValue }
                val colorRultArray = colorList.toIntArray()
                // The value and colour lists are passed to setHomePieChart together with the
                // labels.
                MPChartUtil.setHomePieChart(clue_chart, "来源\n占比",map,
                    values, colorRultArray, isShowCursorLine = false, isShowTipImg = false, isRefreshChart = false)
            }
            //客户等级占比
            23-> {
                viewHolder.setText(
                    R.id.tv_update_time3,
                    "今日" + (homeItem.scheduleUpdateTime ?: "09:00") + "更新"
                )
                viewHolder.setVisible(R.id.tv_update_time3, homeItem.orderNum == 1)
                val countCustomerLevel = homeItem.statisticalAnalyses.countCustomerLevel
                val customer_chart = viewHolder.getView<PieChart>(R.id.customer_chart)
                val customer_lable_parent = viewHolder.getView<CRMFloatLayout>(R.id.customer_lable_parent)
                for (i in 0 until customer_lable_parent.childCount) {
                    customer_lable_parent.getChildAt(i).visibility = View.GONE
                }
                // This is the same empty-state handling as type 22: show child 0, draw one grey
                // slice at 100, and return.
                if (countCustomerLevel.isNullOrEmpty()){
                    val childAt = customer_lable_parent.getChildAt(0)
                    childAt?.isVisible = true
                    MPChartUtil.setHomePieChart(customer_chart, "等级\n占比",listOf("无占比"), listOf(100.0f),
                        intArrayOf(UIUtils.getColor("#DDDDDE")), false, isShowTipImg = false, isRefreshChart = false)
                    return
                }

                val colorList = ArrayList<Int>()
                var unclassifiedIndex = 0
                // Customer levels go through the same steps as clue sources: unnamed levels are
                // numbered, each entry fills legend child index+1, and values are floored at 10.
                countCustomerLevel.forEachIndexed { index, bean ->
                    if (bean.level.isNullOrEmpty()) {
                        bean.level = "未分类$unclassifiedIndex"
                        unclassifiedIndex++
                    }
                    // Unlike type 22, a null rate here is concatenated directly. Kotlin renders a
                    // null String? as the text "null".
                    bean.fixLable = fixLable(bean.level) + ":" + fixLable(bean.rate)
                    val childAt = customer_lable_parent.getChildAt(index+1) as? TextView
                    childAt?.text = fixLable(bean.level)
                    childAt?.isVisible = true
                    bean.fixValue = bean.rate.run {
                        when {
                            this.isNullOrEmpty() -> 10f
                            else-> this.replace("%", "").toFloat().coerceAtLeast(10f)
                        }
                    }
                    colorList.add(mBasePieChartColors[index % mBasePieChartColors.size])
                }
                val map = countCustomerLevel.map { it.fixLable }
                val values = countCustomerLevel.map { it.fixValue}
                val colorRultArray = colorList.toIntArray()
                MPChartUtil.setHomePieChart(customer_chart, "等级\n占比",map,
                    values, colorRultArray, isShowCursorLine = false, isShowTipImg = false, isRefreshChart = false)
            }
            //客户所属行业占比
            24-> {
                viewHolder.setText(
                    R.id.tv_update_time4,
                    "今日" + (homeItem.scheduleUpdateTime ?: "09:00") + "更新"
                )
                viewHolder.setVisible(R.id.tv_update_time4, homeItem.orderNum == 1)
                val countCustomerTrade = homeItem.statisticalAnalyses.countCustomerTrade
                val tmt_chart = viewHolder.getView<PieChart>(R.id.tmt_chart)
                val tmt_lable_parent = viewHolder.getView<CRMFloatLayout>(R.id.tmt_lable_parent)
                for (i in 0 until tmt_lable_parent.childCount) {
                    tmt_lable_parent.getChildAt(i).visibility = View.GONE
                }
                // The empty-state handling matches types 22 and 23.
                if (countCustomerTrade.isNullOrEmpty()){
                    val childAt = tmt_lable_parent.getChildAt(0)
                    childAt?.isVisible = true
                    MPChartUtil.setHomePieChart(tmt_chart, "行业\n占比",listOf("无占比"), listOf(100.0f),
                        intArrayOf(UIUtils.getColor("#DDDDDE")), false, isShowTipImg = false, isRefreshChart = false)
                return
                }

                val colorList = ArrayList<Int>()
                var unclassifiedIndex = 0
                // Industries follow the same naming, labelling and floor-of-10 rules as the other
                // pie cards.
                countCustomerTrade.forEachIndexed { index, bean ->
                    if (bean.trade.isNullOrEmpty()) {
                        bean.trade = "未分类$unclassifiedIndex"
                        unclassifiedIndex++
                    }
                    bean.fixLable = fixLable(bean.trade) + ":" + fixLable(bean.rate)
                    val childAt = tmt_lable_parent.getChildAt(index+1) as? TextView
                    childAt?.text = fixLable(bean.trade)
                    childAt?.isVisible = true
                    bean.fixValue = bean.rate.run {
                        when {
                            this.isNullOrEmpty() -> 10f
                            else-> this.replace("%", "").toFloat().coerceAtLeast(10f)
                        }
                    }
                    colorList.add(mBasePieChartColors[index % mBasePieChartColors.size])
                }
                val map = countCustomerTrade.map { it.fixLable }
                val values = countCustomerTrade.map { it.fixValue }
                val colorRultArray = colorList.toIntArray()
                MPChartUtil.setHomePieChart(tmt_chart, "行业\n占比",map,
                values, colorRultArray, isShowCursorLine = false, isShowTipImg = false, isRefreshChart = false)
            }
            //销售跟进漏斗图
            25-> {
                viewHolder.setText(
                    R.id.tv_update_time5,
                    "今日" + (homeItem.scheduleUpdateTime ?: "09:00") + "更新"
                )
                viewHolder.setVisible(R.id.tv_update_time5, homeItem.orderNum == 1)
                val funnelView = viewHolder.getView<CRMFunnelView>(R.id.crmFunnelView)
                // The funnel uses businessAmount nested inside salesPresentation. If either is
                // null, the funnel is made INVISIBLE, which still reserves its space, and
                // tv_business_money is left unchanged.
                val bean = homeItem.statisticalAnalyses.salesPresentation?.businessAmount
                bean?.let {
                    funnelView.visibility = View.VISIBLE
                    // Only stageStatisticsVOList is passed to the funnel; the second argument is
                    // always null here.
                    funnelView.setFunnelData(it.stageStatisticsVOList, null)
                    viewHolder.setText(R.id.tv_business_money, bean.amountTotal)
                } ?: let {
                    funnelView.visibility = View.INVISIBLE
                }
            }
            //团队成员分布
            26-> {
                viewHolder.setText(
                    R.id.tv_update_time6,
                    "今日" + (homeItem.scheduleUpdateTime ?: "09:00") + "更新"
                )
                viewHolder.setVisible(R.id.tv_update_time6, homeItem.orderNum == 1)
                // A missing distribution is replaced by an empty one with type 1 and no points.
                // This lets initMarkData run on every bind.
                val teamMemberDistribution = homeItem.statisticalAnalyses.teamMemberDistribution?: HomeItemsData.STATISTICALANALYSESBean.TeamMemberDistributionBean().apply {
                    type = 1
                    points = arrayListOf()
                }
                val planToTravelTV = viewHolder.getView<TextView>(R.id.tv_plan_to_travel)
                // The two toggles are kept mutually exclusive: exactly one of them is selected,
                // chosen by mIsTeamDistributionPlanChecked.
                planToTravelTV?.isSelected = mIsTeamDistributionPlanChecked
                val actualToTravelTV = viewHolder.getView<TextView>(R.id.tv_actual_to_travel)
                actualToTravelTV?.isSelected = !mIsTeamDistributionPlanChecked
                viewHolder.addOnClickListener(R.id.tv_plan_to_travel)
                viewHolder.addOnClickListener(R.id.tv_actual_to_travel)
                val mapView = viewHolder.getView<TeamDistributionMapView>(R.id.team_distribution_mapView)
                // The most recently bound map view is kept so that dealAlphaView can change its
                // alpha later.
                mTeamDistributionMapView = mapView
                // The map gets a fresh wrapper on every bind. The wrapper forwards marker taps to
                // mTeamMapMarkListener, or drops them while that field is null.
                mapView.setTeamMapMarkListener(object : TeamDistributionMapView.TeamMapMarkListener {
                    override fun onMarkListener(marker: Marker) {
                        mTeamMapMarkListener?.onMarkListener(marker)
                    }
                })
                mapView.initMarkData(teamMemberDistribution)
            }
            27-> {
                viewHolder.setText(
                    R.id.tv_update_time7,
                    "今日" + (homeItem.scheduleUpdateTime ?: "09:00") + "更新"
                )
                viewHolder.setVisible(R.id.tv_update_time7, homeItem.orderNum == 1)
                // A missing teamCountByType becomes zero counts with no sub-types, so the totals
                // show 0 and the pie falls into the empty state below.
                val teamCountByType = homeItem.statisticalAnalyses.teamCountByType?:HomeItemsData.STATISTICALANALYSESBean.TeamCountByTypeBean().apply {
                    userCount = 0
                    travelCount = 0
                    subTypes = arrayListOf()
                }
                val planToTravelTV = viewHolder.getView<TextView>(R.id.tv_statistics_plan_to_travel)
                // These toggles mirror the type 26 pair but are driven by mIsTeamTripPlanChecked.
                planToTravelTV?.isSelected = mIsTeamTripPlanChecked
                val actualToTravelTV = viewHolder.getView<TextView>(R.id.tv_statistics_actual_to_travel)
                actualToTravelTV?.isSelected = !mIsTeamTripPlanChecked
                viewHolder.addOnClickListener(R.id.tv_statistics_plan_to_travel)
                viewHolder.addOnClickListener(R.id.tv_statistics_actual_to_travel)
                viewHolder.setText(R.id.tv_statistics_person_count,"总出行人数: ${teamCountByType.userCount}")
                viewHolder.setText(R.id.tv_statistics_tral_count,"总出行人次: ${teamCountByType.travelCount}")
                val subTypeArr = teamCountByType.subTypes
                val chartView = viewHolder.getView<PieChart>(R.id.team_statistics_chart)
                val lable_parent = viewHolder.getView<CRMFloatLayout>(R.id.statistics_lable_parent)
                for (index in 0 until lable_parent.childCount){
                    lable_parent.getChildAt(index).visibility = View.GONE
                }
                // This is the same empty state as the other pies, including the same chart centre
                // text as type 22.
                if (subTypeArr.isNullOrEmpty()){
                    val childAt = lable_parent.getChildAt(0)
                    childAt?.isVisible = true
                    MPChartUtil.setHomePieChart(chartView, "来源\n占比",listOf("无占比"), listOf(100.0f),
                        intArrayOf(UIUtils.getColor("#DDDDDE")), false, isShowTipImg = false, isRefreshChart = false)

                    return
                }
                val colorList = ArrayList<Int>()
                var unclassifiedIndex = 0
                // Sub-types are numbered, labelled and floored at 10 in the same way as the other
                // pie cards, with the legend label set before fixLable is built.
                subTypeArr.forEachIndexed { index, subTypeBean ->
                    if (subTypeBean.subTypeName.isNullOrEmpty()) {
                        subTypeBean.subTypeName = "未分类$unclassifiedIndex"
                        unclassifiedIndex++
                    }
                    val childAt = lable_parent.getChildAt(index+1) as? TextView
                    childAt?.text = fixLable(subTypeBean.subTypeName)
                    childAt?.isVisible = true
                    subTypeBean.fixLable = fixLable(subTypeBean.subTypeName)+":"+ fixLable(subTypeBean.rate)
                    subTypeBean.fixValue = subTypeBean.rate.run {
                        when {
                            this.isNullOrEmpty()-> 10f
                            else-> this.replace("%","").toFloat().coerceAtLeast(10f)
                        }
                    }
                    colorList.add(mBasePieChartColors[index % mBasePieChartColors.size])
                }

                val map = subTypeArr.map { it.fixLable }
                val values = subTypeArr.map { it.fixValue}
                val colorRultArray = colorList.toIntArray()

                // Only this pie receives a click listener, together with the original subTypes
                // list as source, so that a tapped slice can be matched back to its sub-type.
                MPChartUtil.setHomePieChart(chartView, "来源\n占比",map,
                    values, colorRultArray, isShowCursorLine = false, isShowTipImg = false, isRefreshChart = false,
                    chartListener = mHomeTeamChartListener,source = teamCountByType.subTypes)


            }
            //销售日程图表
            28->{
                viewHolder.setText(
                    R.id.tv_update_time8,
                    "今日" + (homeItem.scheduleUpdateTime ?: "09:00") + "更新"
                )
                viewHolder.setVisible(R.id.tv_update_time8, homeItem.orderNum == 1)
                val rankBean = homeItem.statisticalAnalyses.contractMontyRanking
                // With no ranking data, a single bean with four empty lists is used. The code
                // below can then always read index 0.
                val homeQuarterlyRankingBeans = if (rankBean.isNullOrEmpty()) {
                    arrayListOf(HomeQuarterlyRankingBean().apply {
                        this.allRanking = arrayListOf()
                        this.weeklyRanking = arrayListOf()
                        this.monthlyRanking = arrayListOf()
                        this.quarterlyRanking = arrayListOf()
                    })
                } else {
                    // Only the first ranking bean is normalised and read. Any further beans in
                    // contractMontyRanking are ignored by this card.
                    val quarterlyRankingBean = rankBean[0]
                    //线上服务器未请求到的情况下,默认请求过,直接初始化一个可用的结构
                    if (quarterlyRankingBean.weeklyRanking.isNullOrEmpty()) {
                        quarterlyRankingBean.weeklyRanking = arrayListOf()
                    }
                    if (quarterlyRankingBean.monthlyRanking.isNullOrEmpty()) {
                        quarterlyRankingBean.monthlyRanking = arrayListOf()
                    }
                    if (quarterlyRankingBean.quarterlyRanking.isNullOrEmpty()) {
                        quarterlyRankingBean.quarterlyRanking = arrayListOf()
                    }
                    if (quarterlyRankingBean.allRanking.isNullOrEmpty()) {
                        quarterlyRankingBean.allRanking = arrayListOf()
                    }

                    rankBean
                }
                // mNeedSalesRankingTime picks one of two displays. When false, the tab bar and
                // pager are shown. When true, only the flat table RecyclerView is shown.
                viewHolder.setGone(R.id.sales_tabLayout_parent,  !mNeedSalesRankingTime)
                viewHolder.setGone(R.id.sales_viewPager,  !mNeedSalesRankingTime)
                viewHolder.setGone(R.id.all_sale_recyclerview,   mNeedSalesRankingTime)
                if (!mNeedSalesRankingTime){
                    val tabMonth = viewHolder.getView<TabLayout>(R.id.sales_tabLayout)
                    val viewPager = viewHolder.getView<ViewPager>(R.id.sales_viewPager)

                    // The pager is sized for its first page. Each row takes crm_dp_56 plus
                    // crm_dp_4, and crm_dp_14 is added once. For example, 5 weekly rows give
                    // 5×(dp56+dp4)+dp14. The result never drops below crm_dp_320.
                    val params = viewPager.layoutParams
                    val weeklyRankingSize = homeQuarterlyRankingBeans[0].weeklyRanking.size
                    params.height = max(UIUtils.getDimension(R.dimen.crm_dp_320),
                        UIUtils.getDimension(R.dimen.crm_dp_56) * weeklyRankingSize + weeklyRankingSize * UIUtils.getDimension(R.dimen.crm_dp_4) + UIUtils.getDimension(R.dimen.crm_dp_14))

                    val variousContractRanking = homeQuarterlyRankingBeans[0]

                    // Each period fragment is created once per adapter. On later binds the
                    // existing fragment is refreshed in place through HomeRefreshInitData, so
                    // every fragment stored in these fields must implement that interface.
                    if (mWeekSalesFragment==null) {
                        // Whether the host is a SwipeBackFragment decides which fragment class is
                        // created. Once the field is set, that choice persists for later binds.
                        mWeekSalesFragment = if (mCrmBaseFragment is SwipeBackFragment) {
                            HomeSalesFragment.newInstance(variousContractRanking.weeklyRanking)
                        } else {
                            HomeOutSalesFragment.newInstance(variousContractRanking.weeklyRanking)
                        }
                    }else{
                        mWeekSalesFragment?.run {
                            val refreshFragment = this as HomeRefreshInitData
                            refreshFragment.refreshInitData(variousContractRanking.weeklyRanking)
                        }
                    }

                    if (mMonthSalesFragment==null) {
                        mMonthSalesFragment = if (mCrmBaseFragment is SwipeBackFragment) {
                            HomeSalesFragment.newInstance(variousContractRanking.monthlyRanking)
                        } else{
                            HomeOutSalesFragment.newInstance(variousContractRanking.monthlyRanking)
                        }
                    }else{
                        mMonthSalesFragment?.run {
                            val refreshFragment = this as HomeRefreshInitData
                            refreshFragment.refreshInitData(variousContractRanking.monthlyRanking)
                        }
                    }

                    if (mSeasonSalesFragment==null) {
                        mSeasonSalesFragment = if (mCrmBaseFragment is SwipeBackFragment) {
                            HomeSalesFragment.newInstance(variousContractRanking.quarterlyRanking)
                        } else {
                            HomeOutSalesFragment.newInstance(variousContractRanking.quarterlyRanking)
                        }
                    }else{
                        mSeasonSalesFragment?.run {
                            val refreshFragment = this as HomeRefreshInitData
                            refreshFragment.refreshInitData(variousContractRanking.quarterlyRanking)
                        }
                    }

                    // The three non-null assertions hold because each of the three fragment fields
                    // was assigned just above. A new pager adapter is built on every bind, in
                    // week, month, season order.
                    val adapter = HomeSalesPagerAdapter(mCrmBaseFragment.childFragmentManager, arrayListOf(mWeekSalesFragment!!, mMonthSalesFragment!!, mSeasonSalesFragment!!))
                    viewPager.adapter = adapter
                    // A limit of 3 keeps the pages adjacent to the current one alive, so switching
                    // tabs does not recreate the ranking fragments.
                    viewPager.offscreenPageLimit = 3
                    // Old listeners are removed first. Without this, each rebind would add another
                    // height listener to the same pager.
                    viewPager.clearOnPageChangeListeners()
                    // setupWithViewPager creates one tab per pager page. The custom tab views
                    // below are applied only after this call, because the tabs do not exist before
                    // it.
                    tabMonth.setupWithViewPager(viewPager)
                    tabMonth.getTabAt(0)?.apply{
                        setCustomView(R.layout.crm_home_tab_sales_layout)
                        customView?.findViewById<TextView>(R.id.id_tab_name)?.text = adapter.mTabTitles[0]
                    }
                    tabMonth.getTabAt(1)?.apply{
                        setCustomView(R.layout.crm_home_tab_sales_layout)
                        customView?.findViewById<TextView>(R.id.id_tab_name)?.text = adapter.mTabTitles[1]
                    }
                    tabMonth.getTabAt(2)?.apply {
                        setCustomView(R.layout.crm_home_tab_sales_layout)
                        customView?.findViewById<TextView>(R.id.id_tab_name)?.text =  adapter.mTabTitles[2]
                    }

                    viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
                        override fun onPageScrollStateChanged(state: Int) {

                        }

                        override fun onPageScrolled(position: Int, positionOffset: Float,positionOffsetPixels: Int) {}

                        // When the page changes, the pager is resized for that period's row count.
                        // The formula is the same as before, but the floor here is crm_dp_334
                        // instead of crm_dp_320. An unexpected position leaves size at 0, so the
                        // floor alone applies.
                        override fun onPageSelected(position: Int) {
                            var size = 0
                            when (position) {
                                0 -> {
                                    size = homeQuarterlyRankingBeans[0].weeklyRanking.size
                                }
                                1 -> {
                                    size = homeQuarterlyRankingBeans[0].monthlyRanking.size
                                }
                                2 -> {
                                    size = homeQuarterlyRankingBeans[0].quarterlyRanking.size
                                }
                            }
                            params.height = max(UIUtils.getDimension(R.dimen.crm_dp_334),
                                UIUtils.getDimension(R.dimen.crm_dp_56) * size + size * UIUtils.getDimension(R.dimen.crm_dp_4) + UIUtils.getDimension(R.dimen.crm_dp_14))
                            // Assigning the layout params again makes the pager lay itself out at
                            // the new height.
                            viewPager.layoutParams = params

                        }
                    })
                }else {
                    //表格渲染
                    val allSaleRecyclerview = viewHolder.getView<RecyclerView>(R.id.all_sale_recyclerview)

                    // In table mode, a new layout manager and SalesContentAdapter are installed on
                    // every bind, and the empty layout is shown when the list has no rows.
                    allSaleRecyclerview.layoutManager = LinearLayoutManager(allSaleRecyclerview.context)
                    val salesContentAdapter = SalesContentAdapter()
                    allSaleRecyclerview.adapter = salesContentAdapter
                    salesContentAdapter.setEmptyView(R.layout.crm_home_common_empty_layout,allSaleRecyclerview)

                    // The table is cleared and then refilled from allRanking. With no rows it is
                    // only notified, so the empty view appears. Any exception thrown while filling
                    // it is caught and discarded.
                    try {
                        salesContentAdapter.data.clear()
                        val allRanking = homeQuarterlyRankingBeans[0].allRanking
                        if (!allRanking.isNullOrEmpty()) {
                            salesContentAdapter.addData(allRanking)
                        }else{
                            salesContentAdapter.notifyDataSetChanged()
                        }
                    } catch (ignored: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Labels longer than 6 characters are cut to 6, followed by "... ". For example, "ABCDEFGH"
     * becomes "ABCDEF... ". Null, empty or short labels are returned unchanged, so null stays
     * null.
     */
    private fun fixLable(srcLable: String?): String? {
        return if (!srcLable.isNullOrEmpty() && srcLable.length > 6) {
            srcLable.substring(0,6) + "... "
        }else srcLable
    }

    /**
     * These three fields hold the ranking page fragments across binds. They stay null until the
     * first type 28 bind in pager mode.
     */
    var mSeasonSalesFragment: Fragment? = null
    var mMonthSalesFragment: Fragment? = null
    var mWeekSalesFragment: Fragment? = null
    /**
     * This is the map view from the most recent type 26 bind, or null if that card has not been
     * bound yet.
     */
    var mTeamDistributionMapView:TeamDistributionMapView?=null
    /**
     * This flag is read on each type 28 bind and selects the table (true) or the tabbed pager
     * (false).
     */
    var mNeedSalesRankingTime: Boolean = false

    /**
     * The stored map view becomes fully transparent when isAlpha is true and fully opaque
     * otherwise. If no map has been bound yet, nothing happens.
     */
    fun dealAlphaView(isAlpha: Boolean) {
        mTeamDistributionMapView?.alpha = if (isAlpha) 0f else 1f
    }

}
