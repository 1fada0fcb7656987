/*
 * Extends the bridge client so that a page load error reaches an optional callback with the same
 * view, code, description and URL, after the bridge's own handling.
 */
package com.telneria.xxf.webView.client;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.telneria.xxf.webView.callback.CRMBridgeWebClientCallback;
import com.tencent.smtt.sdk.WebView;

/** The CRM web view's client: the bridge client that also tells its callback of page load errors. */
public class CRMBridgeWebViewClient extends BridgeWebViewClient {
    private CRMBridgeWebClientCallback mClientCallback;

    public CRMBridgeWebViewClient(BridgeWebView webView) {
        super(webView);
    }

    public void setClientCallback(CRMBridgeWebClientCallback clientCallback) {
        mClientCallback = clientCallback;
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        // The super call comes first, so the bridge handles the error before the callback hears of
        // it.
        super.onReceivedError(webView, errorCode, description, failingUrl);
        // With no callback set, errors get only the bridge's handling.
        if (mClientCallback != null) {
            mClientCallback.onReceivedError(webView, errorCode, description, failingUrl);
        }
    }
}
