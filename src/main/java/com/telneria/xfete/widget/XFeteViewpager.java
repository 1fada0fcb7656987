package com.telneria.xfete.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.obrenex.slui.view.ScrollableViewPager;

/** The banquet home's tab pager; swiping is turned on and off with setScrollable. */
public class XFeteViewpager extends ScrollableViewPager {
    public XFeteViewpager(Context context) {
        super(context);
    }

    public XFeteViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
