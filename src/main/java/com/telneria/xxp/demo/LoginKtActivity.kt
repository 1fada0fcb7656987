/*
 * Login screen that binds DemoViewModel to the layout, so the button toasts the entered username.
 * It starts four ViewModel requests with fixed names and observes their LiveData and login with
 * empty observers. Back exits only on a second press within two seconds.
 */
package com.telneria.xxp.demo

import android.os.Bundle
import android.os.SystemClock
import androidx.lifecycle.Observer
import com.telneria.common.base.activity.BaseDataBindVMActivity
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.utils.ToastUtils
import com.telneria.xxp.R
import com.telneria.xxp.databinding.ActivityLoginBinding
import kotlin.system.exitProcess
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginKtActivity : BaseDataBindVMActivity<ActivityLoginBinding>() {
    private val mViewModel: DemoViewModel by viewModel()
    private val DIFF_DEFAULT_BACK_TIME = 2000L
    /**
     * A value of -1 means no earlier press, so the first press normally only shows the hint.
     */
    private var mBackTime = -1L //退出时间
    override fun onBackClick() {
    }

    override fun getViewModel(): BaseViewModel = mViewModel

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun initialize(savedInstanceState: Bundle?) {
        mDataBind.userLoginModel = mViewModel
    }

    override fun initViewObserver() {
        with(mDataBind) {
            btn.setOnClickListener {
                // Null model or field values skip the toast, but an empty string still shows one.
                userLoginModel?.username?.get()?.let { name ->
                    ToastUtils.shortToast(name)
                }
            }

            mViewModel.getUserflow("sdsd").observe(this@LoginKtActivity, Observer {

            })

            mViewModel.getUserflow2("sdsd").observe(this@LoginKtActivity, Observer {
            })

            mViewModel.getUserEmit("sdsd").observe(this@LoginKtActivity, Observer {
            })

            mViewModel.getUserlaunch("s")

            mViewModel.login.observe(this@LoginKtActivity, Observer {

            })

            }
        }

    override fun onBackPressed() { //重写onBackPressed方法按两秒退出程序
        val now = SystemClock.elapsedRealtime()
        // For presses at 10000 and 11500 ms, the gap is 1500, under 2000, so the app finishes and
        // the process exits. A gap of 2500 instead restarts the timer.
        if (now - mBackTime < DIFF_DEFAULT_BACK_TIME) {
            finish()
            exitProcess(0)
        } else {
            mBackTime = now
            ToastUtils.shortToast("再按一次推出薪起程")
        }
    }

    override fun showLoadingUI(isShow: Boolean) {
        super.showLoadingUI(isShow)
    }

    override fun showToast(msg: String?) {
        super.showToast(msg)
    }
}
