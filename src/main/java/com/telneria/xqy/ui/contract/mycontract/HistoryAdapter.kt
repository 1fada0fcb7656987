/*
 * Shows each past search string as one row by setting it on the row's text view. Each row gets a
 * white background with a ripple on touch.
 */
package com.telneria.xqy.ui.contract.mycontract

import android.view.ViewGroup

import com.telneria.signsdk.R
import com.telneria.xqy.util.selector

import xqythirdlib.com.chad.library.adapter.base.BaseQuickAdapter
import xqythirdlib.com.chad.library.adapter.base.BaseViewHolder

class HistoryAdapter(data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.xqy_activity_all_files_search_flow_layout_item, data) {

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.tv, item)
    }

    /**
     * The background is set once per created holder rather than on every bind, because it does not
     * depend on the item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val onCreateViewHolder = super.onCreateViewHolder(parent, viewType)
        onCreateViewHolder.itemView.selector().colorRes(R.color.white).editRipple()
            .colorRes(R.color.xqy_EEEEEE).setBackground()
        return onCreateViewHolder
    }
}
