/*
 * Supplies the LastAdapter row type for search segment titles, bound through the generated
 * ItemSearchSegmentTitleBinding.
 */
package com.telneria.module_home.ui.home.view

import com.telneria.module_home.R
import com.telneria.module_home.databinding.ItemSearchSegmentTitleBinding
import com.github.nitrico.lastadapter.Type

class SearchCardSegmentTitle {
    fun getSegmentTitle(): Type<ItemSearchSegmentTitleBinding> {

      return  Type<ItemSearchSegmentTitleBinding>(R.layout.item_search_segment_title)
    }
}
