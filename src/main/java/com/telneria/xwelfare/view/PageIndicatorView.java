/*
 * initIndicator builds count round dots, and setSelectedPage recolours them by giving each child a
 * new oval background, dark for the chosen index and light for the rest.
 */
package com.telneria.xwelfare.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/** A row of dots, one per page; the selected page's dot is dark. */
public class PageIndicatorView extends LinearLayout {
    private static final int SELECTED = 0xFF333333, NORMAL = 0xFFCCCCCC;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void initIndicator(int count) {
        removeAllViews();
        // Six dp in pixels: at density 3 each dot is 18 px square, with 9 px margins on both
        // sides.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, lp);
        }
        setSelectedPage(0);
    }

    public void setSelectedPage(int page) {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // A page outside 0..count-1 leaves every dot light.
            dot.setColor(i == page ? SELECTED : NORMAL);
            getChildAt(i).setBackground(dot);
        }
    }
}
