/*
 * Binds a quota allocation card whose first moduleInfo entry supplies the titles, a creation time,
 * and the names and totals of up to two quota types. Whether the totals are shown or masked
 * depends on a boolean stored through SPUtils under the entry's id. convert reads that flag on
 * every bind, and tapping the eye icon flips it and updates the views in place. Tapping the detail
 * area posts a fixed message on a LiveEventBus channel.
 */
package com.telneria.module_home.ui.home.adapter.provider

import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.telneria.common.utils.TimeUtils
import com.telneria.module_card.model.CardListModel
import com.telneria.module_home.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import unnamed.isQuickClick

/**
 * 额度分配
 */
class AllocationLimitProvider : BaseItemProvider<CardListModel>() {
    override val itemViewType = 2012
    override val layoutId = R.layout.home_item_recommend_allocation_limit

    init {
        // Both ids must be registered here so their taps reach onChildClick.
        addChildClickViewIds(R.id.ll_detail, R.id.iv_show)
    }

    override fun convert(helper: BaseViewHolder, item: CardListModel) {
        // A null or empty moduleInfo leaves the whole row unbound, so a recycled holder keeps the
        // old values.
        item.moduleInfo?.takeIf { it.isNotEmpty() }?.run {
            val itemInfo = get(0)
            val quotaTypeList = itemInfo.contentInfo?.extendInfo?.quotaTypeList
            var tip1 = ""
            var tip2 = ""
            // Only the first two quota types are used: a single entry leaves tip2 empty, and a
            // third or later entry is ignored.
            if (!quotaTypeList.isNullOrEmpty()) {
                tip1 = quotaTypeList[0].quotaTypeName ?: ""
                tip2 = if (quotaTypeList.size > 1) {
                    quotaTypeList[1].quotaTypeName ?: ""
                } else {
                    ""
                }
            }
            // createTime is parsed to a long and then reformatted, and a blank value leaves the
            // time view empty.
            val strTime = if (!itemInfo.createTime.isNullOrBlank()) {
                val time = TimeUtils.getToLong(itemInfo.createTime)
                TimeUtils.getShortTime(time)
            } else {
                ""
            }
            // Both percent views are hidden on every bind.
            helper.setText(R.id.tv_title, itemInfo.topTitle)
                .setText(R.id.tv_sub_title, itemInfo.title)
                .setGone(R.id.tv_percent1, true)
                .setGone(R.id.tv_percent2, true)
                .setText(R.id.tv_time, strTime)
                .setText(R.id.tip1, tip1)
                .setText(R.id.tip2, tip2)
            // 显示隐藏
            if (SPUtils.getInstance().getBoolean(itemInfo.id ?: "")) {
                var strMoney1 = ""
                var strMoney2 = ""
                if (!quotaTypeList.isNullOrEmpty()) {
                    strMoney1 = quotaTypeList[0].total ?: ""
                    strMoney2 = if (quotaTypeList.size > 1) {
                        quotaTypeList[1].total ?: ""
                    } else {
                        ""
                    }
                }
                helper.setText(R.id.tv_money1, strMoney1)
                    .setText(R.id.tv_money2, strMoney2)
                    .setImageResource(R.id.iv_show, R.drawable.login_eye_open)
            } else {
                // Both amounts show a fixed mask regardless of how many quota types exist.
                helper.setText(R.id.tv_money1, "*****")
                    .setText(R.id.tv_money2, "*****")
                    .setImageResource(R.id.iv_show, R.drawable.login_eye_close)
            }
        }

    }

    override fun onChildClick(helper: BaseViewHolder, view: View, data: CardListModel, position: Int) {
        super.onChildClick(helper, view, data, position)
        // 快速点击过滤
        if (view.isQuickClick()) return
        when (view.id) {
            // This sends a fixed string to whatever observes the "CALL_SWITCH_TO_SHOUZHI" key.
            R.id.ll_detail -> LiveEventBus.get<Any>("CALL_SWITCH_TO_SHOUZHI").post("SWITCH_TO_ALLOWANCE")
            R.id.iv_show -> data.moduleInfo?.takeIf { it.isNotEmpty() }?.run {
                val itemInfo = get(0)
                // The stored flag is read and inverted, and the views change before the new value
                // is saved.
                if (SPUtils.getInstance().getBoolean(itemInfo.id ?: "")) {
                    helper.setImageResource(R.id.iv_show, R.drawable.login_eye_close)
                        .setText(R.id.tv_money1, "*****")
                        .setText(R.id.tv_money2, "*****")
                    SPUtils.getInstance().put(itemInfo.id ?: "", false)
                } else {
                    // These lines repeat the two-entry rule from convert, so a change to either
                    // must be made in both places.
                    var strMoney1 = ""
                    var strMoney2 = ""
                    val quotaTypeList = itemInfo.contentInfo?.extendInfo?.quotaTypeList
                    if (!quotaTypeList.isNullOrEmpty()) {
                        strMoney1 = quotaTypeList[0].total ?: ""
                        strMoney2 = if (quotaTypeList.size > 1) {
                            quotaTypeList[1].total ?: ""
                        } else {
                            ""
                        }
                    }
                    helper.setImageResource(R.id.iv_show, R.drawable.login_eye_open)
                        .setText(R.id.tv_money1, strMoney1)
                        .setText(R.id.tv_money2, strMoney2)
                    // Saving the flag lets later binds through convert show the same revealed
                    // state.
                    SPUtils.getInstance().put(itemInfo.id ?: "", true)
                }
            }
        }
    }
}
