/*
 * Lets a user set a new password. Both password fields drop typed spaces, cap input at 20
 * characters and report every edit to this activity, which copies their text into mPassword and
 * mPasswordAgain and updates the clear icons and the submit background. Submit checks length and
 * equality, RSA-encrypts the password and sends it with phone, verification code and user id
 * through LoginViewModel. The response triggers a fresh password login that stores token and user
 * info, opens the main screen and finishes. mType, phone and verCode are filled from intent extras
 * by the ARouter injection class.
 */
package com.telneria.module_login.activity

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.telneria.common.base.activity.BaseDataBindVMActivity
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.constant.CommonConstant
import com.telneria.common.network.HttpResponse
import com.telneria.common.network.ZTHttpResponse
import com.telneria.common.router.ARouterLauncher
import com.telneria.common.serveice.SC
import com.telneria.common.utils.RSAUtils
import com.telneria.common.utils.SPreference
import com.telneria.common.utils.StatusBarUtils
import com.telneria.common.utils.ToastUtils
import com.telneria.common.view.ToolBarView
import com.telneria.export.mine.IUserService
import com.telneria.export.mine.LoginInfoModel
import com.telneria.module_login.R
import com.telneria.module_login.databinding.LoginActivityChangePasswordBinding
import com.telneria.module_login.model.LoginModel
import com.telneria.module_login.viewmodel.LoginViewModel
import kotlinx.android.synthetic.main.login_activity_change_password.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.clickDelay

/**
 * 重置密码
 */
class ChangePasswordActivity : BaseDataBindVMActivity<LoginActivityChangePasswordBinding>(), TextWatcher {

    /**
     * Intent extra "type"; read once in initialize to pick the title and updateType.
     */
    @JvmField
    var mType: String? = null

    /**
     * Intent extra "phone"; updatePassword and getLoginAction both do nothing while it is null.
     */
    @JvmField
    var phone: String? = null

    @JvmField
    var verCode: String? = null

    /**
     * True while the first password field shows plain text; flipped after each eye click.
     */
    private var mFirstEyeStatus = false
    private var mTwoEyeStatus = false
    private var userId: String = ""
    /**
     * Both values are re-read from their fields on every edit of either field, and stay null until
     * the first edit.
     */
    private var mPassword: String? = null
    private var mPasswordAgain: String? = null

    private var updateType = ""

    /**
     * Persisted through SPreference under key "is_first_login", default false; set to true once
     * the re-login response arrives.
     */
    private var mIsFirstLogin by SPreference("is_first_login", false)

    /**
     * Built once per activity from CommonConstant.PUBLIC_KEY_STR and reused for every submit.
     */
    private val publicKey = RSAUtils.keyStrToPublicKey(CommonConstant.PUBLIC_KEY_STR)

    private var encryptPassword = ""

    internal val mViewModel by viewModel<LoginViewModel>()

    override fun getLayoutId(): Int {
        return R.layout.login_activity_change_password
    }

    override fun initViewObserver() {
    }

    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    override fun initialize(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarMode(this, StatusBarUtils.StatusBarMode.DARK)
        initToolbar(findViewById<ToolBarView>(R.id.tv_layout))
        mDataBind.mViewModel = mViewModel
        userId = SC.get(IUserService::class.java).getUserManager().getUserId()
        initListener()
        //判断是否是第一次登陆
        if (mType != null) {
            // Example: type "first_change_password" gives the login_change_pwd title and
            // updateType "1"; any other non-null type gives login_input_new_pwd and "2"; a null
            // type leaves the title unset and updateType empty.
            updateType = if (mType == "first_change_password") {
                mViewModel.textName.set(resources.getString(R.string.login_change_pwd))
                "1"
            } else {
                mViewModel.textName.set(resources.getString(R.string.login_input_new_pwd))
                "2"
            }
        }
    }

