/*
 * Launch task whose run method does nothing when the starter calls it.
 */
package com.telneria.core.utils.task

import com.telneria.common.launchstarter.task.Task

class InitLiveEventBusTask: Task() {
    override fun run() {
    }
}
