/*
 * Callback receiving the int index of an item on each call.
 */
package com.telneria.attendance.view.wheelview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
