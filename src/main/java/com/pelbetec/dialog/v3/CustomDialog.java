/*
 * Shows a caller-supplied layout in a plain AppCompatDialog: show() stores the activity weakly,
 * along with the layout and the bind callback, then BaseDialog.showDialog builds the window
 * through the overridden createDialog. Unlike the base version, this createDialog neither applies
 * backgroundResId nor calls bindView.
 */
package com.pelbetec.dialog.v3;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;

import com.pelbetec.dialog.util.BaseDialog;

import java.lang.ref.WeakReference;

/** A dialog showing the caller's layout; the caller binds its views in OnBindView. */
public class CustomDialog extends BaseDialog {

    public interface OnBindView {
        void onBind(CustomDialog dialog, View v);
    }

    private int layoutId;
    private OnBindView onBindView;

    protected CustomDialog() {
    }

    public static CustomDialog show(AppCompatActivity context, int layoutId, OnBindView onBindView) {
        CustomDialog dialog = new CustomDialog();
        dialog.context = new WeakReference<>(context);
        dialog.layoutId = layoutId;
        dialog.onBindView = onBindView;
        dialog.showDialog();
        return dialog;
    }

    /**
     * Called after show() has returned, so applyCancelable also changes the window already on
     * screen.
     */
    public CustomDialog setCancelable(boolean cancelable) {
        applyCancelable(cancelable);
        return this;
    }

    @Override
    protected AppCompatDialog createDialog(AppCompatActivity activity) {
        AppCompatDialog window = new AppCompatDialog(activity);
        View view = LayoutInflater.from(activity).inflate(layoutId, null);
        window.setContentView(view);
        if (onBindView != null) {
            // Runs before the window is shown and before the base class stores its reference, so
            // doDismiss called from inside this callback does nothing.
            onBindView.onBind(this, view);
        }
        return window;
    }
}
