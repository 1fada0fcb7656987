/*
 * A bottom dialog for picking a start and an end year-month on two wheels, reported as year-MM
 * strings. Two text views act as tabs: whichever of the start or end view is selected decides
 * which pair of fields the wheels edit and which label is rewritten. findView fills the year
 * wheel, wires the wheels and tabs to this class and resets all four selection fields to the
 * current month. A wheel change goes through onItemSelected into updateYear or notifyMonthData,
 * which store the value and refresh the active label. Confirm zero-pads both months and hands the
 * two strings to onCompleteListener.
 */
package com.evtelix.wheelpickerlibrary.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.telneria.core.R
import com.telneria.core.widget.wheelpicker.wheelpicker.WheelPicker
import java.util.ArrayList
import java.util.Calendar

/**
 * Wheel items are strings with a one-character suffix after the number, so every handler drops the
 * last character before parsing.
 */
class TimeFilterMonthDialog(context: Context) : AbsKtCommonDialog(context), WheelPicker.OnItemSelectedListener<String> {

    /**
     * Called on confirm with the start and end values, each with a two-digit month, e.g. month 3
     * becomes "03".
     */
    var onCompleteListener: ((String, String) -> Unit)? = null
    /**
     * currentMonth is 1-based, since Calendar.MONTH counts from 0. Together with currentYear it is
     * the latest month a user may choose.
     */
    var currentYear = 2018
    var currentMonth = 1

    var selectStartYear = 2018
    var selectStartMonth = 1

    var selectEndYear = 2018
    var selectEndMonth = 1

    /**
     * findView repeats this seeding, so values set here are overwritten once the views are built.
     */
    init {
        val calendar = Calendar.getInstance()
        currentYear = calendar.get(Calendar.YEAR)
        currentMonth = 1 + calendar.get(Calendar.MONTH)
        selectStartYear = currentYear
        selectStartMonth = currentMonth
        selectEndYear = currentYear
        selectEndMonth = currentMonth
    }

    /**
     * 设置默认参数
     *
     * @param startYear  开始的年份
     * @param endYear    结束的年份
     * @param startMonth 开始的月份
     * @param endMonth   结束的月份
     */
    fun setDefaultParam(startYear: Int, endYear: Int, startMonth: Int, endMonth: Int) {
        selectStartYear = startYear
        selectEndYear = endYear
        selectStartMonth = startMonth
        selectEndMonth = endMonth
        // Stored values only take effect on the wheels through refreshList, which follows
        // whichever tab is selected.
        refreshList()
    }

    fun refreshList() {
        val yearPicker = findViewById<WheelPicker>(R.id.picker_year)
        val year = if (findViewById<TextView>(R.id.tv_dialog_start_time).isSelected()) selectStartYear else selectEndYear
        // The year list runs downward from currentYear, so position is the distance back, e.g.
        // three years ago is position 3.
        yearPicker.setSelectedItemPosition(currentYear - year)
        updateYear(year)
    }

