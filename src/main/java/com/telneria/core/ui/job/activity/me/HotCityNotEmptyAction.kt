/*
 * Takes the hot cities to be the children of the first province in the observed list. It passes a
 * HotCityAction for them to no(), together with their null-or-empty check.
 */
package com.telneria.core.ui.job.activity.me

import com.telneria.core.ext.BooleanExt
import com.telneria.core.ext.no
import com.telneria.core.model.job.ProvinceCity

class HotCityNotEmptyAction(
        val outer: HotCityObserver, 
        private val provinces: List<ProvinceCity>?) : () -> BooleanExt<Unit> {
    override fun invoke(): BooleanExt<Unit> {
        // provinces must be non-null with at least one element here, or the access throws.
        val hotCity = provinces!![0].children
        return hotCity.isNullOrEmpty().no(HotCityAction(this, hotCity))
    }
}
