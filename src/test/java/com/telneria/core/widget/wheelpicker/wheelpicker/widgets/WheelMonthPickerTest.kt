package com.telneria.core.widget.wheelpicker.wheelpicker.widgets

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The month wheel in lunar mode, for a year with a leap month. */
@RunWith(RobolectricTestRunner::class)
class WheelMonthPickerTest {

    @Test
    fun theLeapMonthAndTheMonthsAfterItComeBackAsTheMonthsTheyShow() {
        val picker = WheelMonthPicker(RuntimeEnvironment.getApplication())
        // Lunar 2020 repeats its fourth month: 闰四月 follows 四月 on the wheel.
        picker.setMode(WheelMonthPicker.MODE_CHINESE, 2020)
        picker.selectedItemPosition = picker.data.indexOf("闰四月")
        assertEquals(-4, picker.currentMonth)
        picker.selectedItemPosition = picker.data.indexOf("五月")
        assertEquals(5, picker.currentMonth)
        picker.selectedMonth = 5
        assertEquals("五月", picker.data[picker.selectedItemPosition])
    }
}
