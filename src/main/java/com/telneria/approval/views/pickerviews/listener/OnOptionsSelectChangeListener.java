package com.telneria.approval.views.pickerviews.listener;

/**
 * Fired whenever the selection moves, across up to three cascaded option levels.
 */
public interface OnOptionsSelectChangeListener {

    /**
     * @param options1 当前一级选项的位置 index
     * @param options2 当前二级选项的位置 index
     * @param options3 当前三级选项的位置 index
     */
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
