package com.telneria.gwyc.sdk.ui.activity.carrent

import androidx.recyclerview.widget.RecyclerView
import com.telneria.gwyc.sdk.GwycSignedIn
import com.telneria.gwyc.sdk.GwycSync
import com.telneria.gwyc.sdk.R
import com.telneria.gwyc.sdk.ui.activity.approvalcar.RentCarListAdapter
import com.telneria.gwyc.sdk.waitFor
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The rentals screen the home's car record card (更多) opens: its apply entry asks the server
 * whether the user's company rents cars by day and, as it does, opens the rental application.
 */
@RunWith(RobolectricTestRunner::class)
class CarRentListActivityTest {

    @get:Rule
    val signedIn = GwycSignedIn("13800000001")

    @Test
    fun applyEntryOpensTheRentalApplicationWhenTheCompanyRentsCars() {
        val screen = Robolectric.buildActivity(CarRentListActivity::class.java).setup().get()
        GwycSync.idle()
        // The entry ignores a tap within 0.8 s of another tap of the car screens (ClickUtil).
        val opening = System.currentTimeMillis()
        waitFor { (System.currentTimeMillis() - opening > 850).takeIf { it } }
        screen.findViewById<android.view.View>(R.id.drag_button).performClick()
        val opened = waitFor { GwycSync.idle(); shadowOf(screen).nextStartedActivity }
            ?: error("nothing opened: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertEquals(CarRentActivity::class.java.name, opened.component!!.className)
    }

    /** A list page's progress, asked for from a worker thread just as the user leaves the screen, shows nothing. */
    @Test
    fun progressAskedOffTheMainThreadAfterTheScreenClosedIsDropped() {
        val screen = Robolectric.buildActivity(CarRentListActivity::class.java).setup()
        GwycSync.idle()
        val page = screen.get().supportFragmentManager.fragments.filterIsInstance<com.telneria.gwyc.sdk.base.BaseFragment>().first()
        // What the main thread's task throws goes to RxJava's error handler, which on a phone ends the app.
        val crashes = mutableListOf<Throwable>()
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler { crashes += it }
        Thread { page.showProgressDialog() }.apply { start() }.join()
        screen.pause().stop().destroy()
        GwycSync.idle()
        assertEquals(emptyList<Throwable>(), crashes)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun aReusedRowOpensTheRentalItShows() {
        val screen = Robolectric.buildActivity(CarRentListActivity::class.java).setup().get()
        GwycSync.idle()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        fun rental(id: String) = JSONObject(mapOf("id" to id, "type" to "1", "typeDesc" to "按天租车", "createTime" to "2026-03-02 09:00:00",
            "feeDesc" to "200.00元", "timesDesc" to "1天", "carPurpose" to "", "applyStatus" to "3", "applyStatusDesc" to "已拒绝"))
        // Two refused rentals, the second with no car plate.
        (list.adapter as RentCarListAdapter).setData(JSONArray(listOf(rental("r1").put("carPlate", "沪A10001"), rental("r2"))))
        @Suppress("UNCHECKED_CAST") val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // The row that showed the first rental is reused for the second, as scrolling does.
        val row = adapter.createViewHolder(list, 0)
        adapter.bindViewHolder(row, 0)
        adapter.bindViewHolder(row, 1)
        row.itemView.findViewById<android.view.View>(R.id.detail_function2).performClick()
        assertEquals("r2", shadowOf(screen).nextStartedActivity.getStringExtra("detail_id"))
    }

    @Test
    fun endPassesOnToTheShownRentalList() {
        val screen = Robolectric.buildActivity(CarRentListActivity::class.java).setup().get()
        GwycSync.idle()
        screen.supportFragmentManager.fragments.filterIsInstance<ApprovalCarRentFragment>().single().end("0")
    }
}
