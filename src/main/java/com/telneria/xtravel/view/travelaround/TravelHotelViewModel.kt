/*
 * Looks up the city once, then loads pages of hotels for it. The first loadData asks
 * TravelHttpClient for cities, keeps the first city's id and loads page 1. Later calls skip the
 * lookup and ask for page 1 on refresh, or for the page after the last one received on load-more.
 * Every path ends in loaded, on the main thread, with rows or null, and loaded also posts the
 * hotel finish-refresh event.
 */
package com.telneria.xtravel.view.travelaround

import android.content.Context
import android.os.Bundle
import com.obrenex.slbase.http.HttpResponse
import com.obrenex.slbase.http.callback.ResponseCallback
import com.obrenex.slui.model.BaseListViewModel
import com.obrenex.slutils.LiveDataBus
import com.obrenex.slutils.ThreadUtils
import com.telneria.xtravel.data.BaseData
import com.telneria.xtravel.data.BaseWrapperData
import com.telneria.xtravel.data.CityInfo
import com.telneria.xtravel.data.HotelIntro
import com.telneria.xtravel.net.TravelHttpClient
import com.telneria.xtravel.view.main.XTravelMainViewModel

/**
 * The travel content's "酒店推荐" tab: the cheapest hotels of the current city (the first city the
 * travel server finds for its name), PAGE_SIZE a page; each load ends the refresh the tab waits
 * on. A hotel opens its detail page on the travel line.
 */
class TravelHotelViewModel : BaseListViewModel<HotelIntro>() {

    /**
     * This stays null until a city lookup succeeds, so an empty or failed lookup is tried again on
     * the next load.
     */
    private var cityId: String? = null
    /**
     * The last page that returned records. A failed or empty-bodied page leaves it as it was, so
     * the next load-more asks for the same page again.
     */
    private var pageNum = 1

    override fun init(context: Context?, extra: Bundle?) {
    }

    override fun loadData(isLoadMore: Boolean) {
        val id = cityId
        if (id != null) {
            // For example, after page 2 has arrived, a load-more asks for page 3 and a refresh
            // asks for page 1.
            loadHotels(id, if (isLoadMore) pageNum + 1 else 1)
            return
        }
        TravelHttpClient.instance.getCityData().execute(object : ResponseCallback<BaseData<List<CityInfo>>>() {
            override fun onSuccess(response: HttpResponse<BaseData<List<CityInfo>>>?) {
                val city = response?.body?.data?.firstOrNull()
                // An empty city list ends the load with null rows, just like a failed request.
                if (city == null) {
                    ThreadUtils.runOnUiThread { loaded(null) }
                } else {
                    cityId = city.cityId
                    // Page 1 is loaded even when the call was a load-more, because there is
                    // nothing earlier for this city to continue from.
                    loadHotels(city.cityId, 1)
                }
            }

            override fun onError(response: HttpResponse<BaseData<List<CityInfo>>>?) {
                ThreadUtils.runOnUiThread { loaded(null) }
            }
        })
    }

    private fun loadHotels(cityId: String, page: Int) {
        TravelHttpClient.instance.getTravelHotelData(cityId, page, PAGE_SIZE)
            .execute(object : ResponseCallback<BaseData<BaseWrapperData<HotelIntro>>>() {
                override fun onSuccess(response: HttpResponse<BaseData<BaseWrapperData<HotelIntro>>>?) {
                    val records = response?.body?.data?.records
                    if (records != null) pageNum = page
                    // The callback may not run on the main thread, and loaded sets the LiveData
                    // value directly, so it is posted to the UI thread.
                    ThreadUtils.runOnUiThread { loaded(records) }
                }

                override fun onError(response: HttpResponse<BaseData<BaseWrapperData<HotelIntro>>>?) {
                    ThreadUtils.runOnUiThread { loaded(null) }
                }
            })
    }

    private fun loaded(hotels: List<HotelIntro>?) {
        result.value = hotels
        LiveDataBus.get().with("xcl_finish_refresh_hotel").postValue(1)
    }

    /**
     * Creates a new XTravelMainViewModel on every call, only to use its jump2Web.
     */
    fun jump2Web(context: Context, path: String) = XTravelMainViewModel().jump2Web(context, path)

    companion object {
        const val PAGE_SIZE = 10
    }
}
