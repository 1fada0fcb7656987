package com.telneria.common.chart.chart_enum;

/**
 * AAChartLayoutType  ---- Chart布局类型
 */
public interface AAChartLayoutType {
    /**
     * The values are lowercase and are passed on exactly as written.
     */
    String Horizontal = "horizontal"; //水平
    String Vertical = "vertical";  // 垂直
}
