package com.telneria.xxf.mainFunctionModule.clock

import com.draredex.baselibrary.framework.recyclerView.SmartRecyclerView
import com.telneria.xxf.CrmJobs
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.clock.entry.PunchInRecordItem
import com.telneria.xxf.mainFunctionModule.clock.fragment.PunchInRecordFragment
import com.telneria.xxf.mainFunctionModule.clock.presenter.ClockPresenter
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** CRM job "field clock-in": a clock-in is in the clock-in record list, until it is deleted there. */
@RunWith(RobolectricTestRunner::class)
class ClockInJobsTest {

    @get:Rule
    val inPlace = CrmJobs.inPlace()

    @Test
    fun aClockInIsListedUntilDeleted() {
        CrmJobs.login()
        val page = CrmJobs.open(PunchInRecordFragment.newInstance())
        val records = CrmJobs.find(page, PunchInRecordFragment::class.java)
        // Sent as the clock-in page sends it once the photo is uploaded (the camera and the
        // location are devices).
        ClockPresenter().apply { attachView(records) }.appFollowSignAddFollowSign("深圳市南山区科技园", "sign/photo.jpg", "22.54", "113.95")
        val list = records.requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView)
        val rows = CrmJobs.listOf(records)
        records.onRefresh(list)
        CrmJobs.settled { rows.data.isNotEmpty() }
        val sign = rows.data.first() as PunchInRecordItem
        assertEquals("深圳市南山区科技园", sign.address)

        ClockPresenter().apply { attachView(records) }.appFollowSignDelFollowSign(sign.id)
        records.onRefresh(list)
        // Clock-ins another class made today stay listed.
        CrmJobs.settled { rows.data.none { (it as PunchInRecordItem).id == sign.id } }
    }
}
