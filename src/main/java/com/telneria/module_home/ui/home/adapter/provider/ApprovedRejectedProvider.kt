/*
 * Renders a card for a rejected allowance request. convert reads the first moduleInfo entry and
 * its optional extendMap to fill the title, cities, quota label, amounts and a fixed failure icon.
 * It then builds the trip range and creation time, or clears them when extendMap is absent. The
 * only click target, ll_detail, posts a message on a LiveEventBus channel instead of navigating
 * itself.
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
 * 已驳回
 * itemViewType=2017
 */
class ApprovedRejectedProvider : BaseItemProvider<CardListModel>() {

    /**
     * Items whose type is 2017 are routed to this provider by the multi-type adapter.
     */
    override val itemViewType: Int
        get() = 2017

    override val layoutId: Int
        get() = R.layout.home_item_recommend_approved_rejected

    init {
        // Only ll_detail is registered, so it is the only view that reaches onChildClick.
        addChildClickViewIds(R.id.ll_detail)
    }

    override fun convert(helper: BaseViewHolder, item: CardListModel) {
        item.moduleInfo?.let {
            if (it.isNotEmpty()) {
                val moduleInfo = it[0]
                // Every link in this chain may be null; a null extendMap makes the city and quota
                // texts null and both amounts just "元".
                val extendMap = moduleInfo.contentInfo?.extendInfo?.extendMap
                helper.setText(R.id.tv_title, moduleInfo.topTitle)
                    .setText(R.id.tv_sub_title, moduleInfo.title)
                    .setText(R.id.tv_from_city, extendMap?.departureCity)
                    .setText(R.id.tv_end_city, extendMap?.destinationCity)
                    .setText(R.id.tv_trip_amount_tip, extendMap?.quotaTypeName)
                    .setText(R.id.tv_trip_amount, "${extendMap?.amount ?: ""}元")
                    .setText(R.id.tv_amount, "${extendMap?.cumulativeReceivable ?: ""}元")
                    .setImageResource(R.id.iv_avatar, R.mipmap.xsz_ic_goout_subside_fail)
                // Trip time and created time are filled only when extendMap exists; otherwise cleared.
                if (extendMap != null) {
                    // A blank start or end leaves its side empty, so a missing start with a
                    // travelTime of 3 gives "-<end> 共3天".
                    val startTime =
                        if (!extendMap.travelStartTime.isNullOrBlank()) TimeUtils.getTimeM_D(
                            extendMap.travelStartTime
                        ) else ""
                    val endTime =
                        if (!extendMap.travelEndTime.isNullOrBlank()) TimeUtils.getTimeM_D(
                            extendMap.travelEndTime
                        ) else ""
                    val time =
                        "${startTime}-${endTime} 共${extendMap.travelTime ?: ""}天"
                    // createTime is turned into a long by TimeUtils.getToLong and then shortened
                    // by getShortTime, both from the project's own TimeUtils.
                    val creatTime =
                        if (!moduleInfo.createTime.isNullOrBlank()) TimeUtils.getShortTime(
                            TimeUtils.getToLong(
                                moduleInfo.createTime
                            )
                        ) else ""
                    helper.setText(R.id.tv_trip_time, time)
                        .setText(R.id.tv_time, creatTime)
                } else {
                    // Cleared so that a recycled holder does not show the previous card's trip and
                    // creation times.
                    helper.setText(R.id.tv_trip_time, "")
                        .setText(R.id.tv_time, "")
                }
            }
        }

    }

    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: CardListModel,
        position: Int
    ) {
        super.onChildClick(helper, view, data, position)
        // Quick repeat taps are dropped after super has already handled them.
        if (view.isQuickClick()) {
            return
        }
        if (view.id == R.id.ll_detail) {
            // Any observer of the "CALL_SWITCH_TO_SHOUZHI" key receives the "SWITCH_TO_ALLOWANCE"
            // payload.
            LiveEventBus.get<Any>("CALL_SWITCH_TO_SHOUZHI").post("SWITCH_TO_ALLOWANCE")
        }
    }

}
