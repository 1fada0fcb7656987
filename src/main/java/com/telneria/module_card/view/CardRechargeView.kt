/*
 * Supplies a binding type for the recharge card layout with an empty bind step, so no views are
 * wired here and content comes only from the layout itself.
 */
package com.telneria.module_card.view

import android.content.Context
import com.telneria.module_card.R
import com.telneria.module_card.databinding.ItemRechargeCardLayoutBinding
import com.github.nitrico.lastadapter.Type

class CardRechargeView {

    fun getCharge(context: Context) = Type<ItemRechargeCardLayoutBinding>(
        R.layout.item_recharge_card_layout
    ).onBind {
    }

}
