/*
 * Turns a tap on the end drawable into clearing the text and leaves every other touch to the
 * normal edit handling.
 */
package com.telneria.approval.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A search box whose right-hand drawable, when the layout gives one, clears the text on a tap.
 */
public class ClearEditText extends AppCompatEditText {

    public ClearEditText(Context context) {
        super(context);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 of the compound drawables is the right-hand one; with none set, every touch
        // falls through.
        Drawable clear = getCompoundDrawables()[2];
        // Only a finger lift within the drawable's width, measured in from the right padding,
        // clears; returning true stops that tap from also moving the cursor.
        if (clear != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() > getWidth() - getPaddingRight() - clear.getIntrinsicWidth()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
