/*
 * Launch task that configures LiveEventBus globally: it sets the application context, treats
 * observers as always active, and enables automatic clearing of events.
 */
package com.telneria.hrm.baselib.kt.tasks

import com.telneria.common.BaseApplication
import com.telneria.common.launchstarter.task.Task
import com.jeremyliao.liveeventbus.LiveEventBus

class InitLiveEventBusTask : Task() {
    override fun run() {
        LiveEventBus
            .config().setContext(BaseApplication.context)
            .lifecycleObserverAlwaysActive(true)
            .autoClear(true)
    }
}
