/*
 * Defines the approved-card row for LastAdapter and shows the success icon. It binds the same
 * layout and fields as the rejected card. The onBind block reads every value from the nested
 * extendMap of the bound item, so a null at any link yields null or placeholder text rather than
 * an exception. A tap on the detail area posts an event on LiveEventBus.
 */
package com.telneria.module_card.view

import android.content.Context
import com.telneria.common.utils.TimeUtils
import com.telneria.module_card.R
import com.telneria.module_card.databinding.LayoutCardSubsidyApplyBinding
import com.github.nitrico.lastadapter.Type
import com.jeremyliao.liveeventbus.LiveEventBus

class SubsidyApprovedView {
    fun getSubsidyApproved(context: Context): Type<LayoutCardSubsidyApplyBinding> {
        return Type<LayoutCardSubsidyApplyBinding>(layout = R.layout.layout_card_subsidy_apply)
            .onBind {
                // The null check guards the item!! below. Inside the block, item is then read
                // without further assertions.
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
                        ivAvatar.setImageResource(R.mipmap.xsz_ic_goout_subside_success)
                        // Both dates pass through TimeUtils.getTimeM_D even when null, so the
                        // result for missing times depends on that helper.
                        var travelStartTime = TimeUtils.getTimeM_D(
                            item.moduleInfoDate.contentInfo?.extendInfo?.extendMap?.travelStartTime
                        )
                        var travelEndTime = TimeUtils.getTimeM_D(
                            item.moduleInfoDate.contentInfo?.extendInfo?.extendMap?.travelEndTime
                        )
                        tvTripTime.text =
                            "" + travelStartTime + "-" + travelEndTime + " 共" +
                                    "${item.moduleInfoDate.contentInfo?.extendInfo?.extendMap?.travelTime ?: ""}天"
                        tvTime.text =
                            TimeUtils.getShortTime(TimeUtils.getToLong(item.moduleInfoDate.createTime))
                        rlAmount.setOnClickListener { }
                        // The tap posts "SWITCH_TO_ALLOWANCE" on the "CALL_SWITCH_TO_SHOUZHI"
                        // channel, which is the same event the rejected card sends.
                        llDetail.setOnClickListener {
                            LiveEventBus.get<Any>("CALL_SWITCH_TO_SHOUZHI").post("SWITCH_TO_ALLOWANCE");
                        }
                    }
                }
            }
    }
}
