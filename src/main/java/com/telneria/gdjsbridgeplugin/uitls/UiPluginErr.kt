/*
 * UI variant of PluginErr: showErr logs an uninitialized-UI warning.
 */
package com.telneria.gdjsbridgeplugin.uitls

import com.telneria.gdjsbridgeplugin.log.Logger

/**
 * UI未初始化提示
 */
object UiPluginErr : PluginErr() {

    override fun showErr() {
        Logger.e("UI插件未初始化，可能无法正常使用")
    }
}
