// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served): the dialog that
// holds a picker, either the caller's layout or a title bar (cancel, title, confirm) built in code,
// with the wheels below.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
    protected final PickerOptions mPickerOptions;
    protected final Dialog dialog;
    /** The row the wheels are added to. */
    protected final LinearLayout wheelLayout;
    /** The view the picker was shown for, handed back with the selection. */
    protected View clickView;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
        dialog = new Dialog(options.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(options.cancelable);
        wheelLayout = new LinearLayout(options.context);
        wheelLayout.setOrientation(LinearLayout.HORIZONTAL);
        wheelLayout.setGravity(Gravity.CENTER);
        wheelLayout.setBackgroundColor(options.bgColorWheel);
        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(options.context).inflate(options.layoutRes, root, false);
            root.addView(custom);
            if (options.customListener != null) options.customListener.customLayout(custom);
        } else {
            LinearLayout bar = new LinearLayout(options.context);
            bar.setBackgroundColor(options.bgColorTitle);
            bar.addView(button(options.textContentCancel, options.textColorCancel, options.textSizeSubmitCancel, v -> dismiss()));
            TextView title = button(options.textContentTitle, options.textColorTitle, options.textSizeTitle, null);
            title.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            title.setGravity(Gravity.CENTER);
            bar.addView(title);
            bar.addView(button(options.textContentConfirm, options.textColorConfirm, options.textSizeSubmitCancel, v -> {
                returnData(v);
                dismiss();
            }));
            root.addView(bar);
        }
        root.addView(wheelLayout);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // In the library a picker with isDialog false is added to the decor view and slides in
        // from below; here it is always a Dialog, and isDialog only decides whether the window is
        // pinned to the bottom at full width.
        if (window != null && !options.isDialog) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView button(String text, int color, int size, View.OnClickListener click) {
        TextView v = new TextView(mPickerOptions.context);
        v.setText(text);
        v.setTextColor(color);
        v.setTextSize(size);
        int pad = (int) (12 * mPickerOptions.context.getResources().getDisplayMetrics().density);
        v.setPadding(pad, pad, pad, pad);
        if (click != null) v.setOnClickListener(click);
        return v;
    }

    protected abstract void returnData(View clicked);

    public void show() {
        dialog.show();
    }

    public void show(View v) {
        clickView = v;
        show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
