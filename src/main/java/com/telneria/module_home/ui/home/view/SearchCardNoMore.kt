/*
 * Supplies the two "no more" footer row types for the search lists; each one has only a layout and
 * no bind or click handlers.
 */
package com.telneria.module_home.ui.home.view

import com.telneria.module_home.R
import com.telneria.module_home.databinding.ItemBottomNoMoreBinding
import com.telneria.module_home.databinding.ItemSearchNoMoreBinding
import com.github.nitrico.lastadapter.Type

class SearchCardNoMore {

    fun getNoMore(): Type<ItemSearchNoMoreBinding> {
        return Type(R.layout.item_search_no_more)
    }

    fun getBottomNoMoreItem(): Type<ItemBottomNoMoreBinding> {
        return Type(R.layout.item_bottom_no_more)
    }

}
