/*
 * Adds a top bar of two text buttons to the video view. Closing and "more" are forwarded to one
 * TopBarClickListener, and callers can hide the more button where no share board applies.
 */
package com.telneria.xinyou.uikit.ui.im.video.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telneria.xinyou.uikit.ui.im.video.TopBarClickListener;

/** The video view with its top bar: close, and more (the share board) where shown. */
public class JzvdStd extends Jzvd {

    public final TextView closeButton;
    public final TextView moreButton;
    private TopBarClickListener topBarClickListener;

    public JzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout bar = new LinearLayout(context);
        closeButton = button(context, "关闭");
        moreButton = button(context, "更多");
        View gap = new View(context);
        bar.addView(closeButton);
        // The zero-width view with weight 1 takes all spare width, pushing the more button to the
        // right edge.
        bar.addView(gap, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(moreButton);
        // Added after the surface and poster, so the bar is drawn on top of them.
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        // Both clicks check for a listener, so taps before setTopBarClickListener do nothing.
        closeButton.setOnClickListener(v -> {
            if (topBarClickListener != null) topBarClickListener.onCloseClick();
        });
        moreButton.setOnClickListener(v -> {
            if (topBarClickListener != null) topBarClickListener.onMoreClick();
        });
    }

    private static TextView button(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(0xFFFFFFFF);
        // Padding is in raw pixels, so the buttons look smaller on denser screens.
        button.setPadding(32, 24, 32, 24);
        return button;
    }

    /** Shows (true) or hides the more button. */
    public void hideShowMoreButton(boolean show) {
        // GONE rather than INVISIBLE, so the bar takes back the button's space.
        moreButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setTopBarClickListener(TopBarClickListener listener) {
        this.topBarClickListener = listener;
    }
}
