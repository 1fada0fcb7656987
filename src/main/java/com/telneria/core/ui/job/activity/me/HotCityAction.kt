/*
 * Fills the activity's city flow layout with hot-city chips, then calls initSelectCity with the
 * activity's wanted-city list. HotCityObserver builds HotCityNotEmptyAction, and that builds this
 * action from the children of the first province. outer.outer.outer walks back through that chain
 * to OpenPositionsActivity. Each chip gets its own HotCityClickListener, which holds this action
 * and the chip's index.
 */
package com.telneria.core.ui.job.activity.me

import android.view.LayoutInflater
import android.widget.TextView
import com.telneria.core.R
import com.telneria.core.model.job.City
import com.telneria.core.widget.common.FlowLayout

class HotCityAction(
        val outer: HotCityNotEmptyAction, 
        val hotCitys: List<City>?) : () -> Unit {
    override fun invoke() {
        addCityViews()
    }

    private fun addCityViews() {
        // hotCitys must be non-null here, or !! throws.
        for (index in 0 until hotCitys!!.size) {
            // A chip is added only while the layout has fewer than two rows. Later cities are
            // skipped, but the loop still runs over them.
            if (outer.outer.outer
                            .findViewById<FlowLayout>(R.id.fl_city).rowsCount < 2) {
                // The parent is passed only for layout params, with attachToRoot false, so the
                // chip is attached by addView below.
                val cityView = LayoutInflater.from(outer.outer.outer)
                        .inflate(
                                R.layout.item_select_city,
                                outer.outer.outer.findViewById<FlowLayout?>(R.id.fl_city),
                                false
                        ) as TextView
                cityView.text = hotCitys[index].name
                // The tag carries the city id so the chip can be matched to a city by id.
                cityView.tag = hotCitys[index].id
                cityView.setOnClickListener(
                        HotCityClickListener(
                                this,
                                cityView,
                                index
                        )
                )
                outer.outer.outer
                        .findViewById<FlowLayout>(R.id.fl_city)
                        .addView(cityView)
            }
        }

        // This is called once, after the loop, so it runs with every chip already in the layout.
        outer.outer.outer.initSelectCity(outer.outer.outer.mWantCitiesList)
    }
}
