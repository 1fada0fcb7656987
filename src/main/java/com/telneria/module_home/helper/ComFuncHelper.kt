/*
 * Routes a tapped home-screen function card to its destination and records a click event for it
 * first. The single public entry point, startFunctionActviy, saves the card as a recent function,
 * sends the click event, and branches on the card's requestType and then on its requestUrl or
 * name. Most branches first obtain a ticket from the view model's getTicket LiveData, either
 * directly or through getTicketForJson. They then pass that ticket to a feature manager, an
 * activity launch or a URL. Every dependency sits behind a weak reference, so any branch whose
 * owner, activity or view model has been cleared does nothing and reports nothing.
 */
package com.telneria.module_home.helper

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.telneria.circle.approval.ApprovalHomeActivity
import com.telneria.circle.approval.ApprovalLaunchListActivity
import com.telneria.circle.report.ReportHomeActivity
import com.telneria.circle.report.ReportSortActivity
import com.telneria.common.buriedpoint.BuriedParamCache
import com.telneria.common.h5.model.DynamicsAppSample
import com.telneria.common.public_business.trct.openRTCHome
import com.telneria.common.router.ARouterLauncher
import com.telneria.common.router.HomeARouterLauncher
import com.telneria.common.serveice.SC
import com.telneria.common.utils.JumpRNUtil
import com.telneria.common.utils.LogUtil
import com.telneria.common.utils.SPreference
import com.telneria.common.utils.ToastUtils
import com.telneria.export.mine.IUserService
import com.telneria.gwyc.sdk.opensdk.GWYCManager
import com.telneria.gwyc.sdk.opensdk.OnGwycCallback
import com.telneria.gwyc.sdk.opensdk.OnUserRefreshListener
import com.telneria.module_home.model.CardJumpModel
import com.telneria.module_home.viewmodels.BaseCommonlyUsedViewModel
import com.telneria.xreimbursement.XReimburseMainActivity
import com.telneria.base.H5RegisterHelper
import com.telneria.base.RefreshTokenCallback
import com.telneria.attendance.activity.CheckWorkAttendanceActivityLib
import com.telneria.commonHrm.HRMManager
import com.telneria.export.mine.CompanyModel
import com.telneria.salary.ui.SalaryListActivity
import com.telneria.xwelfare.XWelfareMainActivity
import com.telneria.xxf.app.CRMHelp
import com.telneria.core.RecruitApi
import com.lansavio.library.FuliRedEnvelopeHelper
import com.jeremyliao.liveeventbus.LiveEventBus

import java.lang.ref.WeakReference

import com.telneria.core.ext.OtherWise
import com.telneria.core.ext.Success

/**
 * Holds only weak references to the lifecycle owner, activity and view model it is built with, so
 * keeping this helper does not keep them alive; every use re-reads the reference and skips its
 * work when it is null.
 */
class ComFuncHelper(contexts: LifecycleOwner, activity: Activity, viewModel: BaseCommonlyUsedViewModel) {

    /**
     * Lifecycle owner used to observe ticket LiveData; when it is cleared, every branch that needs
     * a ticket silently does nothing.
     */
    private val mContext = WeakReference(contexts)
    /**
     * Activity used as the launch context for direct startActivity calls and for the click event.
     */
    private val activity: WeakReference<Activity?> = WeakReference(activity)
    /**
     * Source of ticket LiveData and the recent-function store.
     */
    private val viewModel = WeakReference(viewModel)

