package com.telneria.xtravel.view.travelaround

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.obrenex.slutils.FastClickUtil
import com.obrenex.slwebview.view.BrowserActivity
import com.telneria.base.H5LinesTestLogin
import com.telneria.xtravel.R
import com.telneria.xtravel.data.FlightIntro
import com.telneria.xtravel.data.HotelIntro
import com.telneria.xtravel.view.adapter.XTravelContentPagerAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Travel job "flights and hotels": the travel content's tabs (XTravelContentPagerAdapter) list the
 * current city's cheapest hotels (the city found by its name first) and the special flights; a
 * flight opens the travel line's flight list.
 */
@RunWith(RobolectricTestRunner::class)
class TravelTabsTest {

    private fun open(activity: FragmentActivity, tab: Fragment): RecyclerView {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        H5LinesTestLogin.idle()
        return tab.requireView().findViewById(R.id.recycler_view)
    }

    @Test
    fun hotelsOfTheCityAndSpecialFlights() {
        H5LinesTestLogin.start()
        // BrowserActivity's quick-tap guard keeps the last launch of an earlier test in this JVM, timed on a clock that started again.
        (FastClickUtil::class.java.getDeclaredField("LAST_CLICKS").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tabs = XTravelContentPagerAdapter(activity.supportFragmentManager)

        val hotels = open(activity, tabs.getItem(1))
        assertEquals(listOf("顺峰山庄"), (hotels.adapter as com.obrenex.slui.adapter.BaseBindingAdapter<*>).data.map { (it as HotelIntro).hotelName })

        val flights = open(activity, tabs.getItem(2))
        val routes = (flights.adapter as com.obrenex.slui.adapter.BaseBindingAdapter<*>).data.map { it as FlightIntro }
        assertEquals(4, routes.size)
        flights.measure(0, 0)
        flights.layout(0, 0, 1080, 1920)
        flights.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, opened.component!!.className)
    }
}
