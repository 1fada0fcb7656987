/*
 * Turns taps on cards, their buttons, inner links and overflow menus into navigation: native
 * screens, plain web views, ticket-carrying H5 pages, HRM, GWYC and Xqy manager screens, or server
 * calls that ignore or unsubscribe a card. Public entry points read a request type or route code
 * from the card model and pick a private route. Routes that need a ticket start a GlobalScope
 * coroutine that fetches it from the ticket repository and hands it to a callback, which then
 * opens the screen on the current top activity. Both repositories are resolved lazily from Koin
 * and shared by every caller. Menu choices are dispatched by label text, and a successful ignore
 * or subscribe call posts the card position on the event bus.
 */
package com.telneria.module_card.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.TimeUtils
import com.telneria.circle.approval.ApprovalCustomerActivity
import com.telneria.circle.approval.ApprovalDetailsActivity
import com.telneria.circle.approval.ApprovalOperationActivity
import com.telneria.circle.report.ReportDetailActivity
import com.telneria.circle.report.ReportHomeActivity
import com.telneria.common.BaseApplication
import com.telneria.common.buriedpoint.BuriedParamCache
import com.telneria.common.h5.model.DynamicsAppSample
import com.telneria.common.model.ShareContentModel
import com.telneria.common.public_business.ticket.TicketResitory
import com.telneria.common.router.ARouterLauncher
import com.telneria.common.serveice.SC
import com.telneria.common.utils.DialogUtil
import com.telneria.common.utils.JumpRNUtil
import com.telneria.common.utils.SPreference
import com.telneria.common.view.floatview.utils.LifecycleUtils
import com.telneria.commonHrm.HRMManager
import com.telneria.export.mine.IUserService
import com.telneria.gwyc.sdk.opensdk.GWYCManager
import com.telneria.lib.common.module_base.bean.request.XszGoOutApplyRequestBean
import com.telneria.lib.common.module_base.entity.XszDataReference
import com.telneria.lib.common.module_base.entity.XszMessageTravelInfoBean
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache
import com.telneria.model.home.utils.XszSubmitTripRegisterUtils
import com.telneria.module_card.model.ButtonList
import com.telneria.module_card.model.CardListModel
import com.telneria.module_card.model.ContentInfo
import com.telneria.module_card.model.InnerLink
import com.telneria.module_card.model.ModuleInfo
import com.telneria.module_card.model.RecommendedInfo
import com.telneria.module_card.repository.CardRepository
import com.telneria.module_card.view.CardLBSChangeView
import com.draredex.baselibrary.utils.JsonUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import org.koin.core.KoinComponent
import android.util.Log
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrenex.slSdk.SLSDK
import com.orhanobut.logger.Logger
import com.telneria.attendance.activity.CheckWorkAttendanceActivityLib
import com.telneria.circle.report.ReportScheduleActivity
import com.telneria.circle.report.ReportSortActivity
import com.telneria.common.model.TicketModel
import com.telneria.common.network.handleExceptionWithMain
import com.telneria.common.network.ticketToJson2
import com.telneria.common.utils.ShareUtil
import com.telneria.common.utils.ToastUtils
import com.telneria.commonHrm.bean.DataAccessInfoResult
import com.telneria.commonHrm.model.LoginModel
import com.telneria.module_hrm.main.XqyManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext
import com.telneria.core.ext.no

/**
 * A singleton, so the lazy repositories and env are shared by all callers; KoinComponent supplies
 * the getKoin used to resolve them.
 */
object CardJumpUtil : KoinComponent {

    /**
     * Sends one click event with a fixed event id and type; only the card id, name and description
     * vary per call. The company id is read from the user service on each call, so it follows the
     * company selected at that moment.
     */
    private fun sendBuriedPoint(context: Context, id: String, name: String, desc: String) {
        val companyId = SC.get(IUserService::class.java).userManager.selectedCompanyModel.companyId
        BuriedParamCache.generateWithDefaultParam()
                .setCompanyId(companyId)
                .setId(id)
                .setName(name)
                .setEvent_id("yhx_home_card_click")
                .setEvent_Type("click")
                .setEvent_Desc(desc)
                .build()
                .sendBuriedPoint(context)
    }

    /**
     * Comes from the SPreference delegate with key "evn" and 0 as its given value; the report
     * callbacks pass it on through toString.
     */
    internal val env by SPreference("evn", 0)

