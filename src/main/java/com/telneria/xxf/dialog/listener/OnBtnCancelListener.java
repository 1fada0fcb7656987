/*
 * Single-method callback whose onClick receives a CommonBusinessDialog.
 */
package com.telneria.xxf.dialog.listener;

import com.draredex.baselibrary.framework.dialog.CommonBusinessDialog;

public interface OnBtnCancelListener {

    void onClick(CommonBusinessDialog commonBusinessDialog);
}
