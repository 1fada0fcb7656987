/*
 * Confirms a phone number change with an SMS code, then refreshes the stored user and returns to a
 * caller-chosen screen. The new number and the class of the screen to return to arrive through
 * arguments. A resend button runs a 60-second countdown, and the first countdown is started in
 * code without sending an SMS. The commit button passes only six-character codes to changePhone.
 * Results arrive in onDataSuccessed in two steps: the phone-change response saves the number and
 * requests user info, and the user-info response stores the data, posts an event and pops back.
 */
package com.telneria.xxf.mainTab.mine.subSetting

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.framework.rxbinding.RxViewUtils
import com.draredex.baselibrary.framework.views.EasyButton
import com.telneria.xxf.R
import com.telneria.xxf.app.APPHelp
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.app.RemberHelp
import com.telneria.xxf.base.BaseMainFragment
import com.telneria.xxf.login.entry.UserInfoData
import com.telneria.xxf.login.presenter.AccountPresenter
import com.telneria.xxf.mainTab.mine.entry.UserInfoEvent
import com.telneria.xxf.views.ClearableEditText
import com.platform.h5.pulgin.bus.RxBus

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.io.Serializable
import java.util.concurrent.TimeUnit

class PhoneUpdateBySmsFragment: BaseMainFragment() {
    private lateinit var mUpdataPhone: String
    /**
     * Stays true until the automatic click at setup, so that first countdown skips sendSmsCode.
     */
    private var mFirstEnter = true
    private lateinit var mLoginPresenter: AccountPresenter

    companion object {

        /**
         * mobileKey must not be null, because initView reads it with !!, and intentBackKey must be
         * a Class, because onDataSuccessed casts it to one.
         */
        fun newInstance(mobileKey: String?,intentBackKey: Serializable) = PhoneUpdateBySmsFragment().apply {
            arguments = Bundle().apply {
                putString(IntentMobileUpdateKey, mobileKey)
                putSerializable(IntentMobileBackKey,intentBackKey)
            }
        }

        const val IntentMobileUpdateKey = "intentmobileupdatekey"
        const val IntentMobileBackKey = "intentMobileBackKey"

    }

    override fun initPresenter() {
        mLoginPresenter = AccountPresenter()
        addPresenter(mLoginPresenter)
    }


    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_phone_update_by_sms
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initView(savedInstanceState: Bundle?) {

        mUpdataPhone = arguments!!.getString(IntentMobileUpdateKey)!!
        val message = String.format("请输入手机号%s收到的验证码", mUpdataPhone)
        findViewById<TextView>(R.id.tv_updata_phone).text = message
    }

    override fun initEventListener() {
        // 返回
        setClickListeners(R.id.crm_btn_back)

        checkBtnEnable(findViewById<ClearableEditText>(R.id.tv_code),findViewById<EasyButton>(R.id.btn_commit))

        // 发送验证码并开始60秒倒计时，首次进入时验证码已发送，只倒计时
        RxViewUtils.clickWithCheck(this,findViewById<TextView>(R.id.iv_change))
            .flatMap { 
                findViewById<TextView>(R.id.iv_change).isEnabled = false
                if (!mFirstEnter) {
                    mLoginPresenter.sendSmsCode(mUpdataPhone)
                }
                Observable.intervalRange(1, 60, 0, 1, TimeUnit.SECONDS)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Tick 60 ends the countdown: the button is enabled again and reads "重发".
                if (it == 60L) {
                    findViewById<TextView>(R.id.iv_change)?.isEnabled = true
                    findViewById<TextView>(R.id.iv_change)?.text = "重发"
                    findViewById<TextView>(R.id.iv_change)?.setTextColor(UIUtils.getColor("#FF2080ED"))
                } else {
                    // Shows the seconds left, so tick 1 reads "59s" and tick 59 reads "1s".
                    val time = 60 - it
                    findViewById<TextView>(R.id.iv_change)?.text ="${time}s"
                    findViewById<TextView>(R.id.iv_change)?.setTextColor(UIUtils.getColor("#FF353839"))
                }
            }
        if (mFirstEnter){
            // The click goes through the same stream, so the first countdown starts as soon as the
            // screen is set up.
            findViewById<TextView>(R.id.iv_change).performClick()
            mFirstEnter = false
        }
        RxViewUtils.clickWithCheck(this,findViewById<EasyButton>(R.id.btn_commit))
            .filter {
                // Only the length is checked: "12345" is rejected with a toast, the field is
                // focused and recolored, and any six-character text goes on to changePhone.
                if (findViewById<ClearableEditText>(R.id.tv_code).text.toString().length!=6){
                    showToast("请输入正确的验证码")
                    findViewById<ClearableEditText>(R.id.tv_code).requestFocus()
                    findViewById<ClearableEditText>(R.id.tv_code).setTextColor(UIUtils.getColor("#F85757"))
                    return@filter  false
                }
                findViewById<ClearableEditText>(R.id.tv_code).setTextColor(UIUtils.getColor("#FF2080ED"))
                true
            }
            .subscribe {
                // The result of this call arrives in onDataSuccessed under CRM_CHANGE_PHONE.
                mLoginPresenter.changePhone(mUpdataPhone,findViewById<ClearableEditText>(R.id.tv_code).text.toString())

            }


    }

    override fun registerRxBus() {
    }

    override fun onClick(view: View, id: Int) {

    }

    override fun onDataSuccessed(id: String, data: Any?) {
        // The remembered number is updated before the user info is fetched again, so later screens
        // that fall back to it see the new number.
        if (id == CRMApiUrl.CRM_CHANGE_PHONE) {
            showToast("修改成功，下次请用新号码登录!")
            RemberHelp.savePhoneNum(mUpdataPhone)
            mLoginPresenter.getUserInfo()

        } else if (id == CRMApiUrl.CRM_GET_USER_INFO) {
            APPHelp.getInstance().saveUserData(data as UserInfoData)
            // Listeners of UserInfoEvent with code 103 can refresh their view of the user.
            RxBus.getDefault().post(UserInfoEvent(103))
            // Pops back to the screen whose class was passed to newInstance; the cast throws if
            // some other Serializable was passed.
            popTo(arguments!!.getSerializable(IntentMobileBackKey) as Class<*>,false)
        }
    }


}
