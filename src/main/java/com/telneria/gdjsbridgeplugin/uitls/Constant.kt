/*
 * Fixed string flags used by the JS bridge, including its base route.
 */
package com.telneria.gdjsbridgeplugin.uitls

/**
 * XclJsBridge固定的base路由
 */
const val XCL_JS_BRIDGE_FLAG = "sqkbgdjsbridge"

const val XCL_JS_BRIDGE_PLUGIN_FLAG = "XJBP"
