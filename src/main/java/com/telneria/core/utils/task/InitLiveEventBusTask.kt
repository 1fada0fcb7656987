package com.telneria.core.utils.task

import com.telneria.core.utils.launcher.Task

class InitLiveEventBusTask: Task() {
    override fun run() {
    }
}
