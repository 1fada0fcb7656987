package com.telneria.common.chart.chart_enum;

/**
 * Chart Button Align Type   ---- chart按钮对齐类型
 */
public interface AAChartAlignType {
    /**
     * These are plain string constants, so any string type-checks where they are expected.
     */
    String Center = "center";
    String Left = "left";
    String Right = "right";
}
