/*
 * Builds a LastAdapter row type that fills the shared subsidy card layout from the bound item and
 * shows the failure icon. The adapter runs the onBind block on each bind. It copies trip cities,
 * quota name, amounts, dates and creation time into the views. Nothing is kept between binds, and
 * a tap on the detail area posts an event on LiveEventBus.
 */
package com.telneria.module_card.view

import android.content.Context
import com.telneria.common.utils.TimeUtils
import com.telneria.module_card.R
import com.telneria.module_card.databinding.LayoutCardSubsidyApplyBinding
import com.github.nitrico.lastadapter.Type
import com.jeremyliao.liveeventbus.LiveEventBus

class SubsidyApprovedRejectedView {
    fun getSubsidyApprovedRejected(context: Context):
            Type<LayoutCardSubsidyApplyBinding> {
        return Type<LayoutCardSubsidyApplyBinding>(layout = R.layout.layout_card_subsidy_apply)
            .onBind {
                // A row bound without an item is left untouched, so a recycled view keeps its
                // earlier text until a non-null item arrives.
                if (it.binding.item != null) {
                    with(it.binding) {
                        tvTitle.text = item!!.moduleInfoDate.topTitle
                        tvSubTitle.text = item.moduleInfoDate.title
                        tvFromCity.text =
                            item.moduleInfoDate.contentInfo?.extendInfo?.extendMap?.departureCity
                        tvEndCity.text =
                            item.moduleInfoDate.contentInfo?.extendInfo?.extendMap?.destinationCity
                        tvTripAmountTip.text =
                            item.moduleInfoDate.contentInfo?.extendInfo?.extendMap?.quotaTypeName
                        tvTripAmount.text =
                            "${item.moduleInfoDate.contentInfo?.extendInfo?.extendMap?.amount ?: ""}元"
                        tvAmount.text =
                            "${item.moduleInfoDate.contentInfo?.extendInfo?.extendMap?.cumulativeReceivable ?: ""}元"
                        ivAvatar.setImageResource(R.mipmap.xsz_ic_goout_subside_fail)
                        var travelStartTime = TimeUtils.getTimeM_D(
                            item.moduleInfoDate.contentInfo?.extendInfo?.extendMap?.travelStartTime
                        )
                        var travelEndTime = TimeUtils.getTimeM_D(
                            item.moduleInfoDate.contentInfo?.extendInfo?.extendMap?.travelEndTime
                        )
                        // Joins the two formatted dates with a hyphen and appends the day count,
                        // so travelTime 3 ends in " 共3天" and a null count leaves " 共天".
                        tvTripTime.text =
                            "" + travelStartTime + "-" + travelEndTime + " 共" +
                                    "${item.moduleInfoDate.contentInfo?.extendInfo?.extendMap?.travelTime ?: ""}天"
                        tvTime.text =
                            TimeUtils.getShortTime(TimeUtils.getToLong(item.moduleInfoDate.createTime))
                        rlAmount.setOnClickListener { }
                        // Observers of this channel receive the string payload and act on it.
                        llDetail.setOnClickListener {
                            LiveEventBus.get<Any>("CALL_SWITCH_TO_SHOUZHI").post("SWITCH_TO_ALLOWANCE");
                        }
                    }
                }
            }
    }
}
