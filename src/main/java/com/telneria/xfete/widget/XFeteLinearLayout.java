/*
 * A LinearLayout subclass that forwards each of the four standard view constructors to its
 * superclass and adds no behavior, so it can stand in wherever a LinearLayout is used and lays out
 * the same way.
 */
package com.telneria.xfete.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class XFeteLinearLayout extends LinearLayout {

    public XFeteLinearLayout(Context context) {
        super(context);
    }

    public XFeteLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XFeteLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public XFeteLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
