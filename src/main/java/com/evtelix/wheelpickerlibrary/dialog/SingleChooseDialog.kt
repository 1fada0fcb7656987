/*
 * Shows a bottom-anchored dialog with one wheel picker over a list of strings and reports the
 * chosen entry. The constructor inflates the layout, sizes the window as a fraction of the screen
 * width, and then fills and wires the picker. Scrolling the picker updates selectItem and
 * selectPosition. Confirm passes these two values to onCompleteListener and closes the dialog.
 * Cancel only closes it.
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
import com.telneria.core.R
import com.telneria.core.widget.wheelpicker.util.DensityUtil
import com.telneria.core.widget.wheelpicker.wheelpicker.WheelPicker

/**
 * Class: SingleChooseDialog
 * Description: 单项选择的弹窗方式
 */
class SingleChooseDialog(
    context: Context,
    private var dataSet: ArrayList<String>,
    layoutId: Int,
    private var selectPosition: Int,
    private var scaleWidth: Float,
    private var visibleCount: Int,
    private var height: Float,

) : Dialog(context, R.style.LoadingDialog), WheelPicker.OnItemSelectedListener<String> {
    private var layoutId = -1
    private var view: View? = null

    private var selectItem: String? = null

    init {
        // A non-positive layoutId falls back to the bundled default layout.
        if (layoutId <= 0) {
            this.layoutId = R.layout.wheelpicker_dialog_single_choose2
            initView(this.layoutId)
        } else {
            initView(layoutId)

        }
    }

    override fun onItemSelected(picker: WheelPicker, item: String, position: Int) {
        // Only events from the picker with id picker_year are recorded.
        if (picker.id == R.id.picker_year) {
            try {
                selectItem = item
                selectPosition = position
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Only the field is replaced here. The picker keeps showing its old list until setSelectData
     * pushes data to it.
     */
    fun refreshSelectData(dataSet: ArrayList<String>) {
        this.dataSet = dataSet
    }

    fun setSelectData(dataSet: ArrayList<String>, position: Int) {
        this.dataSet = dataSet
        selectPosition = position
        findViewById<WheelPicker>(R.id.picker_year)!!.setData(this.dataSet)
        findViewById<WheelPicker>(R.id.picker_year)!!.selectedItemPosition = selectPosition
        // position must be a valid index into dataSet, otherwise indexing throws. For example,
        // three items with position 3 fails.
        selectItem = this.dataSet[selectPosition]
    }

    private fun initView(layoutId: Int) {
        view = LayoutInflater.from(context).inflate(layoutId, null)
        if (view == null) {
            // This error is raised only when inflate returns null, before any window setup
            // happens.
            throw RuntimeException("your layoutId may be is empty or wrong value, please check your code.")
        }
        setContentView(view!!)
        val dialogWindow = window
        val lp = dialogWindow!!.attributes
        lp.gravity = Gravity.CENTER_VERTICAL
        // A scaleWidth of 0 means full width. For example, 0.8 on a 1080 px screen gives 864 px.
        if (scaleWidth == 0f)
            scaleWidth = 1.0f
        lp.width = (DensityUtil.getScreenWidth(context) * scaleWidth).toInt()
        dialogWindow.attributes = lp
        setGravity(Gravity.BOTTOM)
        setAnimationStyle(R.style.BottomAnimationStyle)
        initLayout()
    }

    /**
     * This runs from the constructor, so the listener, data and initial selection are all in place
     * before the dialog is shown.
     */
    private fun initLayout() {
        val params = findViewById<LinearLayout>(R.id.ll_pick_single)!!.layoutParams
        // The height argument is in dp and is converted to pixels for the container.
        params.height = DensityUtil.dp2px(this.height)
        findViewById<LinearLayout>(R.id.ll_pick_single)!!.setLayoutParams(params)
        findViewById<WheelPicker>(R.id.picker_year)!!.onItemSelectedListener = this
        findViewById<WheelPicker>(R.id.picker_year)!!.visibility = View.VISIBLE
        // A visibleCount of 0 falls back to five visible rows.
        if (visibleCount == 0)
            visibleCount = 5
        findViewById<WheelPicker>(R.id.picker_year)!!.setVisibleItemCount(visibleCount)
        findViewById<WheelPicker>(R.id.picker_year)!!.setData(dataSet)
        findViewById<WheelPicker>(R.id.picker_year)!!.selectedItemPosition = selectPosition
        // Seeding selectItem lets confirm report the initial entry even if the user never scrolls.
        selectItem = dataSet[selectPosition]

        findViewById<TextView>(R.id.tv_dialog_confirm)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onCompleteListener?.let {
                    // The callback receives the item text and its index in dataSet.
                    it(selectItem.toString(), selectPosition)
                }
                if (this@SingleChooseDialog.isShowing)
                    this@SingleChooseDialog.dismiss()
            }

        })
        findViewById<TextView>(R.id.tv_dialog_cancel)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (this@SingleChooseDialog.isShowing)
                    this@SingleChooseDialog.dismiss()
            }

        })
    }

    override fun dismiss() {
        // EditText extends TextView, so a focused input field has its soft keyboard hidden before
        // the window closes.
        if (currentFocus is TextView) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(
                (currentFocus as TextView).windowToken, 0)
        }
        // Calling super only while showing makes repeated dismiss calls harmless.
        if (isShowing) {
            super.dismiss()
        }
    }


    fun setAnimationStyle(animStyle: Int) {
        val dialogWindow = window
        dialogWindow!!.setWindowAnimations(animStyle)
    }

    protected fun setGravity(gravity: Int) {
        val window = window
        // The gravity is written into the window's attributes object.
        val lp = window!!.attributes
        if (lp != null) {
            lp.gravity = gravity
        }
    }
    var onCompleteListener: ((s:String, k:Int) -> Unit)? = null

    /**
     * 获取选择完成回调, 并传入被选择内容回调
     * @param onCompleteListener (s: String, k: Int) -> Unit
     */
    fun setOnFilterCompleteListener(onCompleteListener: (s:String, k:Int) -> Unit) {
        // This replaces any earlier callback, so only one listener is held at a time.
        this.onCompleteListener = onCompleteListener
    }

}
