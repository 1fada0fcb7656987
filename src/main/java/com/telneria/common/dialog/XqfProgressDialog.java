/*
 * A dialog showing the `xqf_dialog_progress` layout, which can only be built through `create`.
 * That method installs the layout before it sets the message and the cancel behaviour, because
 * `setContentText` looks its view up in that layout.
 */
package com.telneria.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.telneria.common.R;

/**
 * The loading dialog of the base screens: a spinner with an optional message under it.
 */
public class XqfProgressDialog extends Dialog {

    /**
     * Private, so every instance goes through `create`, which sets the content view that
     * `setContentText` depends on.
     */
    private XqfProgressDialog(Context context) {
        super(context);
    }

    public static XqfProgressDialog create(Context context, CharSequence message, boolean cancelable,
                                           boolean canceledOnTouchOutside,
                                           DialogInterface.OnCancelListener cancelListener) {
        XqfProgressDialog dialog = new XqfProgressDialog(context);
        // The window feature has to be requested before `setContentView`; `Dialog` throws if
        // content has already been set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.xqf_dialog_progress);
        // A null message becomes null text, which hides the message view.
        dialog.setContentText(message == null ? null : message.toString());
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.setOnCancelListener(cancelListener);
        return dialog;
    }

    /** Shows the message under the spinner; an empty one hides the text. */
    public void setContentText(String message) {
        // Finds the `R.id.message` view of the layout that `create` installed.
        TextView text = findViewById(R.id.message);
        text.setText(message);
        // Both null and empty count as empty. In that case the view becomes `GONE`, so it takes up
        // no space under the spinner.
        text.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }
}
