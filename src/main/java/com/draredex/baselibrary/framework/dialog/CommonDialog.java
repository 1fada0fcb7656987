/*
 * Builds a dialog from settings gathered in its Builder. The constructor inflates the layout,
 * applies the stored texts and click listeners by view id, then sizes and places the window. After
 * build, the same id-based helpers let callers change texts, listeners and visibility.
 */
package com.draredex.baselibrary.framework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

/** A dialog over one content layout, set up by its Builder: size, position, texts and click listeners. */
public class CommonDialog extends Dialog {

    private final View mContentView;

    private CommonDialog(Builder builder) {
        super(builder.context);
        // This must come before setContentView, which Android otherwise rejects.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout is inflated with no parent, so the root's own layout size is dropped and the
        // window parameters below decide the size. Builder.setContentView must be called first,
        // since a layoutId left at 0 fails here.
        mContentView = LayoutInflater.from(builder.context).inflate(builder.layoutId, null);
        setContentView(mContentView);
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        // Applied after setContentView so findViewById can reach the views; ids not in the layout
        // are skipped.
        for (int i = 0; i < builder.texts.size(); i++) {
            setText(builder.texts.keyAt(i), builder.texts.valueAt(i));
        }
        for (int i = 0; i < builder.listeners.size(); i++) {
            setOnclickListener(builder.listeners.keyAt(i), builder.listeners.valueAt(i));
        }
        Window window = getWindow();
        if (window != null) {
            // A transparent window background leaves only the layout's own background visible. The
            // decor padding keeps horizontalMargin pixels free at each side, even at full width.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.getDecorView().setPadding(builder.horizontalMargin, 0, builder.horizontalMargin, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = builder.fullWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            // fullHeight wins over a set height, and a height of 0 or less means wrap content;
            // e.g. setHeight(600) without fullHeight gives a 600 pixel tall window.
            lp.height = builder.fullHeight ? ViewGroup.LayoutParams.MATCH_PARENT
                    : builder.height > 0 ? builder.height : ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.gravity = builder.fromBottom ? Gravity.BOTTOM : Gravity.CENTER;
            window.setAttributes(lp);
        }
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        // Returns null when no view has this id; a wrong V type fails with ClassCastException at
        // the caller's assignment.
        return (V) mContentView.findViewById(viewId);
    }

    /** Shows the view with this id or hides it (GONE). */
    public void setViewVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public View getContentView() {
        return mContentView;
    }

    public void setText(int viewId, CharSequence text) {
        View view = getView(viewId);
        // Ids of views that are not TextViews are ignored.
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    public void setOnclickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    public static class Builder {
        private final Context context;
        private int layoutId;
        /**
         * Both default to true, so the back key or an outside touch dismisses the dialog unless
         * they are turned off.
         */
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private boolean fullWidth;
        private boolean fullHeight;
        private boolean fromBottom;
        private int height;
        private int horizontalMargin;
        /**
         * Keyed by view id; setting the same id twice keeps only the last value.
         */
        private final SparseArray<CharSequence> texts = new SparseArray<>();
        private final SparseArray<View.OnClickListener> listeners = new SparseArray<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder fullWidth() {
            this.fullWidth = true;
            return this;
        }

        public Builder fullHeight() {
            this.fullHeight = true;
            return this;
        }

        /** Places the dialog at the bottom of the screen. */
        public Builder animateFromBottom() {
            this.fromBottom = true;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setHeight(float height) {
            // The cast truncates toward zero: 120.7 becomes 120.
            return setHeight((int) height);
        }

        /** Space left free on each side of the dialog, in pixels. */
        public Builder horizontalMargin(int margin) {
            this.horizontalMargin = margin;
            return this;
        }

        public Builder horizontalMargin(float margin) {
            // Truncated the same way: 12.9 pixels becomes 12.
            this.horizontalMargin = (int) margin;
            return this;
        }

        public Builder setText(int viewId, CharSequence text) {
            texts.put(viewId, text);
            return this;
        }

        public Builder setOnClickListener(int viewId, View.OnClickListener listener) {
            listeners.put(viewId, listener);
            return this;
        }

        public CommonDialog build() {
            // Each call builds a new dialog from the current settings, so one Builder can make
            // several.
            return new CommonDialog(this);
        }
    }
}
