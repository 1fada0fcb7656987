/*
 * Bottom-anchored dialog with three wheels for picking a year, month and day no later than today,
 * reporting the choice as a zero-padded yyyy/MM/dd string on confirm. findView fills the year
 * wheel with the current year and the 50 before it, then updateMonthChange fills the month and day
 * wheels. Wheel selections reach onItemSelected, which parses the number, stores it in selectYear,
 * selectMonth or selectDay and rebuilds the wheels that depend on it. The current* fields hold
 * today's date and the select* fields the chosen one; every method shares them, and the rebuild
 * methods clamp the select* values so a future date cannot stay selected.
 */
package com.evtelix.wheelpickerlibrary.dialog

import android.content.Context
import android.util.Log
import android.view.Gravity
import android.view.View
import com.telneria.core.R
import com.telneria.core.widget.wheelpicker.util.TimeUtil
import com.telneria.core.widget.wheelpicker.wheelpicker.WheelPicker
import com.telneria.core.widget.wheelpicker.wheelpicker.util.LunarCalendar
import java.util.Calendar

/**
 * 年月日选择dialog
 */

class TimeFilterDayDialog(context: Context) : AbsKtCommonDialog(context), WheelPicker.OnItemSelectedListener<String> {

    /**
     * Today's date with a 1-based month, read in init and again in findView; it is the upper bound
     * for every wheel.
     */
    var currentYear = 2018
    var currentMonth = 1
    var currentDay = 1
    private var TAG = "janedoe"
    private lateinit var calendar: Calendar
    private var days: ArrayList<String> = ArrayList()
    //选中的年月日

    var selectYear = 2018
    var selectMonth = 1
    var selectDay = 1

    var onCompleteListener: ((list: String) -> Unit)? = null

    init {
        calendar = Calendar.getInstance()
        currentYear = calendar[Calendar.YEAR]
        currentMonth = calendar[Calendar.MONTH] + 1
        currentDay = calendar[Calendar.DATE]

        selectYear = currentYear
        selectMonth = currentMonth
        selectDay = currentDay
    }

    /**
     * Positions the year wheel at currentYear - selectYear because the year list runs downward
     * from the current year, e.g. 2024 today and 2021 passed gives position 3. The month and day
     * wheels are then rebuilt, and a passed month or day that lies in the future is clamped.
     */
    fun refreshSelectDate(selectYear: Int, selectMonth: Int, selectDay: Int) {
        this.selectYear = selectYear
        this.selectMonth = selectMonth
        this.selectDay = selectDay
        val yearPicker = findViewById<View>(R.id.picker_year) as WheelPicker
        yearPicker.selectedItemPosition = currentYear - selectYear
        updateMonthChange(selectYear)
    }

