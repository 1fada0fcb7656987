/*
 * Supplies the LastAdapter item type that binds the schedule card to layout_card_schedule, with no
 * click handler attached.
 */
package com.telneria.module_card.view

import android.content.Context
import com.telneria.module_card.R
import com.telneria.module_card.databinding.LayoutCardScheduleBinding
import com.github.nitrico.lastadapter.Type

/** The schedule card (moduleId 28). */
class CardScheduleView {

    fun getCardScheduleView(context: Context) = Type<LayoutCardScheduleBinding>(R.layout.layout_card_schedule)
}
