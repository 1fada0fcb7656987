/*
 * Callback receiving a java.util.Date on each call, with no View passed.
 */
package com.telneria.attendance.view.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
