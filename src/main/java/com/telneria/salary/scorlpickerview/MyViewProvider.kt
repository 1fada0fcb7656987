package com.telneria.salary.scorlpickerview

import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

/**
 * Draws one row of a ScrollPickerView: the item's text, dark and bold when it is the selected
 * row, grey otherwise.
 */
class MyViewProvider {
    fun createView(parent: ViewGroup, height: Int): TextView = TextView(parent.context).apply {
        gravity = Gravity.CENTER
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
    }

    fun bind(view: TextView, item: Any?, selected: Boolean) {
        view.text = item?.toString() ?: ""
        view.setTextColor(if (selected) Color.parseColor("#333333") else Color.parseColor("#999999"))
        view.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }
}
