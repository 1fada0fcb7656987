/*
 * Lets a user enter a phone number and request a verification code for setting a new password. The
 * number starts from the "phone" intent extra, then follows the text field through the TextWatcher
 * callbacks. Those callbacks also toggle the clear icon and the button background. A countdown
 * value that arrives over LiveEventBus blocks repeat requests until an end event resets it to
 * zero. After local checks, the view model checks the user, sends the code, and the code-entry
 * screen opens.
 */
package com.telneria.module_login.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import com.telneria.common.base.activity.BaseVMActivity
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.router.ARouterLauncher
import com.telneria.common.utils.StatusBarUtils
import com.telneria.common.utils.StringUtils
import com.telneria.common.utils.ToastUtils
import com.telneria.common.view.ToolBarView
import com.telneria.module_login.R
import com.telneria.module_login.viewmodel.LoginViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.android.synthetic.main.login_activity_forget_password.*
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 忘记密码界面
 *
 */
class ForgetPasswordActivity : BaseVMActivity(), TextWatcher {

    var mPhone: String? = null
    /**
     * Non-zero while a countdown from an earlier request is running; it is also passed on to the
     * code-entry screen.
     */
    var mCountDownTime:Long = 0

    private val mViewModel: LoginViewModel by viewModel()

    override fun getLayoutId(): Int {
        return R.layout.login_activity_forget_password
    }

    override fun initViewObserver() {
        val observable = LiveEventBus.get<Any>("ver_code_count_down_begin")
        // The begin event's payload must be a Long, or the cast throws.
        observable.observe(this, Observer { o ->
            mCountDownTime = o as Long
        })
        LiveEventBus.get<Any>("ver_code_count_down_end").observe(this, Observer {
            mCountDownTime = 0
        })
    }

    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    override fun initialize(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarMode(this, StatusBarUtils.StatusBarMode.DARK)
        initToolbar(findViewById<ToolBarView>(R.id.tb_layout))

        et_phone.setText(mPhone)
        if(!mPhone.isNullOrEmpty()){
            iv_clear.visibility = View.VISIBLE
        }
        // The watcher is added after the prefill so that setText does not fire it. The clear icon
        // and the button background are therefore set by hand here.
        et_phone.addTextChangedListener(this)
        //清除手机号
        iv_clear.setOnClickListener{
            et_phone.setText("")
        }
        //设置手机号输入框按钮的颜色
        setButtonColor()
        //获取验证码
        btn_next.setOnClickListener{
            // mPhone is null only when no extra was passed and nothing has been typed; in that
            // case the tap is ignored.
            mPhone?.let { it1 -> sendVerCode(it1) }
        }
    }


    /**
     * Runs the request chain in order. Each emission of checkUserExist with "0" calls
     * sendVerifyCode with "1". Each emission of that opens the verification screen with the
     * number, the current countdown and "setting_password". The checks below return early with a
     * toast.
     */
    private fun sendVerCode(phoneNum: String) {
        if (TextUtils.isEmpty(mPhone)) {
            ToastUtils.shortImageToast(resources.getString(R.string.login_phone_empty))
            return
        }
        if (!StringUtils.isMobileNO(phoneNum)) {//如果手机号格式不正确
            ToastUtils.longImageToast(resources.getString(R.string.login_phone_error))
            return
        }
        // For example, after a begin event with any positive value this branch keeps returning
        // until the end event sets the field back to 0.
        if (mCountDownTime > 0) {
            ToastUtils.shortToast("距离上次获取验证码不足60秒，请稍后再试")
            return
        }

        //先判断号码是否已经注册过
        mViewModel.checkUserExist(phoneNum,"0").observe(this, Observer { response->
            //发送验证码
            mViewModel.sendVerifyCode(phoneNum,"1").observe(this, Observer { res->
                ARouterLauncher.launcherVerificationCodeActivity(phoneNum,mCountDownTime,"setting_password")
            })
        })

    }

    override fun onBackClick() {
        finish()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The editor's text is never null, so clearing the field, for example with the clear icon,
        // makes mPhone an empty string rather than null.
        mPhone = et_phone.text.toString()
        mPhone?.let{
            if(it.isNullOrEmpty()){
                iv_clear.visibility = View.GONE
            }else{
                iv_clear.visibility = View.VISIBLE
            }
        }
        setButtonColor()
    }

    override fun afterTextChanged(p0: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }


    /**
     * Chooses the background by the same emptiness test on mPhone that sendVerCode uses first.
     */
    private fun setButtonColor() {
        if (!TextUtils.isEmpty(mPhone)) {
            btn_next.setBackgroundResource(R.drawable.selector_blue_bg)
        } else {
            btn_next.setBackgroundResource(R.drawable.shape_8dp_bule_not_click)
        }

    }

    override fun showToast(msg: String?) {
        // A null message shows nothing.
        msg?.let { ToastUtils.shortImageToast(it) }
    }

}
