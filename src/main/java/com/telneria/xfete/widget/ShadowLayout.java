/*
 * Gives the frame a white background with rounded corners, rebuilt each time the radius is set;
 * the constructor starts it square, with radius 0.
 */
package com.telneria.xfete.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A shop card's frame: a white background with rounded corners (setmCornerRadius, in pixels). */
public class ShadowLayout extends FrameLayout {
    public int mCornerRadius;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setmCornerRadius(0);
    }

    public void setmCornerRadius(int cornerRadius) {
        mCornerRadius = cornerRadius;
        // A new drawable on each call replaces the old one whole.
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(cornerRadius);
        setBackground(background);
    }
}
