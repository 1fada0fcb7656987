/*
 * Shows a mixed list of section titles and referrer entries in a RecyclerView through LastAdapter,
 * which picks a row layout from each element's class. Create it with the list and the target view,
 * then call initRecyclerView once to attach the adapter. Rows come from mData, so callers change
 * the list rather than the adapter.
 */
package com.telneria.core.ui.enterprise.recommend.adapter

import android.content.Context

import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telneria.core.BR
import com.telneria.core.R
import com.telneria.core.databinding.ItemExtensionDetail1Binding
import com.telneria.core.databinding.ItemExtensionDetail1HeaderBinding
import com.telneria.core.model.enterprise.recommend.RecommendReferrerChildModel
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type

class RecommendPeopleAdapter(private val mContext: Context, val mData: ObservableArrayList<Any>, private val mRecyclerView: RecyclerView, private val positionId: Long) {

    private var mPositionId: Long = -1
    /**
     * Row type for RecommendReferrerChildModel elements; getContentItem returns this same
     * instance, the one the adapter maps.
     */
    private val typeItem=Type<ItemExtensionDetail1Binding>(R.layout.item_extension_detail1)
    private val typeHeader=Type<ItemExtensionDetail1HeaderBinding>(R.layout.item_extension_detail1_header)

    init {
      this.mPositionId = positionId
    }

    fun getContentItem(): Type<ItemExtensionDetail1Binding> {
        return typeItem
    }
    fun initRecyclerView() {
        // Each row layout gets its element through the BR.item variable: a String becomes a header
        // row, a RecommendReferrerChildModel a detail row, and other classes have no mapping here.
        val adapter = LastAdapter(mData, BR.item)
                .map<String, ItemExtensionDetail1HeaderBinding>(typeHeader)
                .map<RecommendReferrerChildModel, ItemExtensionDetail1Binding>(typeItem)
        mRecyclerView.layoutManager = LinearLayoutManager(mContext)
        adapter.into(mRecyclerView)

    }

}
