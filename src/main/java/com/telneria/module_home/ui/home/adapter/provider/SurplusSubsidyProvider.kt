/*
 * Binds a remaining-subsidy card from the first moduleInfo entry of a CardListModel: titles, a
 * statistics-time line, two available amounts and two progress bars built from the first two
 * quotaTypeList entries. Whether the amounts are shown or masked is stored in SPUtils under the
 * entry's id. convert reads that flag and the iv_show tap in onChildClick flips it, so the choice
 * holds when the card is bound again. A tap on tv_detail posts the same switch event as the
 * approved-subsidy card.
 */
package com.telneria.module_home.ui.home.adapter.provider

import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.telneria.common.utils.ArithUtils
import com.telneria.common.utils.TimeUtils
import com.telneria.common.view.TextProgressBar
import com.telneria.module_card.model.CardListModel
import com.telneria.module_card.model.QuotaItemContent
import com.telneria.module_home.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import unnamed.isQuickClick

/**
剩余补贴—card
 */
class SurplusSubsidyProvider : BaseItemProvider<CardListModel>() {
    override val itemViewType: Int = 2015

    override val layoutId: Int = R.layout.home_item_recommend_surplus_subsidy

    init {
        // Both tv_detail and iv_show must be registered here for onChildClick to receive their
        // taps.
        addChildClickViewIds(R.id.tv_detail,R.id.iv_show)
    }

    override fun convert(helper: BaseViewHolder, item: CardListModel) {
        item.moduleInfo?.let {
            if (it.isEmpty()) return
            it[0].let { info ->
                val dataTime = if (info.createTime.isNullOrBlank()) "" else "数据于${TimeUtils.getTimeDT(info.createTime)}统计得出"
                helper.setText(R.id.tv_title, info.topTitle)
                    .setText(R.id.tv_sub_title, info.title)
                    .setText(R.id.tv_sub_title1,dataTime)
                // SPUtils getBoolean returns false for a key that was never stored, so the amounts
                // start masked until the eye icon is tapped.
                val show = SPUtils.getInstance().getBoolean(info.id ?: "")
                var allowanceList: List<QuotaItemContent>? = null
                info.contentInfo?.extendInfo?.quotaTypeList?.let {
                    allowanceList = it
                }
                if (show) {
                    var available1 = ""
                    var available2 = ""
                    // The second amount is filled only when the list has more than one entry; a
                    // missing available value becomes an empty string.
                    if (!allowanceList.isNullOrEmpty()) {
                        allowanceList.let {
                            available1 = it?.get(0)?.available ?: ""
                            if (it!!.size > 1) {
                                available2 = it?.get(1)?.available ?: ""
                            }
                        }
                    }
                    helper.setImageResource(R.id.iv_show, R.drawable.login_eye_open)
                        .setText(R.id.tv_money1,available1)
                        .setText(R.id.tv_money2,available2)
                } else {
                    helper.setImageResource(R.id.iv_show, R.drawable.login_eye_close)
                        .setText(R.id.tv_money1, "*****")
                        .setText(R.id.tv_money2, "*****")
                }
                var available: Double
                var total: Double
                try {
                    available = (allowanceList?.get(0)?.available ?: "0.0").toDouble()
                    total = (allowanceList?.get(0)?.total ?: "0.0").toDouble()
                } catch (e: Exception) {
                    available = 0.0
                    total = 0.0
                    e.printStackTrace()
                }
                var available2: Double
                var total2: Double
                // With a single-entry list, get(1) throws, so both second values fall back to 0.0
                // and the second bar is set to 0.
                try {
                    available2 = (allowanceList?.get(1)?.available ?: "0.0").toDouble()
                    total2 = (allowanceList?.get(1)?.total ?: "0.0").toDouble()
                } catch (e: Exception) {
                    available2 = 0.0
                    total2 = 0.0
                    e.printStackTrace()
                }
                val progressBar: TextProgressBar = helper.getView(R.id.pro_meal_tonic)
                // Requiring a non-zero total avoids dividing by zero, and a zero available gives 0
                // either way. For example, if div returns 0.25 for 30 of 120, mul gives 25.0 and
                // the bar is set to 25; toInt drops any fraction.
                if (available != 0.0 && total != 0.0) {
                    ArithUtils.div(available, total, 2).let {
                        val mul = ArithUtils.mul(it, 100.0)
                        //获取进度条的长度
                        LogUtils.dTag("fyyy", "补贴额度div++$mul")
                        progressBar.setProgress(mul.toInt())
                    }
                } else {
                    progressBar.setProgress(0)
                }
                // The same ratio-to-percent computation is applied to the second quota entry on
                // pro_travel_subsidy.
                val progressBar2 = helper.getView<TextProgressBar>(R.id.pro_travel_subsidy)
                if (available2 != 0.0 && total2 != 0.0) {
                    ArithUtils.div(available2, total2, 2).let {
                        val mul = ArithUtils.mul(it, 100.0)
                        //获取进度条的长度
                        LogUtils.dTag("fyyy", "补贴额度div2++$mul")
                        progressBar2.setProgress(mul.toInt())
                    }
                } else {
                    progressBar2.setProgress(0)
                }
                // A blank createTime leaves tv_time empty; otherwise the value is parsed to a long
                // and formatted by getShortTime.
                helper
                    .setText(R.id.tv_time,
                        if (info.createTime.isNullOrBlank()) "" else TimeUtils.getShortTime(
                            TimeUtils.getToLong(info.createTime)
                        ))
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
        // Returns before handling either tap when view.isQuickClick() reports true.
        if (view.isQuickClick()) return
        when (view.id) {
            R.id.tv_detail -> {
                LiveEventBus.get<Any>("CALL_SWITCH_TO_SHOUZHI").post("SWITCH_TO_ALLOWANCE")
            }
            R.id.iv_show -> {
                data.moduleInfo?.let {
                    if (it.isEmpty()) return
                    it[0].let { info ->
                        if (SPUtils.getInstance().getBoolean(info.id ?: "")){
                            helper.setImageResource(R.id.iv_show, R.drawable.login_eye_close)
                                .setText(R.id.tv_money1, "*****")
                                .setText(R.id.tv_money2, "*****")
                            SPUtils.getInstance().put(info.id ?: "",false)

                        } else{
                            // The amounts are rebuilt from the item data by the same rules as
                            // convert, because the text views hold only the mask while hidden.
                            var allowanceList: List<QuotaItemContent>? = null
                            info.contentInfo?.extendInfo?.quotaTypeList ?.let {
                                allowanceList = it
                            }
                            var available1 = ""
                            var available2 = ""
                            if (!allowanceList.isNullOrEmpty()) {
                                allowanceList.let {
                                    available1 = it?.get(0)?.available ?: ""
                                    if (it!!.size > 1) {
                                        available2 = it?.get(1)?.available ?: ""
                                    }
                                }
                            }
                            helper.setImageResource(R.id.iv_show, R.drawable.login_eye_open)
                                .setText(R.id.tv_money1,available1)
                                .setText(R.id.tv_money2,available2)
                            SPUtils.getInstance().put(info.id ?: "",true)

                        }
                    }
                }
            }
        }
    }

}
