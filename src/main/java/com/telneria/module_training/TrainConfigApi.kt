/*
 * Sets up the training module: initTrain stores the Application, configures routing, toasts, the
 * HTTP base URL and plugins, then runs startup tasks through TaskDispatcher. It also registers
 * lifecycle callbacks that keep started and created activity counts in top-level vars. A started
 * count of zero marks the app as backgrounded. On the next resume inside the run-hour window, the
 * launch listener is asked for a ticket. When the created count drops to zero the timer is
 * stopped.
 */
package com.telneria.module_training

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.module_training.comm.basemodule.network.config.HttpConfig
import com.telneria.module_training.comm.basemodule.utils.AppLauncherUtils
import com.telneria.core.utils.AppUtils
import com.telneria.core.utils.LALog as LGary
import com.telneria.common.launchstarter.TaskDispatcher
import com.telneria.module_training.maue.ui.h5.jcamera.util.ToastHelper
import com.telneria.module_training.moduleinit.task.InitDefaultValueTask
import com.telneria.module_training.moduleinit.task.InitKoInTrainTask
import com.telneria.module_training.moduleinit.task.InitLiveEventBusTask
import com.telneria.hrm.baselib.kt.tasks.InitSmartRefreshLayoutTask
import com.telneria.module_training.util.constant.TrainingApiConstant
import com.telneria.module_training.util.listener.TrainListenerUtil
import com.telneria.module_training.util.timer.isRunHour
import com.telneria.module_training.util.timer.stopTimer
import com.platform.h5.pulgin.utils.PlatformPulginUtils

/**
 * Lateinit and set by initTrain, so reading it earlier throws.
 */
lateinit var mApplication: Application

var TXLIVE_APPID:String="YOUR_TXLIVE_APPID"

/**
 * ARouter debug mode and logging are enabled only for debug builds, and both flags are set before
 * init is called.
 */
fun initARouter(application: Application) {
    if (AppUtils.syncIsDebug(application)) {
        ARouter.openDebug()
        ARouter.openLog()
    }
    ARouter.init(application)
}


/**
 * IS_INIT_APP is set before anything else. userArea picks the base URL through HttpConfig. isInit
 * decides whether InitKoInTrainTask is queued.
 */
fun initTrain(application: Application, isInit: Boolean = true, userArea: String) {
    TrainingApiConstant.IS_INIT_APP = true
    mApplication = application
    initARouter(mApplication)
    ToastHelper.bindContext(mApplication)
    HttpConfig.getUserAgent(null)
    HttpConfig.initBaseUrl(userArea)
    AppLauncherUtils.init(mApplication)
    PlatformPulginUtils.init(mApplication);
    initTask(isInit, mApplication)
    application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // Counts created activities that are not yet destroyed. It reaches zero only when
            // every activity is gone.
            appAddCount += 1
        }

        override fun onActivityResumed(activity: Activity) {
            // appCount goes up on start and down on stop; reaching 0 marks the app as
            // backgrounded.
            LGary.i("bo", "APP onActivityResumed   " + appCount)
            // The flag is cleared after the first resume that follows backgrounding, so later
            // resumes don't repeat the ticket request.
            if (isBackGround) {
                if (isRunHour)
                {
                    TrainListenerUtil.getInstance().let {
                        it.launchListener?.onRequestTicket()
                    }
                }
                isBackGround = false
                LGary.i("bo", "APP回到了前台")
            }
        }

        override fun onActivityStarted(activity: Activity) {
            appCount += 1
        }

        override fun onActivityStopped(activity: Activity?) {
            // Each start adds one and each stop subtracts one.
            appCount -= 1
            LGary.i("bo", "APP onActivityStopped activity  " + activity?.localClassName)
            LGary.i("bo", "APP onActivityStopped   " + appCount)


            // With one visible activity, a stop takes the count from 1 to 0, so the app is treated
            // as backgrounded.
            if (appCount == 0) {
                isBackGround = true
                LGary.i("bo", "APP    应用进入后台 需要做的操作")
            }
        }

        override fun onActivityPaused(activity: Activity) {

        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        override fun onActivityDestroyed(activity: Activity?) {
            appAddCount -= 1
            LGary.i("bo", "APP onActivityDestroyed activity  " + activity?.localClassName)
            LGary.i("bo", "APP onActivityDestroyed   " + appAddCount)
            // Destroying the training home activity tells the live exam finish listener to finish.
            if (activity?.localClassName?.contains("TrainHomeActivity")!!) {
                TrainListenerUtil.getInstance()?.liveExamFinishListener?.onFinish()
            }
            // Once every created activity is destroyed the timer is stopped, for example when the
            // count goes from 1 to 0 after the last destroy.
            if (appAddCount == 0) {
                stopTimer()
                LGary.i("bo", "APP    应用被杀完了")
            }

        }
    })
}

/**
 * Shared by the lifecycle callbacks registered in initTrain.
 */
var isBackGround:Boolean=false
var appCount:Int = 0
var appAddCount:Int = 0

/**
 * Tasks are added in this order. When isInit is false, null is passed in place of
 * InitKoInTrainTask.
 */
fun initTask(isInit:Boolean,application: Application) {
    TaskDispatcher.init(application)
    val dispatcher = TaskDispatcher.createInstance()
    dispatcher.addTask(InitDefaultValueTask())
              .addTask(InitLiveEventBusTask())
        .addTask(if (isInit) InitKoInTrainTask() else null)
        .addTask(InitSmartRefreshLayoutTask())
        .start()

}
