/*
 * Payment variant of PluginErr: showErr logs an uninitialized-payment error.
 */
package com.telneria.gdjsbridgeplugin.uitls

import com.telneria.gdjsbridgeplugin.log.Logger

/**
 * 支付未初始化提示
 */
object PayPluginErr : PluginErr() {

    override fun showErr() {
        Logger.e("支付插件未初始化，支付功能将受到影响")
    }
}
