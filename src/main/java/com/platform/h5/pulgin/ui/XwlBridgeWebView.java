package com.platform.h5.pulgin.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.telneria.common.h5.XwlBridgeWebView2;

/** The H5 plug-in's bridge web view: the app's XwlBridgeWebView2, which carries its handlers and pickers. */
public class XwlBridgeWebView extends XwlBridgeWebView2 {

    public XwlBridgeWebView(Context context) {
        super(context);
    }

    public XwlBridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XwlBridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
