/*
 * Callback a team chart uses to report a click, handing over untyped data.
 */
package com.telneria.xxf.utils.chart

/**
 * 团队图表点击回调
 */

interface SimpleChartClickListener {

    fun onTeamChartListener(data: Any?)
}
