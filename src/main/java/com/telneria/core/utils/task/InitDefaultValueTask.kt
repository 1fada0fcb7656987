/*
 * Launch-starter task that sets up ARouter: in a debug build it first turns on ARouter debug mode
 * and logging, then calls init with the application.
 */
package com.telneria.core.utils.task

import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.core.mApplication
import com.telneria.core.utils.AppUtils
import com.telneria.common.launchstarter.task.Task

class InitDefaultValueTask: Task() {

    override fun run() {
        if (AppUtils.syncIsDebug(mApplication)) {
            ARouter.openDebug()
            ARouter.openLog()
        }
        ARouter.init(mApplication)
    }
}
