package com.telneria.module_home.ui.home.activity.search.view

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import com.google.android.flexbox.FlexboxLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telneria.module_home.BR
import com.telneria.module_home.R
import com.telneria.module_home.databinding.HomeLayoutSearchCardHistoryItemBinding

/**
 * The search history words of the search page's default panel. Folded it shows two lines of
 * words; the listener hears whether there are more. A tap searches the word again.
 */
class SearchCardHistoryView {

    interface ActionListener {
        fun isCanExpand(isCanExpand: Boolean)
    }

    var adapter: LastAdapter? = null
        private set

    private var actionListener: ActionListener? = null

    private var layoutManager: FlexboxLayoutManager? = null

    fun setActionListener(listener: ActionListener) {
        actionListener = listener
    }

    fun initView(activity: Activity, list: MutableList<String>, recyclerView: RecyclerView) {
        val manager = FlexboxLayoutManager(activity)
        layoutManager = manager
        recyclerView.layoutManager = manager
        adapter = LastAdapter(list, BR.item)
            .map<String>(Type<HomeLayoutSearchCardHistoryItemBinding>(R.layout.home_layout_search_card_history_item)
                .onBind { it.binding.tvName.text = it.binding.item }
                .onClick { holder -> holder.binding.item?.let { LiveEventBus.get<Any>("search_suggest").post(it) } })
            .into(recyclerView)
        recyclerView.post {
            // All lines are laid out first, so the count tells whether folding hides any.
            val canExpand = manager.flexLines.size > FOLDED_LINES
            actionListener?.isCanExpand(canExpand)
            toggle(false)
        }
    }

    /** Shows every line when expanded, the first two otherwise. */
    fun toggle(isExpanded: Boolean) {
        layoutManager?.maxLine = if (isExpanded) FlexboxLayoutManager.NOT_SET else FOLDED_LINES
        adapter?.notifyDataSetChanged()
    }

    companion object {
        private const val FOLDED_LINES = 2
    }
}
