/*
 * Builds and shows a non-cancellable alert with a message and two buttons for one activity, and
 * keeps the last dialog so that isShowing and dismiss act on it. The buttons are built with null
 * listeners, and the caller's View listeners are set after show(), when the buttons exist. A tap
 * therefore runs only the caller's listener and does not close the dialog by itself. The dismiss
 * listener is kept in a field, so it also applies to dialogs built later.
 */
package com.drasafen.android.widget.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

/**
 * The cashier's confirm dialog: a message with two buttons, each running its listener (which
 * closes the dialog itself when it should).
 */
public class AppDialogHelper {

    private final Activity activity;
    private AlertDialog dialog;
    private DialogInterface.OnDismissListener onDismissListener;

    public AppDialogHelper(Activity activity) {
        this.activity = activity;
    }

    public void showDialog(String title, String message, String positiveText, View.OnClickListener positive,
                           String negativeText, View.OnClickListener negative) {
        // Showing a window on a finishing activity can fail with a bad token error, so nothing is
        // built and the last dialog is kept.
        if (activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positiveText, null)
                .setNegativeButton(negativeText, null);
        // An empty or null title leaves the dialog without a title bar.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        // The field is replaced, so from now on dismiss and isShowing reach only this new dialog.
        dialog = builder.create();
        dialog.setOnDismissListener(onDismissListener);
        dialog.show();
        // getButton returns the buttons only after show(), which is why the listeners are attached
        // here rather than in the builder.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(positive);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(negative);
    }

    public void showDialog(String message, String positiveText, View.OnClickListener positive,
                           String negativeText, View.OnClickListener negative) {
        showDialog("", message, positiveText, positive, negativeText, negative);
    }

    /** Told when the dialog closes; null for nothing. */
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        onDismissListener = listener;
        // Also applied to a dialog already built, so the change takes effect now as well as for
        // later dialogs.
        if (dialog != null) {
            dialog.setOnDismissListener(listener);
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