    override fun onItemSelected(picker: WheelPicker, item: String, position: Int) {

        if (picker.id == R.id.picker_year) {
            try {
                // Items end in a one-character unit suffix, so dropping the last character leaves
                // the number, e.g. "2023年" becomes 2023; a parse failure is only printed and the
                // selection stays unchanged.
                val year = item.substring(0, item.length - 1).toInt()
                selectYear = year
                Log.e(TAG, "selectYear--changed: $selectYear")
                // A year change rebuilds both the month and day wheels, because their limits
                // depend on whether the current year is chosen.
                updateMonthChange(selectYear)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else if (picker.id == R.id.picker_month) {
            try {
                val month = item.substring(0, item.length - 1).toInt()
                selectMonth = month
                Log.e(TAG, "selectMonth--changed: $selectMonth")
                // A month change rebuilds only the day wheel.
                updateDayChange(selectMonth)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else if (picker.id == R.id.picker_day) {
            try {
                val day = item.substring(0, item.length - 1).toInt()
                selectDay = day
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

    }

    fun updateMonthChange(year: Int) {
        val months = ArrayList<String>()
        val days = ArrayList<String>()

        days.clear()

        // In the current year the months stop at today's month, e.g. with today 2024-05-20 and
        // 2024 chosen the list is 1月..5月, and a selected 8 is clamped to 5.
        var maxMonth = 12
        if (year == currentYear) {
            maxMonth = currentMonth
            if (selectMonth > maxMonth) selectMonth = maxMonth
        }
        var maxDays = LunarCalendar.daysInMonth(year, selectMonth, true)
        // Within the current month the day list stops at today, e.g. 20 entries for 2024-05. This
        // check reads selectYear, which every shown caller sets equal to year before the call.
        if (selectYear == currentYear && selectMonth == currentMonth) {
            maxDays = currentDay
        }
        // The clamp keeps position selectDay - 1 inside the new list, e.g. 31 becomes 30 for a
        // 30-day month.
        if (selectDay > maxDays) selectDay = maxDays

        for (i in 1..maxDays) {
            days.add(i.toString() + "日")
        }

        for (i in 1..maxMonth) {
            months.add(i.toString() + "月")
        }

        val monthPicker = findViewById<View>(R.id.picker_month) as WheelPicker
        monthPicker.setData(months)
        // Lists start at 1, so value n sits at position n - 1.
        monthPicker.selectedItemPosition = selectMonth - 1

        val dayPicker = findViewById<View>(R.id.picker_day) as WheelPicker
        dayPicker.setData(days)
        dayPicker.selectedItemPosition = selectDay - 1
        Log.e(TAG, "updateMonthChange--maxDays: $maxDays" + "   selectYear:" + year+"  selectMonth:"+selectMonth)
        Log.e(TAG, "updateMonthChange--months: $months" + "   days:" + days)
    }

    /**
     * Rebuilds only the day wheel for selectYear and the given month, with the same today cap and
     * day clamp as updateMonthChange, but it takes the month length from TimeUtil.
     */
    fun updateDayChange(selectMonth: Int) {
        val days = ArrayList<String>()

        days.clear()

        var maxDays = TimeUtil.getDaysByYearAndMonth(selectYear, selectMonth)
        if (selectYear == currentYear && selectMonth == currentMonth) {
            maxDays = currentDay
        }
        if (selectDay > maxDays) selectDay = maxDays

        for (i in 1..maxDays) {
            days.add(i.toString() + "日")
        }
        Log.e(TAG, "updateDayChange--maxDays: $maxDays" + "   selectYear:" + selectYear+"  selectMonth:"+selectMonth)
        Log.e(TAG, "updateDayChange--selectMonth: $selectMonth" + "   days:" + days)


        val dayPicker = findViewById<View>(R.id.picker_day) as WheelPicker
        dayPicker.setData(days)
        dayPicker.selectedItemPosition = selectDay - 1
    }

    /**
     * Wires all three wheels to onItemSelected and makes confirm emit the selection. It then
     * resets the selection to today before filling the wheels.
     */
    override fun findView() {
        super.findView()
        setAnimationStyle(R.style.BottomAnimationStyle)
        setGravity(Gravity.BOTTOM)

        val yearPicker = findViewById<View>(R.id.picker_year) as WheelPicker
        yearPicker.setOnItemSelectedListener(this)

        val monthPicker = findViewById<View>(R.id.picker_month) as WheelPicker
        monthPicker.setOnItemSelectedListener(this)
        val dayPicker = findViewById<View>(R.id.picker_day) as WheelPicker
        dayPicker.setOnItemSelectedListener(this)

        setOnConfirmClickListener {
            var month = ""
            var day = ""
            // Pads month and day to two digits, so 2024, 3, 5 becomes "2024/03/05"; with no
            // listener set, confirm sends nothing.
            if (selectMonth < 10) {
                month = "0$selectMonth"
            } else {
                month = selectMonth.toString()
            }
            if (selectDay < 10) {
                day = "0$selectDay"
            } else {
                day = selectDay.toString()
            }
            onCompleteListener?.invoke("$selectYear/$month/$day")
        }

        // Re-reads today and resets the selection, so values set before findView are overwritten.
        calendar = Calendar.getInstance()
        currentYear = calendar[Calendar.YEAR]
        currentMonth = calendar[Calendar.MONTH] + 1
        currentDay = calendar[Calendar.DATE]

        selectYear = currentYear
        selectMonth = currentMonth
        selectDay = currentDay

        val years = ArrayList<String>()
        // The loop yields 51 entries, newest first, which is why a year's position is currentYear
        // minus that year.
        for (i in currentYear downTo currentYear - 50) {
            years.add(i.toString() + "年")
        }

        val yearPicker1 = findViewById<View>(R.id.picker_year) as WheelPicker
        yearPicker1.setData(years)
        yearPicker1.selectedItemPosition = currentYear - selectYear
        // The year data must be set before this call, which fills the month and day wheels from
        // selectYear.
        updateMonthChange(selectYear)
    }

    override fun widthScale(): Float {
        return 1F
    }

    override fun layoutId(): Int {
        // This layout is shared with the year-month dialog, which hides the day wheel.
        return R.layout.wheelpicker_dialog_time_filter
    }

    /**
     * 确认后回调选中的日期, 格式 yyyy/MM/dd
     */
    fun setOnFilterCompleteListener(onCompleteListener: (list : String) -> Unit){
        this.onCompleteListener = onCompleteListener
    }

}
