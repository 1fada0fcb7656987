/*
 * Builds a notice dialog entirely in code. The Builder gathers texts, content gravity, button
 * labels, listeners and flags. build() lays out a padded vertical column: an optional centered
 * title, the content text, then a row with a cancel button (left, unless single) and a confirm
 * button. Texts, gravity and layout are fixed when build() runs. Each click instead reads the
 * Builder's listener and dismiss fields at tap time, so changing the Builder after build() changes
 * what the buttons do.
 */
package com.telneria.lib.common.module_base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A notice with a title, a text and a confirm button (and a cancel button unless single-click). */
public class XszCommonHintDialog extends Dialog {

    /**
     * Private, so a dialog is only made through Builder.build(), which sets its content view.
     */
    private XszCommonHintDialog(Context context) {
        super(context);
    }

    /**
     * Handlers get the dialog itself so they can dismiss it or read from it.
     */
    public interface OnItemClickListener {
        void onItemClick(XszCommonHintDialog dialog);
    }

    public static class Builder {
        private final Context context;
        /**
         * Shown unless showTitle(false) was called. The title is always centered, whatever
         * setTvContentGravity says.
         */
        private String title = "提示";
        private String content;
        private boolean showTitle = true;
        private boolean single;
        private boolean sureDismiss;
        /**
         * Passed to Dialog.setCanceledOnTouchOutside at the end of build().
         */
        private boolean canceledOnTouchOutside = true;
        private int contentGravity = Gravity.CENTER;
        private String sureText = "确定";
        private String cancelText = "取消";
        private OnItemClickListener sureListener;
        private OnItemClickListener cancelListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTvTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTvContentGravity(int gravity) {
            this.contentGravity = gravity;
            return this;
        }

        public Builder setTvSureText(String text) {
            this.sureText = text;
            return this;
        }

        public Builder setTvCancelText(String text) {
            this.cancelText = text;
            return this;
        }

        /** What the confirm button does (instead of only closing, with setSureDismiss). */
        public Builder setSureListener(OnItemClickListener listener) {
            this.sureListener = listener;
            return this;
        }

        public Builder setCancelListener(OnItemClickListener listener) {
            this.cancelListener = listener;
            return this;
        }

        /** The cancel button closes the dialog (as it does without a cancel listener). */
        public Builder setCancelDismiss() {
            // Clears any listener set earlier, so call order matters: a later setCancelListener
            // installs a listener again and the cancel button stops closing on its own.
            this.cancelListener = null;
            return this;
        }

        public Builder setTvContent(String content) {
            this.content = content;
            return this;
        }

        public Builder showTitle(boolean show) {
            this.showTitle = show;
            return this;
        }

        /** Only the confirm button. */
        public Builder singleClick() {
            // There is no call that turns this back off for the same Builder.
            this.single = true;
            return this;
        }

        /** The confirm button closes the dialog. */
        public Builder setSureDismiss() {
            // Dismissal runs after the sure listener, so the listener still sees an open dialog.
            this.sureDismiss = true;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            this.canceledOnTouchOutside = cancel;
            return this;
        }

        public XszCommonHintDialog build() {
            XszCommonHintDialog dialog = new XszCommonHintDialog(context);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            // Converts 16 dp to pixels. For example, density 3.0 gives 48 px of padding on every
            // side.
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            root.setPadding(pad, pad, pad, pad);
            if (showTitle) {
                TextView tvTitle = new TextView(context);
                tvTitle.setText(title);
                tvTitle.setGravity(Gravity.CENTER);
                root.addView(tvTitle);
            }
            TextView tvContent = new TextView(context);
            tvContent.setText(content);
            tvContent.setGravity(contentGravity);
            root.addView(tvContent);
            // The row uses LinearLayout's default horizontal orientation, so buttons sit side by
            // side in the order they are added.
            LinearLayout buttons = new LinearLayout(context);
            if (!single) {
                Button cancel = new Button(context);
                cancel.setText(cancelText);
                // A cancel listener replaces dismissal. It must call dismiss() itself if the
                // dialog should close.
                cancel.setOnClickListener(v -> {
                    if (cancelListener != null) {
                        cancelListener.onItemClick(dialog);
                    } else {
                        dialog.dismiss();
                    }
                });
                buttons.addView(cancel);
            }
            Button sure = new Button(context);
            sure.setText(sureText);
            // With no listener and no setSureDismiss, a tap on confirm does nothing visible.
            sure.setOnClickListener(v -> {
                if (sureListener != null) {
                    sureListener.onItemClick(dialog);
                }
                if (sureDismiss) {
                    dialog.dismiss();
                }
            });
            buttons.addView(sure);
            root.addView(buttons);
            dialog.setContentView(root);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return dialog;
        }
    }
}
