/*
 * Shows each attachment's file name with a tap-to-toggle selection icon. Selection is tracked by
 * list position in `collects`, not on the items themselves. A tap flips one position and repaints
 * only that row's icon. `batchSelected` rewrites the whole set and rebinds every row.
 */
package com.telneria.xqy.ui.approval.template.adapter

import android.util.SparseBooleanArray
import android.widget.ImageView

import com.telneria.signsdk.R

import java.io.Serializable

import xqythirdlib.com.chad.library.adapter.base.BaseQuickAdapter
import xqythirdlib.com.chad.library.adapter.base.BaseViewHolder

/**
 * 附件
 */
class ContractAppendixAdapter constructor(data: List<ContractAppendixAdapter.AffixInfo>?) :
    BaseQuickAdapter<ContractAppendixAdapter.AffixInfo, BaseViewHolder>(
        R.layout.xqy_item_file_appendix_batch_operation,
        data
    ) {
    /**
     * Holds selected positions only: a missing key reads as false, and deselecting deletes the
     * key. Callers can therefore read selected indices straight from its keys.
     */
    val collects = SparseBooleanArray()

    override fun convert(helper: BaseViewHolder, item: AffixInfo) {

        helper.setText(R.id.file_name_tv, item.getFileName())
        // The position is captured once at bind time, and the click listener below reuses this
        // same value.
        val position = helper.layoutPosition
        val get = collects[position]
        helper.setImageResource(
            R.id.iv_selector,
            if (get) R.mipmap.xqy_select else R.mipmap.xqy_select_not
        )
        // The icon is updated directly instead of via notifyItemChanged, so the row is not rebound
        // after a tap.
        helper.getView<ImageView>(R.id.iv_selector).setOnClickListener {
            if (collects[position]) {
                collects.delete(position)
                helper.setImageResource(R.id.iv_selector, R.mipmap.xqy_select_not)
            } else {
                collects.put(position, true)
                helper.setImageResource(R.id.iv_selector, R.mipmap.xqy_select)
            }
        }
    }

    interface AffixInfo : Serializable {
        fun getFileUrl(): String?
        fun getFileName(): String?

    }

    //全选或全部不选
    fun batchSelected(isSelect: Boolean) {
        if (isSelect) {
            // Every index of the current data gets an entry. For example, 3 attachments produce
            // keys 0, 1 and 2, all true.
            for (index in data.indices) {
                collects.put(index, isSelect)
            }
        } else {
            collects.clear()
        }
        // A full rebind is needed because `convert` is the only place icons are re-read from
        // `collects`.
        notifyDataSetChanged()
    }


}
