/*
 * Routes an app launch from the splash screen to the guide, login or main screen, depending on
 * flags stored through SPreference. initViewObserver reads the optional "tag" extra. If privacy
 * consent is not stored, it shows a consent popup; agreeing starts the SDKs and then calls
 * enterApp. enterApp records a launch event and picks the next screen from the stored flags.
 * Navigation runs in GlobalScope coroutines on the main dispatcher: each starts the next screen
 * and then finishes this one, sometimes after a short delay.
 */
package com.telneria.xxp

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import com.telneria.common.base.activity.BaseVMActivity
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.public_business.InitViewModel
import com.telneria.common.router.ARouterLauncher
import com.telneria.common.utils.CountDownTimerUtils
import com.telneria.common.utils.LogUtil
import com.telneria.common.utils.PermissionsUtils
import com.telneria.common.utils.SPreference
import com.telneria.common.view.floatview.utils.LifecycleUtils
import com.telneria.common.view.popupview.PrivacyAgreePopupView
import com.telneria.module_login.welcome.GuideActivity
import com.telneria.trackersdk.TelneriaTracker
import com.telneria.xpopup.XPopup
import com.telneria.xxp.push.utils.UmengInitHelper
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashActivity : BaseVMActivity() {

    private var mCountDownTimerUtils: CountDownTimerUtils? = null

    private val mInitViewModel by viewModel<InitViewModel>()

    /**
     * Each flag is read and written under its key with a default of false, so assigning one
     * changes how later launches are routed.
     */
    private var mIsLogin by SPreference("is_login", false)
    private var mIsInstall by SPreference("is_first_install", false)
    private var mIsAgreePrivacy by SPreference("is_agree_privacy", false)
    private var mIsAlreadyShowGuide by SPreference("is_already_show_guide", false)

    /**
     * Holds the "tag" extra, which defaults to 0; request forwards it only when it equals 1.
     */
    private var mTag: Int? = 0
    private var mUserToken by SPreference("info_user_token", "")
    private var mRefreshToken by SPreference("info_user_refresh_token", "")

    override fun getViewModel(): BaseViewModel = mInitViewModel

    override fun getLayoutId() = R.layout.activity_splash

    override fun initialize(savedInstanceState: Bundle?) {}

    /**
     * Android calls this two-argument overload only for activities declared with a persistable
     * mode, so initViewObserver repeats the same launcher check.
     */
    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
        // A launcher start while the task already exists just closes this extra instance
        if (!isTaskRoot) {
            val mainIntent = intent
            if (mainIntent != null) {
                val action = mainIntent.action
                if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
                    if (Intent.ACTION_MAIN == action) {
                        finish()
                        return
                    }
                }
            }
        }
    }

    override fun initViewObserver() {
        // Finishing here, before any routing, keeps a repeat launcher start from running the
        // consent and routing flow a second time.
        if (!isTaskRoot && intent != null && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == intent.action) {
            finish()
            return
        }
        if (intent != null) {
            // When the extra is missing, getIntExtra returns the default 0.
            mTag = intent.getIntExtra("tag", 0)
        }

        if (mIsAgreePrivacy) {
            enterApp()
        } else {
            showPrivacyAgreementDialog()
        }
    }

    private fun showPrivacyAgreementDialog() {
        val privacyAgreePopupView = PrivacyAgreePopupView(this)
        privacyAgreePopupView.setOnBtnClickListener(object : PrivacyAgreePopupView.OnClickListener {
            // The consent flag is saved before the SDKs start, and enterApp runs only after they
            // have been initialized.
            override fun onAgree(dialog: PrivacyAgreePopupView) {
                dialog?.dismiss()
                mIsAgreePrivacy = true
                LifecycleUtils.setAgreePrivacy(true)
                LogUtil.d("UMLog", "点击了同意隐私")
                GalaxyApplication.mGalaxyApplication.initSdk()
                GalaxyApplication.mGalaxyApplication.initSLSDKBySplash()
                UmengInitHelper().init(application)
                enterApp()
            }

            // Declining finishes without saving consent, so the popup appears again on the next
            // launch.
            override fun onDisagree(dialog: PrivacyAgreePopupView) {
                dialog?.dismiss()
                finish()
            }
        })
        // Outside touches and the back key cannot dismiss the popup, so the user must press one of
        // its two buttons.
        XPopup.Builder(this).dismissOnTouchOutside(false)
            .hasShadowBg(true)
            .dismissOnBackPressed(false)
            .asCustom(privacyAgreePopupView)
            .show()
    }

    private fun checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // requestEachCombined emits one combined result for the whole group, and enterApp runs
            // whether or not the permissions were granted.
            RxPermissions(this).requestEachCombined(*PermissionsUtils.permissionsGroup).subscribe {
               enterApp()
            }
        } else {
            enterApp()
        }
    }

    /**
     * Routing example: with the guide already shown and is_login true, the user goes to main. With
     * is_login false, the user goes to login. If the guide was not shown but is_first_install is
     * true, the guide is marked shown and the same login check applies. If both are false,
     * GuideActivity opens.
     */
    private fun enterApp() {
        saveEventData()
        if (mIsAlreadyShowGuide) {
            if (mIsLogin) {
                request()
            } else {
                // The delay keeps the splash screen up briefly after the login screen is launched,
                // before it finishes.
                GlobalScope.launch(Dispatchers.Main.immediate) {
                    ARouterLauncher.launcherLoginActivity()
                    delay(500)
                    finish()
                }
            }
        } else {
            if (mIsInstall) {
                // Marking the guide as shown sends later launches through the first branch.
                mIsAlreadyShowGuide = true
                if (mIsLogin) {
                    request()
                } else {
                    // Unlike the other paths, this one finishes at once, with no delay.
                    ARouterLauncher.launcherLoginActivity()
                    finish()
                }
            } else {
                GlobalScope.launch(Dispatchers.Main.immediate) {
                    val intent = Intent(this@SplashActivity, GuideActivity::class.java)
                    startActivity(intent)
                    // The guide flag is set only after GuideActivity has been started.
                    mIsAlreadyShowGuide = true
                    delay(500)
                    finish()
                }
            }
        }
    }

    /**
     * 保存事件数据
     */
    private fun saveEventData() {
        // Tracking exceptions are caught and printed, so a failure to record the event does not
        // stop routing.
        try {
            val eventKey = "android_xqc_app_launch"
            val groupKey = "appView"
            val eventName = "APP启动"
            TelneriaTracker.instance.saveEventData(eventKey, groupKey, eventName, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun request() {
        GlobalScope.launch(Dispatchers.Main.immediate) {
            if (mTag != 1) {
                ARouterLauncher.launcherMainActivity("1")
            } else {
                // mTag equals 1 in this branch, so it is non-null here.
                ARouterLauncher.launcherMainActivity("1", mTag!!)
            }
            delay(300)
            finish()
        }
    }

    /**
     * Makes the same combined permission request as checkPermission, but runs the given callback
     * instead of enterApp.
     */
    fun testRequestEachCombined(callback: () -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RxPermissions(this).requestEachCombined(*PermissionsUtils.permissionsGroup)
                .subscribe {
                    callback()
                }
        } else {
            callback()
        }
    }
}
