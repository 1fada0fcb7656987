/*
 * Phone-number login screen: the button that requests a code is enabled only for exactly 11
 * characters, and a click asks the view model for a verification code, then opens the verification
 * screen when the returned LiveData emits. A countdown value arriving over LiveEventBus blocks new
 * requests until the matching end event resets it. mPhone is copied into et_phone on start and
 * then kept in step with the field by the text watcher.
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
import com.telneria.common.utils.ToastUtils
import com.telneria.module_login.R
import com.telneria.module_login.viewmodel.LoginViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.android.synthetic.main.login_activity_phone.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 *  包名：   com.telneria.module_login.activity
 *  描述：   手机登录页
 **/
class PhoneLoginActivity : BaseVMActivity() {

    // filled from the "phone" extra by PhoneLoginActivity$$ARouter$$Autowired
    @JvmField
    var mPhone: String? = null

    /**
     * Supplied by Koin and handed to the base class through getViewModel.
     */
    private val mViewModel: LoginViewModel by viewModel()

    /**
     * A value above zero means a countdown is running and btn_code shows a toast instead of
     * sending; for example, after a begin event carrying 60, clicks are refused until the end
     * event sets it back to 0.
     */
    private var mCountDownTime: Long = 0

    override fun getLayoutId() = R.layout.login_activity_phone


    override fun initViewObserver() {
        // The payload is cast to Long, so a payload of any other type throws ClassCastException.
        LiveEventBus.get<Any>("ver_code_count_down_begin")
            .observe(this, Observer { time ->
                mCountDownTime = time as Long
            })
        LiveEventBus.get<Any>("ver_code_count_down_end")
            .observe(this, Observer {
                mCountDownTime = 0
            })
    }

    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    override fun initialize(savedInstanceState: Bundle?) {
        // The watcher is attached later in initListener, so this prefilled text does not pass
        // through it; setButtonColor is called directly to set the button state.
        et_phone.setText(mPhone)
        StatusBarUtils.setStatusBarMode(this, StatusBarUtils.StatusBarMode.DARK)
        initListener()
        setButtonColor()
    }

    private fun initListener() {
        et_phone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                setButtonColor()
                // Clearing the field makes mPhone an empty string rather than null.
                mPhone = et_phone.text.toString()
                if (TextUtils.isEmpty(mPhone)) {
                    iv_clear.visibility = View.GONE
                } else {
                    iv_clear.visibility = View.VISIBLE
                }
            }
        })

        btn_code.setOnClickListener {
            mPhone?.let { phone ->
                if (mCountDownTime <= 0) {
                    // Each accepted click subscribes a new observer; navigation passes the
                    // mCountDownTime current at emission.
                    mViewModel.sendVerifyCode(phone, "1")
                        .observe(this, Observer {
                            ARouterLauncher.launcherVerificationCodeActivity(phone, mCountDownTime, "")
                        })
                }else{
                    ToastUtils.shortToast("距离上次获取验证码不足60秒，请稍后再试")
                }
            }
        }

        tv_password_login.setOnClickListener {
            ARouterLauncher.launcherLoginActivity()
            // The password login screen is opened first, then this activity finishes 500 ms later
            // on the main thread.
            GlobalScope.launch(Dispatchers.Main.immediate) {
                delay(500)
                finish()
            }
        }

        tv_regiter.setOnClickListener {
            // A null number is passed as an empty string.
            ARouterLauncher.launcherPhoneRegisterActivity(mPhone ?: "")
        }

        iv_clear.setOnClickListener {
            et_phone.setText("")
        }
    }

    private fun setButtonColor() {
        btn_code.text = resources.getString(R.string.login_get_code)
        // Only a length of exactly 11 enables the button; 10 or 12 characters disable it.
        if ((!TextUtils.isEmpty(et_phone.text.toString())) && et_phone.text.toString().length == 11) {
            btn_code.isEnabled = true
            btn_code.setBackgroundResource(R.drawable.selector_blue_bg)
        } else {
            btn_code.setBackgroundResource(R.drawable.shape_8dp_bule_not_click)
            btn_code.isEnabled = false
        }
    }

    override fun showToast(msg: String?) {
        // A null message throws NullPointerException.
        ToastUtils.shortToast(msg!!)
    }
}
