/*
 * Fills a home-feed card that shows one pending quota order for write-off. It also handles taps on
 * the card's two clickable areas. BaseRecyclerViewAdapterHelper calls convert on every bind and
 * onChildClick on taps. Both methods read only the first moduleInfo entry and its nested
 * extendMap. The detail button always opens the same routed order list. The second area copies
 * order fields from extendMap into an EmployeeOrder and passes it to XszOtherChannelH5Utils.
 */
package com.telneria.module_home.ui.home.adapter.provider

import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.common.utils.TimeUtils
import com.telneria.lib.common.module_base.otherbusiness.EmployeeOrder
import com.telneria.lib.common.module_base.otherbusiness.XszOtherChannelH5Utils
import com.telneria.module_card.model.CardListModel
import com.telneria.module_home.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import unnamed.isQuickClick

class WeekWritableTipsProvider: BaseItemProvider<CardListModel>() {

    /**
     * The multi-type adapter matches this value against each item's type to pick this provider, so
     * it must not collide with another provider's value.
     */
    override val itemViewType: Int = 2011

    override val layoutId: Int = R.layout.home_item_recommend_week_writable_tips
    init {
        // Taps reach onChildClick only for view ids registered here, so a new clickable view in
        // the layout also needs its id added.
        addChildClickViewIds(R.id.tv_detail, R.id.ll_more2)
    }
    override fun convert(helper: BaseViewHolder, item: CardListModel) {
        val moduleInfo = item.moduleInfo
        if (!moduleInfo.isNullOrEmpty()) {
            // Only the first entry is shown; any further entries in moduleInfo are ignored.
            val recommendedInfo = moduleInfo[0]
            //标题
            val topTitle = recommendedInfo.topTitle
            //标题描述
            val title = recommendedInfo.title
            //统计日期
            val time = ""+ if (!recommendedInfo.createTime.isNullOrBlank()) "数据于${TimeUtils.getTimeDT(
                    recommendedInfo.createTime ?: ""
                )}统计得出" else ""

            //单据号*
            val orderNo = recommendedInfo.contentInfo?.extendInfo?.extendMap?.orderNo?:""
            //内容*
            val name: String = recommendedInfo.contentInfo?.extendInfo?.extendMap?.name?:""
            //金额*
            val orderAmount: String = "¥"+ (recommendedInfo.contentInfo?.extendInfo?.extendMap?.orderAmount?:"")
            // A non-blank update time is parsed to a long and then formatted in the short form; a
            // blank or null value leaves the label empty.
            val updateTime = if (!recommendedInfo.updateTime.isNullOrBlank()) TimeUtils.getShortTime(
                TimeUtils.getToLong(
                    recommendedInfo.updateTime )) else ""
            //还有几单
            val orderNum = recommendedInfo.contentInfo?.extendInfo?.extendMap?.orderNum
            // Every text and the detail button's colour and background are set on each bind, so a
            // recycled row never keeps the values of the order it showed before.
            helper.setText(R.id.tv_quota_type, topTitle)
                .setText(R.id.tv_quota_title, title)

                .setText(R.id.tv_statistical_time2, time)
                .setText(R.id.tv_ticketNo, orderNo)
                    .setText(R.id.tv_ticketContent, name)
                    .setText(R.id.tv_ticketMoney, orderAmount)
                    .setText(R.id.tv_update_time, updateTime)
                .setText(R.id.tv_detail, "立即核销 >")
                .setTextColor(
                    R.id.tv_detail, ContextCompat.getColor(
                        context, R.color.color_24DBC3)
                ).setBackgroundResource(R.id.tv_detail, R.drawable.shape_20dp_f2feff)
            // With no count, the text and the background are cleared and the gray arrow is shown.
            if (orderNum.isNullOrBlank()){
                helper.setText(R.id.tv_more2, "")
                    .setBackgroundResource(R.id.ll_more2, 0)
                    .setImageResource(R.id.iv_more2, R.drawable.icon_next_gray)
            }else{
                // The count shown is orderNum plus one; for example, orderNum "2" gives "共3张".
                // Both branches set the text, background and icon, so a reused row always switches
                // cleanly between the two looks.
                helper.setText(R.id.tv_more2, "共${orderNum.toInt() +1}张")
                    .setBackgroundResource(R.id.ll_more2, R.drawable.shape_12dp_949ba4)
                    .setImageResource(R.id.iv_more2, R.mipmap.icon_right_white)
            }
        }
    }

    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: CardListModel,
        position: Int
    ) {
        // The base handler runs first; the quick-click check then drops repeated taps on the same
        // view before any navigation happens.
        super.onChildClick(helper, view, data, position)
        if (isQuickClick(view)) {
            return
        }
        when(view.id){
            R.id.tv_detail->{
                // The route takes no extras, so the tapped card's data does not affect where the
                // detail button leads.
                ARouter.getInstance().build("/quota/choseOrderList").navigation()

            }
            R.id.ll_more2->{
                val moduleInfo = data.moduleInfo
                // Without module data there is no order to open, so the tap is ignored.
                if (moduleInfo.isNullOrEmpty()) {
                    return
                }
                val employeeOrder = EmployeeOrder()
                // Every field below is read from the same first entry that convert displayed; a
                // missing extendMap leaves all four fields null.
                val extendMap = moduleInfo[0].contentInfo?.extendInfo?.extendMap
                employeeOrder.orderNo =  extendMap?.orderNo
                employeeOrder.channelCode = extendMap?.channelCode
                employeeOrder.clientId = extendMap?.clientId
                employeeOrder.orderType = extendMap?.orderType
                XszOtherChannelH5Utils.quotaOrderJumpOtherChannel(employeeOrder, false)
            }
        }
    }
}
