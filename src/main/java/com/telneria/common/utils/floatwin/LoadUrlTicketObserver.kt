/*
 * Reloads the fragment's web view with the observed ticket added to its url. Nothing happens when
 * fragment.url is null. Otherwise the ticket becomes a query parameter, joined with "&" when the
 * url already has a "?" and with "?" when it has none.
 */
package com.telneria.common.utils.floatwin

import androidx.lifecycle.Observer
import com.telneria.common.R
import com.telneria.common.h5.XwlBridgeWebView2
import com.telneria.core.ext.no

internal class LoadUrlTicketObserver(
    private val fragment: FloatH5WebKtFragment,
) : Observer<String> {
    override fun onChanged(ticket: String) {
        //拼接完整url
        fragment.url?.let { url ->
            if (url.contains("?")) {
                // Append "&" unless the url already ends with "?" or "&"
                (url.last() == '?').no {
                    (url.last() == '&').no { fragment.url += "&" }
                }
                // For example "h.com/p?a=1" is rewritten in fragment.url to "h.com/p?a=1&", and
                // "h.com/p?a=1&ticket=T" is loaded; the ticket itself is not stored back.
                fragment.requireView().findViewById<XwlBridgeWebView2>(R.id.webview)?.let { web ->
                    fragment.loadUrls(web, fragment.url+"ticket="+ticket)
                }
            } else {
                // "h.com/p" loads "h.com/p?ticket=T" and leaves fragment.url unchanged.
                fragment.requireView().findViewById<XwlBridgeWebView2>(R.id.webview)?.let { web ->
                    //拼接新ticket
                    fragment.loadUrls(web, fragment.url + "?ticket=" + ticket)
                }
            }
        }
    }
}

internal fun loadUrlTicketObserver(fragment: FloatH5WebKtFragment): Observer<String> = LoadUrlTicketObserver(fragment)
