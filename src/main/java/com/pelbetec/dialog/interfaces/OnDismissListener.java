package com.pelbetec.dialog.interfaces;

/** Told when a dialog has closed. */
public interface OnDismissListener {
    void onDismiss();
}
