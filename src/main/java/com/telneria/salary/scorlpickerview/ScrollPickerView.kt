/*
 * Sets itself up as a vertical list with a LinearSnapHelper, then fixes its height to
 * visibleItemNumber rows of the adapter's row height. When a scroll stops it passes the first
 * fully visible row to the adapter's select. On every draw it paints two lines around the row that
 * sits selectedItemOffset rows from the top.
 */
package com.telneria.salary.scorlpickerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * A vertical wheel on a RecyclerView and a ScrollPickerAdapter: it shows visibleItemNumber rows,
 * snaps a row onto the selection line (selectedItemOffset rows from the top, between two divider
 * lines) and tells the adapter which item stopped there.
 */
class ScrollPickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        layoutManager = LinearLayoutManager(context)
        LinearSnapHelper().attachToRecyclerView(this)
    }

    /**
     * Null when no adapter is set or it is another type; each use below then falls back or does
     * nothing.
     */
    private val picker get() = adapter as? ScrollPickerAdapter<*>

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val picker = picker
        if (picker == null || picker.itemCount == 0) return super.onMeasure(widthSpec, heightSpec)
        // The adapter sets itemHeight only when it makes its first row, so before that the same
        // 40dp default is used: at density 3 that is 120 px, times 3 visible rows gives 360 px.
        val row = if (picker.itemHeight > 0) picker.itemHeight else (40 * resources.displayMetrics.density).toInt()
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(row * picker.visibleItemNumber, MeasureSpec.EXACTLY))
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == SCROLL_STATE_IDLE) {
            val first = (layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
            // With selectedItemOffset padding rows above the data, the row on the selection line
            // is at position first + offset, whose data index is first; e.g. offset 1 and first 5
            // put data index 5 on the line.
            if (first != NO_POSITION) picker?.select(first)
        }
    }

    override fun onDraw(c: Canvas) {
        super.onDraw(c)
        val picker = picker ?: return
        // Until a row exists there is no height to place the lines by.
        if (picker.itemHeight == 0) return
        paint.color = picker.divideLineColor
        val top = (picker.selectedItemOffset * picker.itemHeight).toFloat()
        c.drawLine(0f, top, width.toFloat(), top, paint)
        c.drawLine(0f, top + picker.itemHeight, width.toFloat(), top + picker.itemHeight, paint)
    }
}
