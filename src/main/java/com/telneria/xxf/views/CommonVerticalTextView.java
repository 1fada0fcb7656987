/*
 * Builds two full-width TextViews stacked top to bottom with no styling of their own, which
 * callers fill and style through the two getters.
 */
package com.telneria.xxf.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A label above its value, e.g. one change in a company's business records. */
public class CommonVerticalTextView extends LinearLayout {

    /**
     * Added first, so it shows on top, with mRightTextView below it.
     */
    private final TextView mLeftTextView;
    private final TextView mRightTextView;

    public CommonVerticalTextView(Context context) {
        this(context, null);
    }

    public CommonVerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mLeftTextView = new TextView(context);
        mRightTextView = new TextView(context);
        addView(mLeftTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mRightTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public TextView getLeftTextView() {
        return mLeftTextView;
    }

    public TextView getRightTextView() {
        return mRightTextView;
    }
}
