package com.telneria.module_training.util.cusview.gpraph.models

/**
 * One point of a chart: its value runs from lower to upper, text labels it on the axis, and
 * showText says whether the label is drawn.
 */
class Jchart(lower: Number, upper: Number, var text: String, var showText: Boolean) {
    var lower = lower.toFloat()
    var upper = upper.toFloat()
}
