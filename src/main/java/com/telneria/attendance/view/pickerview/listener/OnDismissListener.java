/*
 * Callback receiving one untyped Object, which implementers must check or cast themselves.
 */
package com.telneria.attendance.view.pickerview.listener;

public interface OnDismissListener {
    /**
     * Dialog dismiss事件回调
     */
    void onDismiss(Object o);
}
