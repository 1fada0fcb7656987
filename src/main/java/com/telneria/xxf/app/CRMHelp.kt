/*
 * Gives host apps one static entry point into the CRM module: initCRM picks an environment code
 * and base URL and initializes the application, and the other calls log in, log out, open CRM
 * screens or register callbacks. Login calls share one lazily created InnerLoginFragment held in
 * mInnerLoginFragment, which drives an AccountPresenter and forwards request events to the
 * caller's IBaseView. A successful login saves the account data and then requests user info. When
 * the user info arrives it is saved, the view is notified and the shared reference is dropped, so
 * the next login builds a fresh fragment. Every companion method is synchronized on the companion
 * object, so these calls run one at a time, and mCRMBaseURL stays empty until initCRM runs.
 */
package com.telneria.xxf.app

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.View
import com.draredex.baselibrary.framework.mvp.view.IBaseView
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.telneria.xxf.CRMOutApplication
import com.telneria.xxf.R
import com.telneria.xxf.aOutSDK.CRMBusinessCallback
import com.telneria.xxf.aOutSDK.CRMHomeFragment
import com.telneria.xxf.aOutSDK.CRMSplashActivity
import com.telneria.xxf.base.CRMBaseFragment
import com.telneria.xxf.login.entry.LoginJsonEntry
import com.telneria.xxf.login.entry.UserInfoData
import com.telneria.xxf.login.presenter.AccountPresenter
import com.telneria.xxf.mainTab.mine.entry.UserInfoEvent
import com.platform.h5.pulgin.bus.RxBus
import kotlin.jvm.JvmStatic

/**
 * 模块外接入工具类
 * 一个方法设置sdk环境
 * 登录CRM      loginCRM()、ticketLoginCRM()
 * 判断是否已经登录CRM      isLoginCRM()
 * 退出登录CRM      loginOutCRM()
 * 更换企业进行重新登录      onEnterpriseSwitchUpdated()
 * 创建CRM首页Fragment      createCRMHomeFragment()
 * 跳转CRM      gotoCRM()
 * crmH5 与外部交互callback      setCRMH5Callback()
 * crmIm 与外部交互callback      setCRMIMCallback()
 *
 */
class CRMHelp private constructor() {

