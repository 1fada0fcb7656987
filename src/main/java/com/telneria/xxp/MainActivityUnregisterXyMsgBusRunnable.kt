package com.telneria.xxp

import com.blankj.utilcode.util.BusUtils

internal object MainActivityUnregisterXyMsgBusRunnable : Runnable {
    override fun run() {
        // A sticky post also reaches subscribers that register after it.
        BusUtils.postSticky("刷新会话")
    }
}
