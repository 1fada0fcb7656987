/*
 * Collects optional plugin implementations and a log level, then build creates an XclPlugin from
 * them. Map and system plugins fall back to MapPlugin and SysPlugin built on the context, while UI
 * and pay plugins stay null if never set. Setters return the builder, so calls can be chained.
 */
package com.telneria.gdjsbridgeplugin

import android.content.Context
import android.util.Log
import com.telneria.gdjsbridgeplugin.plugin.MapPlugin
import com.telneria.gdjsbridgeplugin.plugin.SysPlugin
import com.telneria.gdjsbridgeplugin.plugin.XclPlugin
import com.telneria.gdjsbridgeplugin.plugin.inter.IMapPlugin
import com.telneria.gdjsbridgeplugin.plugin.inter.IPayPlugin
import com.telneria.gdjsbridgeplugin.plugin.inter.IPluginCallBack
import com.telneria.gdjsbridgeplugin.plugin.inter.ISysPlugin
import com.telneria.gdjsbridgeplugin.plugin.inter.IUiPlugin

class XclPluginBuilder(private val context: Context) {
    private var mMapPlugin: IMapPlugin? = null
    private var mUIPlugin: IUiPlugin? = null
    private var mSysPlugin: ISysPlugin? = null
    private var mPayPlugin: IPayPlugin? = null
    private var mCallBack: IPluginCallBack? = null
    /**
     * Defaults to VERBOSE, the same as Env.TEST, when setDebugLevel is never called; it can also
     * be assigned directly.
     */
    var debugLevel: Int = Log.VERBOSE

    fun setUiPlugin(uiPlugin: IUiPlugin?): XclPluginBuilder {
        mUIPlugin = uiPlugin
        return this
    }

    /**
     * Maps each Env to an Android log priority: TEST to VERBOSE, BETA to DEBUG, RELEASE to ERROR.
     */
    fun setDebugLevel(debugLevel: Env) = apply {
        when (debugLevel) {
            Env.TEST -> this.debugLevel = Log.VERBOSE
            Env.BETA -> this.debugLevel = Log.DEBUG
            Env.RELEASE -> this.debugLevel = Log.ERROR
        }
    }

    fun setMapPlugin(mapPlugin: IMapPlugin?): XclPluginBuilder {
        mMapPlugin = mapPlugin
        return this
    }

    fun setSysPlugin(sysPlugin: ISysPlugin?): XclPluginBuilder {
        mSysPlugin = sysPlugin
        return this
    }

    fun setPayPlugin(payPlugin: IPayPlugin?): XclPluginBuilder {
        mPayPlugin = payPlugin
        return this
    }

    /**
     * 设置回调
     * @param callback IPluginCallBack
     * @return XclPluginBuilder
     */
    fun setWebViewCallBack(callback: IPluginCallBack?): XclPluginBuilder {
        mCallBack = callback
        return this
    }

    fun build(): XclPlugin {
        // The defaults are stored back into the fields, so a second build reuses the same
        // SysPlugin and MapPlugin instances.
        if (mSysPlugin == null) {
            mSysPlugin = SysPlugin(context)
        }
        if (mMapPlugin == null) {
            mMapPlugin = MapPlugin(context)
        }
        val jsPlugin = XclPlugin(mMapPlugin, mUIPlugin, mSysPlugin, mPayPlugin, debugLevel)
        // Registered only when a callback was set.
        mCallBack?.let {
            jsPlugin.registerCallBack(it)
        }
        return jsPlugin
    }
}