    companion object {

        /**
         * Environment codes accepted by initCRM; any other value falls back to the online
         * environment and its URL.
         */
        @JvmStatic
        val CRMDevEnv = 1
        val CRMTestEnv = 2
        val CRMBetaEnv = 3
        val CRMOnlineEnv = 4

        /**
         * SDK是否使用了登录功能
         */
        @JvmStatic
        internal var mInnerLoginFragment: InnerLoginFragment? = null

        /**
         * 是否处于CRM环境(发起过CRM界面)
         */
        @JvmStatic
        var mIsInCRMEnvironment = false

        /**
         * 当前CRM的环境
         */
        var mCRMCurEnv = CRMOnlineEnv

        /**
         * Base URL of the selected environment, read from a string resource or from the
         * galaxy.backend system property.
         */
        @JvmStatic
        var mCRMBaseURL = ""

        /**
         * 模块初始化
         * @param context
         */
        @Synchronized
        @JvmStatic
        fun initCRM(crmEnv: Int, context: Application, isDebug: Boolean = false) {
            // Each known code stores itself and its matching string resource; for example crmEnv =
            // 3 selects crm_app_Beta_url, while 0 or 5 reaches the final else and behaves exactly
            // like 4.
            if (crmEnv == CRMDevEnv) {
                mCRMCurEnv = CRMDevEnv
                mCRMBaseURL = context.resources.getString(R.string.crm_app_dev_url)
            } else if (crmEnv == CRMTestEnv) {
                mCRMCurEnv = CRMTestEnv
                mCRMBaseURL = context.resources.getString(R.string.crm_app_test_url)
            } else if (crmEnv == CRMBetaEnv) {
                mCRMCurEnv = CRMBetaEnv
                mCRMBaseURL = context.resources.getString(R.string.crm_app_Beta_url)
            } else if (crmEnv == CRMOnlineEnv) {
                mCRMCurEnv = CRMOnlineEnv
                mCRMBaseURL = context.resources.getString(R.string.crm_app_url)
            } else {
                mCRMCurEnv = CRMOnlineEnv
                mCRMBaseURL = context.resources.getString(R.string.crm_app_url)
            }
            // The backend stand-in (stubs/backend) sets "galaxy.backend" to its root URL.
            System.getProperty("galaxy.backend")?.let { mCRMBaseURL = it.trimEnd('/') }
            // The property check runs after the branch selection, so when galaxy.backend is set it
            // wins over every resource URL; a value ending in "/" is stored without the slash.
            // Environment initialization runs last, after mCRMBaseURL has its final value.
            CRMOutApplication.getInstance().initEnvironment(context, isDebug)
        }

        /**
         * 检测CRM是否已经登录
         */
        @Synchronized
        @JvmStatic
        fun isLoginCRM(): Boolean {
            // Login state comes entirely from APPHelp; this class keeps no login flag of its own.
            return APPHelp.getInstance().isLogined()
        }

        /**
         * 退出CRM登录
         *
         */
        @Synchronized
        @JvmStatic
        fun loginOutCRM() {
            // Only the APPHelp session is cleared; mIsInCRMEnvironment and the shared login
            // fragment are left unchanged.
            APPHelp.getInstance().logout()
        }

        /**
         * CRM 登录
         *
         */
        @Synchronized
        @JvmStatic
        internal fun loginCRM(phone: String, password: String) {
            // Creates the shared fragment on first use and reuses it until a user-info success
            // clears it. This path sets no view, so a reused fragment keeps the mBaseView from an
            // earlier ticket login, and a new one has null.
            if (mInnerLoginFragment == null) {
                mInnerLoginFragment = InnerLoginFragment()
            }
            mInnerLoginFragment!!.login(phone, password)
        }

        /**
         * CRM的ticket登录
         * 未调用登录界面
         *
         */
        @Synchronized
        @JvmStatic
        internal fun ticketLoginCRM(ticket: String, umDeviceToken: String, baseView: IBaseView<*>?) {
            // Same lazy creation as loginCRM; the view passed here receives start and finish
            // events, login-related failures and the final user-info success.
            if (mInnerLoginFragment == null) {
                mInnerLoginFragment = InnerLoginFragment()
            }
            mInnerLoginFragment!!.ticketLogin(ticket, umDeviceToken, baseView)
        }

        @Synchronized
        @JvmStatic
        internal fun ticketLoginCRM(ticket: String, tenantId: String, umDeviceToken: String, baseView: IBaseView<*>?) {
            // Variant with a tenant id, routed to the presenter's tickeNewtLogin; its success
            // arrives under CRM_NEWLOGINWITHTICKET_URL and follows the same token check and
            // user-info step.
            if (mInnerLoginFragment == null) {
                mInnerLoginFragment = InnerLoginFragment()
            }
            mInnerLoginFragment!!.ticketLogin(ticket, tenantId, umDeviceToken, baseView)
        }

        /**
         * 使用统一登录Ticket，传递推送token跳转CRM首页
         * @param ticket
         * @param umDeviceToken
         */
        @Synchronized
        @JvmStatic
        fun gotoCRM(ticket: String, umDeviceToken: String) {
            // The environment flag is set before the ticket and device token are handed to
            // CRMSplashActivity.
            enterCRMEnvironment()
            CRMSplashActivity.loginCRM(ticket, umDeviceToken)
        }

        /**
         * 创建 CRMFragment
         * @param ticket
         * @param umDeviceToken
         * @return CRMFragment
         */
        @Synchronized
        @JvmStatic
        fun createCRMHomeFragment(ticket: String, umDeviceToken: String, businessCallback: CRMBusinessCallback): CRMHomeFragment {
            // The business callback is registered on the new fragment before it is returned, so it
            // is in place before the host adds the fragment.
            return CRMHomeFragment.newInstance(ticket, umDeviceToken).apply {
                registerBusinessCallback(businessCallback)
            }
        }

        /**
         * 租户切换后，退出登录并通知CRM界面重新登录
         */
        @Synchronized
        @JvmStatic
        fun onEnterpriseSwitchUpdated() {
            // Logout finishes before the UserInfoEvent with code 105 is posted on RxBus, so
            // anything reacting to the event already sees the session cleared.
            loginOutCRM()
            RxBus.getDefault().post(UserInfoEvent(105))
        }

        @Synchronized
        @JvmStatic
        internal fun enterCRMEnvironment() {
            // Set by gotoCRM and cleared only by quitCRMEnvironment.
            mIsInCRMEnvironment = true
        }

        @Synchronized
        @JvmStatic
        internal fun quitCRMEnvironment(isLogout: Boolean) {
            // With isLogout false the session stays and only the flag is cleared.
            if (isLogout) {
                APPHelp.getInstance().logout()
            }
            mIsInCRMEnvironment = false
        }

        /**
         * 设置H5与外部交互Callback
         */
        @Synchronized
        @JvmStatic
        fun setCRMH5Callback(crmH5Callback: CRMH5Help.CRMH5Callback) {
            // Both callback setters pass the object straight to a helper singleton; this class
            // keeps no reference to it.
            CRMH5Help.getInstance().setCRMH5Callback(crmH5Callback)
        }

        /**
         * 设置IM与外部交互Callback
         */
        @Synchronized
        @JvmStatic
        fun setCRMIMCallback(crmIMCallback: CRMIMHelp.CRMIMCallback) {
            CRMIMHelp.instance.cRMIMCallback = crmIMCallback
        }

        /**
         * bnd跳转crm
         * @param properties 扩展信息
         */
        @Synchronized
        @JvmStatic
        fun crmJumpBeltaBexAddUserBehaviorData(context: Context, url: String, userId: String, openId: String?, cookieId: String?, accessToken: String?, eventId: String, eventType: String, eventDesc: String, properties: Map<String, Any>) {
            // The shared fragment is reused or created here only to reach its presenter; this call
            // neither sets a view nor clears the fragment.
            if (mInnerLoginFragment == null) {
                mInnerLoginFragment = InnerLoginFragment()
            }
            mInnerLoginFragment!!.crmJumpBeltaBexAddUserBehaviorData(context, url, userId, openId, cookieId, accessToken, eventId, eventType, eventDesc, properties)
        }

    }

