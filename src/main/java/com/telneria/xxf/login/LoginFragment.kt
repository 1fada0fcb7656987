/*
 * Runs password login. The phone field is prefilled from RemberHelp, and tapping btn_login sends
 * phone and password through AccountPresenter.login. A CRM_LOGIN_URL success with a token saves
 * the login data and requests the user info. The CRM_GET_USER_INFO success then saves that data,
 * clears AppManager, records a click event and opens MainActivity, so the two responses are needed
 * in that order. Other taps toggle password visibility or push the forgot-password, SMS-login or
 * agreement screens, and swipe-back is turned off for this root screen of LoginActivity.
 */
package com.telneria.xxf.login

import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.draredex.baselibrary.framework.mvp.presenter.BasePresenter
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
import com.telneria.xxf.views.ClearableEditText
import com.telneria.xxf.webView.CRMWebViewFragment
import com.telneria.xxf.webView.entry.CRMH5Paramets
import me.yokeyword.fragmentation.ISupportFragment

/**
 * 登录界面
 *
 */
class LoginFragment : BaseLoginFragment() {

    private lateinit var mLoginPresenter: AccountPresenter
    private lateinit var mMsgControlPresent: MsgControlPresent

    override fun initAppBefore() {
        super.initAppBefore()
        setSwipeBackEnable(false)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_login
    }

    override fun initPresenter() {
        mLoginPresenter = AccountPresenter()
        addPresenter(mLoginPresenter as BasePresenter<*>)
        mMsgControlPresent = MsgControlPresent()
        addPresenter(mMsgControlPresent as BasePresenter<*>)
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initView(savedInstanceState: Bundle?) {
        requireView().findViewById<ClearableEditText>(R.id.tv_phone).setText(RemberHelp.getPhoneNum())
        // Moves the cursor to the end of the prefilled number; the !! assumes the text is not null
        // right after setText.
        requireView().findViewById<ClearableEditText>(R.id.tv_phone).setSelection(requireView().findViewById<ClearableEditText>(R.id.tv_phone).text!!.length)
    }

    override fun initEventListener() {
        setClickListeners(R.id.crm_right_btn_back)
        // The spread passes the array as varargs, registering all five views with the same click
        // handling.
        setClickListeners(*arrayOf<View?>(requireView().findViewById(R.id.iv_change),
                                  requireView().findViewById(R.id.tv_forget),
                                  requireView().findViewById(R.id.btn_login),
                                  requireView().findViewById(R.id.tv_smsCode),
                                  requireView().findViewById(R.id.rly_protocol_parent)))
        //控制按钮的可点击性
        checkBtnEnable(requireView().findViewById(R.id.tv_phone),
                       requireView().findViewById(R.id.tv_password),
                       requireView().findViewById(R.id.btn_login))
    }

    override fun onClick(view: View, id: Int) {
        when (id) {
            // The eye view's selected state means the password is shown. When selected,
            // PasswordTransformationMethod masks it again; otherwise
            // HideReturnsTransformationMethod reveals it. The flag flips last, and the selection
            // call puts the cursor back at the end after the swap.
            R.id.iv_change -> {
                requireView().findViewById<ClearableEditText>(R.id.tv_password).requestFocus()
                requireView().findViewById<ClearableEditText>(R.id.tv_password).setTransformationMethod(
                    if (view.isSelected) PasswordTransformationMethod.getInstance() else HideReturnsTransformationMethod.getInstance())
                requireView().findViewById<ClearableEditText>(R.id.tv_password).setSelection(
                    requireView().findViewById<ClearableEditText>(R.id.tv_password).text!!.length)
                view.isSelected = !view.isSelected
            }
            R.id.tv_forget -> {
                start(ForgetFragment.newInstance())
            }
            R.id.tv_smsCode -> {
                // Uses the SINGLETASK launch mode, so an SmsLoginFragment already on the stack is
                // brought back rather than a second copy being pushed.
                start(SmsLoginFragment.newInstance(), ISupportFragment.SINGLETASK)
            }
            R.id.rly_protocol_parent -> {
                // Opens the agreement page in a CRMWebViewFragment titled 服务协议 (service
                // agreement).
                start(CRMWebViewFragment
                          .newInstance(CRMH5Paramets("https://static.appsite.example/static/privacy.html",
                                                     "",
                                                     "服务协议",
                                                     1),
                                       true))
            }
            R.id.btn_login -> {
                hideKeyboard()
                // Sends the raw field text; unlike ForgetFragment's next button, no local
                // phone-format check runs first.
                mLoginPresenter?.login(
                    requireView().findViewById<ClearableEditText>(R.id.tv_phone).text.toString(),
                    requireView().findViewById<ClearableEditText>(R.id.tv_password).text.toString())
            }
        }
    }


    override fun onDataSuccessed(id: String, data: Any) {
        try {
            when (id) {
                CRMApiUrl.CRM_LOGIN_URL -> {
                    // The cast expects the presenter to deliver a LoginJsonEntry.AccountData for
                    // this id; any other type throws and lands in the catch below.
                    val tempData = data as LoginJsonEntry.AccountData
                    // A null or empty token stops here with a toast asking the user to log in
                    // again, so nothing is saved and getUserInfo is not requested.
                    if (tempData.token.isNullOrEmpty()) {
                        showToast("登录异常，请重新登录")
                        return
                    }
                    // The login data is stored before the user-info request is made, so it is
                    // already saved when that response arrives.
                    APPHelp.getInstance().saveLoginData(tempData)
                    //获取用户信息
                    mLoginPresenter?.getUserInfo()
                }
                CRMApiUrl.CRM_GET_USER_INFO -> {
                    //获取用户信息成功，缓存用户信息数据
                    val data = data as UserInfoData
                    APPHelp.getInstance().saveUserData(data)
                    // AppManager is cleared and the click event recorded before MainActivity is
                    // started.
                    AppManager.getAppManager().clear()
                    CRMH5Help.getInstance().clickBuriedPoint("crm_login_login_click",
                                                             "登录")
                    startActivity(Intent(activity, MainActivity::class.java))
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun registerRxBus() {

    }

    companion object {

        @JvmStatic
        fun newInstance(): LoginFragment {
            return LoginFragment()
        }
    }

}
