/*
 * Callback for asking a host to start an activity for a result.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.view;

public interface OnItemAdd {
    void startActivityForResult();
}
