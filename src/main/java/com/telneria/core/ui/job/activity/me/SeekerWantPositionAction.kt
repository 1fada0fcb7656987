/*
 * Copies the entries of mWantCitiesList, read from the outer of its SeekerWantPositionObserver,
 * into the shared CityActivity.mCityMap keyed by id.
 */
package com.telneria.core.ui.job.activity.me

import com.telneria.core.ui.job.activity.job.CityActivity

class SeekerWantPositionAction(private val outer: SeekerWantPositionObserver) : () -> Unit {
    override fun invoke() {
        addSeekerCities()
    }

    private fun addSeekerCities() {
        // The list must be non-null, or !! throws.
        for (index in 0 until outer.outer.mWantCitiesList!!.size) {
            // New ids stop being added once the map holds three entries. An id already present
            // replaces its old value without growing the map.
            if (CityActivity.mCityMap.size < 3) {
                CityActivity.mCityMap.put(
                    outer.outer.mWantCitiesList!![index].id,
                    outer.outer.mWantCitiesList!![index]
                )
            }
        }
    }

}
