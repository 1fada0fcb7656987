/*
 * Extends LinearLayout with only the three standard constructors passed straight to the parent and
 * adds no behaviour; XML inflation uses the two-argument one.
 */
package com.draredex.baselibrary.framework.views;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

/** A LinearLayout of the library's screens. */
public class EasyLinearLayout extends LinearLayout {

    public EasyLinearLayout(Context context) {
        super(context);
    }

    public EasyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EasyLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
