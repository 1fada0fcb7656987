/*
 * Callback receiving the index of the wheel item that has just become selected.
 */
package com.telneria.approval.views.wheelviews.listener;

/**
 * 滚轮滚动时item选中状态变化监听
 */
public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
