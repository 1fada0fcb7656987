package com.telneria.gdjsbridgeplugin.plugin.inter

/**
 * 支付接口约定
 */
interface IPayPlugin {

    /**
     * h5调用支付
     */
    fun tradePay(json:String)
}
