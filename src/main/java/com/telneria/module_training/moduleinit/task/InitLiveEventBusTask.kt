/*
 * A startup task whose run does nothing when the launcher invokes it.
 */
package com.telneria.module_training.moduleinit.task

import com.telneria.common.launchstarter.task.Task

class InitLiveEventBusTask : Task() {
    override fun run() {
    }
}
