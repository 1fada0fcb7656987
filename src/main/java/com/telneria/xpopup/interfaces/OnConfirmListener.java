/*
 * ConfirmPopupView calls this on a confirm tap, before any auto dismiss.
 */
package com.telneria.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
