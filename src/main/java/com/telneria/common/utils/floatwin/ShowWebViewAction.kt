/*
 * When invoked, makes the captured web view visible.
 */
package com.telneria.common.utils.floatwin

import android.view.View
import com.telneria.common.h5.XwlBridgeWebView2

internal class ShowWebViewAction(
    private val webView: XwlBridgeWebView2,
) : Function0<Unit> {
    override fun invoke() {
        webView.visibility = View.VISIBLE
    }
}
