/*
 * Builds a confirm dialog in code: a title, a text body in a scroll view half the screen tall, and
 * a row of equal-width negative and positive buttons. The setters return the dialog so they can be
 * chained before show(). With regulation on, the positive button starts disabled and dimmed, and a
 * scroll listener enables it once the scroll view can no longer scroll down. Button taps go to the
 * matching listener, which then decides whether to dismiss; without a listener the tap just
 * dismisses.
 */
package com.telneria.gwyc.sdk.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telneria.gwyc.sdk.R;

/**
 * A confirm dialog whose content scrolls. With regulation set, the positive button only becomes
 * usable once the content has been scrolled to its end (read through).
 */
public class CanScrollConfirmDialog extends Dialog implements View.OnClickListener {

    private final TextView mTitle;
    private final TextView mContent;
    private final ScrollView mScroll;
    private final TextView mNegative;
    private final TextView mPositive;
    private PositiveListener mPositiveListener;
    private NegativeListener mNegativeListener;

    public CanScrollConfirmDialog(Context context) {
        super(context, R.style.ConfrimDialog);
        // 16 dp in pixels, e.g. density 3 gives 48 px; it is halved for the vertical padding of
        // the content and the buttons.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        mTitle = new TextView(context);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setTextSize(17);
        root.addView(mTitle);
        mScroll = new ScrollView(context);
        mContent = new TextView(context);
        mContent.setPadding(0, pad / 2, 0, pad / 2);
        mScroll.addView(mContent);
        // The scroll area is fixed at half the screen height, so long text scrolls instead of
        // growing the dialog.
        root.addView(mScroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (context.getResources().getDisplayMetrics().heightPixels * 0.5f)));
        LinearLayout buttons = new LinearLayout(context);
        mNegative = new TextView(context);
        mPositive = new TextView(context);
        for (TextView b : new TextView[]{mNegative, mPositive}) {
            b.setGravity(Gravity.CENTER);
            b.setPadding(pad, pad / 2, pad, pad / 2);
            b.setOnClickListener(this);
            // Width 0 with weight 1 gives each visible button an equal share of the row.
            buttons.addView(b, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        mPositive.setTextColor(0xFF3770EB);
        root.addView(buttons);
        setContentView(root);
    }

    public CanScrollConfirmDialog setTitle(String title) {
        mTitle.setText(title);
        return this;
    }

    public CanScrollConfirmDialog setContent(String content) {
        mContent.setText(content);
        return this;
    }

    public CanScrollConfirmDialog setCanCancel(boolean canCancel) {
        setCancelable(canCancel);
        return this;
    }

    public CanScrollConfirmDialog setPositiveText(String text) {
        mPositive.setText(text);
        return this;
    }

    public CanScrollConfirmDialog setNegativeText(String text) {
        mNegative.setText(text);
        // A null text hides the negative button, leaving the whole row to the positive one.
        mNegative.setVisibility(text == null ? View.GONE : View.VISIBLE);
        return this;
    }

    public CanScrollConfirmDialog setPositiveListener(PositiveListener listener) {
        mPositiveListener = listener;
        return this;
    }

    public CanScrollConfirmDialog setNegativeListener(NegativeListener listener) {
        mNegativeListener = listener;
        return this;
    }

    public CanScrollConfirmDialog setContentGravity(int gravity) {
        mContent.setGravity(gravity);
        return this;
    }

    /**
     * With true, the positive button waits until the content was scrolled to its end.
     */
    public CanScrollConfirmDialog setRegulation(boolean regulation) {
        mPositive.setEnabled(!regulation);
        mPositive.setAlpha(regulation ? 0.4f : 1f);
        if (regulation) {
            // Every scroll of the content checks again whether the end has been reached.
            mScroll.getViewTreeObserver().addOnScrollChangedListener(this::checkReadThrough);
            // Posted so the check runs after layout; content too short to scroll enables the
            // button at once.
            mScroll.post(this::checkReadThrough);
        }
        return this;
    }

    private void checkReadThrough() {
        // False for direction 1 means the view can't scroll further down, so the end is visible.
        // Once this enables the button, nothing in this class disables it again.
        if (!mScroll.canScrollVertically(1)) {
            mPositive.setEnabled(true);
            mPositive.setAlpha(1f);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mPositive) {
            if (mPositiveListener != null) {
                // The listener gets the dialog and must dismiss it itself if the dialog should
                // close.
                mPositiveListener.onClick(v, this);
            } else {
                dismiss();
            }
        } else if (v == mNegative) {
            if (mNegativeListener != null) {
                mNegativeListener.onClick(v, this);
            } else {
                dismiss();
            }
        }
    }

    public interface PositiveListener {
        void onClick(View v, CanScrollConfirmDialog dialog);
    }

    public interface NegativeListener {
        void onClick(View v, CanScrollConfirmDialog dialog);
    }
}
