package com.telneria.xxf.utils.chart

import android.view.MotionEvent
import com.github.mikephil.charting.charts.HorizontalBarChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

/** Fills the charts of the CRM's home page and report statistics. */
object MPChartUtil {

    /**
     * A ring chart: one slice per label and value, in the given colours, with centerText inside.
     * The labels are the slices' names; isRefreshChart redraws a chart that already shows data.
     */
    /** As below; isTouchEnabled false makes the chart ignore taps. */
    fun setHomePieChart(
        chart: PieChart?, centerText: String, labels: List<String?>, values: List<Float>, colors: IntArray,
        isShowCursorLine: Boolean, isShowTipImg: Boolean, isRefreshChart: Boolean, isTouchEnabled: Boolean
    ) {
        setHomePieChart(chart, centerText, labels, values, colors, isShowCursorLine, isShowTipImg, isRefreshChart)
        chart?.isClickable = isTouchEnabled
        chart?.setTouchEnabled(isTouchEnabled)
    }

    fun setHomePieChart(
        chart: PieChart?, centerText: String, labels: List<String?>, values: List<Float>, colors: IntArray,
        isShowCursorLine: Boolean, isShowTipImg: Boolean, isRefreshChart: Boolean,
        chartListener: SimpleChartClickListener? = null, source: List<*>? = null
    ) {
        if (chart == null) return
        // A tap hands the listener the item of the slice the finger touched (none off the slices).
        if (chartListener != null) {
            var slice = -1
            chart.setOnTouchListener { _, e ->
                if (e.action == MotionEvent.ACTION_DOWN) {
                    val d = chart.distanceToCenter(e.x, e.y)
                    val hole = if (chart.isDrawHoleEnabled) chart.radius * chart.holeRadius / 100f else 0f
                    slice = if (d > chart.radius || d < hole) -1 else chart.getIndexForAngle(chart.getAngleForPoint(e.x, e.y))
                }
                false
            }
            chart.setOnClickListener { source?.getOrNull(slice)?.let { chartListener.onTeamChartListener(it) } }
        }
        val entries = values.mapIndexed { i, v -> PieEntry(v, labels.getOrNull(i) ?: "") }
        val set = PieDataSet(entries, "")
        set.setColors(*colors)
        chart.setCenterText(centerText)
        chart.data = PieData(set)
        if (isRefreshChart) {
            chart.notifyDataSetChanged()
            chart.invalidate()
        }
    }

    /** count bars (values[i] on row i), all in one colour, scaled to max on both axes. */
    fun setHorizontalBarChartData(chart: HorizontalBarChart, labels: Array<String>, values: FloatArray, count: Int, max: Float, color: Int) {
        val entries = (0 until minOf(count, values.size)).map { BarEntry(it.toFloat(), values[it]) }
        val set = BarDataSet(entries, labels.firstOrNull() ?: "")
        set.color = color
        chart.axisLeft.axisMaximum = max
        chart.axisRight.axisMaximum = max
        chart.data = BarData(set)
    }
}
