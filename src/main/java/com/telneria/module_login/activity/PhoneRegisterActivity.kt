/*
 * Drives a phone-number sign-up screen: the user types a number, ticks the agreement box and taps
 * the code button, which validates the number and asks LoginViewModel whether the account exists.
 * Countdown state and the go-ahead to send a code arrive as LiveEventBus events observed in
 * initViewObserver. Sending the code and opening the verification screen happen only after the
 * "phone_not_register_go_register" event fires. mPhone can be preset from the intent's "phone"
 * extra by the injector and then follows every edit of the text field.
 */
package com.telneria.module_login.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.lifecycle.Observer

import com.blankj.utilcode.util.RegexUtils
import com.telneria.common.base.activity.BaseVMActivity
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.h5.model.DynamicsAppSample
import com.telneria.common.network.HttpResponse
import com.telneria.common.network.config.HttpConfig
import com.telneria.common.router.ARouterLauncher
import com.telneria.common.utils.StatusBarUtils
import com.telneria.common.utils.StringUtils
import com.telneria.common.utils.ToastUtils
import com.telneria.module_login.R
import com.telneria.module_login.viewmodel.LoginViewModel
import com.jeremyliao.liveeventbus.LiveEventBus

import org.koin.androidx.viewmodel.ext.android.viewModel

class PhoneRegisterActivity : BaseVMActivity() {

    /**
     * Holds the Long sent with the countdown-begin event; any value above zero blocks a new code
     * request, and the value is passed on to the verification screen.
     */
    var mCountDownTime = 0L //倒计时

   /**
    * Public and mutable so the intent injector can set it; overwritten on every edit of et_phone.
    */
   var mPhone : String? = null

    /**
     * Gates the code button together with the 11-character check in setButtonColor.
     */
    private var mUserTreaty = false // 用户协议是否勾选

    override fun getViewModel(): BaseViewModel = mViewModel

    /**
     * Resolved lazily by Koin; getViewModel hands the same instance to the base class.
     */
    private val mViewModel by viewModel<LoginViewModel>()

    override fun getLayoutId(): Int = R.layout.login_activity_register

    override fun initViewObserver() {
        // The payload is cast straight to Long, so this event must be posted with a Long value.
        LiveEventBus.get<Any>("ver_code_count_down_begin").observe(this , object : Observer<Any> {
            override fun onChanged(o: Any?) {
                mCountDownTime = o as Long
            }
        })

        LiveEventBus.get<Any>("ver_code_count_down_end").observe(this , object : Observer<Any> {
            override fun onChanged(t: Any?) {
                // Resetting to zero lets the next code tap pass the countdown check.
                mCountDownTime = 0
            }
        })

        LiveEventBus.get<Any>("phone_not_register_go_register").observe(this , object : Observer<Any>{
            override fun onChanged(t: Any?) {
                // This is the only entry point to startRegister, so the code send and the
                // navigation wait for this event.
                startRegister()
            }
        })
    }

