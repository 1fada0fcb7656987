/*
 * Reads a numeric environment code from a string resource and uses it to initialize the app's
 * third-party SDKs in a fixed order when run is called. Most steps pass that same env code to
 * their SDK. The share step always pre-initializes Umeng, and only when the stored privacy
 * agreement flag is true does it go on to the full SLSDK, payment and Umeng setup. The IM step
 * runs only in the process whose name equals the package name. An exception from a step that does
 * not catch its own errors ends the rest of the sequence.
 */
package com.telneria.xxp.di

import android.app.Application
import android.os.StrictMode

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.obrenex.slSdk.SLSDK
import com.obrenex.slSdk.enmu.SlEnvironmentEnum
import com.telneria.circle.CircleManager
import com.telneria.common.network.config.HttpUrlConfig
import com.telneria.common.utils.LogUtil
import com.telneria.common.utils.SPreference
import com.telneria.common.view.floatview.utils.LifecycleUtils
import com.telneria.gwyc.sdk.opensdk.GWYCManager
import com.telneria.lib.common.module_base.XszInitUtils
import com.telneria.module_login.activity.LoginActivity
import com.telneria.xfh.ui.main.XfhSdkManager
import com.telneria.xinyou.uikit.ui.im.sharecomponent.IMShareRoute
import com.telneria.xinyoulib.common.XinFriend
import com.telneria.xinyoulib.common.utils.GlideUtils
import com.telneria.gwyc.sdk.utils.PackageUtils
import com.telneria.xxp.MainActivity
import com.telneria.xxp.R
import com.telneria.xxp.push.utils.UmengInitHelper
import com.lansavio.library.galaxy.utils.FuliGalaxyHelper
import com.jovial.trtc.core.RTC
import com.liulishuo.filedownloader.FileDownloader
import com.umeng.commonsdk.UMConfigure
import com.drasafen.android.PayApi
import com.drasafen.android.SDKInitConfig

class InitOtherChannelSDKTask(val app: Application) {
    private val env: Int

    init {
        // A non-numeric resource value makes parseInt throw, so the constructor fails before run
        // can be called.
        val s = app.resources.getString(R.string.env)
        env = Integer.parseInt(s)
    }

