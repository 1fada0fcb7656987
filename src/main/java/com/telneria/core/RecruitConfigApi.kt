/*
 * Sets up the recruitment module for a host Application and tracks activity lifecycle afterwards.
 * initRecruit stores the Application globally, then configures ARouter, the HTTP settings and the
 * launcher, and runs the startup tasks when isInit is true. The callbacks it registers share two
 * counters. appCount follows started activities to detect moving to the background and coming
 * back, when a ticket may be requested. appAddCount follows created activities to detect that all
 * are gone and stop the timer.
 */
package com.telneria.core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.telneria.core.network.config.HttpConfig
import com.telneria.core.utils.AppLauncherUtils
import com.telneria.core.utils.AppUtils
import com.telneria.core.utils.LALog
import com.telneria.core.utils.constant.RecruitApiConstant
import com.telneria.common.launchstarter.TaskDispatcher
import com.telneria.core.utils.listener.RecruitListenerUtil
import com.telneria.core.utils.task.InitDefaultValueTask
import com.telneria.core.utils.task.InitKoInTrainTask
import com.telneria.core.utils.task.InitLiveEventBusTask
import com.telneria.hrm.baselib.kt.tasks.InitSmartRefreshLayoutTask
import com.telneria.core.utils.timer.isRunHour
import com.telneria.core.utils.timer.stopTimer

/**
 * describe :招聘插件配置类
 */
lateinit var mApplication: Application
/**
 * Raised in onActivityStarted and lowered in onActivityStopped; zero marks the app as
 * backgrounded.
 */
var appCount = 0 //用于记录APP 被打开的 activity 个数
/**
 * Raised in onActivityCreated and lowered in onActivityDestroyed, so it reaches zero only when
 * every created activity has been destroyed.
 */
var appAddCount = 0 //用于记录APP 被打开的 activity 个数
var isBackGround = false //是否切换到后台
var TXLIVE_APPID = "YOUR_TXLIVE_APPID" //腾讯视频平台分配的id

/**
 * Debug and log modes are switched on only for a debuggable app, and before ARouter.init.
 */
fun initARouter(application: Application) {
    if (AppUtils.syncIsDebug(application)) {
        ARouter.openDebug()
        ARouter.openLog()
    }
    ARouter.init(application)
}

/**
 * mApplication is assigned first because the later steps here read it; userArea picks the base
 * URL, and isInit only gates initTask.
 */
fun initRecruit(application: Application, isInit: Boolean = true, userArea: String) {

    RecruitApiConstant.IS_INIT_APP = true
    mApplication = application
    initARouter(mApplication)
    //初始化参数
    HttpConfig.getUserAgent(null)
    HttpConfig.initBaseUrl(userArea)
    AppLauncherUtils.init(mApplication)
    initTask(isInit, mApplication)

    //初始化工具类
    Utils.init(mApplication);

    // Each call registers one more callback object, so a second call to initRecruit would count
    // every lifecycle event twice.
    application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityCreated(
            activity: Activity, savedInstanceState: Bundle?) {
            ++appAddCount
        }

        override fun onActivityStarted(activity: Activity) {
            ++appCount
        }

        override fun onActivityResumed(activity: Activity) {
            LALog.i(
                "bo",
                "APP onActivityResumed   $appCount"
            )
            // The ticket is requested only on the first resume after reaching the background, and
            // only when isRunHour allows it.
            if (isBackGround) {
                if (isRunHour) {
                    RecruitListenerUtil.getInstance().launchListener?.onRequestTicket()
                }
                isBackGround = false
                LALog.i(
                    "bo",
                    "APP回到了前台"
                )
            }
        }


        override fun onActivityStopped(activity: Activity) {
            // Example: with two activities started, stopping one leaves 1 and stopping the other
            // leaves 0, which marks the app backgrounded for the next onActivityResumed.
            --appCount
            LALog.i(
                "bo",
                "APP onActivityStopped activity  " + activity.localClassName
            )
            LALog.i("bo", "APP onActivityStopped   $appCount")
            if (appCount == 0) {
                isBackGround = true
                LALog.i("bo", "APP    应用进入后台 需要做的操作")
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
            --appAddCount
            LALog.i(
                "bo",
                "APP onActivityDestroyed activity  " + activity.localClassName
            )
            LALog.i("bo", "APP onActivityDestroyed   $appAddCount")
            // The match is a substring test on the class name, so any activity whose name contains
            // TrainHomeActivity fires the finish callback.
            if (activity.localClassName?.contains("TrainHomeActivity")!!) {
                //当前activity 为直播页面的时候需要告诉主项目移除聊天的监听
                RecruitListenerUtil.getInstance()?.liveExamFinishListener?.onFinish()
            }
            // Shares its zero check with no other counter, so the timer stops only after the last
            // created activity is destroyed, not when the app merely goes to the background.
            if (appAddCount == 0) {
                //若appAddCount 为 0 说明应用被杀完了
                stopTimer()
                LALog.i("bo", "APP    应用被杀完了")
            }
        }
    })
}

/**
 * 初始化第三方的工具类等
 *
 * @param isInit
 * @param application
 */
fun initTask(
    isInit: Boolean,
    application: Application
) {
    // With isInit false no task runs; TaskDispatcher.init comes before createInstance, and the
    // tasks are added in this order before start.
    if (isInit) {
        TaskDispatcher.init(application)
        TaskDispatcher.createInstance()
            .addTask(InitDefaultValueTask())
            .addTask(InitLiveEventBusTask())
            .addTask(InitKoInTrainTask())
            .addTask(InitSmartRefreshLayoutTask())
            .start()
    }
}
