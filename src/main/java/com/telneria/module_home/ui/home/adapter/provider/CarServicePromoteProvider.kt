/*
 * Item provider for view type 15 that draws one rounded image from the first moduleInfo entry's
 * innerLink icon. A tap on the row, unless isQuickClick reports true, goes to
 * CardJumpUtil.jumpLinkClick with the whole card.
 */
package com.telneria.module_home.ui.home.adapter.provider

import android.view.View
import android.widget.ImageView
import com.telneria.common.utils.loadRoundedCornerCenterCrop
import com.telneria.module_card.model.CardListModel
import com.telneria.module_card.utils.CardJumpUtil
import com.telneria.module_home.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import unnamed.isQuickClick

/**
 * 车服推广信息
 */
class CarServicePromoteProvider : BaseItemProvider<CardListModel>() {

    override val itemViewType: Int = 15
    override val layoutId: Int = R.layout.home_item_recommend_car_service_promote

    override fun convert(helper: BaseViewHolder, item: CardListModel) {
        val iv_icon = helper.getView<ImageView>(R.id.iv_icon)
        // Nothing is loaded when moduleInfo is null or empty or its first entry has no innerLink,
        // so a recycled row keeps the image from its earlier bind.
        item.moduleInfo?.let {
            if (it.isNotEmpty()) {
                it[0].innerLink?.let {
                    iv_icon.loadRoundedCornerCenterCrop(it.icon, null, null, 24)
                }
            }
        }
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: CardListModel, position: Int) {
        super.onClick(helper, view, data, position)
        // The superclass handler has already run when a click is dropped here.
        if (view.isQuickClick()) return
        CardJumpUtil.jumpLinkClick(data)
    }
}
