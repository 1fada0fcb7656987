/*
 * Single-method callback that passes on a Tencent X5 WebView load error with an integer and two
 * strings.
 */
package com.telneria.xxf.webView.callback;

import com.tencent.smtt.sdk.WebView;

public interface CRMBridgeWebClientCallback {


    void onReceivedError(WebView webView, int i, String s, String s1);
}
