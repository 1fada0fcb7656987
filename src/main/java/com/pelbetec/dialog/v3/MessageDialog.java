/*
 * Builds an AlertDialog from the stored texts when BaseDialog.showDialog calls createDialog, then
 * takes over the button clicks in onShown once the window is up. At click time the button's
 * listener decides whether the window closes. The static show methods store the fields and show at
 * once, so the setters chained after them act on a dialog already on screen.
 */
package com.pelbetec.dialog.v3;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;

import com.pelbetec.dialog.interfaces.OnDialogButtonClickListener;
import com.pelbetec.dialog.util.BaseDialog;

import java.lang.ref.WeakReference;

/**
 * A title, a message and one or two buttons. A button closes the dialog unless its listener
 * returns true; an empty title is left out.
 */
public class MessageDialog extends BaseDialog {

    private CharSequence title;
    private CharSequence message;
    private CharSequence okButton;
    private CharSequence cancelButton;
    private OnDialogButtonClickListener onOkButtonClickListener;
    private OnDialogButtonClickListener onCancelButtonClickListener;

    protected MessageDialog() {
    }

    /**
     * With a null cancel text, no negative button is added.
     */
    public static MessageDialog show(AppCompatActivity context, CharSequence title, CharSequence message, CharSequence okButton) {
        return show(context, title, message, okButton, null);
    }

    public static MessageDialog show(AppCompatActivity context, CharSequence title, CharSequence message,
                                     CharSequence okButton, CharSequence cancelButton) {
        MessageDialog dialog = new MessageDialog();
        dialog.context = new WeakReference<>(context);
        dialog.title = title;
        dialog.message = message;
        dialog.okButton = okButton;
        dialog.cancelButton = cancelButton;
        dialog.showDialog();
        return dialog;
    }

    @Override
    protected AppCompatDialog createDialog(AppCompatActivity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(message)
                .setPositiveButton(okButton, null);
        if (title != null && title.length() > 0) {
            builder.setTitle(title);
        }
        if (cancelButton != null) {
            builder.setNegativeButton(cancelButton, null);
        }
        return builder.create();
    }

    @Override
    protected void onShown(AppCompatDialog window) {
        // getButton only gives the buttons after the dialog has been shown, which is why binding
        // waits for onShown instead of createDialog.
        bind((AlertDialog) window, DialogInterface.BUTTON_POSITIVE, true);
        bind((AlertDialog) window, DialogInterface.BUTTON_NEGATIVE, false);
    }

    private void bind(AlertDialog window, int which, boolean ok) {
        View button = window.getButton(which);
        // Skips a button that the window does not provide.
        if (button != null) {
            button.setOnClickListener(v -> {
                // The listener is looked up at click time, so one set after show() still takes
                // effect.
                OnDialogButtonClickListener listener = ok ? onOkButtonClickListener : onCancelButtonClickListener;
                // For example, an OK listener that returns true when its input is invalid leaves
                // the dialog up for another try.
                if (listener == null || !listener.onClick(this, v)) {
                    doDismiss();
                }
            });
        }
    }

    public MessageDialog setOnOkButtonClickListener(OnDialogButtonClickListener listener) {
        this.onOkButtonClickListener = listener;
        return this;
    }

    public MessageDialog setOnCancelButtonClickListener(OnDialogButtonClickListener listener) {
        this.onCancelButtonClickListener = listener;
        return this;
    }

    /**
     * Updates the live window through applyCancelable, since the dialog is already showing.
     */
    public MessageDialog setCancelable(boolean cancelable) {
        applyCancelable(cancelable);
        return this;
    }
}
