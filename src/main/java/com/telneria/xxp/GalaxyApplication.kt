/*
 * Sets up process-wide state when the app process starts: it stores itself in a companion
 * singleton, writes the build's environment number and app name into preferences, starts Koin,
 * runs the startup task dispatcher, registers services and starts third-party SDKs. Koin's `by
 * inject()` properties resolve lazily, so they work only after `InitKoInTask` has run in
 * `onCreate`. Map, H5, welfare, CRM and tracker SDKs start only in the main process, and only once
 * the stored privacy-agreement flag is true. `initH5` registers a callback object that turns H5
 * page requests into ticket fetches, LiveEventBus posts and IM routing. `singleLogout` clears
 * cached and database data in the background and resets the login flag.
 */
package com.telneria.xxp

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.StrictMode
import android.text.TextUtils
import android.widget.ImageView

import androidx.appcompat.app.AppCompatDelegate

import com.blankj.utilcode.util.LogUtils
import com.obrenex.slbase.imageloader.ImageLoaderManager
import com.obrenex.slui.ui.ImageLoadCallback
import com.obrenex.slui.util.LoadingDialogUtils
import com.obrenex.slutils.AppUtils
import com.obrenex.slutils.PixUtils
import com.obrenex.slwebview.view.BaseWebView
import com.beltabex.sdk.BeltaBexBigDataSDK
import com.telneria.base.Callback
import com.telneria.base.CommonCityBean
import com.telneria.base.H5RegisterHelper
import com.telneria.base.RegisterCallback
import com.telneria.common.AppContext
import com.telneria.common.BaseApplication
import com.telneria.common.crash.CrashHandler
import com.telneria.common.db.CommonFunctionDao
import com.telneria.common.db.CommonToolDao
import com.telneria.common.event.CustomerModel
import com.telneria.common.h5.model.SlCustomerModel
import com.telneria.common.h5.model.SlShareTypeModel
import com.telneria.common.launchstarter.TaskDispatcher
import com.telneria.common.network.TokenLogHelper
import com.telneria.common.network.config.HttpUrlConfig
import com.telneria.common.public_business.InitRepository
import com.telneria.common.public_business.homehelp.clearCache
import com.telneria.common.public_business.ticket.TicketResitory
import com.telneria.common.serveice.SC
import com.telneria.common.serveice.ServiceCenter
import com.telneria.common.utils.PackageUtils
import com.telneria.common.utils.SPreference
import com.telneria.common.view.floatview.utils.LifecycleUtils
import com.telneria.export.mine.IUserService
import com.telneria.hrm.baselib.kt.tasks.InitLiveEventBusTask
import com.telneria.hrm.baselib.kt.tasks.InitSmartRefreshLayoutTask
import com.telneria.module_hrm.HrmApplication
import com.telneria.trackersdk.TelneriaTracker
import com.telneria.xfete.XFeteBusinessInterface
import com.telneria.xinyou.uikit.ui.im.bean.H5JumpBean
import com.telneria.xinyou.uikit.ui.im.redpacket.redSend.AwardSendHelp
import com.telneria.xinyou.uikit.ui.im.route.XYBusinessRouteManager
import com.telneria.xinyou.uikit.ui.im.rtc.XYRtcManager
import com.telneria.xinyoulib.common.XinFriend
import com.telneria.xxf.app.CRMHelp
import com.telneria.xxp.di.InitKoInTask
import com.telneria.xxp.di.InitOtherChannelSDKTask
import com.telneria.xxp.di.InitSDKTask
import com.bumptech.glide.request.target.ViewTarget
import com.lansavio.library.galaxy.utils.FuliGalaxyHelper
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jovial.trtc.core.OnShareListener
import com.jovial.trtc.core.RTC
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import com.drasafen.android.PayApi
import com.drasafen.android.SDKInitConfig

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

import org.koin.core.KoinComponent
import com.amap.api.maps.MapsInitializer
import com.amap.api.navi.NaviSetting
import org.koin.core.inject

import com.telneria.core.ext.no

/**
 * Koin lets the injected repositories and DAOs below be resolved from the container on first
 * access.
 */
class GalaxyApplication : BaseApplication(), KoinComponent {

