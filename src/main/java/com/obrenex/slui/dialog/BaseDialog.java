package com.obrenex.slui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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

    public BaseDialog setText(int viewId, CharSequence text) {
        TextView view = findViewById(viewId);
        if (view != null) view.setText(text);
        return this;
    }

    public BaseDialog onClick(int viewId, View.OnClickListener listener) {
        View view = findViewById(viewId);
        if (view != null) view.setOnClickListener(listener);
        return this;
    }
}
