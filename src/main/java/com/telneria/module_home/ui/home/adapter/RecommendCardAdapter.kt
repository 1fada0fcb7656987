/*
 * Chooses which card layout each home-screen recommendation row uses. The constructor registers
 * one item provider per card kind with the multi-provider base adapter. getItemType then turns
 * each CardListModel's string moduleId into an integer view type, and for some ids it also looks
 * at the shape of moduleInfo. The base adapter hands each row to the provider whose item view type
 * equals that integer, so the numbers returned here must agree with the types the providers
 * declare. Rows whose id is unknown or whose required data is missing all get -1.
 */
package com.telneria.module_home.ui.home.adapter

import androidx.fragment.app.Fragment

import com.telneria.module_card.model.CardListModel
import com.telneria.module_home.ui.home.adapter.provider.AirTicketProvider
import com.telneria.module_home.ui.home.adapter.provider.AllocationLimitProvider
import com.telneria.module_home.ui.home.adapter.provider.AppointmentCarProvider
import com.telneria.module_home.ui.home.adapter.provider.ApprovedRejectedProvider
import com.telneria.module_home.ui.home.adapter.provider.AreaExceptionProvider
import com.telneria.module_home.ui.home.adapter.provider.CarServicePromoteProvider
import com.telneria.module_home.ui.home.adapter.provider.CheckExceptionProvider
import com.telneria.module_home.ui.home.adapter.provider.CheckInProvider
import com.telneria.module_home.ui.home.adapter.provider.ChuChaiProvider
import com.telneria.module_home.ui.home.adapter.provider.ChuXingGuanJiaTuijianProvider
import com.telneria.module_home.ui.home.adapter.provider.ContractsProvider
import com.telneria.module_home.ui.home.adapter.provider.DaiXieHuiBaoProvider
import com.telneria.module_home.ui.home.adapter.provider.EmptyProvider
import com.telneria.module_home.ui.home.adapter.provider.FollowProvider
import com.telneria.module_home.ui.home.adapter.provider.GWYCPassProvider
import com.telneria.module_home.ui.home.adapter.provider.GovServiceProvider
import com.telneria.module_home.ui.home.adapter.provider.HotelOrderProvider
import com.telneria.module_home.ui.home.adapter.provider.HotelRecommendProvider
import com.telneria.module_home.ui.home.adapter.provider.HousekeeperProvider
import com.telneria.module_home.ui.home.adapter.provider.LBSChangeProvider
import com.telneria.module_home.ui.home.adapter.provider.LimitAdjustCancelProvider
import com.telneria.module_home.ui.home.adapter.provider.MonthResetCancelProvider
import com.telneria.module_home.ui.home.adapter.provider.NewWritableOrderProvider
import com.telneria.module_home.ui.home.adapter.provider.OpenQuotaProvider
import com.telneria.module_home.ui.home.adapter.provider.PendingMultiProvider
import com.telneria.module_home.ui.home.adapter.provider.PendingSingleProvider
import com.telneria.module_home.ui.home.adapter.provider.QuotaAdjustmentProvider
import com.telneria.module_home.ui.home.adapter.provider.QuotaResetFirstWeekProvider
import com.telneria.module_home.ui.home.adapter.provider.ReportReadMultiProvider
import com.telneria.module_home.ui.home.adapter.provider.ReportReadSingleProvider
import com.telneria.module_home.ui.home.adapter.provider.RightsAndInterestsProvider
import com.telneria.module_home.ui.home.adapter.provider.SubsidyApprovedProvider
import com.telneria.module_home.ui.home.adapter.provider.SurplusSubsidyProvider
import com.telneria.module_home.ui.home.adapter.provider.TheEndOfMonthCancelProvider
import com.telneria.module_home.ui.home.adapter.provider.TodayScheduleProvider
import com.telneria.module_home.ui.home.adapter.provider.TrafficRecommendProvider
import com.telneria.module_home.ui.home.adapter.provider.TrainTicketProvider
import com.telneria.module_home.ui.home.adapter.provider.TravelCompleteProvider
import com.telneria.module_home.ui.home.adapter.provider.VideoMeetingProvider
import com.telneria.module_home.ui.home.adapter.provider.WaiMaiProvider
import com.telneria.module_home.ui.home.adapter.provider.WeekWritableTipsProvider
import com.telneria.module_home.ui.home.adapter.provider.XinFangKeMeetingProvider
import com.telneria.module_home.ui.home.adapter.provider.YanQingMerchantProvider
import com.telneria.module_home.ui.home.adapter.provider.YanQingVideoProvider
import com.chad.library.adapter.base.BaseProviderMultiAdapter

/**
 * The fragment is not kept as a field; it is only passed on to CheckInProvider during
 * construction.
 */
class RecommendCardAdapter(fragment: Fragment) : BaseProviderMultiAdapter<CardListModel>() {

