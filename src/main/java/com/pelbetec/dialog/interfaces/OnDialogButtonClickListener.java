package com.pelbetec.dialog.interfaces;

import android.view.View;

import com.pelbetec.dialog.util.BaseDialog;

/** A dialog button's click; returning true keeps the dialog open. */
public interface OnDialogButtonClickListener {
    boolean onClick(BaseDialog baseDialog, View v);
}
