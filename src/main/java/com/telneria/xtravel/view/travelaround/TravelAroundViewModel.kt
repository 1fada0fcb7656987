package com.telneria.xtravel.view.travelaround

import com.obrenex.slutils.LiveDataBus
import com.telneria.xtravel.data.HomeIntro
import com.telneria.xtravel.view.home.HomeViewModel

/** The travel content's "热门推荐" tab: the home's picks; each load ends the refresh the tab waits on. */
class TravelAroundViewModel : HomeViewModel() {
    override fun loaded(records: List<HomeIntro>?) {
        super.loaded(records)
        LiveDataBus.get().with("xcl_finish_refresh_around").postValue(1)
    }
}
