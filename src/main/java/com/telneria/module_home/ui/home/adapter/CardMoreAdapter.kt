package com.telneria.module_home.ui.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telneria.module_home.R

/** The rows of a card's "more" popup: one line of text each. */
class CardMoreAdapter(data: List<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.home_item_card_more, data.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_name, item)
    }
}
