package com.telneria.module_card.view

import android.content.Context
import com.telneria.module_card.R
import com.telneria.module_card.databinding.ItemCardSingleApproveBinding
import com.github.nitrico.lastadapter.Type

/** The approvals card (moduleId 3) with one entry or none. */
class CardApproveSingleMultiView {

    fun getCardApproveMultiView(context: Context) =
        Type<ItemCardSingleApproveBinding>(R.layout.item_card_single_approve)
}
