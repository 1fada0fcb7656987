/*
 * Shows tags as selectable chips, with at most one highlighted: the one whose row index equals
 * curPosition.
 */
package com.telneria.xqy.ui.contract.mycontract

import android.view.ViewGroup
import android.widget.TextView

import com.telneria.signsdk.R
import com.telneria.xqy.ui.contract.Tag
import com.telneria.xqy.util.fontSelector
import com.telneria.xqy.util.selector

import xqythirdlib.com.chad.library.adapter.base.BaseQuickAdapter
import xqythirdlib.com.chad.library.adapter.base.BaseViewHolder

/**
 * 标签列表adapter
 *
 */
@Suppress("UNCHECKED_CAST")
class TagAdapter(data: List<Tag?>?) : BaseQuickAdapter<Tag,
        BaseViewHolder>(R.layout.xqy_item_contract_condition_tag, data as MutableList<Tag?>?) {

    /**
     * Index of the selected chip, where -1 selects none. Setting it rebinds every row, so the old
     * chip loses its highlight and the new one gains it.
     */
    var curPosition = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(helper: BaseViewHolder, item: Tag) {
        val tv = helper.getView<TextView>(R.id.tv)
        tv.text = item.text
        // Selection is matched by adapter position, so it follows the row index, not the Tag
        // object.
        tv.setSelected(curPosition == helper.adapterPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val onCreateViewHolder = super.onCreateViewHolder(parent, viewType)
        // The item layout's root must be a TextView for this cast. Its fill, stroke and text color
        // have one set of values normally and another when selected, with an 8 corner radius in
        // both states.
        val tv = onCreateViewHolder.itemView as TextView
        tv.selector().colorRes(R.color.white).radius(8F).strokeRes(0.5F, R.color.xqy_DFE5EE)
            .editRipple().editSelected()
            .colorRes(R.color.xqy_1A4C78FF).radius(8F).strokeRes(0.5F, R.color.xqy_4C78FF)
            .setBackground()
        tv.fontSelector().colorRes(R.color.xqy_415268).selectedColorRes(R.color.xqy_4C78FF)
            .setColor()
        return onCreateViewHolder
    }
}
