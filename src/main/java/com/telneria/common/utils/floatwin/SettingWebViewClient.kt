/*
 * Web view client that ties page-load events to a FloatH5WebKtFragment's views and fields.
 * onPageStarted and onReceivedError switch between the web view and the no-network layout, but
 * only while the fragment's title equals the article-editor title; the network state is read at
 * the moment each event fires. onPageFinished saves the loaded URL on the fragment, restores the
 * toolbar title on the initial page, and applies a title carried in the URL. Each handler calls
 * super first, then finds views by id through requireView(), so the fragment's view must exist
 * when events arrive.
 */
package com.telneria.common.utils.floatwin

import android.app.Activity
import android.graphics.Bitmap
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.telneria.common.R
import com.telneria.common.h5.XwlBridgeWebView2
import com.telneria.common.utils.NetworkUtils
import com.telneria.common.view.ToolBarView
import com.telneria.module_xy.CustomWebViewClient
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebView
import java.net.URLDecoder
import com.telneria.core.ext.no
import com.telneria.core.ext.yes

/**
 * Each handler reads or writes the fragment's view, mTitle, url and finalUrl.
 */
class SettingWebViewClient(
    val fragment: FloatH5WebKtFragment,
    activity: Activity,
    url: String,
    webView: BridgeWebView
) : CustomWebViewClient(activity, url, webView) {

    override fun onCustomPageFinishd(webView: WebView?, url: String?) {
        super.onCustomPageFinishd(webView, url)

    }

    override fun onPageStarted(webView: WebView?, url: String?, bitmap: Bitmap?) {
        super.onPageStarted(webView, url, bitmap)
        // Back online on the article editor: show the web view again and hide the no-network view
        (fragment.mTitle == "写文章" && NetworkUtils.isNetworkOnline(fragment.mActivity)).yes {
            fragment.requireView().findViewById<XwlBridgeWebView2>(R.id.webview)?.run {
                // Visibility is changed only when it differs, so repeated page starts leave
                // visible views untouched.
                isVisible.no {
                    isVisible = true
                }
            }
            fragment.requireView().findViewById<LinearLayout>(R.id.webview_ll_no_network)
                ?.run {
                    isVisible.yes {
                        isVisible = false
                    }
                }
        }
    }

    override fun onReceivedError(
        webView: WebView?, webResourceRequest: WebResourceRequest?,
        webResourceError: WebResourceError?
    ) {
        super.onReceivedError(webView, webResourceRequest, webResourceError)
        // Offline on the article editor: swap the web view for the no-network view
        (fragment.mTitle == "写文章" && !NetworkUtils.isNetworkOnline(fragment.mActivity)).yes {
            fragment.requireView().findViewById<XwlBridgeWebView2>(R.id.webview)?.run {
                isVisible = false
            }
            fragment.requireView().findViewById<LinearLayout>(R.id.webview_ll_no_network)?.run {
                isVisible = true
            }
            fragment.requireView().findViewById<TextView>(R.id.webview_refresh_network)
                .setOnClickListener {
                    fragment.requireView().findViewById<XwlBridgeWebView2>(R.id.webview)?.run {
                        reload()
                    }
                }
        }
    }

    override fun onPageFinished(webView: WebView?, url: String?) {
        super.onPageFinished(webView, url)
        // Stored on every finished load, before any title check, even when url is null.
        fragment.finalUrl = url
        // The start URL without its last character marks the initial page
        if (fragment.url!!.substring(0,fragment.url!!.length-1) == url) {
            fragment.requireView().findViewById<ToolBarView>(R.id.toolbar)?.run { setTitle(fragment.mTitle) }
        }
        // A "gxTitle=" parameter in the loaded URL supplies the page title
        url?.let {
            if (it.contains("gxTitle=")) {
                // Decodes from the key to the next parameter or the end of the URL, then strips the key:
                // "p?a=1&gxTitle=My%20Page" gives "My Page".
                val substring = it.substring(it.indexOf("gxTitle="), it.length).substringBefore('&')
                // A malformed percent escape ends the block, and the current title is kept.
                // Decoding happens before the key is stripped, so an encoded "%26" stays in the
                // title.
                val title = try {
                    URLDecoder.decode(substring, "UTF-8")
                        .replace("gxTitle=", "")
                } catch (e: IllegalArgumentException) {
                    return@let
                }
                // A bare "gxTitle=" gives a blank title, which is ignored. A new mTitle also
                // changes whether the article-editor checks in the other handlers match.
                title.isBlank().no {
                    fragment.mTitle = title
                    fragment.requireView().findViewById<ToolBarView>(R.id.toolbar)
                        ?.run { setTitle(title) }
                }
            }
        }
    }
}

/**
 * A factory that returns a new client for each call, visible only within the module.
 */
internal fun webViewClient(fragment: FloatH5WebKtFragment, activity: Activity, url: String, webView: BridgeWebView) =
    SettingWebViewClient(fragment, activity, url, webView)
