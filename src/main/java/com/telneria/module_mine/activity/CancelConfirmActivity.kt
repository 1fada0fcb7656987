/*
 * Final password step of an account cancellation flow: the screen watches a password field, lets
 * the user show or hide it, and on submit asks CancelViewModel to check the password before
 * opening the result screen. The Koin-provided view model is handed to the base activity through
 * getViewModel, and initialize sets the status bar colour before initListener wires every
 * listener. The text watcher is the only place that enables tv_login and shows the hint and clear
 * icon, so typing and the clear button both reach the same state through it.
 */
package com.telneria.module_mine.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.telneria.common.base.activity.BaseDataBindVMActivity
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.router.ARouterLauncher
import com.telneria.common.utils.StatusBarUtils
import com.telneria.common.utils.ToastUtils
import com.telneria.common.view.ToolBarView
import com.telneria.module_mine.R
import com.telneria.module_mine.databinding.MineActivityCancelConfirmBinding
import com.telneria.module_mine.viewmodel.CancelViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

class CancelConfirmActivity : BaseDataBindVMActivity<MineActivityCancelConfirmBinding>() {

    private val viewmodel: CancelViewModel by viewModel()

    override fun getViewModel(): BaseViewModel {
        return viewmodel
    }

    override fun getLayoutId(): Int {
        return R.layout.mine_activity_cancel_confirm
    }

    override fun initialize(savedInstanceState: Bundle?) {
        StatusBarUtils.setColorNoTranslucent(
            this,
            ContextCompat.getColor(this, R.color.bg_gray_normal)
        )
        StatusBarUtils.setLightMode(this)
        initListener()
    }

    private fun initListener() {
        val toolBar = findViewById<ToolBarView>(R.id.confirm_toolbar)
        initToolbar(toolBar)
        findViewById<EditText>(R.id.et_password).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // An empty field, including after the clear button sets it to an empty string, hides
            // the hint, removes the clear icon from layout and disables tv_login, so submission
            // cannot start without a password.
            override fun afterTextChanged(s: Editable?) {
                //密码输入框内容变化监听
                if (TextUtils.isEmpty(s.toString())) {
                    findViewById<TextView>(R.id.tv_password_hint).visibility = View.INVISIBLE
                    findViewById<ImageView>(R.id.iv_password_close).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_login).isEnabled = false
                } else {
                    findViewById<TextView>(R.id.tv_password_hint).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.iv_password_close).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_login).isEnabled = true
                }
            }
        })
        // Local flag captured by the click listener below, so its value persists from one click to
        // the next; false means the next tap switches to plain text and the open-eye icon.
        var showPassword = false
        findViewById<ImageView>(R.id.iv_eye).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if (showPassword) {
                        findViewById<ImageView>(R.id.iv_eye).setImageResource(R.drawable.login_eye_close)
                        findViewById<EditText>(R.id.et_password).transformationMethod = PasswordTransformationMethod.getInstance()
                    } else {
                        findViewById<ImageView>(R.id.iv_eye).setImageResource(R.drawable.login_eye_open)
                        findViewById<EditText>(R.id.et_password).transformationMethod = HideReturnsTransformationMethod.getInstance()
                    }
                    // Moves the cursor to the end of the current text after the transformation is
                    // swapped, so the caret stays after the last character.
                    findViewById<EditText>(R.id.et_password).setSelection(findViewById<EditText>(R.id.et_password).text.toString().length)
                    showPassword = !showPassword
                }
            })
        findViewById<ImageView>(R.id.iv_password_close).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                findViewById<EditText>(R.id.et_password).setText("");
            }
        })

        findViewById<TextView>(R.id.tv_login).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The result screen opens only when the LiveData returned by checkPassword emits,
                // and the emitted value is not read.
                viewmodel.checkPassword(findViewById<EditText>(R.id.et_password).text.toString()).observe(this@CancelConfirmActivity, Observer {
                    ARouterLauncher.launchCancelResultActivity()
                })
            }
        })

    }

    override fun initViewObserver() {

    }

    /**
     * Null messages are dropped, and any other message is shown as a short image toast.
     */
    override fun showToast(msg: String?) {
        msg?.let {
            ToastUtils.shortImageToast(it)
        }
    }

    override fun onBackClick() {
        finish()
    }
}
