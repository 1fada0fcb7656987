/*
 * Shows a grid of ChannelModel entries through LastAdapter, each bound as BR.item to a row with
 * its name and icon. A click builds a DynamicsAppSample from the entry's requestUrl and name and
 * hands it to ARouterLauncher.launcherWebView. initView sets the layout manager, the adapter and
 * the click handling in one pass, so it must run before adapter is read.
 */
package com.telneria.module_home.ui.home.activity.search.view

import android.app.Activity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import com.telneria.common.binding.bindingadapter.imageview.setImageUri
import com.telneria.common.h5.model.DynamicsAppSample
import com.telneria.common.model.ChannelModel
import com.telneria.common.router.ARouterLauncher
import com.telneria.module_home.BR
import com.telneria.module_home.R
import com.telneria.module_home.databinding.HomeLayoutSearchCardSuggestsItemBinding

/**
 * The supermarket quick entries of the search page's default panel, four to a row; a tap opens
 * the entry's H5 page.
 */
class SearchCardSuggestsView {

    /**
     * Null until initView runs; only this class assigns it.
     */
    var adapter: LastAdapter? = null
        private set

    fun initView(activity: Activity, list: MutableList<ChannelModel>, recyclerView: RecyclerView) {
        recyclerView.layoutManager = GridLayoutManager(activity, 4)
        adapter = LastAdapter(list, BR.item)
            .map<ChannelModel>(Type<HomeLayoutSearchCardSuggestsItemBinding>(R.layout.home_layout_search_card_suggests_item)
                .onBind {
                    // When no item is bound the row is skipped and keeps whatever it showed
                    // before.
                    it.binding.item?.let { channel ->
                        it.binding.tvName.text = channel.name
                        it.binding.ivIcon.setImageUri(channel.icon, null)
                    }
                }
                .onClick { holder ->
                    holder.binding.item?.let { channel ->
                        ARouterLauncher.launcherWebView(
                            DynamicsAppSample.Builder().setUrl(channel.requestUrl).setTitle(channel.name).builder(),
                            2
                        )
                    }
                })
            .into(recyclerView)
    }
}
