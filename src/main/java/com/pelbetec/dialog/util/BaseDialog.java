package com.pelbetec.dialog.util;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;

import com.pelbetec.dialog.interfaces.OnDismissListener;
import com.pelbetec.dialog.interfaces.OnShowListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the v3 dialogs: the activity a dialog belongs to, the window once it is shown, and
 * whether it may be cancelled (NONE leaves the window's default, which is cancelable). A dialog
 * built on a layout (build) shows that layout and binds its views in bindView; the dialogs on
 * screen are in dialogList.
 */
public abstract class BaseDialog {

    public enum BOOLEAN {
        NONE, TRUE, FALSE
    }

    protected WeakReference<AppCompatActivity> context;
    protected WeakReference<AppCompatDialog> dialog;
    protected BOOLEAN cancelable = BOOLEAN.NONE;
    protected OnDismissListener onDismissListener;
    protected OnShowListener onShowListener;
    /** The window background, -1 for the layout's own. */
    protected int backgroundResId = -1;
    private int layoutId;

    /** The dialogs on screen now. */
    protected static final List<BaseDialog> dialogList = new ArrayList<>();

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
        window.setOnDismissListener(d -> {
            dialogList.remove(this);
            if (onDismissListener != null) {
                onDismissListener.onDismiss();
            }
        });
        dialog = new WeakReference<>(window);
        dialogList.add(this);
        window.show();
        onShown(window);
    }

    /** Sets the layout that createDialog shows. */
    protected void build(BaseDialog baseDialog, int layoutId) {
        baseDialog.layoutId = layoutId;
    }

    /** A window showing the built layout, whose views bindView takes. */
    protected AppCompatDialog createDialog(AppCompatActivity activity) {
        AppCompatDialog window = new AppCompatDialog(activity);
        View view = LayoutInflater.from(activity).inflate(layoutId, null);
        if (backgroundResId != -1) {
            view.setBackgroundResource(backgroundResId);
        }
        window.setContentView(view);
        bindView(view);
        return window;
    }

    public void bindView(View view) {
    }

    public void refreshView() {
    }

    protected void log(Object message) {
        Log.i(">>>", String.valueOf(message));
    }

    protected boolean isNull(CharSequence s) {
        return s == null || s.length() == 0 || "null".contentEquals(s);
    }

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
