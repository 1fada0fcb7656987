/*
 * Runs the screen where the user enters an SMS code for the phone number passed in by routing,
 * then acts on the type extra. For "setting_password" and "register" it checks the code and routes
 * to a password screen; for any other type it logs in with the code. initialize shows the number,
 * starts a 60-second countdown and registers an SMS receiver before wiring the input and resend
 * listeners. The countdown reaches the resend label only through the "ver_code_count_down_begin"
 * and "ver_code_count_down_end" bus events observed in initViewObserver. Code login saves the
 * token, then fetches and saves the user info, and only then finishes the activity.
 */
package com.telneria.module_login.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.telephony.SmsMessage
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.telneria.common.base.activity.BaseVMActivity
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.network.ZTHttpResponse
import com.telneria.common.router.ARouterLauncher
import com.telneria.common.utils.DialogUtil
import com.telneria.common.utils.SPreference
import com.telneria.common.utils.StatusBarUtils
import com.telneria.common.utils.ToastUtils
import com.telneria.common.utils.VerificationCodeTimeCount
import com.telneria.module_login.R
import com.telneria.module_login.model.LoginModel
import com.telneria.module_login.viewmodel.LoginViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.android.synthetic.main.login_activity_verification_code.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.clickDelay
import java.util.regex.Matcher
import java.util.regex.Pattern

class VerificationCodeActivity : BaseVMActivity(){
    /**
     * Filled from the "phone" extra; while it is null, every send, check and login call is
     * skipped.
     */
    @JvmField
    @Autowired(name = "phone")
    var mPhone: String? = null

    @JvmField
    @Autowired(name = "type")
    var mType: String? = null

    /**
     * Taken from the "countDownTime" extra and kept at 0 when the extra is absent.
     */
    @JvmField
    @Autowired(name = "countDownTime")
    var countDownTime: Long = 0L

    /**
     * Added to the SMS filter, but onReceive acts only on the two telephony actions.
     */
    private val SMS_TEST = "sms_test"

    /**
     * Created on the first startDowntime call and reused, so every resend restarts the same
     * instance.
     */
    @JvmField
    var mVerificationCodeTimeCount: VerificationCodeTimeCount? = null

    private val mViewModel by viewModel<LoginViewModel>()
    /**
     * Persisted flag, set to true on each successful code login.
     */
    private var mIsFirstLogin by SPreference("is_first_login", false)
    /**
     * Holds the last completed input, so the check and login calls read the most recent code.
     */
    @JvmField
    var verifyCode: String = ""

    override fun getLayoutId(): Int = R.layout.login_activity_verification_code

    override fun initViewObserver() {
        // When the countdown ends, the label goes back to the "get code" text in blue and accepts
        // clicks again.
        LiveEventBus.get<Any>("ver_code_count_down_end").observe(this,
            { o ->
                tv_ver_code.text = resources.getString(R.string.login_get_code)
                tv_ver_code.setTextColor(ContextCompat.getColor(applicationContext, R.color.color_3770EB))
                tv_ver_code.isClickable = true
            }
        )
        // Each begin event carries the remaining time, which is formatted into the label while
        // clicks stay disabled.
        LiveEventBus.get<Any>("ver_code_count_down_begin").observe(this,Observer<Any>{o ->
                run{
                tv_ver_code.isClickable = false
                tv_ver_code.setTextColor(ContextCompat.getColor(applicationContext, R.color.text_light_gray))
                tv_ver_code.text = resources.getString(R.string.login_ver_get_more, o.toString())
            }
        })
    }

    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    override fun initialize(savedInstanceState: Bundle?) {
        // The country prefix is fixed, so phone 13800000000 shows as "+86 13800000000".
        tv_phone.text = "+86 $mPhone"
        tv_text.visibility = View.VISIBLE
        tv_phone.visibility = View.VISIBLE
        StatusBarUtils.setStatusBarMode(this, StatusBarUtils.StatusBarMode.DARK)
        initToolbar(tb_layout)
        // The countdown starts as soon as the screen opens, although no code is sent here;
        // sendVerCode runs only from the resend label.
        startDowntime()

        //启动短信广播监听
        val filter = IntentFilter()
        filter.addAction("android.intent.action.DATA_SMS_RECEIVED")
        filter.addAction("android.provider.Telephony.SMS_RECEIVED")
        filter.addAction(SMS_TEST)
        // Highest priority puts this receiver ahead of lower-priority receivers for ordered SMS
        // broadcasts.
        filter.priority = Int.MAX_VALUE
        mSMSBroadcastReceiver = SMSBroadcastReceiver()
        // Kept for the activity's whole lifetime and unregistered in onDestroy.
        registerReceiver(mSMSBroadcastReceiver, filter)
        initListener()
    }

    /**
     * 发送验证码
     */
    private fun sendVerCode() {
        mPhone?.run {
            // Sends with type "1"; any response refreshes and shows the phone line again.
            mViewModel.sendVerifyCode(this, "1").observe(this@VerificationCodeActivity,
                Observer { o ->
                    tv_phone.text = "+86 $mPhone"
                    tv_text.visibility = View.VISIBLE
                    tv_phone.visibility = View.VISIBLE
                }
            )

        }
    }

