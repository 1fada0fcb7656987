/*
 * Attaches a single-level LastAdapter to the given RecyclerView. Each RecommendModel in data is
 * bound to item_my_recommend_filter_child through BR.item, in a vertical LinearLayoutManager.
 */
package com.telneria.core.ui.enterprise.recommend.adapter

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telneria.core.BR
import com.telneria.core.R
import com.telneria.core.databinding.ItemMyRecommendFilterChildBinding
import com.telneria.core.model.enterprise.recommend.RecommendModel
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type

//我的推荐父adapter
class MyRecommendListAdapter(private val context: Context, private val data: List<Any>, private val recycler: RecyclerView) {

    private val itemType = Type<ItemMyRecommendFilterChildBinding>(R.layout.item_my_recommend_filter_child)

    /**
     * Exposes the row type so a caller can configure it further.
     */
    val item: Type<ItemMyRecommendFilterChildBinding>
        get() = itemType

    /**
     * Sets the layout manager on recycler and attaches the adapter. Each call creates a new
     * LastAdapter that replaces the previous one.
     */
    fun initRecyclerView() {
        LastAdapter(data, BR.item)
            .map<RecommendModel>(itemType)
            .into(recycler.apply {
                layoutManager = LinearLayoutManager(this.context)
            })
    }
}
