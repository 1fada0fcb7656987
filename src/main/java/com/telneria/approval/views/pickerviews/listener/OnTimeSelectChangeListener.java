/*
 * Single-method callback that receives the currently chosen Date.
 */
package com.telneria.approval.views.pickerviews.listener;

import java.util.Date;

/**
 * 时间选择改变的监听
 */
public interface OnTimeSelectChangeListener {

    void onTimeSelectChanged(Date date);
}
