package com.telneria.xpopup.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView laid out as a vertical list. */
public class VerticalRecyclerView extends RecyclerView {

    public VerticalRecyclerView(Context context) {
        this(context, null);
    }

    public VerticalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, VERTICAL, false));
    }

    /** Thin lines between rows, light on a dark theme and dark on a light one. */
    public void setupDivider(Boolean isDarkTheme) {
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), VERTICAL);
        ColorDrawable line = new ColorDrawable(Boolean.TRUE.equals(isDarkTheme) ? 0xFF444444 : 0xFFEEEEEE) {
            @Override
            public int getIntrinsicHeight() {
                return 1;
            }
        };
        decoration.setDrawable(line);
        addItemDecoration(decoration);
    }
}
