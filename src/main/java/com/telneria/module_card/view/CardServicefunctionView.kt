/*
 * Builds the LastAdapter item type for the service functions card on layout_card_service_function.
 * Its click handler ignores the tap when isQuickClick reports true and otherwise hands the bound
 * item to CardJumpUtil.jumpLinkClick.
 */
package com.telneria.module_card.view

import android.content.Context
import com.telneria.module_card.R
import com.telneria.module_card.databinding.LayoutCardServiceFunctionBinding
import com.telneria.module_card.utils.CardJumpUtil
import com.github.nitrico.lastadapter.Type
import unnamed.isQuickClick

/** The service functions card (moduleId 27): a tap opens the card's link. */
class CardServicefunctionView {

    fun getCardServicefunctionView(context: Context) = Type<LayoutCardServiceFunctionBinding>(R.layout.layout_card_service_function)
        .onClick {
            // A true result from isQuickClick ends the handler before the jump, so that tap opens
            // nothing.
            if (it.binding.root.isQuickClick()) return@onClick
            CardJumpUtil.jumpLinkClick(it.binding.item)
        }
}
