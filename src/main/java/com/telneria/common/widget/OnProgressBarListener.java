/*
 * Callback for reporting a progress value against a maximum length.
 */
package com.telneria.common.widget;

public interface OnProgressBarListener {

    void onProgressChange(int maxLength, int progress);
}
