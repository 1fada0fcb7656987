/*
 * Callback a plugin uses to pass a result string to H5.
 */
package com.telneria.gdjsbridgeplugin.plugin.inter

/**
 * 插件调用h5事件回调
 */
interface IPluginCallBack {

    fun evaluate(res:String)

}
