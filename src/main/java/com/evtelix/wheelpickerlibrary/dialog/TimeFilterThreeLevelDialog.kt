/*
 * Shows a bottom-anchored dialog with three wheel pickers for year, month and day, and hands the
 * chosen date to a callback as a yyyy-MM-dd string. Today's date is kept in the current* fields
 * and the chosen date in the select* fields. findView resets both to today, fills the year wheel,
 * then calls updateMonthChange to fill the month and day wheels. Picking a year rebuilds months
 * and days through updateMonthChange, and picking a month rebuilds days through updateDayChange;
 * each clamps the selected day to the month length. In the current year, months and days before
 * today are left out, so wheel positions are offset from their values.
 */
package com.evtelix.wheelpickerlibrary.dialog

import android.content.Context
import android.util.Log
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import com.telneria.core.R
import com.telneria.core.widget.wheelpicker.util.TimeUtil
import com.telneria.core.widget.wheelpicker.wheelpicker.WheelPicker
import java.util.Calendar

class TimeFilterThreeLevelDialog(context: Context) : AbsKtCommonDialog(context),
    WheelPicker.OnItemSelectedListener<String> {

    /**
     * Receives the formatted date when the confirm text is tapped; while null, confirm only
     * dismisses the dialog.
     */
    var onCompleteListener: ((date: String) -> Unit)? = null
    private var TAG = "TimeFilterThreeLevel"
    /**
     * Today's date with a 1-based month; the 2018 and 1 starting values are replaced in init and
     * again in findView.
     */
    var currentYear = 2018
    var currentMonth = 1
    var currentDay = 1
    /**
     * The date the wheels point at and that confirm reports; onItemSelected and the update methods
     * keep it in step with the wheels.
     */
    var selectYear = 2018
    var selectMonth = 1
    var selectDay = 1
    private var days = ArrayList<String>()
    private var calendar: Calendar? = null

    init {
        calendar = Calendar.getInstance()
        currentYear = calendar!!.get(Calendar.YEAR)
        currentMonth = calendar!!.get(Calendar.MONTH) + 1
        currentDay = calendar!!.get(Calendar.DAY_OF_MONTH)
        selectYear = currentYear
        selectMonth = currentMonth
        selectDay = currentDay
    }

    /**
     * Sets a date from outside and moves the wheels to it; the view must exist, and selectYear
     * must lie between currentYear and currentYear + 20 for the year position to fall inside the
     * list.
     */
    fun refreshSelectDate(selectYear: Int, selectMonth: Int, selectDay: Int) {
        this.selectYear = selectYear
        this.selectMonth = selectMonth
        this.selectDay = selectDay
        val picker_year = findViewById<WheelPicker>(R.id.picker_year)
        // the year list starts at the current year and counts upwards
        picker_year.selectedItemPosition = selectYear - currentYear
        // Rebuilds the month and day lists and positions them from the fields just set.
        updateMonthChange(selectYear)
    }

    /**
     * Routes a wheel change by picker id; if the item does not parse as a number, the exception is
     * printed and the previous selection stays.
     */
    override fun onItemSelected(picker: WheelPicker, item: String, position: Int) {
        if (picker.id == R.id.picker_year) {
            try {
                selectYear = item.substring(0, item.length).toInt()
                Log.e(TAG, "selectYear--changed: $selectYear")
                // A year change can alter both which months are offered and the month length, so
                // both wheels are rebuilt.
                updateMonthChange(selectYear)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (picker.id == R.id.picker_month) {
            try {
                selectMonth = item.substring(0, item.length).toInt()
                Log.e(TAG, "selectMonth--changed: $selectMonth")
                // A month change affects only the day list.
                updateDayChange(selectMonth)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else if (picker.id == R.id.picker_day) {
            try {
                selectDay = item.substring(0, item.length).toInt()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Fills the month and day wheels for the given year and positions them from selectMonth and
     * selectDay, adjusting those fields so they fall inside the lists it builds.
     */
    fun updateMonthChange(year: Int) {
        val months = ArrayList<String>()
        val days = ArrayList<String>()
        days.clear()
        // Day count comes from selectMonth, and is read again below if that month is pulled forward.
        var maxDays = TimeUtil.getDaysByYearAndMonth(year, this.selectMonth)
        // Clamps to the month length, e.g. day 31 moved to a 30-day month becomes 30.
        if (selectDay > maxDays) {
            selectDay = maxDays
        }
        val picker_month = findViewById<WheelPicker>(R.id.picker_month)
        val picker_day = findViewById<WheelPicker>(R.id.picker_day)
        // Years other than the current one offer all twelve months and every day of the month.
        if (year != currentYear) {
            for (i in 1..maxDays) {
                days.add(i.toString())
            }
            for (i in 1..12) {
                months.add(i.toString())
            }
            picker_month.data = months
            picker_day.data = days
            // Both lists start at 1, so each position is the value minus 1.
            picker_month.selectedItemPosition = selectMonth - 1
            picker_day.selectedItemPosition = selectDay - 1
        } else if (currentYear == year) {
            // in the current year only today and later dates can be chosen
            for (i in currentMonth..12) {
                months.add(i.toString())
            }
            // A month earlier than today's is pulled forward to today's month, with the day reset
            // to today.
            if (selectMonth < currentMonth) {
                selectMonth = currentMonth
                selectDay = currentDay
                maxDays = TimeUtil.getDaysByYearAndMonth(year, selectMonth)
            }
            if (selectMonth == currentMonth) {
                if (selectDay < currentDay) {
                    selectDay = currentDay
                }
                // In today's month the list runs from today to month end, e.g. currentDay 10 in a
                // 30-day month gives 21 entries.
                for (i in currentDay..maxDays) {
                    days.add(i.toString())
                }
            } else {
                for (i in 1..maxDays) {
                    days.add(i.toString())
                }
            }
            picker_month.data = months
            picker_day.data = days
            // The month list starts at currentMonth, and in that month the day list starts at
            // today.
            picker_month.selectedItemPosition = selectMonth - currentMonth
            // E.g. currentMonth 5 and selectMonth 7 give month position 2; with selectMonth 5,
            // currentDay 10 and selectDay 15, the day position is 5.
            picker_day.selectedItemPosition =
                if (selectMonth == currentMonth) selectDay - currentDay else selectDay - 1
        }
        Log.e(
            TAG,
            "updateMonthChange--maxDays: $maxDays   selectYear:$year  selectMonth:$selectMonth"
        )
        Log.e(TAG, "updateMonthChange--months: $months   days:$days")
    }

    /**
     * Rebuilds the day wheel for selectYear and the given month; the parameter hides the
     * selectMonth field, which onItemSelected has already set to the same value.
     */
    fun updateDayChange(selectMonth: Int) {
        val days = ArrayList<String>()
        days.clear()
        val maxDays = TimeUtil.getDaysByYearAndMonth(selectYear, selectMonth)
        if (selectDay > maxDays) {
            selectDay = maxDays
        }
        val picker_day = findViewById<WheelPicker>(R.id.picker_day)
        // In the current year, a month up to today's starts its day list at today, and an earlier
        // selected day is raised to today.
        if (selectYear == currentYear && selectMonth <= currentMonth) {
            if (selectDay < currentDay) {
                selectDay = currentDay
            }
            // A day equal to today sits at the head of the list, position 0.
            if (selectDay == currentDay) {
                for (i in currentDay..maxDays) {
                    days.add(i.toString())
                }
                picker_day.data = days
                picker_day.selectedItemPosition = 0
            } else {
                for (i in currentDay..maxDays) {
                    days.add(i.toString())
                }
                picker_day.data = days
                // This list starts at today, so index is day minus today.
                picker_day.selectedItemPosition = selectDay - currentDay
            }

        } else {
            // Other months list every day, and the position is the day minus 1.
            for (i in 1..maxDays) {
                days.add(i.toString())
            }
            picker_day.data = days
            picker_day.selectedItemPosition = selectDay - 1
        }
        Log.e(
            TAG,
            "updateDayChange--maxDays: $maxDays   selectYear:$selectYear  selectMonth:$selectMonth"
        )
        Log.e(TAG, "updateDayChange--selectMonth: $selectMonth   days:$days")
    }

    override fun layoutId(): Int {
        return R.layout.wheelpicker_dialog_multi_choose
    }

    /**
     * Runs once the layout is set. It anchors the dialog at the bottom, wires all three wheels to
     * onItemSelected, and wires close and confirm. It then resets the selection to today and fills
     * the wheels.
     */
    override fun findView() {
        super.findView()
        setAnimationStyle(R.style.BottomAnimationStyle)
        setGravity(Gravity.BOTTOM)
        val picker_year = findViewById<WheelPicker>(R.id.picker_year)
        picker_year.setOnItemSelectedListener(this)
        findViewById<WheelPicker>(R.id.picker_month).setOnItemSelectedListener(this)
        findViewById<WheelPicker>(R.id.picker_day).setOnItemSelectedListener(this)

        findViewById<ImageView>(R.id.ivDelete).setOnClickListener { if (isShowing()) dismiss() }
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            // Zero-pads month and day, e.g. month 3 and day 7 become "03" and "07"; the dialog
            // closes before the callback runs.
            val tempMonth = if (selectMonth < 10) "0$selectMonth" else selectMonth.toString()
            val tempDay = if (selectDay < 10) "0$selectDay" else selectDay.toString()
            if (isShowing()) dismiss()
            onCompleteListener?.invoke("${selectYear}-$tempMonth-$tempDay")
        }

        calendar = Calendar.getInstance()
        currentYear = calendar!!.get(Calendar.YEAR)
        currentMonth = calendar!!.get(Calendar.MONTH) + 1
        currentDay = calendar!!.get(Calendar.DAY_OF_MONTH)
        selectYear = currentYear
        selectMonth = currentMonth
        selectDay = currentDay
        // the current year and the 20 years after it
        val years = ArrayList<String>()
        // 21 years in ascending order, so position 0 is the current year.
        for (i in currentYear..currentYear + 20) {
            years.add(i.toString())
        }
        picker_year.setData(years)
        picker_year.setSelectedItemPosition(currentYear - selectYear)
        // Fills the month and day wheels only after the year list and the select fields are in
        // place.
        updateMonthChange(selectYear)
    }

    override fun widthScale(): Float {
        return 0.96f
    }

    fun setOnFilterCompleteListener(onCompleteListener: (date: String) -> Unit) {
        this.onCompleteListener = onCompleteListener;
    }

}
