/*
 * Robolectric tests that host XszClassQuotaFragment in a bare FragmentActivity and read the cards
 * of its RecyclerView, once after the xsz rule's login and once without it. Each test clears the
 * cached access token, opens the page, then polls with waitFor, which keeps idling the main looper
 * so that answers posted there get delivered. card forces a layout before each read so that the
 * view holders exist.
 */
package com.telneria.model.quota.ui.fragment

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache
import com.telneria.model.XszSignedIn
import com.telneria.model.quota.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The class quota page (grid code sdk:59) after the xsz login: this month's quota of the user's
 * company, what is left in total and by subject, and what orders used or are still writing off.
 */
@RunWith(RobolectricTestRunner::class)
class XszClassQuotaFragmentTest {

    @get:Rule
    val xsz = XszSignedIn()

    @Before
    fun start() {
        // Cleared before each test so that no token carries over from one test to the next.
        RunMemoryCache.getInstance().accessToken = null
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        // Gives up silently after 10 s; the assertion that follows then reports the failure.
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun open(): RecyclerView {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, XszClassQuotaFragment()).commitNow()
        return activity.findViewById(R.id.recyclerView)
    }

    private fun RecyclerView.card(position: Int): View {
        // Without a measure and a layout the list binds no view holders, and the !! throws.
        // Position 0 is the total card and position 1 holds the subjects list.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun quotaLeftInTotalAndBySubject() {
        xsz.login()
        val list = open()
        // The nested subjects list is taken to have its adapter only once the quota data has
        // arrived.
        waitFor { list.card(1).findViewById<RecyclerView>(R.id.recyclerView_home_subjects).adapter != null }
        // Amounts stay masked until the eye is tapped.
        assertEquals("****", list.card(0).text(R.id.tv_remain_amount))
        list.card(0).findViewById<View>(R.id.ivWhiteEye).performClick()
        val total = list.card(0)
        // Northwind: 2000 travel, 1000 office, 800 meals; 560 travel written off, 120.50 office being written off.
        assertEquals("3119.50", total.text(R.id.tv_remain_amount))
        assertEquals("560.00", total.text(R.id.tv_success_money))
        assertEquals("120.50", total.text(R.id.tv_verifing_money))
        val subjects = list.card(1).findViewById<RecyclerView>(R.id.recyclerView_home_subjects)
        assertEquals(3, subjects.adapter!!.itemCount)
    }

    @Test
    fun withoutTheXszLoginThePageSaysSo() {
        // There is no login here, so the token stays null from start().
        open()
        waitFor { ShadowToast.getLatestToast() != null }
        assertEquals("未登录", ShadowToast.getTextOfLatestToast())
    }
}
