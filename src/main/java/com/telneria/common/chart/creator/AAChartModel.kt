/*
 * Holds chart settings as read-only properties with defaults. Each fluent method assigns one
 * property and returns the same instance, so a chart is configured by chaining calls before the
 * model goes to AAChartView. Nothing is validated, and arrays are stored by reference, so later
 * changes to a caller's array show through.
 */
package com.telneria.common.chart.creator

/** The settings of a chart drawn by AAChartView; each setter returns the model for chaining. */
class AAChartModel {
    var chartType: String = "line"; private set
    var backgroundColor: String = "#ffffff"; private set
    /**
     * AAChartView colours series s with entry s % size, turned to a string. It falls back to
     * #26B9EE when the array is empty or the entry is null.
     */
    var colorsTheme: Array<out Any?> = emptyArray(); private set
    var yAxisTitle: String? = null; private set
    var title: String? = null; private set
    var dataLabelsEnabled = false; private set
    var yAxisLineWidth = 0f; private set
    var legendEnabled = true; private set
    var touchEventEnabled = false; private set
    /**
     * The renderer distinguishes only "innerBlank", which fills markers white inside a coloured
     * stroke; any other value fills them with the series colour.
     */
    var markerSymbol: String? = null; private set
    var yAxisGridLineWidth = 0f; private set
    /**
     * This is the circle radius in SVG units, so the default 0 draws no visible markers.
     */
    var markerRadius = 0f; private set
    var series: Array<out AASeriesElement?> = emptyArray(); private set
    /**
     * Each label sits at the x of the matching data point; points beyond the last label are left
     * unlabelled.
     */
    var categories: Array<out String?> = emptyArray(); private set

    fun chartType(value: String) = apply { chartType = value }
    fun backgroundColor(value: String) = apply { backgroundColor = value }
    fun colorsTheme(value: Array<out Any?>) = apply { colorsTheme = value }
    fun yAxisTitle(value: String?) = apply { yAxisTitle = value }
    fun title(value: String?) = apply { title = value }
    fun dataLabelsEnabled(value: Boolean) = apply { dataLabelsEnabled = value }
    fun yAxisLineWidth(value: Float) = apply { yAxisLineWidth = value }
    fun legendEnabled(value: Boolean) = apply { legendEnabled = value }
    fun touchEventEnabled(value: Boolean) = apply { touchEventEnabled = value }
    fun markerSymbol(value: String?) = apply { markerSymbol = value }
    fun yAxisGridLineWidth(value: Float) = apply { yAxisGridLineWidth = value }
    fun markerRadius(value: Float) = apply { markerRadius = value }
    fun series(value: Array<out AASeriesElement?>) = apply { series = value }
    fun categories(value: Array<out String?>) = apply { categories = value }
}