    /**
     * Sends one click event tagged with the selected company's id and a numeric function id
     * derived from the card name.
     */
    private fun sendBuriedPoint(item: CardJumpModel, activity: Activity) {
        val companyId =
            SC.get(IUserService::class.java).userManager.selectedCompanyModel.companyId
        // Maps the exact card name to a fixed numeric id string; the ids are not in name order,
        // for example the tenth-listed name maps to "7" and the twenty-eighth-listed name maps to
        // "31".
        val functionId = when {
            // A null or empty name, or any name not listed below, yields an empty id, but the
            // event is still sent with that empty id.
            item.name.isNullOrEmpty() -> ""
            item.name.equals("工作汇报") -> "1"
            item.name.equals("审批列表") -> "2"
            item.name.equals("发起审批") -> "3"
            item.name.equals("视频会议") -> "4"
            item.name.equals("CRM") -> "8"
            item.name.equals("考勤打卡") -> "7"
            item.name.equals("薪邮箱") -> "5"
            item.name.equals("招聘求职") -> "6"
            item.name.equals("薪差旅") -> "9"
            item.name.equals("预定机票") -> "10"
            item.name.equals("火车票") -> "11"
            item.name.equals("订酒店") -> "12"
            item.name.equals("薪报销") -> "13"
            item.name.equals("权益商城") -> "14"
            item.name.equals("薪生活") -> "15"
            item.name.equals("薪宴请") -> "16"
            item.name.equals("薪商城") -> "17"
            item.name.equals("薪秒杀") -> "18"
            item.name.equals("薪特价") -> "19"
            item.name.equals("充值中心") -> "20"
            item.name.equals("薪快递") -> "21"
            item.name.equals("小说") -> "22"
            item.name.equals("外出补贴") -> "24"
            item.name.equals("薪公章") -> "23"
            item.name.equals("我的工资") -> "30"
            item.name.equals("钱包") -> "29"
            item.name.equals("公务车") -> "26"
            item.name.equals("薪签约") -> "27"
            item.name.equals("工商注册") -> "28"
            item.name.equals("薪白条") -> "31"
            item.name.equals("分类额度") -> "25"
            else -> ""
        }
        // Builds the event on top of the cached default parameters and sends it from the given
        // activity; the event id, type and description are fixed for every card.
        BuriedParamCache.generateWithDefaultParam()
            .setCompanyId(companyId)
            .setId(functionId)
            .setName(item.name)
            .setEvent_id("yhx_servicePage__function_click")
            .setEvent_Type("click")
            .setEvent_Desc("点击服务页功能")
            .build()
            .sendBuriedPoint(activity)
    }

    /**
     * Opens the channel page for a card, choosing style and mode from titleStyle: 0 gives style 0,
     * and any other value, for example 5, gives style 2.
     */
    private fun startChannelActivity(item: CardJumpModel) {
        // Wraps the titleStyle check in Success or OtherWise so that the when branches on those
        // two cases only.
        when (if (item.titleStyle == 0) Success(0) else OtherWise) {
            is Success -> {
                // Both the builder style and the launcher mode argument are 0 here; the business
                // id and the whole card are passed along with them.
                ARouterLauncher.launcherH5ChannelActivity(
                    DynamicsAppSample.Builder()
                        .setStyle(0)
                        .setUrl(item.requestUrl)
                        .setTitle(item.name)
                        .builder(),
                    0,
                    item.businessId,
                    item,
                    null
                )
            }
            OtherWise -> {
                // Both style and mode are 2 for every non-zero titleStyle.
                ARouterLauncher.launcherH5ChannelActivity(
                    DynamicsAppSample.Builder()
                        .setStyle(2)
                        .setUrl(item.requestUrl)
                        .setTitle(item.name)
                        .builder(),
                    2,
                    item.businessId,
                    item,
                    null
                )
            }
        }
    }

   /**
    * Fetches a ticket for the given galaxyType and parameters and hands it to callback; nothing is
    * called if the lifecycle owner or view model has been cleared.
    */
   fun getTicketForJson(
        galaxyType: Int,
        ticketParameters: Map<String, Any>?,
        callback: (ticket:String) -> Unit
    ) {
       LogUtil.i("GWC打印","====公务车调用getTicketForJson获取ticket====")
       // The observer is tied to the lifecycle owner, so callbacks stop once that owner is
       // destroyed.
       mContext.get()?.also {
            // Each value the returned LiveData emits calls callback again, so a ticket emitted
            // twice starts the follow-up step twice.
            viewModel.get()?.getTicket(
                galaxyType,
                ticketParameters
            )?.observe(it,
                Observer {
                    // Passes the emitted ticket string straight through without checking it.
                    callback(it)
                })
        }
    }

