/*
 * Callback receiving three int option indexes together with a View from the caller.
 */
package com.telneria.attendance.view.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