    /**
     * Resolved from Koin on first access and then reused; weather, the takeout URL and card ignore
     * or subscribe calls all go through it.
     */
    val repository: CardRepository by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<CardRepository>()
    }
    /**
     * Resolved the same way; every ticket fetch in this object goes through it.
     */
    val repositoryTicket: TicketResitory by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<TicketResitory>()
    }

    /**
     * A null model does nothing. Only a button named exactly with the takeout word goes to eLeMe,
     * whereas jumpButtonH5NoNeedTicket also accepts names that merely contain it. Any other button
     * passes through a businessId emptiness check before clickJumpButtonListActionFn.
     */
    fun clickJumpButtonListAction(model: ButtonList?) {
        model ?: return
        if (model.buttonName == "外卖") {
            eLeMe(model.buttonName!!)
        } else {
            model.businessId.isNullOrEmpty().no {
                clickJumpButtonListActionFn(model)
            }
        }
    }

    /**
     * Opens the inner link of the module at position, then records a click for cards whose
     * moduleId is "1". Request type "1" goes to a native route by code, "2" to a plain web view
     * titled with the card name, and "3" to a ticket H5 page; any other value opens nothing. A
     * null model, a null module list, or a position past the end returns before the click is
     * recorded. For example, position 2 with two modules returns early.
     */
    fun jumpLinkClick(
        model: CardListModel?,
        position: Int = 0
    ){
            model ?: return
            val modeItem = model.moduleInfo ?: return
            if (modeItem.size <= position){
                return
            }
            val moduleInfo = modeItem[position]
            // A null entry in the list skips navigation but still reaches the click record below.
            moduleInfo?.let {
                it.innerLink?.apply {
                    when (this.requestType) {
                        //类型（1：原生， 2：Url不需要ticket, 3：Url需要ticket）
                        "1" -> {
                            jumpLinkNative(this, it)
                        }
                        "2" -> {
                            jumpLinkH5NoNeedTicket(it, model)
                        }
                        "3" -> {
                            jumpLinkH5NeedTicket(it)
                        }
                    }
                }
            }

            // Recorded even when the request type matched no route.
            if( model.moduleId == "1") {
                val context = BaseApplication.context
                val id = model?.moduleId ?: ""
                val name = model.cardName ?: ""
                sendBuriedPoint(context, id, name, "点击HRM的打卡提醒卡片")
            }
    }

    /**
     * Same dispatch as jumpLinkClick for a single module. The difference is that type "2" opens a
     * web view with a fixed title instead of the card name, and no click is recorded.
     */
    fun jumpLinkClickByGoods(
        model: ModuleInfo?
    ) {
        model ?: return

        model.innerLink?.apply {
            when (this.requestType) {
                //类型（1：原生， 2：Url不需要ticket, 3：Url需要ticket）
                "1" -> {
                    jumpLinkNative(this, model)
                }
                "2" -> {
                    ARouterLauncher.launcherWebView(
                        DynamicsAppSample.Builder()
                            .setStyle(this.titleStyle ?: 0)
                            .setUrl(this.requestUrl ?: "")
                            .setTitle("猜你喜欢")
                            .builder(), this.titleStyle ?: 0)
                }
                "3" -> {
                    jumpLinkH5NeedTicket(model)
                }
            }
        }

    }

    /**
     * Every button in the list is examined, and text selects which one acts. For types "2" and
     * "3", text must equal buttonName. Type "1" buttons hand text to jumpButtonNative, which acts
     * only when it equals buttonUrl and then uses it as the route code.
     */
    fun jumpButtonClick(
        model: CardListModel?,
        text: String? = null
    ) {
        model ?: return
        val buttonList = model.buttonList ?: return
        // An empty list opens nothing but still reaches the click record; a null list returned
        // above, before it.
        if (buttonList.isNotEmpty()) {
            buttonList.forEach {
                when (it.requestType) {
                    "1" -> {
                        jumpButtonNative(it, model, text)
                    }
                    "2" -> {
                        when(it.buttonName == text){
                            true -> {
                                jumpButtonH5NoNeedTicket(it)
                            }
                            else -> {}
                        }
                    }
                    "3" -> {
                        when(it.buttonName == text){
                            true -> {
                                jumpButtonH5NeedTicket(it, model)
                            }
                            else -> {}
                        }
                    }
                }
            }
        }

        if( model.moduleId == "1") {
            val context = BaseApplication.context
            val id = model?.moduleId ?: ""
            val name = model.cardName ?: ""
            sendBuriedPoint(context, id, name, "点击HRM的打卡提醒卡片")
        }
    }

    /**
     * Routes by the requestUrl code. Only the three codes below are handled; anything else,
     * including null, does nothing. The approval detail route takes processInstanceId from the
     * module, or an empty string when missing.
     */
    private fun jumpLinkNative(
        innerLink:InnerLink,
        model: ModuleInfo
    ) {
        when (innerLink.requestUrl) {
            "sdk:4" -> {
                gotClockView(innerLink)
            }
            "sdk:49" -> {
                gotDetailReportView(innerLink)
            }
            "sdk:32" -> {
                gotDetailView(innerLink, model.processInstanceId ?: "")
            }
        }
    }

    /**
     * The web view is titled with the card name rather than the link text. Title style 0 is used
     * when unset, and a missing URL becomes an empty string.
     */
    private fun jumpLinkH5NoNeedTicket(
        moduleInfo: ModuleInfo,
        model: CardListModel
    ) {
        ARouterLauncher.launcherWebView(DynamicsAppSample.Builder().setStyle(moduleInfo.innerLink?.titleStyle ?: 0)
            .setUrl(moduleInfo.innerLink?.requestUrl ?: "")
            .setTitle(model.cardName ?: "").builder(), moduleInfo.innerLink?.titleStyle ?: 0)
    }
    /**
     * Opens a ticket-carrying H5 page titled with the link text. The link's ticket parameters are
     * changed in place through apply before launch, so the same InnerLink object keeps the card's
     * values afterwards.
     */
    private fun jumpLinkH5NeedTicket(
        moduleInfo: ModuleInfo
    ) {
        val sample = DynamicsAppSample.Builder()
            .setStyle(moduleInfo.innerLink?.titleStyle ?: 0)
            .setUrl(moduleInfo.innerLink?.requestUrl ?: "")
            .setTitle(moduleInfo.innerLink?.text ?: "")
            .builder()
        val titleStyle = moduleInfo.innerLink?.titleStyle ?: 0
        // A missing businessId becomes "0" and then 0; a non-numeric value makes toInt throw
        // NumberFormatException.
        val businessId = (moduleInfo.innerLink?.businessId ?: "0").toInt()
        // 票务参数中已有值的字段用卡片数据替换
        val ticketParameters = moduleInfo.innerLink?.ticketParameters?.apply {
            if (!orderSn.isNullOrEmpty()) {
                orderSn = moduleInfo.orderId ?: ""
            }
            if (!from.isNullOrEmpty()) {
                from = moduleInfo.from ?: ""
            }
            type = 0
            if (!arrival_city.isNullOrEmpty()) {
                arrival_city = moduleInfo.arrivalCityCode ?: ""
            }
            if (!departure_city.isNullOrEmpty()) {
                departure_city = moduleInfo.departureCityCode ?: ""
            }
            if (!arrival_city_cn.isNullOrEmpty()) {
                arrival_city_cn = moduleInfo.arrivalCity ?: ""
            }
            if (!departure_city_cn.isNullOrEmpty()) {
                departure_city_cn = moduleInfo.departureCity ?: ""
            }
            // For example, a 19-character departureDate keeps its first 10 characters. A value
            // shorter than 10 characters, or null, gives an empty string rather than the short
            // value.
            if (!departure_date.isNullOrEmpty()) {
                // 只保留日期部分
                departure_date = moduleInfo.departureDate?.takeIf { it.length >= 10 }?.substring(0, 10) ?: ""
            }
            tradeChannel = moduleInfo.tradeChannel ?: ""
            departCity ?: Unit
        }
        // ticketParameters is null when the link has none; the module itself is also handed to the
        // launcher.
        ARouterLauncher.launcherH5ChannelActivity(
            sample, titleStyle,
            businessId,
            moduleInfo, ticketParameters)
    }

    /**
     * Same launch as jumpLinkH5NeedTicket but for a recommended item, passing its ticket
     * parameters without any card-field substitution.
     */
    fun jumpLinkH5NeedTicketShop(recommendedInfo: RecommendedInfo) {
        ARouterLauncher.launcherH5ChannelActivity(
            DynamicsAppSample.Builder().setStyle(recommendedInfo.innerLink?.titleStyle ?: 0)
                .setUrl(recommendedInfo.innerLink?.requestUrl ?: "")
                .setTitle(recommendedInfo.innerLink?.text ?:"")
                .builder(), recommendedInfo.innerLink?.titleStyle ?: 0,
            (recommendedInfo.innerLink?.businessId ?: "0").toInt(),
            recommendedInfo,
            recommendedInfo.innerLink?.ticketParameters)
    }


    /**
     * An empty string does nothing. Non-empty data must parse as a JSON object, or the JSONObject
     * constructor throws the declared JSONException. Only the url member leads anywhere: optString
     * gives an empty string when it is missing, which opens nothing, while a non-empty url opens a
     * web view titled with the module's topTitle.
     */
    @Throws(JSONException::class)
    fun jumpButtonType(moduleInfo: ModuleInfo?, data: String){
        when (data.isNotEmpty()) {
            true -> {
                val jsonObject = JSONObject(data)
                jsonObject.optString("type")

                val url = jsonObject.optString("url")
                when (url.isNullOrEmpty()) {
                    false -> {
                        jumpButtonTypeAction(url, data, moduleInfo)
                    }
                    else -> { }
                }

            }
            else -> { }
        }
    }


    /**
     * Acts only when sdkType equals the button's buttonUrl; that shared value is then used as the
     * route code. A null sdkType matches a null buttonUrl but selects no branch. Codes "sdk:53"
     * and "sdk:55" both open route info, and codes missing from the list do nothing.
     */
    private fun jumpButtonNative(buttonList: ButtonList, model: CardListModel, sdkType: String? = null) {
        when (buttonList.buttonUrl != sdkType) {
            false -> {
                when (sdkType) {
                    "sdk:21", "sdk:4" -> // 查看打卡信息
                        gotClockView(buttonList)
                    "sdk:54" -> jumpGwcRouteReimbursementClick(model, buttonList)

                    "sdk:53" -> jumpGwcRouteInfoClick(model, buttonList)

                    "sdk:13" -> jumpGwcRouteApprovalClick(model, buttonList)
                    "sdk:31" -> // 查看全部
                        jumpApproveClick(model, buttonList, "all")
                    "sdk:33" -> // 同意
                        jumpApproveClick(model, buttonList, "agree")
                    "sdk:46" -> // 日程安排
                        jumpReportScheduleClick(model, buttonList)
                    "sdk:47" -> // 排序
                        jumpReportSortClick(model, buttonList)
                    "sdk:35" -> // 拒绝
                        jumpApproveClick(model, buttonList, "refused")
                    "sdk:34" -> // 驳回
                        jumpApproveClick(model, buttonList, "zjOther")
                    "sdk:32" -> //  去详情 查看详情
                        jumpApproveDetailClick(model, buttonList)
                    "sdk:55" -> //  跳转当前行程
                        jumpGwcRouteInfoClick(model, buttonList)
                    "sdk:52" ->
                        gotoXqy(buttonList, model.moduleInfoDate.xqyContractNo ?: "")
                }
            }
            else -> {
            }
        }
    }

    /**
     * Any name containing the takeout word goes to eLeMe, which fetches its own URL and ignores
     * buttonUrl. Other buttons pass a buttonUrl emptiness check before a plain web view opens.
     */
    private fun jumpButtonH5NoNeedTicket(buttonList: ButtonList) {
        val buttonName = buttonList.buttonName
        if (buttonName != null && buttonName.contains("外卖")) {
            eLeMe(buttonName)
        } else {
            buttonList.buttonUrl.isNullOrEmpty().no {
                jumpButtonH5NoNeedTicketFn(buttonList)
            }
        }

    }
    /**
     * Goes to the ticket-carrying launch after a buttonUrl emptiness check.
     */
    private fun jumpButtonH5NeedTicket(buttonList: ButtonList, model: CardListModel) {
        buttonList.buttonUrl.isNullOrEmpty().no {
            jumpButtonH5NeedTicketFn(buttonList)
        }


    }

    /**
     * The "all" operation opens the approval list without touching the card's modules. Other
     * operations pass an emptiness check on moduleInfo before jumpApproveClickFn, which reads the
     * task and process ids of the first module.
     */
    internal fun jumpApproveClick(
        model: CardListModel,
        buttonList: ButtonList,
        operationType: String
    ) {
        if(operationType == "all"){
            gotCustomerView(buttonList, "")
        } else {
            model.moduleInfo.isNullOrEmpty().no {
                jumpApproveClickFn(buttonList, model, operationType)
            }
        }

    }

    // 查看详情
    private fun jumpApproveDetailClick(model: CardListModel, buttonList: ButtonList) {
        // Only the first moduleInfo entry's applyId is used. A null or empty list gives an empty id.
        gotDetailView(buttonList, model.moduleInfo?.firstOrNull()?.applyId ?: "")
    }

    // 日程安排
    private fun jumpReportScheduleClick(
        model: CardListModel,
        buttonList: ButtonList
    ) {
        // The ticket is fetched with the button's parameters; the schedule page receives it
        // together with env.
        getTicketForJson(buttonList, jumpReportScheduleCallback())
    }


    /**
     * Opens the report home screen on the top activity, or nothing when there is none; no ticket
     * is fetched.
     */
    internal fun jumpReportAllClick(
        model: CardListModel,
        buttonList: ButtonList
    ) {
        LifecycleUtils.getTopActivity().apply {
            if (this == null) {
                return@apply
            }
            val intent = Intent(this, ReportHomeActivity::class.java)
            intent.setClass(this, ReportHomeActivity::class.java)
            this.startActivity(intent)
        }

    }

    private fun jumpReportSortClick(
        model: CardListModel,
        buttonList: ButtonList
    ) {
        // The callback captures buttonList so that the template id can be read after the ticket
        // arrives.
        getTicketForJson(buttonList, jumpReportSortCallback(buttonList))

    }


    /**
     * GWYCManager decides whether a ticket is needed. If it is, the ticket is fetched first and
     * the callback opens the screens; if not, they open at once with an empty ticket. Either way
     * one route approval screen starts per moduleInfo entry, keyed by travelNo or an empty string,
     * so three entries start three screens.
     */
    private fun jumpGwcRouteApprovalClick(
        model: CardListModel,
        buttonList: ButtonList
    ) {
        when (GWYCManager.isNeedTicket()) {
            true -> {
                getTicketForJson(buttonList, jumpGwcRouteApprovalCallback(model))
            }
            false -> {
                LifecycleUtils.getTopActivity().apply {
                    if (this == null) {
                        return@apply
                    }
                    model.moduleInfo?.forEach {
                        GWYCManager.startRouteApprovalActivity(
                                this,
                                "", it.travelNo ?: "", null
                        )
                    }
                }
            }
        }

    }

    /**
     * Same two paths as jumpGwcRouteApprovalClick, here opening route info screens.
     */
    private fun jumpGwcRouteInfoClick(
        model: CardListModel,
        buttonList: ButtonList
    ) {
        when (GWYCManager.isNeedTicket()) {
            true -> {
                getTicketForJson(buttonList, jumpGwcRouteInfoCallback(model))
            }
            false -> {
                LifecycleUtils.getTopActivity().apply {
                    if (this == null) {
                        return@apply
                    }
                    model.moduleInfo?.forEach {
                        GWYCManager.startRouteInfoActivity(
                                this,
                                "", it.travelNo ?: "", null
                        )
                    }
                }
            }
        }
    }

    /**
     * Same two paths again, here opening route reimbursement screens.
     */
    private fun jumpGwcRouteReimbursementClick(
        model: CardListModel,
        buttonList: ButtonList
    ) {
        when (GWYCManager.isNeedTicket()) {
            true -> {
                getTicketForJson(buttonList, jumpGwcRouteReimbursementCallback(model))
            }
            false -> {
                LifecycleUtils.getTopActivity().apply {
                    if (this == null) {
                        return@apply
                    }
                    model.moduleInfo?.forEach {
                        GWYCManager.startRouteReimbursementActivity(
                                this,
                                "", it.travelNo ?: "", null
                        )
                    }
                }
            }
        }
    }



    /**
     * Launched on GlobalScope, so the request is tied to no screen lifecycle; str becomes the web
     * view title.
     */
    fun eLeMe(
        str: String
    ){
        GlobalScope.launch {
            jumpTakeOutCoroutine(str)
        }
    }

    /**
     * The top activity is captured before the ticket request, so the contract screen later opens
     * on that activity even if another has come to the top since. With no top activity, nothing is
     * requested.
     */
    private fun gotoXqy(
        buttonList: ButtonList,
        xqyContractNo: String
    ) {
        LifecycleUtils.getTopActivity()?.run {
            getTicketForJson(buttonList, gotoXqyRunCallback(this, buttonList, xqyContractNo))
        }

    }

    /**
     * Each overload starts a GlobalScope coroutine and returns at once; the callback runs later,
     * and only if a ticket arrives. This one builds the request from the inner link's ticket
     * parameters and businessId.
     */
    fun getTicketForJson(innerLink: InnerLink, callback: (it: String) -> Unit) {
        GlobalScope.launch {
            getTicketForJsonInnerLinkCoroutine(innerLink, callback)
        }
    }

    /**
     * Requests with the fixed id 9. Unlike the other overloads, it calls back on the coroutine's
     * own thread rather than switching to the main thread.
     */
    fun getTicketForJson(callback: (it: String) -> Unit) {
        GlobalScope.launch {
            getTicketForJsonCoroutine(callback)
        }
    }

    /**
     * Builds the request from the button's ticket parameters and businessId, with a missing id
     * sent as 0.
     */
    fun getTicketForJson(buttonList: ButtonList, callback: (it: String) -> Unit) {
        GlobalScope.launch {
            getTicketForJsonButtonListCoroutine(buttonList, callback)
        }
    }

    /**
     * Passes the module's businessId as it is, without the string-to-int step the other overloads
     * use.
     */
    fun getTicketForJson(moduleInfo: ModuleInfo, callback: (it: String) -> Unit) {
        GlobalScope.launch {
            getTicketForJsonModuleInfoCoroutine(moduleInfo, callback)
        }
    }

    /**
     * Both clock routes fetch a ticket first; goHRM then exchanges it for an HRM token before the
     * attendance screen opens. The activity is captured before the fetch.
     */
    private fun gotClockView(buttonList: ButtonList) {
        LifecycleUtils.getTopActivity()?.let {
            getTicketForJson(
                    buttonList,
                    gotClockViewButtonCallback(it)
            )
        }
    }

    /**
     * Same flow, with the ticket request built from the inner link.
     */
    private fun gotClockView(innerLink: InnerLink) {
        LifecycleUtils.getTopActivity()?.let {
            getTicketForJson(
                    innerLink,
                    gotClockViewLinkCallback(it)
            )
        }
    }

    // 跳转到hrm
    internal fun goHRM(activity: Activity, id: String) {
        // id is the ticket from a clock callback. The safe call passes null as the company name
        // when selectedCompanyModel is null. On success the HRM callback opens attendance; on
        // error it shows the message as a toast.
        val companyName = SC.get(IUserService::class.java).userManager.selectedCompanyModel?.companyName
        HRMManager.getInstance()
                .getToken(
                        companyName,
                        id,
                        goHRMCallback(activity)
                )
    }


    /**
     * Opens approval details for processInstanceId; an empty id is still sent, and nothing opens
     * without a top activity.
     */
    private fun gotDetailView(innerLink: InnerLink, processInstanceId: String) {
        LifecycleUtils.getTopActivity().apply {
            if (this == null) {
                return@apply
            }
            val intent = JumpRNUtil().setJumpRNData(processInstanceId)
            intent.setClass(this, ApprovalDetailsActivity::class.java)
            this.startActivity(intent)
        }
    }


    /**
     * The report type id comes from the link's ticket parameters and is put in the extra map under
     * reportTypeId; a missing value becomes an empty string.
     */
    private fun gotDetailReportView(innerLink: InnerLink?) {
        val reportTypeId: String = innerLink?.ticketParameters?.id ?: ""
        LifecycleUtils.getTopActivity().apply {
            if (this == null) {
                return@apply
            }
            val intent = JumpRNUtil().setJumpRNData("", mutableMapOf("reportTypeId" to reportTypeId))
            intent.setClass(this, ReportDetailActivity::class.java)
            this.startActivity(intent)
        }
    }


    /**
     * Opens the approval list with empty JumpRNUtil data; no ticket is fetched.
     */
    private fun gotCustomerView(buttonList: ButtonList, ticket: String) {
        LifecycleUtils.getTopActivity()?.let {
            val intent = JumpRNUtil().setJumpRNData("")
            intent.setClass(
                    it,
                    ApprovalCustomerActivity::class.java
            )
            it.startActivity(intent)
        }
    }

    /**
     * Same as the inner-link variant but for a button; jumpApproveDetailClick passes the first
     * module's applyId here.
     */
    private fun gotDetailView(buttonList: ButtonList, processInstanceId: String) {
        LifecycleUtils.getTopActivity()?.let {
            val intent = JumpRNUtil().setJumpRNData(processInstanceId)
            intent.setClass(
                    it,
                    ApprovalDetailsActivity::class.java
            )
            it.startActivity(intent)
        }
    }



    /**
     * Copies the card's travel message into a go-out application bean and opens the application
     * screen through ARouter with the bean as a serializable extra. Numeric fields default to 0
     * when missing. The travel info is copied field by field into a new object rather than handed
     * on as it is.
     */
    fun jumpShouZhiPage(
        dataId: String,
        moduleId: String,
        createTime: String,
        contentInfo: ContentInfo?
    ) {
        val xszGoOutApplyJumeBean = XszGoOutApplyRequestBean()
        val messageTravelInfo = XszMessageTravelInfoBean()
        //开始结束时间
        xszGoOutApplyJumeBean.plannedTravelStartTime =
            contentInfo?.messageTravelInfo?.beginDate
        xszGoOutApplyJumeBean.plannedTravelEndTime = contentInfo?.messageTravelInfo?.endDate
        xszGoOutApplyJumeBean.initBusinessBeginTime =
            contentInfo?.messageTravelInfo?.beginDate
        xszGoOutApplyJumeBean.initBusinessEndTime = contentInfo?.messageTravelInfo?.endDate

        xszGoOutApplyJumeBean.plannedTravelTime = contentInfo?.messageTravelInfo?.travelDays ?: 0
        xszGoOutApplyJumeBean.allowanceType = contentInfo?.messageTravelInfo?.allowanceType
        xszGoOutApplyJumeBean.startTime = contentInfo?.messageTravelInfo?.startTime
        xszGoOutApplyJumeBean.endTime = contentInfo?.messageTravelInfo?.endTime

        //出差起始地 出差地点
        xszGoOutApplyJumeBean.departureCity = contentInfo?.messageTravelInfo?.departureCity
        // This first-entry name is the default; the branches below may overwrite the destination
        // fields.
        xszGoOutApplyJumeBean.destinationCity =
            contentInfo?.messageTravelInfo?.destCityList?.firstOrNull()?.destCityName
        //bytype =1 目的地取destinationList 的第一条数据
        if (xszGoOutApplyJumeBean.allowanceType == 1) {
            xszGoOutApplyJumeBean.departureCityCode =
                contentInfo?.messageTravelInfo?.departureCityCode
            xszGoOutApplyJumeBean.departureCity = contentInfo?.messageTravelInfo?.departureCity
            xszGoOutApplyJumeBean.destinationCityCode =
                contentInfo?.messageTravelInfo?.destCityList?.firstOrNull()?.destCityCode
            xszGoOutApplyJumeBean.destinationCity =
                contentInfo?.messageTravelInfo?.destCityList?.firstOrNull()?.destCityName
        } else {
            //目的地有多个选最后一个
            val cityList = contentInfo?.messageTravelInfo?.destCityList
            // Only the code is taken from the last entry, so destinationCity keeps the first
            // entry's name set above. A null or empty list leaves the code unset.
            if (!cityList.isNullOrEmpty()) {
                xszGoOutApplyJumeBean.destinationCityCode = cityList.last()?.destCityCode
            }
        }
        // Card 2018 sends a JSON-serialised reference of the first destination name and the
        // message time in milliseconds. Other cards pass the server's referenceId unchanged.
        if (moduleId == "2018") {
            val referenceJsonBean = XszDataReference().apply {
                destCity = contentInfo?.messageTravelInfo?.destCityList?.firstOrNull()?.destCityName
                messageTime = TimeUtils.string2Millis(createTime)
            }
            val referenceJson = JsonUtils.parseObj2Json(referenceJsonBean)
            xszGoOutApplyJumeBean.referenceId = referenceJson
        } else {
            xszGoOutApplyJumeBean.referenceId = contentInfo?.extendInfo?.reference?.referenceId
        }
        messageTravelInfo.beginDate = contentInfo?.messageTravelInfo?.beginDate
        messageTravelInfo.endDate = contentInfo?.messageTravelInfo?.endDate
        messageTravelInfo.travelDays = contentInfo?.messageTravelInfo?.travelDays
        messageTravelInfo.departureCity = contentInfo?.messageTravelInfo?.departureCity
        messageTravelInfo.departureCityCode = contentInfo?.messageTravelInfo?.departureCityCode
        messageTravelInfo.departureProvinceCode =
            contentInfo?.messageTravelInfo?.departureProvinceCode
        messageTravelInfo.departureProvinceName =
            contentInfo?.messageTravelInfo?.departureProvinceName
        messageTravelInfo.destCity = contentInfo?.messageTravelInfo?.destCity
        messageTravelInfo.destCityCode = contentInfo?.messageTravelInfo?.destCityCode
        messageTravelInfo.destCityList = contentInfo?.messageTravelInfo?.destCityList
        messageTravelInfo.allowanceType = contentInfo?.messageTravelInfo?.allowanceType ?: 0
        messageTravelInfo.startTime = contentInfo?.messageTravelInfo?.startTime
        messageTravelInfo.endTime = contentInfo?.messageTravelInfo?.endTime
        messageTravelInfo.timeType = contentInfo?.messageTravelInfo?.timeType
        messageTravelInfo.mealType = contentInfo?.messageTravelInfo?.mealType
        messageTravelInfo.latitude = contentInfo?.messageTravelInfo?.latitude ?: 0.0
        messageTravelInfo.longitude = contentInfo?.messageTravelInfo?.longitude ?: 0.0
        messageTravelInfo.radiusOfResident = contentInfo?.messageTravelInfo?.radiusOfResident ?: 0.0
        messageTravelInfo.distance = contentInfo?.messageTravelInfo?.distance ?: 0.0f
        xszGoOutApplyJumeBean.messageTravelInfo = messageTravelInfo

        xszGoOutApplyJumeBean.tripCode = contentInfo?.thirdCode
        // createTime is parsed by TimeUtils.string2Millis with its default pattern.
        xszGoOutApplyJumeBean.messageTime = TimeUtils.string2Millis(createTime)
        xszGoOutApplyJumeBean.businessSource =
            contentInfo?.extendInfo?.reference?.businessSource
        xszGoOutApplyJumeBean.messageCode = dataId
        xszGoOutApplyJumeBean.approveId =
            contentInfo?.extendInfo?.reference?.referenceId
        //通过审批流接口赋值审批人 抄送人参数
        val instance = RunMemoryCache.getInstance()
        // With cached process info, the approver parameters are filled from it. Otherwise the
        // copy-to setter receives the same cached value, which is null on that branch.
        if (instance.queryProcessInfoResponse != null) {
            XszSubmitTripRegisterUtils.getInstance().setApproverParams(RunMemoryCache.getInstance().queryProcessInfoResponse, xszGoOutApplyJumeBean)
        } else {
            XszSubmitTripRegisterUtils.getInstance().setCopytoUserParams(RunMemoryCache.getInstance().queryProcessInfoResponse,
                xszGoOutApplyJumeBean)
        }
        // This clearing runs after the cached process info is applied above, so a 2019 card's
        // application opens with no approvers or copy-to users.
        if (moduleId == "2019") {
            //清空审批人和抄送人
            xszGoOutApplyJumeBean.copytoUser = null
            xszGoOutApplyJumeBean.approvalNodes = null
        }
        // The bundle key must match what the application screen reads, and the route string must
        // be registered with ARouter.
        val bundle = Bundle()
        bundle.putSerializable("DATA_GOOUT_APPLY_JUME_BEAN", xszGoOutApplyJumeBean)
        ARouter.getInstance()
            .build("/goout/XszGooutApplyActivity")
            .with(bundle)
            .navigation()
    }

    /**
     * Opens the approval operation screen with taskId and operationType as extras; operationType
     * is one of the strings jumpApproveClick received, such as "agree".
     */
    internal fun gotOperationView(buttonList: ButtonList, ticket: String, taskId: String, processInstanceId: String, operationType: String) {
        LifecycleUtils.getTopActivity()?.let {
            val intent = JumpRNUtil().setJumpRNData(processInstanceId)
            intent.putExtra("taskId", taskId)
            intent.putExtra("operationType", operationType)
            intent.setClass(
                    it,
                    ApprovalOperationActivity::class.java
            )
            it.startActivity(intent)
        }
    }

    /**
     * The menu lists only the share entry; the card ids keep their null defaults.
     */
    fun showSharePopupWindow(view: View,shareContentModel: ShareContentModel? = null) {
        showPopupWindow(view, dataArray = arrayOf("分享"), shareContentModel = shareContentModel)
    }

    /**
     * The menu lists only the ignore entry, with no share model.
     */
    fun showIgnorePopupWindow(view: View, cardModuleId: String?, gxUnionId: String?, posi: Int) {
        showPopupWindow(view,cardModuleId,gxUnionId,posi, arrayOf("忽略本次"),null)
    }

    /**
     * Adds a view-all entry; type picks what it opens in showPopupWindow4RNSelectCallback, with 1
     * for the approval list and 2 for the report home.
     */
    fun showIgnorePopupWindow4RN(view: View, model: CardListModel,cardModuleId: String? = "", gxUnionId: String? = "", posi: Int, type: Int) {
        showPopupWindow4RN(view,model,cardModuleId,gxUnionId,posi,type, arrayOf("查看全部","忽略本次"),null)
    }

    /**
     * Shows the selection dialog anchored to view with dataArray as its labels. The callback
     * matches the chosen label text and never uses the index, so labels outside the handled set do
     * nothing.
     */
    fun showPopupWindow(
            view: View,
            cardModuleId: String? = null,
            gxUnionId: String? = null,
            posi: Int = -1,
            dataArray: Array<String> = arrayOf("忽略本次","分享"),
            shareContentModel: ShareContentModel? = null
    ) {
        DialogUtil()
            .Builder()
            .showCardItemShowSelectDialog(view, dataArray)
            .onSelectPositionForCardItem(showPopupWindowSelectCallback(cardModuleId, gxUnionId, posi, shareContentModel))
            .showDialog()
    }

    /**
     * Same dialog, but the callback also carries the card model and type for the view-all entry.
     */
    fun showPopupWindow4RN(
            view: View,
            model: CardListModel? = null,
            cardModuleId: String? = null,
            gxUnionId: String? = null,
            posi: Int = -1,
            type: Int,
            dataArray: Array<String> = arrayOf("查看全部","忽略本次","分享"),
            shareContentModel: ShareContentModel? = null
    ) {
        DialogUtil()
            .Builder()
            .showCardItemShowSelectDialog(view, dataArray)
            .onSelectPositionForCardItem(showPopupWindow4RNSelectCallback(model, type, cardModuleId, gxUnionId, posi, shareContentModel))
            .showDialog()
    }

    /**
     * Does nothing unless both ids are non-empty and posi is 0 or more, so the default posi of -1
     * is dropped. This guard is what keeps the non-null assertions in cardIgnoreAction from
     * throwing.
     */
    fun cardIgnore(cardModuleId: String? = null, gxUnionId: String? = null, posi: Int = -1) {
        when (cardModuleId.isNullOrEmpty() || gxUnionId.isNullOrEmpty() || posi <= -1){
            true ->{
            }
            else ->{
                cardIgnoreAction(cardModuleId, gxUnionId, posi)
            }
        }
    }

    /**
     * Same guard for subscription changes; isSubscribe is passed through, and the menus pass 1.
     */
    fun cardIgnore(cardModuleId: String? = null, gxUnionId: String? = null, posi: Int = -1, isSubscribe: Int) {
        when (cardModuleId.isNullOrEmpty() || gxUnionId.isNullOrEmpty() || posi <= -1){
            true ->{
            }
            else ->{
                cardIgnoreSubscribeAction(cardModuleId, gxUnionId, isSubscribe, posi)
            }
        }
    }

    /**
     * Delegates to the card repository, which reports back through weatherInterface.
     */
    fun getWeather(id: String, cityName: String, weatherInterface: CardLBSChangeView.WeatherInterface) {
       repository.getWeather(id, cityName, weatherInterface)
    }

    // The members below are the ones the calls above name.

    /**
     * 处理按钮列表的点击事件
     *
     * Null fields fall back to 0 or an empty string, so a missing URL or title still launches the
     * page.
     */
    private fun clickJumpButtonListActionFn(model: ButtonList) {
        // 如果类型是 3，则调用H5，否则调用webView内嵌式
        if ("3" == model.requestType) {
            // Type "3" uses the ticket launcher with the button's ticket parameters changed in
            // place. orderSn and from are replaced whenever they are non-null, even when empty,
            // unlike the non-empty check in jumpLinkH5NeedTicket.
            ARouterLauncher.launcherH5ChannelActivity(
                DynamicsAppSample.Builder()
                    .setStyle(model.titleStyle ?: 0)
                    .setUrl(model.buttonUrl ?: "")
                    .setTitle(model.buttonName ?: "")
                    .builder(),
                model.titleStyle ?: 0,
                model.businessId?.toInt() ?: 0,
                model,
                model.ticketParameters?.apply {
                    if (orderSn != null) {
                        orderSn = model.orderId ?: ""
                    }
                    if (from != null) {
                        from = model.from ?: ""
                    }
                }
            )
        } else {
            // Every other request type opens a plain web view.
            ARouterLauncher.launcherWebView(
                DynamicsAppSample.Builder().setUrl(model.buttonUrl ?: "")
                    .setStyle(model.titleStyle ?: 0)
                    .setTitle(model.buttonName ?: "")
                    .builder(),
                model.titleStyle ?: 0
            )
        }
    }

    /**
     * Remarks:  H5跳转不用Ticket
     */
    private fun jumpButtonH5NoNeedTicketFn(buttonList: ButtonList) {
        ARouterLauncher.launcherWebView(DynamicsAppSample.Builder()
                .setStyle(buttonList.titleStyle ?: 0)
                .setUrl(buttonList.buttonUrl ?: "")
                .setTitle(buttonList.buttonName ?: "")
                .builder(),
            buttonList.titleStyle ?: 0)
    }

    /**
     * Remarks:  H5跳转带Ticket
     */
    private fun jumpButtonH5NeedTicketFn(buttonList: ButtonList) {
        // A missing businessId is sent as 0; the button itself and its ticket parameters also go
        // to the launcher.
        ARouterLauncher.launcherH5ChannelActivity(DynamicsAppSample.Builder()
                .setStyle(buttonList.titleStyle ?: 0)
                .setUrl(buttonList.buttonUrl ?: "")
                .setTitle(buttonList.buttonName ?: "")
                .builder(),
            buttonList.titleStyle ?: 0, (buttonList.businessId ?: "0").toInt(), buttonList, buttonList.ticketParameters)
    }

    /**
     * Remarks:  按链接打开WebView
     *
     * The style is fixed at 0. The title comes from the module, and the URL falls back to
     * empty.
     */
    private fun jumpButtonTypeAction(url: String?, dataInlined: String?, moduleInfo: ModuleInfo?) {
        ARouterLauncher.launcherWebView(
            DynamicsAppSample.Builder()
                .setStyle(0)
                .setUrl(url ?: "")
                .setTitle(moduleInfo?.topTitle ?: "")
                .builder(),
            0
        )
    }

    /**
     * Remarks:  审核界面
     *
     * The task and process IDs come only from the first module entry. Missing values become
     * empty strings.
     */
    private fun jumpApproveClickFn(buttonList: ButtonList, model: CardListModel, operationType: String) {
        gotOperationView(
            buttonList,
            "",
            model.moduleInfo?.get(0)?.taskId ?: "",
            model.moduleInfo?.get(0)?.processInstanceId ?: "",
            operationType
        )
    }

    /**
     * Opens the report schedule page on the top activity with the current env and the given ticket.
     */
    private fun jumpReportScheduleCallback(): (String?) -> Unit = { ticket ->
        LifecycleUtils.getTopActivity()?.run {
            // Logs env at error level each time the page opens.
            Log.e("CardJump","  env ${env}")
            val intent= Intent(this, ReportScheduleActivity::class.java)
            // env is sent as text, so 0 becomes "0"; the ticket goes in as its own extra.
            intent.putExtra("env",env.toString())
            intent.putExtra("ticket",ticket)
            this.startActivity(intent)
        }
    }

    /**
     * Opens the report sort page on the top activity with the current env, the given ticket and the template id.
     */
    private fun jumpReportSortCallback(buttonList: ButtonList): (String?) -> Unit = { ticket ->
        LifecycleUtils.getTopActivity()?.run {
            val intent= Intent(this, ReportSortActivity::class.java)
            intent.putExtra("env",env.toString())
            intent.putExtra("ticket",ticket)
            intent.putExtra("templateId",buttonList.ticketParameters?.id?:"")
            this.startActivity(intent)
        }
    }

    /**
     * Remarks:  审核跳转
     */
    private fun jumpGwcRouteApprovalCallback(model: CardListModel): (String?) -> Unit = callback@{ ticketInlined ->
        val topActivity = LifecycleUtils.getTopActivity() ?: return@callback
        // map is used only for its side effect: each entry starts its own screen with the fetched
        // ticket.
        model.moduleInfo?.map {
            GWYCManager.startRouteApprovalActivity(topActivity, ticketInlined, it.travelNo ?: "", null)
        }
    }

    /**
     * Remarks:  出差详情
     */
    private fun jumpGwcRouteInfoCallback(model: CardListModel): (String?) -> Unit = callback@{ ticketInlined ->
        val topActivity = LifecycleUtils.getTopActivity() ?: return@callback
        // Same per-entry start as the approval callback, for route info.
        model.moduleInfo?.map {
            GWYCManager.startRouteInfoActivity(
                topActivity,
                ticketInlined,
                it.travelNo ?: "",
                null
            )
        }
    }

    /**
     * Remarks:  报销跳转
     */
    private fun jumpGwcRouteReimbursementCallback(model: CardListModel): (String?) -> Unit = callback@{ ticketInlined ->
        val topActivity = LifecycleUtils.getTopActivity() ?: return@callback
        // Same per-entry start again, for reimbursement.
        model.moduleInfo?.map {
            GWYCManager.startRouteReimbursementActivity(
                topActivity,
                ticketInlined,
                it.travelNo ?: "",
                null
            )
        }
    }

    /**
     * 请求饿了么免登地址，成功后保存令牌并打开网页
     */
    private suspend fun jumpTakeOutCoroutine(str: String) {
        // Request errors are passed to handleExceptionWithMain, so a failed request opens nothing.
        repository.getEleH5()
            .onStart {
            }
            .catch {
                handleExceptionWithMain(it)
            }
            .collectLatest { res ->
                res?.data?.let { data ->
                    data.noLoginUrl?.let { noLoginUrl ->
                        if (noLoginUrl.isNotEmpty()) {
                            // The page opens only when both the no-login URL and the token are
                            // non-empty; otherwise the response is dropped with nothing shown. The
                            // token is saved to SLSDK before the web view opens with style 2.
                            data.thirdAccessToken?.let { token ->
                                if (token.isNotEmpty()) {
                                    SLSDK.getInstance().slSaveData(
                                        mapOf("slChannel" to "gx", "slToken" to data.thirdAccessToken)
                                    )
                                    ARouterLauncher.launcherWebView(
                                        DynamicsAppSample.Builder()
                                            .setStyle(2)
                                            .setUrl(noLoginUrl)
                                            .setTitle(str)
                                            .builder(), 2
                                    )
                                }
                            }
                        }
                    }
                }
            }
    }

    /**
     * Remarks:  跳转新签约SDK
     *
     * The contract screen opens only after the ticket has been exchanged for an access token,
     * through the HRM sign-in, which also keeps the user's HRM profile (as goHRM's getToken does).
     */
    private fun gotoXqyRunCallback(
        activity: Activity,
        buttonList: ButtonList,
        xqyContractNo: String
    ): (String?) -> Unit = { ticketInlined ->
        HRMManager.getInstance().getTokenByTicket(
            SC.get(IUserService::class.java).userManager.selectedCompanyModel?.companyName,
            ticketInlined,
            object : HRMManager.OnResponseCallback {
                // Opens the contract screen on the activity captured when gotoXqy ran.
                override fun success(msg: String?) {
                    Logger.d("HRM跳转新签约成功")
                    XqyManager.gotoXqy(activity, xqyContractNo)
                }

                // A failure is only logged; no message reaches the user.
                override fun error(errCode: Int, msg: String?) {
                    Logger.d("HRM跳转新签约失败")
                }
            })
    }

    /**
     * 通过InnerLink获取ticket
     */
    private suspend fun getTicketForJsonInnerLinkCoroutine(innerLink: InnerLink, callback: (String) -> Unit) {
        // Errors go to handleExceptionWithMain and the callback is skipped. Each result is
        // delivered on the main thread through Dispatchers.Main.immediate, which runs at once when
        // already on it.
        repositoryTicket.getTicketJson(
            ticketToJson2(
                TicketModel(),
                innerLink.ticketParameters,
                (innerLink.businessId ?: "0").toInt()
            )
        )
            .catch { e ->
                handleExceptionWithMain(e)
            }.collectLatest { result ->
                withContext(Dispatchers.Main.immediate) {
                    callback(result.data)
                }
            }
    }

    /**
     * 默认的获取ticket
     */
    private suspend fun getTicketForJsonCoroutine(callback: (String) -> Unit) {
        // Built but not sent; the request below only uses the id
        val json =
            ticketToJson2(
                TicketModel(),
                null,
                9
            )

        repositoryTicket.getTickets(
            9
        ).let { result ->
            callback(result.data)
        }
    }

    /**
     * 通过ButtonList获取ticket
     */
    private suspend fun getTicketForJsonButtonListCoroutine(list: ButtonList, callback: (String) -> Unit) {
        // Same error and thread handling as the inner-link fetch, with parameters taken from the
        // button.
        repositoryTicket.getTicketJson(
            ticketToJson2(
                TicketModel(),
                list.ticketParameters,
                (list.businessId ?: "0").toInt()
            )
        )
            .catch { e ->
                handleExceptionWithMain(e)
            }.collectLatest { result ->
                withContext(Dispatchers.Main.immediate) {
                    callback(result.data)
                }
            }
    }

    /**
     * 根据工单获取ticket: the request is built from this module's parameters and businessId.
     */
    private suspend fun getTicketForJsonModuleInfoCoroutine(moduleInfo: ModuleInfo, callback: (String) -> Unit) {
        // Same request building and delivery as the other flow-based fetches, using the module's
        // own fields.
        val s = ticketToJson2(TicketModel(), moduleInfo.ticketParameters, moduleInfo.businessId)
        repositoryTicket
            .getTicketJson(s)
            .catch { exception ->
                handleExceptionWithMain(exception)
            }
            .collectLatest { result ->
                withContext(Dispatchers.Main.immediate) {
                    callback(result.data)
                }
            }
    }

    /**
     * Remarks:  跳转打卡界面
     *
     * The ticket is passed through unchanged.
     */
    private fun gotClockViewButtonCallback(activity: Activity): (String) -> Unit = { ticketInlined ->
        goHRM(activity, ticketInlined)
    }

    /**
     * Remarks:  跳转打卡界面
     *
     * The ticket is passed through unchanged.
     */
    private fun gotClockViewLinkCallback(activity: Activity): (String) -> Unit = { ticketInlined ->
        goHRM(activity, ticketInlined)
    }

    /**
     * 跳转HRM
     */
    private fun goHRMCallback(activity: Activity) = object : HRMManager.OnResponseCallback {
        // Opens the attendance screen on the activity captured before the ticket fetch.
        override fun success(message: String) {
            val intent = Intent(activity, CheckWorkAttendanceActivityLib::class.java)
            activity.startActivity(intent)
        }

        // The HRM error message is shown as a short toast.
        override fun error(code: Int, message: String) {
            ToastUtils.shortToast(message)
        }
    }

    /**
     * Both subscription labels map to cardIgnore with isSubscribe 1, and the service entry opens
     * takeout with a fixed title.
     */
    private fun showPopupWindowSelectCallback(
        cardModuleId: String?,
        gxUnionId: String?,
        posi: Int,
        shareContentModel: ShareContentModel?
    ): (Int, String?) -> Unit = { index, action ->
        when(action){
            "忽略本次"->cardIgnore(cardModuleId,gxUnionId,posi)
            "不再订阅"->cardIgnore(cardModuleId,gxUnionId,posi,1)
            "取消订阅"->cardIgnore(cardModuleId,gxUnionId,posi,1)
            "分享"->{
                // Sharing needs a model; with none, the choice does nothing.
                shareContentModel?.run {
                    ShareUtil.getInstance().shareXinYouIM(shareContentModel)
                }
            }

            "进入服务"->{
                eLeMe("订外卖")
            }
        }
    }

    /**
     * Handles the same labels as showPopupWindowSelectCallback and adds the view-all entry, which
     * needs the card model and type.
     */
    private fun showPopupWindow4RNSelectCallback(
        model: CardListModel?,
        type: Int,
        cardModuleId: String?,
        gxUnionId: String?,
        posi: Int,
        shareContentModel: ShareContentModel?
    ): (Int, String?) -> Unit = { index, action ->
        when(action){
            "忽略本次"->cardIgnore(cardModuleId,gxUnionId,posi)
            "不再订阅"->cardIgnore(cardModuleId,gxUnionId,posi,1)
            "取消订阅"->cardIgnore(cardModuleId,gxUnionId,posi,1)
            "分享"->{
                shareContentModel?.run {
                    ShareUtil.getInstance().shareXinYouIM(shareContentModel)
                }
            }
            "查看全部"->{
                // View-all uses the first button. Type 1 opens the approval list, type 2 the
                // report home, and any other type nothing.
                model?.run {
                    buttonList?.isNullOrEmpty()?.no {
                        //待办审核全部
                        if(type==1)
                            jumpApproveClick(model,model.buttonList!![0],"all")
                        else if(type==2)
                            jumpReportAllClick(model,model.buttonList!![0])
                    }

                }
            }
            "进入服务"->{
                eLeMe("订外卖")
            }
        }
    }

    /**
     * The non-null assertions rely on cardIgnore's guard. Only a response with status 200 posts
     * posi on the item_position event, after switching to the main thread; other statuses and
     * errors post nothing.
     */
    private fun cardIgnoreAction(cardModuleId: String?, gxUnionId: String?, posi: Int): Job {
        return GlobalScope.launch {
            repository.cardIgnore(cardModuleId!!, gxUnionId!!)
                .catch {
                    handleExceptionWithMain(it)
                }
                .collectLatest {
                    if (it.status == 200) {
                        withContext(Dispatchers.Main.immediate) {
                            LiveEventBus.get<Any>("item_position").post(posi)
                        }
                    }
                }
        }
    }

    /**
     * Launches in GlobalScope, which is tied to no lifecycle; the returned Job is the only
     * handle to cancel the request.
     */
    private fun cardIgnoreSubscribeAction(cardModuleId: String?, gxUnionId: String?, isSubscribe: Int, posi: Int): Job {
        // Same flow as cardIgnoreAction, but it calls the subscribe endpoint with isSubscribe.
        return GlobalScope.launch {
            repository.cardSubscribe(cardModuleId!!, gxUnionId!!, isSubscribe).catch {
                handleExceptionWithMain(it)
            }.collectLatest {
                if (it.status == 200) {
                    withContext(Dispatchers.Main.immediate) {
                        LiveEventBus.get<Any>("item_position").post(posi)
                    }
                }
            }
        }
    }
}
