/*
 * Binds each UserDictModel to a row of the hot search list, writing its dictLabel into the tvTitle
 * view of item_hot_search_item.
 */
package com.telneria.core.ui.enterprise.position.adapter

import android.content.Context
import android.widget.TextView

import com.telneria.core.R
import com.telneria.core.model.job.UserDictModel
import com.telneria.core.widget.common.anim.CustomAnimation1
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class HotSearchAdapter(context: Context) : BaseQuickAdapter<UserDictModel, BaseViewHolder>(R.layout.item_hot_search_item) {
    init {
        // Item animation stays off, so the CustomAnimation1 assigned below only plays if
        // animationEnable is later switched on.
        this.animationEnable = false
        this.adapterAnimation = CustomAnimation1()
    }

    override fun convert(h: BaseViewHolder, item: UserDictModel) {
        val tvTitle = h.getView<TextView>(R.id.tvTitle)
        tvTitle.text = item?.dictLabel
    }
}
