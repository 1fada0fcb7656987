/*
 * Fills each search result row from a PositionCategoryModel, showing the category name as the
 * title and its parent category name as the secondary line.
 */
package com.telneria.core.ui.enterprise.position.adapter

import android.content.Context
import android.widget.TextView

import com.telneria.core.R
import com.telneria.core.model.common.PositionCategoryModel
import com.telneria.core.widget.common.anim.CustomAnimation1
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PositionSearchAdapter(context: Context) : BaseQuickAdapter<PositionCategoryModel, BaseViewHolder>(R.layout.item_position_search_item) {
    init {
        // Animation is disabled here, so the assigned CustomAnimation1 takes effect only once
        // animationEnable is set to true.
        this.animationEnable = false
        this.adapterAnimation = CustomAnimation1()
    }

    override fun convert(h: BaseViewHolder, item: PositionCategoryModel) {
        val tvTitle = h.getView<TextView>(R.id.tvTitle)
        val tvDesc = h.getView<TextView>(R.id.tvDesc)
        tvTitle.text = item?.name
        tvDesc.text = item?.parentName
    }
}
