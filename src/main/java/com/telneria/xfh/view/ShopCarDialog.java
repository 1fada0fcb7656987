/*
 * Builds the count dialog in code, without a layout: a number field preset to the count, then a
 * confirm text and a cancel text stacked vertically. Confirm reads the field, closes the dialog
 * and hands the number to the listener; cancel only closes it.
 */
package com.telneria.xfh.view;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Asks for a product's count in the cart: the count typed (at least 1) goes to the listener. */
public class ShopCarDialog extends Dialog {

    public interface OnClickListener {
        void onClick(Dialog dialog, int count);
    }

    protected ShopCarDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private boolean cancelable = true;
        /**
         * Starting count shown in the field; it stays 0 when setCount is not called, and confirm
         * then refuses 0 unless the user types a larger number.
         */
        private int count;
        private OnClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCount(int count) {
            this.count = count;
            return this;
        }

        public Builder setonClickListener(OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        public ShopCarDialog create() {
            ShopCarDialog dialog = new ShopCarDialog(context);
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            EditText input = new EditText(context);
            // The plain number class offers digits with no sign, so negative text is not expected;
            // the check below would still refuse it.
            input.setInputType(InputType.TYPE_CLASS_NUMBER);
            input.setText(String.valueOf(count));
            TextView ok = new TextView(context);
            ok.setText("确定");
            // 16 dp turned into pixels by the screen density, e.g. 48 px at density 3.
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            ok.setPadding(pad, pad, pad, pad);
            ok.setOnClickListener(v -> {
                String text = input.getText().toString();
                int n;
                try {
                    // Empty text counts as 0; digits too long for an int, e.g. "99999999999",
                    // throw, so the click is ignored and the dialog stays open.
                    n = TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text);
                } catch (NumberFormatException e) {
                    return;
                }
                // Anything below 1 leaves the dialog open, so the listener never receives a count
                // under 1.
                if (n < 1) return;
                dialog.dismiss();
                // With no listener set, confirm only closes the dialog.
                if (listener != null) listener.onClick(dialog, n);
            });
            TextView cancel = new TextView(context);
            cancel.setText("取消");
            cancel.setPadding(pad, pad, pad, pad);
            cancel.setOnClickListener(v -> dialog.dismiss());
            box.addView(input);
            box.addView(ok);
            box.addView(cancel);
            dialog.setContentView(box);
            dialog.setCancelable(cancelable);
            return dialog;
        }
    }
}
