/*
 * Fills the activity's job flow layout with one chip per hot position, wires each chip to a
 * HotPositionClickListener with its index, and then calls initSelectPosition with the
 * wanted-position list. outer.outer.outer walks back through HotPositionNotEmptyAction and
 * HotPositionObserver to OpenPositionsActivity.
 */
package com.telneria.core.ui.job.activity.me

import android.view.LayoutInflater
import android.widget.TextView
import com.telneria.core.R
import com.telneria.core.model.job.Positions
import com.telneria.core.widget.common.FlowLayout

class HotPositionAction(
        val outer: HotPositionNotEmptyAction, 
        val hotPosition: List<Positions>?) : () -> Unit {
    override fun invoke() {
        addPositionViews()
    }

    private fun addPositionViews() {
        // Unlike the city chips, position chips have no row limit, so every position gets a chip.
        for (index in 0 until hotPosition!!.size) {
            // The city chip layout is reused here. The parent only supplies layout params, and
            // addView below attaches the chip.
            val positionView = LayoutInflater.from(outer.outer.outer)
                    .inflate(
                            R.layout.item_select_city, 
                            outer.outer.outer.findViewById<FlowLayout?>(R.id.fl_job), false
                    ) as TextView
            positionView.text = hotPosition[index].name
            positionView.tag = hotPosition[index].id
            positionView.setOnClickListener(
                    HotPositionClickListener(
                            this, positionView, index
                    )
            )
            outer.outer.outer
                    .findViewById<FlowLayout>(R.id.fl_job)
                    .addView(positionView)
        }
        // This is called once, after all chips have been added.
        outer.outer.outer.initSelectPosition(outer.outer.outer.mWantPositionsList)
    }
}
