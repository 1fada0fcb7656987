package com.maning.calendarlibrary

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.maning.calendarlibrary.adapter.MNCalendarVerticalAdapter
import com.maning.calendarlibrary.entity.UnSelectTime
import com.maning.calendarlibrary.listeners.OnCalendarRangeChooseListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The car rent calendar's range rules: a day the car is used all day can't be chosen, a day it is
 * used part of can, and a range may not run across a used day.
 */
@RunWith(RobolectricTestRunner::class)
class MNCalendarVerticalTest {

    private val results = mutableListOf<String>()
    private val calendar = MNCalendarVertical(RuntimeEnvironment.getApplication())
    private val adapter = (calendar.getChildAt(1) as RecyclerView).adapter as MNCalendarVerticalAdapter
    private val nextMonth = (Calendar.getInstance().clone() as Calendar).apply {
        set(Calendar.DAY_OF_MONTH, 1)
        add(Calendar.MONTH, 1)
    }

    init {
        calendar.setOnCalendarRangeChooseListener(object : OnCalendarRangeChooseListener {
            override fun onRangeDate(isStart: Boolean, date: Date) {
                results += (if (isStart) "start " else "end ") + day(date)
            }

            override fun onRangeDateFail(msg: String) {
                results += msg
            }
        })
    }

    private fun day(date: Date) = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)

    private fun dayOfNextMonth(d: Int) = day((nextMonth.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, d) }.time)

    /** The list position of a day of next month: this month's title, blanks and days, then next month's. */
    private fun position(d: Int): Int {
        val thisMonth = (nextMonth.clone() as Calendar).apply { add(Calendar.MONTH, -1) }
        val before = 1 + thisMonth.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + thisMonth.getActualMaximum(Calendar.DAY_OF_MONTH)
        return before + 1 + nextMonth.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + d - 1
    }

    private fun tap(d: Int) = adapter.onClick(View(RuntimeEnvironment.getApplication()).apply { tag = position(d) })

    @Test
    fun usedDaysAndRangesAcrossThemCantBeChosen() {
        // the car is out from the 4th at 18:00 to the 6th at 9:00: the 5th is used all day
        val used = listOf(dayOfNextMonth(4), dayOfNextMonth(5), dayOfNextMonth(6))
        val times = mapOf(
            dayOfNextMonth(4) to listOf(UnSelectTime.TimeDay(dayOfNextMonth(4) + " 18:00", null)),
            dayOfNextMonth(6) to listOf(UnSelectTime.TimeDay(null, dayOfNextMonth(6) + " 09:00")))
        calendar.setUnSelect(used, times)

        tap(5)
        assertEquals("车辆当天已被使用", results.last())

        tap(4)
        assertEquals("start " + dayOfNextMonth(4), results.last())

        adapter.startDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(dayOfNextMonth(2))
        calendar.setStart(false)
        tap(8)
        assertEquals("车辆在" + dayOfNextMonth(4) + "期间已被使用", results.last())

        tap(3)
        assertEquals("end " + dayOfNextMonth(3), results.last())
    }
}
