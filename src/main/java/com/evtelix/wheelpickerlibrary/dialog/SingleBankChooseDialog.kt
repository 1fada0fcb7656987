/*
 * A bottom sheet that shows a list of Bank items on one wheel picker and reports the chosen one.
 * The init block inflates either the given layout or a default one, then initLayout reuses the
 * year wheel as the only column and hides the other wheels and the time-range row. Scrolling
 * updates selectItem and selectPosition through onItemSelected. Confirm passes name, id and
 * position to onCompleteListener and closes the dialog.
 */
package com.evtelix.wheelpickerlibrary.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView

import com.aiitec.jpmj.entitylibary.model.Bank
import com.telneria.core.R
import com.telneria.core.widget.wheelpicker.util.DensityUtil
import com.telneria.core.widget.wheelpicker.wheelpicker.WheelPicker

import java.util.ArrayList

open class SingleBankChooseDialog(context: Context, var datas: java.util.ArrayList<Bank>, layoutId: Int) : Dialog(context, R.style.LoadingDialog), WheelPicker.OnItemSelectedListener<Bank> {
    /**
     * Stays -1 when a positive layout id is passed in; only the default-layout branch stores the
     * id here.
     */
    var layoutId = -1
    private var view: View? = null
    var selectItem: Bank? = null
    var selectPosition = 0
    override fun onItemSelected(picker: WheelPicker, item: Bank, position: Int) {
        // Only the year wheel changes the selection; events from other pickers are ignored.
        when (picker.id) {
            R.id.picker_year -> {
                try {
                    selectItem = item
                    selectPosition = position
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
            }
        }
    }

    /**
     * 刷新数据
     *
     * @param datas
     */
    fun refreshSelectData(datas: java.util.ArrayList<Bank>) {
        // Only replaces the list; the wheel shows it once initLayout runs again, e.g. through
        // setSelectedPosition.
        this.datas = datas
    }

    /**
     * 设置对应的item位置
     */
    fun setSelectedPosition(selectPosition: Int) {
        this.selectPosition = selectPosition
        // Rebinds data, position and click listeners on the current layout.
        initLayout()
    }

    private fun initView(layoutId: Int) {
        view = LayoutInflater.from(context).inflate(layoutId, null)
        if (null == view) {
            throw RuntimeException("your layoutId may be is empty or wrong value, please check your code.")
        }
        setContentView(view!!)
        val winParams = window!!.attributes
        winParams.gravity = Gravity.CENTER_VERTICAL
        // A factor of 1 makes the sheet span the full screen width.
        winParams.width = (DensityUtil.getScreenWidth(context) * 1f).toInt()
        window!!.attributes = winParams
        // Runs after the attributes are assigned, so it only edits the window's live attributes
        // object.
        setGravity(Gravity.BOTTOM)
        setAnimationStyle(R.style.BottomAnimationStyle)
        initLayout()
    }

    var onCompleteListener: ((String, Long, Int) -> Unit)? = null
    private fun initLayout() {
        findViewById<WheelPicker>(R.id.picker_year).setOnItemSelectedListener(this)
        findViewById<WheelPicker>(R.id.picker_year).visibility = View.VISIBLE
        findViewById<WheelPicker>(R.id.picker_month).visibility = View.GONE
        findViewById<WheelPicker>(R.id.picker_day).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_dialog_starttime_and_endtime).visibility = View.GONE
        findViewById<WheelPicker>(R.id.picker_year).setData(datas)
        findViewById<WheelPicker>(R.id.picker_year).setSelectedItemPosition(selectPosition)
        // Sets the initial selection without waiting for a scroll; datas must contain index
        // selectPosition, so an empty list throws here.
        selectItem = datas[selectPosition]
        findViewById<TextView>(R.id.tv_dialog_confirm)?.setOnClickListener {
            // A null bank name arrives as the string "null", since toString is called on the
            // nullable value.
            onCompleteListener?.invoke(selectItem?.name.toString(),selectItem!!.id, selectPosition)
                    if (isShowing) {
                        dismiss()
                    }

        }
        findViewById<TextView>(R.id.tv_dialog_cancel)?.setOnClickListener {
            if (isShowing) {
                dismiss()
            }
        }
    }


    override fun dismiss() {

        //隐藏软键盘
        val view = currentFocus
        if (view is TextView) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
        if (isShowing)
            super.dismiss()


    }

    open fun setAnimationStyle(animStyle: Int) {
        window!!.setWindowAnimations(animStyle)
    }

    protected open fun setGravity(gravity: Int) {
        val winParams = window!!.attributes
        if (winParams != null) {
            winParams.gravity = gravity
        }
    }


    fun setOnFilterCompleteListener(onCompleteListener: ((String?, Long, Int) -> Unit)) {
        this.onCompleteListener = onCompleteListener
    }

    /**
     * The init block comes after every property declaration, so onCompleteListener and
     * selectPosition are initialized before initLayout reads them.
     */
    init {
        if (layoutId <= 0) {
            this.layoutId = R.layout.wheelpicker_dialog_time_filter
            initView(this.layoutId)
        } else {
            initView(layoutId)
        }
    }
}
