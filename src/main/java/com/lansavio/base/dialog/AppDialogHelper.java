/*
 * Wraps one plain Dialog per helper and swaps its content for each use. The showDialog overloads
 * narrow down to the six-argument form, which builds a vertical layout in code: an optional title,
 * the message, and a right-aligned row with an optional negative button before the positive one.
 * That form shows the dialog at once. showViewDialog and showLoadingDialog only set the content,
 * and show must be called afterwards. Cancelable settings are stored on the shared dialog, so they
 * persist into later uses.
 */
package com.lansavio.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The wallet's dialogs: a message with one or two buttons, a caller's own view, or a loading
 * spinner, each in one plain dialog that this helper keeps.
 */
public class AppDialogHelper {

    private final Context context;
    /**
     * The dialog is shared by every show call, so each call replaces what the previous one
     * displayed.
     */
    private final Dialog dialog;

    public AppDialogHelper(Context context) {
        this.context = context;
        this.dialog = new Dialog(context);
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    public void showDialog(String message, String positiveText, View.OnClickListener positive) {
        // Calling this overload makes the dialog cancelable again, even after showLoadingDialog
        // turned that off.
        showDialog(message, true, positiveText, positive);
    }

    public void showDialog(String message, boolean cancelable, String positiveText, View.OnClickListener positive) {
        dialog.setCancelable(cancelable);
        showDialog(message, positiveText, positive, null, null);
    }

    public void showDialog(String message, String positiveText, View.OnClickListener positive,
                           String negativeText, View.OnClickListener negative) {
        // Passing null as the title means no title row is added.
        showDialog(null, message, positiveText, positive, negativeText, negative);
    }

    /** A message under a title (none when empty). */
    public void showDialog(String title, String message, String positiveText, View.OnClickListener positive,
                           String negativeText, View.OnClickListener negative) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Converts 16 dp to pixels; at density 2.0 the padding is (int) 32.0, or 32 px.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        if (title != null && !title.isEmpty()) {
            TextView head = new TextView(context);
            head.setText(title);
            root.addView(head);
        }
        TextView text = new TextView(context);
        text.setText(message);
        root.addView(text);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        // Only a non-null label adds the negative button; it is placed before the positive one, so
        // it sits to its left.
        if (negativeText != null) {
            buttons.addView(button(negativeText, negative));
        }
        buttons.addView(button(positiveText, positive));
        root.addView(buttons);
        showViewDialog(root);
        dialog.show();
    }

    private Button button(String text, View.OnClickListener listener) {
        Button button = new Button(context);
        button.setText(text);
        // Without a listener, the button just closes the dialog. A supplied listener replaces
        // that, so it must call dismiss itself if the dialog should close.
        button.setOnClickListener(listener != null ? listener : v -> dismiss());
        return button;
    }

    /** Puts the caller's view in the dialog; {@link #show()} shows it. */
    public void showViewDialog(View view) {
        // A view that already has a parent cannot be added to another one, so a view reused from
        // an earlier dialog or layout is detached first.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        dialog.setContentView(view);
    }

    public void showLoadingDialog() {
        // The spinner cannot be dismissed with the back button. This setting stays on the shared
        // dialog until something turns it back on.
        dialog.setCancelable(false);
        showViewDialog(new ProgressBar(context));
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        // Skipping the call when the dialog is not showing makes repeated hides harmless.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public Dialog getDialog() {
        return dialog;
    }
}
