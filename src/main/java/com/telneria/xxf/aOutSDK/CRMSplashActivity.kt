/*
 * Runs the CRM ticket login as a chain of requests behind a splash screen. The static entry point
 * stores a device token and starts this activity with the ticket as an extra. After the storage
 * permission check finishes, the presenter fetches the ticket's tenants. With more than one tenant
 * the user picks one in a dialog; otherwise the first tenant is used. Login data is saved and user
 * info is fetched next. Success of that last step opens the main screen. A failure at any step of
 * the chain finishes the splash and leaves the CRM environment.
 */
package com.telneria.xxf.aOutSDK

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.telneria.xxf.R
import com.telneria.xxf.app.APPHelp
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.app.CRMH5Help
import com.telneria.xxf.app.CRMHelp
import com.telneria.xxf.app.RemberHelp
import com.telneria.xxf.base.CRMBaseActivity
import com.telneria.xxf.dialog.CompanyChangeDialog
import com.telneria.xxf.login.entry.LoginJsonEntry
import com.telneria.xxf.login.entry.LoginTenantsEntry
import com.telneria.xxf.login.entry.UserInfoData
import com.telneria.xxf.login.presenter.AccountPresenter
import com.telneria.xxf.main.MainActivity

import me.weyye.hipermission.HiPermission
import me.weyye.hipermission.PermissionCallback
import me.weyye.hipermission.PermissionItem

class CRMSplashActivity : CRMBaseActivity() {


