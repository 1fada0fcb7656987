/*
 * Closes the user's account after password entry. The confirm button sends the typed password
 * through AccountPresenter.logOff. onDataSuccessed reacts when the response id matches
 * CRM_USER_LOGOFF, showing a toast and handing off to APPHelp.toLoginOut. initPresenter must run
 * before any confirm click, since mLoginPresenter is lateinit.
 */
package com.telneria.xxf.mainTab.mine.subSetting

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View

import com.telneria.xxf.R
import com.telneria.xxf.app.APPHelp
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.base.BaseMainFragment
import com.telneria.xxf.login.presenter.AccountPresenter
import kotlinx.android.synthetic.main.crm_fragment_logout_account_by_password.*

class LogoutAccountByPassWordFragment : BaseMainFragment() {

    private lateinit var mLoginPresenter: AccountPresenter


    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initPresenter() {
        mLoginPresenter = AccountPresenter()
        addPresenter(mLoginPresenter)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_logout_account_by_password
    }

    override fun initEventListener() {
        checkBtnEnable(tv_password, btn_confirm)
        setClickListeners(R.id.crm_btn_back)
        setClickListeners(iv_change, btn_confirm)
    }

    override fun onClick(view: View, viewId: Int) {
        if (viewId == R.id.iv_change) {
            tv_password.requestFocus()
            // A selected eye icon means the password is currently visible. Selected masks it again
            // and unselected reveals it, then the state flips.
            tv_password.transformationMethod =
                if (view.isSelected
                ) PasswordTransformationMethod.getInstance() else HideReturnsTransformationMethod.getInstance()
            // Keeps the cursor at the end of the text after the display switch.
            tv_password.setSelection(tv_password.text!!.length)
            view.setSelected(!view.isSelected())
        } else if (viewId == R.id.btn_confirm) {
            val password = tv_password.text!!
            mLoginPresenter.logOff(password.toString())
        }
    }

    override fun registerRxBus() {
    }

    override fun onDataSuccessed(id: String, data: Any?) {
        // Other response ids are ignored.
        if (id == (CRMApiUrl.CRM_USER_LOGOFF)) {
            showToast("注销成功")
            APPHelp.getInstance().toLoginOut(null)
        }
    }

    companion object {
        fun newInstance(): LogoutAccountByPassWordFragment {
            return LogoutAccountByPassWordFragment()
        }
    }
}