    private fun initListener() {
        // Returning "" discards the inserted text and null keeps it; only a source that is exactly
        // one space matches, so a typed space is dropped, while pasting "a b" (source "a b")
        // passes through.
        val inputFilter = InputFilter { source, start, end, dest, dstart, dend ->
            return@InputFilter when (source) {
                " " -> {
                    ""
                }
                else -> {
                    null
                }
            }
        }

        et_password.filters = arrayOf(inputFilter, InputFilter.LengthFilter(20))
        et_password_again.filters = arrayOf(inputFilter, InputFilter.LengthFilter(20))

        // The activity itself is the watcher for both fields, so one onTextChanged serves both.
        et_password.addTextChangedListener(this)
        et_password_again.addTextChangedListener(this)

        //提交
        btn_submit.clickDelay {
            // Example: "abc12" (5 characters) shows the minimum-length toast and stops; with
            // nothing typed yet mPassword is null, the check is skipped, both values are null and
            // equal, and updatePassword then does nothing.
            if (mPassword != null && mPassword!!.length < 6) {
                ToastUtils.shortImageToast(resources.getString(R.string.login_password_min_6))
                return@clickDelay
            }
            if (mPassword != mPasswordAgain) {
                ToastUtils.shortImageToast(resources.getString(R.string.login_password_diff))
            } else {
                updatePassword()
            }
        }

        iv_eye.clickDelay {
            if (mFirstEyeStatus) {
                iv_eye.setImageResource(R.drawable.login_eye_close)
                et_password.transformationMethod = PasswordTransformationMethod.getInstance()
            } else {
                iv_eye.setImageResource(R.drawable.login_eye_open)
                et_password.transformationMethod = HideReturnsTransformationMethod.getInstance()
            }
            et_password.setSelection(et_password.text.toString().length)
            mFirstEyeStatus = !mFirstEyeStatus
        }


        iv_eye2.clickDelay {
            if (mTwoEyeStatus) {
                iv_eye2.setImageResource(R.drawable.login_eye_close)
                et_password_again.transformationMethod = PasswordTransformationMethod.getInstance()
            } else {
                iv_eye2.setImageResource(R.drawable.login_eye_open)
                et_password_again.transformationMethod = HideReturnsTransformationMethod.getInstance()
            }
            et_password_again.setSelection(et_password_again.text.toString().length)
            mTwoEyeStatus = !mTwoEyeStatus
        }


        iv_clear.clickDelay {
            et_password.setText("")
        }

        iv_password_close.clickDelay {
            et_password_again.setText("")
        }
    }

    /**
     * 修改密码
     */
    private fun updatePassword() {
        // Needs phone, verCode and mPassword all non-null; if any is missing, no request is made
        // and no message appears.
        phone?.let { phoneTemp ->
            verCode?.let { verCodeTemp ->
                mPassword?.let {
                    // The password is encoded as UTF-8 bytes and encrypted with the RSA public
                    // key; the result is kept in encryptPassword.
                    encryptPassword = RSAUtils.encryptDataByPublicKey(it.toByteArray(), publicKey)
                    mViewModel.updatePassword(phoneTemp, verCodeTemp, "", userId,
                            encryptPassword, "1", "4").observe(this, Observer<HttpResponse<LoginModel>> {
                        ToastUtils.shortImageToast(resources.getString(R.string.text_choose_success), R.drawable.toast_icon_success)
                        getLoginAction()
                    })
                }
            }
        }
    }

    /**
     * 重新登录
     */
    internal fun getLoginAction() {
        phone?.let {
            mPassword?.let {
                // Logs in with the trimmed text of et_password, not with mPassword.
                mViewModel.loginPwdFlow(phone!!, et_password.text.toString().trim())
                        .observe(this, Observer { t: ZTHttpResponse<LoginModel>? ->
                            mViewModel.mIsLogin = true
                            mIsFirstLogin = true
                            ARouterLauncher.launcherMainActivity("0")
                            if (t != null) {
                                mViewModel.saveToken(t.data)
                                mViewModel.loginInfo.observe(this, Observer<HttpResponse<LoginInfoModel>> {
                                    mViewModel.saveUserInfo(it?.data)
                                    // Finishing waits 200 ms on the lifecycle scope, which cancels
                                    // the wait if the activity is destroyed first.
                                    lifecycleScope.launch {
                                        delay(200)
                                        this@ChangePasswordActivity.finish()
                                    }
                                })
                            }
                        })
            }
        }
    }

    override fun onBackClick() {
        finish()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * Reads both fields no matter which one changed, then shows each clear icon only when its
     * field has text and refreshes the submit background.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        mPasswordAgain = et_password_again.text.toString()
        mPassword = et_password.text.toString()
        if (mPassword.isNullOrEmpty()) {
            iv_clear.visibility = View.GONE
        } else {
            iv_clear.visibility = View.VISIBLE
        }

        if (mPasswordAgain.isNullOrEmpty()) {
            iv_password_close.visibility = View.GONE
        } else {
            iv_password_close.visibility = View.VISIBLE
        }
        setButtonColor()

    }

    override fun afterTextChanged(s: Editable?) {

    }

    /**
     * Changes only the background; the submit click handler still runs when either field is empty.
     */
    private fun setButtonColor() {
        if (!TextUtils.isEmpty(mPasswordAgain) && !TextUtils.isEmpty(mPassword)) {
            btn_submit.setBackgroundResource(R.drawable.selector_blue_bg)
        } else {
            btn_submit.setBackgroundResource(R.drawable.shape_8dp_bule_not_click)
        }
    }

    override fun showLoadingUI(isShow: Boolean) {
        super.showLoadingUI(isShow)
        if (isShow) {
            showLoadingDialog("")
        } else {
            dismissLoadingDialog()
        }
    }

    /**
     * Null messages are dropped without a toast.
     */
    override fun showToast(msg: String?) {
        msg?.let { ToastUtils.shortImageToast(it) }
    }
}
