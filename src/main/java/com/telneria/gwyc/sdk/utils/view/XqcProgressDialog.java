/*
 * Builds a modal progress dialog with an optional message, using the XqcDialogStyle theme. The
 * constructors are private, so instances come only from the static create methods, and show is
 * create followed by display.
 */
package com.telneria.gwyc.sdk.utils.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.telneria.gwyc.sdk.R;

public class XqcProgressDialog extends Dialog {

    private XqcProgressDialog(Context context) {
        super(context);
    }

    private XqcProgressDialog(Context context, int theme) {
        super(context, theme);
    }
    
    /**
     * 创建一个XqcProgressDialog
     * @param view XqcProgressDialog的layout
     */
    public static XqcProgressDialog create(Context context, int view, CharSequence message,
                                           boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        XqcProgressDialog dialog = new XqcProgressDialog(context, R.style.XqcDialogStyle);
        dialog.setTitle("");
        dialog.setContentView(view);
        if (message == null || message.length() == 0) {
            dialog.findViewById(R.id.message).setVisibility(View.GONE);
        } else {
            TextView txt = (TextView) dialog.findViewById(R.id.message);
            txt.setText(message);
        }
        dialog.setCancelable(cancelable);
        // Touching outside never cancels, even when cancelable is true; only the back key can
        // cancel, through cancelListener.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(cancelListener);
        // The gravity is written into the window's attribute object, which is fetched again, given
        // a 0.2 dim and applied in one setAttributes call.
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.dimAmount = 0.2f;
        dialog.getWindow().setAttributes(lp);
        return dialog;
    }

    public void setContentText(String message) {
        // Null or empty text hides the message view. Non-empty text is set on the message view but
        // does not change its visibility.
        if (message == null || message.length() == 0) {
            findViewById(R.id.message).setVisibility(View.GONE);
        } else {
            TextView txt = (TextView) findViewById(R.id.message);
            txt.setText(message);
        }
    }
    /**
     * 创建一个XqcProgressDialog
     */
    public static XqcProgressDialog create(Context context, CharSequence message,
                                           boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        // Uses the SDK's default progress layout.
        return create(context, R.layout.gwycsdk_view_custom_progress,message, cancelable, cancelListener);
    }

    /**
     * 显示一个XqcProgressDialog
     * <br>create XqcProgressDialog and show it.
     *
     * @param context the context.
     * @param message the message.
     * @param cancelListener the cancel listener.
     */
    public static XqcProgressDialog show(Context context, CharSequence message, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        XqcProgressDialog dialog = XqcProgressDialog.create(context, message, cancelable, cancelListener);
        dialog.show();
        return dialog;
    }
}
