/*
 * Binds a subsidy-limit card that shows two quota amounts, their names and a formatted creation
 * time. Whether the amounts are shown or masked is stored in SPUtils under the module's id, so the
 * choice lasts across binds. The eye icon flips that stored flag and updates the amounts and the
 * icon in place. The detail row posts an event on LiveEventBus instead of navigating directly.
 */
package com.telneria.module_card.view

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.telneria.common.utils.TimeUtils
import com.telneria.module_card.R
import com.telneria.module_card.databinding.LayoutCardSubsidyLimitBinding
import com.github.nitrico.lastadapter.Type
import com.jeremyliao.liveeventbus.LiveEventBus

class CardSubsidyLimitView {
    fun getSubsidyLimit(context: Context): Type<LayoutCardSubsidyLimitBinding> {
        return Type<LayoutCardSubsidyLimitBinding>(R.layout.layout_card_subsidy_limit)
            .onBind {
                val item = it.binding.item
                if (item != null) {
                    it.binding.tvTitle.text = item.moduleInfoDate.topTitle
                    it.binding.tvSubTitle.text = item.moduleInfoDate.title
                    it.binding.ivLogo1.visibility = View.VISIBLE
                    it.binding.ivLogo2.visibility = View.VISIBLE
                    it.binding.tvPercent1.visibility = View.GONE
                    // Amount visibility is persisted per module id
                    val visibility = SPUtils.getInstance().getBoolean(item.moduleInfoDate.id ?: "")
                    if (visibility) {
                        it.binding.tvMoney1.text =
                            item.moduleInfoDate.contentInfo?.extendInfo?.quotaTypeList?.get(0)?.total
                        it.binding.tvMoney2.text =
                            item.moduleInfoDate.contentInfo?.extendInfo?.quotaTypeList?.get(1)?.total
                    } else {
                        it.binding.tvMoney1.text = "*****"
                        it.binding.tvMoney2.text = "*****"
                    }

                    it.binding.tvPercent2.visibility = View.GONE
                    // createTime is turned into a long by TimeUtils.getToLong and then formatted
                    // by getShortTime.
                    it.binding.tvTime.text = TimeUtils.getShortTime(
                        TimeUtils.getToLong(item.moduleInfoDate.createTime)
                    )
                    it.binding.tip1.text =
                        item.moduleInfoDate.contentInfo?.extendInfo?.quotaTypeList?.get(0)?.quotaTypeName
                    it.binding.tip2.text =
                        item.moduleInfoDate.contentInfo?.extendInfo?.quotaTypeList?.get(1)?.quotaTypeName
                    if (visibility) {
                        it.binding.ivShow.setImageResource(R.drawable.login_eye_open)
                    } else {
                        it.binding.ivShow.setImageResource(R.drawable.login_eye_close)
                    }
                    it.binding.llDetail.setOnClickListener { _ ->
                        LiveEventBus.get<Any>("CALL_SWITCH_TO_SHOUZHI").post("SWITCH_TO_ALLOWANCE")

                    }
                    it.binding.ivShow.setOnClickListener { _ ->
                        val visibility1 = SPUtils.getInstance().getBoolean(item.moduleInfoDate.id ?: "")

                        if (visibility1) {

                            it.binding.ivShow.setImageResource(R.drawable.login_eye_close)
                            it.binding.tvMoney1.text = "*****"
                            it.binding.tvMoney2.text = "*****"
                            // The inverse flag is written back, so the next click and the next
                            // bind both match what is now displayed.
                            SPUtils.getInstance().put(item.moduleInfoDate.id ?: "", false)
                        } else {
                            it.binding.ivShow.setImageResource(R.drawable.login_eye_open)
                            it.binding.tvMoney1.text =
                                item.moduleInfoDate.contentInfo?.extendInfo?.quotaTypeList?.get(0)?.total
                            it.binding.tvMoney2.text =
                                item.moduleInfoDate.contentInfo?.extendInfo?.quotaTypeList?.get(1)?.total
                            SPUtils.getInstance().put(item.moduleInfoDate.id ?: "", true)
                        }

                    }
                }
            }
    }
}
