package com.telneria.common.chart.chart_enum;

/**
 * AAChartZoomType  ---- Chart缩放类型
 */

public interface AAChartZoomType {
    /**
     * XY zooms both axes at once. None turns zoom off.
     */
    String None = "none"; // 不缩放
    String X = "x";  // 沿x轴缩放
    String Y = "y";  // 沿y轴缩放
    String XY = "xy"; // 沿XY轴同时缩放
}
