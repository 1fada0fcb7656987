/*
 * Fills a RecyclerView with seeker entries grouped under title strings, using LastAdapter to pick
 * a layout by element class. It differs from the referrer adapter only in its model and layouts.
 * Callers build it with the shared list and view, then call initRecyclerView once.
 */
package com.telneria.core.ui.enterprise.recommend.adapter

import android.content.Context

import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telneria.core.BR
import com.telneria.core.R
import com.telneria.core.databinding.ItemExtensionDetail2Binding
import com.telneria.core.databinding.ItemExtensionDetail2HeaderBinding
import com.telneria.core.model.enterprise.recommend.RecommendSeekerChildModel
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type

class RecommendResumeAdapter(private val mContext: Context, val mData: ObservableArrayList<Any>, private val mRecyclerView: RecyclerView, private val positionId: Long) {

    private var mPositionId: Long = -1
    /**
     * Row type for RecommendSeekerChildModel elements, returned unchanged by getContentItem, so
     * callers work with the type the adapter uses.
     */
    private val typeItem=Type<ItemExtensionDetail2Binding>(R.layout.item_extension_detail2)
    private val typeHeader=Type<ItemExtensionDetail2HeaderBinding>(R.layout.item_extension_detail2_header)

    init {
      this.mPositionId = positionId
    }

    fun getContentItem(): Type<ItemExtensionDetail2Binding> {
        return typeItem
    }

    fun initRecyclerView() {
        // Both layouts take their element through BR.item; Strings map to the header layout and
        // RecommendSeekerChildModel to the detail layout, so mData should hold only these two
        // classes.
        val adapter = LastAdapter(mData, BR.item)
                .map<String, ItemExtensionDetail2HeaderBinding>(typeHeader)
                .map<RecommendSeekerChildModel, ItemExtensionDetail2Binding>(typeItem)
        mRecyclerView.layoutManager = LinearLayoutManager(mContext)
        adapter.into(mRecyclerView)

    }

}
