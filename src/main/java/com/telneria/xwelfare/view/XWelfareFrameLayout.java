package com.telneria.xwelfare.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The frame of the welfare home's notice card. */
public class XWelfareFrameLayout extends FrameLayout {
    public XWelfareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
