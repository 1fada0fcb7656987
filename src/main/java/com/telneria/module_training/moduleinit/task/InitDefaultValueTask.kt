/*
 * Initializes ARouter with the module application during startup. Debug mode and logging are
 * switched on first, and only when the app reports a debug build.
 */
package com.telneria.module_training.moduleinit.task

import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.core.utils.AppUtils
import com.telneria.common.launchstarter.task.Task
import com.telneria.module_training.mApplication

/**
 * 注册arouter
 */
class InitDefaultValueTask : Task() {

    override fun run() {
        if (AppUtils.syncIsDebug(mApplication)) {
            ARouter.openDebug()
            ARouter.openLog()
        }

        ARouter.init(mApplication)
    }

}
