package com.telneria.module_training.moduleinit.task

import com.telneria.module_training.comm.basemodule.utils.launchstarter.task.Task

class InitLiveEventBusTask : Task() {
    override fun run() {
    }
}
