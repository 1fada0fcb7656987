package com.telneria.gdjsbridgeplugin

/**
 * XclPluginBuilder.setDebugLevel maps each value to an android.util.Log priority.
 */
enum class Env {
    // Test 环境
    TEST,

    // Beta 环境
    BETA,

    // Release 环境
    RELEASE
}
