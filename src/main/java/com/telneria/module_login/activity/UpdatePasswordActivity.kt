/*
 * Lets a signed-in user submit a password change and then signs in again with the new value. Both
 * EditTexts share one TextWatcher, which copies their text into mPassword and mPasswordAgain,
 * toggles the clear icons and repaints the submit button. The submit click checks those fields and
 * calls updatePassword. updatePassword RSA-encrypts both values and chains the LoginViewModel
 * update call into a password login. The submit button stays unclickable from the request until
 * showToast turns it back on.
 */
package com.telneria.module_login.activity

import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.telneria.common.base.activity.BaseDataBindVMActivity
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.constant.CommonConstant
import com.telneria.common.router.ARouterLauncher
import com.telneria.common.serveice.SC
import com.telneria.common.utils.RSAUtils
import com.telneria.common.utils.SPreference
import com.telneria.common.utils.StatusBarUtils
import com.telneria.common.utils.ToastUtils
import com.telneria.common.view.ToolBarView
import com.telneria.export.mine.IUserService
import com.telneria.module_login.R
import com.telneria.module_login.databinding.LoginActivityUpdatePasswordBinding
import com.telneria.module_login.viewmodel.LoginViewModel
import com.telneria.xxf.app.CRMHelp
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.clickDelay

class UpdatePasswordActivity : BaseDataBindVMActivity<LoginActivityUpdatePasswordBinding>(), TextWatcher {
    /**
     * Read once, when the activity object is constructed; both login paths return early while it
     * is null.
     */
    val phone = SC.get(IUserService::class.java).userManager.userPhone
    private var userId = ""
    private var updateType= ""
    /**
     * Read and written through SPreference under the key "is_first_login" with default false; both
     * login callbacks set it to true.
     */
    private var mIsFirstLogin by SPreference("is_first_login",false)
    /**
     * 密码
     */
    private var mPassword: String? = null

    /**
     * 再次输入的密码
     */
    private var mPasswordAgain: String? = null
    private var mFirstEyeStatus = false
    private var mTwoEyeStatus = false
    /**
     * Built once per activity instance from the constant key string and reused for every
     * encryption below.
     */
    private val publicKey = RSAUtils.keyStrToPublicKey(CommonConstant.PUBLIC_KEY_STR)
    /**
     * Holds the RSA output for mPassword from the latest updatePassword call.
     */
    private var encryptByte=""
    val mViewModel: LoginViewModel by viewModel()

    override fun getViewModel(): BaseViewModel = mViewModel

    override fun initialize(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarMode(this@UpdatePasswordActivity, StatusBarUtils.StatusBarMode.DARK)
        initToolbar(findViewById<ToolBarView>(R.id.tv_layout))
        mDataBind.mViewModel=mViewModel
        userId= SC.get(IUserService::class.java).userManager.userId
        initListener()
        val message = getString(R.string.update_password_tips)
        // Html.fromHtml renders the markup in the string resource rather than showing its tags.
        findViewById<TextView>(R.id.tv_update_password_tips).text =
            Html.fromHtml(message)
    }

    private fun initListener() {
        // Drops typed spaces
        val emojiFilter: InputFilter = InputFilter { source, start, end, dest, dstart, dend ->
            if (source.toString() == " ") {
                ""
            } else null
        }
        // The space filter runs before the 20-character cap.
        findViewById<EditText>(R.id.et_password).filters = arrayOf(emojiFilter, InputFilter.LengthFilter(20))
        findViewById<EditText>(R.id.et_password_again).filters = arrayOf(emojiFilter, InputFilter.LengthFilter(20))
        with(findViewById<EditText>(R.id.et_password)) {
            addTextChangedListener(this@UpdatePasswordActivity)
        }
        with(findViewById<EditText>(R.id.et_password_again)) {
            addTextChangedListener(this@UpdatePasswordActivity)
        }
        findViewById<Button>(R.id.btn_submit).clickDelay {
            // Both fields are null only before the first text change, so an untouched form does
            // nothing and shows no message.
            if (mPassword == null || mPasswordAgain == null) return@clickDelay
            // For example, "abc12" fails here because it has 5 characters. "abc123" and "abc1234"
            // pass both checks and reach updatePassword.
            if (mPassword!!.length < 6 || mPasswordAgain!!.length < 6) {
                ToastUtils.shortImageToast(resources.getString(R.string.login_password_min_6))
                return@clickDelay
            }
            // Submission continues only when the two entries differ; identical text shows the
            // login_password_same toast instead.
            if (mPassword == mPasswordAgain) {
                ToastUtils.shortImageToast(resources.getString(R.string.login_password_same))
                return@clickDelay
            }
            updatePassword()
        }

        findViewById<ImageView>(R.id.iv_eye).clickDelay {
            // False means the field is masked. A click while false shows plain text with the open
            // icon, then the flag flips.
            if (mFirstEyeStatus) {
                findViewById<ImageView>(R.id.iv_eye).setImageResource(R.drawable.login_eye_close)
                findViewById<EditText>(R.id.et_password).transformationMethod = PasswordTransformationMethod.getInstance()
            } else {
                findViewById<ImageView>(R.id.iv_eye).setImageResource(R.drawable.login_eye_open)
                findViewById<EditText>(R.id.et_password).transformationMethod = HideReturnsTransformationMethod.getInstance()
            }
            // Moves the cursor back to the end of the text after the transformation method is
            // swapped.
            findViewById<EditText>(R.id.et_password).setSelection(findViewById<EditText>(R.id.et_password).text.toString().length)
            mFirstEyeStatus = !mFirstEyeStatus
        }
        findViewById<ImageView>(R.id.iv_eye2).clickDelay {
            if (mTwoEyeStatus) {
                findViewById<ImageView>(R.id.iv_eye2).setImageResource(R.drawable.login_eye_close)
                findViewById<EditText>(R.id.et_password_again).transformationMethod = PasswordTransformationMethod.getInstance()
            } else {
                findViewById<ImageView>(R.id.iv_eye2).setImageResource(R.drawable.login_eye_open)
                findViewById<EditText>(R.id.et_password_again).transformationMethod = HideReturnsTransformationMethod.getInstance()
            }
            findViewById<EditText>(R.id.et_password_again).setSelection(findViewById<EditText>(R.id.et_password_again).text.toString().length)
            mTwoEyeStatus = !mTwoEyeStatus
        }
        findViewById<ImageView>(R.id.iv_clear).clickDelay {
            // Clearing the text fires onTextChanged, which hides this icon and updates mPassword.
            findViewById<EditText>(R.id.et_password).setText("")
        }
        findViewById<ImageView>(R.id.iv_password_close).clickDelay {
            findViewById<EditText>(R.id.et_password_again).setText("")
        }
    }

