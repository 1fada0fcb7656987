package com.obrenex.slui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The "nothing here" state of a page: a message and, when set, an action button below it. */
public class EmptyView extends LinearLayout {

    private final TextView titleView;
    private final TextView actionView;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.GRAY);
        addView(titleView);
        actionView = new TextView(context);
        actionView.setTextColor(0xFF3770EB);
        actionView.setPadding(pad, pad, pad, pad);
        actionView.setVisibility(GONE);
        addView(actionView);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /** Shows the action button with this text, calling the listener on a tap. */
    public void setActionClick(String text, View.OnClickListener listener) {
        actionView.setText(text);
        actionView.setOnClickListener(listener);
        actionView.setVisibility(VISIBLE);
    }

    /** Shows this layout in place of the message and the action. */
    public void setLayoutResId(int layoutResId) {
        removeAllViews();
        inflate(getContext(), layoutResId, this);
    }
}
