package com.pelbetec.dialog.util;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;

import java.lang.ref.WeakReference;

/**
 * Base of the v3 dialogs: the activity a dialog belongs to, the window once it is shown, and
 * whether it may be cancelled (NONE leaves the window's default, which is cancelable).
 */
public abstract class BaseDialog {

    public enum BOOLEAN {
        NONE, TRUE, FALSE
    }

    protected WeakReference<AppCompatActivity> context;
    protected WeakReference<AppCompatDialog> dialog;
    protected BOOLEAN cancelable = BOOLEAN.NONE;

    protected BaseDialog() {
    }

    /** Creates the window, lets the subclass fill it and shows it. */
    protected void showDialog() {
        AppCompatActivity activity = context == null ? null : context.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AppCompatDialog window = createDialog(activity);
        window.setCancelable(cancelable != BOOLEAN.FALSE);
        dialog = new WeakReference<>(window);
        window.show();
        onShown(window);
    }

    protected abstract AppCompatDialog createDialog(AppCompatActivity activity);

    /** Called once the window is on screen. */
    protected void onShown(AppCompatDialog window) {
    }

    public void show() {
        if (dialog == null || dialog.get() == null || !dialog.get().isShowing()) {
            showDialog();
        }
    }

    public void doDismiss() {
        if (dialog != null && dialog.get() != null) {
            dialog.get().dismiss();
        }
    }

    protected void applyCancelable(boolean cancelable) {
        this.cancelable = cancelable ? BOOLEAN.TRUE : BOOLEAN.FALSE;
        if (dialog != null && dialog.get() != null) {
            dialog.get().setCancelable(cancelable);
        }
    }
}
