/*
 * Lists attachments by file name with download and preview links, whose clicks go to the adapter's
 * child-click listener. It also keeps a position-keyed selection set that batchSelected fills or
 * clears.
 */
package com.telneria.xqy.open.info

import android.util.SparseBooleanArray
import android.widget.TextView

import com.telneria.signsdk.R
import com.telneria.xqy.util.setFontSelector

import java.io.Serializable

import xqythirdlib.com.chad.library.adapter.base.BaseQuickAdapter
import xqythirdlib.com.chad.library.adapter.base.BaseViewHolder

class OpenAppendixAdapter(data: List<AffixInfo>) :
    BaseQuickAdapter<OpenAppendixAdapter.AffixInfo, BaseViewHolder>(R.layout.xqy_open_item_file_appendix, data) {

    interface AffixInfo : Serializable {
        val fileName: String?
        val fileUrl: String?
    }

    /**
     * Keyed by adapter position; only batchSelected writes it, and convert here does not read it.
     */
    val collects: SparseBooleanArray = SparseBooleanArray()

    override fun convert(helper: BaseViewHolder, item: AffixInfo) {
        helper.setText(R.id.file_name_tv, item.fileName)
        helper.getView<TextView>(R.id.tv_download).let {
            it.setFontSelector(R.color.xqy_4C78FF)
        }
        helper.getView<TextView>(R.id.tv_preview).let {
            it.setFontSelector(R.color.xqy_4C78FF)
        }
        helper.addOnClickListener(R.id.tv_download)
        helper.addOnClickListener(R.id.tv_preview)
    }

    /**
     * Selecting stores true for every index from 0 to size minus 1. Deselecting clears all entries
     * rather than storing false, and then every row is redrawn.
     */
    fun batchSelected(isSelect: Boolean) {
        if (isSelect) {
            for (index in data.indices) {
                collects.put(index, isSelect)
            }
        } else {
            collects.clear()
        }
        notifyDataSetChanged()
    }
}
