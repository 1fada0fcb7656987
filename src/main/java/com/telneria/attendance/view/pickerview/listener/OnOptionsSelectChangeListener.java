/*
 * Callback receiving three int indexes, options1 through options3, on each call.
 */
package com.telneria.attendance.view.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int option2, int options3);
}