    /**
     * 内部wrapper
     * 内部处理接口返回
     */
    class InnerLoginFragment : CRMBaseFragment() {

        /**
         * Assigned in initPresenter, which the init block calls, so it is set before any login
         * method can run.
         */
        private lateinit var mLoginPresenter: AccountPresenter
        /**
         * Caller view from the last ticket login; events are forwarded only while it is non-null.
         */
        private var mBaseView: IBaseView<*>? = null

        /**
         * The fragment is only constructed in this class and never added to a screen, so its setup
         * runs directly from init: the before-hooks first, then the presenter, then RxBus
         * registration.
         */
        init {
            initBefore()
            initAppBefore()
            initPresenter()
            registerRxBus()
        }

        override fun initLazyData(savedInstanceState: Bundle?) {
        }

        override fun initAnimationEndData() {
        }

        override fun getContentLayoutId(): Int {
            return -1
        }

        override fun initPresenter() {
            mLoginPresenter = AccountPresenter()

            // addPresenter hands the presenter to the base fragment, whose request callbacks are
            // overridden below.
            addPresenter(mLoginPresenter)
        }

        /**
         * Start and finish events reach the view for every request id, unlike failures, which are
         * filtered by id.
         */
        override fun onStartRequest(id: String?) {
            if (mBaseView != null) {
                mBaseView!!.onStartRequest(id)
            }
        }

        override fun onBusinessFailed(id: String?, code: Int, message: String?) {
            // Failures are forwarded only for the tenant, ticket-login and user-info requests; a
            // password-login (CRM_LOGIN_URL) failure or one from any other request is dropped
            // here.
            if (id == CRMApiUrl.CRM_GETLONGINTENANTS_URL || id == CRMApiUrl.CRM_LOGINWITHTICKET_URL || id == CRMApiUrl.CRM_NEWLOGINWITHTICKET_URL || id == CRMApiUrl.CRM_GET_USER_INFO) {
                if (mBaseView != null) {
                    mBaseView!!.onBusinessFailed(id, code, message)
                }
            }
        }

