/*
 * Supplies the LastAdapter item type that binds the meal ordering card to layout_card_order_food,
 * with no click handler attached.
 */
package com.telneria.module_card.view

import android.content.Context
import com.telneria.module_card.R
import com.telneria.module_card.databinding.LayoutCardOrderFoodBinding
import com.github.nitrico.lastadapter.Type

/** The meal ordering card (moduleId 18). */
class CardOrderFoodView {

    fun getCardOrderFoodView(context: Context) = Type<LayoutCardOrderFoodBinding>(R.layout.layout_card_order_food)
}
