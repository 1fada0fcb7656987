package com.telneria.xtravel.jsbridge

import com.obrenex.slwebview.bridge.BaseBridgeHandler
import com.obrenex.slwebview.bridge.BridgeManager
import com.obrenex.slwebview.view.BaseWebView
import com.telneria.gdjsbridgeplugin.XclBridgePlugin
import com.telneria.gdjsbridgeplugin.XclPluginBuilder

/**
 * The travel pages' JS bridge: register() hands BridgeManager a handler that, as each web view of
 * the pages is injected, exposes the travel plugin (XclPlugin, under the name its scripts call) on
 * that view. One handler per name, so registering again adds nothing.
 */
class XclJsBridge {

    fun register() {
        BridgeManager.getInstance().registerHandler(object : BaseBridgeHandler() {
            override fun getMethodName(): String = NAME

            override fun bind(webView: BaseWebView?) {
                super.bind(webView)
                if (webView != null) XclBridgePlugin(XclPluginBuilder(webView.context).build(), webView).inject()
            }

            override fun onRequest(data: String?) {
            }
        })
    }

    companion object {
        const val NAME = "sqkbgdjsbridge"
    }
}