    private fun updatePassword(){
        if(phone==null || mPassword == null) return
        encryptByte=RSAUtils.encryptDataByPublicKey(mPassword!!.toByteArray(), publicKey)
        val encryptByte2=RSAUtils.encryptDataByPublicKey(mPasswordAgain!!.toByteArray(), publicKey)
        // Blocks repeated submissions while the request runs; showToast is where the button
        // becomes clickable again.
        findViewById<Button>(R.id.btn_submit).isClickable=false
        // The update result value is ignored. Any emission starts a login with the second field's
        // untrimmed text.
        mViewModel.updatePassword(phone, "", encryptByte, userId, encryptByte2,"2","4").observe(this){
            // Log in again with the new password
            mViewModel.loginPwdFlow(phone, mPasswordAgain!!).observe(this) { response ->
                mIsFirstLogin = true
                // The flags are set even when response is null; only the token save depends on it.
                mViewModel.mIsLogin = true
                if (response != null) {
                    mViewModel.saveToken(response.data)
                }
                ToastUtils.shortImageToast(resources
                    .getString(R.string.text_change_pwd_success), R.drawable.toast_icon_success)

                // After the success toast, the CRM helper is notified and logged out, and two
                // LiveEventBus events are posted before the screen closes.
                CRMHelp.onEnterpriseSwitchUpdated()
                CRMHelp.loginOutCRM()
                LiveEventBus.get<Any>("company_change_info").post("")
                LiveEventBus.get<Any>("hrch").post(0)
                finish()
            }
        }
    }
    /**
     * Logs in with the trimmed first field and opens the main activity before checking the
     * response. When there is a response, it saves the token, fetches and saves user info, and
     * finishes after 200 ms in lifecycleScope.
     */
    private fun getLoginAction() {
        if (phone == null || mPassword == null) return
        mViewModel.loginPwdFlow(phone, findViewById<EditText>(R.id.et_password).text.toString().trim()).observe(this) { response ->
            mViewModel.mIsLogin = true
            mIsFirstLogin = true
            ARouterLauncher.launcherMainActivity("0")
            if (response != null) {
                mViewModel.saveToken(response.data)
                mViewModel.getLoginInfo().observe(this) { info ->
                    mViewModel.saveUserInfo(info?.data)
                    lifecycleScope.launch {
                        delay(200)
                        finish()
                    }
                }
            }
        }
    }

    override fun onBackClick() {
        finish()
    }
    override fun getLayoutId(): Int = R.layout.login_activity_update_password


    override fun initViewObserver() {

    }
    /**
     * Besides showing a non-null message, this re-enables the submit button that updatePassword
     * disabled, so the user can retry.
     */
    override fun showToast(msg: String?) {
        if (msg != null) {
            ToastUtils.shortImageToast(msg)
        }
        findViewById<Button>(R.id.btn_submit).isClickable=true
    }
    override fun showLoadingUI(isShow: Boolean) {
        super.showLoadingUI(isShow)
        if (isShow) {
            // The dialog is shown with an empty message.
            showLoadingDialog("")
        } else {
            dismissLoadingDialog()
        }
    }
    /**
     * The CharSequence argument is ignored, and both fields are re-read on every edit. After the
     * first change, neither field value is null, though either may be empty.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int){
        mPasswordAgain = findViewById<EditText>(R.id.et_password_again).text.toString()
        mPassword = findViewById<EditText>(R.id.et_password).text.toString()
        if (mPassword.isNullOrEmpty()) {
            findViewById<ImageView>(R.id.iv_clear).visibility = View.GONE
        } else {
            findViewById<ImageView>(R.id.iv_clear).visibility = View.VISIBLE
        }
        if (mPasswordAgain.isNullOrEmpty()) {
            findViewById<ImageView>(R.id.iv_password_close).visibility = View.GONE
        } else {
            findViewById<ImageView>(R.id.iv_password_close).visibility = View.VISIBLE
        }
        setButtonColor()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {}

    private fun setButtonColor() {
        // Only the background changes; the button stays clickable, and the click handler does the
        // real checks.
        if (TextUtils.isEmpty(mPasswordAgain) || TextUtils.isEmpty(mPassword)) {
            findViewById<Button>(R.id.btn_submit).setBackgroundResource(R.drawable.shape_8dp_bule_not_click)
        } else {
            findViewById<Button>(R.id.btn_submit).setBackgroundResource(R.drawable.selector_blue_bg)
        }
    }
}
