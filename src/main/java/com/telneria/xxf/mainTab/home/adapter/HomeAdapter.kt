/*
 * A RecyclerView adapter that builds a home dashboard from HomeItem entries, with five card kinds:
 * to-do counts, today's schedule, quick links, a statistics card and a custom card. Each item's
 * view type is chosen by its number, and convert binds each card from the item's data. Several
 * mutable fields shape how the statistics card is drawn: the selected contacts, the time label,
 * the ranking mode and the two travel toggles. A caller changes one of these fields and then
 * rebinds; updateSelectedMap does both steps itself. Clicks inside cards go out through
 * addOnClickListener ids and through three listener fields the owner sets.
 */
package com.telneria.xxf.mainTab.home.adapter

import android.annotation.SuppressLint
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
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.app.APPHelp
import com.telneria.xxf.mainTab.home.entry.HomeQuarterlyRankingBean
import com.telneria.xxf.mainTab.mine.subAddressBook.entry.BookCollectItem
import com.telneria.xxf.mainTab.superHome.HomeOutSalesFragment
import com.telneria.xxf.mainTab.superHome.HomeSalesFragment
import com.telneria.xxf.mainTab.superHome.adapter.HomeSalesPagerAdapter
import com.telneria.xxf.mainTab.superHome.adapter.SalesContentAdapter
import com.telneria.xxf.mainTab.superHome.entry.HomeItem
import com.telneria.xxf.mainTab.superHome.entry.HomeItemsData
import com.telneria.xxf.mainTab.superHome.view.TeamDistributionMapView
import com.telneria.xxf.utils.CRMDateUtils
import com.telneria.xxf.utils.chart.MPChartUtil
import com.telneria.xxf.utils.chart.SimpleChartClickListener
import com.telneria.xxf.views.CRMFloatLayout
import com.telneria.xxf.views.funnel.CRMFunnelView
import com.telneria.xxf.views.holder.MultiBaseViewHolder
import com.telneria.xxf.views.marquee.CRMMarqueeView
import com.telneria.xxf.views.marquee.NoticeMarqueeViewAdapter
import com.github.mikephil.charting.charts.PieChart
import com.google.android.material.tabs.TabLayout
import me.yokeyword.fragmentation_swipeback.SwipeBackFragment

/**
 * mHomeFragment supplies the childFragmentManager for the ranking pager, and its type picks which
 * ranking fragment class is created. The adapter starts with no data, so the owner must supply the
 * list later.
 */
