package com.telneria.gdjsbridgeplugin.plugin

import com.telneria.gdjsbridgeplugin.plugin.inter.IPluginCallBack

/** The page's result callbacks: each result is handed to every callback registered. */
class CompositePluginCallBack : IPluginCallBack {

    private val callBacks = mutableListOf<IPluginCallBack>()

    fun registerCallBack(callback: IPluginCallBack) {
        if (!callBacks.contains(callback)) callBacks.add(callback)
    }

    fun unRegisterCallBack(callback: IPluginCallBack): Boolean = callBacks.remove(callback)

    override fun evaluate(res: String) {
        callBacks.toList().forEach { it.evaluate(res) }
    }
}
