/*
 * Binds a home-list card for an approved subsidy from the first moduleInfo entry of a
 * CardListModel, and reacts to taps on its detail area. convert first blanks every text view, then
 * fills the title fields from that entry and the trip fields from its extendMap. onChildClick, for
 * the registered child view, posts an event on LiveEventBus for another part of the app to act on.
 */
package com.telneria.module_home.ui.home.adapter.provider

import android.view.View
import com.telneria.common.utils.TimeUtils
import com.telneria.module_card.model.CardListModel
import com.telneria.module_home.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import unnamed.isQuickClick

/**
补贴审批通过
 */
class SubsidyApprovedProvider : BaseItemProvider<CardListModel>() {
    /**
     * The multi-type adapter routes items of view type 2016 to this provider, so this value must
     * match the type given to those items.
     */
    override val itemViewType: Int = 2016

    override val layoutId: Int = R.layout.home_item_recommend_subsidy_approved

    init {
        // Registering ll_detail here is what makes taps on it reach onChildClick.
        addChildClickViewIds(R.id.ll_detail)
    }

    override fun convert(helper: BaseViewHolder, item: CardListModel) {
        // Every field is cleared first because views are reused across items; without this, a card
        // with missing data would keep the previous card's texts.
        helper.setText(R.id.tv_title, "")
            .setText(R.id.tv_sub_title, "")
            .setText(R.id.tv_from_city, "")
            .setText(R.id.tv_end_city, "")
            .setText(R.id.tv_trip_amount_tip, "")
            .setText(R.id.tv_trip_amount, "")
            .setText(R.id.tv_amount, "")
            .setText(R.id.tv_trip_time, "")
            .setText(R.id.tv_time, "")
        item.moduleInfo?.let {
            // With no module info, the texts stay as cleared above.
            if (it.isEmpty()) return
            it[0].let { info ->
                helper.setText(R.id.tv_title, info.topTitle)
                    .setText(R.id.tv_sub_title, info.title)
                // Trip fields are set only when the whole contentInfo, extendInfo and extendMap
                // chain is non-null; otherwise they stay blank from the clearing step.
                info.contentInfo?.extendInfo?.extendMap?.apply {
                    val travelTime = travelTime
                    val startTime =
                        if (travelStartTime.isNullOrBlank()) "" else TimeUtils.getTimeM_D(travelStartTime)
                    val endTime = if (travelEndTime.isNullOrBlank()) "" else TimeUtils.getTimeM_D(travelEndTime)
                    // Null values still show their fixed text: a null amount gives "元", and
                    // travelTime 3 with both dates blank gives "- 共3天".
                    helper.setText(R.id.tv_from_city, departureCity)
                        .setText(R.id.tv_end_city, destinationCity)
                        .setText(R.id.tv_trip_amount_tip, quotaTypeName)
                        .setText(R.id.tv_trip_amount, "${amount ?: ""}元")
                        .setText(R.id.tv_amount, "${cumulativeReceivable ?: ""}元")
                        .setText(R.id.tv_trip_time,
                            "${startTime}-${endTime} 共${travelTime ?: ""}天")
                        .setText(R.id.tv_time,
                            if (createTime.isNullOrBlank()) "" else TimeUtils.getShortTime(
                                TimeUtils.getToLong(createTime)
                            ))
                }
            }
        }
    }

    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: CardListModel,
        position: Int,
    ) {
        super.onChildClick(helper, view, data, position)
        // Returns before posting when view.isQuickClick() reports true.
        if (view.isQuickClick()) return
        when (view.id) {
            R.id.ll_detail -> {
                LiveEventBus.get<Any>("CALL_SWITCH_TO_SHOUZHI").post("SWITCH_TO_ALLOWANCE")
            }
        }
    }

}
