/*
 * Row contract for the funnel: color, a numeric percentage string, label text and a completion
 * flag.
 */
package com.telneria.xxf.views.funnel;

public interface IFunnelData {
    int getColor();

    void setColor(int color);

    String getLabelRatio();


    /**
     * 显示内容
     *
     * @return
     */
    String getLabel();

    /**
     * 是否是完成状态
     *
     * @return
     */
    boolean isCompleteState();
}
