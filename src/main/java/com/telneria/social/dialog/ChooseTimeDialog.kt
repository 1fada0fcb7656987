/*
 * Shows a bottom sheet with four wheel pickers, two listing the years 1991–2040 and two listing
 * the months 1–12, each scrolled toward today's date. Android calls onStart to size the window and
 * onCreateView to inflate the layout, then onViewCreated fills the pickers through initDialog and
 * initPickerData, which read today from getYear and getMonth. newInstance creates it with a type
 * string in its arguments.
 */
package com.telneria.social.dialog

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.telneria.social.R
import com.telneria.salary.scorlpickerview.MyViewProvider
import com.telneria.salary.scorlpickerview.ScrollPickerAdapter
import kotlinx.android.synthetic.main.social_dialog_choose_time.*
import java.util.ArrayList
import java.util.Calendar

class ChooseTimeDialog : BaseBottomDialog() {

    override fun onStart() {
        super.onStart()
        dialog?.let {
            val dm = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(dm)
            // The base class has already set full width and bottom gravity; here the height
            // becomes 30% of the screen height (2000 px gives 600), and window!! throws if the
            // dialog has no window.
            val dialogHeight = (dm.heightPixels * 0.3).toInt()
            val window = it.window
            window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, dialogHeight)

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.social_dialog_choose_time, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here because the synthetic picker views resolve against the inflated view, which
        // does not exist until onCreateView returns.
        initDialog()
    }

    private fun initDialog() {
        scroll_picker_view1.layoutManager = LinearLayoutManager(activity)
        scroll_picker_view2.layoutManager = LinearLayoutManager(activity)
        scroll_picker_view3.layoutManager = LinearLayoutManager(activity)
        scroll_picker_view4.layoutManager = LinearLayoutManager(activity)

        initPickerData()
    }

    private fun initPickerData() {

        // 年月pair
        val yearTemp = ArrayList<String>()
        val monthTemp = ArrayList<String>()

        // Year i+1990 sits at index i-1, but the scroll target is i, so 2024 gives 34. If the
        // current year is outside 1991–2040, the target stays 3.
        var currentYearPosition = 3

        for (i in 1..50) {
            yearTemp.add((i + 1990).toString() + "年")
            if (i + 1990 == getYear()) currentYearPosition = i
        }
        // getMonth always returns 1–12, so this 0 is always replaced; as with the year, the target
        // is the month number, one past its index.
        var currentMonthPosition = 0
        for (i in 1..12) {
            monthTemp.add("$i" + "月")
            if (i == getMonth()) currentMonthPosition = i
        }

        val mYearAdapter = ScrollPickerAdapter.ScrollPickerAdapterBuilder<String>(activity)
            .setDataList(yearTemp)
            .selectedItemOffset(1)
            .visibleItemNumber(3)
            .setDivideLineColor("#F5F5F5")
            .setItemViewProvider(MyViewProvider())
            .setOnClickListener {
            }
            .build()
        // Views 1 and 3 share one adapter instance, so both list the same years.
        scroll_picker_view1.adapter = mYearAdapter
        scroll_picker_view3.adapter = mYearAdapter
        scroll_picker_view1.smoothScrollToPosition(currentYearPosition)
        scroll_picker_view3.smoothScrollToPosition(currentYearPosition)

        // 设置月份
        val mMonthAdapter = ScrollPickerAdapter.ScrollPickerAdapterBuilder<String>(activity)
            .setDataList(monthTemp)
            .selectedItemOffset(1)
            .visibleItemNumber(3)
            .setDivideLineColor("#F5F5F5")
            .setItemViewProvider(MyViewProvider())
            .setOnClickListener {
            }
            .build()
        scroll_picker_view2.adapter = mMonthAdapter
        scroll_picker_view4.adapter = mMonthAdapter
        scroll_picker_view2.smoothScrollToPosition(currentMonthPosition)
        scroll_picker_view4.smoothScrollToPosition(currentMonthPosition)
    }

    fun getYear(): Int {
        val c: Calendar = Calendar.getInstance()
        return c.get(Calendar.YEAR)
    }

    fun getMonth(): Int {
        val c: Calendar = Calendar.getInstance()
        // Calendar.MONTH is zero-based, so January becomes 1, matching the month loop.
        return c.get(Calendar.MONTH) + 1
    }

    companion object {

        /**
         * The type is stored under mType in the fragment arguments, which Android restores when it
         * recreates the fragment.
         */
        fun newInstance(
            type: String
        ): ChooseTimeDialog {
            val args = Bundle()
            val dialog = ChooseTimeDialog()
            args.putString("mType", type)
            dialog.arguments = args
            return dialog
        }
    }

}
