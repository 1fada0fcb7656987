/*
 * Collects a real name and a password typed twice for a phone number that arrives with an SMS
 * code, then registers the account and logs straight in. The activity is the single TextWatcher
 * for all three fields, so every edit refreshes the clear icons and the submit button state. The
 * stricter name rule and the match check run only on submit. Submit RSA-encrypts the password,
 * calls register, and on its result chains verifyCodeLogin, token save, user info save and a
 * delayed finish through nested LiveData observers. mPhone and verifyCode must already be filled
 * from the intent before submit runs.
 */
package com.telneria.module_login.activity

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.RegexUtils
import com.telneria.common.base.activity.BaseVMActivity
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.constant.CommonConstant
import com.telneria.common.router.ARouterLauncher
import com.telneria.common.utils.RSAUtils
import com.telneria.common.utils.StatusBarUtils
import com.telneria.common.utils.ToastUtils
import com.telneria.common.view.ToolBarView
import com.telneria.module_login.R
import com.telneria.module_login.viewmodel.LoginViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.clickDelay

/**
 * 注册设置密码
 */
class SetUpPasswordActivity : BaseVMActivity(), TextWatcher {


    //公钥
    private val publicKey = RSAUtils.keyStrToPublicKey(CommonConstant.PUBLIC_KEY_STR)

    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.login_activity_set_up_password
    }

    /**
     * Resolved lazily through Koin on first access, so getViewModel can return it even though it
     * is declared further down.
     */
    private val mViewModel:LoginViewModel by viewModel()

    //真实姓名
    private var mRealName:String?=null
    //密码
    private var mPassword:String?=null
    //密码再输入
    private var mPasswordAgain:String?=null
    //第一个密码眼睛可见状态
    private var mFirstEyeStatus:Boolean = false
    //第二个密码眼睛可见状态
    private var mTwoEyeStatus:Boolean = false

    //合法姓名的正则表达式
    private val REGEX_LEGAL_NAME = "^[a-zA-Z\\u4e00-\\u9fa5]{1,20}$"

    //合法姓名的正则表达式(纯英文或纯中文)
    private val REGEX_LEGAL_NAME_EXT = "^([a-zA-Z.s]{1,20}|[\\u4e00-\\u9fa5]{1,20})$"


    //手机号
    @JvmField
    var mPhone:String?=null

    //短信验证码
    @JvmField
    var verifyCode:String?=null

    /**
     * Only listeners are wired here; the submit button keeps the look set in the layout until the
     * first text change calls setButtonColor.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarMode(this,StatusBarUtils.StatusBarMode.DARK)
        initToolbar(findViewById(R.id.tv_layout))
        initListener()
    }

    /**
     * 初始化监听事件
     */
    private fun initListener() {

        //过滤空格
        val filter = InputFilter { source, _, _, _, _, _ ->
            var value = ""
            // Drops an insertion only when its source is exactly one space; returning null keeps
            // any other input, so pasted text containing spaces still passes this filter.
            if(source.toString() == " ") return@InputFilter value else null
        }

        //真实姓名输入框
        val etRealName = findViewById<EditText>(R.id.et_real_name)
        // The 20-character cap matches the upper bound in REGEX_LEGAL_NAME, so the regex never
        // rejects a name for being too long.
        etRealName.filters = arrayOf(filter, InputFilter.LengthFilter(20))
        //密码输入框
        val etPassword = findViewById<EditText>(R.id.et_password)
        etPassword.filters = arrayOf(filter, InputFilter.LengthFilter(20))
        //密码再输入框
        val etPasswordAgain = findViewById<EditText>(R.id.et_password_again)
        etPasswordAgain.filters = arrayOf(filter, InputFilter.LengthFilter(20))

        //真实姓名输入框文字变化监听
        findViewById<EditText>(R.id.et_real_name).addTextChangedListener(this)
        //密码输入框文字变化监听
        findViewById<EditText>(R.id.et_password).addTextChangedListener(this)
        //密码再输入框文字变化监听
        findViewById<EditText>(R.id.et_password_again).addTextChangedListener(this)

        //密码输入框后的密码眼睛
        findViewById<ImageView>(R.id.iv_eye).clickDelay {
            // The flag starts false, so the first tap shows the password in plain text with the
            // open icon, and the next tap masks it again.
            if (mFirstEyeStatus) {
                findViewById<ImageView>(R.id.iv_eye).setImageResource(R.drawable.login_eye_close)
                findViewById<EditText>(R.id.et_password).transformationMethod = PasswordTransformationMethod.getInstance()
            } else {
                findViewById<ImageView>(R.id.iv_eye).setImageResource(R.drawable.login_eye_open)
                findViewById<EditText>(R.id.et_password).transformationMethod = HideReturnsTransformationMethod.getInstance()
            }
            // Moves the cursor back to the end after the transformation is swapped, so typing
            // continues after the last character.
            findViewById<EditText>(R.id.et_password).setSelection(findViewById<EditText>(R.id.et_password).text.length)
            mFirstEyeStatus = !mFirstEyeStatus
        }

        //密码再输入框后的密码眼睛
        findViewById<ImageView>(R.id.iv_eye2).clickDelay {
            if (mTwoEyeStatus) {
                findViewById<ImageView>(R.id.iv_eye2).setImageResource(R.drawable.login_eye_close)
                findViewById<EditText>(R.id.et_password_again).transformationMethod = PasswordTransformationMethod.getInstance()
            } else {
                findViewById<ImageView>(R.id.iv_eye2).setImageResource(R.drawable.login_eye_open)
                findViewById<EditText>(R.id.et_password_again).transformationMethod = HideReturnsTransformationMethod.getInstance()
            }
            findViewById<EditText>(R.id.et_password_again).setSelection(findViewById<EditText>(R.id.et_password_again).text.length)
            mTwoEyeStatus = !mTwoEyeStatus
        }

        //真实姓名清空
        findViewById<ImageView>(R.id.iv_real_name_clear).clickDelay { findViewById<EditText>(R.id.et_real_name).setText("") }

        //密码清空
        findViewById<ImageView>(R.id.iv_clear).clickDelay { findViewById<EditText>(R.id.et_password).setText("") }
        // 第二次密码清空
        findViewById<ImageView>(R.id.iv_password_clear).clickDelay { findViewById<EditText>(R.id.et_password_again).setText("") }

        // The button can be enabled by length alone, so the name rule and the match check are
        // enforced again here before any request.
        findViewById<Button>(R.id.btn_submit).clickDelay {
            val realName = findViewById<EditText>(R.id.et_real_name).text.toString()
            val pwd = findViewById<EditText>(R.id.et_password).text.toString()
            val confirmPwd = findViewById<EditText>(R.id.et_password_again).text.toString()
            // For example, "Tom2" passes the button check but fails here on the digit, and the
            // user only sees a toast.
            if (realName.isEmpty()||realName.isBlank()||!isLegalName(realName)){
                ToastUtils.shortImageToast(resources.getString(R.string.register_input_real_name))
                return@clickDelay
            }
            // For example, "abc12" has 5 characters and is rejected even if both fields hold it.
            if (pwd.length < 6 || confirmPwd.length < 6) {//输入的密码小于6位
                ToastUtils.shortImageToast(resources.getString(R.string.login_password_min_6))
                return@clickDelay
            }
            if (pwd != confirmPwd) {//两次输入的密码不相同
                ToastUtils.shortImageToast(resources.getString(R.string.login_password_diff))
                return@clickDelay
            }

            // Only the ciphertext of the password's UTF-8 bytes reaches the view model; the plain
            // password never leaves this method.
            val newPassword = RSAUtils.encryptDataByPublicKey(pwd.toByteArray(), publicKey)
            // Both mPhone and verifyCode are force-unwrapped, so a launch without the "phone" or
            // "verifyCode" extra throws NullPointerException once registration emits.
            mViewModel.register(mPhone!!,newPassword,realName).observe(this, Observer {
                //注册成功
                ToastUtils.shortImageToast(resources.getString(R.string.register_success),R.drawable.toast_icon_success)

                //自动登录
                //验证码登陆
                mViewModel.verifyCodeLogin(mPhone!!, verifyCode!!).observe(this@SetUpPasswordActivity, Observer {
                    // The login flag and the main screen launch happen for any emission, before
                    // the result is checked for null.
                    mViewModel.mIsLogin = true

                    ARouterLauncher.launcherMainActivity("0")

                    // The token and user info are saved only for a non-null login result; with
                    // null the activity stays open.
                    if (it != null) {
                        mViewModel.saveToken(it.data)
                        // 获取用户信息
                        mViewModel.loginInfo.observe(this, Observer {
                            mViewModel.saveUserInfo(it?.data)

                            // finish runs 200 ms after the user info is saved; the coroutine is
                            // tied to this activity's lifecycle, so it is cancelled if the
                            // activity is destroyed first.
                            lifecycleScope.launch {
                                delay(200L)
                                finish()
                            }
                        })
                    }
                })
            })
        }
    }

    /**
     * 检查是否为合法的姓名(中文或英文字母)
     */
    private fun isLegalName(name:CharSequence?):Boolean{
        // Null, empty and blank names are rejected before the regex; "李雷" and "Tom" pass, while
        // "Tom Lee" fails because the pattern allows no space.
        if (name == null || name.isEmpty()||name.isBlank()) {
            return false
        } else {
            return RegexUtils.isMatch(REGEX_LEGAL_NAME, name)
        }
    }



    /**
     * 设置按钮颜色
     */
    private fun setButtonColor(){
        val realName = findViewById<EditText>(R.id.et_real_name).text.toString()
        val pwd = findViewById<EditText>(R.id.et_password).text.toString()
        val confirmPwd = findViewById<EditText>(R.id.et_password_again).text.toString()
        // Any empty field or a password shorter than 6 characters disables the button; for
        // example, name "Tom" with passwords "abc123" and "abc124" enables it, and the mismatch is
        // caught only on submit.
        if (TextUtils.isEmpty(realName) || TextUtils.isEmpty(pwd) || TextUtils.isEmpty(confirmPwd) || pwd.length < 6 || confirmPwd.length < 6){
            findViewById<Button>(R.id.btn_submit).setBackgroundResource(R.drawable.shape_8dp_bule_not_click)
            findViewById<Button>(R.id.btn_submit).isEnabled = false
        }else{
            findViewById<Button>(R.id.btn_submit).setBackgroundResource(R.drawable.selector_blue_bg)
            findViewById<Button>(R.id.btn_submit).isEnabled = true
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * Shared by all three fields, so it reads every field again instead of using s, and the result
     * is the same whichever one changed.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        mRealName = findViewById<EditText>(R.id.et_real_name).text.toString()
        mPassword = findViewById<EditText>(R.id.et_password).text.toString()
        mPasswordAgain = findViewById<EditText>(R.id.et_password_again).text.toString()
        if (mRealName.isNullOrEmpty()) {//真实姓名输入框为空,删除按钮不显示
            findViewById<ImageView>(R.id.iv_real_name_clear).visibility = View.GONE
        } else {
            findViewById<ImageView>(R.id.iv_real_name_clear).visibility = View.VISIBLE
        }

        if (mPassword.isNullOrEmpty()) {//密码输入框为空,删除按钮不显示
            findViewById<ImageView>(R.id.iv_clear).visibility = View.GONE
        } else {
            findViewById<ImageView>(R.id.iv_clear).visibility = View.VISIBLE
        }

        if (mPasswordAgain.isNullOrEmpty()) {//密码再输入框为空,删除按钮不显示
            findViewById<ImageView>(R.id.iv_password_clear).visibility = View.GONE
        } else {
            findViewById<ImageView>(R.id.iv_password_clear).visibility = View.VISIBLE
        }
        setButtonColor()
    }

    override fun afterTextChanged(s: Editable?) {

    }

    override fun onBackClick() {
        finish()
    }

    /**
     * The base handling runs first, then the same message is shown to the user as a toast.
     */
    override fun handleError(msg: String) {
        super.handleError(msg)
        ToastUtils.shortImageToast(msg)
    }

    override fun initViewObserver() {

    }
}
