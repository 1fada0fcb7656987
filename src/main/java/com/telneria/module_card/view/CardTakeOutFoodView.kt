/*
 * Builds the LastAdapter row type for a take-out food card and wires two actions onto it. Tapping
 * the "more" icon opens a popup menu for that item, and tapping the row passes the first button's
 * name to CardJumpUtil.eLeMe. Both actions read the bound item when the tap happens, not when the
 * row is bound.
 */
package com.telneria.module_card.view

import android.app.Activity
import com.telneria.module_card.R
import com.telneria.module_card.databinding.LayoutCardTakeOutFoodViewBinding
import com.telneria.module_card.utils.CardJumpUtil
import com.github.nitrico.lastadapter.Type

class CardTakeOutFoodView {

    fun getTakeOutFood(activity: Activity): Type<LayoutCardTakeOutFoodViewBinding> {
        return Type<LayoutCardTakeOutFoodViewBinding>(
            R.layout.layout_card_take_out_food_view
        ).apply {
            // The listener is attached again on every bind, so a recycled row's icon always acts
            // on the item now bound to it.
            onBind { viewHolder ->
                with(viewHolder.binding) {
                    ivCardTakeOutFoodMore.setOnClickListener {
                        // With no bound item the tap does nothing.
                        item?.apply {
                            // The tapped icon is passed as the anchor. layoutPosition is read at
                            // tap time, so it reflects the row's current place in the list, along
                            // with three fixed menu labels.
                            CardJumpUtil.showPopupWindow(
                                it,
                                this.moduleId,
                                this.unionId,
                                viewHolder.layoutPosition,
                                arrayOf(
                                    "进入服务",
                                    "忽略本次",
                                    "不再订阅",
                                )
                            )
                        }
                    }
                }
            }

            onClick { viewHolder ->
                // An empty or missing button list falls back to an empty name
                val buttonName = viewHolder.binding.item?.buttonList?.takeIf {
                    // takeIf turns an empty list into null, so get(0) is only reached when at
                    // least one button exists.
                    it.isNotEmpty()
                }?.get(0)?.buttonName ?: ""
                CardJumpUtil.eLeMe(buttonName)
            }
        }
    }
}
