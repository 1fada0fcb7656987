/*
 * Wires a two-level list with LastAdapter data binding. Each CustomData in the observable list
 * inflates item_my_recommend_history through BR.item. Its rows go into a nested RecyclerView of
 * MineRecommend children. Nothing is attached until initRecyclerView is called.
 */
package com.telneria.core.ui.enterprise.recommend.adapter

import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telneria.core.BR
import com.telneria.core.R
import com.telneria.core.databinding.ItemMyRecommendHistoryBinding
import com.telneria.core.databinding.ItemMyRecommendHistoryChildBinding
import com.telneria.core.model.enterprise.recommend.CustomData
import com.telneria.core.model.enterprise.recommend.MineRecommend
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type

class MyRecommendHistoryAdapter(
    private val context: Context?,
    private val data: ObservableArrayList<Any>,
    private val recycler: RecyclerView
) {
    /**
     * Each outer bind builds a new LastAdapter over item.rows and gives the child RecyclerView a
     * new LinearLayoutManager. When item or rows is null, the child list keeps whatever the
     * recycled holder already had.
     */
    private val itemType = Type<ItemMyRecommendHistoryBinding>(R.layout.item_my_recommend_history).onBind { bind ->
        bind.binding.item?.rows?.let { rows ->
            LastAdapter(rows, BR.item)
                .map<MineRecommend>(childType)
                .into(bind.binding.rvMHistoryChild.apply {
                    layoutManager = LinearLayoutManager(this.context)
                })
        }
    }

    /**
     * Declared after itemType but read only inside its onBind lambda, which runs at bind time
     * after construction, so it is set by then.
     */
    private val childType = Type<ItemMyRecommendHistoryChildBinding>(R.layout.item_my_recommend_history_child)

    /**
     * Exposes the outer and child binding types so callers can configure them further.
     */
    val item: Type<ItemMyRecommendHistoryBinding>
        get() = itemType
    val childItem: Type<ItemMyRecommendHistoryChildBinding>
        get() = childType

    fun initRecyclerView() {
        LastAdapter(data, BR.item)
            .map<CustomData>(itemType)
            .into(recycler.apply {
                layoutManager = LinearLayoutManager(this.context)
            })
    }
}
