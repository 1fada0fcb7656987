/*
 * Runs the login screen, which has two modes: password login and verification-code login.
 * mLoginType selects the mode, and setButtonColor relabels and enables the single main button to
 * match it. Text watchers, focus listeners and the agreement checkbox keep the cached phone and
 * password and the icon visibility in sync. A press of the main button goes through
 * checkUserExist. From there it either requests a code and opens the verification screen, or goes
 * through loginAction to startLogin, which saves the token and user info, opens the main screen
 * and then finishes this activity. LiveEventBus events supply the code countdown and "phone not
 * registered" notices, and showToast turns repeated-wrong-password messages into dialogs.
 */
package com.telneria.module_login.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.SPUtils
import com.telneria.common.BaseApplication
import com.telneria.common.base.activity.BaseDataBindVMActivity
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.constant.CommonConstant
import com.telneria.common.dialog.BaseDialog
import com.telneria.common.dialog.help.CancelClick
import com.telneria.common.dialog.help.ConfirmClick
import com.telneria.common.dialog.help.DialogBuilder
import com.telneria.common.h5.model.DynamicsAppSample
import com.telneria.common.network.config.HttpConfig
import com.telneria.common.public_business.homehelp.clearCache
import com.telneria.common.router.ARouterLauncher
import com.telneria.common.utils.RSAUtils
import com.telneria.common.utils.SPreference
import com.telneria.common.utils.StatusBarUtils
import com.telneria.common.utils.StringUtils
import com.telneria.common.utils.ToastUtils
import com.telneria.commonHrm.HRMManager
import com.telneria.gwyc.sdk.opensdk.GWYCManager
import com.telneria.module_login.R
import com.telneria.module_login.databinding.LoginActivityLoginBinding
import com.telneria.module_login.viewmodel.LoginViewModel
import com.telneria.xxf.dialog.SimpleTwoButtonDialog
import com.telneria.xxf.dialog.listener.OnBtnCancelListener
import com.telneria.xxf.dialog.listener.OnBtnConfirmListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.analytics.MobclickAgent

import kotlinx.android.synthetic.main.login_activity_login.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

import unnamed.clickDelay

/**
 * @description: 登录页
 */
class LoginActivity : BaseDataBindVMActivity<LoginActivityLoginBinding>() {

    /**
     * Set from the "ver_code_count_down_begin" event payload and reset to 0 by the end event.
     * While it is above zero, sendVerCode refuses a new request, and the value is passed on to the
     * verification-code screen.
     */
    internal var mCountDownTime = 0L
    /**
     * Toggled by iv_eye: false keeps PasswordTransformationMethod on et_password, true shows plain
     * text.
     */
    private var mEyeStatus: Boolean = false //密码可见,默认不可见
    /**
     * Refreshed from et_phone in its text watcher; null until that watcher first fires.
     */
    private var mPhone: String? = null
    /**
     * Refreshed from et_password in its text watcher; null until then, and loginAction treats null
     * as length 0.
     */
    private var mPassword: String? = null
    internal val mViewModel: LoginViewModel by viewModel()
    /**
     * Mode codes compared against mLoginType: 0 means code login and 1 means password login.
     * startLogin tests the literal 1, so that literal has to stay equal to mTypePassword.
     */
    internal var mTypeCode = 0  //验证码登录
    internal var mLoginType = 1  //默认为密码登录
    private var mTypePassword = 1 //密码登录
    private val publicKey = RSAUtils.keyStrToPublicKey(CommonConstant.PUBLIC_KEY_STR)


    /**
     * Persisted flag that startLogin sets to true after a successful password login. While it is
     * true, initCheck hides the agreement row and setButtonColor and initTip leave
     * tv_auto_register alone.
     */
    internal var mIsFirstLogin: Boolean by SPreference("is_first_login", false)

    /**
     * 登录协议
     */
    private var mUserTreaty: Boolean by SPreference("USER_TREATY", false)

