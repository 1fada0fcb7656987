/*
 * Extends FrameLayout with only the three standard constructors passed straight to the parent and
 * adds no behaviour; XML inflation uses the two-argument one.
 */
package com.draredex.baselibrary.framework.views;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/** A FrameLayout of the library's screens. */
public class EasyFrameLayout extends FrameLayout {

    public EasyFrameLayout(Context context) {
        super(context);
    }

    public EasyFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EasyFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
