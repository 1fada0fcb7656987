/*
 * Shows each NormalItem as a title and content pair with a divider under every row but the last;
 * animation is disabled, with CustomAnimation1 assigned only as the fallback style.
 */
package com.telneria.core.ui.enterprise.personnel.adapter

import android.content.Context
import android.view.View
import android.widget.TextView

import com.telneria.core.R
import com.telneria.core.model.enterprise.NormalItem
import com.telneria.core.widget.common.anim.CustomAnimation1
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class NormalListItemAdapter(context: Context) : BaseQuickAdapter<NormalItem, BaseViewHolder>(R.layout.item_list,null) {
    init {
        animationEnable = false
        adapterAnimation = CustomAnimation1()
    }

    override fun convert(h: BaseViewHolder, item: NormalItem) {
        val tvTitle = h.getView<TextView>(R.id.tvTitle)
        val tvContent = h.getView<TextView>(R.id.tvContent)
        val viewBottomLine = h.getView<View>(R.id.viewLine)
        // A null title or content is passed straight to setText and leaves that TextView blank.
        tvTitle.text = item?.title
        tvContent.text = item?.content
        when (item?.type) {
        }
        // With five items, only the row at position 4 matches data.size - 1 and loses its divider;
        // the others show it.
        if (data.size-1== h.adapterPosition) {
            viewBottomLine.visibility = View.GONE
        } else {
            viewBottomLine.visibility = View.VISIBLE
        }
    }
}
