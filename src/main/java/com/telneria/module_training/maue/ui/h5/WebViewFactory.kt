package com.telneria.module_training.maue.ui.h5

import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/**
 * Sets up a training page's web view (scripts, storage, pages opened inside it, the cache unless
 * noCache) and loads url.
 */
class WebViewFactory {
    fun init(webView: WebView, url: String, noCache: Boolean) {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.cacheMode = if (noCache) WebSettings.LOAD_NO_CACHE else WebSettings.LOAD_DEFAULT
        webView.webViewClient = WebViewClient()
        webView.loadUrl(url)
    }
}
