/*
 * Callback with no arguments or result, notified through onTimeSelectChanged.
 */
package com.telneria.attendance.view.pickerview.listener;

public interface ISelectTimeCallback {
    void onTimeSelectChanged();
}
