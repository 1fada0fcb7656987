/*
 * Renders plain strings as bottom-menu rows, each with a divider beneath except the last; item
 * animation stays off even though CustomAnimation1 is assigned.
 */
package com.telneria.core.ui.enterprise.personnel.adapter

import android.content.Context
import android.view.View
import android.widget.TextView

import com.telneria.core.R
import com.telneria.core.widget.common.anim.CustomAnimation1
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class NormalBottomItemAdapter(context: Context) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_bottom_item,null) {
    init {
        animationEnable = false
        adapterAnimation = CustomAnimation1()
    }

    override fun convert(h: BaseViewHolder, item: String) {
        val tvTitle = h.getView<TextView>(R.id.tvTitle)
        val viewLine = h.getView<View>(R.id.viewLine)
        tvTitle.text = item
        // The divider is hidden only when this row is at the last data index; since visibility is
        // set only here, a row that stopped being last keeps its hidden divider until it is
        // rebound.
        if (data.size - 1 == h.adapterPosition) {
            viewLine.visibility = View.GONE
        } else {
            viewLine.visibility = View.VISIBLE
        }
    }
}
