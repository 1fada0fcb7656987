/*
 * Applies a job seeker's saved preferences to OpenPositionsActivity. It copies cities, positions,
 * welfares and salary bounds into the activity's fields and asks the activity to render each
 * selection. Listing data is fetched only when at least one city is saved. The static position map
 * on AllPositionActivity is seeded with up to three saved positions, and the salary chip whose tag
 * matches the minimum salary is marked selected.
 */
package com.telneria.core.ui.job.activity.me

import androidx.lifecycle.Observer
import com.telneria.core.R
import com.telneria.core.ext.no
import com.telneria.core.model.job.SeekWantPositions
import com.telneria.core.ui.job.activity.job.AllPositionActivity
import com.telneria.core.widget.common.FlowLayout

/**
 * 描述：求职者求职意向职位数据
 */
class SeekerWantPositionObserver(private val activity: OpenPositionsActivity) :
    Observer<SeekWantPositions> {
    /**
     * Exposes the wrapped activity to code in the same module.
     */
    internal val outer: OpenPositionsActivity get() = activity


    override fun onChanged(it: SeekWantPositions) {
        // 城市
        activity.mWantCitiesList = it.wantCitiesResponseVoList
        activity.initSelectCity(activity.mWantCitiesList)
        // getData runs only when the saved city list is non-null and non-empty.
        activity.mWantCitiesList.isNullOrEmpty().no {
            activity.getData()
        }
        activity.mWantPositionsList = it.wantPositionsResponseVoList
        activity.initSelectPosition(activity.mWantPositionsList)
        activity.mWantPositionsList.isNullOrEmpty().no {
            for (i in activity.mWantPositionsList!!.indices) {
                // Entries already in the map count toward the limit of three, and positions with
                // the same id overwrite each other. Once three keys exist, later positions are
                // skipped.
                if (AllPositionActivity.mPositionMap.size < 3) {
                    AllPositionActivity.mPositionMap[activity.mWantPositionsList!![i].id] = activity.mWantPositionsList!![i]
                }
            }
        }

        // 福利
        activity.mWelfaresList = it.wantWelfaresResponseVoList
        activity.initSelectWelfares(activity.mWelfaresList)
        // 最低工资
        if (it.wantSalaryMin != null) {
            // A null bound leaves the activity's previous value unchanged.
            activity.mWantMinSalary = it.wantSalaryMin!!.toInt()
        }
        if (it.wantSalaryMax != null) {
            activity.mWantMaxSalary = it.wantSalaryMax!!.toInt()
        }
        // Chips are only selected here, never cleared. A chip matches when its tag equals the
        // boxed minimum salary, so a tag of any other type never matches.
        for (i in 0 until activity.findViewById<FlowLayout>(R.id.fl_pay).childCount) {
            if (activity.findViewById<FlowLayout>(R.id.fl_pay).getChildAt(i)
                    .tag?.equals(activity.mWantMinSalary) == true
            ) {
                activity.findViewById<FlowLayout>(R.id.fl_pay).getChildAt(i).isSelected = true
            }
        }
    }
}