    /**
     * Every call saves the card as recent before dispatching. requestType 0 shows a placeholder
     * toast, 1 dispatches on requestUrl, 2 opens a web view, and 3 dispatches on the card name.
     * Any other requestType only saves the recent entry.
     */
    fun startFunctionActviy(model: CardJumpModel) {
        // Runs before the activity check, so the card is recorded even when nothing is launched.
        viewModel.get()?.saveRecentFunction(model.id)
        when (model.requestType) {
            // Placeholder cards still send the click event before the toast.
            0 -> {
                activity.get()?.also {
                    sendBuriedPoint(model, it)
                }

                ToastUtils.shortToast("敬请期待")
            }

            // Native feature cards; a requestUrl that matches no branch below sends the click
            // event and nothing else.
            1 -> {
                activity.get()?.also {
                    sendBuriedPoint(model, it)
                }
                // Matches on exact "sdk:N" keys; "sdk:48" and "sdk:56" share one branch.
                when (model.requestUrl) {
                    "sdk:20" -> {
                        // Feeds the ticket to the token refresh under the "XSC" key; the activity
                        // opens only in onSuccess, and a failure toasts its message or a fallback
                        // text.
                        getTicketForJson(
                            model.businessId,
                            model.ticketParameters
                        ) {
                            H5RegisterHelper.getInstance().refreshToken(
                                "XSC",
                                it,
                                object : RefreshTokenCallback {
                                    override fun onSuccess(businessType: String?, msg: String?) {
                                        activity.get()?.also {
                                            it.startActivity(
                                                Intent(
                                                    it,
                                                    XWelfareMainActivity::class.java
                                                )
                                            )
                                        }
                                    }

                                    override fun onFailure(businessType: String?, msg: String?) {
                                        ToastUtils.shortToast(msg ?: "数据异常")
                                    }

                                })

                        }


                    }
                    "sdk:22" -> {
                        // Both approval entries are checked on the lifecycle owner but launched
                        // with the activity; they differ only in writeFlag (0 or 1) and target
                        // class.
                        if (mContext.get() != null) {
                            // Builds the intent from setJumpRNData with an empty argument, then
                            // sets the target class on it.
                            val intent = JumpRNUtil().setJumpRNData("")
                            intent.putExtra("writeFlag",0)
                            activity.get()?.also {
                                intent.setClass(it, ApprovalHomeActivity::class.java)
                                it.startActivity(intent)
                            }
                        }
                    }
                    "sdk:23" -> {
                        if (mContext.get() != null) {
                            val intent = JumpRNUtil().setJumpRNData("")
                            intent.putExtra("writeFlag",1)
                            activity.get()?.also {
                                intent.setClass(it, ApprovalLaunchListActivity::class.java)
                                it.startActivity(intent)
                            }

                        }
                    }
                    "sdk:36" -> {
                        // Observes the ticket directly rather than through getTicketForJson, then
                        // launches recruitment with that ticket.
                        mContext.get()?.also {
                            viewModel.get()?.getTicket(
                                model.businessId,
                                model.ticketParameters
                            )?.observe(it,
                                Observer {
                                    // showCompany is true only when the user's company collection
                                    // is non-empty, and it is read fresh on each emission.
                                    val showCompany = SC.get(IUserService::class.java).userManager.userCompany.run {
                                        if (isEmpty()) false else true
                                    }
                                    RecruitApi.getInstance().launchRecruitApp(showCompany, it)
                                })
                        }
                    }
                    "sdk:37" -> {
                        // Salary first exchanges the ticket for a token named by the selected
                        // company, which may be null; the salary list opens only after success.
                        getTicketForJson(
                            model.businessId,
                            model.ticketParameters
                        ) { ticket ->
                            val selectedCompanyModel: CompanyModel? = SC.get(
                                IUserService::class.java
                            ).userManager.selectedCompanyModel
                            // An error from the token call shows its message as a toast and opens
                            // nothing.
                            HRMManager.getInstance().getToken(
                                selectedCompanyModel?.companyName,
                                ticket,
                                object : HRMManager.OnResponseCallback {
                                    override fun success(result: String) {
                                        if (activity.get() != null) {
                                            val intent = Intent(
                                                activity.get(),
                                                SalaryListActivity::class.java
                                            )
                                            activity.get()?.also {
                                                it.startActivity(intent)
                                            }
                                        }
                                    }

                                    override fun error(code: Int, message: String) {
                                        ToastUtils.shortToast(message)
                                    }
                                })
                        }
                    }
                    "sdk:47" -> {
                        // Requires both the lifecycle owner and the view model to be present,
                        // although only the activity is used for the launch.
                        if (mContext.get() != null && viewModel.get() != null) {
                            val intent = JumpRNUtil().setJumpRNData("")
                            activity.get()?.also {
                                intent.setClass(it, ReportSortActivity::class.java)
                                it.startActivity(intent)
                            }
                        }
                    }
                    "sdk:48",
                    "sdk:56" -> {
                        // Two request keys open the same report home screen under the same
                        // conditions.
                        if (mContext.get() != null && viewModel.get() != null) {
                            val intent = JumpRNUtil().setJumpRNData("")
                            activity.get()?.also {
                                intent.setClass(it, ReportHomeActivity::class.java)
                                it.startActivity(intent)
                            }
                        }
                    }
                    "sdk:59" -> {
                        // Launches by key only while the lifecycle owner is present; the owner
                        // itself is not passed.
                        mContext.get()?.also {
                            HomeARouterLauncher.launcherCommonActivity("sdk:59")
                        }
                    }
                    "sdk:60" -> {
                        mContext.get()?.also {
                            HomeARouterLauncher.launcherCommonActivity("sdk:60")
                        }
                    }
                    "sdk:62" -> {
                        activity.get()?.also {
                            it.startActivity(
                                Intent(
                                    it, XReimburseMainActivity::class.java
                                )
                            )
                        }
                    }

                    "sdk:1" -> {
                        // Inside the observer, the lambda parameter it is the ticket and activity
                        // is a local from the weak reference; the meeting opens only if both are
                        // present.
                        mContext.get()?.also {
                            viewModel.get()?.getTicket(
                                model.businessId,
                                model.ticketParameters
                            )?.observe(it, {
                                activity.get()?.also { activity ->
                                    openRTCHome(activity, it)
                                }
                            })
                        }

                    }
                    //公务车
                    "sdk:2" -> {

                        // Fetches a ticket only when the manager requires one; otherwise it starts
                        // the service page at once with an empty ticket.
                        if (GWYCManager.isNeedTicket()) {
                            getTicketForJson(
                                model.businessId,
                                model.ticketParameters
                            ) {
                                // 启动公务车服务页面
                                LogUtil.i("GWC打印","====打开公务车服务页面====")
                                startOfficeCarActivity(model.businessId, model.ticketParameters, it)
                            }
                        } else {
                            // 启动公务车服务页面
                            startOfficeCarActivity(model.businessId, model.ticketParameters, "")
                        }
                    }
                    //考勤打卡
                    "sdk:4" -> {
                        // Same token exchange as the salary branch, but success opens the
                        // attendance screen instead.
                        getTicketForJson(
                            model.businessId,
                            model.ticketParameters
                        ) {
                            val selectedCompanyModel: CompanyModel? = SC.get(
                                IUserService::class.java
                            ).userManager.selectedCompanyModel
                            HRMManager.getInstance().getToken(
                                selectedCompanyModel?.companyName, it,
                                object : HRMManager.OnResponseCallback {
                                    override fun success(result: String) {
                                        activity.get()?.also { act ->
                                            act.startActivity(
                                                Intent(
                                                    act,
                                                    CheckWorkAttendanceActivityLib::class.java
                                                )
                                            )
                                        }
                                    }

                                    override fun error(code: Int, message: String) {
                                        ToastUtils.shortToast(message)
                                    }
                                })
                        }
                    }
                    //CRM
                    "sdk:7" -> {
                        // A delegated local, so the stored device token is read each time it is
                        // accessed inside the observer, with an empty default when no value is
                        // stored.
                        val deviceTokens: String by SPreference("device_token", "")
                        mContext.get()?.also {
                            viewModel.get()?.getTicket(
                                model.businessId,
                                model.ticketParameters
                            )?.observe(it, Observer {
                                // Here it is the ticket, passed together with the device token.
                                CRMHelp.gotoCRM(it, deviceTokens)
                            })
                        }
                    }

                    //钱包
                    "sdk:58" -> {
                        mContext.get()?.also {
                            viewModel.get()?.getTicket(
                                model.businessId,
                                model.ticketParameters
                            )?.observe(it, Observer {
                                // Opens the wallet with the current activity, which may be null by
                                // the time the ticket arrives.
                                FuliRedEnvelopeHelper.getInstance()
                                    .getWalletHome(
                                        this@ComFuncHelper.activity.get(),
                                        it,
                                        object : FuliRedEnvelopeHelper.OnFuliWalletListener {
                                            // A ticket refresh request from the wallet is answered
                                            // by posting 0 on the "restart_login" event key.
                                            override fun onRefreshTicket() {
                                                LiveEventBus.get<Any>("restart_login")
                                                    .post(0)
                                            }
                                        })
                            })
                        }
                    }

                }
            }
            // Web-view cards use the same titleStyle rule as startChannelActivity. 0 gives mode 0
            // and any other value gives mode 2, but no builder style is set here.
            2 -> {
                activity.get()?.also {
                    sendBuriedPoint(model, it)
                }
                // Uses the same Success or OtherWise wrapping as startChannelActivity.
                when (if (model.titleStyle == 0) Success(0) else OtherWise) {
                    is Success -> {
                        ARouterLauncher.launcherWebView(
                            DynamicsAppSample.Builder()
                                .setUrl(model.requestUrl)
                                .setTitle(model.name)
                                .builder(),
                            0
                        )

                    }
                    OtherWise -> {
                        ARouterLauncher.launcherWebView(
                            DynamicsAppSample.Builder()
                                .setUrl(model.requestUrl)
                                .setTitle(model.name)
                                .builder(),
                            2
                        )

                    }
                }
            }
            // H5 cards: two names need a ticket appended to their URL, and every other name goes
            // to the channel page.
            3 -> {
                activity.get()?.also {
                    sendBuriedPoint(model, it)
                }
                // Matches the exact card name, so a renamed card falls through to
                // startChannelActivity.
                when (model.name) {
                    // 特殊处理的情况
                    "薪签约" -> {
                        mContext.get()?.also {
                            viewModel.get()?.getTicket(
                                model.businessId,
                                model.ticketParameters
                            )?.observe(it, Observer {
                                // Appends "ticket=" and the ticket with no separator, so
                                // requestUrl must already end in "?" or "&"; for example "page?"
                                // becomes "page?ticket=abc". Here titleStyle is passed through as
                                // the style, while the mode is always 2.
                                ARouterLauncher.launcherWebView(
                                    DynamicsAppSample.Builder()
                                        .setUrl(model.requestUrl + "ticket=" + it)
                                        .setStyle(model.titleStyle)
                                        .setTitle(model.name)
                                        .builder(),
                                    2
                                )
                            })
                        }
                    }
                    "薪公章" -> {
                        mContext.get()?.also {
                            viewModel.get()?.getTicket(
                                model.businessId,
                                model.ticketParameters
                            )?.observe(it, Observer {
                                // The activity is only checked for presence and is not passed. The
                                // seal page gets the same appended URL form with mode 0.
                                activity.get()?.also { _ ->
                                    ARouterLauncher.launcherOfficeSealActivity(
                                        model.requestUrl + "ticket=" + it,
                                        0
                                    )
                                }
                            })
                        }
                    }
                    else -> {
                        // Any other name, including null, opens the channel page.
                        startChannelActivity(model)
                    }
                }
            }
        }
    }

