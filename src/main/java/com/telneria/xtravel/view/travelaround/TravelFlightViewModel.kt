package com.telneria.xtravel.view.travelaround

import android.content.Context
import android.os.Bundle
import com.obrenex.slbase.http.HttpResponse
import com.obrenex.slbase.http.callback.ResponseCallback
import com.obrenex.slui.model.BaseListViewModel
import com.obrenex.slutils.LiveDataBus
import com.obrenex.slutils.ThreadUtils
import com.telneria.xtravel.data.BaseData
import com.telneria.xtravel.data.FlightIntro
import com.telneria.xtravel.net.TravelHttpClient
import com.telneria.xtravel.view.main.XTravelMainViewModel

/**
 * The travel content's "特价机票" tab: the special flights in one list (no pages); each load ends
 * the refresh the tab waits on. A flight opens the travel line's flight list.
 */
class TravelFlightViewModel : BaseListViewModel<FlightIntro>() {

    override fun init(context: Context?, extra: Bundle?) {
    }

    override fun loadData(isLoadMore: Boolean) {
        TravelHttpClient.instance.getTravelFlightData().execute(object : ResponseCallback<BaseData<List<FlightIntro>>>() {
            override fun onSuccess(response: HttpResponse<BaseData<List<FlightIntro>>>?) {
                ThreadUtils.runOnUiThread { loaded(response?.body?.data) }
            }

            override fun onError(response: HttpResponse<BaseData<List<FlightIntro>>>?) {
                ThreadUtils.runOnUiThread { loaded(null) }
            }
        })
    }

    private fun loaded(flights: List<FlightIntro>?) {
        result.value = flights
        LiveDataBus.get().with("xcl_finish_refresh_flight").postValue(1)
    }

    fun jump2Web(context: Context, path: String) = XTravelMainViewModel().jump2Web(context, path)
}
