/*
 * Shows a bottom-anchored dialog with one year wheel and hands the chosen year label, such as
 * "2020年", to a callback on confirm. findView hides the month and day wheels and the start/end row
 * of the shared layout. It lists the current year down to fifty years back and presets selectItem
 * to the current year's label. onItemSelected then keeps selectYear and selectItem in step with
 * the wheel.
 */
package com.evtelix.wheelpickerlibrary.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.telneria.core.R
import com.telneria.core.widget.wheelpicker.wheelpicker.WheelPicker
import java.util.Calendar

class TimeSingleFilterDialog(context: Context) : AbsKtCommonDialog(context),
    WheelPicker.OnItemSelectedListener<String> {

    var onCompleteListener: ((date: String) -> Unit)? = null
    /**
     * The label passed to the callback, including the year suffix.
     */
    var selectItem: String? = null
    var currentYear = 2018
    var selectYear = 2018
    var datas = ArrayList<String>()

    init {
        currentYear = Calendar.getInstance().get(Calendar.YEAR)
        selectYear = currentYear
    }

    /**
     * Drops the last character to parse the year; if parsing fails, neither field changes, because
     * selectItem is assigned after the parse.
     */
    override fun onItemSelected(picker: WheelPicker, item: String, position: Int) {
        if (picker.id == R.id.picker_year) {
            try {
                // items end with the year suffix, e.g. "2020年"
                selectYear = item.substring(0, item.length - 1).toInt()
                selectItem = item
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    fun refreshSelectData(datas: ArrayList<String>) {
        this.datas = datas
    }

    override fun layoutId(): Int {
        return R.layout.wheelpicker_dialog_time_filter
    }

    override fun findView() {
        super.findView()
        setAnimationStyle(R.style.BottomAnimationStyle)
        setGravity(Gravity.BOTTOM)
        val picker_year = findViewById<WheelPicker>(R.id.picker_year)
        picker_year.setOnItemSelectedListener(this)

        findViewById<WheelPicker>(R.id.picker_year).visibility = View.VISIBLE
        findViewById<WheelPicker>(R.id.picker_month).visibility = View.GONE
        findViewById<WheelPicker>(R.id.picker_day).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_dialog_starttime_and_endtime).visibility = View.GONE


        val years = ArrayList<String>()

        currentYear = Calendar.getInstance().get(Calendar.YEAR)
        selectYear = currentYear
        selectItem = "${selectYear}年"
        picker_year.selectedItemPosition = selectYear
        // 51 labels, newest first, so position 0 set below is the current year and matches the
        // preset selectItem.
        for (i in currentYear downTo (currentYear - 50)) {
            years.add("${i}年")
        }
        picker_year.data = years
        picker_year.selectedItemPosition = 0
        // Confirm sends the full label, not the bare year number.
        setOnConfirmClickListener {
            onCompleteListener?.invoke(selectItem.toString())
        }
    }

    override fun widthScale(): Float {
        return 0.8f
    }

    fun setOnFilterCompleteListener(onCompleteListener: (date: String) -> Unit) {
        this.onCompleteListener = onCompleteListener;
    }
}