    /**
     * Chooses the reaction by substring: a message containing "连续3次输错密码" opens the three-error
     * dialog, one containing "连续5次输错密码" opens the five-error dialog, and anything else becomes an
     * image toast. A null message shows nothing.
     */
    override fun showToast(msg: String?) {
        msg?.let {
            if (it.contains("连续3次输错密码")) {
                this.showPwdThreeErrorDialog()
            } else if (it.contains("连续5次输错密码")) {
                this.showPwdFiveErrorDialog()
            } else {
                ToastUtils.shortImageToast(msg)
            }
        }
    }

    /**
     * Lets the base class handle the error first, then also shows the message as an image toast.
     */
    override fun handleError(msg: String) {
        super.handleError(msg)
        ToastUtils.shortImageToast(msg)
    }

    /**
     * Mirrors the view model's loading state with the modal loading dialog, after the base class
     * has reacted.
     */
    override fun showLoadingUI(isShow: Boolean) {
        super.showLoadingUI(isShow)
        if (isShow) {
            this.showLoadingDialog("");
        } else {
            this.dismissLoadingDialog();
        }
    }

    /**
     * Empty override, so this screen's back click triggers no action from this method.
     */
    override fun onBackClick() {}

    override fun getLayoutId() = R.layout.login_activity_login

    override fun initViewObserver() {
        // The payload is cast to Long, so anything else posted on this key would throw here.
        LiveEventBus.get<Any>("ver_code_count_down_begin").observe(this, Observer {
            mCountDownTime = it as Long
        })
        LiveEventBus.get<Long>("ver_code_count_down_end").observe(this, Observer {
            mCountDownTime = 0L
        })
        // In code mode this sends a registration code (type "1") and opens the verification screen
        // tagged "register". mPhone!! throws if no phone has been typed. In password mode it asks
        // the user to choose between registering and re-entering the number.
        LiveEventBus.get<Any>("phone_not_register").observe(this, Observer {
            if (mLoginType == mTypeCode) {
                mViewModel.sendVerifyCode(mPhone!!, "1").observe(this, Observer {
                    ARouterLauncher.launcherVerificationCodeActivity(mPhone, mCountDownTime, "register")
                })

            } else {
                SimpleTwoButtonDialog.getInstance(this)
                    .setContentText(getString(R.string.login_hint_register))
                    .setCanceledOnTouchOutside(false)
                    .setCancleButText("注册账号")
                    .setCancleButListener(OnBtnCancelListener { dialog ->
                        dialog?.dismissDialog()
                        // Passes an empty string instead of null when no phone is cached, so the
                        // register screen always receives a non-null argument.
                        if (TextUtils.isEmpty(mPhone)) {
                            ARouterLauncher.launcherPhoneRegisterActivity("")
                        } else {
                            ARouterLauncher.launcherPhoneRegisterActivity(mPhone!!)
                        }
                    })
                    .setSureButText("重新输入")
                    .setSureBtnListener(OnBtnConfirmListener { dialog ->
                        et_phone.setText("")
                        dialog?.dismissDialog()
                    })
                    .showDialog()
            }
        })
        // Any "log_in" event hides the auto-register tip, whatever its payload.
        LiveEventBus.get<Boolean>("log_in").observe(this, Observer {
            tv_auto_register.visibility = View.INVISIBLE
        })
    }

    override fun getViewModel(): BaseViewModel = mViewModel

    /**
     * Order matters here. It first clears cached home data and the other modules' sessions, then
     * binds the view model and builds the agreement links, then attaches listeners and restores
     * the checkbox. Finally it picks the start mode: an empty stored userName starts code login,
     * otherwise password login. Each branch calls setButtonColor again so the button reflects the
     * final mode.
     */
    @SuppressLint("SetTextI18n")
    override fun initialize(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarMode(this, StatusBarUtils.StatusBarMode.DARK)
        SPreference.preference.edit().putString("channel_list_show2", "").apply()


        // 清除首页推荐的缓存
        SPUtils.getInstance().put("xqc_home_recommend_banner", "")
        SPUtils.getInstance().put("xqc_home_recommend_common_menu", "")
        // 清除工位云协的登录状态
        GWYCManager.logout()
        HRMManager.getInstance().removeData()
        mDataBind.viewModel = mViewModel
        // The spans use fixed character ranges [9,15) and [16,22) of R.string.login_read_text. If
        // that text changes, the offsets must change too, and setSpan throws if the string is
        // shorter than 22 characters.
        val string = SpannableString(getString(R.string.login_read_text))
        val mService: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val model = DynamicsAppSample.Builder()
                    .setStyle(4)
                    .setUrl(HttpConfig.LAW_ABOUT_URL + "aboutUs.html")
                    .setTitle("用户协议")
                    .builder()
                ARouterLauncher.launcherWebView(model, 1)
            }

