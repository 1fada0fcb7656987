/*
 * Binds a list-item layout for a card showing two subsidy quotas, read from quotaTypeList entries
 * 0 and 1. Amounts are shown or masked based on a boolean stored in SPUtils under the module's id,
 * and tapping the eye icon flips and saves that boolean. Each progress bar shows the quota's
 * available amount as a percentage of its total. The detail link posts a bus event rather than
 * navigating directly.
 */
package com.telneria.module_card.view

import android.content.Context
import android.util.Log
import com.blankj.utilcode.util.SPUtils
import com.telneria.common.utils.ArithUtils
import com.telneria.common.utils.TimeUtils
import com.telneria.module_card.R
import com.telneria.module_card.databinding.LayoutCardSubsidyAmountBinding
import com.github.nitrico.lastadapter.Type
import com.jeremyliao.liveeventbus.LiveEventBus

class SurplusSubsidyView {
    fun getSurplusSubsidy(context: Context): Type<LayoutCardSubsidyAmountBinding> {
        return Type<LayoutCardSubsidyAmountBinding>(R.layout.layout_card_subsidy_amount)
            .onBind {
                val binding = it.binding
                val item = binding.item
                if (item != null) {
                    binding.tvTitle.text = item.moduleInfoDate?.topTitle
                    binding.tvSubTitle.text = item.moduleInfoDate?.title
                    binding.tvSubTitle1.text = "数据于${TimeUtils.getTimeDT(item.moduleInfoDate?.createTime ?: "")}统计得出"
                    // The show/hide state is stored per module id, so each card remembers its own
                    // choice; a key that was never written reads as false, so amounts start
                    // masked.
                    if (SPUtils.getInstance().getBoolean(item.moduleInfoDate?.id ?: "")) {
                        binding.ivShow.setImageResource(R.drawable.login_eye_open)
                        // getOrNull keeps a list with fewer than two quotas from throwing; the
                        // missing amount is just shown as null text.
                        binding.tvMoney1.text = item.moduleInfoDate?.contentInfo?.extendInfo?.quotaTypeList?.getOrNull(0)?.available
                        binding.tvMoney2.text = item.moduleInfoDate?.contentInfo?.extendInfo?.quotaTypeList?.getOrNull(1)?.available
                    } else {
                        binding.ivShow.setImageResource(R.drawable.login_eye_close)
                        binding.tvMoney1.text = "*****"
                        binding.tvMoney2.text = "*****"
                    }

                    var mealAvailable = 0.00
                    var mealTotal = 0.00
                    var travelAvailable = 0.00
                    var travelTotal = 0.00
                    try {
                        mealAvailable = item.moduleInfoDate?.contentInfo?.extendInfo?.quotaTypeList?.get(0)?.available?.toDouble() ?: 0.00
                        mealTotal = item.moduleInfoDate?.contentInfo?.extendInfo?.quotaTypeList?.get(0)?.total?.toDouble() ?: 0.00
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    try {
                        travelAvailable = item.moduleInfoDate?.contentInfo?.extendInfo?.quotaTypeList?.get(1)?.available?.toDouble() ?: 0.00
                        travelTotal = item.moduleInfoDate?.contentInfo?.extendInfo?.quotaTypeList?.get(1)?.total?.toDouble() ?: 0.00
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }

                    // Both values must be non-zero before dividing, which avoids dividing by a
                    // zero total. For example, a ratio of 0.38 times 100 gives progress 38; toInt
                    // drops any fraction.
                    if (mealAvailable != 0.00 && mealTotal != 0.00) {
                        val div1 = ArithUtils.mul(ArithUtils.div(mealAvailable, mealTotal, 2), 100.0)
                        Log.d("fyyy","补贴额度div++"+div1)
                        binding.proMealTonic.progress = div1.toInt()//用餐补贴
                    } else {
                        binding.proMealTonic.progress = 0
                    }
                    if (travelAvailable != 0.00 && travelTotal != 0.00) {
                        val div2 = ArithUtils.mul(ArithUtils.div(travelAvailable, travelTotal, 2), 100.0)
                        Log.d("fyyy","补贴额度div2++"+div2)
                        binding.proTravelSubsidy.progress = div2.toInt()//出行补贴
                    } else {
                        binding.proTravelSubsidy.progress = 0
                    }

                    // createTime is both parsed to a long here and passed as a string to getTimeDT
                    // above, so both formats depend on the same field.
                    binding.tvTime.text = TimeUtils.getShortTime(TimeUtils.getToLong(item.moduleInfoDate?.createTime))

                    binding.tvDetail.setOnClickListener {
                        // Other components subscribe to this channel and switch to the allowance
                        // view; this card only posts the request.
                        LiveEventBus.get<Any>("CALL_SWITCH_TO_SHOUZHI").post("SWITCH_TO_ALLOWANCE")
                    }
                    binding.ivShow.setOnClickListener {
                        // The flag is read again at click time, not captured at bind time, so the
                        // toggle always inverts the stored state. The views are updated first,
                        // then the opposite value is written back.
                        if (SPUtils.getInstance().getBoolean(item.moduleInfoDate?.id ?: "")) {
                            binding.ivShow.setImageResource(R.drawable.login_eye_close)
                            binding.tvMoney1.text = "*****"
                            binding.tvMoney2.text = "*****"
                            SPUtils.getInstance().put(item.moduleInfoDate?.id ?: "", false)
                        } else {
                            binding.ivShow.setImageResource(R.drawable.login_eye_open)
                            binding.tvMoney1.text = item.moduleInfoDate?.contentInfo?.extendInfo?.quotaTypeList?.getOrNull(0)?.available
                            binding.tvMoney2.text = item.moduleInfoDate?.contentInfo?.extendInfo?.quotaTypeList?.getOrNull(1)?.available
                            SPUtils.getInstance().put(item.moduleInfoDate?.id ?: "", true)
                        }
                    }


                }
            }
    }
}
