package com.pelbetec.dialog.interfaces;

import com.pelbetec.dialog.util.BaseDialog;

/** Told when a dialog's views are bound and it shows. */
public interface OnShowListener {
    void onShow(BaseDialog baseDialog);
}
