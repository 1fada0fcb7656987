package com.obrenex.slui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * A dialog showing one layout, centred and as wide as its content by default; with wrapWidth
 * false it spans the screen width (for sheets placed with setGravity).
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int layoutId) {
        this(context, layoutId, true);
    }

    public BaseDialog(Context context, int layoutId, boolean wrapWidth) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutId);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(wrapWidth ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public BaseDialog setGravity(int gravity) {
        Window window = getWindow();
        if (window != null) window.setGravity(gravity);
        return this;
    }

    /** The window's enter/exit animation style. */
    public BaseDialog setAnimResId(int animResId) {
        Window window = getWindow();
        if (window != null) window.setWindowAnimations(animResId);
        return this;
    }

    public BaseDialog setWidth(int width) {
        Window window = getWindow();
        if (window != null) window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    /** The window's offset from the edge its gravity names. */
    public BaseDialog setX(int x) {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.x = x;
            window.setAttributes(params);
        }
        return this;
    }

    public BaseDialog setY(int y) {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.y = y;
            window.setAttributes(params);
        }
        return this;
    }

    public BaseDialog setCancelOnTouchOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
        return this;
    }

    /** Whether Back closes the dialog. */
    public BaseDialog setBackCanDismiss(boolean dismiss) {
        setCancelable(dismiss);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        return (T) findViewById(viewId);
    }

    public BaseDialog setText(int viewId, CharSequence text) {
        TextView view = findViewById(viewId);
        if (view != null) view.setText(text);
        return this;
    }

    /** A null listener makes the view close the dialog. */
    public BaseDialog onClick(int viewId, View.OnClickListener listener) {
        View view = findViewById(viewId);
        if (view != null) view.setOnClickListener(listener != null ? listener : v -> dismiss());
        return this;
    }

    /** With dismiss, a click also closes the dialog (after the listener, which may be null). */
    public BaseDialog onClick(int viewId, boolean dismiss, View.OnClickListener listener) {
        return onClick(viewId, v -> {
            if (listener != null) listener.onClick(v);
            if (dismiss) dismiss();
        });
    }
}
