package com.obrenex.slwebview.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The detail page's web view for layouts that scroll it inside a nested-scrolling parent.
 */
public class NestedScrollWebViewO extends BaseWebView {

    public NestedScrollWebViewO(Context context) {
        super(context);
        setNestedScrollingEnabled(true);
    }

    public NestedScrollWebViewO(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(true);
    }

    public NestedScrollWebViewO(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setNestedScrollingEnabled(true);
    }
}