    companion object {

        /**
         * Extra key for the ticket. It is read twice: when tenants are fetched and again when
         * logging in with the chosen tenant.
         */
        private const val IntentTicketKey: String = "IntentTicketKey"

        @JvmStatic
        fun loginCRM(ticket: String, umDeviceToken: String) {
            val context = UIUtils.getContext()
            val intent = Intent(context, CRMSplashActivity::class.java)
            intent.putExtra(IntentTicketKey, ticket)
            RemberHelp.saveUmengDeviceToken(umDeviceToken)
            // The context comes from UIUtils rather than from an activity, so NEW_TASK is set to
            // allow the start outside an activity task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in initPresenter. It must be set before initCRMSplash or onDataSuccessed uses it,
     * or access throws UninitializedPropertyAccessException.
     */
    private lateinit var mLoginPresenter: AccountPresenter

    override fun initAppBefore() {
        CRMH5Help.getInstance().clickUnLoginBuriedPoint("crm_home_location_click", "启动")
    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_activity_splash
    }

    override fun initPresenter() {
        mLoginPresenter = AccountPresenter()
        addPresenter(mLoginPresenter)

    }

    override fun initData(savedInstanceState: Bundle?) {
        // The login chain starts only from the permission callback's onFinish, not directly here.
        inspectPermissions()
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initEventListener() {

    }

    private fun initCRMSplash() {
        // The ticket is null if the activity was launched without the extra.
        val ticket = intent.getStringExtra(IntentTicketKey)
        mLoginPresenter.getLonginTenants(ticket)
    }

    override fun onClick(view: View, id: Int) {

    }

    override fun onStartRequest(id: String?) {

    }

    /**
     * Business failures for any of these four request ids end the flow through the failure path.
     * Other ids get only the base handling.
     */
    override fun onBusinessFailed(id: String?, code: Int, message: String?) {
        super.onBusinessFailed(id, code, message)
        if (id == CRMApiUrl.CRM_GETLONGINTENANTS_URL ||
            id == CRMApiUrl.CRM_NEWLOGINWITHTICKET_URL ||
            id == CRMApiUrl.CRM_LOGINWITHTICKET_URL ||
            id == CRMApiUrl.CRM_GET_USER_INFO
        ) {
            dealRelationUI(true)
        }
    }

    override fun onStartRetryRequest(id: String?) {
    }

    /**
     * Transport failures use the same id set and the same exit as business failures.
     */
    override fun onRequestFailed(id: String, exception: CommonException?) {
        super.onRequestFailed(id, exception)
        if (id == CRMApiUrl.CRM_GETLONGINTENANTS_URL ||
            id == CRMApiUrl.CRM_NEWLOGINWITHTICKET_URL ||
            id == CRMApiUrl.CRM_LOGINWITHTICKET_URL ||
            id == CRMApiUrl.CRM_GET_USER_INFO
        ) {
            dealRelationUI(true)
        }

    }

    override fun onDataSuccessed(id: String, data: Any?) {
        if (id == CRMApiUrl.CRM_GETLONGINTENANTS_URL) {
            try {
                // Only the List type is checked at runtime. Null or non-list data throws here, and
                // the catch below handles it.
                val tenId = data as List<LoginTenantsEntry.TenantData>
                // For example, 3 tenants show the picker dialog, while exactly 1 tenant logs in
                // directly.
                if (tenId.isNotEmpty() && tenId.size > 1) {
                    CompanyChangeDialog.newInstance(this, tenId)
                        .OnItemClickListener(object :
                            CompanyChangeDialog.OnItemClickListener {
                            override fun onItemClick(data: LoginTenantsEntry.TenantData?) {
                                // This runs later, when the user taps an item, so exceptions here
                                // are outside the surrounding try.
                                mLoginPresenter.tickeNewtLogin(
                                    intent.getStringExtra(IntentTicketKey),
                                    data!!.tenantId
                                )
                            }
                        }).showDialog()
                } else {
                    // An empty list makes tenId[0] throw, which the catch turns into a toast and a failed exit.
                    mLoginPresenter.tickeNewtLogin(
                        intent.getStringExtra(IntentTicketKey),
                        tenId[0].tenantId
                    )
                }
            } catch (e: Exception) {
                // Any exception in the tenant branch shows a toast and leaves through the failure
                // path.
                showToast("系统异常，请稍后重试")
                dealRelationUI(true)
            }
        } else if (id == CRMApiUrl.CRM_NEWLOGINWITHTICKET_URL) {
            // Login data is saved before the user-info request. That request's success is the last
            // step of the chain.
            APPHelp.getInstance().saveLoginData(data as LoginJsonEntry.AccountData?)
            mLoginPresenter.getUserInfo()
        } else if (id == CRMApiUrl.CRM_GET_USER_INFO) {
            APPHelp.getInstance().saveUserData(data as UserInfoData)
            CRMH5Help.getInstance().clickBuriedPoint("crm_login_login_click", "登录")
            // Passing false still reaches the main screen only if APPHelp reports a logged-in
            // state.
            dealRelationUI(false)
        }
    }

    private fun dealRelationUI(isRequestFailed: Boolean) {
        // Both conditions must hold. If either is false, the splash finishes and
        // quitCRMEnvironment(false) runs.
        if (!isRequestFailed && APPHelp.getInstance().isLogined) {
            //登录成功 主界面
            val intent = Intent(this, MainActivity::class.java)
            // The local intent shadows the activity's own, so getIntent() is called explicitly to
            // forward the NoticesIndexType parcelable to the main screen.
            if (getIntent()?.hasExtra("NoticesIndexType")!!) {
                intent.putExtra(
                    "NoticesIndexType",
                    getIntent().getParcelableExtra<Parcelable>("NoticesIndexType")
                )
            }
            startActivity(intent)
            // Finishing keeps the splash off the back stack behind the main screen.
            finish()
        } else {
            finish()
            CRMHelp.quitCRMEnvironment(false)
        }
    }

    override fun registerRxBus() {

    }

    /**
     * 检测权限
     */
    private fun inspectPermissions() {
        // Both storage permissions are requested together in one check.
        val permissions = ArrayList<PermissionItem>()
        permissions.add(
            PermissionItem(
                "android.permission.READ_EXTERNAL_STORAGE", "读取存储",
                R.drawable.permission_ic_storage
            )
        )
        permissions.add(
            PermissionItem(
                "android.permission.WRITE_EXTERNAL_STORAGE", "写入存储",
                R.drawable.permission_ic_storage
            )
        )
        // onFinish continues to the tenant lookup. onClose ends the activity and then the whole
        // process. The per-permission callbacks do nothing.
        HiPermission.create(this).permissions(permissions)
            .filterColor(UIUtils.getColor("#6067BF"))
            .checkMutiPermission(object :
                PermissionCallback {
                override fun onClose() {
                    finish()
                    System.exit(0)
                }

                override fun onFinish() {
                    initCRMSplash()
                }

                override fun onDeny(permission: String, position: Int) {

                }

                override fun onGuarantee(permission: String, position: Int) {

                }
            })
    }
}
