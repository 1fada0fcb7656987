/*
 * Abstract application base that, on creation, stores itself in the shared mApplication and then
 * sets up, in order, the per-process WebView data directory, the Baidu map SDK, preferences,
 * routing, HTTP settings, floating windows and the video player. The companion accessors and
 * AppContext both read mApplication, so they work only once onCreate has assigned it. crash()
 * installs handlers that log crashes instead of letting them end the app, but onCreate does not
 * call it.
 */
package com.telneria.common

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.util.Log
import android.webkit.WebView
import androidx.multidex.MultiDexApplication
import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.mapapi.CoordType
import com.baidu.mapapi.SDKInitializer
import com.telneria.common.network.config.HttpConfig
import com.telneria.common.utils.PackageUtils
import com.telneria.common.utils.SPreference
import com.telneria.common.view.floatview.EasyFloat
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory
import com.dueeeke.videoplayer.player.VideoViewConfig
import com.dueeeke.videoplayer.player.VideoViewManager

abstract class BaseApplication : MultiDexApplication() {

    val cookiesMap = HashMap<String, String>()


    var isSingleSignOut = false

    var mHandler: Handler? = null

    var isOnline = true

    override fun onCreate() {
        super.onCreate()
        // Assigned first, because SPreference.setContext below and every mApplication reader
        // depend on it.
        mApplication = this
        // The no-argument Handler binds to the calling thread's looper, which in onCreate is the
        // main thread.
        mHandler = Handler()

        if (Build.VERSION.SDK_INT >= 28) {
            // This runs before anything else so that the WebView directory suffix is set before
            // any WebView is created in this process. Android throws if it is set after that.
            webViewSetPath(this) // 解决多进程使用webview的问题
        }

        SDKInitializer.initialize(this)
        // The map SDK is told to use BD09LL latitude/longitude coordinates.
        SDKInitializer.setCoordType(CoordType.BD09LL)
        // SPreference delegates, such as the token fields in CommonService, need this context
        // before they are read or written.
        SPreference.setContext(mApplication)
        initARouter()

        HttpConfig.getUserAgent(null)
        HttpConfig.initBaseUrl(packageName)

        EasyFloat.init(this, true)

        initDkPlayer()

    }

    fun initDkPlayer(){
        VideoViewManager.setConfig(
            VideoViewConfig.newBuilder()//使用IjkPlayer解码
                .setLogEnabled(false)
                .setPlayerFactory(IjkPlayerFactory.create())
                .build()
        )
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    /**
     * 全局捕获异常，如果开发者使用Thread来创建线程，只能通过Thread.setDefaultUncaughtExceptionHandler
     */
    fun crash() {
        // The posted block runs a nested Looper.loop() on the main thread. When a message throws,
        // the catch logs it and the while re-enters the loop, so the main thread keeps handling
        // messages instead of dying.
        Handler(Looper.getMainLooper()).post {
            while (true) {
                try {
                    Looper.loop()
                } catch (e: Throwable) {
                    Log.e("程序崩溃日志", "Looper.loop(): ${e.message}")
                    Log.e("打印崩溃信息👇👇👇👇👇", "===============================================")
                    e.printStackTrace()
                }
            }
        }

        // Thread.UncaughtExceptionHandler是用来处理未捕获异常的类。
        // 如果开发者想要在全局捕获未捕获异常，只要通过
        // Thread.setDefaultUncaughtExceptionHandler()方法来设置自定义Handler即可。
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            Log.e("程序崩溃日志", "UncaughtExceptionHandler: ${throwable}.getMessage()")
            Log.e("打印崩溃信息👇👇👇👇👇", "===============================================")
            throwable.printStackTrace()
        }
    }


    /**
     * android 9.0及以上，在主进程不做此设置，
     * 在其他进程中为 WebView 设置以进程名为后缀的数据目录
     */
    fun webViewSetPath(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName: String? = getProcessName(context)
            val packageName = packageName
            // The main process is named after the package, so only secondary processes, such as
            // "<package>:remote", get a suffix. When no process matches, processName is null, the
            // comparison is unequal, and !! throws.
            if (packageName != processName) {
                WebView.setDataDirectorySuffix(processName!!)
            }
        }
    }

    /**
     * Returns the name of the running process whose pid equals this process's pid. It returns null
     * when context is null or no entry matches.
     */
    private fun getProcessName(context: Context?): String? {
        if (context == null) return null
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (processInfo in manager.runningAppProcesses) {
            if (processInfo.pid == Process.myPid()) {
                return processInfo.processName
            }
        }
        return null
    }


    private fun initARouter() {
        // Debug and logging must be enabled before ARouter.init, and this happens only when the
        // app is in debug mode.
        if (PackageUtils.isAppDebugMode(this)) {
            ARouter.openDebug()
            ARouter.openLog()
        }
        ARouter.init(this)
    }

    companion object {

        val context: BaseApplication
            @JvmName("context")
            get() = mApplication

        fun getContext(): BaseApplication = mApplication
    }
}
