package com.platform.h5.pulgin.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.telneria.common.h5.XwlBridgeWebView2;

/**
 * The H5 plug-in's bridge web view: the app's XwlBridgeWebView2, which carries its handlers and
 * pickers, with its loading bar (progressView) set up on creation, as the pages that hide or remove
 * it expect.
 */
public class XwlBridgeWebView extends XwlBridgeWebView2 {

    public XwlBridgeWebView(Context context) {
        super(context);
        initProgressView();
    }

    public XwlBridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initProgressView();
    }

    public XwlBridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initProgressView();
    }
}
