/*
 * Sets up a LastAdapter for the draft content RecyclerView, following the same steps as the draft
 * box adapter. initAdapter binds the activity's mListData through BR.item, maps only
 * DraftContentDataModel items to draftContentItem, and installs a vertical LinearLayoutManager.
 * Each row uses the draft content layout and has a click handler that starts an activity from the
 * hosting context.
 */
package com.telneria.module_mine.adapter

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telneria.common.base.activity.BaseListMVActivity
import com.telneria.module_mine.BR
import com.telneria.module_mine.R
import com.telneria.module_mine.databinding.MineItemDraftBoxBinding
import com.telneria.module_mine.model.DraftContentDataModel
import com.github.nitrico.lastadapter.AbsType
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import com.github.nitrico.lastadapter.TypeHandler

/**
 *Description   草稿箱内容适配器
 */
class DraftContentAdapter(val context: BaseListMVActivity<DraftContentDataModel>, private val recyclerView: RecyclerView) {
    /**
     * Null until initAdapter runs; it then holds the adapter returned by into().
     */
    var adapter: LastAdapter? = null
    private val draftContentItem = Type<MineItemDraftBoxBinding>(R.layout.mine_item_draft_content)
        .onClick {
            context.startActivity(Intent())
        }

    fun initAdapter() {
        // Rows come straight from the activity's mListData, and each item is bound to the layout's
        // item variable.
        val adapter = LastAdapter(context.mListData, BR.item)
            .handler(object : TypeHandler {
                override fun getItemType(item: Any, position: Int): AbsType<*>? {
                    // Only DraftContentDataModel maps to draftContentItem; other elements get null
                    // from getItemType.
                    return when (item) {
                        is DraftContentDataModel -> draftContentItem
                        else -> null
                    }
                }
            })
        recyclerView.let {
            // The layout manager is built from the RecyclerView's own context and set before the
            // adapter is attached.
            it.layoutManager = LinearLayoutManager(it.context)
            this.adapter = adapter.into(it)
        }
    }
}
