/*
 * Supplies a LastAdapter row type for reminder cards. Each read builds a fresh Type whose bind
 * step fills the card name, reminder text and a time formatted by TimeUtils.getDateMDHM.
 */
package com.telneria.module_card.view

import android.widget.TextView
import com.telneria.common.utils.TimeUtils
import com.telneria.common.view.CarTopView
import com.telneria.module_card.R
import com.telneria.module_card.databinding.LayoutCardWaitReportBinding
import com.github.nitrico.lastadapter.Type

class CardWaitReportView {

    val cardWaitReportView: Type<LayoutCardWaitReportBinding>
        get() = Type<LayoutCardWaitReportBinding>(R.layout.layout_card_wait_report)
            .onBind {
                // Views are found by id on each bind. A null item leaves whatever text a recycled
                // view already shows.
                it.binding.item?.let { binding ->
                    it.itemView.findViewById<CarTopView>(R.id.ctv_view)
                        .setCardName(binding.cardName)
                    it.itemView.findViewById<TextView>(R.id.tv_content)
                        .text = binding.moduleInfoDate.remindContent
                    it.itemView.findViewById<TextView>(R.id.tv_time)
                        .text = TimeUtils.getDateMDHM(binding.moduleInfoDate.remindTime)
                }
            }
}
