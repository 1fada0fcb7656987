package com.telneria.module_xy

import android.app.Activity
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.BridgeWebViewClient
import com.tencent.smtt.sdk.WebView

/**
 * The H5 container's page client: the bridge is put into every loaded page, then
 * onCustomPageFinishd tells the screen that the page of `url` has finished.
 */
open class CustomWebViewClient(
    protected val activity: Activity?,
    protected val url: String,
    webView: BridgeWebView
) : BridgeWebViewClient(webView) {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        onCustomPageFinishd(view, url)
    }

    open fun onCustomPageFinishd(webView: WebView?, url: String?) {
    }
}