    companion object {
        /**
         * Set at the start of onCreate; reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var mGalaxyApplication: GalaxyApplication
    }

    /**
     * Stays null until onCreate creates it, so the splash-time init before that point does
     * nothing.
     */
    private var otherChannelSDKTask: InitOtherChannelSDKTask? = null
    val ticketResitory: TicketResitory by inject()
    /**
     * Backed by the "is_login" preference, so the value survives restarts; within this class only
     * singleLogout writes it, and only to false.
     */
    var mIsLogin by SPreference("is_login", false)
        private set

    private val commonToolDao: CommonToolDao by inject()
    private val commonFunctionDao: CommonFunctionDao by inject()
    private val initTicketResitory: InitRepository by inject()


    /**
     * Returns at once: the clearing runs on the IO dispatcher, and the login flag turns false only
     * after the cache, bottom tabs and stored tool and function rows are deleted. A caller that
     * reads mIsLogin right after this call may still see true.
     */
    fun singleLogout() {
        GlobalScope.launch(Dispatchers.IO) {
            clearCache()
            initTicketResitory.deleteBottomTab()
            commonToolDao.deleteAll()
            commonFunctionDao.deleteAllAddFunc()
            commonFunctionDao.deleteAllUnfoldFunc()
            commonFunctionDao.deleteAllfoldFunc()
            mIsLogin = false
            // User info is cleared last, after the login flag is already false.
            SC.get(IUserService::class.java).userManager.clearInfo()
        }
    }

    /**
     * Called at the end of onCreate, after the "evn" preference has been written, because initfuli
     * reads that value.
     */
    fun initSdk() {
        if (AppUtils.isMainProcess()) {
            try { // 是否同意隐私协议点击过后才能初始化以下三方sdk
                // Read once per call; if the user has not agreed, no SDK here starts and the
                // lifecycle privacy flag is left as it was.
                val isAgreePrivacy by SPreference("is_agree_privacy", false)
                // An exception thrown by any init below is swallowed by the empty catch, and the
                // steps after it are skipped. For example, a failure in initH5 means welfare, CRM
                // and tracker never start.
                if (isAgreePrivacy) {
                    LifecycleUtils.setAgreePrivacy(true)
                    initAMap()
                    LogUtils.dTag("合规", "initH5AndFuliSdk()")
                    initH5()
                    initfuli()
                    initCRM()
                    initTracker()//埋点
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * 启动页初始化
     */
    fun initSLSDKBySplash() {
        // Has no effect if called before onCreate has created the task.
        otherChannelSDKTask?.initSLSDK()
    }

    /**
     * AMap's map and navigation SDKs start only once told that the user was shown the privacy
     * policy and agreed to it.
     */
    private fun initAMap() {
        MapsInitializer.updatePrivacyShow(this, true, true)
        MapsInitializer.updatePrivacyAgree(this, true)
        NaviSetting.updatePrivacyShow(this, true, true)
        NaviSetting.updatePrivacyAgree(this, true)
    }

    /**
     * 启动福利
     */
    private fun initfuli() {
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        builder.detectFileUriExposure()
        // The OCR key and secret come from the URL config for the current environment.
        val orcAppIdKey = HttpUrlConfig.httpUrl.ocrAppkey
        val orcAppSecret = HttpUrlConfig.httpUrl.ocrAppSecret
        // Same "evn" key that onCreate fills from R.string.env; it falls back to 0 only if nothing
        // was stored yet.
        val env by SPreference("evn", 0)
        FuliGalaxyHelper.getInstance().init(this, env, orcAppIdKey, orcAppSecret, true)
    }

    /**
     * 启动CRM
     */
    private fun initCRM() {
        // R.string.env must hold a plain integer; any other text makes toInt throw
        // NumberFormatException, which initSdk swallows.
        val crm: Int = resources.getString(R.string.env).toInt()
        CRMHelp.initCRM(crm, this, false)
    }

    /*
     * 启动埋点sdk
     */
    @Throws(PackageManager.NameNotFoundException::class)
    private fun initTracker() {
        // Parses the same environment resource as initCRM and passes it to the tracker.
        val undertaker: Int = resources.getString(R.string.env).toInt()
        TelneriaTracker.instance.init(this, undertaker)
        TelneriaTracker.instance.setLogEnabled(false)
        // The open id is the user id held at init time, taken from the user service registered in
        // initService.
        TelneriaTracker.instance.setOpenId(SC.get(IUserService::class.java).userManager.userId)
        // The tracker channel is a fixed string and does not depend on the environment.
        TelneriaTracker.instance.setChannel("xqc")
    }

    /** ARouter reads its route index from the cache that ARouterIndex fills, before onCreate inits it. */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        ARouterIndex.seed(this)
    }

    override fun onCreate() {
        super.onCreate()
        mGalaxyApplication = this
        // The preference delegate writes through on assignment, so the next line persists the
        // build's environment for later reads such as initfuli.
        var env by SPreference("evn", 0)
        env = resources.getString(R.string.env).toInt()
        var appName by SPreference("app_name", "")
        // Stores the resource app name in preferences so that code reading "app_name" sees this
        // build's name.
        appName = resources.getString(R.string.app_name)
        false.no {
            CrashHandler.getInstance().init(this@GalaxyApplication)
            TokenLogHelper.getInstance().init(this@GalaxyApplication)
        }
        val formatStrategy = PrettyFormatStrategy.newBuilder().tag("Galaxy_Log").build()
        Logger.addLogAdapter(AndroidLogAdapter(formatStrategy))
        // Runs synchronously before anything that reads an injected property, since those lookups
        // need the Koin container.
        InitKoInTask(this@GalaxyApplication).run()
        TaskDispatcher.init(this@GalaxyApplication)
        val dispatcher = TaskDispatcher.createInstance()
        // The three tasks are queued on one dispatcher and started together; InitSDKTask receives
        // the application.
        dispatcher.addTask(InitLiveEventBusTask()).addTask(InitSmartRefreshLayoutTask()).addTask(InitSDKTask(this@GalaxyApplication))
            .start()
        // Glide requires this tag id to be set before any image loads into a view; otherwise it
        // would use the view's own tag.
        ViewTarget.setTagId(R.id.glideIvTag)
        // Kept in a field so that initSLSDKBySplash can finish this task's SDK setup later.
        otherChannelSDKTask = InitOtherChannelSDKTask(this@GalaxyApplication)
        otherChannelSDKTask?.run()
        // Registers services before initSdk, because initTracker and the H5 callbacks look up
        // IUserService through SC.
        initService()
        // Receives the integer environment that was just stored, not a fresh parse of the
        // resource.
        HrmApplication.init(this, env)
        initSdk()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        BeltaBexBigDataSDK.init(this);
        // Environment 4 is the only value that leaves the big-data SDK out of debug mode.
        if (env != 4) {
            BeltaBexBigDataSDK.setDebug(true);
        }
        initJuhePayApi()
    }


    /**
     * 初始化聚合支付
     */
    private fun initJuhePayApi() {
        // The runtime environment is fixed at 3 and does not follow R.string.env; the package name
        // comes from this app's info.
        val config = SDKInitConfig.Builder()
            .Application(this)
            .printLog(false)
            .isChangeDarkModeFinishSDK(true)
            .setRuntimeEnv(3)
            .packageName(applicationInfo.packageName)
            .showNetworkmonitorDialog(true) //是否显示网络展示框
            .setVerTypeCode(0)
            .build()
        PayApi.init(config)
    }


    /**
     * Maps the build environment onto the H5 helper's scale. For example, 1 or 2 gives 1, 3 gives
     * 2, and 4 or any other number gives 0.
     */
    private fun getH5Env(): Int {
        val crm: Int = resources.getString(R.string.env).toInt()
        return when (crm) {
            1, 2 -> 1
            3 -> 2
            else -> 0
        }
    }


    /**
     * Configures the shared H5 helper once and then calls init on it; everything passed here is
     * read later by H5 pages.
     */
    private fun initH5() {

        // Every loading dialog shows the loading GIF in a 75dp by 75dp square.
        LoadingDialogUtils.getInstance().setImageLoadCallback(object : ImageLoadCallback {
            override fun onLoad(imageView: ImageView) {
                ImageLoaderManager.getInstance().displayImageForGif(imageView, R.drawable.loading_animation, PixUtils.dp2px(75), PixUtils.dp2px(75))
            }
        })
        val baichuanKey = HttpUrlConfig.httpUrl.baichuanKey

        // The WeChat mini-program id is empty, opening the Taobao app is off and logging is
        // disabled.
        H5RegisterHelper.getInstance().setEnvironment(getH5Env())
            .setWxAppId(HttpUrlConfig.httpUrl.weChatAppID)
            .setWxMINIId("")
            .setLogEnable(false)
            .setLogTag("商城-->")
            .setH5Title(this@GalaxyApplication.resources.getString(R.string.app_name))
            .setForceH5Title(false)
            .setChannelName("GX")
            .setJumpToTaoBaoApp(false)
            .setTaoBaoAppKey(baichuanKey)
            .setH5PacketPreload(
                "com.telneria.h5.xxf.fete", "com.telneria.h5.xxf.life",
                "com.telneria.h5.xxf.mall", "com.telneria.h5.xxf.travel",
                "com.telneria.h5.xxf.welfare", "com.telneria.h5.xxf.xbx"
            )
            .setRegisterCallback(
                object : RegisterCallback {
                    override fun onH5ActivityResult(
                        webView: BaseWebView?,
                        requestCode: Int,
                        resultCode: Int,
                        data: Intent?
                    ) {
                        // Forwards result codes only when a web view is present; the helper
                        // expects a BridgeWebView, so a BaseWebView of another type fails the
                        // cast.
                        if (webView != null) {
                            AwardSendHelp.newInstance(webView as BridgeWebView?).onActivityResult(requestCode, resultCode, data)
                        }
                    }

                    override fun getAppName(): String {
                        return this@GalaxyApplication.resources.getString(R.string.gx_app_name)
                    }

                    override fun ImVideoMetting(context: Context, str: String) {
                        // The string must be JSON for H5JumpBean; malformed JSON makes Gson throw.
                        // Only the ticket field is passed to the RTC screen, under the key
                        // "ticket".
                        val msgBean: H5JumpBean = Gson().fromJson(str, object : TypeToken<H5JumpBean?>() {}.type)
                        val bundle = Bundle()
                        bundle.putString("ticket", msgBean.ticket)
                        RTC.build(AppContext)
                            .open(bundle, object : OnShareListener {
                                // When a user shares from the video conference, the chosen contact
                                // and activity go to XYRtcManager.
                                override fun onShare(yiyou: String?, context: Activity?) {
                                    //分享回调
                                    XYRtcManager.getInstance().shareVideoConference2Contacts(context, yiyou)
                                }
                            })
                    }

                    override fun getCityInfo(): CommonCityBean {
                        // The "lc_info" preference holds the last city as JSON for CommonCityBean.
                        val strCityInfo: String? = SPreference.preference.getString("lc_info", "")
                        if (strCityInfo.isNullOrBlank()) {
                            // If no city is stored, or the stored text is blank, a fixed built-in
                            // city and coordinates are returned.
                            return CommonCityBean("广东省", "深圳市", "宝安区", "22.579178", "113.927323")
                        }
                        val location = Gson().fromJson<CommonCityBean>(strCityInfo, object : TypeToken<CommonCityBean>() {}.type)
                        return location
                    }


                    override fun isLogin(): Boolean {
                        return mIsLogin
                    }

                    override fun <T> createTicketByUserInfo(businessType: String?, callBack: Callback<T>?) {
                        // Maps the business code to a ticket business id. For example, "FH" gives
                        // 10, while "ZT", null or any unknown code gives 1.
                        val bid = when (businessType) {
                            "SZFL" -> 8
                            "FH" -> 10
                            "SL" -> 5
                            "GWYC" -> 12
                            "ZT" -> 1
                            "XQY" -> 4
                            "FL" -> 15
                            else -> 1
                        }


                        // Each emitted response is passed to the callback with an unchecked cast
                        // to T. Errors are swallowed by catch, so on failure the callback never
                        // runs.
                        GlobalScope.launch {
                            ticketResitory.getTicketForSdk(bid)
                                .catch {}
                                .collectLatest {
                                    callBack?.onResult(it.data as T)
                                }
                        }
                    }

                    override fun onH5SuccessCallback(context: Context?, subType: Int, scricpt: String?): Boolean {

                        // Only sub-type 1023 is handled: it fetches a business-1 ticket and posts
                        // the ticket data with the script on "op_cust". A null script posts
                        // nothing.
                        when (subType) {
                            1023 -> {
                                GlobalScope.launch {
                                    ticketResitory.getTicketForSdk(1)
                                        .catch {}
                                        .collectLatest { response ->
                                            scricpt?.let { LiveEventBus.get<Any>("op_cust").post(CustomerModel(response.data, it)) }
                                        }
                                }
                            }
                        }
                        // Returns false for every sub-type, including 1023.
                        return false
                    }

                    override fun getXYWebVersion(): String {
                        return XinFriend.WEBVERSION
                    }

                    override fun enterGroupChat(context: Context, str: String) {
                        XYBusinessRouteManager.getInstance().go2GroupChat(context, str)
                    }

                    override fun isFragmentLazyLoad():Boolean{
                        return false
                    }

                    override fun <T> buildBusinessTicket(url: String?, businessType: String?, callback: Callback<T>?) {
                        // Uses the same business-code mapping as createTicketByUserInfo; the url
                        // argument is not used here.
                        val bid = when (businessType) {
                            "SZFL" -> 8
                            "FH" -> 10
                            "SL" -> 5
                            "GWYC" -> 12
                            "ZT" -> 1
                            "XQY" -> 4
                            "FL" -> 15
                            else -> 1
                        }
                        GlobalScope.launch {
                            ticketResitory.getTicketForSdk(bid)
                                .catch {}
                                .collectLatest {
                                    callback?.onResult(it.data as T)
                                }
                        }
                    }

                    // Type 2 carries a text share; a null title or content is sent as an empty
                    // string.
                    override fun shareTextToIM(title: String?, content: String?) {
                        LiveEventBus.get<Any>("s_xy").post(
                            SlShareTypeModel(
                                2,
                                title.orEmpty(),
                                content.orEmpty()
                            )
                        )
                    }

                    override fun onIMShare(context: Context, scripts: String) {
                        // Type 1 carries the page's script as the content, with an empty title.
                        LiveEventBus.get<Any>("s_xy").post(SlShareTypeModel(1, "", scripts))
                    }

                    override fun jumpToLogin(context: Context) {
                        // Asks whoever listens on "restart_login" to show login; the context
                        // argument is not used.
                        LiveEventBus.get<Any>("restart_login").post(1)
                    }


                    override fun gotoXinKeFu(context: Context?, pic: String?, url: String?, vararg orderId: String?) {
                        // A null pic or url becomes an empty string, and null order ids are
                        // dropped. For example, ("a", null, "b") gives the list [a, b].
                        var mPic = ""
                        if (pic != null) {
                            mPic = pic
                        }
                        var mUrl = ""
                        if (url != null) {
                            mUrl = url
                        }

                        val orderIdList = arrayListOf<String>()
                        orderId.forEach {
                            if (it != null)
                                orderIdList.add(it)
                        }
                        GlobalScope.launch {
                            ticketResitory.getTicketForSdk(1)
                                .catch { }
                                .collectLatest {
                                    val customerModel = SlCustomerModel(orderIdList, mPic, mUrl)
                                    // The model carries an empty script and has the
                                    // customer-service model attached, unlike the 1023 path, which
                                    // carries the page's script.
                                    LiveEventBus.get<Any>("op_cust").post(CustomerModel(it.data, "").apply { slModel = customerModel })
                                }
                        }
                    }
                }).addBusinessInterface("XFETE", object : XFeteBusinessInterface {})?.init(this)

    }

    /**
     * 启动服务中心
     *
     */
    private fun initService() {
        // Debug mode for the service center follows the build type; registration then loads the
        // services listed by BellServiceRegister.
        ServiceCenter.instance().init(PackageUtils.isDebugBuild())
        ServiceCenter.instance().registerAndLoadServices(BellServiceRegister())
    }

    /**
     * 判断是否是主进程
     */
    fun isAppMainProcess(process_name: String?): Boolean {
        // Compares the given name with the current process's name. If the lookup throws, this
        // answers true, so callers treat the process as the main one.
        return try {
            val pid = android.os.Process.myPid()
            val applicationName = getAppNameByPID(this@GalaxyApplication, pid)
            TextUtils.equals(process_name, applicationName)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            true
        }
    }

    /*
   * 根据Pid获取进程名
   * */
    fun getAppNameByPID(context: Context, pid: Int): String {
        val am = context.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        // Scans the running processes for this pid and returns an empty string if none matches. In
        // that case isAppMainProcess is true only for a null or empty name.
        for (info in am.runningAppProcesses) {
            if (info.pid == pid) {
                return info.processName
            }
        }
        return ""
    }
}
