/*
 * Acts as the main screen's view model. It fetches tickets and other responses from the ticket,
 * init and login repositories and hands them out as LiveData. It also stores the bottom-tab setup,
 * sends device and location data as buried-point events, and routes channel broadcast intents by
 * an integer extra. Login info flows through getLoginInfo into saveUserInfo, which writes the
 * SPreference-backed user fields, so those persisted values are the state this class shares with
 * the rest of the app. Several requests run on GlobalScope with their errors dropped by an empty
 * catch.
 */
package com.telneria.xxp

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import androidx.lifecycle.LiveData
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils
import com.obrenex.slSdk.bean.SLLocation
import com.obrenex.slSdk.listener.ISLLocationListener
import com.telneria.base.CommonCityBean
import com.telneria.common.buriedpoint.BuriedEvent
import com.telneria.common.buriedpoint.BuriedPointRepository
import com.telneria.common.db.data.BottomViewData
import com.telneria.common.network.HttpResponse
import com.telneria.common.network.TICKET_PARAMETERS
import com.telneria.common.network.ZTHttpResponse
import com.telneria.common.network.config.HttpConfig
import com.telneria.common.public_business.InitRepository
import com.telneria.common.public_business.ticket.TicketResitory
import com.telneria.common.public_business.ticket.TicketViewModel
import com.telneria.common.serveice.SC
import com.telneria.common.utils.CompanyUtils
import com.telneria.common.utils.SPreference
import com.telneria.export.mine.IUserService
import com.telneria.export.mine.LoginInfoModel
import com.telneria.module_login.repository.LoginRepository
import com.telneria.xxf.app.CRMH5Help
import com.telneria.xxf.app.CRMHelp
import com.telneria.xxf.app.CRMIMHelp
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.liveData
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * The same ticketResitory instance is passed to the TicketViewModel base, so the base class and
 * this class work against one repository.
 */
