/*
 * ConfirmPopupView calls this on a cancel tap, before dismissing.
 */
package com.telneria.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
