/*
 * Lets the user set a new password for the phone number passed in the arguments, then logs in with
 * it. A confirm click is validated first, and only a passing value goes to
 * AccountPresenter.modifyAndLogin. The presenter answers through onDataSuccessed in two steps: a
 * modify-and-login result with a non-empty token saves login data and requests user info, and the
 * user-info result saves user data and opens MainActivity. The fragment must be built with
 * newInstance, because initData needs both arguments.
 */
package com.telneria.xxf.login

import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.method.TransformationMethod
import android.view.View

import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.framework.rxbinding.RxViewUtils
import com.draredex.baselibrary.utils.AppManager
import com.telneria.xxf.R
import com.telneria.xxf.app.APPHelp
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.app.CRMH5Help
import com.telneria.xxf.base.BaseLoginFragment
import com.telneria.xxf.login.entry.LoginJsonEntry
import com.telneria.xxf.login.entry.UserInfoData
import com.telneria.xxf.login.presenter.AccountPresenter
import com.telneria.xxf.main.MainActivity
import com.telneria.xxf.mainTab.notice.present.MsgControlPresent
import com.telneria.xxf.utils.CRMStringUtil

import kotlinx.android.synthetic.main.crm_fragment_reset_pwd.*

/**
 *
 * 设置密码
 * @Description:     Reset New PassWord
 */
class ResetPwdFragment() : BaseLoginFragment() {
    private lateinit var mPhoneNum: String
    private lateinit var mActionKey: String
    private lateinit var mLoginPresenter: AccountPresenter
    private lateinit var mMsgControlPresent: MsgControlPresent
    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_reset_pwd
    }

    override fun initPresenter() {
        mLoginPresenter = AccountPresenter()
        addPresenter(mLoginPresenter)
        mMsgControlPresent = MsgControlPresent()
        addPresenter(mMsgControlPresent)
    }

    override fun initAppBefore() {

    }

    override fun initData(savedInstanceState: Bundle?) {
        // Both values must be present in the arguments, which newInstance supplies; a fragment
        // created without them throws at these non-null assertions.
        mPhoneNum = arguments!!.getString(IntentMobileKey)!!
        mActionKey = arguments!!.getString(IntentActionKey)!!
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initEventListener() {
        setClickListeners(R.id.crm_btn_back, R.id.iv_change)
        checkBtnEnable(tv_password, btn_confirm)
        // The filter drops a click when validation fails, so modifyAndLogin runs only for a
        // password of at least 6 characters that CRMStringUtil.isCRMPassword accepts; for example
        // "abc12" stops at the length check.
        RxViewUtils.clickWithCheck(this, btn_confirm).filter {
            val string = tv_password.text.toString()
            if (string.length < 6) {
                showToast("密码不少于6位")
                tv_password.requestFocus()
                tv_password.setTextColor(UIUtils.getColor("#FFF85757"))
                return@filter false
            }
            if (!CRMStringUtil.isCRMPassword(string)) {
                showToast("密码由6-16个字符组成，支持数字、英文")
                tv_password.requestFocus()
                tv_password.setTextColor(UIUtils.getColor("#FFF85757"))
                return@filter false
            }
            // Restores the normal text color after an earlier failed check recolored the field.
            tv_password.setTextColor(UIUtils.getColor("#FF353839"))
            return@filter true
        }.subscribe {
            hideKeyboard()
            mLoginPresenter.modifyAndLogin(mPhoneNum, tv_password.text.toString())
        }

    }

    override fun registerRxBus() {
    }

    override fun onClick(view: View, id: Int) {
        if (id == R.id.iv_change) {
            tv_password.requestFocus()
            // The view's selected state tracks visibility: unselected means the text is masked, so
            // the first tap switches to HideReturnsTransformationMethod and sets selected to true,
            // and the next tap masks it again.
            tv_password.transformationMethod = (if (view.isSelected) PasswordTransformationMethod.getInstance() else HideReturnsTransformationMethod.getInstance()) as TransformationMethod
            // Keeps the cursor at the end of the text after the transformation changes.
            tv_password.setSelection(tv_password.text.length)
            view.isSelected = !view.isSelected
        }
    }

    override fun onDataSuccessed(id: String, data: Any?) {
        try {
            if (id == CRMApiUrl.CRM_MODIFY_ANDLOGIN) {
                // The cast is to a nullable type, so a null result reaches the token check and the
                // toast instead of throwing.
                val entry = data as LoginJsonEntry.AccountData?
                if (entry != null && !entry.token.isNullOrEmpty()) {
                    APPHelp.getInstance().saveLoginData(entry)
                    // Login data is saved before user info is requested; that response comes back
                    // through the CRM_GET_USER_INFO branch below.
                    mLoginPresenter.getUserInfo()
                } else {
                    showToast("登录异常，请重新登录")
                }
            } else if (id == CRMApiUrl.CRM_GET_USER_INFO) {
                APPHelp.getInstance().saveUserData(data as UserInfoData)
                // AppManager is cleared before MainActivity starts.
                AppManager.getAppManager().clear()
                CRMH5Help.getInstance().clickBuriedPoint("crm_login_login_click", "登录")
                startActivity(Intent(activity, MainActivity::class.java))
            }
        } catch (e: Exception) {
            // Any exception here, such as a ClassCastException from unexpected data, is printed
            // and swallowed, so the screen stays as it was.
            e.printStackTrace()
        }
    }

    companion object {
        const val IntentMobileKey = "IntentMobileKey"
        const val IntentActionKey = "IntentActionKey"
        const val IntentCodeKey = "IntentCodeKey"

        /**
         * Stores both values under the keys that initData reads back.
         */
        fun newInstance(mobileKey: String, actionKey: String): ResetPwdFragment {
            val f = ResetPwdFragment()
            val b = Bundle()
            b.putString(IntentMobileKey, mobileKey)
            b.putString(IntentActionKey, actionKey)
            f.arguments = b
            return f
        }
    }
}
