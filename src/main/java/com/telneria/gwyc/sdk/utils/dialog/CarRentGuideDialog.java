/*
 * Shows a one-off hint as a dialog with no title, whose whole content is a single blue text view.
 * The private constructor leaves the Builder as the only way to create it. Tapping the hint
 * dismisses the dialog and then calls the optional listener.
 */
package com.telneria.gwyc.sdk.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

/** The one-time hint pointing at the car-rent entry; a tap closes it (and runs the listener, if any). */
public class CarRentGuideDialog extends Dialog {

    private CarRentGuideDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private final View.OnClickListener listener;

        public Builder(Context context, View.OnClickListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public CarRentGuideDialog create() {
            CarRentGuideDialog dialog = new CarRentGuideDialog(context);
            // Must come before setContentView, because requesting a window feature after content
            // is added throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            TextView hint = new TextView(context);
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            hint.setPadding(pad, pad, pad, pad);
            hint.setTextColor(Color.WHITE);
            hint.setBackgroundColor(Color.rgb(0x37, 0x70, 0xEB));
            hint.setText("用车租赁在这里申请");
            hint.setOnClickListener(v -> {
                // Dismissed first, so the listener runs after dismiss has already been called.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            });
            dialog.setContentView(hint);
            return dialog;
        }
    }
}
