package com.telneria.xtravel.net

import backend.Backend
import com.obrenex.slbase.http.HttpResponse
import com.obrenex.slbase.http.callback.ResponseCallback
import com.obrenex.slbase.http.request.AbsRequest
import com.telneria.xtravel.data.BaseData
import com.telneria.xtravel.data.BaseWrapperData
import com.telneria.xtravel.data.FlightIntro
import com.telneria.xtravel.data.HotelIntro
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The travel home's lists from the travel server (the backend stand-in): special flights, each
 * route's cheapest fare to come with its discount, and a city's cheapest hotels, page by page.
 */
@RunWith(RobolectricTestRunner::class)
class TravelHttpClientTest {

    private lateinit var backend: Backend

    @Before
    fun start() {
        backend = Backend.start()
    }

    @After
    fun stop() = backend.stop()

    private fun <T> AbsRequest<T, *>.answer(callback: ResponseCallback<T>, done: CountDownLatch) {
        execute(callback)
        done.await(10, TimeUnit.SECONDS)
    }

    @Test
    fun specialFlightsAndCheapestHotels() {
        var flights: List<FlightIntro>? = null
        val flightsDone = CountDownLatch(1)
        TravelHttpClient.instance.getTravelFlightData().answer(object : ResponseCallback<BaseData<List<FlightIntro>>>() {
            override fun onSuccess(response: HttpResponse<BaseData<List<FlightIntro>>>) {
                flights = response.body.data
                flightsDone.countDown()
            }
        }, flightsDone)
        val byRoute = flights!!.associateBy { it.departureCityCode + "-" + it.arrivalCityCode }
        // Two Shenzhen-Beijing fares: the cheaper, 680 of 1700, is 4折; a full fare has no discount.
        assertEquals("680", byRoute["SZX-PEK"]!!.price)
        assertEquals(4.0, byRoute["SZX-PEK"]!!.discount!!, 0.0)
        assertEquals(0.0, byRoute["CAN-CTU"]!!.discount!!, 0.0)
        assertEquals(4, flights!!.size)

        var page: BaseWrapperData<HotelIntro>? = null
        val hotelsDone = CountDownLatch(1)
        TravelHttpClient.instance.getTravelHotelData("440300", 1, 2).answer(object : ResponseCallback<BaseData<BaseWrapperData<HotelIntro>>>() {
            override fun onSuccess(response: HttpResponse<BaseData<BaseWrapperData<HotelIntro>>>) {
                page = response.body.data
                hotelsDone.countDown()
            }
        }, hotelsDone)
        // Shenzhen has three hotels; the first page of two holds the cheapest for tonight.
        assertEquals(listOf("城市之家", "园林客栈"), page!!.records.map { it.hotelName })
        assertEquals("239", page!!.records[0].price)
        assertEquals(3, page!!.total)
        assertEquals(2, page!!.pages)
    }
}
