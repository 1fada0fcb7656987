package com.telneria.xxf.mainTab.mine.subSchedule

import com.draredex.baselibrary.framework.recyclerView.SmartRecyclerView
import com.telneria.xxf.CrmJobs
import com.telneria.xxf.R
import com.telneria.xxf.mainTab.mine.subSchedule.entry.MineScheduleItem
import com.telneria.xxf.mainTab.mine.subSchedule.entry.ScheduleNewParameter
import com.telneria.xxf.mainTab.mine.subSchedule.present.MineSchedulePresent
import com.telneria.xxf.mainTab.utils.CRMFunctionUtils
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date

/** CRM job "my schedule": a schedule saved for today is in the schedule page's list of the day. */
@RunWith(RobolectricTestRunner::class)
class ScheduleJobsTest {

    @get:Rule
    val inPlace = CrmJobs.inPlace()

    @Test
    fun aScheduleOfTodayIsListedForTheDay() {
        CrmJobs.login()
        val page = CrmJobs.open(CRMFunctionUtils.Schedule)
        val schedule = CrmJobs.find(page, MineScheduleFragment::class.java)
        // Saved as the new-schedule page saves its rows.
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
        MineSchedulePresent().apply { attachView(schedule) }.addFollowSchedule(listOf(ScheduleNewParameter().apply {
            scheduleType = "1"
            scheduleTimeType = "other"
            startTime = "$today 09:00"
            endTime = "$today 10:00"
            scheduleDesc = "拜访南山贸易"
        }))
        val list = schedule.requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView)
        val rows = CrmJobs.listOf(schedule)
        schedule.onRefresh(list)
        // Other tests of this run may have made schedules today too.
        CrmJobs.settled { rows.data.any { (it as MineScheduleItem).scheduleDesc == "拜访南山贸易" } }
        val row = rows.data.first { (it as MineScheduleItem).scheduleDesc == "拜访南山贸易" } as MineScheduleItem
        assertEquals(3, row.itemType)
    }
}
