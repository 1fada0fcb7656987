package com.telneria.xxp

import android.Manifest
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.obrenex.slSdk.SLSDK
import com.obrenex.slSdk.exception.SLException
import com.telneria.base.CommonCityBean
import com.telneria.circle.CircleManager
import com.telneria.circle.approval.ApprovalCustomerActivity
import com.telneria.circle.report.ReportHomeActivity
import com.telneria.common.AppContext
import com.telneria.common.base.activity.BaseDataBindVMActivity
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.buriedpoint.BuriedEvent
import com.telneria.common.buriedpoint.BuriedLocationUtil
import com.telneria.common.buriedpoint.BuriedParamCache
import com.telneria.common.buriedpoint.BuriedPoint
import com.telneria.common.buriedpoint.BuriedPointManager
import com.telneria.common.event.ChangeTabBg
import com.telneria.common.event.ChangeTabModel
import com.telneria.common.event.CustomerModel
import com.telneria.common.event.HomeResultModel
import com.telneria.common.h5.model.SlShareModel
import com.telneria.common.h5.model.SlShareTypeModel
import com.telneria.common.network.config.HttpConfig
import com.telneria.common.public_business.openCustomerActivity
import com.telneria.common.router.ARouterLauncher
import com.telneria.common.serveice.SC
import com.telneria.common.utils.ActivityManagerUtil
import com.telneria.common.utils.JumpRNUtil
import com.telneria.common.utils.LocationUtils
import com.telneria.common.utils.SPreference
import com.telneria.common.utils.StatusBarUtils
import com.telneria.common.utils.ToastUtils
import com.telneria.common.utils.ext.EventObserver
import com.telneria.common.utils.floatwin.FloatBallUtil
import com.telneria.common.utils.networkcallback.NetworkStateUtils
import com.telneria.common.utils.permission.OnPermissionListener
import com.telneria.common.utils.permission.PermissionHelper
import com.telneria.common.videoplayer.DkFloatPlayerUtil
import com.telneria.common.view.GxSlideDetailsLayout
import com.telneria.export.mine.IUserService
import com.telneria.module_login.activity.LoginActivity
import com.telneria.trackersdk.TelneriaTracker
import com.telneria.xinyou.uikit.ui.im.sharecomponent.IMShareRoute
import com.telneria.xinyou.uikit.ui.im.sharecomponent.bean.ImShareInfo
import com.telneria.xinyou.uikit.ui.im.viewmodel.XYWorkViewModel
import com.telneria.xinyoulib.api.response.OnResponseCallback
import com.telneria.xinyoulib.chat.manager.XYIMConversationManager
import com.telneria.xinyoulib.chat.manager.XYInitializeProcessListener
import com.telneria.xinyoulib.chat.manager.XYInitializeProcessManager
import com.telneria.xinyoulib.common.XYGlobalVariables
import com.telneria.xinyoulib.common.api.DesensitizeCreator
import com.telneria.xinyoulib.common.api.RouteCreator
import com.telneria.xinyoulib.common.utils.GsonUtils
import com.telneria.xinyoulib.common.utils.XYFileUtils
import com.telneria.xinyoulib.db.entity.XYConversation
import com.telneria.xinyoulib.repository.XYConversationRepository
import com.telneria.xinyoulib.repository.XYInitializeProcessRepository
import com.telneria.xinyoulib.service.XYGetProjectIconCallback
import com.telneria.xinyoulib.service.XYGetProjectIconSingleton
import com.telneria.xpopup.core.BasePopupView
import com.telneria.xxf.app.CRMHelp
import com.telneria.xxp.databinding.ActivityMainBinding
import com.telneria.xxp.push.utils.PushUtils
import com.lansavio.base.BaseApplication
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jovial.trtc.core.RTC
import com.orhanobut.logger.Logger
import com.platform.http.code.entity.Company
import com.platform.http.code.entity.User
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

import java.util.ArrayList
import java.util.Locale

import kotlin.Pair
import kotlin.reflect.KClass

import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

import unnamed.clickDelay
import com.telneria.core.ext.no

class MainActivity : BaseDataBindVMActivity<ActivityMainBinding>() {

    /**
     * 用户性别
     */
    private var mGender by SPreference("user_gender", "")

    var activteFinish = false
    var home_item = 0
    var isCompleteRequest = false       //是否完成了请求

    private var isImSuccess = false

    /**
     * 弹窗
     */
    private var mDialog: BasePopupView? = null

    /**
     * Hrm广播
     */
    private var mHrmReceiver: HrmSDKReceiver? = null

    /**
     * 渠道广播
     */
    private var mReceiver: SDKReceiver? = null

    @JvmField
    var mType: String? = null

    //工作列表未读消息数
    private var sumWorkUnreadCount = 0

    @JvmField
    var mTag: Int? = 0

    /**
     * 默认返回键点击间隔时间
     */
    val DIFF_DEFAULT_BACK_TIME: Long = 2 * 1000

    /**
     * 首页返回键点击时间记录
     */
    private var mBackTime: Long = -1

    /**
     * 主界面viewModel
     */
    private val mainViewModel: MainViewModel by viewModel()

    private var bottomTag = "122"

