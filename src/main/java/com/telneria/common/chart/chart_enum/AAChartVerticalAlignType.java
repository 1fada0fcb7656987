package com.telneria.common.chart.chart_enum;

/**
 * Chart legend align type
 */

public interface AAChartVerticalAlignType {
    /**
     * The values are lowercase and are used for vertical legend placement.
     */
    String Top = "top";
    String Middle = "middle";
    String Bottom = "bottom";
}
