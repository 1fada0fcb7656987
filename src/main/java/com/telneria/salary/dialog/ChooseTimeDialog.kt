/*
 * Bottom dialog that shows four scroll pickers in a panel 30% of the screen tall. Pickers 1 and 3
 * share one year adapter, and both are scrolled toward the current year. Pickers 2 and 4 share one
 * month adapter. Setup runs from onViewCreated, so every findViewById through requireView happens
 * after the layout has been inflated.
 */
package com.telneria.salary.dialog

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.telneria.salary.R
import com.telneria.salary.scorlpickerview.MyViewProvider
import com.telneria.salary.scorlpickerview.ScrollPickerAdapter
import com.telneria.salary.scorlpickerview.ScrollPickerView
import com.telneria.attendance.calendarview.utils.CalendarUtils

import java.util.Calendar

class ChooseTimeDialog : BaseBottomDialog() {

    companion object {
        /**
         * Puts the type into the fragment arguments under "mType", so it survives fragment
         * recreation the way framework arguments do.
         */
        fun newInstance(type: String): ChooseTimeDialog {
            val args = Bundle().apply {
                putString("mType", type)
            }
            return ChooseTimeDialog().apply {
                this.arguments = args
            }
        }
    }

    /**
     * This runs after BaseBottomDialog.onStart, so this layout call replaces the inherited
     * WRAP_CONTENT height; for example, a display 2000 pixels tall gives a dialog 600 pixels tall.
     */
    override fun onStart() {
        super.onStart()
        dialog?.apply {
            val metric = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(metric)
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (metric.heightPixels * 0.3).toInt())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_choose_time, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDialog()
    }

    /**
     * Each picker gets a vertical LinearLayoutManager before initPickerData attaches its adapter.
     */
    private fun initDialog() {
        requireView().findViewById<ScrollPickerView>(R.id.scroll_picker_view1).apply {
            layoutManager = LinearLayoutManager(activity)
        }
        requireView().findViewById<ScrollPickerView>(R.id.scroll_picker_view2).apply {
            layoutManager = LinearLayoutManager(activity)
        }
        requireView().findViewById<ScrollPickerView>(R.id.scroll_picker_view3).apply {
            layoutManager = LinearLayoutManager(activity)
        }
        requireView().findViewById<ScrollPickerView>(R.id.scroll_picker_view4).apply {
            layoutManager = LinearLayoutManager(activity)
        }
        initPickerData()
    }

    private fun initPickerData() {
        val mAgeData: MutableList<String> = ArrayList<String>()
        val mHourData: MutableList<String> = ArrayList<String>()
        // The years run from 1991 to 2040, which is 50 entries. For 2024, i is 33, so curYearIndex
        // becomes 34. If the current year is outside that range, the index stays at 3.
        val baseYear = 1990
        var curYearIndex = 3
        for (i in 0..49) {
            val yearValue = baseYear + (i + 1)
            val year: String = yearValue.toString() + "年"
            mAgeData.add(year)
            if (yearValue == this.year) {
                curYearIndex = i + 1
            }
        }
        // Builds the labels 1月 through 12月, twelve entries at list indexes 0 to 11.
        for (i in 0..11) {
            val hour: String = (i + 1).toString() + "月"
            mHourData.add(hour)
            month
        }

        //年
        val beautyAdapter = ScrollPickerAdapter.ScrollPickerAdapterBuilder<String>(activity)
            .setDataList(mAgeData)
            .selectedItemOffset(1)
            .visibleItemNumber(3)
            .setDivideLineColor("#F5F5F5")
            .setItemViewProvider(MyViewProvider())
            .setOnClickListener { }
            .build()
        requireView().findViewById<ScrollPickerView>(R.id.scroll_picker_view1)
            .setAdapter(beautyAdapter)
        requireView().findViewById<ScrollPickerView>(R.id.scroll_picker_view3)
            .setAdapter(beautyAdapter)

        // Only the year pickers are scrolled here; the month pickers are given no scroll target.
        requireView().findViewById<ScrollPickerView>(R.id.scroll_picker_view1)
            .smoothScrollToPosition(curYearIndex)
        requireView().findViewById<ScrollPickerView>(R.id.scroll_picker_view3)
            .smoothScrollToPosition(curYearIndex)

        //月
        val hourAdapter = ScrollPickerAdapter.ScrollPickerAdapterBuilder<String>(activity)
            .setDataList(mHourData)
            .selectedItemOffset(1)
            .visibleItemNumber(3)
            .setDivideLineColor("#F5F5F5")
            .setItemViewProvider(MyViewProvider())
            .setOnClickListener { }
            .build()
        requireView().findViewById<ScrollPickerView>(R.id.scroll_picker_view2)
            .setAdapter(hourAdapter)
        requireView().findViewById<ScrollPickerView>(R.id.scroll_picker_view4)
            .setAdapter(hourAdapter)

    }

    //获取当前的年份
    val year: Int
        get() {
            // The value is read fresh from the CalendarUtils calendar on each access and is not
            // cached.
            val calendarUtils = CalendarUtils.getInstance()
            return calendarUtils.calendar[Calendar.YEAR]
        }

    //获取当前的月份
    val month: Int
        get() {
            val calendarUtils = CalendarUtils.getInstance()
            // Calendar.MONTH counts from zero, so adding 1 gives 1 to 12; January reads 0 and
            // returns 1.
            return calendarUtils.calendar[Calendar.MONTH] + 1
        }

}
