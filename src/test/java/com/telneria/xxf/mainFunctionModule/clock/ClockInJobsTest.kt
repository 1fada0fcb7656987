package com.telneria.xxf.mainFunctionModule.clock

import android.view.View
import android.widget.TextView
import com.draredex.baselibrary.framework.recyclerView.SmartRecyclerView
import com.telneria.xxf.CrmJobs
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.clock.entry.PunchInRecordItem
import com.telneria.xxf.mainFunctionModule.clock.fragment.PunchInRecordFragment
import com.telneria.xxf.mainFunctionModule.clock.fragment.PunchTheClockFragment
import com.telneria.xxf.mainFunctionModule.clock.presenter.ClockPresenter
import com.telneria.xxf.utils.permissions.Permission
import com.telneria.xxp.ShadowGpsReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * CRM job "field clock-in": a clock-in taken on the clock-in page (the place located, a photo taken and
 * sent) is in the clock-in record list with its place, until it is deleted there.
 */
@RunWith(RobolectricTestRunner::class)
class ClockInJobsTest {

    @get:Rule
    val inPlace = CrmJobs.inPlace()

    @Test
    fun aClockInIsListedUntilDeleted() {
        CrmJobs.login()
        System.setProperty(ShadowGpsReceiver.SETTING, "31.23192,121.46545")
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*Permission.Group.PUNCH_THE_CLOCKS)
            val page = CrmJobs.open(PunchTheClockFragment.newInstance())
            val clock = CrmJobs.find(page, PunchTheClockFragment::class.java).requireView()
            val place = clock.findViewById<TextView>(R.id.tv_address)
            val reacquire = clock.findViewById<View>(R.id.ll_reacquire_positioning)
            reacquire.performClick()
            // Each locating gives one answer; one that came without the place (the device's fix lost to
            // AMap's network locating, error 13 here) leaves 正在获取位置…, and the user taps 重新定位 again.
            var settles = 0
            until { (place.text.isNotBlank() && place.text.toString() != page.getString(R.string.crm_name_getting_location)).also { if (!it && ++settles % 10 == 0) reacquire.performClick() } }
            clock.findViewById<View>(R.id.iv_take_photo).performClick()
            val submit = clock.findViewById<View>(R.id.iv_submit)
            until { submit.visibility == View.VISIBLE }
            submit.performClick()
            until { page.topFragment is PunchInRecordFragment }
            val records = CrmJobs.find(page, PunchInRecordFragment::class.java)
            val list = records.requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView)
            val rows = CrmJobs.listOf(records)
            records.onRefresh(list)
            CrmJobs.settled { rows.data.isNotEmpty() }
            val sign = rows.data.first() as PunchInRecordItem
            assertEquals(place.text.toString(), sign.address)

            ClockPresenter().apply { attachView(records) }.appFollowSignDelFollowSign(sign.id)
            records.onRefresh(list)
            // Clock-ins another class made today stay listed.
            CrmJobs.settled { rows.data.none { (it as PunchInRecordItem).id == sign.id } }
        } finally {
            System.clearProperty(ShadowGpsReceiver.SETTING)
        }
    }

    @Test
    fun aDeleteTappedBeforeTheLastOnesReplyLeavesTheOtherRecordsListed() {
        CrmJobs.login()
        val page = CrmJobs.open(PunchInRecordFragment.newInstance())
        val records = CrmJobs.find(page, PunchInRecordFragment::class.java)
        // Three clock-ins, sent as the clock-in page sends them.
        val clock = ClockPresenter().apply { attachView(records) }
        for (place in listOf("东门", "西门", "北门")) {
            clock.appFollowSignAddFollowSign(place, "", "31.23192", "121.46545")
            CrmJobs.settle()
        }
        val list = records.requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView)
        val rows = CrmJobs.listOf(records)
        records.onRefresh(list)
        CrmJobs.settled { rows.data.size >= 3 }
        val ids = rows.data.map { (it as PunchInRecordItem).id }
        // The second row's delete, tapped before the first one's reply, is not sent: only the first row goes.
        val first = CrmJobs.row(list.recyclerView, 0).findViewById<View>(R.id.iv_delete)
        val second = CrmJobs.row(list.recyclerView, 1).findViewById<View>(R.id.iv_delete)
        first.performClick()
        second.performClick()
        CrmJobs.settle()
        assertEquals(ids.drop(1), rows.data.map { (it as PunchInRecordItem).id })
        // A later delete removes its own row.
        CrmJobs.row(list.recyclerView, 1).findViewById<View>(R.id.iv_delete).performClick()
        CrmJobs.settle()
        assertEquals(listOf(ids[1]) + ids.drop(3), rows.data.map { (it as PunchInRecordItem).id })
    }

    /** The device's fix, its address, the photo and its upload come from other threads: waits for them, with a deadline. */
    private fun until(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!condition() && System.currentTimeMillis() < deadline) CrmJobs.settle()
        assertTrue(condition())
    }
}
