/*
 * Renders feed cards of type 18 as a horizontal list of hotel names and addresses, one entry per
 * ModuleInfo of the card.
 */
package com.telneria.module_home.ui.home.adapter.provider

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telneria.module_card.model.CardListModel
import com.telneria.module_card.model.ModuleInfo
import com.telneria.module_card.utils.CardJumpUtil
import com.telneria.module_home.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 酒店推荐: one row per recommended hotel (module 18); a tap opens that entry's link.
 */
class HotelRecommendProvider : BaseItemProvider<CardListModel>() {

    override val itemViewType: Int = 18
    override val layoutId: Int = R.layout.home_item_recommend_hotel

    override fun convert(helper: BaseViewHolder, item: CardListModel) {
        val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
        // The layout manager and adapter are set anew on each bind, because rows are recycled
        // across cards.
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // toMutableList copies moduleInfo, so the adapter works on its own list; a null moduleInfo
        // passes null.
        val adapter = HotelAdapter(item.moduleInfo?.toMutableList())
        // CardJumpUtil receives the whole card and the tapped position, not the tapped ModuleInfo
        // alone.
        adapter.setOnItemClickListener { _, _, position -> CardJumpUtil.jumpLinkClick(item, position) }
        recyclerView.adapter = adapter
    }

    private class HotelAdapter(data: MutableList<ModuleInfo>?) :
        BaseQuickAdapter<ModuleInfo, BaseViewHolder>(R.layout.home_item_recommend_hotel_info, data) {
        override fun convert(holder: BaseViewHolder, item: ModuleInfo) {
            holder.setText(R.id.tv_hotel_name, item.hotelName)
                .setText(R.id.tv_hotel_address, item.hotelAddress)
        }
    }
}
