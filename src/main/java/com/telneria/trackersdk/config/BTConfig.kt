/*
 * Holds process-wide SDK settings in one lazily created, synchronized singleton instance.
 */
package com.telneria.trackersdk.config

class BTConfig {

    companion object {
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            BTConfig()
        }
    }

    var isInitialized = false // 是否初始化完成标志

    // debug 测试环境
    var isDebug = false

    // 应用渠道
    var channel = ""

}
