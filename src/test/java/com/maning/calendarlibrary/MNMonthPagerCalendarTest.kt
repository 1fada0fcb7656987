/*
 * The month calendar is hosted in a plain Activity, and listeners record what it reports: selected
 * days as day-of-month numbers, and months as they change. Taps reach a day by finding the
 * TextView showing its number on the pager's current page and clicking that view's parent, then
 * draining the main looper so the listener has fired. The second test clears earlier reports
 * before each step, so each list holds only what one month turn produced.
 */
package com.maning.calendarlibrary

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.maning.calendarlibrary.utils.CalendarUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/**
 * The car-rental month calendar: a tapped day is selected, a second day replaces it (single
 * mode), a tapped selected day is deselected, and an unselectable day doesn't react.
 */
@RunWith(RobolectricTestRunner::class)
class MNMonthPagerCalendarTest {

    /**
     * Depth-first; the first exact text match wins, or null if the view holds none.
     */
    private fun firstText(view: View, wanted: String): TextView? {
        if (view is TextView && view.text.toString() == wanted) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) firstText(view.getChildAt(i), wanted)?.let { return it }
        return null
    }

    @Test
    fun tappedDaysAreSelectedOneAtATime() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val calendar = MNMonthPagerCalendar(activity)
        activity.setContentView(calendar)
        var selected: List<Int> = emptyList()
        calendar.setOnCalendarSelectedDatesChangedListener { dates -> selected = dates.map { it.get(Calendar.DAY_OF_MONTH) } }
        // The 15th of the current month, the only day marked unselectable.
        val unselectable = CalendarUtils.getCurrentDate().apply { set(Calendar.DAY_OF_MONTH, 15) }
        calendar.setCannotSelectableCalendars(listOf(unselectable))
        shadowOf(Looper.getMainLooper()).idle()

        val pager = calendar.findViewById<ViewPager>(R.id.viewPagerCalendar)
        fun tap(day: Int) {
            // The current page is found by the tag equal to the pager's current position.
            val page = pager.findViewWithTag<View>(pager.currentItem)
            (firstText(page, day.toString())!!.parent as View).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        tap(10)
        assertEquals(listOf(10), selected)
        tap(12)
        assertEquals(listOf(12), selected)
        // The unselectable 15th leaves the selection at 12.
        tap(15)
        assertEquals(listOf(12), selected)
        tap(12)
        assertEquals(emptyList<Int>(), selected)
    }

    @Test
    fun eachMonthTurnIsHeardOnce() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val calendar = MNMonthPagerCalendar(activity)
        activity.setContentView(calendar)
        val months = mutableListOf<Int>()
        calendar.setOnCalendarSelectedMonthChangedListener { _, month -> months += month }
        calendar.clearSelectedDates()
        // Whatever clearing the selection reported is dropped, so only the month turn below is
        // counted.
        months.clear()
        calendar.setNextMonth()
        shadowOf(Looper.getMainLooper()).idle()
        // Moving to the 1st before adding a month keeps the result in the next month even from a
        // 31st.
        val next = (CalendarUtils.getCurrentDate().apply { set(Calendar.DAY_OF_MONTH, 1); add(Calendar.MONTH, 1) }).get(Calendar.MONTH)
        assertEquals(listOf(next), months)

        months.clear()
        // No drain is needed here: the month is reported during the call itself.
        calendar.scrollToToday()
        assertEquals(listOf(CalendarUtils.getCurrentDate().get(Calendar.MONTH)), months)
    }
}
