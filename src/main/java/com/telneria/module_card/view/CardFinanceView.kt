/*
 * Supplies a LastAdapter Type for the finance card. On bind it fills the card header with a count,
 * name and icon, and shows a signing reminder that names the item's contract. The sign button
 * sends the first button URL through CardJumpUtil.jumpButtonClick, and nothing is set when no item
 * is bound.
 */
package com.telneria.module_card.view

import android.content.Context
import android.text.Html

import com.telneria.module_card.R
import com.telneria.module_card.databinding.ItemCardFinanceBinding
import com.telneria.module_card.utils.CardJumpUtil
import com.github.nitrico.lastadapter.Type

import org.koin.core.KoinComponent

class CardFinanceView() : KoinComponent {

    fun getCardFinanceView(context: Context): Type<ItemCardFinanceBinding> {
        return Type<ItemCardFinanceBinding>(R.layout.item_card_finance)
            .onBind {
                with(it.binding) {
                    item?.let { it2 ->
                        ctvFinanceView.showNumber(true)
                        // The count is the size of moduleInfo, or 0 when that list is null, so
                        // three entries show "3".
                        ctvFinanceView.setCardNumber((it2.moduleInfo?.size ?: 0).toString())
                        ctvFinanceView.setCardName(it2.cardName)
                        ctvFinanceView.setImg(it2.icon)

                        financeTvContent.text =
                            Html.fromHtml("你有一份<font color='#3770EB'>《${it2.moduleInfoDate.contractName ?: ""}》</font>待签署，请注意")
                        financeTvGoSign.setOnClickListener {
                            // A null or empty buttonList passes a null url.
                            var buttonUrl: String? =
                                it2.buttonList?.getOrNull(0)?.buttonUrl

                            CardJumpUtil.jumpButtonClick(it2, buttonUrl)
                        }

                    }
                }
            }

    }

}
