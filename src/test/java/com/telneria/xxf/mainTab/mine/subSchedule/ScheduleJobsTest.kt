/*
 * Creates and edits custom schedules on the new-schedule page. The first test makes a customer,
 * picks tomorrow on the schedule page's calendar and opens the new-schedule page from the add
 * menu. It fills the type and content of the page's single row and checks that submit stays
 * disabled until a related customer is chosen through the relevance picker and the customer list.
 * It then finds the submitted schedule in the schedule page's list. The second test opens an
 * existing timed schedule for editing from its JSON and checks that switching all-day on and off
 * keeps its start and end times, minus the seconds.
 */
package com.telneria.xxf.mainTab.mine.subSchedule

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.draredex.baselibrary.utils.JsonUtils
import androidx.recyclerview.widget.RecyclerView
import com.draredex.baselibrary.framework.recyclerView.SmartRecyclerView
import com.haibin.calendarview.CalendarView
import com.telneria.xxf.CrmJobs
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.internationalWaters.entry.AppCustomerFindAppCustomerItem
import com.telneria.xxf.mainFunctionModule.customer.fragment.CustomerEditFragment
import com.telneria.xxf.mainFunctionModule.customer.fragment.CustomerFragment
import com.telneria.xxf.mainTab.mine.subSchedule.entry.MineScheduleInfoData
import com.telneria.xxf.mainTab.mine.subSchedule.entry.MineScheduleItem
import com.telneria.xxf.mainTab.utils.CRMFunctionUtils
import com.telneria.xxf.views.EasyToolBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * CRM job "my schedule": a custom schedule made on the new-schedule page (type, related customer,
 * content) is in the schedule page's list of its day; without its related object it can't be submitted.
 */
@RunWith(RobolectricTestRunner::class)
class ScheduleJobsTest {

    @get:Rule
    val inPlace = CrmJobs.inPlace()

    @Test
    fun aScheduleMadeOnTheNewSchedulePageIsListedForTheDay() {
        CrmJobs.login()
        // The customer is created first so that the customer list reached from the relevance
        // picker has a row to choose; the map key names the form field that the customer name goes
        // into.
        CrmJobs.create(CRMFunctionUtils.CustomerMenuNo, CustomerFragment::class.java, CustomerEditFragment::class.java,
            mapOf("customer_name_300baac1289a470ca" to "北辰物流")) { (it as AppCustomerFindAppCustomerItem.Bean.Data).takeIf { c -> c.customerName == "北辰物流" } }
        val page = CrmJobs.open(CRMFunctionUtils.Schedule)
        val schedule = CrmJobs.find(page, MineScheduleFragment::class.java)
        // Tomorrow picked on the calendar: a new schedule then starts at 09:00 that day (today's start at the next hour).
        val tomorrow = java.util.Calendar.getInstance().apply { add(java.util.Calendar.DATE, 1) }
        // CalendarView takes a 1-based month while Calendar.MONTH is 0-based, hence the + 1: a
        // date in May reads 4 from Calendar and is passed as 5.
        schedule.requireView().findViewById<CalendarView>(R.id.calendarView).scrollToCalendar(
            tomorrow[java.util.Calendar.YEAR], tomorrow[java.util.Calendar.MONTH] + 1, tomorrow[java.util.Calendar.DATE])
        CrmJobs.settle()
        schedule.requireView().findViewById<View>(R.id.crm_iv_right).performClick()
        // The dialog's tv_third option is the one that leads to the NewScheduleFragment looked up
        // below.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_third).performClick()

        // The page's one row: the type from its picker (电话), the content; no related object yet.
        val new = CrmJobs.find(page, NewScheduleFragment::class.java).requireView()
        val rows = new.findViewById<RecyclerView>(R.id.new_recyclerview)
        // CrmJobs.pick answers the row's type picker, and the final assertion expects the type it
        // chooses to be stored as 0.
        CrmJobs.pick(CrmJobs.row(rows, 0).findViewById(R.id.form_content_schedule_type))
        CrmJobs.row(rows, 0).findViewById<EditText>(R.id.et_schedule_content).setText("到北辰物流谈续约")
        val submit = new.findViewById<EasyToolBar>(R.id.crm_toolbar).rightTextView
        CrmJobs.settle()
        // With type and content filled but no related object, the toolbar's submit text must be
        // disabled; this is the rule checked before a customer is chosen.
        assertFalse(submit.isEnabled)

        CrmJobs.row(rows, 0).findViewById<View>(R.id.form_content_schedule_related).performClick()
        // The tv_option1 choice of the relevance type picker opens the customer list used below.
        CrmJobs.find(page, RelevanceTypeSelectFragment::class.java).requireView().findViewById<View>(R.id.tv_option1).performClick()
        val customers = CrmJobs.find(page, CustomerFragment::class.java)
        val beichen = CrmJobs.listed(page, customers) { (it as AppCustomerFindAppCustomerItem.Bean.Data).takeIf { c -> c.customerName == "北辰物流" } }
        val list = customers.requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView
        // The customer's row is found by name and tapped to make it the related object; submit is
        // tapped only after that enables it.
        CrmJobs.row(list, CrmJobs.listOf(customers).data.indexOf(beichen)).findViewById<View>(R.id.ll_root).performClick()
        CrmJobs.settled { submit.isEnabled }
        submit.performClick()

        // The new-schedule page leaving the stack marks the submit as accepted, and the schedule
        // page's list is read only after that.
        CrmJobs.settled { page.findFragment(NewScheduleFragment::class.java) == null }
        val day = CrmJobs.listed(page, schedule) { (it as MineScheduleItem).takeIf { s -> s.scheduleDesc == "到北辰物流谈续约" } }
        // The type picked first: 电话 (0).
        assertEquals(0, day.scheduleType)
    }

    @Test
    fun aTimedScheduleKeepsItsHoursWhenAllDayIsSwitchedOnAndOff() {
        CrmJobs.login()
        // A custom schedule of 14:30 to 15:30, opened for editing as its details page opens it.
        val schedule = MineScheduleInfoData().apply {
            id = "S1"
            scheduleTimeType = NewScheduleFragment.Schedule_Other_Time_Type
            startTime = "2030-05-06 14:30:00"
            endTime = "2030-05-06 15:30:00"
            scheduleDesc = "到北辰物流谈续约"
        }
        // The schedule is passed as JSON, the form that newEditInstance takes.
        val page = CrmJobs.open(NewScheduleFragment.newEditInstance(JsonUtils.parseObj2Json(schedule)))
        val edit = CrmJobs.find(page, NewScheduleFragment::class.java).requireView()
        val allDay = edit.findViewById<View>(R.id.swith_all_day)
        // Two clicks switch all-day on and then off again; the times must come back as 14:30 and
        // 15:30, with the seconds of the stored values dropped.
        allDay.performClick()
        allDay.performClick()
        assertEquals("2030-05-06 14:30", edit.findViewById<TextView>(R.id.tv_select_start_time).text.toString())
        assertEquals("2030-05-06 15:30", edit.findViewById<TextView>(R.id.tv_select_end_time).text.toString())
    }
}
