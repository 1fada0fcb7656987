/*
 * Binds a quota-adjustment card from the first moduleInfo entry, showing up to two quota types
 * from its quotaTypeList. Each type shows adjustQuota as a percentage of total minus adjustQuota,
 * colored by sign. The amounts are masked or shown according to a boolean stored with SPUtils
 * under the card's info.id. convert reads that flag and the iv_show child click flips it and
 * updates the views directly, so the choice holds across rebinds. ll_detail opens a fixed ARouter
 * route.
 */
package com.telneria.module_home.ui.home.adapter.provider

import android.annotation.SuppressLint
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.telneria.common.utils.ArithUtils
import com.telneria.common.utils.TimeUtils
import com.telneria.module_card.model.CardListModel
import com.telneria.module_home.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import unnamed.isQuickClick

class QuotaAdjustmentProvider : BaseItemProvider<CardListModel>() {

    /**
     * The adapter sends items of this view type to this provider.
     */
    override val itemViewType: Int = 2013
    override val layoutId: Int = R.layout.home_item_recommend_quota_adjustment

    init {
        // Only these two views are routed to onChildClick.
        addChildClickViewIds(
            R.id.ll_detail,
            R.id.iv_show
        )
    }

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: CardListModel) {
        val moduleInfo = item.moduleInfo
        if(moduleInfo !=null && moduleInfo.isNotEmpty()) {
            val  info = moduleInfo.get(0)
            // Both logo views are hidden on every bind.
            helper.setText(R.id.tv_title, info.topTitle)
                .setText(R.id.tv_sub_title,info.title)
                .setGone(R.id.iv_logo1, true)
                .setGone(R.id.iv_logo2, true)

            val quotaTypeList = info.contentInfo?.extendInfo?.quotaTypeList

            // sub1 is total minus adjustQuota for the first quota type. A null value counts as
            // 0.0, and sub1 is 0.0 when the list is null or empty.
            val sub1 = if (quotaTypeList?.isNotEmpty() == true) {
                ArithUtils.sub(quotaTypeList?.get(0)?.total?.toDouble() ?: 0.0,
                    quotaTypeList?.get(
                        0)?.adjustQuota?.toDouble() ?: 0.0)
            }else{
                0.0
            }
            // 避免除数为0
            var sub1New = if(sub1 == 0.0) 1.0 else sub1
            val percent1 = ArithUtils.div(quotaTypeList?.getOrNull(0)?.adjustQuota?.toDouble() ?: 0.0, sub1New, 2)

            val c31AD57 = ContextCompat.getColor(context, R.color.c_31AD57)
            val colorFD5523 = ContextCompat.getColor(context, R.color.color_FD5523)

            // A negative ratio (a negative adjustQuota, or adjustQuota above total) uses c_31AD57.
            // Zero and positive ratios use color_FD5523.
            if(percent1 < 0){
                helper.setTextColor(R.id.tv_percent1,c31AD57)
            }else{
                helper.setTextColor(R.id.tv_percent1,colorFD5523)
            }
             SPUtils.getInstance().apply {
                // The key is info.id, or an empty string when it is null. A key with no stored
                // value reads as false, so amounts start masked.
                var isShowMoney = getBoolean(info.id?:"")
                 helper.setText(R.id.tv_percent1,"${Math.round(percent1 * 1000) / 10.0}%")
                     .setText(R.id.tv_money1,quotaTypeList?.getOrNull(0)?.total)
                 // The second quota type is handled the same way as the first. When the list has
                 // fewer than two entries, percent2 is 0.0 and shows "0.0%" in color_FD5523.
                 val sub2 = if (quotaTypeList != null) {
                     if (quotaTypeList.size > 1) {
                         ArithUtils.sub(quotaTypeList.get(1)?.total?.toDouble() ?: 0.0, quotaTypeList!!.get(1)?.adjustQuota?.toDouble() ?: 0.0)
                     } else 0.0
                 } else {
                     0.0
                 }
                 val sub2New = if(sub2 == 0.0) 1.0 else sub2
                 val percent2 = quotaTypeList?.let { if (it.size > 1) ArithUtils.div(quotaTypeList.get(1).adjustQuota?.toDouble() ?: 0.0, sub2New, 2) else 0.0 } ?: 0.0
                 if(percent2 < 0){
                     helper.setTextColor(R.id.tv_percent2,c31AD57)
                 }else{
                     helper.setTextColor(R.id.tv_percent2,colorFD5523)
                 }
                 val quotaTypeName = quotaTypeList?.getOrNull(
                     0)?.quotaTypeName ?: ""
                 val quotaTypeName2 = quotaTypeList?.let { if (it.size > 1) quotaTypeList.get(1).quotaTypeName  else "" } ?:""
                 // A blank or null createTime leaves tv_time empty.
                 val time = if (!info.createTime.isNullOrBlank()) {
                     TimeUtils.getShortTime(TimeUtils.getToLong(info.createTime))
                 } else ""
                 val tv_money2 = quotaTypeList?.let { if (it.size > 1) quotaTypeList.get(1).total  else "" } ?:""

                 // tv_money1 is written here and earlier. The show/hide branch below sets both
                 // amount views again, and that branch decides what they finally show.
                 helper.setText(R.id.tv_percent2,"${Math.round(percent2 * 1000) / 10.0}%")
                    .setText(R.id.tv_money1, tv_money2)
                    .setText(R.id.tv_time,time)
                   .setText(R.id.tip1,quotaTypeName)
                   .setText(R.id.tip2,quotaTypeName2)
                     .setBackgroundResource(R.id.ll_detail, R.drawable.shape_20dp_blue)
                   .setText(R.id.tv_detail, "立即核销")
                   .setTextColor(R.id.tv_detail, ContextCompat.getColor(context, R.color.c_126EFC))
                   .setImageResource(R.id.iv_detail, R.drawable.ic_next_blue_bold)

                // Shown amounts use the first and second totals, with an empty string when that
                // entry is missing. Hidden amounts show "*****" in both views.
                if(isShowMoney){
                    helper.setImageResource(R.id.iv_show,R.drawable.login_eye_open)
                        .setText(R.id.tv_money1,if(quotaTypeList?.isNotEmpty() == true) quotaTypeList?.get(0)?.total?:"" else "")
                        .setText(R.id.tv_money2,if(quotaTypeList?.isNotEmpty() == true && (quotaTypeList != null &&quotaTypeList.size > 1)) quotaTypeList?.get(1)?.total?:"" else "")
                }else{
                    helper.setImageResource(R.id.iv_show,R.drawable.login_eye_close)
                        .setText(R.id.tv_money1,"*****")
                        .setText(R.id.tv_money2,"*****")
                }
            }
        }

    }

    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: CardListModel,
        position: Int) {
        super.onChildClick(helper, view, data, position)
        if (view.isQuickClick()) return
        when(view.id){
            R.id.ll_detail ->{
                // The route is opened with no arguments taken from the card.
                ARouter.getInstance().build("/quota/choseOrderList")
                    .navigation()
            }
            R.id.iv_show ->{
                val moduleInfo = data.moduleInfo
                // With no moduleInfo there is no id to key the flag on, so the tap does nothing.
                if(moduleInfo.isNullOrEmpty()){
                    return }
                val info = moduleInfo[0]

                // 切换金额的显示/隐藏状态，按卡片id保存
                SPUtils.getInstance().apply {
                    // The stored flag is read and inverted. The views are updated in place without
                    // notifying the adapter. The new value is stored so that the next convert
                    // shows the same state.
                    var isShowMoney = getBoolean(info.id?:"")

                    if(isShowMoney){
                        helper.setImageResource(R.id.iv_show,R.drawable.login_eye_close)
                            .setText(R.id.tv_money1,"*****")
                            .setText(R.id.tv_money2,"*****")
                        put(info.id ?:"",false)
                    }else{
                        val quotaTypeList = info.contentInfo?.extendInfo?.quotaTypeList
                        // Recomputes the amounts from the card data, the same way convert does,
                        // since the views may hold "*****".
                        val headMoney = if (quotaTypeList?.isNotEmpty() == true) quotaTypeList?.get(0)?.total ?:"" else ""
                        val endMoney = if (quotaTypeList?.isNotEmpty() == true &&  (quotaTypeList != null &&quotaTypeList.size > 1))  quotaTypeList?.get(1)?.total?:"" else ""
                        helper.setImageResource(R.id.iv_show,R.drawable.login_eye_open)
                            .setText(R.id.tv_money1,headMoney)
                            .setText(R.id.tv_money2,endMoney)
                        put(info.id ?:"",true)
                    }
                }
            }
          }
    }

}
