package com.telneria.xfete.wheelview.widget

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.telneria.xpopup.XPopup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The reserve time picker's linked wheels: on the earliest date offered, the hours start at the
 * earliest hour and the minutes at the earliest ten; on any later date the whole day is offered,
 * and sure reports the date picked.
 */
@RunWith(RobolectricTestRunner::class)
class TimePickerPopTest {

    private fun items(wheel: WheelView) = (0 until wheel.mAdapter.count).map { wheel.mAdapter.getItem(it) as String }

    @Test
    fun earliestDateLimitsTheHours() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val pop = TimePickerPop(activity)
        XPopup.Builder(activity).asCustom(pop).show()
        shadowOf(Looper.getMainLooper()).idle()
        val earliestHour = String.format("%02d", pop.cal_cur_time[3])
        val earliestMinute = String.format("%02d", pop.cal_cur_time[4])

        pop.month.setSelection(1)
        assertEquals("01", items(pop.day)[0])
        assertEquals((0..23).map { String.format("%02d", it) }, items(pop.hour))
        assertEquals(listOf("00", "10", "20", "30", "40", "50"), items(pop.min))
        var picked: List<String>? = null
        pop.setClickCallbackListener(object : TimePickerPop.ClickCallbackListener {
            override fun fromSure(timePickerPop: TimePickerPop, timeArrs: List<String>) {
                picked = timeArrs
            }

            override fun fromCancel(timePickerPop: TimePickerPop) {}
        })
        pop.fromSure()
        assertEquals(listOf(items(pop.month)[1], "01", "00", "00"), picked!!.subList(1, 5))

        pop.month.setSelection(0)
        assertEquals(earliestHour, items(pop.hour)[0])
        assertEquals(earliestMinute, items(pop.min)[0])
    }
}
