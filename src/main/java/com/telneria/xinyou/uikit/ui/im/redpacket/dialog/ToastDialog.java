/*
 * A small builder for a one-button alert. The setters store the text and return the same object
 * for chaining, and showDialog builds a new AlertDialog from what is stored.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** A notice with one button that only closes it ("知道了" unless set). */
public class ToastDialog {

    private final Context context;
    private String content;
    private String buttonText = "知道了";

    private ToastDialog(Context context) {
        this.context = context;
    }

    public static ToastDialog newInstance(Context context) {
        return new ToastDialog(context);
    }

    public ToastDialog setContentText(String content) {
        this.content = content;
        return this;
    }

    public ToastDialog setSingleBtnText(String buttonText) {
        this.buttonText = buttonText;
        return this;
    }

    public void showDialog() {
        // A null click listener means the button only dismisses the dialog; a null content shows
        // no message.
        new AlertDialog.Builder(context).setMessage(content).setPositiveButton(buttonText, null).show();
    }
}
