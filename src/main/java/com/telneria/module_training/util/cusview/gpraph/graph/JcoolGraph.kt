/*
 * Draws the points from feedData as a polyline, scaled so the largest upper value reaches the top
 * of the drawing area. It adds optional shading below the line, a dot per point and labels under
 * the axis. Touches go through a GestureDetector that maps x to a point index by splitting the
 * width into visibleNums slots. aniShow_growing moves growth from 0 to 1 over 500 ms, which scales
 * every height, and onDestroy stops that animation.
 */
package com.telneria.module_training.util.cusview.gpraph.graph

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.telneria.module_training.util.cusview.gpraph.GraphDisplayUtil
import com.telneria.module_training.util.cusview.gpraph.inter.OnGraphItemListener
import com.telneria.module_training.util.cusview.gpraph.models.Jchart

/**
 * A line chart of Jchart points: visibleNums points across the width, each at its height above
 * the axis, labelled with its text below. A tap selects the nearest point (selectedMode 1 marks
 * it) and tells the listener; a long press only tells it. aniShow_growing lets the line grow from
 * the axis; isDiffuse shades the area under the line.
 */
class JcoolGraph @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /**
     * Only the value 1 changes the drawing: the selected dot is drawn at 1.5 times the radius.
     */
    var selectedMode = 0
    var visibleNums = 7
    var lineMode = 0
    /**
     * Dot radius in px. It also serves as the margin above and below the chart area.
     */
    var linePointRadio = GraphDisplayUtil.dpToPx(3)
    var normalColor = Color.parseColor("#FF12BDAC")
    var isDiffuse = false
        set(value) {
            field = value
            invalidate()
        }
    var onGraphItemListener: OnGraphItemListener? = null

    /**
     * Holds a copy of the fed list, so later changes to the caller's list do not reach the chart.
     */
    private var data: List<Jchart> = emptyList()
    /**
     * -1 means nothing is selected. The selected point's label is drawn in normalColor and the
     * other labels in grey.
     */
    private var selected = -1
    /**
     * Multiplier on every height: 1 shows the full values, and 0 puts every point on the axis.
     */
    private var growth = 1f
    private var animator: ValueAnimator? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Height reserved below the chart for labels; the text size is half of it.
     */
    private val textHeight = GraphDisplayUtil.dpToPx(20).toFloat()

    private val gestures = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Returning true on down is needed for the detector to report the tap or long press that
        // follows.
        override fun onDown(e: MotionEvent) = true

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            val index = indexAt(e.x)
            // indexAt gives -1 only when there is no data.
            if (index < 0) return false
            setSelected(index)
            onGraphItemListener?.onItemClick(index)
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            val index = indexAt(e.x)
            if (index >= 0) onGraphItemListener?.onItemLongClick(index)
        }
    })

    fun feedData(charts: List<Jchart>) {
        data = ArrayList(charts)
        // A selection past the end of the new list is dropped.
        if (selected >= data.size) selected = -1
        invalidate()
    }

    /** Selects the point at index (-1 for none). */
    fun setSelected(index: Int) {
        // An index out of range, such as 9 with 7 points, clears the selection.
        selected = if (index in data.indices) index else -1
        invalidate()
    }

    fun aniShow_growing() {
        // Cancelling the running animation first stops two animators from driving growth at once.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(500).apply {
            addUpdateListener {
                growth = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    fun onDestroy() {
        animator?.cancel()
        animator = null
    }

    /**
     * Width of one slot. The floor of 1 avoids dividing by zero when visibleNums is 0 or less.
     * Worked example: 700 px wide with 7 visible gives 100 px.
     */
    private fun step() = width.toFloat() / visibleNums.coerceAtLeast(1)

    /**
     * Worked example: x 250 with a step of 100 gives slot 2. A tap past the last point is clamped
     * to the last index.
     */
    private fun indexAt(x: Float): Int = if (data.isEmpty()) -1 else (x / step()).toInt().coerceIn(0, data.size - 1)

    override fun onTouchEvent(event: MotionEvent) = gestures.onTouchEvent(event)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (data.isEmpty()) return
        // Heights are scaled against the largest upper value. The floor of 1 avoids dividing by
        // zero on all-zero data, and values below 1 are then drawn against 1.
        val max = data.maxOf { it.upper }.coerceAtLeast(1f)
        // The chart area sits below a top margin of one radius and leaves one radius above the
        // label band.
        val chartHeight = height - textHeight - linePointRadio * 2
        // Each point sits in the middle of its slot: with a step of 100, point 0 is at 50 and
        // point 1 at 150.
        fun x(i: Int) = step() * i + step() / 2
        // Worked example: chartHeight 200, radius 9, max 10, upper 5 and growth 1 give 9 + 200 ×
        // 0.5 = 109. Growth 0 puts the point on the axis at 209.
        fun y(i: Int) = linePointRadio + chartHeight * (1 - data[i].upper / max * growth)
        val line = Path()
        data.indices.forEach { if (it == 0) line.moveTo(x(it), y(it)) else line.lineTo(x(it), y(it)) }
        paint.color = normalColor
        if (isDiffuse) {
            // A copy of the line, closed down to the axis at both ends, so the shaded area lies
            // under the line.
            val area = Path(line)
            area.lineTo(x(data.size - 1), linePointRadio + chartHeight)
            area.lineTo(x(0), linePointRadio + chartHeight)
            area.close()
            paint.style = Paint.Style.FILL
            // Alpha is set after the colour, because setting the colour resets it. It is restored
            // to 255 so the stroke drawn next is opaque.
            paint.alpha = 40
            canvas.drawPath(area, paint)
            paint.alpha = 255
        }
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = GraphDisplayUtil.dpToPx(2).toFloat()
        canvas.drawPath(line, paint)
        // Back to fill style for the dots and the text.
        paint.style = Paint.Style.FILL
        paint.textSize = textHeight / 2
        paint.textAlign = Paint.Align.CENTER
        data.forEachIndexed { i, chart ->
            val radius = if (selectedMode == 1 && i == selected) linePointRadio * 1.5f else linePointRadio.toFloat()
            paint.color = normalColor
            canvas.drawCircle(x(i), y(i), radius, paint)
            if (chart.showText) {
                paint.color = if (i == selected) normalColor else Color.GRAY
                // Labels are centred under their point, with the baseline a quarter of the label
                // band above the bottom.
                canvas.drawText(chart.text, x(i), height - textHeight / 4, paint)
            }
        }
    }
}
