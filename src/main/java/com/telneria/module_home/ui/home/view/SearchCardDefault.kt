/*
 * Supplies a LastAdapter Type that maps list items to the default search card layout through its
 * data binding.
 */
package com.telneria.module_home.ui.home.view

import android.content.Context
import com.telneria.module_home.R
import com.telneria.module_home.databinding.ItemSearchDefaultBinding
import com.github.nitrico.lastadapter.Type

class SearchCardDefault {
    fun getDefaultCard(context: Context) = Type<ItemSearchDefaultBinding>(R.layout.item_search_default)
            .onBind {
                it.binding.apply {
                }
            }
}
