/*
 * Shows each history string in the row's tv view, backed by the list it is given, and gives each
 * new row a white background with a light ripple.
 */
package com.telneria.xqy.ui

import android.view.ViewGroup

import com.telneria.signsdk.R
import com.telneria.xqy.util.selector

import xqythirdlib.com.chad.library.adapter.base.BaseQuickAdapter
import xqythirdlib.com.chad.library.adapter.base.BaseViewHolder

class HistoryAdapter(data: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.xqy_activity_all_files_search_flow_layout_item, data) {
    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.tv, item)
    }

    /**
     * The background is set once when a holder is created, not on each bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateViewHolder(parent, viewType).apply {
            itemView.selector().colorRes(R.color.white).editRipple().colorRes(R.color.xqy_EEEEEE).setBackground()
        }
    }
}
