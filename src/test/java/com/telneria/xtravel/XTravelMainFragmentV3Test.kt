package com.telneria.xtravel

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.obrenex.slwebview.view.BrowserActivity
import com.telneria.base.H5LinesTestLogin
import com.telneria.base.H5RegisterHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The travel channel's page (XTravelMainFragmentV3, which XCLFragment shows): its 机酒推荐 lists the
 * cheapest hotels of the city the travel server finds for the current city's name, and a tap on
 * the booking menu's 酒店 opens the hotel list of the travel line.
 */
@RunWith(RobolectricTestRunner::class)
class XTravelMainFragmentV3Test {

    @After
    fun signOut() {
        H5RegisterHelper.getInstance().setRegisterCallback(null)
    }

    @Test
    fun hotelsOfTheCityAreRecommendedAndTheMenuOpensTheHotelList() {
        H5LinesTestLogin.loginInApp()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = XTravelMainFragmentV3()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        H5LinesTestLogin.idle()

        // 佛山市 has one hotel: 顺峰山庄.
        assertEquals(1, page.requireView().findViewById<RecyclerView>(R.id.rv_hotel).adapter!!.itemCount)

        val menu = page.requireView().findViewById<RecyclerView>(R.id.rv_reservation_services)
        menu.measure(0, 0)
        menu.layout(0, 0, 1080, 1920)
        menu.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The 酒店 entry opens the travel line's pages; the first is the hotel list of the city.
        val opened = generateSequence { shadowOf(activity).nextStartedActivity }.toList()
        assertTrue(opened.isNotEmpty() && opened.all { it.component!!.className == BrowserActivity::class.java.name })
        val routes = opened.mapNotNull { it.getStringExtra(BrowserActivity.KEY_ROUTE_PARAMS) }
        assertTrue(routes.toString(), routes.any { it.startsWith("/hotelList/hotel?cityName=") })
    }

    @Test
    fun theTripApplicationAndReimbursementEntriesOpenTheirFormsAndThePhoneDials() {
        H5LinesTestLogin.loginInApp()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = XTravelMainFragmentV3()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        H5LinesTestLogin.idle()

        // 出差申请 opens the form of template group 2 (出差申请单), 一键报销 that of group 1 (差旅费报销单).
        mapOf(R.id.fl_business_trip_application to "formId=f3", R.id.fl_one_key_reimbursement to "formId=f1").forEach { (id, form) ->
            val entry = page.requireView().findViewById<View>(id)
            assertTrue(entry.isShown && entry.height > 0)
            entry.performClick()
            H5LinesTestLogin.idle()
            val route = shadowOf(activity).nextStartedActivity.getStringExtra(BrowserActivity.KEY_ROUTE_PARAMS)
            assertTrue(route, route!!.startsWith("/formPage?channel=xzg&") && route.endsWith(form))
        }
        val phone = page.requireView().findViewById<View>(R.id.iv_phone)
        assertTrue(phone.isShown && phone.height > 0)
        phone.performClick()
        assertEquals(Intent.ACTION_DIAL, shadowOf(activity).nextStartedActivity.action)
    }
}
