package com.telneria.core.ui.job.adapter

import android.view.View
import com.telneria.core.ext.no
import com.telneria.core.widget.common.FlowLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 类描述：点击事件
 */

internal class IndustryClickListener(private val adapter: IndustryAdapter, private val fl: FlowLayout, private val holder: BaseViewHolder): View.OnClickListener {
    /**
     * Clearing first keeps at most one entry in mSelectMap; all rows are refreshed so a previously expanded row collapses.
     */
    override fun onClick(v: View?) {
        adapter.mSelectMap.clear()
        (fl.visibility==View.VISIBLE).no {
            adapter.mSelectMap[holder.adapterPosition]=true
        }
        adapter.notifyDataSetChanged()
    }

}