    /**
     * Steps share one try block, so an exception from, say, initRTC skips initCircleManger through
     * initXFH and is only printed; initIm catches its own exceptions, so its failures never stop
     * the chain.
     */
    fun run() {
        try {
            initIm()
            initRTC()
            initCircleManger()
            initShare()
            initGWC()
            initHRM()
            initXSZ()
            initXFH()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initCircleManger() {
        CircleManager.init(app, false)
    }

    //适配SLEnvironmentENum
    fun getSlSdkENV(env: Int): SlEnvironmentEnum {
        // Example mapping: 1 gives SL_SDK_TEST, 2 SL_SDK_DEV, 3 SL_SDK_BETA, and any other value,
        // such as 0 or 4, falls to SL_SDK_ONLINE.
        return when (env) {
            1 -> SlEnvironmentEnum.SL_SDK_TEST
            2 -> SlEnvironmentEnum.SL_SDK_DEV
            3 -> SlEnvironmentEnum.SL_SDK_BETA
            else -> SlEnvironmentEnum.SL_SDK_ONLINE
        }
    }

    /**
     * Reached from initShare only after privacy agreement; the file downloader is set up outside
     * the try, so its failure propagates up to run, while any failure inside the try silently
     * skips the remaining SLSDK and PayApi configuration.
     */
    fun initSLSDK() {
        LogUtils.dTag("合规", "initSLSDK");
        FileDownloader.setupOnApplicationOnCreate(app)
        try {
            val umengAppKey = HttpUrlConfig.httpUrl.getUmengAppKey();
            val umengAppSecret = HttpUrlConfig.httpUrl.getUmengAppSecret();
            // Uses the same Umeng key and "galaxy" channel as the Umeng pre-init in initShare.
            SLSDK.getInstance().init(app, umengAppKey, "galaxy", umengAppSecret)
            SLSDK.getInstance().setPlatformWeixin(HttpUrlConfig.httpUrl.weChatAppID, HttpUrlConfig.httpUrl.weChatAppSecret)
            SLSDK.getInstance().setPlatformBndIM().setPlatformBndCode().setPlatformBndCopyLink().setDebug(false)
            // The SDK environment follows the env resource through getSlSdkENV.
            SLSDK.getInstance().setSdkEnvironment(getSlSdkENV(env))
            //注册登录
            SLSDK.getInstance().registerLoginActivity(LoginActivity::class.java)

            // Payment SDK is configured with logging off and the app's own package name.
            PayApi.init(SDKInitConfig.Builder()
                    .Application(app)
                    .printLog(false)
                    .isChangeDarkModeFinishSDK(true)
                    .setRuntimeEnv(3)
                    .packageName(app.applicationInfo.packageName)
                    .showNetworkmonitorDialog(true)
                    .build())
        } catch (e: Exception) {

        }
    }

    private fun initIm() {
        // IM setup runs only in the main process; other processes of the app skip it entirely.
        if (isUIProcess()) {
            try {
                GlideUtils.init(app)
                // Glide is set up first, then the IM library with the env code; the route
                // registrations hand the IM share flow the login and main activity class names.
                XinFriend.init(app, env, 151, "5.14.23", false, true)
                IMShareRoute.registerLoginActivity(LoginActivity::class.java.name)
                IMShareRoute.registerMainActivity(MainActivity::class.java.name)
            } catch (e: Exception) {

            }
        }
    }

    /**
     * True only when the current process name, as reported by PackageUtils, equals the package
     * name, which is the default name of an Android app's main process.
     */
    fun isUIProcess(): Boolean {
        var isUIProcess = false
        val processName = app.packageName
        val curProcessName = PackageUtils.getCurProcessName(app)
        if (processName == curProcessName) {
            isUIProcess = true
        }
        return isUIProcess
    }

    private fun initRTC() {
        // Unlike IM, RTC is initialized in every process.
        RTC.INITEVN(app, env, true)
    }

    private fun initfuli() {
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        builder.detectFileUriExposure()
        val ocrAppkey = HttpUrlConfig.httpUrl.ocrAppkey
        val ocrAppSecret: String = HttpUrlConfig.httpUrl.ocrAppSecret
        FuliGalaxyHelper.getInstance().init(app, env, ocrAppkey, ocrAppSecret, true) //初始化
    }

    /**
     * 初始化 Umeng SDK 预加载
     */
    private fun initShare() {
        // Pre-initialization always runs, with Umeng logging disabled, before the privacy check.
        val umengAppKey = HttpUrlConfig.httpUrl.getUmengAppKey()
        UMConfigure.setLogEnabled(false)
        UMConfigure.preInit(app, umengAppKey, "galaxy")
        /**
         * 查看是否需要加载正常初始化(用户同意协议后才能初始化)
         */
        val isAgreePrivacy by SPreference("is_agree_privacy", false)
        if (isAgreePrivacy) {
            // Order of the full init: the agreement is recorded in LifecycleUtils first, then
            // SLSDK with payment, then Umeng.
            LifecycleUtils.setAgreePrivacy(true)
            LogUtil.d("UMLog", "sdk task 同意隐私")
            initSLSDK()
            UmengInitHelper().init(app)
        }
    }

    private fun initGWC() {
        // The GWYC SDK receives the env code before the Baidu analysis keys are set on it.
        GWYCManager.init(app, env, "ybg", false)
        //初始化百度智能分析组件所需的key
        GWYCManager.setBaiDuArsKey(HttpUrlConfig.httpUrl.baiduArsId, HttpUrlConfig.httpUrl.baiduArsKey, HttpUrlConfig.httpUrl.baiduArsAppsecretkey)
    }

    private fun initXSZ() {
        // ARouter is initialized before the XSZ utilities, which then receive the env code.
        ARouter.init(app)
        XszInitUtils.getInstance().init(app)
        XszInitUtils.getInstance().setEnvironment(env)
    }

    private fun initXFH() {
        XfhSdkManager.getInstance().init(app, env)
    }

    private fun initImSDK() {
    }

    fun getHRMENV(env: Int): String {
        // Example mapping: 1 gives "Develop", 2 "Test", 3 "Beta", and any other value "Online".
        return when (env) {
            1 -> "Develop"
            2 -> "Test"
            3 -> "Beta"
            else -> "Online"
        }
    }

    fun initHRM() {
    }
}
