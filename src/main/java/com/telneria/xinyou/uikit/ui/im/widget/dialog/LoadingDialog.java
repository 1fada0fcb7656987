package com.telneria.xinyou.uikit.ui.im.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/** The chat kit's "please wait" dialog: a spinner that can't be cancelled by a touch outside. */
public class LoadingDialog {

    private Dialog dialog;

    private LoadingDialog(Context context) {
        dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCanceledOnTouchOutside(false);
    }

    public static LoadingDialog newInstance(Context context) {
        return new LoadingDialog(context);
    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /** Closes the dialog; it can be shown again. */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** Closes the dialog and lets it go with its screen. */
    public void recycleDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
