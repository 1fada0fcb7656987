/*
 * Map variant of PluginErr: showErr logs an error saying location may be affected.
 */
package com.telneria.gdjsbridgeplugin.uitls

import com.telneria.gdjsbridgeplugin.log.Logger

/**
 * 定位未初始化提示
 */
object MapPluginErr : PluginErr() {

    override fun showErr() {
        Logger.e("map plugin未初始化，定位功能将受到影响")
    }
}
