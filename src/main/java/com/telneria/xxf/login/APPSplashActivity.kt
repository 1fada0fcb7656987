/*
 * Runs the launch sequence: it checks storage permissions, may ask for a battery-optimisation
 * exemption, and loads user info when logged in. It then routes to the guide, the main screen or
 * login. Whether the exemption is requested or not, control reaches initCRMSplash, either directly
 * or through onActivityResult. mCulNetRequestCount counts finished steps: it rises once right away
 * when logged out, or once when the user-info request succeeds or fails. dealRelationUI runs after
 * every step but navigates only once the count reaches NetRequestTotalCount, deciding from the
 * first-guide flag and the login state.
 */
package com.telneria.xxf.login

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.PowerManager
import android.provider.Settings
import android.view.View

import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.telneria.xxf.R
import com.telneria.xxf.app.APPHelp
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.app.CRMH5Help
import com.telneria.xxf.app.RemberHelp
import com.telneria.xxf.base.CRMBaseActivity
import com.telneria.xxf.login.entry.UserInfoData
import com.telneria.xxf.login.presenter.AccountPresenter
import com.telneria.xxf.main.MainActivity
import com.telneria.xxf.utils.CRMDeviceHelper

import me.weyye.hipermission.HiPermission
import me.weyye.hipermission.PermissionCallback
import me.weyye.hipermission.PermissionItem

/**
 * 启动页
 */
class APPSplashActivity : CRMBaseActivity() {

    private lateinit var mLoginPresenter: AccountPresenter

    /**
     * 当前网络请求的总数
     */
    private var mCulNetRequestCount = 0

    /**
     * NetRequestTotalCount is how many counted outcomes dealRelationUI waits for;
     * IgnoringBatteryCode tags the battery-settings request so that onActivityResult can recognise
     * its return.
     */
    companion object {
        /**
         * 网络请求的总数
         */
        private const val NetRequestTotalCount = 1

        /**
         * 请求忽略电池优化
         */
        private const val IgnoringBatteryCode = 1054
    }

    override fun registerRxBus() {

    }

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

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initData(savedInstanceState: Bundle?) {
        // Permissions are checked first, and the login flow starts only after HiPermission reports
        // completion.
        inspectPermissions()
    }

    private fun initCRMSplash() {
        if (!APPHelp.getInstance().isLogined()) {
            // A logged-out user needs no user-info request, so the count goes from 0 to 1, which
            // equals NetRequestTotalCount, and the dealRelationUI call below navigates.
            mCulNetRequestCount++
        } else {
            // The count stays 0 here, so the dealRelationUI call below returns early, and
            // navigation waits for one of the result callbacks.
            mLoginPresenter.getUserInfo()
        }
        dealRelationUI()
    }

    override fun initEventListener() {

    }

    override fun onClick(view: View, i: Int) {

    }

    override fun onDataSuccessed(url: String, data: Any?) {
        /**
         * 获取用户信息
         */
        if (url == CRMApiUrl.CRM_GET_USER_INFO) {
            // The user data is saved before dealRelationUI runs, so it is stored before
            // MainActivity is started.
            mCulNetRequestCount++
            APPHelp.getInstance().saveUserData(data as UserInfoData)
        }
        dealRelationUI()
    }

    override fun onRequestFailed(s: String, e: CommonException?) {
        super.onRequestFailed(s, e)
        /**
         * 获取用户信息
         */
        if (s == CRMApiUrl.CRM_GET_USER_INFO) {
            // A failed user-info request still counts as finished, so a network error does not
            // stall the splash.
            mCulNetRequestCount++
        }
        dealRelationUI()
    }

    override fun onBusinessFailed(s: String?, code: Int, message: String?) {
        super.onBusinessFailed(s, code, message)
        /**
         * 获取用户信息
         */
        if (s == CRMApiUrl.CRM_GET_USER_INFO) {
            // The same applies to business errors returned for the user-info request.
            mCulNetRequestCount++
        }
        dealRelationUI()
    }

    private fun dealRelationUI() {
        // Example: when logged in, the count is 0 until the user-info result arrives, so every
        // earlier call stops here.
        if (mCulNetRequestCount < NetRequestTotalCount) {
            return
        }

        /**
         * 是否第一次启动 true 引导页 false 判断自动重登录
         */
        if (RemberHelp.getIsFirstToGuide()) {
            loadRootFragment(R.id.root_container, APPGuideFragment.newInstance())
            return
        }

        /**
         * 已登录条件 直接进入首页
         */
        if (APPHelp.getInstance().isLogined()) {
            val intent = Intent(this, MainActivity::class.java)
            // The NoticesIndexType extra is forwarded to MainActivity only when the launching
            // intent carries it.
            val hasExtra = getIntent()?.hasExtra("NoticesIndexType")!!
            if (hasExtra) {
                intent.putExtra(
                    "NoticesIndexType",
                    getIntent().getParcelableExtra<Parcelable>("NoticesIndexType")
                )
            }
            startActivity(intent)
            finish()
            return
        }

        /**
         * 直接进入登录页
         */
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    /**
     * 动态权限检测
     */
    private fun inspectPermissions() {
        val permissionItems: MutableList<PermissionItem> = ArrayList<PermissionItem>()
        permissionItems.add(
            PermissionItem(
                Manifest.permission.READ_EXTERNAL_STORAGE, "读取存储",
                R.drawable.permission_ic_storage
            )
        )
        permissionItems.add(
            PermissionItem(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, "写入存储",
                R.drawable.permission_ic_storage
            )
        )

        HiPermission.create(this)
            .permissions(permissionItems)
            .filterColor(UIUtils.getColor("#6067BF"))
            .checkMutiPermission(object : PermissionCallback {
                override fun onClose() {
                    // Closing the permission prompt finishes the activity and ends the process.
                    finish()
                    System.exit(0)
                }

                override fun onFinish() {
                    try {
                        // The SDK check comes before isIgnoringBatteryOptimizations in the &&
                        // chain, so that API-23 call is reached only on Android M or later; Huawei
                        // and Xiaomi devices, older versions and apps already exempt skip the
                        // request.
                        if (!CRMDeviceHelper.isHuawei() && !CRMDeviceHelper.isXiaomi() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isIgnoringBatteryOptimizations()) {
                            requestIgnoreBatteryOptimizations()
                        } else {
                            initCRMSplash()
                        }
                    } catch (e: Exception) {
                        // Any exception while checking or requesting the exemption falls back to
                        // continuing startup.
                        initCRMSplash()
                    }
                }

                override fun onDeny(permission: String, position: Int) {

                }

                override fun onGuarantee(permission: String, position: Int) {

                }
            })
    }

    /**
     * 是否忽略电池优化
     */
    private fun isIgnoringBatteryOptimizations(): Boolean {
        var isIgnoring = false
        // If the power service is unavailable, the result stays false.
        val powerManager = getSystemService(POWER_SERVICE) as PowerManager?
        if (powerManager != null) {
            isIgnoring = powerManager.isIgnoringBatteryOptimizations(packageName)
        }
        return isIgnoring
    }

    /**
     * 请求忽略电池优化
     */
    @SuppressLint("BatteryLife")
    private fun requestIgnoreBatteryOptimizations() {
        val intent =
            Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
        // The package: URI names this app as the one to exempt.
        intent.data = Uri.parse("package:$packageName")
        startActivityForResult(intent, IgnoringBatteryCode)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Startup continues whatever resultCode the settings screen returns, so declining the
        // exemption does not block launch.
        if (IgnoringBatteryCode == requestCode) {
            initCRMSplash()
        }
    }
}
