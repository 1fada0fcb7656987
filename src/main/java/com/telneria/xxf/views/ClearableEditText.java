/*
 * The clear mark is a grey 16dp circle kept in mClearDrawable. It is set as the end compound
 * drawable only while the field has focus and text, and both focus changes and text changes re-run
 * updateClearIcon. A touch released over the end drawable's area counts as a tap on the mark.
 */
package com.telneria.xxf.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/** An input with a clear mark at its end while it holds text and has focus; a tap on the mark empties it. */
public class ClearableEditText extends AppCompatEditText {

    private final Drawable mClearDrawable;

    public ClearableEditText(Context context) {
        this(context, null);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        GradientDrawable clear = new GradientDrawable();
        clear.setShape(GradientDrawable.OVAL);
        clear.setColor(Color.parseColor("#FFBBC0BE"));
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        // Bounds must be set by hand because setCompoundDrawablesRelative uses the drawable's own
        // bounds.
        clear.setBounds(0, 0, size, size);
        mClearDrawable = clear;
        // Because this listener is set here, a focus listener set later on this field replaces it,
        // and the mark then stops following focus.
        setOnFocusChangeListener((v, hasFocus) -> updateClearIcon());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        updateClearIcon();
    }

    private void updateClearIcon() {
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        Drawable[] d = getCompoundDrawablesRelative();
        // The start, top and bottom drawables are passed back unchanged, so only the end slot
        // changes.
        setCompoundDrawablesRelative(d[0], d[1], show ? mClearDrawable : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable end = getCompoundDrawablesRelative()[2];
        boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        // The end is on the left in right-to-left layouts, so there the hit area runs from x = 0
        // to the end padding plus the mark's width.
        if (end != null && event.getAction() == MotionEvent.ACTION_UP
                && (rtl ? event.getX() <= getPaddingEnd() + end.getBounds().width()
                        : event.getX() >= getWidth() - getPaddingEnd() - end.getBounds().width())) {
            // Emptying the text fires onTextChanged, which removes the mark.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
