/*
 * Supplies a LastAdapter Type that maps list items to the travel card layout.
 */
package com.telneria.module_home.ui.home.view

import com.telneria.common.databinding.LayoutCardTravelBinding
import com.telneria.module_home.R
import com.github.nitrico.lastadapter.Type

class CardTravelView {
    fun getCardTravelView() = Type<LayoutCardTravelBinding>(R.layout.layout_card_travel)
             .onBind {
 
             }

}
