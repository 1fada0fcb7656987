/*
 * Shows a list of ApproveItemContent rows in a RecyclerView through LastAdapter. Each row shows
 * its first entry as a shortened label and its second entry as the value. The adapter field stays
 * null until initRecyclerView runs.
 */
package com.telneria.module_approve.adapter

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telneria.module_approve.BR
import com.telneria.module_approve.R
import com.telneria.module_approve.databinding.ItemApproveDetailsBinding
import com.telneria.module_approve.model.ApproveItemContent
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type

class ApproveListItemAdapter(private val mContext: Context, private val mListData:
List<ApproveItemContent>, private val mRecyclerView: RecyclerView) {

    var adapter: LastAdapter?=null

    /**
     * Bind callback for item_approve_details, where item is the row's ApproveItemContent set
     * through the BR.item binding variable.
     */
    private val data = Type<ItemApproveDetailsBinding>(R.layout.item_approve_details).onBind {

        it.binding.apply {
            val list = item?.list
            // Rows with fewer than two entries leave both text views as the layout set them.
            if (list?.size!! > 1) {
                // A 14-character label is cut to its first 10 characters plus "...:", while a
                // 6-character label only gets ":" appended.
                tvTitle.text = if (list[0].length>10) "${list[0].substring(0,10)}...:" else "${list[0]}:"
                tvContent.text = list[1]
            }
        }
    }

    fun initRecyclerView() {
        adapter = LastAdapter(mListData, BR.item)
        // The layout manager is set and the list attached only when map returns a non-null
        // adapter.
        adapter?.map<ApproveItemContent>(data)?.let {
            mRecyclerView.layoutManager = LinearLayoutManager(mContext)
            it.into(mRecyclerView)
        }
    }
}
