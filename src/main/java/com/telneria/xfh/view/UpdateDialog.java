/*
 * A builder for an AlertDialog subclass that can carry an inflated layout, a title with a version
 * after it, a plain or HTML message and two coloured buttons. create() sets what it can at once.
 * It leaves the button colours, the blue fill and the message text size to an on-show listener,
 * because those widgets are reached through the shown dialog. That listener reads the builder's
 * fields when the dialog is shown, so builder changes made after create() and before showing still
 * take effect.
 */
package com.telneria.xfh.view;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;

/**
 * A notice over an illustration (setLayoutRes), with a title, a message (HTML when spannable) and
 * up to two buttons; a button with null text is left out. The colours are the buttons' text; the
 * positive button stands on a blue fill.
 */
public class UpdateDialog extends AlertDialog {

    protected UpdateDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private String message;
        private String version;
        private boolean spannable;
        /**
         * Zero, the default, keeps the dialog's own message size.
         */
        private int messageSize;
        private boolean showChildTitle = true;
        /**
         * Zero, the default, means no layout is inflated.
         */
        private int layoutRes;
        private boolean cancelable = true;
        private CharSequence positive;
        private CharSequence negative;
        private int positiveColor;
        private int negativeColor;
        private DialogInterface.OnClickListener onPositive;
        private DialogInterface.OnClickListener onNegative;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /** A version shown after the title, or null for none. */
        public Builder setVersion(String version) {
            this.version = version;
            return this;
        }

        /** The message's text size (sp). */
        public Builder setMessageSize(int sp) {
            this.messageSize = sp;
            return this;
        }

        /** Whether the title shows above the illustration's own title. */
        public Builder setShowChildTitle(boolean showChildTitle) {
            this.showChildTitle = showChildTitle;
            return this;
        }

        public Builder setSpannable(boolean spannable) {
            this.spannable = spannable;
            return this;
        }

        public Builder setLayoutRes(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, int color, DialogInterface.OnClickListener listener) {
            positive = text;
            positiveColor = color;
            onPositive = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, int color, DialogInterface.OnClickListener listener) {
            negative = text;
            negativeColor = color;
            onNegative = listener;
            return this;
        }

        public UpdateDialog create() {
            UpdateDialog dialog = new UpdateDialog(context);
            // Inflated with no parent, so the layout root's own layout parameters are not applied.
            if (layoutRes != 0) dialog.setView(LayoutInflater.from(context).inflate(layoutRes, null));
            // A false showChildTitle drops the title, version included; with title A and version B
            // the title reads "A B".
            if (title != null && showChildTitle) dialog.setTitle(version == null ? title : title + " " + version);
            // When spannable, the message string is parsed as HTML by Html.fromHtml; otherwise it
            // is shown as written.
            if (message != null) dialog.setMessage(spannable ? Html.fromHtml(message) : message);
            // Buttons without a listener dismiss the dialog, as in TipsDialog.
            if (positive != null) dialog.setButton(BUTTON_POSITIVE, positive, TipsDialog.Builder.orDismiss(onPositive));
            if (negative != null) dialog.setButton(BUTTON_NEGATIVE, negative, TipsDialog.Builder.orDismiss(onNegative));
            dialog.setCancelable(cancelable);
            dialog.setOnShowListener(d -> {
                if (positive != null) {
                    // getButton returns the button only once the dialog has been built, which is
                    // why the colours are applied here rather than in create().
                    dialog.getButton(BUTTON_POSITIVE).setTextColor(positiveColor);
                    dialog.getButton(BUTTON_POSITIVE).setBackgroundColor(0xFF006EFE);
                }
                if (negative != null) dialog.getButton(BUTTON_NEGATIVE).setTextColor(negativeColor);
                // Looked up by the platform's message id; if no such view is found, no size is
                // set.
                android.widget.TextView text = dialog.findViewById(android.R.id.message);
                // setTextSize(int) widens to the float overload, which takes sp, so 16 gives 16
                // sp.
                if (messageSize > 0 && text != null) text.setTextSize(messageSize);
            });
            return dialog;
        }

        public UpdateDialog show() {
            UpdateDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
