/*
 * Central table of ARouter navigations for the login, main, mine, contact, follow, publish, home
 * and common H5 screens. Each method builds a route path, attaches extras with the with* calls and
 * calls navigation(), which opens the target; the two fragment helpers instead return the
 * navigation result cast to Fragment. The web helpers first navigate to FloatWebViewActivity and
 * wrap that result in BooleanExt before choosing a branch. The ticket helpers serialise login
 * models with ticketToJson or Gson into a single "model" string extra.
 */
package com.telneria.common.router

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.common.h5.model.DynamicsAppSample
import com.telneria.common.network.ticketToJson
import com.google.gson.Gson

import com.telneria.core.ext.BooleanExt
import com.telneria.core.ext.OtherWise
import com.telneria.core.ext.Success

/**
 * Stateless singleton; every method returns Unit except the two launcherH5Fragment overloads,
 * which return a Fragment.
 */
object ARouterLauncher {
    /**
     * 是否开启悬浮球
     */
    const val openFloat = true

    //验证码登录
    fun launcherVerificationCodeActivity(phone: String?, countDownTime: Long, type: String) {
        // phone may be null and is put as is; countDownTime goes as a Long extra and type as a
        // string.
        ARouter.getInstance().build("/module_login/VerificationCodeActivity")
            .withString("phone", phone).withLong("countDownTime", countDownTime)
            .withString("type", type).navigation()
    }

    /**
     * Carries the phone and code forward under the keys phone and verifyCode.
     */
    fun launcherSettingPasswordActivity(phone: String, verifyCode: String) {
        ARouter.getInstance().build("/module_login/SetUpPassword")
            .withString("phone", phone).withString("verifyCode", verifyCode)
            .navigation()
    }

    fun launcherForgetPasswordActivity(phone: String?) {
        ARouter.getInstance().build("/module_login/ForgetPasswordActivity")
            .withString("phone", phone).navigation()
    }

    fun launcherPhoneRegisterActivity(phone: String) {
        ARouter.getInstance().build("/module_login/PhoneRegisterActivity")
            .withString("phone", phone).navigation()
    }

    // 登录页面
    fun launcherLoginActivity() {
        ARouter.getInstance().build("/module_login/LoginActivity").navigation()
    }

    //MainActivity
    fun launcherMainActivity(type: String) {
        ARouter.getInstance().build("/app/MainActivity")
            .withString("type", type).navigation()
    }

    /**
     * Same route as the one-argument overload, adding an Int extra named tag.
     */
    fun launcherMainActivity(type: String, tag: Int) {
        ARouter.getInstance().build("/app/MainActivity")
            .withString("type", type).withInt("tag", tag).navigation()
    }

    /**
     * 更改密码
     */
    fun launcherChangePwdActivity(type: String, phone: String, verCode: String) {
        // The code travels under verCode here, while the set-password route uses verifyCode.
        ARouter.getInstance().build("/module_login/ChangePasswordActivity")
            .withString("type", type).withString("phone", phone).withString("verCode", verCode).navigation()
    }

    //更改密码，
    fun launcherUpdatePwdActivity() {
        ARouter.getInstance().build("/module_login/UpdatePasswordActivity").navigation()
    }

    //实名认证页面
    fun launcherAuthenticationActivity(str: String) {
        // The str argument is sent under the key phone, as in the identity check route below.
        ARouter.getInstance().build("/module_login/AuthenticationActivity")
            .withString("phone", str).navigation()
    }
    //身份验证

    fun launcherIdentityCheckActivity(str: String) {
        ARouter.getInstance().build("/module_login/IdentityCheckActivity")
            .withString("phone", str).navigation()
    }

    //悬浮球实例
    fun launcherFloatActivity(index: Int) {
        // Only indexes 0 and 1 map to a route; any other index navigates nowhere.
        when (index) {
            0 -> ARouter.getInstance()
                .build("/app/FloatActivity1").navigation()
            1 -> ARouter.getInstance()
                .build("/app/FloatActivity2").navigation()
        }
    }

    // 设置中心
    fun launcherSettingActivity() {
        ARouter.getInstance().build("/module_mine/SettingActivity").navigation()
    }