            // An empty updateDrawState keeps the default link styling (underline, link color) off,
            // so the ForegroundColorSpan below supplies the only color.
            override fun updateDrawState(ds: TextPaint) {}
        }
        val mPrivate: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val model = DynamicsAppSample.Builder()
                    .setUrl(HttpConfig.LAW_ABOUT_URL + "law.html")
                    .setStyle(4)
                    .setTitle("隐私政策")
                    .builder()
                ARouterLauncher.launcherWebView(model, 1)
            }

            override fun updateDrawState(ds: TextPaint) {}
        }
        string.setSpan(ForegroundColorSpan(Color.parseColor("#3770EB")), 9, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        string.setSpan(mService, 9, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        string.setSpan(ForegroundColorSpan(Color.parseColor("#3770EB")), 16, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        string.setSpan(mPrivate, 16, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // ClickableSpan gets taps only with LinkMovementMethod set. append adds after the view's
        // current text, so the span offsets are relative to this SpannableString alone.
        tv_user_agreement.movementMethod = LinkMovementMethod.getInstance()
        tv_user_agreement.append(string)

        setButtonColor()
        initListener()
        initCheck()
        initTip()
        //清除缓存
        clearCache();

        // An empty remembered user name picks code login; any stored name picks password login.
        if (TextUtils.isEmpty(mViewModel.userName.get())) {
            mViewModel.vis.set(false)
            mLoginType = mTypeCode
            this.setButtonColor()
        } else {
            mViewModel.vis.set(true)
            mLoginType = mTypePassword
            this.setButtonColor()
        }
    }


    private fun initTip() {
        if (!mIsFirstLogin) {
            tv_auto_register.visibility = View.VISIBLE
        }
    }

    /**
     * Runs after initListener, so changing isChecked here fires the checkbox listener. That
     * listener writes mUserTreaty back and re-runs setButtonColor. Both branches also set the
     * background explicitly, because the listener does not fire when the state is unchanged.
     */
    private fun initCheck() {
        if (mIsFirstLogin) {
            ll_treaty.visibility = View.GONE
        }
        if (mUserTreaty) {
            checkbox.isChecked = true
            checkbox.setBackgroundResource(R.drawable.login_checkbox_selected)
        } else {
            checkbox.isChecked = false
            checkbox.setBackgroundResource(R.drawable.shape_oval_3770eb)
        }
    }


    private fun initListener() {
        // Drops an inserted chunk only when it is exactly one space, by returning ""; returning
        // null keeps the input. Pasted text with spaces inside it passes, and the length cap of 20
        // applies after this.
        val filter = InputFilter { source, _, _, _, _, _ ->
            if (source.toString() == " ") "" else null
        }
        et_password.filters = arrayOf(filter, InputFilter.LengthFilter(20))
        //只能输入数字
        et_phone.filters = arrayOf<InputFilter>(PhoneInputFilter())
        iv_clear.setOnClickListener {
            et_phone.setText("")
        }
        iv_password_close.setOnClickListener {
            et_password.setText("")
        }

        tv_password_login.setOnClickListener {
            mViewModel.vis.set(true)
            mLoginType = mTypePassword
            this@LoginActivity.setButtonColor()
        }
        tv_code_login.setOnClickListener {
            mViewModel.vis.set(false)
            mLoginType = mTypeCode
            this@LoginActivity.setButtonColor()
        }
        // The main button behaves differently per mode: it either requests a code or logs in, both
        // by way of checkUserExist.
        btn_code.clickDelay(1000) {
            checkUserExist()
        }

        tv_forget_password.clickDelay {

            ARouterLauncher.launcherForgetPasswordActivity(mPhone)

        }
        // Swaps the transformation and icon. setSelection moves the cursor back to the end,
        // because replacing the transformation method would otherwise move it.
        iv_eye.setOnClickListener {
            if (mEyeStatus) {
                iv_eye.setImageResource(R.drawable.login_eye_close)
                et_password.transformationMethod = PasswordTransformationMethod.getInstance()
            } else {
                iv_eye.setImageResource(R.drawable.login_eye_open)
                et_password.transformationMethod = HideReturnsTransformationMethod.getInstance()
            }
            et_password.setSelection(et_password.text.toString().length)
            mEyeStatus = !mEyeStatus
            mViewModel.userName

        }
        // 复选框
        checkbox.setOnCheckedChangeListener { _, yes ->
            if (yes) {
                mUserTreaty = true
                checkbox.setBackgroundResource(R.drawable.login_checkbox_selected)
            } else {
                mUserTreaty = false
                checkbox.setBackgroundResource(R.drawable.shape_oval_3770eb)
            }
            this@LoginActivity.setButtonColor()
        }
        tv_verify_register.clickDelay {
            if (TextUtils.isEmpty(mPhone)) {
                ARouterLauncher.launcherPhoneRegisterActivity("")
            } else {
                ARouterLauncher.launcherPhoneRegisterActivity(mPhone!!)
            }
        }

        this.inputListener()

    }

    /**
     * In code mode the server check runs first. When its result arrives, the button label decides
     * the next step: the "get code" label leads to getVerificationCode, any other label to
     * loginAction. Password mode goes straight to loginAction.
     */
    private fun checkUserExist() {
        if (mLoginType == mTypeCode) {
            mViewModel.checkUserExist(et_phone.text.toString(), null)
                .observe(this, Observer {
                    if (btn_code.text.toString() == resources.getString(R.string.login_get_code)) {
                        getVerificationCode()
                    } else {
                        loginAction()
                    }
                })
        } else {
            loginAction()
        }

    }


    /**
     * Each watcher caches its field, re-runs setButtonColor and shows the clear/eye icons only for
     * the field being edited, hiding the other field's icons.
     */
    private fun inputListener() {
        et_phone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mPhone = et_phone.text.toString()
                setButtonColor()
                if (TextUtils.isEmpty(mPhone)) {
                    iv_clear.visibility = View.GONE
                } else {
                    iv_clear.visibility = View.VISIBLE
                }
                iv_password_close.visibility = View.GONE
                iv_eye.visibility = View.GONE
            }
        })
        et_password.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mPassword = et_password.text.toString()
                setButtonColor()
                if (TextUtils.isEmpty(mPassword)) {
                    iv_password_close.visibility = View.GONE
                    iv_eye.visibility = View.GONE
                } else {
                    iv_password_close.visibility = View.VISIBLE
                    iv_eye.visibility = View.VISIBLE
                }
                iv_clear.visibility = View.GONE
            }
        })
        // Focus changes only act on gaining focus and move the icons to the focused field; losing
        // focus changes nothing.
        et_phone.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                setButtonFocus(true)
            }
        }
        et_password.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                setButtonFocus(false)
            }
        }

    }

    /**
     * An inner class, so it reads mLoginType at each keystroke, and switching mode changes
     * filtering without reinstalling the filter.
     */
    inner class PhoneInputFilter : InputFilter {
        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // In code mode each inserted chunk must fully match the signed-number pattern or it is
            // dropped whole. For example, "5" passes, "a" becomes "", and a pasted "138 0000" is
            // discarded because of the space. Password mode lets everything through.
            return if (mLoginType == mTypeCode) {
                if (source != null && Regex("^[-\\+]?([0-9]+\\.?)?[0-9]+$").matches(source)) {
                    source
                } else {
                    ""
                }
            } else {
                source
            }
        }
    }

    /**
     * Code mode only requires a non-empty phone. Password mode requires at least 6 characters:
     * "abc" gives 3 < 6 and shows the toast, and a null password counts as 0. Both paths call
     * startLogin.
     */
    private fun loginAction() {

        if (mLoginType == mTypeCode) {
            if (TextUtils.isEmpty(mPhone)) {
                ToastUtils.shortImageToast(getString(R.string.login_phone_empty))
            } else {
                startLogin()
            }
        } else {
            if (mPassword?.length ?: 0 < 6) {
                ToastUtils.shortImageToast("密码不能少于6位")
            } else {
                startLogin()
            }

        }
    }


    /**
     * Acts only in password mode with both values cached; otherwise it does nothing. On a response
     * it marks the login and opens the main screen. With a non-null response it then saves the
     * token, fetches and saves the user info, and finishes 200 ms after that via lifecycleScope. A
     * null response leaves this activity open.
     */
    @SuppressLint("CheckResult")
    private fun startLogin() {
        if (mLoginType == 1) {
            if (null != mPhone && null != mPassword) {
                mViewModel.loginPwdFlow(mPhone!!, et_password.text.toString().trim())
                    .observe(this, Observer { response ->
                        mIsFirstLogin = true
                        mViewModel.mIsLogin = true


                        MobclickAgent.onEvent(this, "userLogin", mPhone)

                        BaseApplication.getContext().isSingleSignOut = false
                        ARouterLauncher.launcherMainActivity("0")
                        response?.let {
                            mViewModel.saveToken(it.data)
                            mViewModel.getLoginInfo().observe(this, Observer { res ->
                                mViewModel.saveUserInfo(res?.data)
                                lifecycleScope.launch {
                                    delay(200)
                                    finish()
                                }
                            })
                        }

                    })
            }
        }
    }

    /**
     * The length check lets only 8 and 11 digits through to isMobileNO: 7, 9, 10 or 12 digits show
     * the error toast at once, and an 11-digit number still needs isMobileNO to accept it.
     */
    private fun getVerificationCode() {
        if (TextUtils.isEmpty(mPhone)) {
            val msg = resources.getString(R.string.login_phone_empty)
            ToastUtils.longImageToast(msg)
        } else {
            val phoneLen = mPhone!!.length
            when {
                phoneLen < 8 || (phoneLen in 9..10) || phoneLen > 11 -> {
                    val msg = resources.getString(R.string.login_phone_error)
                    ToastUtils.longImageToast(msg)
                }
                StringUtils.isMobileNO(mPhone) -> {
                    sendVerCode()
                }
                else -> {
                    val msg = resources.getString(R.string.login_phone_error)
                    ToastUtils.longImageToast(msg)
                }
            }
        }
    }

    /**
     * Refuses a new request while the countdown is still running (mCountDownTime > 0). Otherwise
     * it sends a type "1" code and opens the verification screen once the result is observed.
     */
    private fun sendVerCode() {
        if (null != mPhone) {
            if (mCountDownTime > 0L) {
                ToastUtils.shortToast("距离上次获取验证码不足60秒，请稍后再试")
            } else {
                mViewModel.sendVerifyCode(mPhone!!, "1").observe(this, Observer {
                    ARouterLauncher.launcherVerificationCodeActivity(mPhone, mCountDownTime, "")
                })
            }
        }
    }

    /**
     * Code mode labels the button "get code" and enables it only for a checked agreement plus
     * exactly 11 characters matching the numeric pattern, so "1380000000" (10 digits) stays
     * disabled. Password mode only needs a non-empty phone and the checkbox; the password length
     * is checked later in loginAction. The tip shows in code mode and hides in password mode, but
     * only while mIsFirstLogin is false.
     */
    private fun setButtonColor() {
        if (mLoginType == mTypeCode) {
            btn_code.text = resources.getString(R.string.login_get_code)
            et_phone.hint = resources.getString(R.string.login_input_phone_verifycode)
            if (TextUtils.isEmpty(et_phone.text.toString()) || !checkbox.isChecked || et_phone.text.toString().length != 11 || !Regex("^[-\\+]?([0-9]+\\.?)?[0-9]+$").matches(
                    et_phone.text.toString()
                )
            ) {
                btn_code.setBackgroundResource(R.drawable.shape_8dp_bule_not_click)
                btn_code.isEnabled = false
            } else {
                btn_code.isEnabled = true
                btn_code.setBackgroundResource(R.drawable.selector_blue_bg)
            }
            if (!mIsFirstLogin) {
                tv_auto_register.visibility = View.VISIBLE
            }
        } else {
            btn_code.text = resources.getString(R.string.login_login_text)
            et_phone.hint = resources.getString(R.string.login_input_phone_password)
            if (TextUtils.isEmpty(et_phone.text.toString())
                || !checkbox.isChecked
            ) {
                btn_code.setBackgroundResource(R.drawable.shape_8dp_bule_not_click)
                btn_code.isEnabled = false
            } else {
                btn_code.isEnabled = true
                btn_code.setBackgroundResource(R.drawable.selector_blue_bg)
            }
            if (!mIsFirstLogin) {
                tv_auto_register.visibility = View.INVISIBLE
            }
        }
    }


    // 密码错误三次弹框
    @SuppressLint("SetTextI18n")
    private fun showPwdThreeErrorDialog() {

        val config = DialogBuilder.newBuilder()
            .setTitle("密码错误")
            .setContent(Html.fromHtml(String.format(getString(R.string.login_pwd_error_three), "3")).toString())
            .setButton("验证码登录", "取消")
            .cancelClick(object : CancelClick {
                override fun onCancelClick(dia: BaseDialog) {
                    dia.dismiss()
                }
            })
            .confirmClick(object : ConfirmClick {
                override fun onConfirmClick(result: String, dia: BaseDialog) {
                    if (!TextUtils.isEmpty(mPhone)) {
                        ARouterLauncher.launcherVerificationCodeActivity(mPhone!!, mCountDownTime, "")
                    }
                    dia.dismiss()
                }
            })
            .build()
        val dialog = BaseDialog.newInstance()
        dialog.setBuilder(config)
        dialog.show(supportFragmentManager, "BaseDialog")
    }


    // 密码错误五次弹框
    @SuppressLint("SetTextI18n")
    private fun showPwdFiveErrorDialog() {

        val blueMinute = SpannableString("分钟后再尝试")

        blueMinute.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF0000")),

            4,
            blueMinute.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )



        // A single "确定" button just dismisses. The content is the five-error resource formatted
        // with "1" and reduced to plain text.
        val config = DialogBuilder.newBuilder()
            .setTitle("密码错误")
            .setButton("确定")
            .setContent(Html.fromHtml(String.format(getString(R.string.login_pwd_error_five), "1")).toString())
            .confirmClick(object : ConfirmClick {
                override fun onConfirmClick(result: String, dia: BaseDialog) {
                    dia.dismiss()
                }
            })
            .build()
        val dialog = BaseDialog.newInstance()
        dialog.setBuilder(config)
        dialog.show(supportFragmentManager, "BaseDialog")
    }


    /**
     * With the phone focused, the password icons are hidden and the clear icon shows if the phone
     * field has text. With the password focused, the reverse holds: its icons show only when the
     * password field is non-empty.
     */
    private fun setButtonFocus(phoneFocus: Boolean) {
        if (phoneFocus) {
            iv_password_close.visibility = View.GONE
            iv_eye.visibility = View.GONE
            if (et_phone.text.toString().isNotEmpty()) {
                iv_clear.visibility = View.VISIBLE
            }
        } else {
            if (et_password.text.toString().isNotEmpty()) {
                iv_password_close.visibility = View.VISIBLE
                iv_eye.visibility = View.VISIBLE
            }
            iv_clear.visibility = View.GONE
        }
    }
}
