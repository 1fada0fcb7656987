/*
 * Sealed base for plugin-not-initialized messages, which are reported by calling showErr.
 */
package com.telneria.gdjsbridgeplugin.uitls

/**
 * 插件未初始化提示
 */
sealed class PluginErr {

    abstract fun showErr()
}
