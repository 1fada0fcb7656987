package com.drasafen.android.util;

import android.content.Context;

import com.github.lzyzsd.jsbridge.BridgeWebView;

/** The pay SDK's H5 pages' bridge web views: one per page, taken when it opens and released when it closes. */
public class WebViewHelper {

    private static final WebViewHelper INSTANCE = new WebViewHelper();

    public static WebViewHelper getInstance() {
        return INSTANCE;
    }

    public BridgeWebView acquireWebView(Context context) {
        BridgeWebView webView = new BridgeWebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        return webView;
    }

    /** Drops the page's handlers and frees the web view. */
    public void recycle(BridgeWebView webView, String... handlerNames) {
        for (String name : handlerNames) {
            webView.unregisterHandler(name);
        }
        webView.stopLoading();
        webView.destroy();
    }
}