    // 小羿IM会话列表
    private var allConversationList: ArrayList<XYConversation> = ArrayList()
    private val xYInitializeProcessListener: XYInitializeProcessListener = object : XYInitializeProcessListener {
        override fun onConnectSuccess() {
            val curConversation = XYIMConversationManager.getInstance().curConversation
            if (null != curConversation) {
                XYIMConversationManager.getInstance().sendOpenConversationSignal(curConversation)
            }
        }

        override fun onConversationListSuccess(conversationList: List<XYConversation?>?) {
            if (null != conversationList) {
                allConversationList.clear()
                // A null list keeps the previous conversations. A non-null list replaces them
                // entirely. The work list is refetched in both cases, so the unread total is
                // always recomputed.
                allConversationList.addAll(conversationList as List<XYConversation>)
            }
            obtainWorkConversationList()
        }

        override fun success(o: Any?) {
            BusUtils.postSticky("刷新工作模块列表事件")
        }

        override fun onNetworkDisconnected() {
        }

        override fun onSubscribe(type: Int, tips: String?) {
        }

        override fun onConnectAlreadyFail(msg: String?) {
        }

        override fun onStartFetchConversationList() {
        }

        override fun showLoadingHeaderView() {
        }

        override fun onConnectLoginFail(msg: String?) {
        }

        override fun onFetchZipMessageListSuccess() {
        }

        override fun showZipMessageListDialog() {
        }

        override fun error(errorCode: Int, errorMsg: String?) {
            // Only error codes 1, 2 and 3 raise the retry dialog. Every other error code is
            // ignored here.
            if (errorCode == 1 || errorCode == 2 || errorCode == 3) {
                showDownloadErrorDialog(errorMsg)
            }
        }
    }

    /**
     * 小羿IM 工作model
     */
    private var allWorkList: java.util.ArrayList<XYConversation> = java.util.ArrayList()

    override fun getViewModel(): BaseViewModel = mainViewModel

    /**
     * 初始化
     */
    override fun initialize(savedInstanceState: Bundle?) {
        setTheme(R.style.xy_HomeTheme)
        BusUtils.register(this)
        layout_tab.registerXYMsgBusUtil()

        //检查权限
        try {
            // SLException from the permission check or from the single location request is only
            // printed, so the rest of initialize still runs.
            dailyCheckPermission()

            if (PermissionHelper.instance
                    .isGrantedLocation()
            ) {
                // A single location fix with a 10 * 1000 ms (10 s) argument, and only when
                // location permission is already granted. Otherwise a default location is set.
                SLSDK.getInstance()
                    .slSingleLocationAWP(this, 10 * 1000, false,
                        mainViewModel.locationListener
                    )
            } else {
                PermissionHelper.instance
                    .setDefaultLocation()
            }
        } catch (e: SLException) {
            e.printStackTrace()
        }

        mainViewModel.tokenExpireTime().observe(this) {}
        //记录登录信息
        mainViewModel.getLoginInfo().observe(this) {
            mainViewModel.saveUserInfo(it?.data)
            initIm("")
            initAlias()
        }

        /**
         * 获取操作记录返回数据（用于底部Tab）
         */
        mainViewModel.getRecentFunctions().observe(this) {
            // An empty recent-functions result keeps the stored bottom tabs. Only a non-empty
            // result replaces them.
            if (it.isNotEmpty()) {
                //清空底部tab保存信息
                mainViewModel.deleteBottomTab()
                mainViewModel.saveBottomTab(it)
            }
        }

        LiveEventBus.get("h_c_next", Boolean::class.java).observe(this) {
            // Version checking runs at most once per activity instance, on the first "h_c_next"
            // that reports the network as available. A false value leaves isCompleteRequest unset
            // so a later onResume can retry.
            if (!isCompleteRequest) {//完成请求的时候不走这
                if (it) {//网络正常的时候走更新
                    versionUpgrade()
                    isCompleteRequest = true
                }
            }
        }

        LiveEventBus.get<Any>("float_player_video").observe(this) {
            // The payload is expected to be a Pair of String and Int. Any other element types
            // throw at the casts.
            if (it is Pair<*, *>) {
                DkFloatPlayerUtil.startFloatVideo(
                    this@MainActivity,
                    it.first as String,
                    it.second as Int
                )
            }
        }

        // 是否第一次登录
        var mIsFirstLogin by SPreference("is_first_login", false)
        // These are delegated preference properties, so the assignments persist both flags as
        // true.
        mIsFirstLogin = true
        // 是否同意协议
        var mUserTreaty by SPreference("USER_TREATY", false)
        mUserTreaty = true
        StatusBarUtils.setStatusBarColor(
            this,
            ContextCompat.getColor(
                this,
                R.color.transparent
            )
        )

        initStarEvent()
        mainViewModel.addComFuncData()

        CircleManager.init(this, null)
        refreshXSCToken()

        //请求票据
        mainViewModel.getShouZhiTicketFlow(8).observe(this, MainActivityInitializeTicketObserver)

        LiveEventBus.get("hrch", Int::class.java).observe(this) {
            refreshXSCToken()
            mainViewModel.getShouZhiTicketFlow(8).observe(this, MainActivityInitializeLoginObserver)
            initHrmToken()
        }

        initHrmToken()

        //设置一个默认值
        XYGlobalVariables.share()
            .saveWorkMessageUnread(0)
        //底部Tab
        layout_tab.init(
            savedInstanceState,
            supportFragmentManager,
            mTag!!
        )

        layout_tab.setOnBottomOnClickListener(object : BottomTabView.BottomOnClickListener {
            override fun onTabCount(tag: String) {
                bottomTag = tag
                // The notification banner belongs only to tab "122". On every other tab it is
                // hidden.
                if (bottomTag == "122") {
                    val isNotification = NotificationManagerCompat.from(this@MainActivity).areNotificationsEnabled()
                    if (!isNotification) {
                        notificationCheckPermission()
                    } else {
                        ll_notification.visibility = View.GONE
                    }
                } else {
                    ll_notification.visibility = View.GONE
                }
            }
        })

        tv_setting.clickDelay {
            val intent = Intent()
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            when {
                // Android 8.0 and later take the package through the platform extra. Versions 5.0
                // to 7.1 use "app_package" and "app_uid". Older versions fall back to a package
                // URI. NEW_TASK is set before starting the settings screen.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> intent.putExtra(
                    "android.provider.extra.APP_PACKAGE",
                    packageName
                )
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> {
                    intent.putExtra(
                        "app_package",
                        packageName
                    )
                    intent.putExtra("app_uid", applicationInfo.uid)
                }
                else -> intent.data = Uri.fromParts("package", packageName, null)
            }
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }

        iv_cancel.clickDelay {
            ll_notification.visibility = View.GONE
            // Recording the dismissal time suppresses the banner for the next 15 days (see
            // notificationCheckPermission).
            SPUtils.getInstance()
                .put("xqc_permission_checked_notification", System.currentTimeMillis())
        }

        val intentFilter = IntentFilter()
        val xsc_intentFilter = IntentFilter()
        intentFilter.addAction("gx_receive_channel_broadcast")
        xsc_intentFilter.addAction("hrm_broadcast_action_query_ticket")

        mReceiver = SDKReceiver()
        // The channel receiver is not exported, so only broadcasts from this app reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(mReceiver, intentFilter)
        }
        mHrmReceiver = HrmSDKReceiver()
        // The Hrm ticket request arrives through the in-process LocalBroadcastManager, and is
        // unregistered from the same manager in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(mHrmReceiver!!, xsc_intentFilter)
        mainViewModel.crmJumpLOB(this)

        //注册网络监测服务
        NetworkStateUtils.registerNetworkListener()

        val env: Int by SPreference("evn", 0)
        mainViewModel.setDeviceType()

        //埋点
        initBuriedPointData()
        sendBuriedPoint()
    }

    /**
     * 别名操作
     */
    private fun initAlias() {
        PushUtils.clearUserAlias()
        PushUtils.addUserAlias()
    }

    /**
     * 获取小信云店token
     */
    private fun initHrmToken() {
        mainViewModel.getOtherBusiness(2)
            .observe(this, Observer { })
    }

    /**
     * 每天检测是否授权
     */
    private fun dailyCheckPermission() {
        val lastTime = SPUtils.getInstance()
            .getLong(
                "xqc_permission_checked_last_time_millis", 0L
            )
        // The permission prompts run at most once per calendar day. The timestamp is only written
        // in the storage callbacks, so if the chain stops after the location step, it runs again
        // on the next launch that same day.
        if (lastTime == 0L || !TimeUtils.isToday(lastTime)) {
            requestLocation()
        }
    }

    /**
     * 请求定位权限
     */
    private fun requestLocation() {
        // The permission requests run strictly in sequence: location, then storage, then phone
        // state. Each step starts from the previous step's granted or denied callback, whatever
        // the outcome.
        PermissionHelper.instance
            .requestLocation(object : OnPermissionListener {
                override fun granted(permissionName: String, now: Boolean) {
                    mDataBind.layoutPermission.visibility = View.GONE
                    requestStorage()
                }

                override fun denied(permissionName: String, forever: Boolean) {
                    mDataBind.layoutPermission.visibility = View.GONE
                    requestStorage()
                }

                override fun explain(
                    drawableRes: Int,
                    title: String,
                    content: String
                ) {
                    mDataBind.run {
                        layoutPermission.visibility = View.VISIBLE
                        ivPermission.setBackgroundResource(drawableRes)
                        tvPermissionTitle.text = title
                        tvPermissionContent.text = content
                    }
                }
            })
    }

    /**
     * 请求存储权限
     */
    private fun requestStorage() {
        PermissionHelper.instance
            .requestStorage(object : OnPermissionListener {
                override fun granted(permissionName: String, now: Boolean) {
                    mDataBind.layoutPermission.visibility = View.GONE
                    // startInitializeProcess skips the IM start while storage is not granted. So
                    // when storage is granted just now and IM setup has already succeeded, the
                    // start is triggered here instead.
                    if (now && isImSuccess) {
                        XYInitializeProcessRepository.getInstance()
                            .startInitializeProcess()//存储权限授予后需要再次初始化
                    }
                    SPUtils.getInstance().put(
                        "xqc_permission_checked_last_time_millis",
                        System.currentTimeMillis()
                    )
                    requestPhoneState()
                }

                override fun denied(permissionName: String, forever: Boolean) {
                    mDataBind.layoutPermission.visibility = View.GONE
                    SPUtils.getInstance().put(
                        "xqc_permission_checked_last_time_millis",
                        System.currentTimeMillis()
                    )
                    requestPhoneState()
                }

                override fun explain(
                    drawableRes: Int,
                    title: String,
                    content: String
                ) {
                    mDataBind.run {
                        layoutPermission.visibility = View.VISIBLE
                        ivPermission.setBackgroundResource(drawableRes)
                        tvPermissionTitle.text = title
                        tvPermissionContent.text = content
                    }
                }
            })
    }

    /**
     * 电话权限
     */
    private fun requestPhoneState() {
        PermissionHelper.instance
            .requestPhoneState(object : OnPermissionListener {
                override fun granted(permissionName: String, now: Boolean) {
                    mDataBind.layoutPermission.visibility = View.GONE
                }

                override fun denied(permissionName: String, forever: Boolean) {
                    mDataBind.layoutPermission.visibility = View.GONE
                }

                override fun explain(
                    drawableRes: Int,
                    title: String,
                    content: String
                ) {
                    mDataBind.run {
                        layoutPermission.visibility = View.VISIBLE
                        ivPermission.setBackgroundResource(drawableRes)
                        tvPermissionTitle.text = title
                        tvPermissionContent.text = content
                    }
                }
            })
    }

    /**
     * 通知权限
     */
    private fun notificationCheckPermission() {
        val lastTime = SPUtils.getInstance().getLong(
            "xqc_permission_checked_notification", 0L
        )

        val fromTime = System.currentTimeMillis() - lastTime
        // The notification banner reappears only when it has never been dismissed or the dismissal
        // is older than 15 days. That is 15*24*3600*1000 = 1,296,000,000 ms, which still fits in
        // Int before being compared with the Long gap.
        if (lastTime == 0L || fromTime > (15 * 24 * 3600 * 1000)) {
            ll_notification.visibility = View.VISIBLE
        }
    }

    /**
     * 刷新小信token
     */
    private fun refreshXSCToken() {
        mainViewModel.getTicket(9).observe(this, MainActivityRefreshXscTokenObserver)
    }

    private fun initBuriedPointData() {
        BuriedParamCache.setV_appVersion(
            packageManager.getPackageInfo(
                packageName,
                0
            ).versionName
        )
        BuriedParamCache.setV_os("Android")
        BuriedParamCache.setV_osVersion(Build.VERSION.SDK_INT.toString())
        BuriedParamCache.v_phoneBrand = Build.BRAND
        BuriedParamCache.v_phoneModel = Build.MODEL
        // The device-id field carries the Android ID only when READ_PHONE_STATE is granted, and is
        // otherwise empty.
        BuriedParamCache.v_imeiOrIdfa =
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_PHONE_STATE
                )
                == PackageManager.PERMISSION_GRANTED
            ) DeviceUtils.getAndroidID() else ""
        // Any network type other than Wi-Fi is reported as "GPRS".
        BuriedParamCache.setV_netType(
            if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_WIFI) "WIFI" else "GPRS"
        )
        BuriedParamCache.setV_ip(NetworkUtils.getIPAddress(true))
        BuriedParamCache.setV_userAgent(
            try {
                HttpConfig.getUserAgent(null)
            } catch (e: IllegalArgumentException) {
                HttpConfig.getUserAgentWhenError()
            }
        )
        BuriedParamCache.setV_screenWidth(ScreenUtils.getScreenWidth().toString())
        BuriedParamCache.setV_screenHeight(ScreenUtils.getScreenHeight().toString())
    }

    private fun sendBuriedPoint() {
        var event_Desc = ""
        var event_id = ""
        // mType "0" reports the login-submit event, and any other value, including null, reports
        // the start-submit event. BuriedEvent.getMap() must hold the chosen key, or the !! throws.
        if (mType == "0") {
            event_Desc = BuriedEvent.getMap()[BuriedEvent.getYhx_home_login_submit()]!!
            event_id = BuriedEvent.getYhx_home_login_submit()
        } else {
            event_Desc = BuriedEvent.getMap()[BuriedEvent.getYhx_home_start_submit()]!!
            event_id = BuriedEvent.getYhx_home_start_submit()
        }
        BuriedLocationUtil.getCurrentLocation(this, object : LocationListener {
            override fun onProviderEnabled(provider: String) {
            }

            override fun onProviderDisabled(provider: String) {
            }

            override fun onLocationChanged(location: Location?) {
                val pInfo = packageManager.getPackageInfo(packageName, 0)
                val versionName = pInfo.versionName
                val osVersion = Build.VERSION.SDK_INT.toString()
                val brand = Build.BRAND
                val model = Build.MODEL
                val netType =
                    if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_WIFI) "WIFI" else "GPRS"
                val imei =
                    if (ContextCompat.checkSelfPermission(
                            this@MainActivity,
                            Manifest.permission.READ_PHONE_STATE
                        ) == PackageManager.PERMISSION_GRANTED
                    ) DeviceUtils.getAndroidID() else ""
                val userAgent = try {
                    HttpConfig.getUserAgent(null)
                } catch (e: IllegalArgumentException) {
                    HttpConfig.getUserAgentWhenError()
                }
                val screenWidth = ScreenUtils.getScreenWidth().toString()
                val screenHeight = ScreenUtils.getScreenHeight().toString()
                val ip = NetworkUtils.getIPAddress(true)
                // With a null location, the latitude and longitude strings become "null".
                val commonCity = CommonCityBean("", "", "", location?.latitude.toString(), location?.longitude.toString())
                val geocoder = Geocoder(
                    this@MainActivity,
                    Locale.getDefault()
                )
                var addList: List<Address> = ArrayList()
                // A null location or a geocoder failure is swallowed here, leaving addList empty.
                // In that case the province, city and coordinates are not written to preferences.
                try {
                    addList = geocoder.getFromLocation(location!!.latitude, location.longitude, 1)
                } catch (e: Exception) {
                }
                if (addList.isNotEmpty()) {
                    commonCity.provinceName = addList[0].adminArea
                    // The city is taken from subAdminArea when present, otherwise from locality.
                    if (TextUtils.isEmpty(addList[0].subAdminArea)) {
                        commonCity.cityName = addList[0].locality
                    } else {
                        commonCity.cityName = addList[0].subAdminArea
                    }
                    SPreference.getPreference().edit().putString("province", commonCity.provinceName)
                        .apply()
                    SPreference.getPreference().edit().putString("city", commonCity.cityName)
                        .apply()
                    SPreference.getPreference().edit().putString("longitude", commonCity.longitude)
                        .apply()
                    SPreference.getPreference().edit().putString("latitude", commonCity.latitude)
                        .apply()
                }
                //发送内置事件
                BuriedPointManager.sendLocationData(
                    this@MainActivity,
                    event_Desc,
                    event_id,
                    commonCity
                )
                // The location data event above is always sent. The full BuriedPoint is sent only
                // with coarse or fine location permission and GPS switched on.
                val coarsePermission = ContextCompat.checkSelfPermission(
                    this@MainActivity,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                val finePermission = ContextCompat.checkSelfPermission(
                    this@MainActivity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                //如果没有权限就不发送埋点了
                if (coarsePermission == PackageManager.PERMISSION_GRANTED || finePermission == PackageManager.PERMISSION_GRANTED) {
                    val isOPen = LocationUtils().isGpsOpen(this@MainActivity)
                    if (isOPen) {
                        BuriedPoint.Builder()
                            .setEvent_id(event_id)
                            .setEvent_Desc(event_Desc)
                            .setEvent_Type("submit")
                            .setV_appVersion(versionName)
                            .setV_os("Android")
                            .setV_osVersion(osVersion)
                            .setV_phoneBrand(brand)
                            .setV_phoneModel(model)
                            .setV_imeiOrIdfa(imei)
                            .setV_ip(ip)
                            .setV_screenWidth(screenWidth)
                            .setV_screenHeight(screenHeight)
                            .setV_netType(netType)
                            .setV_province(commonCity.provinceName)
                            .setV_city(commonCity.cityName)
                            .setV_lng(commonCity.lng)
                            .setV_lat(commonCity.lat)
                            .setV_userAgent(userAgent)
                            .build()
                            .sendBuriedPoint(this@MainActivity)
                    }
                }
            }

            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
            }
        })
    }

    //app回收时，完整保存数据
    override fun onSaveInstanceState(outState: Bundle) {
        // The bottom tab state is written into outState before super saves the rest.
        Logger.d("")
        //底部Tab状态实时保存
        layout_tab.onSavedInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun onBackClick() {
    }

    override fun onResume() {
        super.onResume()
        if (bottomTag == "122") {
            val isNotification = NotificationManagerCompat.from(this).areNotificationsEnabled()
            if (!isNotification) {
                notificationCheckPermission()
            } else {
                ll_notification.visibility = View.GONE
            }
        } else {
            ll_notification.visibility = View.GONE
        }
        // Each resume reposts network availability, which drives the one-time version check above.
        LiveEventBus.get<Any>("h_c_next").post(
            com.telneria.common.utils.NetworkUtils.isNetworkAvailable(AppContext)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        val rtcImpl = RTC.build(this)
        rtcImpl.release()

        //登出
        CRMHelp.loginOutCRM()
        unregisterReceiver(mReceiver)
        if (mHrmReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mHrmReceiver!!)
        }
        BusUtils.unregister(this)
        layout_tab.unRegisterXYMsgBusUtil()
        XYInitializeProcessRepository.getInstance()
            .unregisterListener(xYInitializeProcessListener)
        //注销小羿IM服务
        XYInitializeProcessManager.getInstance()
            .unregisterService()
    }

    /**
     * init xiaoyiIM
     */
    private fun initIm(ticket: String) {
        val imCompany = SC.get(IUserService::class.java)
            .userManager.selectedCompanyModel
        val imUserBean =
            SC.get(IUserService::class.java).userManager
        val pushAndCircleUserId =
            SC.get(IUserService::class.java).userManager.pushAndCircleUserId
        val company = Company()
        company.compId = imCompany.companyId
        company.compName = imCompany.companyName
        val user = User()
        user.userId = pushAndCircleUserId
        user.avatar = imUserBean.userAvatar
        user.companyId = imCompany.companyId
        user.gender = mGender
        user.mobile = imUserBean.userPhone
        user.openId = pushAndCircleUserId
        user.platformOpenId = imUserBean.userId
        user.sys = "gx"
        user.userName = imUserBean.userName
        RouteCreator.initImInfo(company, user)
        XYGlobalVariables
            .share()
            .saveAccessToken(
                imUserBean.userToken
            )
        DesensitizeCreator.obtainDataDesensitization(object :
            DesensitizeCreator.DesensitizeCreatorListener {
            override fun success(msg: String) {
                XYInitializeProcessManager.getInstance().init()

                XYGetProjectIconSingleton.getInstance().setProjectIconCallback(XYGetProjectIconCallback { 0 })
                //开启小羿IM SDK初始化流程
                isImSuccess = true
                // isImSuccess is set before the process starts, so a later storage grant can
                // restart the process.
                startInitializeProcess()


                val bundle1 = Bundle()
                val env = resources.getString(R.string.env)
                // R.string.env must be numeric, or toInt() throws inside this callback.
                bundle1.putInt("env", env.toInt());//环境
                bundle1.putString("token", XYGlobalVariables.share().obtainAccessToken());//token
                bundle1.putString("userId", XYGlobalVariables.share().obtainUserInfo().userId);//userId
                bundle1.putString("userName", XYGlobalVariables.share().obtainUserInfo().userName);//userName
                bundle1.putString("avatar", XYGlobalVariables.share().obtainUserInfo().avatar);//avatar
                // bundle1 holds the shared fields. The circle and work-report bundles each copy it
                // with putAll and add their own ids, so one setup cannot alter the other.
                val bundle : Bundle = Bundle()
                bundle.putAll(bundle1)
                bundle.putString("blocId", XYGlobalVariables.share().obtainUserInfo().comUserOpenId)//blocId
                CircleManager.initCircle(bundle)

                val bundle2 : Bundle = Bundle()
                bundle2.putAll(bundle1)
                bundle2.putString("staffId", XYGlobalVariables.share().obtainUserInfo().staffId)//staffId
                bundle2.putString("companyId", XYGlobalVariables.share().obtainUserInfo().companyId)//companyId
                bundle2.putString("companyOpenId", XYGlobalVariables.share().obtainUserInfo().comUserOpenId)//companyOpenId
                bundle2.putString("platformOpenId", XYGlobalVariables.share().obtainUserInfo().platformOpenId)//platformOpenId
                bundle2.putString("channel", "1")//channel
                CircleManager.initWorkHomeReport(bundle2)
            }

            override fun error(msg: String) {
                Logger.e("获取脱敏接口列表-->$msg")
            }
        })
    }


    /**
     * 状态栏样式
     */
    override fun initViewObserver() {
        layout_tab.getStatusEvent().observe(this, EventObserver {
            StatusBarUtils.setStatusBarColor(
                this,
                ContextCompat.getColor(
                    this,
                    R.color.transparent
                )
            )

            if (it) {
                StatusBarUtils.setStatusBarMode(this, StatusBarUtils.StatusBarMode.DARK)
            } else {
                StatusBarUtils.setStatusBarMode(this, StatusBarUtils.StatusBarMode.LIGHT)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LiveEventBus.get<Any>("home_result")
            .post(HomeResultModel(requestCode, resultCode, data, home_item))
    }

    /**
     * 退出登录
     */
    private fun logout(type: Int) {
        // The logout event is saved while the user's session data is still present, before push
        // alias, IM, RTC, CRM and token state are torn down below.
        saveEventData()
        (2 == type).no {
            singleLogout()
        }
        PushUtils.clearUserAlias()
        XYInitializeProcessManager.getInstance()
            .unregisterService()
        ActivityManagerUtil.getInstance()
            .removeBehindActivity(MainActivity::class)
        FloatBallUtil.removeAll()
        LOBLogout()
        ARouterLauncher.launcherLoginActivity()
        GlobalScope.launch(Dispatchers.Main.immediate) {
            // The login screen is launched first, and this 200 ms pause on the main thread gives
            // it time to come up. Only then are all other activities finished, so the task is
            // never left empty. activteFinish is set first so this activity's own finish() is not
            // ignored.
            delay(200)
            activteFinish = true
            ActivityManagerUtil.getInstance()
                .finishExceptForAllActivity(LoginActivity::class.java)
        }
    }

    /**
     * 保存退出登录事件
     */
    private fun saveEventData() {
        try {
            TelneriaTracker.instance.saveEventData(
                "android_xqc_logout",
                "appView",
                "退出登录",
                null
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 关闭lob
     * 退出登录关闭正在使用的lob功能
     */
    private fun LOBLogout() {
        val rtcImpl = RTC.build(this)
        rtcImpl.release()
        //释放IM
        XYInitializeProcessManager.getInstance().release()
        CRMHelp.loginOutCRM()
        BaseApplication.getInstance().clearLoginInfo()
        BadgeUtil().setBadgeCount(this, 0)
    }

    /**
     * 单点登出
     */
    private fun singleLogout() {
        GalaxyApplication.mGalaxyApplication.singleLogout()
    }

    private fun initCustomerActivity(it: CustomerModel) {
        if (it.slModel != null){
            openCustomerActivity(it.ticket, it.scricpt, it.slModel)
        }else{
            openCustomerActivity(it.ticket, it.scricpt, null)
        }
    }

    private fun initStarEvent() {
        // 小羿IM分享
        LiveEventBus.get("s_xy", SlShareTypeModel::class.java).observe(this) {
            shareXYIM(it)
        }
        // 在线客服
        LiveEventBus.get("op_cust", CustomerModel::class.java).observe(this) {
            initCustomerActivity(it)
        }
        // 修改TAB背景颜色
        LiveEventBus.get("cg_tab_bg", ChangeTabBg::class.java).observe(this) {
            layout_tab.changeTabBg(it)
        }
        // 修改Tab可见
        LiveEventBus.get("cg_tab", ChangeTabModel::class.java).observe(this) {
            layout_tab.editTab(it)
        }
        // Home当前选中界面
        LiveEventBus.get("h_cur_item", Int::class.java).observe(this) {
            home_item = it
        }
        // 刷新底部Tab
        LiveEventBus.get("CBV", Int::class.java).observe(this) {
            layout_tab.refresh()
        }
        LiveEventBus.get("restart_login", Int::class.java).observe(this) {
            logout(it)
        }
        LiveEventBus.get<Any>("single_login_out").observe(this) {
            singleLogout()
        }
        // CLOSE slides the tab bar down by its own height plus 10 dp so it is fully off screen.
        // For example, a 150 px bar at 3x density moves 150 + 30 = 180 px. Any other status slides
        // it back to 0 over 200 ms.
        LiveEventBus.get("hiBV", GxSlideDetailsLayout.Status::class.java).observe(this) {
            // 使用属性动画隐藏TAB栏
            ObjectAnimator.ofFloat(
                layout_tab,
                View.TRANSLATION_Y,
                if (it == GxSlideDetailsLayout.Status.CLOSE) layout_tab.layoutParams.height + com.telneria.common.utils.ScreenUtils.dip2px(
                    this,
                    10F
                ).toFloat() else 0F
            ).run {
                AnimatorSet().apply {
                    playTogether(this@run)
                    duration = 200
                    start()
                }
            }
            // When the bar is shown again, the status bar switches to light mode and "htref" is
            // posted with 0.
            if (it != GxSlideDetailsLayout.Status.CLOSE) {
                StatusBarUtils.setStatusBarMode(this, StatusBarUtils.StatusBarMode.LIGHT)
                LiveEventBus.get<Any>("htref").post(0)
            } else {
                StatusBarUtils.setStatusBarMode(this, StatusBarUtils.StatusBarMode.DARK)
            }
        }
        LiveEventBus.get<Any>("请求打开审批customer").observe(this) {
            val intent = JumpRNUtil().setJumpRNData("")
            intent.setClass(this@MainActivity, ApprovalCustomerActivity::class.java)
            startActivity(intent)
        }
        LiveEventBus.get<Any>("请求打开汇报首页").observe(this) {
            val intent0 = JumpRNUtil().setJumpRNData("")
            intent0.setClass(this@MainActivity, ReportHomeActivity::class.java)
            startActivity(intent0)
        }
    }

    /**
     * 分享到栖羿
     * @param it SlShareTypeModel
     */
    private fun shareXYIM(it: SlShareTypeModel) {
        val bean = ImShareInfo()
        if (it.type == 1) {
            val model = GsonUtils.fromJson(it.Content, SlShareModel::class.java)
            bean.title = model.data.title
            bean.msgContent = model.data.jumpUrl
            bean.msgType = 3
            bean.shareBusinessLineSource = model.data.appName
            bean.shareBusinessLinePic = model.data.imageUrl
            bean.shareBusinessLineDesc = model.data.content
            if ("0" != model.data.ticket) {
                bean.shareBusinessSourceNum = 5 //业务线ID
            }
            IMShareRoute.share2Im(this@MainActivity, bean)
        } else {
            bean.title = it.title
            bean.msgContent = it.Content
            bean.msgType = 1
            IMShareRoute.share2Im(this@MainActivity, bean)
        }
    }

    /**
     * 版本更新
     */
    private fun versionUpgrade() {
        mainViewModel.getVersionUpgrade(AppUtils.getAppVersionName(), this)
            .observe(this, Observer { })
    }

    /**
     * 返回键
     */
    override fun onBackPressed() {
        exitApp()
    }

    override fun finish() {
        // finish() is a no-op unless activteFinish is set, so a plain finish() call from elsewhere
        // leaves the home screen open. The flag is cleared before super.finish() so that each
        // finishMainActivity() or logout allows exactly one real finish.
        if (activteFinish) {
            activteFinish = false
            super.finish()
        }
    }

    /**
     * 结束Home页面
     */
    private fun finishMainActivity() {
        // The flag must be set before finish(), otherwise the override above swallows the call.
        activteFinish = true
        finish()
    }

    /**
     * 退出应用程序
     */
    private fun exitApp() {
        val currentBackTime = SystemClock.elapsedRealtime()
        // Exiting needs two back presses within DIFF_DEFAULT_BACK_TIME (2000 ms) of
        // elapsedRealtime. For example, a press at 10,000 ms records the time and shows the toast.
        // A second press at 11,500 ms gives a gap of 1,500, which is under 2,000, so the app
        // exits. A second press at 12,500 ms only restarts the window. The initial mBackTime of -1
        // makes the first press always show the toast once uptime is past 2 s.
        if (currentBackTime - mBackTime >= DIFF_DEFAULT_BACK_TIME) {
            mBackTime = currentBackTime
            ToastUtils.shortToast(getString(R.string.exit_app))
        } else {
            finishMainActivity()
            ActivityManagerUtil.getInstance().finishAllActivity()
        }
    }

    /**
     * 开启小羿IM SDK初始化流程
     */
    private fun startInitializeProcess() {
        //初始化工程缓存文件存放位置(glide缓存)
        XYGlobalVariables.share().saveGlideCachePath(XYFileUtils.getAppImgDir().absolutePath)

        // startInitializeProcess can run on every loginInfo emission. The isRegistered check keeps
        // the same listener from being added twice, which would deliver every callback twice.
        if (!XYInitializeProcessRepository.getInstance()
                .isRegistered(xYInitializeProcessListener)
        ) {
            //注册监听
            XYInitializeProcessRepository.getInstance()
                .registerListener(xYInitializeProcessListener)
        }
        //开始初始化
        if (PermissionHelper.instance.isGrantedStorage()) {
            // The IM start needs storage permission. Without it, the start is deferred to
            // requestStorage or to the retry dialog.
            XYInitializeProcessRepository.getInstance()
                .startInitializeProcess()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls see the new extras. A "tag" extra of 1 switches
        // the bottom tab to index 1, and a missing tag counts as 0.
        setIntent(intent)
        //切换底部导航
        if (intent?.getIntExtra("tag", 0) == 1) {
            layout_tab.changeFragment(1)
        }
    }

    /**
     * 计算总未读数
     */
    private fun notifyCalculateXyUnreadCount() {
        // sum msg unread count
        var sumMsgUnreadCount = 0
        if (null != allConversationList && !allConversationList.isEmpty()) {
            sumMsgUnreadCount = XYConversationRepository.getInstance()
                .calculateAllMessageConversationUnreadCount(allConversationList)
        }
        // These log lines print both unread parts before they are summed.
        Log.e("MainActivity", "@@...会话列表的未读数 sumMsgUnreadCount = $sumMsgUnreadCount")
        Log.e("MainActivity", "@@...工作列表的未读数 sumWorkUnreadCount = $sumWorkUnreadCount")
        // The badge shows message-list unread plus work-list unread, for example 3 + 2 = 5. The
        // work part is whatever the last successful or recomputed work count was.
        val total = sumMsgUnreadCount + sumWorkUnreadCount
        layout_tab.setUnreadCount(total)
    }

    /**
     * 获取工作列表数据
     */
    private fun obtainWorkConversationList() {
        //创建viewmodel
        val model = ViewModelProvider(this)[XYWorkViewModel::class.java]
        //获取工作列表消息
        model.obtainWorkConversationList(object :
            OnResponseCallback<List<XYConversation>> {
            override fun success(conversationList: List<XYConversation>) {
                allWorkList.clear()
                allWorkList.addAll(conversationList)
                sumWorkUnreadCount =
                    model.calculateWorkConversationUnreadCount(conversationList)
                //计算工作列表的总未读数
                //计算总未读数
                notifyCalculateXyUnreadCount()
            }

            // On failure, the total is still recalculated using the previous sumWorkUnreadCount.
            override fun error(errorCode: Int, errorMsg: String) {
                //计算总未读数
                notifyCalculateXyUnreadCount()
            }
        })
    }

    /**
     * 下载出错提示弹窗
     *
     * @param msg
     */
    private fun showDownloadErrorDialog(msg: String?) {
        // No dialog is built once the activity is finishing, because it has no window left to
        // attach to.
        if (isFinishing) {
            return
        }
        val builder = QMUIDialog.MessageDialogBuilder(this@MainActivity)
        builder.setTitle("提示")
            .setMessage(msg)
            .setCanceledOnTouchOutside(false)
            .setSkinManager(QMUISkinManager.defaultInstance(this@MainActivity))
            .addAction(
                "取消"
            ) { dialog: QMUIDialog, _: Int ->
                dialog.dismiss()
            }
            .addAction(
                0,
                "重试",
                0
            ) { dialog: QMUIDialog, _: Int ->
                if (PermissionHelper.instance.isGrantedStorage()) {
                    // Retry restarts the IM process only when storage is granted. Otherwise the
                    // dialog just closes.
                    XYInitializeProcessRepository.getInstance()
                        .startInitializeProcess()
                }
                dialog.dismiss()
            }
            .create(R.style.xy_DialogTheme2).show()
    }

    /**
     * 实时更新未读数
     *
     * @param notifyConversation
     */
    fun EVENT_CONVERSATION_PART_OF_REFRESH(notifyConversation: XYConversation?) {
        Log.e("MainActivity", "@@...收到消息，EVENT_CONVERSATION_PART_OF_REFRESH")
        val conversationList = allConversationList
        if (null != notifyConversation) {
            // indexOf matches by XYConversation equality. A matching entry is replaced in place,
            // and an unknown one is appended. A null conversation changes nothing and does not
            // recount.
            val index = conversationList.indexOf(notifyConversation)
            if (index == -1) {
                allConversationList.add(notifyConversation)
            } else {
                allConversationList[index] = notifyConversation
            }
            notifyCalculateXyUnreadCount()
        }
    }

    /**
     * 被踢出会话时更新未读数
     *
     * @param conversation
     */
    fun EVENT_KICK_OUT(conversation: XYConversation?) {
        Log.e("MainActivity", "@@...收到消息，EVENT_KICK_OUT")
        // A kicked-out conversation is removed from both lists. The work count is recomputed only
        // when it was in the work list, and the total is always refreshed.
        if (allConversationList.indexOf(conversation) != -1) {
            allConversationList.remove(conversation)
        }
        if (allWorkList.indexOf(conversation) != -1) {
            allWorkList.remove(conversation)
            //计算工作列表的总未读数
            val model = ViewModelProvider(this)[XYWorkViewModel::class.java]
            sumWorkUnreadCount =
                model.calculateWorkConversationUnreadCount(allWorkList)
        }
        notifyCalculateXyUnreadCount()
    }

    fun unregisterXyMsgBus() {
        //注销消息总线
        Handler().postDelayed(Runnable { }, 500)
        BusUtils.unregister(this)
    }

    private fun share2XY() {
    }

    private fun shareText2XY() {
    }


    /**
     * 渠道广播接收
     */
    inner class SDKReceiver : BroadcastReceiver() {
        /**
         * Only the channel action is handled, and any other action is ignored.
         */
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "gx_receive_channel_broadcast" -> mainViewModel.getChannelBroadCast(
                    intent
                )
            }
        }
    }

    /**
     * 小信云店广播
     */
    inner class HrmSDKReceiver : BroadcastReceiver() {
        val activity get() = this@MainActivity

        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "hrm_broadcast_action_query_ticket") {
                val type = intent.getStringExtra("type")
                Log.e("MainActivity", "@@...xqf....收到广播 查ticket type = $type")
                // A broadcast without a "type" extra throws here.
                queryHrmTicket(type!!)
            }
        }

        /**
         * 获取小信云店token
         */
        private fun queryHrmTicket(type: String) {
            showLoadingDialog("加载中...")
            mainViewModel.getHrmTicketFlow(14)
                .observe(this@MainActivity, MainActivityHrmSDKReceiverQueryHrmTicket(this, type))
        }
    }
}

/**
 * The body is empty, so a call leaves every activity in place.
 */
internal fun ActivityManagerUtil.removeBehindActivity(kClass: KClass<MainActivity>) {
}
