/*
 * Connects an XclPlugin to a WebView. inject registers this object as the plugin's callback and
 * exposes the plugin to page JavaScript under the name sqkbgdjsbridge. Scripts later passed to
 * evaluate are posted to the main looper and run in the WebView.
 */
package com.telneria.gdjsbridgeplugin

import android.os.Looper
import com.telneria.gdjsbridgeplugin.log.AndroidLogAdapter
import com.telneria.gdjsbridgeplugin.log.Logger
import com.telneria.gdjsbridgeplugin.plugin.XclPlugin
import com.telneria.gdjsbridgeplugin.plugin.inter.IPluginCallBack
import com.telneria.gdjsbridgeplugin.uitls.asHandler
import com.tencent.smtt.sdk.WebView

class XclBridgePlugin(private val plugin: XclPlugin, private val jsWebView: WebView) : IPluginCallBack {

    /**
     * The log tag is XJBP, and the adapter uses the plugin's debugLevel.
     */
    init {
        //初始化 log 日志调试工具，debugLevel 是日志输出的等级
        Logger.t("XJBP").addAdapter(AndroidLogAdapter(plugin.debugLevel))
    }

    fun inject() {
        plugin.registerCallBack(this)
        jsWebView.addJavascriptInterface(plugin, "sqkbgdjsbridge")
    }

    //    只有调用该方法 才会执行 WebView.evaluateJavascript 方法
    override fun evaluate(res: String) {
        Looper.getMainLooper().asHandler(true).post {
            //        注意WebView.evaluateJavascript 方法是异步的，需要在主线程执行
            jsWebView.evaluateJavascript(res, null)
        }
    }

}
