/*
 * Shows search ranking items as wrapping chips in the RecyclerView it is given, and opens an
 * item's detail page in a web view when that item is tapped. Nothing is attached until initAdapter
 * runs: it builds the LastAdapter, installs the flexbox layout manager and stores the attached
 * adapter.
 */
package com.telneria.module_home.ui.home.adapter

import androidx.recyclerview.widget.RecyclerView
import com.telneria.common.h5.model.DynamicsAppSample
import com.telneria.common.model.SearchRankItemModel
import com.telneria.common.router.ARouterLauncher
import com.telneria.module_home.BR
import com.telneria.module_home.R
import com.telneria.module_home.databinding.ItemEmptyPageSuggestionBinding
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

class SearchSuggestionAdapter(
    private val list: List<SearchRankItemModel>,
    private val rv: RecyclerView
) {

    /**
     * Null until initAdapter runs.
     */
    var adapter: LastAdapter? = null

    fun initAdapter(){
        init()
    }

    private fun init(){
        val last = LastAdapter(list, BR.item)
            .map<SearchRankItemModel>(getSuggestionView())
        // Items are laid out left to right, and a new line starts when one fills up.
        rv.layoutManager = FlexboxLayoutManager(rv.context).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
            flexWrap = FlexWrap.WRAP
        }
        val lastAdapter = last.into(rv)
        this.adapter = lastAdapter
    }

    private fun getSuggestionView(): Type<ItemEmptyPageSuggestionBinding> {
        return Type<ItemEmptyPageSuggestionBinding>(R.layout.item_empty_page_suggestion)
            .onClick {
                val item = it.binding.item
                if(item!=null)
                    ARouterLauncher.launcherWebView(
                        DynamicsAppSample.Builder()
                            .setUrl(item.detailUrl ?: "")
                            .setStyle(item.titleStyle)
                            .setTitle(item.title ?: "")
                            .builder(), item.titleStyle
                    )
            }
    }

}