    // 用户信息
    fun launcherUserInfoActivity() {
        ARouter.getInstance().build("/module_mine/UserInfoActivity").navigation()
    }
    // 账号安全
    fun launcherAccountSafeActivity() {
        ARouter.getInstance().build("/module_mine/AccountSafeActivity").navigation()
    }
    // 通知
    fun launcherNotifyActivity() {
        ARouter.getInstance().build("/module_mine/NotifyActivity").navigation()
    }
    // 我的订单
    fun launcherMyOrderActivity() {
        ARouter.getInstance().build("/module_mine/MyOrderActivity").navigation()
    }
    // 选人界面，通讯录拾取员工
    fun launcherContactActivity() {
        ARouter.getInstance().build("/module_contact/ContactActivity").navigation()
    }

    /**
     * The user id is sent as userId to the shelf page of the follow module.
     */
    fun launcherFollowActivity(userId: String) {
        ARouter.getInstance().build("/module_follow/MyShelfPageActivity")
            .withString("userId", userId)
            .navigation()
    } // 功能总览

    fun launcherFunctionAllActivity() {
        ARouter.getInstance().build("/module_mine/FunctionAllActivity").navigation()
    }

    fun launcherAboutUsActivity() {
        ARouter.getInstance().build("/module_mine/AboutUsActivity").navigation()
    }

    fun launcherShareHistoryActivity() {
        ARouter.getInstance().build("/common/ShareHistoryActivity").navigation()
    }

    /**
     * 打开webView 入口文件，最好所有的都放过来处理
     */
    fun launcherShareWebView(mDynamicsAppSample: DynamicsAppSample?, styles: Int) {
        // Goes straight to H5WebKtActivity with the sample, which may be null, and the style flag,
        // with no float attempt.
        ARouter.getInstance().build("/common/H5WebKtActivity")
            .withSerializable("H5WebActivity.DYNAMICSAPPSAMPLE", mDynamicsAppSample).withInt("H5WebActivity.BUNDLE_EXTRA_STYLES", styles).navigation()
    }

