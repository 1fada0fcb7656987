package com.draredex.baselibrary.framework.views;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/** An AppCompatButton of the library's screens: a filled shape whose fill and border colour can be set. */
public class EasyButton extends AppCompatButton {
    private final GradientDrawable shape = new GradientDrawable();

    public EasyButton(Context context) {
        super(context);
    }

    public EasyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EasyButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setBackgroundColor(int color) {
        shape.setColor(color);
        setBackground(shape);
    }

    /** A 1dp border in the given colour around the button's fill. */
    public void setStrokeColor(int color) {
        shape.setStroke(Math.max(1, Math.round(getResources().getDisplayMetrics().density)), color);
        setBackground(shape);
    }
}