    /**
     * 事件监听
     */
    private fun initListener() {
        // Fires once the input is complete; mType chooses between checking the code and routing,
        // or logging in directly.
        verificationCodeInput.setOnCompleteListener { verificationCode ->
            mPhone?.run {
                verifyCode = verificationCode
                if (mType == "setting_password"){
                    mViewModel.checkVerifyCode(this, verifyCode, "1", "1").observe(this@VerificationCodeActivity,
                        Observer {
                            // Unlike the register path, this one leaves the activity open after
                            // routing.
                            ARouterLauncher.launcherChangePwdActivity("setting_password",this,verifyCode)
                        }
                    )
                }else if (mType == "register"){
                    mViewModel.checkVerifyCode(this, verifyCode, "1", "1").observe(this@VerificationCodeActivity,
                        Observer {
                            ARouterLauncher.launcherSettingPasswordActivity(this,verifyCode)
                            // Waiting 200 ms lets the next screen start before this one closes.
                            lifecycleScope.launch {
                                delay(200)
                                finish()
                            }
                        }
                    )
                 }else {
                    startVerCodeLogin()
                }
            }
        }
        // Resend both requests a new code and restarts the countdown.
        tv_ver_code.clickDelay {
            sendVerCode()
            startDowntime()
        }
    }

    private fun startDowntime() {
        if (mVerificationCodeTimeCount == null) {
            // 60000 ms in total, stepping every 1000 ms.
            mVerificationCodeTimeCount = VerificationCodeTimeCount(
                60000L,
                1000L
            )
        }
        mVerificationCodeTimeCount?.start()
        // Marks the timer as having sent a code, set after each start.
        mVerificationCodeTimeCount?.isSend = true
    }


    /**
     * 验证码登录
     */
    fun startVerCodeLogin() {
        mPhone?.run {
            mViewModel.verifyCodeLogin(this, verifyCode)
                .observe(this@VerificationCodeActivity, Observer<ZTHttpResponse<LoginModel>?> { response ->
                mIsFirstLogin = true

                // The code has been used, so the countdown stops.
                mVerificationCodeTimeCount?.cancel()
                mViewModel.mIsLogin = true
                // Login state is set and broadcast before the main screen opens with "0".
                LiveEventBus.get<Boolean>("log_in").post(true)
                ARouterLauncher.launcherMainActivity("0")
                // A null response skips saving the token and profile, and this activity then stays
                // open.
                response?.run {
                    mViewModel.saveToken(data)
                    // The profile is fetched only after the token is saved; finishing waits for
                    // this result plus 200 ms.
                    mViewModel.getLoginInfo().observe(this@VerificationCodeActivity, { res ->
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

    override fun onBackClick() {
        finish()
    }

    override fun showToast(msg: String?) {
        msg?.let { ToastUtils.shortImageToast(it) }
    }

    override fun showLoadingUI(isShow: Boolean) {
        super.showLoadingUI(isShow)
        // The loading dialog is shown with an empty message and dismissed when loading ends.
        if (isShow) showLoadingDialog("") else dismissLoadingDialog()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registration made in initialize.
        unregisterReceiver(mSMSBroadcastReceiver)
    }

    /**
     * 短信解析
     */
     private var mSMSBroadcastReceiver: SMSBroadcastReceiver? = null

    /**
     * A nested class rather than an inner one, so it holds no reference to the activity and uses
     * only static helpers.
     */
    class SMSBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Log.d("fyyy", "onReceive短信广播++++")
            // Calling equals on a nullable action gives false for a null intent or action, so
            // nothing happens.
            if (intent?.action.equals("android.intent.action.DATA_SMS_RECEIVED") || intent?.action.equals("android.provider.Telephony.SMS_RECEIVED")) {
                //匹配短信所有数据
                val objects: Array<Any>? =
                    intent?.getExtras()?.get("pdus") as Array<Any>?
                // 遍历拿到每一条信息
                objects?.forEach { `object` ->
                    val sms: SmsMessage = SmsMessage.createFromPdu(`object` as ByteArray)
                    // Each PDU is parsed and matched on its own, so one broadcast with several
                    // PDUs can raise several dialogs or toasts.
                    sms.let {
                        //获取发生短信的手机号
                        it.displayOriginatingAddress
                        //获取短信内容
                        val messageBody = it.displayMessageBody
                        // Takes the first run of four digits, so "code 123456" yields "1234".
                        val pattern: Pattern = Pattern.compile("(\\d{4})")
                        val matcher: Matcher = pattern.matcher(messageBody)

                        if (matcher.find()) {
                            //弹窗询问是否填写匹配到的验证码
                            val builder: DialogUtil.Builder = DialogUtil().Builder()
                            // The dialog offers the matched code; both confirm and cancel only
                            // show a toast.
                            builder
                                .showOKCancelDialog("短信", String.format("检测到短信验证码，%s%s",  matcher.group(0),"是否需要填写？"), "确定", "取消")
                                .callbackOnConfirm {
                                    ToastUtils.longToast("确定按钮")
                                }
                                .callbackOnCancel {
                                    ToastUtils.longToast("取消按钮")
                                }
                                .showDialog()
                        } else {
                            // Shown for each message that has no four-digit run.
                            ToastUtils.shortToast("未检测到验证码")
                        }
                    }
                }
            }
        }
    }
}
