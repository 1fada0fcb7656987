/*
 * Builds the LastAdapter item type for the goods card on layout_card_goods. Its click handler
 * drops the tap when isQuickClick reports true and otherwise passes the bound item to
 * CardJumpUtil.jumpLinkClick.
 */
package com.telneria.module_card.view

import android.content.Context
import com.telneria.module_card.R
import com.telneria.module_card.databinding.LayoutCardGoodsBinding
import com.telneria.module_card.utils.CardJumpUtil
import com.github.nitrico.lastadapter.Type
import unnamed.isQuickClick

/** The goods card (moduleId 23): a tap opens the card's link. */
class CardGoodsView {

    fun getCardGoodsView(context: Context) = Type<LayoutCardGoodsBinding>(R.layout.layout_card_goods)
        .onClick {
            // When isQuickClick on the root returns true, the handler exits early and no jump
            // happens.
            if (it.binding.root.isQuickClick()) return@onClick
            CardJumpUtil.jumpLinkClick(it.binding.item)
        }
}
