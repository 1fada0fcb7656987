/*
 * Renders a home-feed card showing the names and amounts of the first two quota entries of its
 * first module, with an eye toggle that masks the amounts. Whether amounts are shown is kept in
 * `SPUtils` under the module's id, so the choice persists. Both `convert` and the `iv_show` branch
 * of `onChildClick` read that same flag, which keeps a later rebind consistent with the last tap.
 * The detail area posts a message on an event bus.
 */
package com.telneria.module_home.ui.home.adapter.provider

import android.view.View

import com.blankj.utilcode.util.SPUtils
import com.telneria.common.utils.TimeUtils
import com.telneria.module_card.model.CardListModel
import com.telneria.module_card.model.QuotaItemContent
import com.telneria.module_home.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus

import unnamed.isQuickClick

class MonthResetCancelProvider: BaseItemProvider<CardListModel>() {

    /**
     * Type key used by the multi-type adapter to route items here; it must not clash with the
     * other providers' types.
     */
    override val itemViewType = 2006
    override val layoutId = R.layout.home_item_recommend_month_reset_cancel

    init {
        // Both views are registered so their taps reach `onChildClick`.
        addChildClickViewIds(R.id.ll_detail, R.id.iv_show)
    }

    override fun convert(helper: BaseViewHolder, item: CardListModel) {
        val moduleInfo = item.moduleInfo

        if (moduleInfo.isNullOrEmpty()) {
            return
        }
        moduleInfo[0].let {
            val updateTime =
                if (!it.createTime.isNullOrBlank()) TimeUtils.getShortTime(
                    TimeUtils.getToLong(
                        it.createTime
                    )
                ) else ""
            // In this card the logos are always shown and the percent texts are always hidden.
            helper.setText(R.id.tv_title, it.topTitle)
                .setText(R.id.tv_sub_title, it.title)
                .setGone(R.id.iv_logo1, false)
                .setGone(R.id.iv_logo2, false)
                .setGone(R.id.tv_percent1, true)
                .setGone(R.id.tv_percent2, true)
                .setText(R.id.tv_time, updateTime)

            var data2: QuotaItemContent?

            val quotaType = it.contentInfo?.extendInfo?.quotaTypeList
            if (quotaType.isNullOrEmpty()) {
                helper.setText(R.id.tip1, "")
                helper.setText(R.id.tip2, "")
            } else {
                // With a single entry `data2` is null, so the second tip is set to an empty
                // string.
                data2 = if (quotaType.size > 1) quotaType[1] else null
                helper.setText(R.id.tip1, quotaType[0].quotaTypeName ?: "")
                    .setText(R.id.tip2, data2?.quotaTypeName ?: "")
            }

            // `getBoolean` returns false when no value is stored under this key, so amounts start
            // masked until the user taps the eye.
            if (SPUtils.getInstance().getBoolean(it.id ?: "")) {
                if (quotaType.isNullOrEmpty()) {
                    helper.setText(R.id.tv_money1, "")
                    helper.setText(R.id.tv_money2, "")
                } else {
                    data2 = if (quotaType.size > 1) quotaType[1] else null
                    helper.setText(R.id.tv_money1, quotaType[0].total ?: "")
                        .setText(R.id.tv_money2, data2?.total ?: "")
                }
                helper.setImageResource(R.id.iv_show, R.drawable.login_eye_open)
            } else {
                // Masking replaces the text with a fixed string, so the real totals are not in the
                // view while hidden.
                helper.setText(R.id.tv_money1, "*****")
                    .setText(R.id.tv_money2, "*****")
                    .setImageResource(R.id.iv_show, R.drawable.login_eye_close)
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
        if (isQuickClick(view)) {
            return
        }
        when (view.id) {
            // 津贴发放需要处理的业务逻辑
            R.id.ll_detail -> {
                LiveEventBus.get<Any>("CALL_SWITCH_TO_SHOUZHI").post("SWITCH_TO_ALLOWANCE")
            }
            R.id.iv_show -> {
                // The tap handler updates the views directly instead of rebinding, then stores the
                // new flag so a later `convert` shows the same state.
                val moduleInfo = data.moduleInfo
                if (moduleInfo.isNullOrEmpty()) {
                    return
                }
                moduleInfo[0].let {
                    if (SPUtils.getInstance().getBoolean(it.id ?: "")) {
                        helper.setImageResource(R.id.iv_show, R.drawable.login_eye_close)
                            .setText(R.id.tv_money1, "*****")
                            .setText(R.id.tv_money2, "*****")
                        SPUtils.getInstance().put(it.id ?: "", false)
                    } else {
                        // `getOrNull` keeps a missing first or second entry from throwing and
                        // yields an empty string instead.
                        val money1 = it.contentInfo?.extendInfo?.quotaTypeList?.getOrNull(0)?.total ?: ""
                        val money2 = it.contentInfo?.extendInfo?.quotaTypeList?.getOrNull(1)?.total ?: ""
                        helper.setImageResource(R.id.iv_show, R.drawable.login_eye_open)
                            .setText(R.id.tv_money1, money1)
                            .setText(R.id.tv_money2, money2)
                        SPUtils.getInstance().put(it.id ?: "", true)
                    }
                }
            }
        }
    }
}
