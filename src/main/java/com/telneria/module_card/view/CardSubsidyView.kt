/*
 * Builds LastAdapter Type descriptors that pair each of three subsidy layouts with its generated
 * data-binding class, so a list adapter can map item kinds to row views. The three descriptors are
 * independent and share no state.
 */
package com.telneria.module_card.view

import android.content.Context
import com.telneria.module_card.R
import com.telneria.module_card.databinding.LayoutCardSubsidyAmountBinding
import com.telneria.module_card.databinding.LayoutCardSubsidyApplyBinding
import com.telneria.module_card.databinding.LayoutCardSubsidyLimitBinding
import com.github.nitrico.lastadapter.Type

class CardSubsidyView {

    /**
     * The onBind callback sets nothing, so the row shows only what the layout's own binding
     * expressions render from the item.
     */
    fun getCardSubsidyAmountView(context: Context): Type<LayoutCardSubsidyAmountBinding> {
        return Type<LayoutCardSubsidyAmountBinding>(
            R.layout.layout_card_subsidy_amount
        ).onBind {
        }
    }

    /**
     * Each call returns a new Type, so callers that register it twice get two separate
     * descriptors.
     */
    fun getCardSubsidyLimitView(): Type<LayoutCardSubsidyLimitBinding> {
        return Type<LayoutCardSubsidyLimitBinding>(
            R.layout.layout_card_subsidy_limit
        ).onBind {
            it.binding.item
        }
    }

    fun getCardSubsidyApplyView(): Type<LayoutCardSubsidyApplyBinding> {
        return Type<LayoutCardSubsidyApplyBinding>(
            R.layout.layout_card_subsidy_apply
        ).onBind {
        }
    }
}
