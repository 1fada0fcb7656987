/*
 * Callback with no arguments, fired when the selected time changes.
 */
package com.telneria.approval.views.pickerviews.listener;

public interface ISelectTimeCallback {

    void onTimeSelectChanged();

}
