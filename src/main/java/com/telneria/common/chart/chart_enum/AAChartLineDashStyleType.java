package com.telneria.common.chart.chart_enum;

/**
 * AAChartLineDashStyleType   ---- 线型图中线的种类
 */
public interface AAChartLineDashStyleType {
    /**
     * Unlike the other constant sets, these values are capitalized. ShortDash and Dash have the
     * same description but are different values.
     */
    String Solid = "Solid";   // 实线
    String ShortDash = "ShortDash";   // 虚线
    String ShortDot = "ShortDot";    // 点虚线
    String ShortDashDot = "ShortDashDot";  // 虚点线
    String ShortDashDotDot = "ShortDashDotDot";  // 虚点点线
    String Dot = "Dot";  // 小圆点
    String Dash = "Dash";  // 虚线
    String LongDash = "LongDash";  // 长虚线
    String DashDot = "DashDot";  // 虚点线
    String LongDashDot = "LongDashDot";  // 长虚点线
    String LongDashDotDot = "LongDashDotDot";  // 长虚点点线
}
