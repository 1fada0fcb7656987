/*
 * Single-method callback that is handed a View through customLayout.
 */
package com.telneria.attendance.view.pickerview.listener;

import android.view.View;

public interface CustomListener {
    public void customLayout(View v);
}