        override fun onRequestFailed(id: String, exception: CommonException?) {
            // Same filter as onBusinessFailed, for failures that carry a CommonException instead
            // of a code and message.
            if (id == CRMApiUrl.CRM_GETLONGINTENANTS_URL || id == CRMApiUrl.CRM_LOGINWITHTICKET_URL || id == CRMApiUrl.CRM_NEWLOGINWITHTICKET_URL || id == CRMApiUrl.CRM_GET_USER_INFO) {
                if (mBaseView != null) {
                    mBaseView!!.onRequestFailed(id, exception)
                }
            }

        }

        override fun onDataSuccessed(id: String, data: Any?) {
            if (id == CRMApiUrl.CRM_LOGIN_URL || id == CRMApiUrl.CRM_LOGINWITHTICKET_URL || id == CRMApiUrl.CRM_NEWLOGINWITHTICKET_URL) {
                // All three login requests are read as LoginJsonEntry.AccountData; a null result
                // or a null or empty token is reported to the view as a request failure, so a
                // token of "" never reaches saveLoginData.
                val accountData = data as LoginJsonEntry.AccountData?
                if (accountData?.token.isNullOrEmpty()) {
                    if (mBaseView != null) {
                        mBaseView!!.onRequestFailed(id, CommonException("登录失败:token is null"))
                    }
                } else {
                    // Saving the login and then fetching user info chains the two requests; the
                    // login completes only when CRM_GET_USER_INFO succeeds below.
                    APPHelp.getInstance().saveLoginData(accountData)
                    mLoginPresenter.getUserInfo()
                }
            } else if (id == CRMApiUrl.CRM_GET_USER_INFO) {
                APPHelp.getInstance().saveUserData(data as UserInfoData)
                mBaseView?.onBusinessSuccessed(id, data)
                // Dropping the shared reference makes the next login create a new
                // InnerLoginFragment; this is the only place it is cleared.
                mInnerLoginFragment = null
            }
        }

        override fun onFinallyRequest(id: String?) {
            if (mBaseView != null) {
                mBaseView!!.onFinallyRequest(id)
            }
        }

        override fun initData(savedInstanceState: Bundle?) {
        }

        override fun initView(savedInstanceState: Bundle?) {
        }

        override fun initEventListener() {
        }

        override fun onClick(v: View?, id: Int) {
        }

        fun login(phone: String, password: String) {
            mLoginPresenter.login(phone, password)
        }

        fun ticketLogin(ticket: String, umDeviceToken: String, baseView: IBaseView<*>?) {
            // The device token is stored before the request goes out, and mBaseView is replaced so
            // callbacks from this login go to the new caller.
            RemberHelp.saveUmengDeviceToken(umDeviceToken)
            mBaseView = baseView
            mLoginPresenter.ticketLogin(ticket)
        }

        fun ticketLogin(ticket: String, tenantId: String, umDeviceToken: String, baseView: IBaseView<*>?) {
            RemberHelp.saveUmengDeviceToken(umDeviceToken)
            mBaseView = baseView
            mLoginPresenter.tickeNewtLogin(ticket, tenantId)
        }

        /**
         * @param properties 扩展信息
         */
        fun crmJumpBeltaBexAddUserBehaviorData(context: Context, url: String, userId: String, openId: String?, cookieId: String?, accessToken: String?, eventId: String, eventType: String, eventDesc: String, properties: Map<String, Any>) {
            // Forwards userId, the event fields and properties, with empty strings in the three
            // positions after userId; context, url, openId, cookieId and accessToken are not
            // passed on. properties is cast to MutableMap to match the presenter's parameter type.
            mLoginPresenter.beltaBexAddUserBehaviorData(userId, "", "", "", eventId, eventType, eventDesc, properties as MutableMap<String, Any>)
        }

    }

}
