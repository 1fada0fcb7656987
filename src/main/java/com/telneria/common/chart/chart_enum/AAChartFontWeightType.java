/*
 * Three string constants naming the font weights chart text can use.
 */
package com.telneria.common.chart.chart_enum;

/**
 * AAChartFontWeightType
 */
public interface AAChartFontWeightType {
    String Thin = "thin"; //浅字体
    String Regular = "regular"; // 正常字体
    String Bold = "bold"; // 粗体
}