class HomeAdapter(var mHomeFragment: Fragment) :
    BaseMultiItemQuickAdapter<HomeItem, MultiBaseViewHolder>(null) {
    /**
     * These are the contacts the statistics card is filtered by. They are kept as a copy filled by
     * updateSelectedMap, and convert reads them to build the scope label.
     */
    var mBookSelectedMap = HashMap<String, BookCollectItem>()
    /**
     * This text is shown as is in tv_data_select on the statistics card each time the card is
     * bound.
     */
    var mMyTimeTip: String = "本月"
    /**
     * These are the slice colours shared by the four data pie charts. Slices take colours in turn
     * by position, wrapping after the last of the six entries.
     */
    val mBasePieChartColors = intArrayOf(
        UIUtils.getColor("#3995FF"), UIUtils.getColor("#FFB600"),
        UIUtils.getColor("#FF464F"), UIUtils.getColor("#CA76FF"), UIUtils.getColor("#00BF84"),
        UIUtils.getColor("#48DAFF")
    )
    /**
     * When false, the statistics card shows the tabbed week, month and quarter ranking pager. When
     * true, it hides the pager and shows the flat allRanking list.
     */
    var mNeedSalesRankingTime = false
    /**
     * This flag decides which of the two team distribution toggles, plan or actual, is drawn as
     * selected (see fixPlanTravel).
     */
    var mIsTeamDistributionPlanChecked: Boolean = true
    /**
     * This flag decides which of the two team trip statistics toggles is drawn as selected (see
     * fixStatisticsPlanTravel).
     */
    var mIsTeamTripPlanChecked: Boolean = true

    /**
     * These view type numbers must match the branches in convert, and each HomeItem must report
     * one of them. The layout registered for a number is the one whose view ids that branch looks
     * up.
     */
    init {
        addItemType(1,
            R.layout.crm_adapter_home_todo_item)
        addItemType(2,
            R.layout.crm_adapter_home_schedule_item)
        addItemType(3,
            R.layout.crm_adapter_home_sdk_item)
        addItemType(4,
            R.layout.crm_adapter_home_myself_item)
        addItemType(5,
            R.layout.crm_adapter_home_custom_card_item)
    }

    /**
     * This listener receives the id of a schedule row tapped inside the nested schedule list on
     * the type 2 card.
     */
    interface HomeScheduleItemListener {
        fun onScheduleItem(scheduleId: String)
    }

    var mHomeScheduleItemListener: HomeScheduleItemListener? = null

    /**
     * This listener is read at tap time by the wrapper set on the map view, so replacing it later
     * takes effect without a rebind.
     */
    var mTeamMapMarkListener: TeamDistributionMapView.TeamMapMarkListener? = null
    /**
     * This listener is passed only to the team statistics pie chart, together with its subTypes
     * list. The other three charts get no click handler.
     */
    var mHomeTeamChartListener: SimpleChartClickListener? = null

    /**
     * Replaces the contents of the shared map rather than the reference, so the caller's map is
     * not kept. A null or empty argument leaves the selection empty, which the statistics card
     * shows as the whole company scope. It ends with a full redraw.
     */
    fun updateSelectedMap(bookSelectedMap: HashMap<String, BookCollectItem>?) {
        mBookSelectedMap.clear()
        if (!bookSelectedMap.isNullOrEmpty()) {
            mBookSelectedMap.putAll(bookSelectedMap)
        }
        notifyDataSetChanged()
    }

    /**
     * Dispatches on the registered view type and fully rebinds the recycled views for that card.
     * Views a branch does not touch keep whatever an earlier bind left in them.
     */
    @SuppressLint("SetTextI18n")
    override fun convert(helper: MultiBaseViewHolder, item: HomeItem) {
        when (helper.itemViewType) {
            1 -> {
                val todoDataItem = item.todoDataItem

                helper.setText(R.id.tv_todo_deal, todoDataItem?.upper?.let { "${it.todo}" })
                helper.setText(R.id.tv_to_follow, todoDataItem?.upper?.let { "${it.trace}" })
                helper.setText(R.id.tv_to_approval, todoDataItem?.upper?.let { "${it.approval}" })

                val marqueeView = helper.getView<CRMMarqueeView>(R.id.marqueeView)
                // An empty or missing lower list clears the marquee's children. Otherwise a new
                // notice adapter is given the list.
                if (todoDataItem?.lower.isNullOrEmpty()) {
                    marqueeView.removeAllViews()
                } else {
                    marqueeView.setAdapter(NoticeMarqueeViewAdapter(todoDataItem?.lower
                        ?: emptyList()))
                }

                helper.addOnClickListener(R.id.tv_todo_deal)
                helper.addOnClickListener(R.id.tv_todo_deal_tip)
                helper.addOnClickListener(R.id.tv_to_follow)
                helper.addOnClickListener(R.id.tv_to_follow_tip)
                helper.addOnClickListener(R.id.tv_to_approval)
                helper.addOnClickListener(R.id.tv_to_approval_tip)
            }
            2 -> {
                val scheduleItems = item.scheduleItems
                // Only one of these two views is shown at a time: the empty placeholder when there
                // are no schedule items, otherwise the list.
                helper.setGone(R.id.schedule_empty, scheduleItems.isNullOrEmpty())
                helper.setGone(R.id.schedule_recyclerView, !scheduleItems.isNullOrEmpty())

                if (!scheduleItems.isNullOrEmpty()) {
                    // A new layout manager and a new inner adapter are created on every bind of
                    // this card, so the nested list always reflects the current item.
                    val scheduleRecyclerView = helper.getView<RecyclerView>(R.id.schedule_recyclerView)
                    scheduleRecyclerView.layoutManager =
                        LinearLayoutManager(scheduleRecyclerView.context)

                    // Each row shows a time text, a type-prefixed description and an address line.
                    val homeTaskAdapter = object : BaseQuickAdapter<HomeItemsData.TODAYCALENDARBeanList, MultiBaseViewHolder>(R.layout.crm_adapter_home_schedule_task_item, scheduleItems) {
                        override fun convert(holder: MultiBaseViewHolder, mineScheduleItem: HomeItemsData.TODAYCALENDARBeanList) {
                            // A full-day item shows the full-day text. Items typed "am" or "pm"
                            // show a half-day text. Any other item shows a start-end range,
                            // formatted by CRMDateUtils.formatHHMMStr.
                            if (mineScheduleItem.isIsFullDay) {
                                holder.setText(R.id.tv_start_end_time, "全天")
                            } else {
                                when (mineScheduleItem.scheduleTimeType) {
                                    "am" -> {
                                        holder.setText(R.id.tv_start_end_time, "上午")
                                    }
                                    "pm" -> {
                                        holder.setText(R.id.tv_start_end_time, "下午")
                                    }
                                    else -> {
                                        holder.setText(R.id.tv_start_end_time,"${CRMDateUtils.formatHHMMStr(mineScheduleItem.startTime)}-${CRMDateUtils.formatHHMMStr(mineScheduleItem.endTime)}")
                                    }
                                }
                            }

                            // scheduleType is a string parsed to Int. Values 0 to 4 each pick a
                            // bracketed prefix, and anything else gets the same prefix as 3. A
                            // null type gives null and falls to else.
                            when(mineScheduleItem.scheduleType?.toInt()) {
                                0 -> {
                                    holder.setText(R.id.tv_behavior, "【电话】${mineScheduleItem.scheduleDesc}")
                                }
                                1 -> {
                                    holder.setText(R.id.tv_behavior, "【拜访】${mineScheduleItem.scheduleDesc}")
                                }
                                2 -> {
                                    holder.setText(R.id.tv_behavior, "【宴请】${mineScheduleItem.scheduleDesc}")
                                }
                                3 -> {
                                    holder.setText(R.id.tv_behavior, "【其他】${mineScheduleItem.scheduleDesc}")
                                }
                                4 -> {
                                    holder.setText(R.id.tv_behavior, "【在公司无外出】${mineScheduleItem.scheduleDesc}")
                                }
                                else -> {
                                    holder.setText(R.id.tv_behavior, "【其他】${mineScheduleItem.scheduleDesc}")
                                }
                            }

                            // A null or empty address is shown as "--" after the location prefix.
                            if (mineScheduleItem.address.isNullOrEmpty()) {
                                holder.setText(R.id.tv_station, "地点：--")
                            } else {
                                holder.setText(R.id.tv_station, "地点：${mineScheduleItem.address}")
                            }
                        }
                    }
                    // Tapping a row forwards that row's schedule id to mHomeScheduleItemListener,
                    // if one is set.
                    homeTaskAdapter.setOnItemClickListener { _, _, position ->
                        mHomeScheduleItemListener?.onScheduleItem(homeTaskAdapter.getItem(position)!!.id)
                    }
                    scheduleRecyclerView.adapter = homeTaskAdapter
                }

                helper.addOnClickListener(R.id.all_schedules)
                helper.addOnClickListener(R.id.tv_create_schedule)

            }
            3 -> {
                helper.addOnClickListener(R.id.tv_travel_booking)
                helper.addOnClickListener(R.id.tv_business_car_application)
                helper.addOnClickListener(R.id.tv_business_banquets)
            }
            4 -> {
                helper.addOnClickListener(R.id.tv_my_tip)
                // Builds the scope label from the selection. An empty map gives the whole-company
                // text, and two or more entries give "N 个员工". A single entry shows the self text
                // when its id equals the logged-in user's id, and otherwise that contact's
                // userName.
                if (mBookSelectedMap.isNullOrEmpty()) {
                    helper.setText(R.id.tv_my_tip, "全公司")
                } else {
                    helper.setText(R.id.tv_my_tip, when {
                        mBookSelectedMap.size > 1 -> {
                            "${mBookSelectedMap.size} 个员工"
                        }
                        else -> {
                            val firstOrNull = mBookSelectedMap.values.toList()[0]
                            val userData = APPHelp.getInstance().userData
                            if (userData != null && firstOrNull.id == userData.id) {
                                "我自己"
                            } else {
                                firstOrNull.userName
                            }
                        }})
                }
                helper.setText(R.id.tv_data_select, mMyTimeTip)
                helper.addOnClickListener(R.id.tv_data_select)

                // Falls back to "09:00" when the item has no update time. The same text is used
                // again for tv_business_time further down.
                helper.setText(R.id.tv_update_time0, "今日${item.scheduleUpdateTime ?: "09:00"}更新")

                // Without statistics the bind stops here. Every view below keeps its previous
                // content, and the chart, map and pager setup is skipped.
                val statisticalAnalyses = item.statisticalAnalyses ?: return
                val salesPresentation = statisticalAnalyses.salesPresentation
                if (salesPresentation != null) {
                    helper.setText(R.id.tv_clues_count, "${salesPresentation.newCluesCount}条")
                    helper.setText(R.id.tv_customer_count, "${salesPresentation.newCustomerCount}个")
                    helper.setText(R.id.tv_contact_count, "${salesPresentation.newContactCount}个")
                    helper.setText(R.id.tv_partner_count, "${salesPresentation.newPartnerCount}个")
                    helper.setText(R.id.tv_business_count, "${salesPresentation.newBusinessCount}条")
                    helper.setText(R.id.tv_contract_count, "${salesPresentation.newContractCount}份")
                    val salePresentationOne = salesPresentation.salePresentationOne
                    // Entries whose type is null are skipped. Types other than the four listed are
                    // ignored, so their text views keep their earlier values.
                    salePresentationOne?.forEach {
                        when (it.type ?: return@forEach) {
                            "fete" -> {
                                helper.setText(R.id.tv_fete_count, "${it?.num}个/${it?.times}次")
                            }
                            "gift" -> {
                                helper.setText(R.id.tv_gift_count, "${it?.num}个/${it?.times}次")
                            }
                            "phone" -> {
                                helper.setText(R.id.tv_phone_count, "${it?.num}个/${it?.times}次")
                            }
                            "visit" -> {
                                helper.setText(R.id.tv_visit_count, "${it?.num}个/${it?.times}次")
                            }
                        }
                    }
                }
                val clueTransformed = statisticalAnalyses.clueTransformed
                if (clueTransformed != null) {
                    helper.setText(R.id.tv_clue_counts, "${clueTransformed.count}")
                    helper.setText(R.id.tv_convert_to_customer_leads, "${clueTransformed.customerConversionCount}")
                    // The rate is conversions over clues as a percentage with two decimals. For
                    // example, count 8 and 3 conversions give 300.0 / 8 = 37.50, shown as
                    // "个/37.50%". A zero count shows 0% and avoids dividing by zero.
                    if (clueTransformed.count > 0) {
                        val rate = String.format("%.2f",
                            (clueTransformed.customerConversionCount * 100).toDouble() / clueTransformed.count)
                        helper.setText(R.id.tv_convert_to_customer_leads_tip, "个/${rate}%")
                    } else {
                        helper.setText(R.id.tv_convert_to_customer_leads_tip, "个/0%")
                    }
                }

                val clueSourse = statisticalAnalyses.clueSourse
                val clueChart = helper.getView<PieChart>(R.id.clue_chart)
                val clueLableParent = helper.getView<CRMFloatLayout>(R.id.clue_lable_parent)
                // Every label child is hidden first. Then child 0 is reserved for the empty state,
                // and children 1 onward show one label per slice in order. Entries beyond the last
                // child get a null view from getChildAt and show no label.
                for (childIndex in 0 until clueLableParent.childCount) {
                    clueLableParent.getChildAt(childIndex).isVisible = false
                }
                if (!clueSourse.isNullOrEmpty()) {
                    val resultColors = ArrayList<Int>()
                    var paramsIndex = 1
                    var colorIndex = 0
                    clueSourse.forEach {

                        //补名字
                        if (it.source.isNullOrEmpty()) {
                            it.source = "未分类${colorIndex++}"
                        }
                        // The chart label is the shortened name and the shortened rate. A null
                        // rate becomes an empty string here.
                        it.fixLable = "${fixLable(it.source)}:${fixLable(it.rate) ?: ""}"
                        val lableView = clueLableParent.getChildAt(paramsIndex) as TextView?
                        lableView?.text = fixLable(it.source)
                        lableView?.isVisible = true
                        paramsIndex++
                        //补数据
                        it.fixValue = if (it.rate.isNullOrEmpty()) {
                            10f
                        } else {
                            Math.max(10f, it.rate.replace("%", "").toFloat())
                        }
                        // paramsIndex has already been raised, so the first slice uses colour 1,
                        // the second colour 2, and the sixth wraps to colour 0.
                        val temp = (paramsIndex - 1) % mBasePieChartColors.size
                        resultColors.add(mBasePieChartColors[temp])
                    }
                    MPChartUtil.setHomePieChart(clueChart, "来源\n占比", clueSourse.map { it.fixLable },
                        clueSourse.map { it.fixValue }, resultColors.toIntArray(), false, false, false)
                } else {
                    // With no data, the empty-state label is shown and the chart draws one grey
                    // full slice labelled "无占比".
                    clueLableParent.getChildAt(0)?.isVisible = true
                    MPChartUtil.setHomePieChart(clueChart, "来源\n占比", listOf("无占比"), listOf(100f), intArrayOf(UIUtils.getColor("#DDDDDE")), false, false, false)
                }

                // The customer level chart follows the same steps as the source chart: hide the
                // labels, name unnamed levels, set the slice floor of 10 and pick colours from
                // index 1.
                val countCustomerLevel = statisticalAnalyses.countCustomerLevel
                val customerChart = helper.getView<PieChart>(R.id.customer_chart)
                val customerLableParent = helper.getView<CRMFloatLayout>(R.id.customer_lable_parent)
                for (childIndex in 0 until customerLableParent.childCount) {
                    customerLableParent.getChildAt(childIndex).isVisible = false
                }
                if (!countCustomerLevel.isNullOrEmpty()) {
                    val resultColors = ArrayList<Int>()
                    var paramsIndex = 1
                    var colorIndex = 0
                    countCustomerLevel.forEach {
                        //补名字
                        if (it.level.isNullOrEmpty()) {
                            it.level = "未分类${colorIndex++}"
                        }
                        it.fixLable = "${fixLable(it.level)}:${fixLable(it.rate)}"
                        val lableView = customerLableParent.getChildAt(paramsIndex) as TextView?
                        lableView?.text = fixLable(it.level)
                        lableView?.isVisible = true
                        paramsIndex++
                        //补数据
                        it.fixValue = if (it.rate.isNullOrEmpty()) {
                            10f
                        } else {
                            Math.max(10f, it.rate.replace("%", "").toFloat())
                        }
                        val temp = (paramsIndex - 1) % mBasePieChartColors.size
                        resultColors.add(mBasePieChartColors[temp])
                    }
                    MPChartUtil.setHomePieChart(customerChart, "等级\n占比", countCustomerLevel.map { it.fixLable }, countCustomerLevel.map { it.fixValue }, resultColors.toIntArray(), false, false, false)
                } else {
                    customerLableParent.getChildAt(0)?.isVisible = true
                    MPChartUtil.setHomePieChart(customerChart, "等级\n占比", listOf("无占比"), listOf(100f), intArrayOf(UIUtils.getColor("#DDDDDE")), false, false, false)
                }

                // The industry chart repeats the same labelling, sizing and colouring steps for
                // countCustomerTrade.
                val countCustomerTrade = statisticalAnalyses.countCustomerTrade
                val tmtChart = helper.getView<PieChart>(R.id.tmt_chart)
                val tmtLableParent = helper.getView<CRMFloatLayout>(R.id.tmt_lable_parent)
                for (childIndex in 0 until tmtLableParent.childCount) {
                    tmtLableParent.getChildAt(childIndex).isVisible = false
                }
                if (!countCustomerTrade.isNullOrEmpty()) {
                    val resultColors = ArrayList<Int>()
                    var paramsIndex = 1
                    var colorIndex = 0
                    countCustomerTrade.forEach {
                        //补名字
                        if (it.trade.isNullOrEmpty()) {
                            it.trade = "未分类${colorIndex++}"
                        }
                        it.fixLable = "${fixLable(it.trade)}:${fixLable(it.rate)}"
                        val lableView = tmtLableParent.getChildAt(paramsIndex) as TextView?
                        lableView?.text = fixLable(it.trade)
                        lableView?.isVisible = true
                        paramsIndex++
                        //补数据
                        it.fixValue = if (it.rate.isNullOrEmpty()) {
                            10f
                        } else {
                            Math.max(10f, it.rate.replace("%", "").toFloat())
                        }
                        val temp = (paramsIndex - 1) % mBasePieChartColors.size
                        resultColors.add(mBasePieChartColors[temp])
                    }
                    MPChartUtil.setHomePieChart(tmtChart, "行业\n占比", countCustomerTrade.map { it.fixLable }, countCustomerTrade.map { it.fixValue }, resultColors.toIntArray(), false, false, false)
                } else {
                    tmtLableParent.getChildAt(0)?.isVisible = true
                    MPChartUtil.setHomePieChart(tmtChart, "行业\n占比", listOf("无占比"), listOf(100f), intArrayOf(UIUtils.getColor("#DDDDDE")), false, false, false)
                }

                helper.setText(R.id.tv_business_time, "今日${item.scheduleUpdateTime ?: "09:00"}更新")
                // The funnel and total amount are set only when the sales presentation has a
                // businessAmount. Otherwise the funnel keeps whatever it showed before.
                if (statisticalAnalyses.salesPresentation != null
                        && statisticalAnalyses.salesPresentation.businessAmount != null) {
                    val businessAmount = statisticalAnalyses.salesPresentation.businessAmount
                    val crmFunnelView = helper.getView<CRMFunnelView>(R.id.crmFunnelView)
                    crmFunnelView.setFunnelData(businessAmount.stageStatisticsVOList, null)
                    helper.setText(R.id.tv_business_money, businessAmount.amountTotal)
                }

                // A missing distribution is replaced by an empty one of type 1, so the map view is
                // always initialised with a non-null value.
                val teamMemberDistribution = when {
                    statisticalAnalyses.teamMemberDistribution != null -> {
                        statisticalAnalyses.teamMemberDistribution
                    }
                    else -> {
                        HomeItemsData.STATISTICALANALYSESBean.TeamMemberDistributionBean().apply {
                            type = 1
                            points = ArrayList()
                        }
                    }
                }
                fixPlanTravel(helper)
                helper.addOnClickListener(R.id.tv_plan_to_travel)
                helper.addOnClickListener(R.id.tv_actual_to_travel)
                val teamDistributionMapView = helper.getView<TeamDistributionMapView>(R.id.team_distribution_mapView)
                // The wrapper reads mTeamMapMarkListener each time a marker is tapped instead of
                // capturing it now.
                teamDistributionMapView.setTeamMapMarkListener(object : TeamDistributionMapView.TeamMapMarkListener {
                    override fun onMarkListener(marker: Marker?) {
                        mTeamMapMarkListener?.onMarkListener(marker)
                    }
                })
                teamDistributionMapView.initMarkData(teamMemberDistribution)

                // A missing count is replaced by zeros and no subtypes, so the totals show 0 and
                // the chart falls to its empty state.
                val teamCountByType = when {
                    statisticalAnalyses.teamCountByType != null -> {
                        statisticalAnalyses.teamCountByType
                    }
                    else -> {
                        HomeItemsData.STATISTICALANALYSESBean.TeamCountByTypeBean().apply {
                            userCount = 0
                            travelCount = 0
                            subTypes = ArrayList()
                        }
                    }
                }
                fixStatisticsPlanTravel(helper)
                helper.addOnClickListener(R.id.tv_statistics_plan_to_travel)
                helper.addOnClickListener(R.id.tv_statistics_actual_to_travel)
                helper.setText(R.id.tv_statistics_person_count, "总出行人数: ${teamCountByType.userCount}")
                helper.setText(R.id.tv_statistics_tral_count, "总出行人次: ${teamCountByType.travelCount}")

                val subTypes: List<HomeItemsData.STATISTICALANALYSESBean.TeamCountLevelBean>? = teamCountByType.subTypes
                val teamStatisticsChart = helper.getView<PieChart>(R.id.team_statistics_chart)
                val statisticsLableParent = helper.getView<CRMFloatLayout>(R.id.statistics_lable_parent)
                for (childIndex in 0 until statisticsLableParent.childCount) {
                    statisticsLableParent.getChildAt(childIndex).isVisible = false
                }
                if (!subTypes.isNullOrEmpty()) {
                    val resultColors = ArrayList<Int>()
                    var paramsIndex = 1
                    var colorIndex = 0
                    // This chart sets the label view before building fixLable, but otherwise uses
                    // the same naming, slice floor of 10 and colour steps as the charts above.
                    subTypes.forEach {
                        //补名字
                        if (it.subTypeName.isNullOrEmpty()) {
                            it.subTypeName = "未分类${colorIndex++}"
                        }
                        val lableView = statisticsLableParent.getChildAt(paramsIndex) as TextView?
                        lableView?.text = fixLable(it.subTypeName)
                        lableView?.isVisible = true
                        it.fixLable = "${fixLable(it.subTypeName)}:${fixLable(it.rate)}"
                        paramsIndex++
                        //补数据
                        it.fixValue = if (it.rate.isNullOrEmpty()) {
                            10f
                        } else {
                            Math.max(10f, it.rate.replace("%", "").toFloat())
                        }
                        val temp = (paramsIndex - 1) % mBasePieChartColors.size
                        resultColors.add(mBasePieChartColors[temp])
                    }
                    MPChartUtil.setHomePieChart(teamStatisticsChart, "来源\n占比",
                        subTypes.map { it.fixLable },
                        subTypes.map { it.fixValue },
                        resultColors.toIntArray(), false, false, false, mHomeTeamChartListener, subTypes)
                } else {
                    statisticsLableParent.getChildAt(0)?.isVisible = true
                    MPChartUtil.setHomePieChart(teamStatisticsChart, "来源\n占比", listOf("无占比"),
                        listOf(100f), intArrayOf(UIUtils.getColor("#DDDDDE")), false, false, false)
                }

                // This guarantees that index 0 exists. Real data has a null allRanking on the
                // first entry replaced by an empty list. With no data, a single placeholder with
                // four empty ranking lists is used instead.
                val contractMontyRanking = when {
                    statisticalAnalyses.contractMontyRanking != null
                            && !statisticalAnalyses.contractMontyRanking.isNullOrEmpty() -> {
                        if (statisticalAnalyses.contractMontyRanking[0].allRanking.isNullOrEmpty()) {
                            statisticalAnalyses.contractMontyRanking[0].allRanking = ArrayList()
                        }
                        statisticalAnalyses.contractMontyRanking
                    }
                    else -> {
                        arrayListOf<HomeQuarterlyRankingBean>().apply {
                            add(HomeQuarterlyRankingBean().apply {
                                allRanking = ArrayList()
                                weeklyRanking = ArrayList()
                                monthlyRanking = ArrayList()
                                quarterlyRanking = ArrayList()
                            })
                        }
                    }
                }
                // The three views are shown in a mutually exclusive way: tabs and pager when
                // mNeedSalesRankingTime is false, the flat list when it is true.
                helper.setGone(R.id.sales_tabLayout_parent, !mNeedSalesRankingTime)
                helper.setGone(R.id.sales_viewPager, !mNeedSalesRankingTime)
                helper.setGone(R.id.all_sale_recyclerview, mNeedSalesRankingTime)

                if (!mNeedSalesRankingTime) {
                    //排行榜
                    val salesTabLayout = helper.getView<TabLayout>(R.id.sales_tabLayout)
                    val salesViewPager = helper.getView<ViewPager>(R.id.sales_viewPager)

                    // The first height is the weekly row count times the crm_dp_56 plus crm_dp_4
                    // dimensions, plus crm_dp_14 once, with crm_dp_320 as the lower bound. Page
                    // changes below use crm_dp_334 as the lower bound instead.
                    val layoutParams = salesViewPager.layoutParams
                    val size = contractMontyRanking[0].weeklyRanking.size
                    layoutParams.height = Math.max(UIUtils.getDimension(R.dimen.crm_dp_320),
                        size * UIUtils.getDimension(R.dimen.crm_dp_56) + size * UIUtils.getDimension(R.dimen.crm_dp_4) + UIUtils.getDimension(R.dimen.crm_dp_14))
                    // A SwipeBackFragment host gets HomeSalesFragment pages, and any other host
                    // gets HomeOutSalesFragment pages. The same choice is made for all three
                    // periods.
                    val weekFragment = when (mHomeFragment) {
                        is SwipeBackFragment -> {
                            HomeSalesFragment.newInstance(contractMontyRanking[0].weeklyRanking)
                        }
                        else -> {
                            HomeOutSalesFragment.newInstance(contractMontyRanking[0].weeklyRanking)
                        }
                    }
                    val monthFragment = when (mHomeFragment) {
                        is SwipeBackFragment -> {
                            HomeSalesFragment.newInstance(contractMontyRanking[0].monthlyRanking)
                        }
                        else -> {
                            HomeOutSalesFragment.newInstance(contractMontyRanking[0].monthlyRanking)
                        }
                    }
                    val quarterFragment = when (mHomeFragment) {
                        is SwipeBackFragment -> {
                            HomeSalesFragment.newInstance(contractMontyRanking[0].quarterlyRanking)
                        }
                        else -> {
                            HomeOutSalesFragment.newInstance(contractMontyRanking[0].quarterlyRanking)
                        }
                    }
                    val viewPagerFragments = arrayListOf<Fragment>(weekFragment, monthFragment, quarterFragment)
                    // The pager adapter uses the host's childFragmentManager, so the page
                    // fragments belong to mHomeFragment. A new adapter and three new fragments are
                    // built on each bind.
                    val mSalesPagerAdapter = HomeSalesPagerAdapter(mHomeFragment.childFragmentManager, viewPagerFragments)
                    salesViewPager.adapter = mSalesPagerAdapter
                    // The limit equals the page count, so all three ranking pages stay alive while
                    // swiping.
                    salesViewPager.setOffscreenPageLimit(viewPagerFragments.size)
                    // Listeners from earlier binds are cleared before setupWithViewPager adds the
                    // TabLayout's own listener. Clearing after that call would remove the tab
                    // sync.
                    salesViewPager.clearOnPageChangeListeners()
                    salesTabLayout.setupWithViewPager(salesViewPager)
                    // Each of the three tabs gets the same custom layout, and its name comes from
                    // the pager adapter's mTabTitles at the same index.
                    salesTabLayout.getTabAt(0)?.let {
                        it.setCustomView(R.layout.crm_home_tab_sales_layout)
                        it.customView?.findViewById<TextView>(R.id.id_tab_name)?.text =
                            mSalesPagerAdapter.mTabTitles[0]
                    }
                    salesTabLayout.getTabAt(1)?.let {
                        it.setCustomView(R.layout.crm_home_tab_sales_layout)
                        it.customView?.findViewById<TextView>(R.id.id_tab_name)?.text =
                            mSalesPagerAdapter.mTabTitles[1]
                    }
                    salesTabLayout.getTabAt(2)?.let {
                        it.setCustomView(R.layout.crm_home_tab_sales_layout)
                        it.customView?.findViewById<TextView>(R.id.id_tab_name)?.text =
                            mSalesPagerAdapter.mTabTitles[2]
                    }
                    salesViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                        }

                        // Resizes the pager to fit the selected period's row count, using the same
                        // row formula with crm_dp_334 as the lower bound. Reassigning layoutParams
                        // asks the pager to lay out again.
                        override fun onPageSelected(position: Int) {
                            when (position) {
                                0 -> {
                                    layoutParams.height = Math.max(UIUtils.getDimension(R.dimen.crm_dp_334),
                                        contractMontyRanking[0].weeklyRanking.size * UIUtils.getDimension(R.dimen.crm_dp_56)
                                                + contractMontyRanking[0].weeklyRanking.size * UIUtils.getDimension(R.dimen.crm_dp_4)
                                                + UIUtils.getDimension(R.dimen.crm_dp_14))
                                }
                                1 -> {
                                    layoutParams.height = Math.max(UIUtils.getDimension(R.dimen.crm_dp_334),
                                        contractMontyRanking[0].monthlyRanking.size * UIUtils.getDimension(R.dimen.crm_dp_56)
                                                + contractMontyRanking[0].monthlyRanking.size * UIUtils.getDimension(R.dimen.crm_dp_4)
                                                + UIUtils.getDimension(R.dimen.crm_dp_14))
                                }
                                2 -> {
                                    layoutParams.height = Math.max(UIUtils.getDimension(R.dimen.crm_dp_334),
                                        contractMontyRanking[0].quarterlyRanking.size * UIUtils.getDimension(R.dimen.crm_dp_56)
                                                + contractMontyRanking[0].quarterlyRanking.size * UIUtils.getDimension(R.dimen.crm_dp_4)
                                                + UIUtils.getDimension(R.dimen.crm_dp_14))
                                }
                                else -> {
                                    layoutParams.height = Math.max(UIUtils.getDimension(R.dimen.crm_dp_334),
                                        UIUtils.getDimension(R.dimen.crm_dp_14))
                                }
                            }
                            salesViewPager.layoutParams = layoutParams
                        }

                        override fun onPageScrollStateChanged(state: Int) {
                        }

                    })
                } else {
                    // In flat mode, the ranking list gets a fresh adapter whose empty view is
                    // shown when allRanking has no entries.
                    val rvSales = helper.getView<RecyclerView>(R.id.all_sale_recyclerview)
                    rvSales.layoutManager = LinearLayoutManager(rvSales.context)
                    val salesContentAdapter = SalesContentAdapter()
                    rvSales.adapter = salesContentAdapter

                    salesContentAdapter.setEmptyView(R.layout.crm_home_common_empty_layout, rvSales)
                    // The list is emptied before the ranking is added. When there are no rows,
                    // notifyDataSetChanged is called so the empty view appears. Any exception
                    // thrown in this block is dropped.
                    try {
                        salesContentAdapter.data.clear()
                        val allRanking = contractMontyRanking[0].allRanking
                        if (!allRanking.isNullOrEmpty()) {
                            salesContentAdapter.addData(allRanking)
                        } else {
                            salesContentAdapter.notifyDataSetChanged()
                        }
                    } catch (ignore: Exception) {
                    }
                }
            }
            5 -> {
                val llyCustomCardParent = helper.getView<View>(R.id.lly_custom_card_parent)
                // Only the bottom padding changes: 70dp when the item asks for double padding,
                // otherwise 30dp. The other three sides keep their current values.
                if (item.isCustomCardDoublePadding) {
                    llyCustomCardParent.setPadding(llyCustomCardParent.paddingLeft, llyCustomCardParent.paddingTop, llyCustomCardParent.paddingRight,
                            UIUtils.dp2px(70f))
                } else {
                    llyCustomCardParent.setPadding(llyCustomCardParent.paddingLeft, llyCustomCardParent.paddingTop, llyCustomCardParent.paddingRight,
                            UIUtils.dp2px(30f))
                }
                helper.addOnClickListener(R.id.tv_custom_card)
            }
        }
    }

    /**
     * The two travel toggles are drawn as exact opposites, so exactly one of plan or actual
     * appears selected. Which one depends on mIsTeamDistributionPlanChecked.
     */
    fun fixPlanTravel(helper: MultiBaseViewHolder) {
        val tv_plan_to_travel = helper.getView<TextView>(R.id.tv_plan_to_travel)
        tv_plan_to_travel.isSelected = mIsTeamDistributionPlanChecked

        val tv_actual_to_travel = helper.getView<TextView>(R.id.tv_actual_to_travel)
        tv_actual_to_travel.isSelected = !mIsTeamDistributionPlanChecked
    }

    /**
     * This works the same way as fixPlanTravel, but for the trip statistics toggles, driven by
     * mIsTeamTripPlanChecked.
     */
    fun fixStatisticsPlanTravel(helper: MultiBaseViewHolder) {
        val tvPlanToTravel = helper.getView<TextView>(R.id.tv_statistics_plan_to_travel)
        tvPlanToTravel.isSelected = mIsTeamTripPlanChecked

        val tvActualToTravel = helper.getView<TextView>(R.id.tv_statistics_actual_to_travel)
        tvActualToTravel.isSelected = !mIsTeamTripPlanChecked
    }

    /**
     * Names longer than six characters are cut to their first six and followed by "... ", so
     * "ABCDEFGH" becomes "ABCDEF... ". Shorter, empty and null inputs are returned unchanged.
     */
    fun fixLable(srcLable: String?): String? {
        if (!srcLable.isNullOrEmpty() && srcLable.length > 6) {
            return srcLable.subSequence(0, 6).toString() + "... "
        } else {
            return srcLable
        }
    }

}
