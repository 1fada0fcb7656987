/*
 * Displays a URL in a WebView under a custom title bar. start puts "url" and an optional "title"
 * into the intent. initData configures the WebView, loads the url and wires a throttled close
 * button. Back steps through the page history before leaving, and onDestroy destroys the WebView
 * after the activity's own teardown.
 */
package com.telneria.xfh.ui.mine

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.databinding.ViewDataBinding
import com.telneria.xfh.R
import com.telneria.xfh.base.XfhBaseActivity
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic

class WebViewActivity : XfhBaseActivity<ViewDataBinding, MineViewModel>() {

    companion object {
        @JvmStatic
        fun start(context: Context, url: String, title: String? = null) {
            val intent = Intent(
                context,
                WebViewActivity::class.java
            )
                .putExtra("url", url)
                .putExtra("title", title)
            context.startActivity(intent)
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.xfh_acitvity_webview
    }

    @SuppressLint("SetJavaScriptEnabled", "CheckResult")
    override fun initData() {
        setStatusBar()
        // The base title bar is hidden; tv_custom_title and iv_custom_close in this layout take
        // its place.
        hideTitleBar(true)
        findViewById<TextView>(R.id.tv_custom_title).text = intent.getStringExtra("title")
        val url = intent.getStringExtra("url")
        val mWebView = findViewById<View>(R.id.webview) as WebView
        val webSettings: WebSettings = mWebView.settings
        //设置WebView 缓存
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.defaultTextEncodingName = "utf-8"

        // Pages that need JavaScript or DOM storage (localStorage) only work with these two
        // settings on. The SuppressLint annotation silences the JavaScript warning.
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        // This lookup returns the same view as mWebView, so the settings above apply to the
        // WebView that loads the url.
        val webView = findViewById<View>(R.id.webview) as WebView
        webView.loadUrl(url)

        RxView.clicks(findViewById<ImageView>(R.id.iv_custom_close))
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe(object : Consumer<Any?> {
                @Throws(Exception::class)
                override fun accept(o: Any?) {
                    finish()
                }
            })
    }

    override fun onBackPressed() {
        // With history, back goes to the previous page. Only when there is no history does back
        // leave the activity.
        if (findViewById<WebView>(R.id.webview).canGoBack()) {
            findViewById<WebView>(R.id.webview).goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val webView = findViewById<WebView>(R.id.webview)
        // The safe call skips destroy if the WebView is not found.
        webView?.destroy()
    }
}
