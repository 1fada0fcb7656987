package com.obrenex.slui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/** A scroll view above an inner list, which tells through its listener when it gives a touch up. */
public class StickyScrollView extends NestedScrollView {

    public interface GiveUpTouchEventListener {
        boolean giveUpTouchEvent(MotionEvent event);
    }

    public StickyScrollView(Context context) {
        super(context);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
