/*
 * Builds a dialog pinned to the screen's bottom edge: create drops the title bar, sets the content
 * and then sizes the window from the screen width minus the margin on both sides. A content view
 * must be given before create, since the builder makes no view of its own.
 */
package com.telneria.xfh.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.telneria.xfh.utils.ScreenUtil;

/** A dialog across the screen's width (less the margin) at the bottom, holding the given view. */
public class FullScreenDialog extends Dialog {

    protected FullScreenDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private View content;
        private int marginDp;
        private boolean wrap;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(View content) {
            this.content = content;
            return this;
        }

        public Builder setMargin(int marginDp) {
            this.marginDp = marginDp;
            return this;
        }

        /** True: as high as the content; else the whole screen. */
        public Builder setWrap(boolean wrap) {
            this.wrap = wrap;
            return this;
        }

        public FullScreenDialog create() {
            FullScreenDialog dialog = new FullScreenDialog(context);
            // requestWindowFeature must come before setContentView, or Android throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(content);
            Window w = dialog.getWindow();
            // Sizing and gravity are skipped when the dialog has no window.
            if (w != null) {
                // The margin is in dp and taken from both sides, e.g. a 1080 px screen with 16 dp
                // at density 3 gives 1080 − 96 = 984 px.
                int width = ScreenUtil.getActWidth(context) - 2 * ScreenUtil.dip2px(context, marginDp);
                w.setLayout(width, wrap ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT);
                w.setGravity(Gravity.BOTTOM);
            }
            return dialog;
        }
    }
}
