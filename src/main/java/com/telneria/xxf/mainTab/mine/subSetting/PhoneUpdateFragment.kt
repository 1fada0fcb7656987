/*
 * Lets the user replace the logged-in phone number. It validates the new number locally, then asks
 * the server through AccountPresenter whether the number is in use. Replies arrive in
 * onBusinessFailed and onDataSuccessed, keyed by request name. A successful check means the number
 * is taken, while a failure with code 10003 leads to an SMS confirmation. A successful SMS request
 * moves on to PhoneUpdateBySmsFragment.
 */
package com.telneria.xxf.mainTab.mine.subSetting

import android.os.Bundle
import android.view.View
import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.framework.rxbinding.RxViewUtils
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.app.RemberHelp
import com.telneria.xxf.base.BaseMainFragment
import com.telneria.xxf.dialog.SimpleTwoButtonDialog
import com.telneria.xxf.login.presenter.AccountPresenter
import com.telneria.xxf.utils.CRMStringUtil
import java.io.Serializable
import kotlinx.android.synthetic.main.crm_fragment_phone_update.*

/**
 * 修改手机号
 */
class PhoneUpdateFragment : BaseMainFragment() {

    // Set in initPresenter and registered with the base class; the number check and the SMS
    // request both go through it, and because it is lateinit, reading it before initPresenter runs
    // throws.
    private lateinit var mLoginPresenter: AccountPresenter

    companion object {
        /**
         * onDataSuccessed reads this key back and casts it to Class, so callers must pass a Class
         * object; the default is AccountSafeFragment's class.
         */
        fun newInstance(intentBackKey: Serializable = AccountSafeFragment::class.java): PhoneUpdateFragment {
            val fragment = PhoneUpdateFragment()
            val bundle = Bundle()
            bundle.putSerializable("intentMobileBackKey", intentBackKey)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initPresenter() {
        mLoginPresenter = AccountPresenter()
        addPresenter(mLoginPresenter)
    }


    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_phone_update
    }

    override fun initView(savedInstanceState: Bundle?) {
        tv_current_phone.setText(RemberHelp.getPhoneNum())
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initEventListener() {
        setClickListeners(R.id.crm_btn_back)
        checkBtnEnable(
            tv_phone,
            btn_next
        )
        // A click passes only if the text is a valid phone number that differs from the displayed
        // current one. A rejected input gets a toast, focus and the #F85757 text color, while an
        // accepted one gets #FF353839 back.
        RxViewUtils.clickWithCheck(this, btn_next)
            .filter {
                val phonenum = tv_phone.text.toString()
                if (!CRMStringUtil.isPhoneNumber(phonenum)) {
                    showToast("该号码不合法，请重新输入")
                    tv_phone.requestFocus()
                    tv_phone.setTextColor(UIUtils.getColor("#F85757"))
                    return@filter false
                }
                if (phonenum == tv_current_phone.text.toString()) {
                    showToast("该号码与当前登录号码重复，请更换其它号码")
                    tv_phone.requestFocus()
                    tv_phone.setTextColor(UIUtils.getColor("#F85757"))
                    return@filter false
                }
                tv_phone.setTextColor(UIUtils.getColor("#FF353839"))
                return@filter true
            }
            .subscribe {
                //检测手机号
                mLoginPresenter.checkTelephone(tv_phone.text.toString())
            }
    }

    override fun onBusinessFailed(requestName: String?, errorCode: Int, errorMsg: String?) {
        when (requestName) {
            CRMApiUrl.CRM_CHECK_TELEPHONE -> {
                dismissLoadingDialog()
                // A failure with code 10003 or the message 账号不存在 means no account uses the number,
                // so the user can confirm it and request an SMS code; any other failure of this
                // request only hides the loading dialog.
                if (10003 == errorCode || "账号不存在" == errorMsg) {
                    var content = String.format("我们将发送短信验证码至\n%s", tv_phone.text.toString())
                    SimpleTwoButtonDialog.newInstance(activity)
                        .setTitle("确认手机号码")
                        .setContentText(content)
                        .setSureBtnListener {
                            it.dismissDialog()
                            //发送短信
                            mLoginPresenter.sendSmsCode(tv_phone.text.toString())
                        }
                        .showDialog()

                }
            }
            else -> super.onBusinessFailed(requestName, errorCode, errorMsg)
        }
    }

    override fun onDataSuccessed(id: String, data: Any?) {
        when (id) {
            // A successful check means the number already belongs to an account, so the change is
            // refused.
            CRMApiUrl.CRM_CHECK_TELEPHONE -> {
                showToast("该手机号已被其他员工绑定为登陆账号，请尝试其他号码")
                tv_phone.requestFocus()
                tv_phone.setTextColor(UIUtils.getColor("#F85757"))
            }
            CRMApiUrl.CRM_SEND_CODE -> {
                val phone = tv_phone.text.toString()
                // Relies on the bundle set in newInstance; the cast below needs the stored value
                // to be a Class.
                var intentBackKey = arguments!!.getSerializable("intentMobileBackKey")
                //发送验证码
                start(PhoneUpdateBySmsFragment.newInstance(phone, intentBackKey as Class<*>))
            }
        }

    }

    override fun onClick(view: View, id: Int) {
    }

    override fun registerRxBus() {
    }
}
