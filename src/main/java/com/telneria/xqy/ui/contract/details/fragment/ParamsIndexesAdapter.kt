/*
 * Shows one icon per Indexes item and picks among four images by two facts: whether the row is the
 * current one, and whether its isCheck() reports it filled. Callers move the highlight by
 * assigning curPosition, which redraws every row.
 */
package com.telneria.xqy.ui.contract.details.fragment

import android.widget.ImageView
import com.telneria.signsdk.R
import xqythirdlib.com.chad.library.adapter.base.BaseQuickAdapter
import xqythirdlib.com.chad.library.adapter.base.BaseViewHolder

/**
 * 填写指标Adapter
 */
class ParamsIndexesAdapter(data: List<Indexes>) :
    BaseQuickAdapter<Indexes, BaseViewHolder>(R.layout.xqy_item_params_indexes, data) {

    /**
     * 设置当前页
     */
    var curPosition = -1
        set(value) {
            field = value
            // Redraws all rows, not just the new one, so the previously current row also drops
            // back to its non-current icon.
            notifyDataSetChanged()
        }

    override fun convert(helper: BaseViewHolder, item: Indexes) {
        val iv = helper.getView<ImageView>(R.id.iv)
        // Compares the holder's live adapter position with curPosition; with the default -1 no row
        // matches, so every row shows a non-current icon.
        if (curPosition == helper.adapterPosition) {
            //当前选中页
            if (item.isCheck()) {
                //已填写
                helper.setImageResource(R.id.iv, R.mipmap.xqy_icon_indexes_inputed_current)
            } else {
                //未填写
                helper.setImageResource(R.id.iv, R.mipmap.xqy_icon_indexes_input_current)
            }
        } else {
            //非选中页
            if (item.isCheck()) {
                //已填写
                helper.setImageResource(R.id.iv, R.mipmap.xqy_icon_indexes_inputed)
            } else {
                //未填写
                helper.setImageResource(R.id.iv, R.mipmap.xqy_icon_indexes_input)
            }
        }
    }

}
