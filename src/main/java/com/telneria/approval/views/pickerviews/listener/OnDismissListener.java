/*
 * Callback fired on dismissal, receiving the dismissed object as a plain Object.
 */
package com.telneria.approval.views.pickerviews.listener;

public interface OnDismissListener {

    void onDismiss(Object o);
}