    override fun onItemSelected(picker: WheelPicker, data: String, position: Int) {
        if (picker.id == R.id.picker_year) {
            try {
                // "12" plus suffix gives 12; a malformed item throws and is caught below, leaving
                // the fields unchanged.
                val datas = data.substring(0, data.length - 1).toInt()
                val startTime = findViewById<TextView>(R.id.tv_dialog_start_time)
                if (startTime.isSelected()) {
                    selectStartYear = datas
                } else {
                    selectEndYear = datas
                }
                // A year change can shrink the month list to currentMonth entries, so the month
                // wheel is rebuilt, not just the label.
                updateYear(datas)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (picker.id == R.id.picker_month) {
            try {
                val datas = data.substring(0, data.length - 1).toInt()
                notifyMonthData(datas)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Stores the month in the pair of the selected tab and rewrites only that tab's label; months
     * below 10 get a leading zero.
     */
    private fun notifyMonthData(selectMonth: Int) {
        val startView = findViewById<TextView>(R.id.tv_dialog_start_time)
        if (startView.isSelected()) {
            selectStartMonth = selectMonth
            var month = selectMonth.toString()
            if (selectStartMonth < 10) {
                month = "0" + selectStartMonth
            }
            findViewById<TextView>(R.id.tv_dialog_start_time).text = "$selectStartYear-$month"
        } else {
            selectEndMonth = selectMonth
            var month = selectMonth.toString()
            if (selectEndMonth < 10) {
                month = "0" + selectEndMonth
            }
            findViewById<TextView>(R.id.tv_dialog_end_time).text = "$selectEndYear-$month"
        }
    }

    /**
     * The month comes from the wheel's current item, not the stored field. After updateYear
     * replaces the list, the stored month matches what the wheel shows.
     */
    private fun notifyYearData(selectYear: Int) {
        if (findViewById<TextView>(R.id.tv_dialog_start_time).isSelected()) {
            selectStartYear = selectYear
            val data =
                findViewById<WheelPicker>(R.id.picker_month).getData()[findViewById<WheelPicker>(R.id.picker_month).getCurrentItemPosition()].toString()
            val datas = data.substring(0, data.length - 1).toInt()
            selectStartMonth = datas
            var month = datas.toString()
            if (selectStartMonth < 10) {
                month = "0" + selectStartMonth
            }
            findViewById<TextView>(R.id.tv_dialog_start_time).text = "$selectStartYear-$month"
        } else {
            selectEndYear = selectYear
            val data =
                findViewById<WheelPicker>(R.id.picker_month).getData()[findViewById<WheelPicker>(R.id.picker_month).getCurrentItemPosition()].toString()
            val datas = data.substring(0, data.length - 1).toInt()
            selectEndMonth = datas
            var month = datas.toString()
            if (selectEndMonth < 10) {
                month = "0" + selectEndMonth
            }
            findViewById<TextView>(R.id.tv_dialog_end_time).text = "$selectEndYear-$month"
        }
    }

    override fun layoutId(): Int {
        return R.layout.wheelpicker_dialog_time_filter
    }

    override fun findView() {
        super.findView()
        // Animation and gravity place the dialog as a sheet sliding in from the bottom.
        setAnimationStyle(R.style.BottomAnimationStyle)
        setGravity(Gravity.BOTTOM)
        (findViewById<View>(R.id.picker_year) as WheelPicker).setOnItemSelectedListener(this)
        (findViewById<View>(R.id.picker_month) as WheelPicker).setOnItemSelectedListener(this)
        (findViewById<View>(R.id.picker_day) as WheelPicker).visibility = View.GONE
        (findViewById<View>(R.id.tv_center_hint) as TextView).visibility = View.VISIBLE
        (findViewById<View>(R.id.tv_dialog_end_time) as TextView).hint = "结束时间"
        (findViewById<View>(R.id.tv_dialog_start_time) as TextView).isSelected = true
        // The tab flag is flipped before the notify calls, because they branch on isSelected to
        // pick which fields and label to write.
        findViewById<TextView>(R.id.tv_dialog_start_time).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                findViewById<TextView>(R.id.tv_dialog_end_time).isSelected = false
                findViewById<TextView>(R.id.tv_dialog_start_time).isSelected = true
                // Wheels are moved to this tab's stored values before the labels are redrawn from
                // them.
                findViewById<WheelPicker>(R.id.picker_year).setSelectedItemPosition(currentYear - selectStartYear)
                findViewById<WheelPicker>(R.id.picker_month).setSelectedItemPosition(selectStartMonth - 1)
                notifyYearData(selectStartYear)
                notifyMonthData(selectStartMonth)
            }
        })
        findViewById<TextView>(R.id.tv_dialog_end_time).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                findViewById<TextView>(R.id.tv_dialog_end_time).isSelected = true
                findViewById<TextView>(R.id.tv_dialog_start_time).isSelected = false
                findViewById<WheelPicker>(R.id.picker_year).setSelectedItemPosition(currentYear - selectEndYear)
                findViewById<WheelPicker>(R.id.picker_month).setSelectedItemPosition(selectEndMonth - 1)
                notifyYearData(selectEndYear)
                notifyMonthData(selectEndMonth)
            }
        })
        // Both months are padded here, since the fields hold plain integers.
        setOnConfirmClickListener {
            var start = selectStartMonth.toString()
            if (selectStartMonth < 10) {
                start = "0" + selectStartMonth
            }
            var end = selectEndMonth.toString()
            if (selectEndMonth < 10) {
                end = "0" + selectEndMonth
            }
            onCompleteListener?.invoke("$selectStartYear-$start", "$selectEndYear-$end")
        }
        // Builds 51 entries, from currentYear down to currentYear - 50, so index 0 is always the
        // current year.
        val years: MutableList<String> = ArrayList()
        val calendar = Calendar.getInstance()
        currentYear = calendar.get(Calendar.YEAR)
        currentMonth = 1 + calendar.get(Calendar.MONTH)
        selectStartYear = currentYear
        selectStartMonth = currentMonth
        selectEndYear = currentYear
        selectEndMonth = currentMonth
        val startYear = currentYear - 50
        if (currentYear >= startYear) {
            var year = currentYear
            while (true) {
                years.add(year.toString() + "年")
                if (year == startYear) {
                    break
                }
                year--
            }
        }
        (findViewById<View>(R.id.picker_year) as WheelPicker).setData(years)
        (findViewById<View>(R.id.picker_year) as WheelPicker).setSelectedItemPosition(currentYear - selectStartYear)
        // updateYear fills the month wheel and start label; notifyMonthData then rewrites the
        // start label from selectStartMonth.
        updateYear(currentYear)
        notifyMonthData(selectStartMonth)
    }

    /**
     * For the current year only months up to currentMonth are offered, e.g. currentMonth 5 gives
     * five items; other years get all 12.
     */
    fun updateYear(year: Int) {
        val months: MutableList<String> = ArrayList()
        val maxMonth = if (year == currentYear) {
            currentMonth
        } else {
            12
        }
        for (month in 1..maxMonth) {
            months.add(month.toString() + "月")
        }
        (findViewById<View>(R.id.picker_month) as WheelPicker).setData(months)
        val selectMonth = if (findViewById<TextView>(R.id.tv_dialog_start_time).isSelected()) selectStartMonth else selectEndMonth
        (findViewById<View>(R.id.picker_month) as WheelPicker).setSelectedItemPosition(selectMonth - 1)
        // Stores the year and the month now on the wheel for the active tab and refreshes its
        // label.
        notifyYearData(year)
    }

    /**
     * Same effect as assigning onCompleteListener directly.
     */
    fun setOnFilterCompleteListener(listener: (String, String) -> Unit) {
        onCompleteListener = listener
    }

    /**
     * Makes the dialog span the full width.
     */
    override fun widthScale(): Float {
        return 1f
    }
}
