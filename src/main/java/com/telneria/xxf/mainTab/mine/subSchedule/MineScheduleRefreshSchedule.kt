/*
 * Turns a schedule group's dates into scheme markers and hands the map to the CalendarView on the
 * main thread. Each date string is parsed with mSimpleFormat into one reused Calendar, whose
 * fields feed getSchemeCalendar.
 */
package com.telneria.xxf.mainTab.mine.subSchedule

import com.telneria.xxf.R
import com.telneria.xxf.mainTab.mine.subSchedule.entry.FollowScheduleGroupData
import com.haibin.calendarview.CalendarView
import java.util.Calendar
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//加载异步数据
suspend fun MineScheduleFragment.refreshScheduleCalendar(scheduleGroupItems: FollowScheduleGroupData) {
    //日历表显示的日期
    val map: HashMap<String, com.haibin.calendarview.Calendar> = java.util.HashMap()


    var calendar = Calendar.getInstance()

    for (groupItem in scheduleGroupItems.scheduleDates) {
        calendar.time = mSimpleFormat.parse(groupItem.toString())

        // Calendar.MONTH is zero-based, hence the +1. A March date reads 2 and is passed as 3.
        val schemeCalendar = getSchemeCalendar(calendar[Calendar.YEAR],
            calendar[Calendar.MONTH] + 1,
            calendar[Calendar.DAY_OF_MONTH],
            -12526811,
            ""
        )

        // Entries are keyed by the marker's string form, so a repeated date collapses into one
        // entry.
        map[schemeCalendar.toString()] = schemeCalendar
    }

    withContext(Dispatchers.Main) {
        requireView().findViewById<CalendarView>(R.id.calendarView).setSchemeDate(map)

    }

}