    /**
     * 打开普通的webView 入口文件，最好所有的都放过来处理
     */
    fun launcherWebView(mDynamicsAppSample: DynamicsAppSample?, styles: Int) {
        // 先打开悬浮窗页面，OtherWise 时退回普通H5页面
        val ext: BooleanExt<Any?> = Success(
            ARouter.getInstance().build("/common/FloatWebViewActivity")
                .withSerializable("H5WebActivity.DYNAMICSAPPSAMPLE", mDynamicsAppSample).withInt("H5WebActivity.BUNDLE_EXTRA_STYLES", styles).navigation()
        )
        // The float page is already opened when the Success wrapper is built, because its argument
        // is evaluated first; the when only selects a branch from ext's type.
        when (ext) {
            is Success -> ext.data
            OtherWise -> {
                // Passes the same two extras as the float route above.
                ARouter.getInstance().build("/common/H5WebKtActivity")
                    .withSerializable("H5WebActivity.DYNAMICSAPPSAMPLE", mDynamicsAppSample)
                    .withInt("H5WebActivity.BUNDLE_EXTRA_STYLES", styles).navigation()
            }
        }
    }
    /**
     * 添加登录态 返回H5页面Fragment
     */
    fun launcherH5Fragment(
        url: String?, type: Int,
        model1: Any?, model2: Any?, pos: Int, channel: String?
    ): Fragment {
        // The model extra is ticketToJson(model1, model2, type), combining both models and the
        // ticket type into one string; the cast throws if navigation yields null or a
        // non-Fragment.
        return ARouter.getInstance().build("/common/H5WebKtFragment")
            .withString("url", url).withString("channel", channel).withInt("ticket_type", type).withInt("pos", pos)
            .withString("model", ticketToJson(model1, model2, type)).navigation() as Fragment
    }
    /**
     * 添加登录态 返回H5页面Fragment
     */
    fun launcherH5Fragment(
        url: String?, type: Int,
        model: Any?, pos: Int, channel: String?, dictType: Int
    ): Fragment {
        // Unlike the first overload, a single model is serialised with Gson and an Int dictType
        // extra is added.
        return ARouter.getInstance().build("/common/H5WebKtFragment")
            .withString("url", url)
            .withString("channel", channel)
            .withInt("dictType", dictType)
            .withInt("ticket_type", type)
            .withInt("pos", pos)
            .withString("model", Gson().toJson(model)).navigation() as Fragment
    }
    /**
     * 添加登录态 打开H5页面
     */
    fun launcherH5ChannelActivity(
        mDynamicsAppSample: DynamicsAppSample?,
        styles: Int,
        type: Int,
        model1: Any, model2: Any?
    ) {
        // apply edits the caller's DynamicsAppSample in place before it is put as an extra; when
        // the sample is null the extra is null and no ticket fields are set.
        val ext: BooleanExt<Any?> = Success(
            ARouter.getInstance().build("/common/FloatWebViewActivity")
                .withSerializable(
                    "H5WebActivity.DYNAMICSAPPSAMPLE",
                    mDynamicsAppSample?.apply {
                        // ticketType and model hold the same values that the fallback also sends
                        // as separate extras.
                        ticketType = type
                        this.model = ticketToJson(model1, model2, type)
                        needTicket = true
                    }
                )
                .withInt("H5WebActivity.BUNDLE_EXTRA_STYLES", styles)
                .navigation()
        )
        // As in launcherWebView, the float navigation has run by the time this when is evaluated.
        when (ext) {
            is Success -> ext.data
            OtherWise -> {
                // This route receives the already edited sample plus ticket_type and model, with
                // ticketToJson computed a second time.
                ARouter.getInstance().build("/common/H5ChannelActivity")
                    .withSerializable("H5WebActivity.DYNAMICSAPPSAMPLE", mDynamicsAppSample)
                    .withInt("H5WebActivity.BUNDLE_EXTRA_STYLES", styles)
                    .withInt("ticket_type", type)
                    .withString("model", ticketToJson(model1, model2, type))
                    .navigation()
            }
        }
    }

    //写动态 草稿箱
    fun launcherDraftBoxActivity() {
        ARouter.getInstance().build("/module_mine/DraftBoxActivity").navigation()
    }

    //我的足迹
    fun launcherHistoryActivity() {
        ARouter.getInstance().build("/module_mine/HistoryActivity").navigation()
    } //预览视频

    /**
     * The video address is sent under preview_video_url.
     */
    fun launcherPreviewVideoActivity(url: String) {
        ARouter.getInstance().build("/common/PreviewVideoActivity")
            .withString("preview_video_url", url).navigation()
    }

    //Profile picture
    fun launcherProfilePictureActivity(icon: String, isEdit: Boolean) {
        // The avatar string goes as user_avatar and the edit flag as is_edit.
        ARouter.getInstance().build("/module_follow/ProfilePictureActivity")
            .withString("user_avatar", icon).withBoolean("is_edit", isEdit).navigation()
    }

    //_地图选取地址
    fun launcherSelectLocationForMapActivity() {
        ARouter.getInstance().build("/module_publish/SelectLocationForMapActivity")
            .navigation()
    }

    /**
     * 搜索位置
     */
    fun launcherSearchLocationActivity() {
        ARouter.getInstance().build("/module_publish/SearchLocationActivity").navigation()
    } //用章界面，按照指定类型

    /**
     * The ticket string and Int type travel as extras with those same names.
     */
    fun launcherOfficeSealActivity(ticket: String, type: Int) {
        ARouter.getInstance().build("/module_home/OfficeSealWebActivity").withString("ticket", ticket).withInt("type", type).navigation()
    }


    /**
     * These three cancel routes take no extras.
     */
    fun launchCancelActivity() {
        ARouter.getInstance().build("/module_mine/CancelActivity").navigation()
    }
    fun launchCancelConfirmActivity() {
        ARouter.getInstance().build("/module_mine/CancelConfirmActivity").navigation()
    }
    fun launchCancelResultActivity() {
        ARouter.getInstance().build("/module_mine/CancelResultActivity").navigation()
    }
}
