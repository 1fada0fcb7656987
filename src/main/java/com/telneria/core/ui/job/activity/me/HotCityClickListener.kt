/*
 * Handles a tap on one hot-city chip and lets the user pick up to three cities. The activity's
 * selected-city layout enforces the cap. The chip is marked selected, the city is recorded in the
 * shared CityActivity.mCityMap, and the activity is asked to add a selected-city view.
 */
package com.telneria.core.ui.job.activity.me

import android.view.View
import android.widget.TextView
import com.telneria.core.R
import com.telneria.core.ui.job.activity.job.CityActivity
import com.telneria.core.utils.ToastUtils
import com.telneria.core.widget.common.FlowLayout

class HotCityClickListener(
    private val outer: HotCityAction,
    private val cityView: TextView,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The cap counts views in the selected layout, not map entries. With three views already
        // shown, a tap only raises a toast.
        if (outer.outer.outer.outer.findViewById<FlowLayout>(R.id.fl_select_city).childCount < 3) {
            // Tapping a chip that is already selected does nothing.
            if (!cityView.isSelected) {
                cityView.isSelected = true
                // The map is keyed by id, so re-adding a city replaces its entry. Once the map
                // holds three entries, a new city is shown but not stored.
                if (CityActivity.mCityMap.size < 3) {
                    CityActivity.mCityMap.put(
                        outer.hotCitys!![index].id,
                        outer.hotCitys[index]
                    )
                }
                outer.outer.outer.outer.initSelectCityView(
                    outer.hotCitys!![index].name,
                    outer.hotCitys[index].id
                )
            }
        } else {
            ToastUtils.showCenterToast("最多只能选择3个城市")
        }
    }
}
