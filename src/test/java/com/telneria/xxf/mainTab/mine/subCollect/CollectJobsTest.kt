/*
 * Collects a schedule and finds it in the user's collection. A schedule for today is added through
 * a MineSchedulePresent attached to the schedule page, and the page is refreshed until the new row
 * is listed. The row's id opens the details page, whose more menu offers the favourite action in a
 * dialog. The collection page is then opened on its own and must hold an item whose business id is
 * that schedule's id and whose text is the schedule's description.
 */
package com.telneria.xxf.mainTab.mine.subCollect

import android.view.View
import android.widget.TextView
import com.draredex.baselibrary.framework.recyclerView.SmartRecyclerView
import com.telneria.xxf.CrmJobs
import com.telneria.xxf.R
import com.telneria.xxf.mainTab.mine.subCollect.entry.MineCollectData
import com.telneria.xxf.mainTab.mine.subSchedule.MineScheduleFragment
import com.telneria.xxf.mainTab.mine.subSchedule.ScheduleDetailsFragment
import com.telneria.xxf.mainTab.mine.subSchedule.entry.MineScheduleItem
import com.telneria.xxf.mainTab.mine.subSchedule.entry.ScheduleNewParameter
import com.telneria.xxf.mainTab.mine.subSchedule.present.MineSchedulePresent
import com.telneria.xxf.mainTab.utils.CRMFunctionUtils
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Date

/** CRM job "Mine: collections": a schedule collected on its details page is in the user's collection. */
@RunWith(RobolectricTestRunner::class)
class CollectJobsTest {

    @get:Rule
    val inPlace = CrmJobs.inPlace()

    @Test
    fun aCollectedScheduleIsInTheCollection() {
        CrmJobs.login()
        // A schedule of today, saved as the new-schedule page saves its rows, opened from the schedule page's list.
        val page = CrmJobs.open(CRMFunctionUtils.Schedule)
        val schedule = CrmJobs.find(page, MineScheduleFragment::class.java)
        // The yyyy-MM-dd form of today is prefixed to both times below, so the new schedule starts
        // and ends on the day the schedule page lists.
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
        // attachView gives the presenter the schedule page as its view before the add is sent with
        // a single parameter row.
        MineSchedulePresent().apply { attachView(schedule) }.addFollowSchedule(listOf(ScheduleNewParameter().apply {
            scheduleType = "1"
            scheduleTimeType = "other"
            startTime = "$today 14:00"
            endTime = "$today 15:00"
            scheduleDesc = "收藏的日程"
        }))
        val rows = CrmJobs.listOf(schedule)
        // The list is refreshed by hand so that it is reloaded after the add.
        schedule.onRefresh(schedule.requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView))
        CrmJobs.settled { rows.data.any { (it as MineScheduleItem).scheduleDesc == "收藏的日程" } }
        // The description is unique to this test, so the first row that carries it is the new
        // schedule, and its id is what later links the collection item to it.
        val id = (rows.data.first { (it as MineScheduleItem).scheduleDesc == "收藏的日程" } as MineScheduleItem).id
        schedule.start(ScheduleDetailsFragment.newInstance(id))
        val details = CrmJobs.find(page, ScheduleDetailsFragment::class.java).requireView()
        // Loaded: the type of the schedule (1) reads 拜访.
        CrmJobs.settled { details.findViewById<TextView>(R.id.tv_schedule_type).text == "拜访" }
        details.findViewById<View>(R.id.tv_more).performClick()
        // The favourite action lives in the dialog that the more button shows, so it is taken from
        // the latest dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_favorite).performClick()
        CrmJobs.settle()

        // The collection is opened as a separate page, loaded only after the collect has settled.
        val collection = CrmJobs.open(CRMFunctionUtils.Collect)
        val item = CrmJobs.listed(collection, CrmJobs.find(collection, MineCollectFragment::class.java)) {
            (it as MineCollectData.MineCollectItem).takeIf { c -> c.businessId == id }
        }
        assertEquals("收藏的日程", item.businessText)
    }
}
