package com.telneria.xtravel

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.obrenex.slwebview.view.BrowserActivity
import com.telneria.base.H5LinesTestLogin
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Travel job "travel main page": the travel home (XTravelMainFragment) lists the travel server's
 * travel-around picks two a row, and a pick opens its page in the browser.
 */
@RunWith(RobolectricTestRunner::class)
class XTravelMainFragmentTest {

    @Test
    fun picksListAndOpen() {
        // The session is only started, not logged in, so the picks must load without a sign-in.
        H5LinesTestLogin.start()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = XTravelMainFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        H5LinesTestLogin.idle()

        val list = page.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(4, list.adapter!!.itemCount)
        // Measuring and laying out the list at 1080 by 1920 makes the RecyclerView bind its view
        // holders; before this, findViewHolderForAdapterPosition would find none.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, opened.component!!.className)
        // The browser gets the pick's path exactly as the server gave it, without a host in front.
        assertEquals("/pages/travel/around/a2", opened.getStringExtra(BrowserActivity.KEY_URL))
    }
}
