package com.telneria.gdjsbridgeplugin.plugin.inter

/**
 * 系统相关接口约定
 */
interface  ISysPlugin{

    /**
     * 获取设备号
     */
    fun getDeviceId() : String

    /**
     * 获取系统版本号
     */
    fun getSystemInfo() : String

    /**
     * 设置剪切板
     */
    fun setClipboard(json: String)

}
