/*
 * Binds a home-feed card from its first moduleInfo entry: a title, a creation time and up to two
 * quota types, each with an amount that can be masked. convert fills the views and reads a
 * per-card boolean from SPUtils, keyed by that entry's id, to decide whether to show real totals
 * or asterisks. When the eye icon is tapped, onChildClick flips the same flag and repaints those
 * views in place, so a later rebind shows the state from the last tap. A tap on the detail area
 * instead posts an event on LiveEventBus.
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
 * 卡片：额度适配器
 */
class QuotaResetFirstWeekProvider : BaseItemProvider<CardListModel>() {

    /**
     * View type this provider is registered under; it must differ from every other provider in the
     * same adapter so that rows are routed here.
     */
    override val itemViewType = 2014

    override val layoutId = R.layout.home_item_recommend_quota_reset_first_week

    //添加子控件的监听
    init {
        // Only these two ids reach onChildClick; taps on any other child get no callback.
        addChildClickViewIds(R.id.ll_detail, R.id.iv_show)
    }

    override fun convert(helper: BaseViewHolder, item: CardListModel) {
        val moduleInfo = item.moduleInfo
        // With no entries nothing is bound, so the views keep what they last displayed.
        if (moduleInfo.isNullOrEmpty()) return
        val quotaDetailInfo = moduleInfo[0]
        //创建时间
        val shortTime = TimeUtils.getShortTime(TimeUtils.getToLong(quotaDetailInfo.createTime))
        var quotaTypeName1 = ""
        var quotaTypeName2 = ""
        val extendInfo = quotaDetailInfo.contentInfo?.extendInfo
        val quotaTypeList = extendInfo?.quotaTypeList
        // Slot 1 takes the first quota type's name and slot 2 the second's; with a single entry
        // slot 2 stays blank, and entries past the second are ignored.
        if (quotaTypeList.isNullOrEmpty()) {
            quotaTypeName1 = ""
            quotaTypeName2 = ""
        } else {
            quotaTypeName1 = quotaTypeList[0].quotaTypeName.orEmpty()
            if (quotaTypeList.size > 1) {
                quotaTypeName2 = quotaTypeList[1].quotaTypeName ?: ""
            }
        }
        helper.setText(R.id.tv_title, quotaDetailInfo.topTitle)
            .setText(R.id.tv_sub_title, quotaDetailInfo.title)
            .setGone(R.id.iv_logo1, false)
            .setGone(R.id.iv_logo2, false)
            .setGone(R.id.tv_percent1, true)
            .setGone(R.id.tv_percent2, false)
            .setText(R.id.tv_time, shortTime)
            .setText(R.id.tip1, quotaTypeName1).setText(R.id.tip2, quotaTypeName2)
        //按保存的显示状态展示真实金额或以*****隐藏
        if (SPUtils.getInstance().getBoolean(quotaDetailInfo.id.orEmpty())) {
            var quotaMoney = ""
            var quotaMoney2 = ""
            if (quotaTypeList.isNullOrEmpty()) {
                quotaMoney = ""
                quotaMoney2 = ""
            } else {
                // Uses the same index pairing as the names: a one-entry list shows its total in
                // tv_money1 and leaves tv_money2 empty.
                quotaMoney = quotaTypeList[0].total.orEmpty()
                if (quotaTypeList.size > 1) {
                    quotaMoney2 = quotaTypeList[1].total.orEmpty()
                }
            }
            helper.setText(R.id.tv_money1, "$quotaMoney")
                .setText(R.id.tv_money2, "$quotaMoney2")
                .setImageResource(R.id.iv_show, R.drawable.login_eye_open)
        } else {
            helper.setText(R.id.tv_money1, "*****")
                .setText(R.id.tv_money2, "*****")
                .setImageResource(R.id.iv_show, R.drawable.login_eye_close)
        }
    }

    override fun onChildClick(
        helper: BaseViewHolder, view: View, data: CardListModel, position: Int
    ) {
        super.onChildClick(helper, view, data, position)
        if (view.isQuickClick()) return
        when (view.id) {
            //跳转支出分析
            R.id.ll_detail -> {
                LiveEventBus.get<Any>("CALL_SWITCH_TO_SHOUZHI")
                    .post("SWITCH_TO_ALLOWANCE")
            }
            //显示或者不显示金额
            R.id.iv_show -> {
                val moduleInfo = data.moduleInfo
                if (moduleInfo.isNullOrEmpty()) {
                    return
                }
                val quotaDetailInfo = moduleInfo[0]
                val extendInfo = quotaDetailInfo.contentInfo?.extendInfo
                val quotaTypeList = extendInfo?.quotaTypeList

                // A stored true means the amounts are visible now, so this tap masks them and
                // saves false; otherwise it reveals them and saves true. For example, true becomes
                // asterisks and false, and a second tap brings back the totals and true.
                if (SPUtils.getInstance().getBoolean(quotaDetailInfo.id.orEmpty())) {
                    helper.setImageResource(R.id.iv_show, R.drawable.login_eye_close)
                        .setText(R.id.tv_money1, "*****")
                        .setText(R.id.tv_money2, "*****")
                    SPUtils.getInstance().put(quotaDetailInfo.id.orEmpty(), false)
                } else {
                    var quotaMoney = ""
                    var quotaMoney2 = ""
                    if (quotaTypeList.isNullOrEmpty()) {
                        quotaMoney=""
                        quotaMoney2=""
                    } else {
                        quotaMoney = quotaTypeList[0].total.orEmpty()
                        if (quotaTypeList.size > 1) {
                            quotaMoney2 = quotaTypeList[1].total.orEmpty()
                        }
                    }
                    helper.setImageResource(R.id.iv_show, R.drawable.login_eye_open)
                        .setText(R.id.tv_money1, "$quotaMoney")
                        .setText(R.id.tv_money2, "$quotaMoney2")
                    // convert reads this same key, so a rebind draws the state saved here.
                    SPUtils.getInstance().put(quotaDetailInfo.id.orEmpty(), true)
                }
            }
        }
    }
}
