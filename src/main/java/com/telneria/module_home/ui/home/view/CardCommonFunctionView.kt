package com.telneria.module_home.ui.home.view

import android.content.Context
import com.telneria.module_card.R
import com.telneria.module_card.databinding.ItemCardCommonFunctionBinding
import com.github.nitrico.lastadapter.Type

/** The common functions card (moduleId 55) of the recommend feed: the card's name in its title bar. */
class CardCommonFunctionView {

    fun getCardTCommonFunctionView(context: Context) =
        Type<ItemCardCommonFunctionBinding>(R.layout.item_card_common_function)
            .onBind { it.binding.ctvView.setCardName(it.binding.item?.cardName) }
}
