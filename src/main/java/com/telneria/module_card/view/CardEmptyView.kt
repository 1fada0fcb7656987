/*
 * Supplies a LastAdapter Type for the empty-card layout, whose bind step does nothing, so only the
 * layout's static content shows.
 */
package com.telneria.module_card.view

import com.telneria.module_card.R
import com.telneria.module_card.databinding.ItemCardEmptyBinding
import com.github.nitrico.lastadapter.Type

class CardEmptyView() {

    fun getEmptyCard(): Type<ItemCardEmptyBinding> {
        return Type<ItemCardEmptyBinding>(R.layout.item_card_empty)
            .onBind {

            }
    }
}
