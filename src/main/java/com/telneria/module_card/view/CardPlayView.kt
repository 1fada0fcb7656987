/*
 * Supplies a binding type for the play card layout; its bind step is empty, so nothing is wired
 * here.
 */
package com.telneria.module_card.view

import com.telneria.module_card.R
import com.telneria.module_card.databinding.LayoutCardPlayBinding
import com.github.nitrico.lastadapter.Type

class CardPlayView {

    fun getCardPlayView() = Type<LayoutCardPlayBinding>(
        R.layout.layout_card_play
    ).onBind {
    }

}
