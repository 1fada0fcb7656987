/*
 * Shows a bottom-anchored dialog holding a wheel picker over a list of strings, with a title, a
 * close icon and a confirm button. The constructor only stores its arguments. onCreate inflates
 * the layout, gives the picker its data, visible row count and starting position, and sizes the
 * window. Tapping confirm looks up the string at the picker's current position and passes it to
 * the listener set through setOnWheelPickerDialogSelectListener, which must be registered before
 * that tap.
 */
package com.telneria.core.base.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView

import com.telneria.core.R
import com.telneria.core.widget.wheelpicker.wheelpicker.WheelPicker

class ComWheelPickerDialog(
    context: Context,
    data: List<String>,
    title: String,
    height: Int,
    itemCount: Int,
    itemPosition: Int
) : Dialog(context, R.style.DialogStyle) {

    private lateinit var mSelectListener: OnWheelPickerDialogSelectListener
    private var mWheelPicker: WheelPicker? = null
    private val mData = data
    private val mTitle = title
    private val mHeight = height
    private val mItemCount = itemCount
    private val mItemPosition = itemPosition

    interface OnWheelPickerDialogSelectListener {
        fun onWheelPickerDialogSelect(itemValue: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_common_wheel_picker)

        val titleView: TextView? = findViewById(R.id.tv_dialog_title)
        titleView?.text = mTitle

        mWheelPicker = findViewById(R.id.wheel_picker_dialog)
        findViewById<WheelPicker>(R.id.wheel_picker_dialog).run {
            data = mData
            visibleItemCount = mItemCount
            selectedItemPosition = mItemPosition
        }
        window?.setGravity(Gravity.BOTTOM)
        val attributes = window?.attributes
        // 95% of the screen width
        attributes?.width = (window?.windowManager?.defaultDisplay?.width?.times(0.95f))?.toInt()!!
        window?.attributes = attributes
        findViewById<WheelPicker>(R.id.wheel_picker_dialog).layoutParams.height = mHeight

        findViewById<ImageView>(R.id.iv_wheel_picker_delete).setOnClickListener {
            dismiss()
        }

        //确定选中
        findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            val currentPosition = findViewById<WheelPicker>(R.id.wheel_picker_dialog).currentItemPosition
            // Confirming does not dismiss the dialog by itself, and the value is read from mData
            // by index, so the picker's positions must line up with that list.
            mSelectListener.onWheelPickerDialogSelect(mData[currentPosition])
        }
    }

    fun setOnWheelPickerDialogSelectListener(listener: OnWheelPickerDialogSelectListener) {
        mSelectListener = listener
    }
}