    /**
     * Providers are registered here once, before any data is bound. A type returned by getItemType
     * that no provider here declares has nothing to bind that row. Adding a new moduleId therefore
     * means adding both a branch in getItemType and a provider here.
     */
    init {
        addItemProvider(EmptyProvider())
        // CheckInProvider is the only provider that receives the fragment; every other provider
        // here is built with no arguments.
        addItemProvider(CheckInProvider(fragment))
        addItemProvider(CheckExceptionProvider())
        addItemProvider(TodayScheduleProvider())
        addItemProvider(VideoMeetingProvider())
        addItemProvider(TrainTicketProvider())
        addItemProvider(AirTicketProvider())
        addItemProvider(PendingSingleProvider())
        addItemProvider(PendingMultiProvider())
        addItemProvider(DaiXieHuiBaoProvider())
        addItemProvider(ReportReadSingleProvider())
        addItemProvider(ReportReadMultiProvider())
        addItemProvider(HousekeeperProvider())
        addItemProvider(ChuChaiProvider())
        addItemProvider(WaiMaiProvider())
        addItemProvider(CarServicePromoteProvider())
        addItemProvider(ChuXingGuanJiaTuijianProvider())
        addItemProvider(TrafficRecommendProvider())//交通推荐
        addItemProvider(HotelRecommendProvider())//酒店推荐
        addItemProvider(HotelOrderProvider())
        addItemProvider(FollowProvider())
        addItemProvider(ContractsProvider())
        addItemProvider(AppointmentCarProvider())
        addItemProvider(YanQingVideoProvider())
        addItemProvider(AreaExceptionProvider())
        addItemProvider(XinFangKeMeetingProvider())
        addItemProvider(GovServiceProvider())
        addItemProvider(YanQingMerchantProvider())

        addItemProvider(OpenQuotaProvider())
        addItemProvider(LimitAdjustCancelProvider())
        addItemProvider(MonthResetCancelProvider())
        addItemProvider(TheEndOfMonthCancelProvider())
        addItemProvider(QuotaResetFirstWeekProvider())
        addItemProvider(NewWritableOrderProvider())
        addItemProvider(WeekWritableTipsProvider())
        addItemProvider(AllocationLimitProvider())
        addItemProvider(QuotaAdjustmentProvider())
        addItemProvider(SurplusSubsidyProvider())
        addItemProvider(ApprovedRejectedProvider())
        addItemProvider(SubsidyApprovedProvider())
        addItemProvider(LBSChangeProvider())
        addItemProvider(GWYCPassProvider())
        addItemProvider(TravelCompleteProvider())
        addItemProvider(RightsAndInterestsProvider())
    }

    /**
     * The base adapter calls this for each position; data is the adapter's current list and
     * position indexes it directly. Ids that share a layout collapse to one value: "9", "10" and
     * "12" all yield 91012. Any id not listed, such as "99", falls to the else branch and yields
     * -1.
     */
    override fun getItemType(data: List<CardListModel>, position: Int): Int {
        // Both values come from the same row. moduleInfo may be null, and each branch that
        // inspects it checks for that before use.
        val moduleId = data[position].moduleId
        val moduleInfo = data[position].moduleInfo
        return when (moduleId) {
            "1" -> 1
            "2" -> 2
            "3" -> {
                // Module 3 picks its layout by entry count. A null or empty moduleInfo gives -1,
                // exactly one entry gives -301, and two or more entries, say three, give -302.
                if (moduleInfo.isNullOrEmpty()) {
                    -1
                } else if (moduleInfo.size == 1) -301 else -302
            }
            "4" -> {
                // Module 4 follows the same rule in the 400 range: no entries gives -1, one entry
                // gives -401, and more give -402.
                if (moduleInfo.isNullOrEmpty()) {
                    -1
                } else if (moduleInfo.size == 1) -401 else -402
            }
            "5" -> 5
            "6" -> 6
            "7" -> 7
            "8" -> 8
            // several module ids share one card type
            "9", "10", "12" -> 91012
            "11", "16" -> 1116
            "13" -> 13
            "15" -> 15
            "17" -> 17
            "18" -> 18
            "21" -> 21
            "24" -> 24
            "27" -> 27
            "29" -> 29
            "42" -> 42
            "43" -> 43
            "44" -> 44
            "45" -> 45
            "51" -> 51
            "56" -> {
                // Only the first moduleInfo entry is read. A null or empty moduleInfo leaves
                // recommendedInfo null here, so the row falls back to -1 instead of indexing an
                // empty list. A first entry with an empty recommendedInfo also gives -1.
                val recommendedInfo = moduleInfo?.let { if (it.isNotEmpty()) it[0].recommendedInfo else null }
                if (recommendedInfo.isNullOrEmpty()) {
                    -1
                } else {
                    56
                }
            }
            "2004" -> 2004
            "2005" -> 2005
            "2006" -> 2006
            "2007" -> 2007
            "2010" -> 2010
            "2011" -> 2011
            "2012" -> 2012
            "2013" -> 2013
            "2014" -> 2014
            "2015" -> 2015
            "2016" -> 2016
            "2017" -> 2017
            "2018" -> {
                // Module 2018 needs three things: a first entry with a contentInfo, a non-empty
                // contentList inside it, and a non-null messageTravelInfo. A contentInfo with an
                // empty contentList still gives -1 even when messageTravelInfo is present.
                val contentInfo = moduleInfo?.let { if (it.isNotEmpty()) it[0].contentInfo else null }
                if (contentInfo != null && !contentInfo.contentList.isNullOrEmpty() && contentInfo.messageTravelInfo != null) {
                    2018
                } else {
                    -1
                }
            }
            "2019" -> {
                // These are the same three checks as for 2018, returning 2019 only when all of
                // them pass.
                val contentInfo = moduleInfo?.let { if (it.isNotEmpty()) it[0].contentInfo else null }
                if (contentInfo != null && !contentInfo.contentList.isNullOrEmpty() && contentInfo.messageTravelInfo != null) {
                    2019
                } else {
                    -1
                }
            }
            "2020" -> {
                // These are the same checks again, this time for 2020. The three branches differ
                // only in the value they return, so any change to the rule has to be made in each
                // one.
                val contentInfo = moduleInfo?.let { if (it.isNotEmpty()) it[0].contentInfo else null }
                if (contentInfo != null && !contentInfo.contentList.isNullOrEmpty() && contentInfo.messageTravelInfo != null) {
                    2020
                } else {
                    -1
                }
            }
            "3001" -> 3001
            else -> {
                -1
            }
        }
    }

}
