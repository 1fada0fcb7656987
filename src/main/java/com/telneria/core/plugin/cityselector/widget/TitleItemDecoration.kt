/*
 * Adds a band with the section letter above each row that starts a new char value in data.
 * getItemOffsets pushes those rows down by titleHeight, and onDraw paints the band and letter into
 * the gap this leaves above the child's top. data must be the same list, in the same order, as the
 * adapter's, because both methods index it by adapter position.
 */
package com.telneria.core.plugin.cityselector.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telneria.core.model.enterprise.AddressModel

/**
 * Puts a band with the section letter above the first city of each letter of the list it is given
 * (the same list the adapter shows).
 */
class TitleItemDecoration(context: Context, private val data: List<AddressModel>, type: Int) : RecyclerView.ItemDecoration() {
    /**
     * 28 dp in pixels. At density 3 this is 84 px, used both as the gap and as the band's height.
     */
    private val titleHeight = (28 * context.resources.displayMetrics.density).toInt()
    private val bandPaint = Paint().apply { color = Color.parseColor("#F5F6F8") }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#8A8E99")
        textSize = 13 * context.resources.displayMetrics.scaledDensity
    }

    /**
     * NO_POSITION (-1) and any index past the list fall outside data.indices, so such rows get no
     * band. Row 0 always starts a section.
     */
    private fun startsSection(position: Int): Boolean =
        position in data.indices && (position == 0 || data[position].char != data[position - 1].char)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.set(0, if (startsSection(position)) titleHeight else 0, 0, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (!startsSection(position)) continue
            val bottom = child.top.toFloat()
            // The band fills the gap from getItemOffsets exactly, from bottom - titleHeight to the
            // child's top, inside the list's horizontal padding.
            c.drawRect(parent.paddingLeft.toFloat(), bottom - titleHeight, (parent.width - parent.paddingRight).toFloat(), bottom, bandPaint)
            // The letter is indented by half a band height, and its baseline sits a third of the
            // band above the child's top.
            c.drawText(data[position].char ?: "", parent.paddingLeft + titleHeight / 2f, bottom - titleHeight / 3f, textPaint)
        }
    }
}