    /**
     * 启动公务车服务页面
     *
     * @param businessId 业务ID（galaxyType）
     * @param ticketParameters ticket业务参数
     * @param ticket 票据
     */
    private fun startOfficeCarActivity(businessId: Int, ticketParameters: Map<String, Any>?, ticket: String) {
        // Returns without doing anything if the activity has been cleared.
        val act = activity.get() ?: return
        GWYCManager.startOfficeCarActivity(
            act,
            ticket,
            object : OnGwycCallback {
                // When the user asks for a refresh on the service page, a fresh ticket is fetched
                // with the original businessId and parameters and handed to the manager.
                override fun onRefreshTicketClick(view: View?) {
                    // 用户点击刷新ticket，重新获取并更新
                    getTicketForJson(businessId, ticketParameters) { newTicket ->
                        LogUtil.i("GWC打印","====打开公务车失败，公务车刷新服务页面====")
                        // The refresh outcome is only logged, and the user sees no message for
                        // success or failure.
                        GWYCManager.refreshTicket(newTicket, object : OnUserRefreshListener {
                            override fun onSuccess() {
                                LogUtil.i("GWC打印","====公务车刷新成功====")
                            }
                            override fun onFailure(errorCode: Int, message: String?) {
                                LogUtil.e("GWC打印","====公务车刷新失败====")
                            }
                        })
                    }
                }
            }
        )
    }
}
