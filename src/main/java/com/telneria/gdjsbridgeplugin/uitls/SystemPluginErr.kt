/*
 * System variant of PluginErr: showErr logs that system-info upload is affected.
 */
package com.telneria.gdjsbridgeplugin.uitls

import com.telneria.gdjsbridgeplugin.log.Logger

/**
 * 系统功能未初始化提示
 */
object SystemPluginErr : PluginErr() {

    override fun showErr() {
        Logger.e("系统插件未初始化，系统信息上传功能将受到影响")
    }
}
