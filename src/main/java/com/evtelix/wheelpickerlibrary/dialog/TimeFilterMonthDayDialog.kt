/*
 * Bottom-anchored dialog with year and month wheels for picking a month no later than the current
 * one, reporting it as a zero-padded yyyy/MM string on confirm. It reuses the three-wheel layout
 * and hides the day wheel. findView fills the year wheel with the current year and the 50 before
 * it, then calls updateMonthChange to build the month wheel. onItemSelected parses each selection
 * into selectYear or selectMonth; a year change rebuilds the month wheel and clamps selectMonth to
 * the current month when the current year is chosen.
 */
package com.evtelix.wheelpickerlibrary.dialog

import android.content.Context
import android.util.Log
import android.view.Gravity
import android.view.View
import com.telneria.core.R
import com.telneria.core.widget.wheelpicker.wheelpicker.WheelPicker
import java.util.Calendar

/**
 * 年月选择dialog
 */

class TimeFilterMonthDayDialog(context: Context) : AbsKtCommonDialog(context), WheelPicker.OnItemSelectedListener<String> {

    /**
     * Today's year and month with a 1-based month; they are the upper bound for both wheels and
     * are read in init and again in findView.
     */
    var currentYear = 2018
    var currentMonth = 1
    private var TAG = "janedoe"
    private lateinit var calendar: Calendar


    //选中的年月
    var selectYear = 2018
    var selectMonth = 1

    var onCompleteListener: ((list: String) -> Unit)? = null

    init {
        calendar = Calendar.getInstance()
        currentYear = calendar[Calendar.YEAR]
        currentMonth = calendar[Calendar.MONTH] + 1

        selectYear = currentYear
        selectMonth = currentMonth
    }

    /**
     * The year wheel position is currentYear - selectYear because the years run downward from
     * today, e.g. 2024 today and 2022 passed gives position 2. The month wheel is then rebuilt and
     * a future month is clamped.
     */
    fun refreshSelectDate(selectYear: Int, selectMonth: Int) {
        this.selectYear = selectYear
        this.selectMonth = selectMonth

        val yearPicker = findViewById<View>(R.id.picker_year) as WheelPicker
        yearPicker.selectedItemPosition = currentYear - selectYear
        updateMonthChange(selectYear)
    }

    override fun onItemSelected(picker: WheelPicker, item: String, position: Int) {

        if (picker.id == R.id.picker_year) {
            try {
                // Dropping the trailing unit character turns "2022年" into 2022; a parse failure is
                // printed and the selection is kept.
                val year = item.substring(0, item.length - 1).toInt()
                selectYear = year
                Log.e(TAG, "selectYear--changed: $selectYear")
                updateMonthChange(selectYear)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else if (picker.id == R.id.picker_month) {
            try {
                // A month change triggers no rebuild, since no wheel here depends on the month.
                val month = item.substring(0, item.length - 1).toInt()
                selectMonth = month
                Log.e(TAG, "selectMonth--changed: $selectMonth")
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

    }

    fun updateMonthChange(year: Int) {
        val months = ArrayList<String>()
        val days = ArrayList<String>()

        days.clear()

        var maxMonth = 12
        // In the current year only months up to today are listed, e.g. May gives 1月..5月 and a
        // selected 11 drops to 5; other years list all 12.
        if (year == currentYear) {
            maxMonth = currentMonth
            if (selectMonth > maxMonth) {
                selectMonth = maxMonth
            }
        }

        for (i in 1..maxMonth) {
            months.add(i.toString() + "月")
        }

        val monthPicker = findViewById<View>(R.id.picker_month) as WheelPicker
        monthPicker.setData(months)
        // Month n sits at position n - 1.
        monthPicker.selectedItemPosition = selectMonth - 1

        Log.e(TAG, "updateMonthChange--selectYear:" + year+"  selectMonth:"+selectMonth)
    }

    override fun findView() {
        super.findView()
        setAnimationStyle(R.style.BottomAnimationStyle)
        setGravity(Gravity.BOTTOM)

        val yearPicker = findViewById<View>(R.id.picker_year) as WheelPicker
        yearPicker.setOnItemSelectedListener(this)

        val monthPicker = findViewById<View>(R.id.picker_month) as WheelPicker
        monthPicker.setOnItemSelectedListener(this)

        val dayPicker = findViewById<View>(R.id.picker_day) as WheelPicker
        // The day wheel is hidden because this dialog picks only a year and a month.
        dayPicker.visibility = View.GONE
        setOnConfirmClickListener {
            var month = ""
            // Pads the month to two digits: 2024 and 3 become "2024/03"; with no listener set,
            // confirm sends nothing.
            if (selectMonth < 10) {
                month = "0$selectMonth"
            } else {
                month = selectMonth.toString()
            }
            onCompleteListener?.invoke("$selectYear/$month")
        }

        // Resets the selection to today each time, overwriting values set earlier.
        calendar = Calendar.getInstance()
        currentYear = calendar[Calendar.YEAR]
        currentMonth = calendar[Calendar.MONTH] + 1

        selectYear = currentYear
        selectMonth = currentMonth

        val years = ArrayList<String>()
        // The loop yields 51 years, newest first, so position 0 is the current year.
        for (i in currentYear downTo currentYear - 50) {
            years.add(i.toString() + "年")
        }

        val yearPicker1 = findViewById<View>(R.id.picker_year) as WheelPicker
        yearPicker1.setData(years)
        yearPicker1.selectedItemPosition = currentYear - selectYear
        // The year data must be set before this call, which builds the month wheel from
        // selectYear.
        updateMonthChange(selectYear)
    }

    override fun widthScale(): Float {
        return 1F
    }

    override fun layoutId(): Int {
        return R.layout.wheelpicker_dialog_time_filter
    }

    /**
     * 确认后回调选中的年月, 格式 yyyy/MM
     */
    fun setOnFilterCompleteListener(onCompleteListener: (list : String) -> Unit){
        this.onCompleteListener = onCompleteListener
    }

}
