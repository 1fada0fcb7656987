/*
 * Observes the province list. On each change it hands a HotCityNotEmptyAction to no(), together
 * with whether the list is null or empty.
 */
package com.telneria.core.ui.job.activity.me

import androidx.lifecycle.Observer
import com.telneria.core.ext.no
import com.telneria.core.model.job.ProvinceCity

class HotCityObserver(val outer: OpenPositionsActivity) : Observer<List<ProvinceCity>?> {
    override fun onChanged(provinces: List<ProvinceCity>?) {
        provinces.isNullOrEmpty().no(HotCityNotEmptyAction(this, provinces))
    }
}
