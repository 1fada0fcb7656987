/*
 * Builds a two-button confirm dialog. The caller chains setters on a Builder to collect a message,
 * two button labels and two optional callbacks, then calls create with a Context to get a fresh
 * AlertDialog, which it must show itself. The text set by setTitle becomes the dialog's message
 * body, not its title bar.
 */
package com.jovial.trtc.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

/** A title with cancel and confirm buttons. */
public class DialogUtils {

    /**
     * Callback run when one of the dialog's buttons is tapped; it takes no arguments and gets no
     * reference to the dialog.
     */
    public interface DialogUtilsListener {
        void callBack();
    }

    /**
     * Each setter stores one value and returns the same Builder, so the setters can be chained in
     * any order; unset values stay null.
     */
    public static class Builder {
        private String title;
        private String cancelText;
        private String confirmText;
        private DialogUtilsListener cancelListener;
        private DialogUtilsListener confirmListener;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setCancelListener(DialogUtilsListener listener) {
            this.cancelListener = listener;
            return this;
        }

        public Builder setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public Builder setComfirListener(DialogUtilsListener listener) {
            this.confirmListener = listener;
            return this;
        }

        /**
         * Each call builds a new dialog from the values set so far, so one Builder can make
         * several dialogs. The listeners are read when a button is tapped, not when the dialog is
         * built.
         */
        public Dialog create(Context context) {
            return new AlertDialog.Builder(context)
                    .setMessage(title)
                    .setNegativeButton(cancelText, (dialog, which) -> {
                        // A null cancel listener is allowed; the tap then does nothing beyond the
                        // dialog's own button handling.
                        if (cancelListener != null) cancelListener.callBack();
                    })
                    .setPositiveButton(confirmText, (dialog, which) -> {
                        if (confirmListener != null) confirmListener.callBack();
                    })
                    .create();
        }
    }
}