class MainViewModel internal constructor(
    internal val loginRepository: LoginRepository,
    internal val ticketResitory: TicketResitory,
    internal val initTicketResitory: InitRepository,
    private val buriedPointRepository: BuriedPointRepository
) : TicketViewModel(ticketResitory) {
    /**
     * Each SPreference delegate reads and writes the preference stored under its key, with an
     * empty string as default. Assigning one persists the value beyond this view model; in this
     * class only saveUserInfo assigns them.
     */
    private var mUserName by SPreference("user_name", "")
    private var mUserId by SPreference("user_id", "")
    private var mUserToken by SPreference("info_user_token", "")
    private var mUserPhone by SPreference("phone_number", "")
    private var mUserAvatar by SPreference("user_avatar", "")
    private var mUserIDCard by SPreference("user_id_card", "")
    private var mRefreshToken by SPreference("info_user_refresh_token", "")
    private var mPushAndCircleUserId by SPreference("push_user_id", "")
    private var mGender by SPreference("user_gender", "")
    private var shareUrl by SPreference("shareUrl", "")
    val locationListener: ISLLocationListener = object : ISLLocationListener {
        override fun onRes(location: SLLocation?, code: Int, time: Long) {
        }
    }

    fun deleteBottomTab() {
        initTicketResitory.deleteBottomTab()
    }

    fun saveBottomTab(bottomList: List<BottomViewData>) {
        initTicketResitory.saveBottomTab(bottomList)
    }

    fun addComFuncData() {
        launch({
            val androidXtmInfoList = initTicketResitory.getUserFunctionTools2()
        })
    }

    /**
     * Asks for ticket type 1 with TICKET_PARAMETERS plus businessIndex "151"; plus builds a new
     * map, so the shared TICKET_PARAMETERS stays unchanged.
     */
    fun getImTicketFlow(): LiveData<HttpResponse<String?>> = flow<HttpResponse<String?>> {
        ticketResitory.getTicketForRequest(1, TICKET_PARAMETERS.plus("businessIndex" to "151"))
            .collectLatest { emit(it) }
    }

    fun getTicketFlow(id: Int): LiveData<HttpResponse<String?>> = flow<HttpResponse<String?>> {
        ticketResitory.getTicketForSdk(id)
            .collectLatest { emit(it) }
    }

    fun setDeviceType() {
        val env by SPreference("evn", 0)
        // Launched on GlobalScope, so clearing the view model does not cancel it; catch drops any
        // error and the empty collectLatest only drives the flow.
        GlobalScope.launch {
            initTicketResitory.setDeviceType().catch { }.collectLatest { }
        }
    }

    /**
     * Sends one buried-point event holding location, app, device and screen data. A type of "0"
     * selects the login-submit event; any other value, null included, selects the start-submit
     * event.
     */
    fun sendLocationData(type: String?, appVersion: String, imei: String, bean: CommonCityBean) {
        // 设备Android版本
        val osVersion = Build.VERSION.SDK_INT

        // 手机品牌
        val phoneBrand = Build.BRAND

        // 手机型号
        val phoneModel = Build.MODEL

        // ip地址
        val ip = NetworkUtils.getIPAddress(true)

        // userAgent 信息
        val userAgent = try {
            // getUserAgent can throw IllegalArgumentException, and the fallback value from
            // getUserAgentWhenError is used then.
            HttpConfig.getUserAgent(null)
        } catch (e: IllegalArgumentException) {
            HttpConfig.getUserAgentWhenError()
        }

        // 获取手机屏幕宽度
        val width = ScreenUtils.getScreenWidth()

        // 获取手机屏幕高度
        val height = ScreenUtils.getScreenHeight()

        // 创建默认参数
        val params: MutableMap<String, Any> = HashMap()
        // 获取当前用户的公司id
        val userService = SC.get(IUserService::class.java)
        val companyId = userService.userManager.selectedCompanyModel.companyId

        params["v_lng"] = bean.longitude
        params["v_lat"] = bean.latitude
        params["v_province"] = bean.provinceName
        params["v_city"] = bean.cityName
        params["v_appVersion"] = appVersion
        params["v_os"] = "Android"
        params["v_osVersion"] = osVersion
        params["v_phoneBrand"] = phoneBrand
        // 手机型号
        params["v_phoneModel"] = phoneModel
        // imeiOrIdfa
        params["v_imeiOrIdfa"] = imei
        // userAgent
        params["v_userAgent"] = userAgent
        //屏幕宽度
        params["v_screenWidth"] = width
        // 屏幕高度
        params["v_screenHeight"] = height
        params["v_ip"] = ip
        // A null companyId becomes an empty string, so the companyId key is always present in the
        // map.
        params["companyId"] = companyId ?: ""
        GlobalScope.launch {
            if (type == "0") {
                // BuriedEvent.map must hold an entry for this event, because the !! throws inside
                // the coroutine if the lookup gives null.
                buriedPointRepository.sendLocationData(BuriedEvent.map[BuriedEvent.yhx_home_login_submit]!!, BuriedEvent.yhx_home_login_submit, "submit", params, "")
                    .catch { }
                    .collectLatest { }
            } else {
                buriedPointRepository.sendLocationData(BuriedEvent.map[BuriedEvent.yhx_home_start_submit]!!, BuriedEvent.yhx_home_start_submit, "submit", params, "")
                    .catch { }
                    .collectLatest { }
            }
        }
    }

    /**
     * Runs the callback on the main thread in both cases: with null when the flow fails, or
     * through TicketForCrmCallbackInvoker with each response's data.
     */
    fun getTicketForCrm(companyId: String, callback: (company: String?) -> Unit) {
        GlobalScope.launch {
            ticketResitory.getTicketForCrm(companyId).catch {
                withContext(Dispatchers.Main.immediate) { callback(null) }
            }.collectLatest {
                withContext(Dispatchers.Main.immediate) { TicketForCrmCallbackInvoker(it.data, callback).invoke() }
            }
        }
    }

    fun getImTicket() {
        launch({
            // Stores the type-1 ticket's data under the "imket" preference key; apply writes to
            // disk asynchronously.
            SPreference.preference.edit().putString("imket", ticketResitory.getTickets(1).data).apply()
        })
    }

    /**
     * These liveData builders start their block when the LiveData gets an active observer, and
     * cancel it after a timeout once no observer stays active.
     */
    fun getHrmTicketFlow(type: Int): LiveData<HttpResponse<String>> = liveData { collectHrmTicket(this@MainViewModel, type) }

    fun getShouZhiTicketFlow(type: Int): LiveData<HttpResponse<String>> = liveData { ShouZhiTicketFlowCollector(this@MainViewModel, type).collect(this) }

    fun getOtherBusiness(type: Int): LiveData<HttpResponse<String>> = liveData { loadOtherBusiness(this, type) }

    fun getRecentFunctions(): LiveData<List<BottomViewData>> = liveData { loadRecentFunctions(this) }

    /**
     * Emits true for each answer with status 200, after VersionUpgradeFlow has shown the upgrade
     * prompt when one is due; errors emit nothing.
     */
    fun getVersionUpgrade(version: String, activity: MainActivity): LiveData<Boolean> = liveData { VersionUpgradeFlow(this@MainViewModel, version, activity).run(this) }

    fun pushVersionInfo(): LiveData<HttpResponse<String?>> = flow<HttpResponse<String?>> {
        // The empty catch swallows errors, so on failure the returned LiveData receives no value.
        ticketResitory.pushVersionInfo().onStart {
        }.catch {
        }.onCompletion {
        }.collectLatest {
            emit(it)
        }
    }

    fun diyUserBottomFunction(posString: String): LiveData<HttpResponse<List<String>?>> = flow<HttpResponse<List<String>?>> {
        emit(initTicketResitory.diyUserBottomFunction(posString))
    }

    /**
     * Registers two CRMHelp callbacks: the IM one is built from the given activity, and the H5 one
     * from this view model.
     */
    fun crmJumpLOB(activity: Activity) {
        CRMHelp.setCRMIMCallback(CrmIMCallback(activity))
        CRMHelp.setCRMH5Callback(CrmH5Callback(this))
    }

    fun getChannelBroadCast(intent: Intent) {
        // An intent without the channel extra reads -1 and falls to else. Only HRM, approval and
        // XinYou act: for example, channel 6 posts true on the "approval_refresh" event bus.
        when (intent.getIntExtra(GX_CHANNEL, -1)) {
            GX_GALAXY -> {
                // 星系
            }
            GX_HRM -> {
                // 人资云
                receiveHrmBroadCast(intent)
            }
            GX_CRM -> {
                //CRM
            }
            GX_OFFICE_CAR -> {
                //顺路车
            }
            GX_SHOP -> {
                //商业
            }
            GX_CONSUMER -> {
                // 消金
            }
            GX_APPROVAL -> {
                // 消金-审批
                LiveEventBus.get<Any>("approval_refresh").apply {
                    post(true)
                }
            }
            GX_XINYOU -> {
                // 信优
                receiveXinYouBroadCast(intent)
            }
            else -> Unit
        }
    }

    /**
     * As a member extension, intentCallback can only be called in this class's scope. Missing
     * extras come back as -1 for type, 0 for status and null for data and msg.
     */
    fun Intent.intentCallback(callback: (type: Int, data: String?, status: Int, msg: String?) -> Unit) {
        val type = getIntExtra(GX_TYPE, -1)
        val data = getStringExtra(GX_DATA)
        val status = getIntExtra(GX_STATUS, 0)
        val msg = getStringExtra(GX_MSG)
        callback.invoke(type, data, status, msg)
    }

    /**
     * 接收hrm广播
     */
    fun receiveHrmBroadCast(intent: Intent) {
        intent.intentCallback { _, _, _, _ -> }
    }

    /**
     * 接收信优广播
     */
    fun receiveXinYouBroadCast(intent: Intent) {
        intent.intentCallback { _, _, _, _ -> }
    }

    /** An expired session's error goes to handleError, which asks for a new login. */
    fun tokenExpireTime(): LiveData<ZTHttpResponse<Any>> = liveData { TokenExpireTimeSource(this@MainViewModel)(this) }

    fun getLoginInfo(): LiveData<HttpResponse<LoginInfoModel?>> = flow<HttpResponse<LoginInfoModel?>> {
        loginRepository.getLoginInfo().onStart {
        }.catch {
        }.flowOn(Dispatchers.Main).collectLatest {
            saveUserInfo(it.data)
            emit(it)
        }
    }

    /**
     * 保存用户信息
     */
    fun saveUserInfo(data: LoginInfoModel?) {
        // Each field is written only when the new value is non-empty, so a null or empty value
        // keeps the stored one. For example, if username is "", mUserName keeps its previous
        // value. Null data writes nothing.
        if (!TextUtils.isEmpty(data?.userInfo?.username)) {
            mUserName = data?.userInfo?.username ?: ""
        }
        if (!TextUtils.isEmpty(data?.userInfo?.avatar)) {
            mUserAvatar = data?.userInfo?.avatar ?: ""
        }
        if (!TextUtils.isEmpty(data?.userInfo?.phoneNumber)) {
            mUserPhone = data?.userInfo?.phoneNumber ?: ""
        }
        if (!TextUtils.isEmpty(data?.userInfo?.id)) {
            mUserId = data?.userInfo?.id ?: ""
        }
        if (!TextUtils.isEmpty(data?.userId)) {
            // Unlike the other ids, this one comes from the top-level userId, not from userInfo.
            mPushAndCircleUserId = data?.userId ?: ""
        }
        //性别
        if (!TextUtils.isEmpty(data?.userInfo?.gender)) {
            mGender = data?.userInfo?.gender ?: ""
        }
        //小程序分享地址
        data?.shareUrl?.takeIf { it.isNotEmpty() }?.let { shareUrl = it }
        //保存公司信息
        saveCompanyInfo(data)
    }

    /**
     * 保存公司信息
     */
    private fun saveCompanyInfo(data: LoginInfoModel?) {
        if (data != null) {
            // Passes the staff list and staff info through, even when either is null; only null
            // data skips the save.
            CompanyUtils.saveCompany(data.userInfo?.staffVos, data.userInfo?.staffInfoVo)
        }
    }

    /**
     * GX_CHANNEL, GX_TYPE, GX_DATA, GX_STATUS and GX_MSG are intent extra keys. The integer
     * constants are the channel values matched in getChannelBroadCast.
     */
    companion object {
        const val GX_CHANNEL = "gx_channel"
        const val GX_TYPE = "gx_type"
        const val GX_DATA = "gx_data"
        const val GX_STATUS = "gx_status"
        const val GX_MSG = "gx_msg"
        const val GX_GALAXY = 0
        const val GX_HRM = 1
        const val GX_CRM = 2
        const val GX_OFFICE_CAR = 3
        const val GX_SHOP = 4
        const val GX_CONSUMER = 5
        const val GX_APPROVAL = 6
        /**
         * No constant has the value 7, so an intent carrying channel 7 goes to the else branch.
         */
        const val GX_XINYOU = 8
        const val GX_RECEIVE_CHANNEL_BROADCAST = "gx_receive_channel_broadcast"
    }
}
