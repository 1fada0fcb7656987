/*
 * Queries GPS-box data for the signed-in staff member's company. The apply presenter first reports
 * that the company has hardware. getHardwareScreenData then returns yesterday's drives of car1
 * within a time window, each with its start, end and location list. drives() wraps the callback
 * call in GwycSync.answer, which exposes data on success and failure otherwise.
 */
package com.telneria.gwyc.sdk.utils

import com.telneria.gwyc.sdk.GwycSignedIn
import com.telneria.gwyc.sdk.GwycSync
import com.telneria.gwyc.sdk.entity.DataTraceRouteByGps
import com.telneria.gwyc.sdk.ui.activity.applyfor.model.ApplyForPresenter
import com.telneria.gwyc.sdk.ui.activity.applyfor.model.IApplyForView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Cars with a GPS box: the staff member's company has one (car1), and the hardware screen's
 * query shows its drives in a time window, split where the box paused.
 */
@RunWith(RobolectricTestRunner::class)
class GwycHttpUtilsHardwareTest {

    @get:Rule
    val signedIn = GwycSignedIn("13800000001")

    private fun drives(carId: String, from: String, to: String) = GwycSync.answer<List<DataTraceRouteByGps.DataBean>> {
        GwycHttpUtils.getInstance().getHardwareScreenData(carId, from, to, it)
    }

    @Test
    fun boxedCarsDrivesAreShownByTimeWindow() {
        val screen = GwycSync.View(IApplyForView::class.java)
        ApplyForPresenter(screen.view).getIsHaveHardware()
        GwycSync.idle()
        assertEquals(true, screen.last("getIsHaveHardwareSuccess"))

        // Yesterday's date, 86,400,000 ms (one day) before now, formatted as yyyy-MM-dd; the
        // drives asserted below fall on that day.
        val d = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(Date(System.currentTimeMillis() - 86_400_000L))
        val day = drives("car1", "$d 00:00:00", "$d 23:59:00").data!!
        assertEquals(listOf("$d 08:00:00" to "$d 08:15:00", "$d 17:30:00" to "$d 17:50:00"),
                day.map { it.getSTime() to it.getETime() })
        // The 08:00 drive carries four location points.
        assertEquals(4, day[0].locationList.size)
        // A window from 12:00 keeps only the drive starting at 17:30, since the 08:00–08:15 drive
        // lies wholly before it.
        assertEquals(listOf("$d 17:30:00"), drives("car1", "$d 12:00:00", "$d 23:59:00").data!!.map { it.getSTime() })
        // car3 belongs to another company, so the query fails rather than returning an empty list.
        assertNotNull("another company's car", drives("car3", "$d 00:00:00", "$d 23:59:00").failure)
    }
}
