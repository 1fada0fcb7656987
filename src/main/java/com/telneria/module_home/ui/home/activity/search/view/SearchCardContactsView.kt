/*
 * Fills a vertical list with contacts through LastAdapter, which binds each Contact to its row
 * layout as the BR.item variable. Each row's name is rebuilt with the search keyword highlighted,
 * and its avatar is loaded. The click handler reads the same bound item back. initView must run
 * before adapter is read.
 */
package com.telneria.module_home.ui.home.activity.search.view

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import com.telneria.common.utils.HighLightUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telneria.common.binding.bindingadapter.imageview.setImageUri
import com.telneria.module_home.BR
import com.telneria.module_home.R
import com.telneria.module_home.databinding.HomeLayoutSearchCardContactsItemBinding
import com.telneria.xinyoulib.common.bean.Contact

/**
 * The recent contacts of the search page; a tap posts the contact as the contact cards of the
 * results do ("search_contacts_info").
 */
class SearchCardContactsView {

    /**
     * Null until initView runs; only this class assigns it.
     */
    var adapter: LastAdapter? = null
        private set

    fun initView(activity: Activity, list: List<Contact>, recyclerView: RecyclerView, keyword: String? = null) {
        recyclerView.layoutManager = LinearLayoutManager(activity)
        adapter = LastAdapter(list, BR.item)
            .map<Contact>(Type<HomeLayoutSearchCardContactsItemBinding>(R.layout.home_layout_search_card_contacts_item)
                .onBind {
                    // The bound item is nullable; a row with no item keeps the text and image from
                    // its previous use.
                    it.binding.item?.let { contact ->
                        it.binding.tvName.text = HighLightUtils.getHLSearch(contact.name, keyword)
                        it.binding.ivAvatar.setImageUri(contact.avatar, null)
                    }
                }
                .onClick { holder -> holder.binding.item?.let { LiveEventBus.get<Any>("search_contacts_info").post(it) } })
            .into(recyclerView)
    }
}
