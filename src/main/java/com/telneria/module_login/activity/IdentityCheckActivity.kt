/*
 * Runs the identity check step: the user enters six identity characters and a verification code
 * sent to mPhone, then moves on to the change-password screen. mPhone comes from the launch intent
 * and is read once in initListener, so it must be set before initialize runs. One TextWatcher
 * implementation serves both inputs and recolours the next button. The get-code label is greyed
 * and re-enabled by the countdown callbacks and by two LiveEventBus events. Input rules are
 * enforced only when next is tapped.
 */
package com.telneria.module_login.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.telneria.common.base.activity.BaseVMActivity
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.network.HttpResponse
import com.telneria.common.router.ARouterLauncher
import com.telneria.common.utils.CountDownTimerUtils
import com.telneria.common.utils.StatusBarUtils
import com.telneria.common.utils.ToastUtils
import com.telneria.common.utils.VerificationCodeTimeCount
import com.telneria.common.view.ToolBarView
import com.telneria.module_login.R
import com.telneria.module_login.viewmodel.LoginViewModel
import com.jeremyliao.liveeventbus.LiveEventBus

import org.koin.androidx.viewmodel.ext.android.viewModel

import unnamed.clickDelay

/**
 * Acts as the TextWatcher for both inputs and as the countdown callback target.
 */
class IdentityCheckActivity : BaseVMActivity(), CountDownTimerUtils.FinishCallBack, TextWatcher {

    private val mViewModel by viewModel<LoginViewModel>()

    /**
     * Set from the "phone" extra; when null, no code is requested and next never navigates, though
     * the validation toasts still show.
     */
    @JvmField
    var mPhone:String? = null

    /**
     * Snapshots of both inputs, refreshed on every edit and read only by setButtonColor.
     */
    private var mIdentity:String? = null
    private var mCode:String? = null

    // 验证码倒计时工具类
    private var mCountDownTimerUtils: CountDownTimerUtils? = null
    private var mVerificationCodeTimeCount: VerificationCodeTimeCount? = null
    private var verifyCode = ""

    override fun getLayoutId(): Int {
        return R.layout.login_activity_identity_check
    }
    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    override fun initViewObserver() {
        // Restores the label and makes it tappable again when the countdown end event arrives.
        LiveEventBus.get<Any>("ver_code_count_down_end").observe(this, Observer {
            findViewById<TextView>(R.id.tv_ver_code).setText(resources.getString(R.string.login_get_code))
            findViewById<TextView>(R.id.tv_ver_code).setTextColor(ContextCompat.getColor(applicationContext, R.color.color_3770EB))
            findViewById<TextView>(R.id.tv_ver_code).isClickable = true
        })
        // The event payload is shown as the remaining count, e.g. a payload of 42 is formatted
        // into the text as "42".
        LiveEventBus.get<Any>("ver_code_count_down_begin").observe(this, Observer {
            findViewById<TextView>(R.id.tv_ver_code).isClickable = false
            findViewById<TextView>(R.id.tv_ver_code).setTextColor(ContextCompat.getColor(applicationContext, R.color.text_light_gray))
            findViewById<TextView>(R.id.tv_ver_code).setText(resources.getString(R.string.login_ver_get_more,it.toString()))
        })
    }


    override fun initialize(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarMode(this,StatusBarUtils.StatusBarMode.DARK)
        initToolbar(findViewById<ToolBarView>(R.id.tv_layout))
        initListener()
    }

    private fun initListener() {
        findViewById<EditText>(R.id.et_identity).addTextChangedListener(this)
        findViewById<EditText>(R.id.et_ver_code).addTextChangedListener(this)

        mPhone?.let { findViewById<TextView>(R.id.tv_phone).text = it}

        // The countdown starts right after the request is issued, not after a response, and it
        // starts even when mPhone is null.
        findViewById<TextView>(R.id.tv_ver_code).clickDelay {
            sendVerCode()
            startDowntime()
        }

        findViewById<Button>(R.id.btn_next).clickDelay {
            // Exactly six characters are required, and identity is checked before the code, so
            // with both wrong only the identity toast shows, e.g. "12345" fails here.
            if(findViewById<EditText>(R.id.et_identity).text.toString().length != 6){
                ToastUtils.shortImageToast(resources.getString(R.string.login_input_identity_last_6))
                return@clickDelay
            }
            if(findViewById<EditText>(R.id.et_ver_code).text.toString().isEmpty()){
                ToastUtils.shortImageToast(resources.getString(R.string.login_ver_code_empty))
                return@clickDelay
            }
            // Only the phone and the entered code are forwarded; the identity text is not passed
            // on.
            mPhone?.let { ARouterLauncher.launcherChangePwdActivity("setting_password", it,findViewById<EditText>(R.id.et_ver_code).text.toString()) }
        }
    }

    /**
     * 开始倒计时
     */
    private fun startDowntime() {
        // Created once and reused on later taps; 60000 ms with 1000 ms steps gives about 60 ticks.
        if (mVerificationCodeTimeCount == null) {
            mVerificationCodeTimeCount = VerificationCodeTimeCount(60000, 1000)
        }
        mVerificationCodeTimeCount?.start()
        mVerificationCodeTimeCount?.isSend = true
    }

    private fun sendVerCode() {
        // the response is not used
        mPhone?.let { mViewModel.sendVerifyCode(it,"1").observe(this, Observer<HttpResponse<String>> { }) }
    }

    override fun onBackClick() {
        finish()
    }

    override fun onFinish() {
        findViewById<TextView>(R.id.tv_ver_code).setText(resources.getString(R.string.login_get_code))
        findViewById<TextView>(R.id.tv_ver_code).setTextColor(ContextCompat.getColor(applicationContext, R.color.color_3770EB))
        findViewById<TextView>(R.id.tv_ver_code).isClickable = true
    }
    /**
     * Integer division floors the seconds, e.g. 59500 ms shows "59".
     */
    override fun onTick(millisUntilFinished: Long) {
        findViewById<TextView>(R.id.tv_ver_code).isClickable = false
        findViewById<TextView>(R.id.tv_ver_code).setTextColor(ContextCompat.getColor(applicationContext, R.color.text_light_gray))
        findViewById<TextView>(R.id.tv_ver_code).setText(resources.getString(R.string.login_ver_get_more,(millisUntilFinished/1000).toString()))
    }

    override fun onDestroy() {
        super.onDestroy()
        mCountDownTimerUtils = null
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * Both fields are reread whichever input changed, so one watcher covers the two EditTexts.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        mIdentity = findViewById<EditText>(R.id.et_identity).text.toString()
        mCode = findViewById<EditText>(R.id.et_ver_code).text.toString()
        setButtonColor()
    }

    override fun afterTextChanged(s: Editable?) {

    }

    private fun setButtonColor(){
        // Blue only when both inputs are non-empty; this changes appearance only, e.g. identity
        // "123" turns it blue though the click still rejects it.
        if(!TextUtils.isEmpty(mIdentity) && !TextUtils.isEmpty(mCode)){
            findViewById<Button>(R.id.btn_next).setBackgroundResource(R.drawable.selector_blue_bg)
        }else{
            findViewById<Button>(R.id.btn_next).setBackgroundResource(R.drawable.shape_8dp_bule_not_click)
        }
    }
}