    override fun initialize(savedInstanceState: Bundle?) {

        // Pre-fills any number already held in mPhone; a null value leaves the field empty.
        findViewById<EditText>(R.id.et_phone).setText(mPhone)

        val ssb = SpannableString(this.getString(R.string.login_read_text))
        val userAgreement = object : ClickableSpan() {

            override fun updateDrawState(ds: TextPaint) {
                // 不使用默认的链接样式
            }

            override fun onClick(widget: View) {
                // Opens the agreement page in the in-app web view, passing style 4, the title and
                // request value 1 through as given.
                ARouterLauncher.launcherWebView(DynamicsAppSample.Builder()
                        .setStyle(4)
                        .setUrl(HttpConfig.LAW_ABOUT_URL + "aboutUs.html")
                        .setTitle("用户协议").builder(), 1)
            }
        }

        val privateRule = object : ClickableSpan() {

            override fun updateDrawState(ds: TextPaint) {
                // 不使用默认的链接样式
            }

            override fun onClick(widget: View) {
                ARouterLauncher.launcherWebView(DynamicsAppSample.Builder()
                        .setUrl(HttpConfig.LAW_ABOUT_URL + "law.html")
                        .setStyle(4)
                        .setTitle("隐私政策").builder(), 1)
            }
        }

        // Span ends are exclusive, so characters 9 to 14 of login_read_text get the colour and the
        // click; the string must be at least 22 characters long, or setSpan throws.
        ssb.setSpan(ForegroundColorSpan(Color.parseColor("#3770EB")), 9, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) //设置颜色
        ssb.setSpan(userAgreement, 9, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) //确定点击的位置
        // The same treatment for characters 16 to 21, linked to the privacy page.
        ssb.setSpan(ForegroundColorSpan(Color.parseColor("#3770EB")), 16, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(privateRule, 16, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val userAgreementTV = findViewById<TextView>(R.id.tv_user_agreement)
        userAgreementTV.movementMethod = LinkMovementMethod.getInstance() //要让点击事件有效必须设置这一个
        // append adds the spanned text after whatever text the layout already puts in this view.
        findViewById<TextView>(R.id.tv_user_agreement).append(ssb)

        StatusBarUtils.setStatusBarMode(this, StatusBarUtils.StatusBarMode.DARK)
        // Because mUserTreaty starts false, this first setButtonColor call always leaves the
        // button disabled.
        initListener()
        setButtonColor()
    }

    private fun initListener() {
        findViewById<EditText>(R.id.et_phone).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every keystroke, so the button state follows the field; the clear icon
                // shows only while there is text.
                setButtonColor()
                mPhone = findViewById<EditText>(R.id.et_phone).text.toString()
                if (TextUtils.isEmpty(mPhone)) {
                    findViewById<ImageView>(R.id.iv_clear).visibility = View.GONE
                } else {
                    findViewById<ImageView>(R.id.iv_clear).visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        findViewById<Button>(R.id.btn_code).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The countdown check comes first; the format check and registerAction run only
                // when mCountDownTime is zero or less.
                if (mCountDownTime > 0) {
                    ToastUtils.shortToast("距离上次获取验证码不足60秒，请稍后再试")
                } else {
                    // Checks the exact mobile format on the raw field text; registerAction then
                    // checks mPhone again with StringUtils.isMobileNO.
                    if(RegexUtils.isMobileExact(findViewById<EditText>(R.id.et_phone).text)){
                       registerAction()
                    }else{
                        com.blankj.utilcode.util.ToastUtils.showShort("请输入正确的手机号")
                    }
                }
            }
        })
        findViewById<ImageView>(R.id.iv_clear).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Clearing the text fires onTextChanged, which hides the icon and disables the
                // button.
                findViewById<EditText>(R.id.et_phone).setText("")
            }
        })
        findViewById<AppCompatCheckBox>(R.id.checkbox).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                // Swaps the checkbox background by hand, then re-evaluates the button.
                if (isChecked) {
                    mUserTreaty = true
                    findViewById<AppCompatCheckBox>(R.id.checkbox).setBackgroundResource(R.drawable.login_checkbox_selected)
                } else {
                    mUserTreaty = false
                    findViewById<AppCompatCheckBox>(R.id.checkbox).setBackgroundResource(R.drawable.shape_oval_3770eb)
                }
                setButtonColor()
            }
        })
    }

    /**
     * Also resets the button label on every call. The button is enabled only when the field holds
     * exactly 11 characters and the box is ticked; for example, 10 digits or an unticked box keeps
     * it disabled. The length test counts characters, not digits.
     */
    private fun setButtonColor() {
        findViewById<Button>(R.id.btn_code).text = resources.getString(R.string.login_get_code)
        if (!TextUtils.isEmpty(findViewById<EditText>(R.id.et_phone).text.toString()) &&  findViewById<EditText>(R.id.et_phone).text.toString().length == 11 && mUserTreaty ) {
            findViewById<Button>(R.id.btn_code).isEnabled = true
            findViewById<Button>(R.id.btn_code).setBackgroundResource(R.drawable.selector_blue_bg);
        } else {
            findViewById<Button>(R.id.btn_code).setBackgroundResource(R.drawable.shape_8dp_bule_not_click);
            findViewById<Button>(R.id.btn_code).isEnabled = false
        }
    }

    override fun showToast(msg: String?) {
        // msg!! throws if the base class passes null.
        ToastUtils.shortToast(msg!!)
    }

    private fun registerAction() {
        // An empty number or a bad format shows an image toast; only a valid number reaches
        // checkUserExist.
        if (TextUtils.isEmpty(mPhone)) {
            ToastUtils.shortImageToast(resources.getString(R.string.login_phone_empty))
        } else if (!StringUtils.isMobileNO(mPhone)) {
            ToastUtils.shortImageToast(resources.getString(R.string.login_phone_error))
        } else {
            checkUserExist()
        }
    }

    private fun checkUserExist(){
        // Every response emitted for the check with type "1" shows the already-registered toast;
        // this method does not start the code flow itself.
        mPhone?.let {account->
            mViewModel.checkUserExist(account, "1").observe(this, Observer<HttpResponse<String>>{
                ToastUtils.shortToast("账户已注册")
            })
        }
    }

    private fun startRegister() {
        // Sends the code with type "1", then on each response opens the verification screen with
        // the phone, the current countdown value and the "register" mode.
        mPhone?.let { phone->
            mViewModel.sendVerifyCode(phone, "1").observe(this, Observer<HttpResponse<String>>{
                ARouterLauncher.launcherVerificationCodeActivity(phone,mCountDownTime,"register")
            })
        }
    }

    override fun handleError(msg: String) {
        // The base class handles the error first, then the message is shown as an image toast.
        super.handleError(msg)
        ToastUtils.shortImageToast(msg)
    }
}
