/*
 * Builds the list row type for an abnormal-event card: each bind copies the bound item's icon,
 * name, event area, time and cause into the row and wires its buttons. Every action goes through
 * CardJumpUtil, keyed either by the pressed button's label or, for the right button, by the item's
 * module id, union id and row position.
 */
package com.telneria.module_card.view

import android.content.Context
import android.text.Html
import com.telneria.module_card.R
import com.telneria.module_card.databinding.ItemCardAbnormalBinding
import com.telneria.module_card.utils.CardJumpUtil
import com.github.nitrico.lastadapter.Type
import org.koin.core.KoinComponent

class CardAbnormalView : KoinComponent {
    fun getCardAbnormalView(context: Context): Type<ItemCardAbnormalBinding> {

        return Type<ItemCardAbnormalBinding>(R.layout.item_card_abnormal)
                .onBind {

                    with(it.binding) {
                        // A row with no item keeps its earlier content and listeners, because
                        // nothing in this block runs.
                        val item = item ?: return@onBind
                        abnormalCardView.setImg(item.icon)
                        abnormalCardView.setCardName(item.cardName)
                        eventAreaTv.text = item.moduleInfoDate.eventArea
                        eventTimeTv.text = item.moduleInfoDate.findTime
                        // When cause is null, the message is shown in red inside 《》 instead; a
                        // null message leaves only the empty brackets.
                        abnormalInfoTv.text = Html.fromHtml(item.moduleInfoDate.cause
                                ?: ("" + " <font color='#FF5959'>《" + (item.moduleInfoDate.message ?: "") + "》</font>"))

                        abnormalMakeAlarmTv.setOnClickListener {
                            // The button's current label is passed, so the label decides which
                            // action runs.
                            CardJumpUtil.jumpButtonClick(item, abnormalMakeAlarmTv.text.toString())
                        }
                        abnormalOneKeyOpenTv.setOnClickListener {
                            CardJumpUtil.jumpButtonClick(item, abnormalOneKeyOpenTv.text.toString())
                        }
                        abnormalEventCheckTv.setOnClickListener {
                            CardJumpUtil.jumpButtonClick(item, abnormalEventCheckTv.text.toString())
                        }

                    }
                    // Set even when the item is null; the item and layoutPosition are read at
                    // click time, so a reused row reports its current data.
                    it.binding.abnormalCardView.onClickRightBtn { view ->
                        val item2 = it.binding.item ?: return@onClickRightBtn
                        CardJumpUtil.showIgnorePopupWindow(
                            view,
                            item2.moduleId,
                            item2.unionId,
                            it.layoutPosition
                        )
                    }


                }

    }
}
