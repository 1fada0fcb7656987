/*
 * Binds a today's-schedule card. A CarTopView header receives the entry count, the card name and
 * the icon, and the card's module-info list is shown in a vertical list by ScheduleAdapter. Rows
 * are styled by position: the first row gets a different icon and colour from the rest.
 */
package com.telneria.module_home.ui.home.adapter.provider

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telneria.common.utils.TimeUtils
import com.telneria.common.view.CarTopView
import com.telneria.module_card.model.CardListModel
import com.telneria.module_card.model.ModuleInfo
import com.telneria.module_home.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 今日日程卡片
 */
class TodayScheduleProvider : BaseItemProvider<CardListModel>() {

    override val itemViewType: Int
        get() = 28

    override val layoutId: Int
        get() = R.layout.home_item_recommend_today_schedule

    override fun convert(helper: BaseViewHolder, item: CardListModel) {
        val carTopView: CarTopView = helper.getView(R.id.ctv_view_schedule)
        carTopView.showNumber(false)
        // The count string is the module-info size, or "0" when the list is null.
        carTopView.setCardNumber(item.moduleInfo?.size?.toString() ?: 0.toString())
        carTopView.setCardName(item.cardName)
        carTopView.setImg(item.icon)

        val recyclerView: RecyclerView = helper.getView(R.id.recyclerView)
        // A new layout manager and adapter are set on each bind because the holder is recycled for
        // other cards.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        val scheduleAdapter = ScheduleAdapter(item.moduleInfo)
        recyclerView.adapter = scheduleAdapter
    }

    class ScheduleAdapter(data: MutableList<ModuleInfo>?) : BaseQuickAdapter<ModuleInfo, BaseViewHolder>(R.layout.home_item_recommend_schedule_info, data) {
        override fun convert(holder: BaseViewHolder, item: ModuleInfo) {
            // Start time is formatted by TimeUtils.getTimeH; the title and the site are set as
            // given.
            holder.setText(R.id.tv_time, TimeUtils.getTimeH(item.scheduleStart))
                    .setText(R.id.tv_details, item.scheduleTitle)
                    .setText(R.id.tv_address, item.site)
            // Styling depends on adapter position only, not on the schedule times: position 0 gets
            // home_card_yes and color_5C34363B, and every other row gets the oval icon and
            // color_34363B.
            if (holder.adapterPosition == 0) {
                val color = ContextCompat.getColor(context, R.color.color_5C34363B)
                holder.setImageResource(R.id.iv_img, R.drawable.home_card_yes)
                    .setTextColor(R.id.tv_time, color)
                    .setTextColor(R.id.tv_details, color)
            } else {
                val smallColor = ContextCompat.getColor(context, R.color.color_34363B)
                holder.setImageResource(R.id.iv_img, R.drawable.shape_oval_ff8e2b)
                    .setTextColor(R.id.tv_time, smallColor)
                    .setTextColor(R.id.tv_details, smallColor)
            }
        }
    }

}
