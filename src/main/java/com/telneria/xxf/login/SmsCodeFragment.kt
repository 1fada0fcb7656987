/*
 * Shows the phone number and takes a six-character SMS code, which it submits with
 * AccountPresenter.checkCaptcha. A resend view runs a 60-second countdown, and only clicks after
 * the first one send a new SMS. On first entry initEventListener clicks it once, so the countdown
 * starts without sending. A successful CRM_CHECK_CAPTCHA response opens ResetPwdFragment for the
 * same number.
 */
package com.telneria.xxf.login

import android.os.Bundle
import android.view.View

import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.framework.rxbinding.RxViewUtils
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.base.BaseLoginFragment
import com.telneria.xxf.login.presenter.AccountPresenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.crm_fragment_sms_code.*

/**
 *
 * 短信验证码
 * @Description:     Sms to Code
 */
class SmsCodeFragment() : BaseLoginFragment() {
    private var mFirstEnter: Boolean = true
    private lateinit var mLoginPresenter: AccountPresenter
    private lateinit var mActionKey: String
    private lateinit var mPhoneNum: String


    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_sms_code
    }

    override fun initPresenter() {
        mLoginPresenter = AccountPresenter()
        addPresenter(mLoginPresenter)
    }

    override fun initAppBefore() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        mPhoneNum = arguments!!.getString(IntentMobileKey)!!
        mActionKey = arguments!!.getString(IntentActionKey)!!
        tv_phoneNum.text = String.format("+86 %s", mPhoneNum)
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initEventListener() {
        setClickListeners(R.id.crm_btn_back)
        checkBtnEnable(tv_phone, btn_next)
        // Each click disables the view and flatMaps to a new interval, and the view stays disabled
        // until the count reaches 60, so two countdowns cannot overlap.
        RxViewUtils.clickWithCheck(this, iv_change!!).flatMap {
            iv_change!!.isEnabled = false
            //非首次点击时重新发送验证码
            if (!mFirstEnter) {
                mLoginPresenter.sendSmsCode(mPhoneNum)
            }
            // intervalRange(1, 60, 0, 1, SECONDS) emits 1 through 60, one value per second,
            // starting at once.
            return@flatMap Observable.intervalRange(1, 60, 0, 1, TimeUnit.SECONDS)
        }.observeOn(AndroidSchedulers.mainThread()).subscribe {
            // At 60 the view is re-enabled for a resend; otherwise it shows the seconds left, for
            // example 1 shows "59s" and 59 shows "1s".
            if (it == 60L) {
                iv_change?.isEnabled = true
                iv_change?.text = "重发"
                iv_change?.setTextColor(UIUtils.getColor("#FF2080ED"))
            } else {
                iv_change?.text = "" + (60 - it) + "s"
                iv_change?.setTextColor(UIUtils.getColor("#FF353839"))
            }
        }
        //首次进来模拟重发
        if (mFirstEnter) {
            // The simulated click runs while mFirstEnter is still true, so the handler skips
            // sendSmsCode; the flag is cleared only afterwards.
            iv_change.performClick()
            mFirstEnter = false
        }
        //验证码校验提交
        RxViewUtils.clickWithCheck(this, btn_next).filter {
            // The length must be exactly 6, so "12345" and "1234567" are both rejected.
            if (tv_phone.text.toString().length != 6) {
                showToast("请输入正确的验证码")
                tv_phone.requestFocus()
                tv_phone.setTextColor(UIUtils.getColor("#F85757"))
                return@filter false
            }
            tv_phone.setTextColor(UIUtils.getColor("#FF2080ED"))
            return@filter true
        }.subscribe {
            hideKeyboard()
            mLoginPresenter.checkCaptcha(mPhoneNum, tv_phone.text.toString())
        }

    }

    override fun registerRxBus() {
    }

    override fun onClick(v: View, id: Int) {
    }

    override fun onDataSuccessed(id: String, data: Any?) {
        if (id == CRMApiUrl.CRM_CHECK_CAPTCHA) {
            // The next screen always gets the fixed action key "forget_pwd", not mActionKey.
            start(ResetPwdFragment.newInstance(mPhoneNum, "forget_pwd"))
        }
    }

    companion object {
        const val IntentMobileKey = "IntentMobileKey"
        const val IntentActionKey = "IntentActionKey"

        @JvmStatic
        fun newInstance(mobileKey: String, actionKey: String): SmsCodeFragment {
            val f = SmsCodeFragment()
            val b = Bundle()
            b.putString(IntentMobileKey, mobileKey)
            b.putString(IntentActionKey, actionKey)
            f.arguments = b
            return f
        }
    }
}
