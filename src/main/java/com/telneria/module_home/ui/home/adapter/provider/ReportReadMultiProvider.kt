/*
 * Binds a report card made of a CarTopView header, with a count, a name and an optional icon,
 * above a nested vertical list of at most three report entries. convert builds a fresh inner
 * adapter on every bind. It hands each inner-row tap to CardJumpUtil.jumpLinkClick with that row's
 * position, while a tap on the look-all child goes to CardJumpUtil.jumpButtonClick.
 */
package com.telneria.module_home.ui.home.adapter.provider

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telneria.common.utils.TimeUtils
import com.telneria.common.view.CarTopView
import com.telneria.module_card.model.CardListModel
import com.telneria.module_card.model.ModuleInfo
import com.telneria.module_card.utils.CardJumpUtil
import com.telneria.module_home.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import unnamed.isQuickClick

/**
 * 卡片：报告适配器
 */
class ReportReadMultiProvider : BaseItemProvider<CardListModel>() {

    override val itemViewType = -402
    override val layoutId = R.layout.home_item_recommend_report_read_multi

    //添加子控件的监听
    init {
        addChildClickViewIds(R.id.tv_look_all)
    }

    override fun convert(helper: BaseViewHolder, item: CardListModel) {
        //头部区域
        val carTopView = helper.getView<CarTopView>(R.id.ctv_view_approve)
        carTopView.setIvRightVisibility(true)
        carTopView.showNumber(true)
        // The header count is the first entry's total, or 0 when the list is null or empty or that total is null.
        val topNumber = item.moduleInfo?.firstOrNull()?.total ?: 0
        carTopView.setCardNumber(topNumber.toString())
        carTopView.setCardName(item.cardName)
        item.icon?.let {
            carTopView.setImg(it)
        }
        //可多个展示部分
        val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
        // A new layout manager and adapter are attached on each bind, so no rows from a recycled
        // holder carry over; the click listener captures this bind's item.
        recyclerView.layoutManager = LinearLayoutManager(context)
        val mAdapter = ReportReadMultiAdapter()
        recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (!view.isQuickClick()) {
                CardJumpUtil.jumpLinkClick(item, position)
            }
        }

        val moduleInfoList = item.moduleInfo
        // Returning here leaves the freshly attached adapter empty, so the list shows no rows.
        if (moduleInfoList.isNullOrEmpty()) return
        //最多显示3条数据
        if (moduleInfoList.size > 3) {
            mAdapter.setList(moduleInfoList.take(3))
        } else {
            mAdapter.setList(moduleInfoList)
        }
    }

    /**
     * @param view 点击事件触发的组件
     * @param data 该卡片所携带的所有数据
     * @param position 该卡片显示位置
     */
    override fun onChildClick(
        helper: BaseViewHolder, view: View, data: CardListModel, position: Int
    ) {
        super.onChildClick(helper, view, data, position)
        if (view.isQuickClick()) {
            return
        }
        when (view.id) {
            R.id.tv_look_all -> CardJumpUtil.jumpButtonClick(data, "查看全部")
        }
    }

    /**
     * 可多个展示部分
     */
    private class ReportReadMultiAdapter :
        BaseQuickAdapter<ModuleInfo, BaseViewHolder>(R.layout.home_item_recommend_report_read_multi_info) {

        override fun convert(holder: BaseViewHolder, item: ModuleInfo) {

            // Picks one of three urgency icons by the emergency text; any value other than the two
            // listed, null included, gets the last drawable.
            val typeRes: Int = when (item.emergency) {
                "紧急" -> R.drawable.report_urgency_commonly
                "正常" -> R.drawable.report_urgency_1
                else -> R.drawable.report_urgency_urgent
            }
            holder.setText(R.id.tv_title,  item.userName?:"的")
                .setText(R.id.tv_type, item.reportName)
                .setImageResource(R.id.iv_emergency, typeRes)
            // A null or blank createTime skips setText, so tv_time keeps whatever text the holder
            // had before.
            if (!item.createTime.isNullOrBlank()) {
                holder.setText(R.id.tv_time, TimeUtils.getDateMDHM(item.createTime))
            }
        }
    }
}
