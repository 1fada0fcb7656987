/*
 * Runs the SMS-code login screen, with the phone field prefilled from the remembered number. Each
 * phone edit re-evaluates whether the code button and the login button are enabled. Tapping the
 * code button asks AccountPresenter to check the phone; when that check succeeds, onDataSuccessed
 * sends the SMS and runs a 60-second countdown on the button. Tapping login requires a
 * six-character code, then calls smsCodeLogin. A token in the reply triggers getUserInfo, whose
 * result is saved before MainActivity starts, so the three request ids arrive in that order.
 */
package com.telneria.xxf.login

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.framework.rxbinding.RxViewUtils
import com.draredex.baselibrary.utils.AppManager
import com.telneria.xxf.R
import com.telneria.xxf.app.APPHelp
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.app.CRMH5Help
import com.telneria.xxf.app.RemberHelp
import com.telneria.xxf.base.BaseLoginFragment
import com.telneria.xxf.login.entry.LoginJsonEntry
import com.telneria.xxf.login.entry.UserInfoData
import com.telneria.xxf.login.presenter.AccountPresenter
import com.telneria.xxf.main.MainActivity
import com.telneria.xxf.mainTab.notice.present.MsgControlPresent
import com.telneria.xxf.utils.CRMStringUtil
import com.telneria.xxf.webView.CRMWebViewFragment
import com.telneria.xxf.webView.entry.CRMH5Paramets

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.crm_fragment_sms_login.*

/**
 * 短信登录页面
 */
class SmsLoginFragment : BaseLoginFragment() {

    // Assigned only in initPresenter; listeners and callbacks that touch it before then would
    // throw UninitializedPropertyAccessException.
    private lateinit var mLoginPresenter: AccountPresenter
    private var mMsgControlPresent: MsgControlPresent? = null

    companion object {
        /**
         * Exact code length the login click filter demands; shorter or longer input is rejected
         * there, not in checkLoginEnable.
         */
        const val SmsCodeLength = 6
        @JvmStatic
        fun newInstance() = SmsLoginFragment()
    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_sms_login
    }

    override fun initAppBefore() {
    }

