/*
 * A builder collects a title, a message, a cancel flag and up to two labelled buttons, then
 * creates an AlertDialog subclass from them; show() is create() followed by showing. A button
 * appears only when its text is set. A button set without a listener gets one that dismisses the
 * dialog, through orDismiss, which UpdateDialog also uses.
 */
package com.telneria.xfh.view;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/** A question or notice with up to two buttons. */
public class TipsDialog extends AlertDialog {

    /**
     * Protected, so dialogs are made through Builder.
     */
    protected TipsDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private boolean withoutTitle;
        private boolean withoutMessage;
        /**
         * Defaults to true: back and outside taps close the dialog unless this is turned off.
         */
        private boolean cancelable = true;
        private CharSequence positive;
        private CharSequence negative;
        private DialogInterface.OnClickListener onPositive;
        private DialogInterface.OnClickListener onNegative;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        /** True: no title line, only the message. */
        public Builder setWhithoutTitle(boolean withoutTitle) {
            this.withoutTitle = withoutTitle;
            return this;
        }

        /** True: no message, only the title. */
        public Builder setWithoutMessage(boolean withoutMessage) {
            this.withoutMessage = withoutMessage;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            positive = text;
            onPositive = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            negative = text;
            onNegative = listener;
            return this;
        }

        /**
         * Each call makes a new dialog from the builder's current fields; a null title or message
         * is skipped just like one switched off.
         */
        public TipsDialog create() {
            TipsDialog dialog = new TipsDialog(context);
            if (!withoutTitle && title != null) dialog.setTitle(title);
            if (!withoutMessage && message != null) dialog.setMessage(message);
            if (positive != null) dialog.setButton(BUTTON_POSITIVE, positive, orDismiss(onPositive));
            if (negative != null) dialog.setButton(BUTTON_NEGATIVE, negative, orDismiss(onNegative));
            dialog.setCancelable(cancelable);
            return dialog;
        }

        /**
         * Returns the shown dialog so the caller can dismiss it later.
         */
        public TipsDialog show() {
            TipsDialog dialog = create();
            dialog.show();
            return dialog;
        }

        /**
         * A null listener becomes one that dismisses the dialog it was clicked on; a non-null one
         * is returned as it is.
         */
        static DialogInterface.OnClickListener orDismiss(DialogInterface.OnClickListener l) {
            return l != null ? l : (d, w) -> d.dismiss();
        }
    }
}
