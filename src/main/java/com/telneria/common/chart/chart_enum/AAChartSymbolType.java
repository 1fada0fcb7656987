package com.telneria.common.chart.chart_enum;

/**
 * AAChartSymbolType  ---- chart中点标记的类型
 */

public interface AAChartSymbolType {
    String Circle = "circle";  // 圆形
    String Square = "square";  // 矩形
    String Triangle = "triangle";  // 三角形
    /**
     * The constant name uses an underscore, but the value uses a hyphen.
     */
    String Triangle_down = "triangle-down";  // 倒三角
    String Diamond = "diamond";  // 菱形
}