    override fun registerRxBus() {
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initPresenter() {
        mLoginPresenter = AccountPresenter()
        addPresenter(mLoginPresenter)
        mMsgControlPresent = MsgControlPresent()
        addPresenter(mMsgControlPresent!!)
    }

    override fun initView(savedInstanceState: Bundle?) {
        //填入记住的手机号
        tv_phone.setText(RemberHelp.getPhoneNum())

        //光标移到末尾
        tv_phone.setSelection(tv_phone.text!!.length)
    }

    /**
     * 检查验证码按钮
     */
    private fun checkCodeEnable() {
        val tv_phone_value: String? = tv_phone.text.toString()
        // An empty or malformed phone disables and greys the button, but only when it is currently
        // enabled, so repeated edits do not restyle it.
        if (TextUtils.isEmpty(tv_phone_value) || !CRMStringUtil.isPhoneNumber(tv_phone_value)) {
            if (iv_codeResend.isEnabled) {
                iv_codeResend.isEnabled = false
                iv_codeResend.setTextColor(UIUtils.getColor("#FFC3C6C7"))
            }
        } else {
            val p = iv_codeResend.text.toString()
            // Re-enables only when the label is one of the two idle labels; during the countdown
            // the label reads like "42s", so typing a valid phone cannot cut the countdown short.
            if ("验证码" == p || "重发" == p) {
                iv_codeResend.isEnabled = true
                iv_codeResend.setTextColor(UIUtils.getColor("#FF2080ED"))
            }
        }
    }

    /**
     * 检查登录按钮
     */
    private fun checkLoginEnable() {
        val phone = tv_phone.text
        var isEnable = false
        // Only a valid phone plus any non-empty code enables login; a partial code such as "12"
        // still enables it.
        if (CRMStringUtil.isPhoneNumber(phone)) {
            //验证码长度6位，不做过多要求
            if (!TextUtils.isEmpty(tv_code.text)) {
                isEnable = true
            }
        }
        btn_login.isEnabled = isEnable
    }


    override fun initEventListener() {
        setClickListeners(R.id.crm_right_btn_back)

        setClickListeners(tv_forget, tv_psd_login, rly_protocol_parent)

        checkBtnEnable(tv_phone, tv_code,btn_login)

        RxViewUtils.textChanges(tv_phone)
                .subscribe {
                    checkCodeEnable()
                    checkLoginEnable()
                }
        RxViewUtils.clickWithCheck(this, iv_codeResend)
                .subscribe {
                    // Disabled at once so repeated taps cannot fire several phone checks while the
                    // first is in flight.
                    iv_codeResend?.isEnabled = false
                    //校验手机号，通过后再发送验证码
                    mLoginPresenter.run {
                        checkTelephone(tv_phone.text.toString())
                    }
                }

       RxViewUtils.clickWithCheck(this,btn_login)
               .filter {
                   // For example, "12345" has length 5, so the user gets a toast, focus returns to
                   // the code field, its text turns red and the click is dropped.
                   if(tv_code.text.toString().length != SmsCodeLength){
                       showToast("请输入正确的验证码")
                       tv_code.requestFocus()
                       tv_code.setTextColor(UIUtils.getColor("#F85757"))
                       return@filter false
                   }
                   // A valid length restores the normal text colour in case an earlier attempt
                   // turned it red.
                   tv_code.setTextColor(UIUtils.getColor("#FF353839"))
                   return@filter  true
               }
               .subscribe {
                   hideKeyboard()
                   mLoginPresenter.smsCodeLogin(tv_phone.text.toString(),tv_code.text.toString())
               }
    }

    override fun onClick(view: View, id: Int) {
        when (id) {
            R.id.tv_forget -> { //忘记密码
                start(ForgetFragment.newInstance())
            }
            R.id.tv_psd_login -> { //账号登录
                start(LoginFragment.newInstance(),2)
            }
            R.id.rly_protocol_parent -> {
                val httpUrl =  "https://static.app.example/static/privacy.html"
                val url = httpUrl
                val tag = ""
                start(CRMWebViewFragment.newInstance(CRMH5Paramets(url,tag,"服务协议",1),true))
            }
        }
    }

    // Phone-check results go through this hook and onBusinessFailed besides onDataSuccessed, so
    // the code button is re-evaluated whichever way the check ends.
    override fun onBusinessSuccessed(id: String?, data: Any?) {
        super.onBusinessSuccessed(id, data)

        if(id == CRMApiUrl.CRM_CHECK_TELEPHONE){
            checkCodeEnable()
        }

    }

    override fun onBusinessFailed(id: String?, code: Int, message: String?) {
        super.onBusinessFailed(id, code, message)
        // Without this, a failed phone check would leave the button disabled from the click
        // handler, because its label is still idle.
        if(id == CRMApiUrl.CRM_CHECK_TELEPHONE){
            checkCodeEnable()
        }
    }

    override fun onDataSuccessed(id: String, data: Any?) {
        // Any exception in these branches, including a failed cast of data, is caught and only
        // printed, so the screen stays put without feedback.
        try {
            when(id){
                CRMApiUrl.CRM_CHECK_TELEPHONE->{
                    Observable.just(true)
                            .flatMap{
                                iv_codeResend?.isEnabled = false
                                //获取验证码
                                mLoginPresenter.run {
                                    sendSmsCode(tv_phone.text.toString())
                                }
                                // Emits 1 through 60, the first at once and then one per second;
                                // sendSmsCode is called once before the countdown starts.
                                return@flatMap Observable.intervalRange(
                                        1,
                                        60,
                                        0,
                                        1,
                                        TimeUnit.SECONDS
                                )
                            }
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                // Tracing the ticks: 1 shows "59s", 59 shows "1s", and 60
                                // re-enables the button with the resend label.
                                when (it) {
                                    60L -> {
                                        iv_codeResend?.isEnabled = true
                                        iv_codeResend?.text = "重发"
                                        iv_codeResend?.setTextColor(UIUtils.getColor("#FF2080ED"))
                                    }
                                    else -> {
                                        // Safe calls skip the update when the view lookup yields
                                        // null, such as after the fragment's view is gone.
                                        iv_codeResend?.run {
                                            this.text = (60 - it).toString() + "s"
                                            setTextColor(UIUtils.getColor("#FF353839"))
                                        }
                                    }
                                }
                            }
                }
                CRMApiUrl.CRM_SMS_CODE_LOGIN->{
                    // A null body gives a null token, which falls into the error toast rather than
                    // throwing.
                    val data =  data as LoginJsonEntry.AccountData?
                    val token = data?.token
                    if(!TextUtils.isEmpty(token)){
                        // Login data is saved before getUserInfo, so the user-info request runs
                        // after the token is stored.
                        APPHelp.getInstance().saveLoginData(data)
                        mLoginPresenter.getUserInfo()
                    }else{
                        showToast("登录异常，请重新登录")
                    }
                }
                CRMApiUrl.CRM_GET_USER_INFO ->{
                    // Saves the user data, then calls AppManager clear, records the login click
                    // event and launches MainActivity.
                    APPHelp.getInstance().saveUserData(data as UserInfoData)
                    AppManager.getAppManager().clear()
                    CRMH5Help.getInstance().clickBuriedPoint("crm_login_login_click", "登录")
                    startActivity(Intent(activity, MainActivity::class.java))

                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
}
