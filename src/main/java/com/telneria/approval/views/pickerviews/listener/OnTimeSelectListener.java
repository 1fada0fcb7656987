/*
 * Single-method callback that receives the confirmed Date and a view.
 */
package com.telneria.approval.views.pickerviews.listener;

import android.view.View;

import java.util.Date;

/**
 * 时间选择确定的监听
 */
public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
