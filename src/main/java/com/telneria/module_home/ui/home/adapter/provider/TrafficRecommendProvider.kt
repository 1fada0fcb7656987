/*
 * Binds a traffic-recommendation card as a single horizontal row of route entries. Tapping an
 * entry passes the card and the tapped position to CardJumpUtil.jumpLinkClick. An item decoration
 * works out gaps from the screen width, so that two fixed-width items fit with even spacing.
 */
package com.telneria.module_home.ui.home.adapter.provider

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telneria.common.AppContext
import com.telneria.common.utils.ScreenUtils
import com.telneria.module_card.model.CardListModel
import com.telneria.module_card.model.ModuleInfo
import com.telneria.module_card.utils.CardJumpUtil
import com.telneria.module_home.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 交通推荐卡片
 */
class TrafficRecommendProvider : BaseItemProvider<CardListModel>() {
    override val itemViewType: Int
        get() = 17

    override val layoutId: Int
        get() = R.layout.home_item_recommend_traffic_recommend

    override fun convert(helper: BaseViewHolder, item: CardListModel) {
        val mRecyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
        // A horizontal grid with span 1 lays the items out as a single scrolling row.
        mRecyclerView.layoutManager = GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false)
        val adapter: InfoAdapter = InfoAdapter(item.moduleInfo)
        // The position is the tapped index into moduleInfo.
        adapter.setOnItemClickListener { _, view, position -> CardJumpUtil.jumpLinkClick(item, position) }
        // The decoration is added only when none is present. A recycled RecyclerView already has
        // one, and adding it again would stack the offsets.
        if (mRecyclerView.itemDecorationCount == 0) {
            mRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                    //左右padding 12、每个item为154dp，item中间间距
                    val space = (ScreenUtils.getScreenWidth(AppContext) - ScreenUtils.dp2px(12f) * 2 - AppContext.resources.getDimension(com.telneria.module_card.R.dimen.dp_154) * 2).toInt() / 3
                    val adapter: RecyclerView.Adapter<*>? = parent.adapter
                    val position: Int = parent.getChildLayoutPosition(view)
                    // The first item gets space on both sides and later items only on the right,
                    // so each gap between items, and each edge, is one space wide.
                    if (position == 0) {
                        outRect.left = space
                        outRect.right = space
                    } else {
                        outRect.left = 0
                        outRect.right = space
                    }
                    // Every item gets 16dp above and below.
                    outRect.top = ScreenUtils.dp2px(16f)
                    outRect.bottom = ScreenUtils.dp2px(16f)
                }
            })
        }
        mRecyclerView.adapter = adapter
    }

    private class InfoAdapter(data: MutableList<ModuleInfo>?) : BaseQuickAdapter<ModuleInfo, BaseViewHolder>(R.layout.home_item_recommend_traffic_recommend_info, data) {
        override fun convert(holder: BaseViewHolder, item: ModuleInfo) {
            holder.setText(R.id.tv_city_start, item.departureCity)
                .setText(R.id.tv_city_end, " - " + item.arrivalCity)
                .setText(R.id.tv_ticket, if ("plane" == item.transport) "机票" else "火车票")
                .setText(R.id.tv_price, item.ticketPrice)
        }
    }
}
