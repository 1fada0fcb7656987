package com.obrenex.slui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/** The slui nested scroll view that the travel page's layout holds: an androidx NestedScrollView. */
public class NestedScrollViewO extends NestedScrollView {

    public NestedScrollViewO(Context context) {
        super(context);
    }

    public NestedScrollViewO(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
