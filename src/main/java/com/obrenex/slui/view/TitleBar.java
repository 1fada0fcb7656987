/*
 * Builds a white title bar in code, with no layout file: a back button and a close button at the
 * start, and a single-line title that fills the rest of the width. Each button's tap is passed to
 * its own listener. setTitleStyle hides or shows the whole bar.
 */
package com.obrenex.slui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A page's title bar: back and close buttons at the start and the title in the middle. Title style
 * 0 hides the bar; any other value shows it.
 */
public class TitleBar extends LinearLayout {

    private final TextView backView;
    private final TextView closeView;
    private final TextView titleView;
    private OnBackPressListener onBackPressListener;
    private OnClosePressListener onClosePressListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        // Padding is 12dp turned into pixels, so the buttons keep the same size on screens of any
        // density.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        backView = button(context, "返回", pad);
        // The listener is read when the tap happens, not when the button is made, so it can be set
        // or replaced after construction; while it is null, taps do nothing.
        backView.setOnClickListener(v -> {
            if (onBackPressListener != null) onBackPressListener.onBackPress();
        });
        closeView = button(context, "关闭", pad);
        closeView.setOnClickListener(v -> {
            if (onClosePressListener != null) onClosePressListener.onClosePress();
        });
        titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(17);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        addView(backView);
        addView(closeView);
        // A width of 0 with weight 1 gives the title all the width the two buttons leave. Its own
        // CENTER gravity then centres the text in that space, not in the whole bar.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    /**
     * Both buttons share this text colour and the same padding on all four sides.
     */
    private TextView button(Context context, String text, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(0xFF3770EB);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleStyle(int titleStyle) {
        // Only 0 is checked, so any non-zero style, negative ones too, shows the bar. GONE also
        // gives up the bar's space in the parent layout.
        setVisibility(titleStyle == 0 ? GONE : VISIBLE);
    }

    public void setOnBackPressListener(OnBackPressListener listener) {
        this.onBackPressListener = listener;
    }

    public void setOnClosePressListener(OnClosePressListener listener) {
        this.onClosePressListener = listener;
    }

    public interface OnBackPressListener {
        void onBackPress();
    }

    public interface OnClosePressListener {
        void onClosePress();
    }
}
