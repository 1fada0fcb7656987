/*
 * Abstract base giving no-op page lifecycle callbacks and a shouldOverrideUrlLoading that returns
 * false, so subclasses override only what they need.
 */
package com.obrenex.slwebview.view;

import android.graphics.Bitmap;

import com.tencent.smtt.sdk.WebView;

public abstract class BaseWebViewClient {

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }
}
