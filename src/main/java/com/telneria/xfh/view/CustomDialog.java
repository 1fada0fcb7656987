/*
 * Builds a one-button result dialog from a layout the caller names: the builder collects text,
 * icon, button look, cancelability and listeners, and create inflates the layout, fills it and
 * wires the clicks. setLayout must be called before create, since inflating layout 0 fails. The
 * layout must hold tv_message and tv_btn, and iv_icon whenever an icon resource is set.
 */
package com.telneria.xfh.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telneria.xfh.R;

/** A result notice from a layout with an icon (iv_icon), a message (tv_message) and one button (tv_btn). */
public class CustomDialog extends Dialog {

    protected CustomDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private int layout;
        private String btnText;
        private String message;
        /**
         * Icon drawable id; 0 keeps the image the layout already has.
         */
        private int resource;
        /**
         * Button background id; 0 keeps the background from the layout.
         */
        private int btnDrawable;
        private boolean cancelable = true;
        private DialogInterface.OnClickListener onPositive;
        private String exMsg;
        private DialogInterface.OnClickListener onEx;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setLayout(int layout) {
            this.layout = layout;
            return this;
        }

        public Builder setBtnText(String btnText) {
            this.btnText = btnText;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setResource(int resource) {
            this.resource = resource;
            return this;
        }

        public Builder setBtnDrawableResource(int btnDrawable) {
            this.btnDrawable = btnDrawable;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setPositiveButtonClickListener(DialogInterface.OnClickListener listener) {
            onPositive = listener;
            return this;
        }

        /** A second action (tv_ex) with the text; null text: none. */
        public Builder setExMsg(String exMsg, DialogInterface.OnClickListener listener) {
            this.exMsg = exMsg;
            this.onEx = listener;
            return this;
        }

        public CustomDialog create() {
            CustomDialog dialog = new CustomDialog(context);
            // Inflated with no parent, so the root's layout parameters from XML are not applied.
            View view = LayoutInflater.from(context).inflate(layout, null);
            ImageView icon = view.findViewById(R.id.iv_icon);
            if (resource != 0) icon.setImageResource(resource);
            ((TextView) view.findViewById(R.id.tv_message)).setText(message);
            TextView btn = view.findViewById(R.id.tv_btn);
            btn.setText(btnText);
            if (btnDrawable != 0) btn.setBackgroundResource(btnDrawable);
            // The positive listener goes through TipsDialog.Builder.orDismiss, and what that
            // returns is called with this dialog and BUTTON_POSITIVE.
            btn.setOnClickListener(v -> TipsDialog.Builder.orDismiss(onPositive).onClick(dialog, DialogInterface.BUTTON_POSITIVE));
            TextView ex = view.findViewById(R.id.tv_ex);
            // tv_ex is optional in the layout; when present it stays hidden unless setExMsg gave
            // text, and its listener goes through orDismiss with BUTTON_NEUTRAL.
            if (ex != null) {
                ex.setVisibility(exMsg == null ? View.GONE : View.VISIBLE);
                ex.setText(exMsg);
                ex.setOnClickListener(v -> TipsDialog.Builder.orDismiss(onEx).onClick(dialog, DialogInterface.BUTTON_NEUTRAL));
            }
            dialog.setContentView(view);
            // With false, neither the back key nor a touch outside closes the dialog.
            dialog.setCancelable(cancelable);
            return dialog;
        }
    }
}
