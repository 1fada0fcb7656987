/*
 * Callback receiving the three selected option indexes together with a view.
 */
package com.telneria.approval.views.pickerviews.listener;

import android.view.View;

/**
 * 选项选中接口
 */
public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int option2, int options3, View v);
}
