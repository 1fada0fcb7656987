/*
 * Shows a spinner dialog whose text line hides itself when empty. create sets the cancel behaviour
 * and the text in one call.
 */
package com.telneria.commonHrm.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.telneria.commonHrm.R;

/**
 * A small busy dialog: a spinner with an optional line of text.
 */
public class HrmProgressDialog extends Dialog {

    private TextView mContentText;

    public HrmProgressDialog(Context context) {
        super(context);
        // The layout is set in the constructor, so mContentText exists before any setContentText
        // call.
        setContentView(R.layout.hrm_progress_dialog);
        mContentText = findViewById(R.id.hrm_progress_text);
    }

    public static HrmProgressDialog create(Context context, String content, boolean cancelable,
                                           DialogInterface.OnCancelListener cancelListener) {
        HrmProgressDialog dialog = new HrmProgressDialog(context);
        // cancelable decides whether back cancels the dialog; a touch outside never does.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        // Runs when the dialog is cancelled, not when it is dismissed in code.
        dialog.setOnCancelListener(cancelListener);
        dialog.setContentText(content);
        return dialog;
    }

    public String getContentText() {
        return mContentText.getText().toString();
    }

    public void setContentText(String content) {
        mContentText.setText(content);
        // Empty or null text hides the line, leaving only the spinner.
        mContentText.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
    }
}
