/*
 * Renders an AAChartModel into static HTML and loads it into the WebView. toHtml scales every
 * series against one shared maximum and spaces points evenly across a fixed 340 by 200 viewBox
 * with 28 units of padding. It assembles the SVG elements as strings.
 */
package com.telneria.common.chart.creator

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * Draws a line chart of an AAChartModel as an SVG page in a web view: one polyline per series over
 * the categories, with grid lines, markers and the category labels under the axis.
 */
class AAChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs) {

    fun aa_drawChartWithChartModel(model: AAChartModel) {
        // There is no base or history URL, and each call replaces the page shown before.
        loadDataWithBaseURL(null, toHtml(model), "text/html", "UTF-8", null)
    }

    companion object {
        private const val W = 340.0
        private const val H = 200.0
        private const val PAD = 28.0

        /** The page for a model; values that aren't numbers count as 0. */
        fun toHtml(model: AAChartModel): String {
            // Null series become empty lines, and non-numeric entries such as strings plot as 0.
            val values = model.series.map { s -> s?.data?.map { (it as? Number)?.toDouble() ?: 0.0 } ?: emptyList() }
            // A missing or non-positive maximum becomes 1, so the scaling never divides by zero.
            // Negative values then plot below the bottom grid line.
            val max = (values.flatten().maxOrNull() ?: 0.0).let { if (it <= 0.0) 1.0 else it }
            val count = maxOf(model.categories.size, values.maxOfOrNull { it.size } ?: 0)
            // For example, 5 points are (340 − 56) / 4 = 71 units apart, while a single point sits
            // at x = 28.
            val stepX = if (count > 1) (W - 2 * PAD) / (count - 1) else 0.0
            fun x(i: Int) = PAD + i * stepX
            // SVG y grows downward, so 0 maps to 172 and the maximum to 28.
            fun y(v: Double) = H - PAD - v / max * (H - 2 * PAD)
            val svg = StringBuilder()
            for (g in 0..4) {
                // Five horizontal grid lines at y = 28, 64, 100, 136 and 172.
                val gy = PAD + g * (H - 2 * PAD) / 4
                svg.append("<line x1='$PAD' y1='$gy' x2='${W - PAD}' y2='$gy' stroke='#eeeeee' stroke-width='${model.yAxisGridLineWidth}'/>")
            }
            values.forEachIndexed { s, line ->
                val color = model.colorsTheme.getOrNull(s % maxOf(model.colorsTheme.size, 1))?.toString() ?: "#26B9EE"
                // A series with one point gives a one-point polyline, visible only through its
                // marker.
                val points = line.mapIndexed { i, v -> "${x(i)},${y(v)}" }.joinToString(" ")
                svg.append("<polyline fill='none' stroke='$color' stroke-width='2' points='$points'/>")
                line.forEachIndexed { i, v ->
                    val fill = if (model.markerSymbol == "innerBlank") "#ffffff" else color
                    svg.append("<circle cx='${x(i)}' cy='${y(v)}' r='${model.markerRadius}' fill='$fill' stroke='$color'/>")
                }
            }
            model.categories.forEachIndexed { i, c ->
                svg.append("<text x='${x(i)}' y='${H - 8}' font-size='9' text-anchor='middle' fill='#999999'>${c.orEmpty()}</text>")
            }
            // A width of 100% lets the viewBox scale the chart to the web view's width.
            return "<html><body style='margin:0;background:${model.backgroundColor}'>" +
                "<svg viewBox='0 0 $W $H' width='100%'>$svg</svg></body></html>"
        }
    }
}
