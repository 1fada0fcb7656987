/*
 * Builds a LastAdapter Type for the report card layout. On bind, the header's right button opens
 * CardJumpUtil's ignore popup for the bound item. Two text buttons send the item's first and
 * second button URLs to CardJumpUtil.jumpButtonClick. A nested BaseQuickAdapter shows reminder
 * rows, each with its remind content and formatted remind time.
 */
package com.telneria.module_card.view

import android.content.Context

import com.telneria.common.utils.TimeUtils
import com.telneria.module_card.R
import com.telneria.module_card.databinding.LayoutCardDaixieReportBinding
import com.telneria.module_card.model.ModuleInfo
import com.telneria.module_card.repository.CardRepository
import com.telneria.module_card.utils.CardJumpUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.nitrico.lastadapter.Type

import unnamed.clickDelay
import unnamed.isQuickClick

import org.koin.core.KoinComponent
import org.koin.core.inject

class CardDaixieReportView : KoinComponent {
    val repository: CardRepository by inject()
    fun getCardDaixieReportView(context: Context): Type<LayoutCardDaixieReportBinding> {
        return Type<LayoutCardDaixieReportBinding>(R.layout.layout_card_daixie_report)
            .onBind { holder ->
                with(holder.binding) {
                    // The handler reads item when the tap happens, so it acts on whatever item is
                    // bound then, and holder.layoutPosition tells the popup which row it belongs
                    // to.
                    ctvView.onClickRightBtn { view ->
                        if (view.isQuickClick()) return@onClickRightBtn
                        item?.let {
                            CardJumpUtil.showIgnorePopupWindow(
                                view,
                                it.moduleId,
                                it.unionId,
                                holder.layoutPosition
                            )
                        }
                    }

                    // The icon and both text-button listeners are set only when an item is bound,
                    // and each listener captures that item.
                    item?.let { it2 ->
                        ctvView.setImg(it2.icon)
                        tvReportingCalendar.clickDelay {
                            // A null or empty buttonList passes a null url.
                            var buttonUrl: String? =
                                it2.buttonList?.getOrNull(0)?.buttonUrl

                            CardJumpUtil.jumpButtonClick(it2, buttonUrl)
                        }

                        tvLookAll.clickDelay {
                            // Reads the second entry of buttonList, and a null buttonList passes a
                            // null url.
                            var buttonUrl: String? =
                                it2.buttonList?.get(1)?.buttonUrl
                            CardJumpUtil.jumpButtonClick(it2, buttonUrl)
                        }
                    }
                }
            }
    }

    /**
     * Each ModuleInfo in the given list becomes one item_card_report row.
     */
    class ApproveMultiItemAdapter(datas: List<ModuleInfo>) :
        BaseQuickAdapter<ModuleInfo, BaseViewHolder>(R.layout.item_card_report, datas as MutableList<ModuleInfo>) {

        override fun convert(holder: BaseViewHolder, item: ModuleInfo) {
            holder.setText(R.id.tv_title, item.remindContent)
            holder.setText(R.id.tv_time, TimeUtils.getDateMDHM(item.remindTime))
        }
    }
}
