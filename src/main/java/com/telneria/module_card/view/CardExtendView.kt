/*
 * Supplies a LastAdapter Type for the extend-card layout that binds nothing extra and sends each
 * row tap to CardJumpUtil.
 */
package com.telneria.module_card.view

import com.telneria.module_card.R
import com.telneria.module_card.databinding.LayoutCardExtendBinding
import com.telneria.module_card.utils.CardJumpUtil
import com.github.nitrico.lastadapter.Type

class CardExtendView() {

    fun getCardExtendView(): Type<LayoutCardExtendBinding> {
        return Type<LayoutCardExtendBinding>(R.layout.layout_card_extend)
            .onBind {

            }
            .onClick {
                // A row with no bound item ignores the tap.
                it.binding.item?.let {
                    CardJumpUtil.jumpLinkClick(it)
                }
            }
    }

}
