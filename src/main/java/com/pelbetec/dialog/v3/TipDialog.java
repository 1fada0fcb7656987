package com.pelbetec.dialog.v3;

import com.pelbetec.dialog.util.BaseDialog;

/**
 * The tip and wait dialogs of v3; GwycTipDialog is the one the app shows, and closing the global
 * wait closes every TipDialog still on screen too.
 */
public class TipDialog extends BaseDialog {

    protected TipDialog() {
    }
}
