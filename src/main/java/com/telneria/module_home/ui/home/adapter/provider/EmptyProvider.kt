/*
 * Placeholder provider for view type -1. It only inflates home_item_recommend_empty, and its
 * convert binds nothing from the item.
 */
package com.telneria.module_home.ui.home.adapter.provider

import com.telneria.module_card.model.CardListModel
import com.telneria.module_home.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 *@description 空view
 */
class EmptyProvider : BaseItemProvider<CardListModel>() {
    override val itemViewType = -1
    override val layoutId = R.layout.home_item_recommend_empty
    override fun convert(helper: BaseViewHolder, item: CardListModel) {
    }
}
