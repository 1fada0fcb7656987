package com.telneria.common.chart.chart_enum;

/**
 * AAChart Stacking type all in here
 */
public interface AAChartStackingType {
    /**
     * False is a String, not a boolean. Compare it with equals.
     */
    String False = ""; // 取消堆叠
    String Normal = "normal";  // 常规堆叠
    String Percent = "percent"; // 百分比堆叠
}
