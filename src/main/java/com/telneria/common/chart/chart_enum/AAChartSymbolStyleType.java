/*
 * Three string constants naming the fill styles a chart's point markers can take.
 */
package com.telneria.common.chart.chart_enum;

/**
 * AAChartSymbolStyleType  ---- 点标记风格类型
 */

public interface AAChartSymbolStyleType {
    String Normal = "normal";  // 原始颜色
    String InnerBlank = "innerBlank";  // 标记中间为空白
    String BorderBlank = "borderBlank"; //标记周边为空白
}
