package com.telneria.common.chart.creator

/** One line of a chart: its name and its values, one per category. */
class AASeriesElement {
    var name: String? = null
        private set
    var data: Array<out Any?> = emptyArray()
        private set

    fun name(name: String?) = apply { this.name = name }

    fun data(data: Array<out Any?>) = apply { this.data = data }
}
