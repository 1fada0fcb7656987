/*
 * Checks the old password and the new password typed twice, then asks AccountPresenter to reset
 * the password and closes the page on success. Confirm clicks pass through
 * RxViewUtils.clickWithCheck and a filter that shows an inline error and drops the click at the
 * first failed check. The presenter reports back through onDataSuccessed, which shows a toast and
 * pops when the id is the change-password constant.
 */
package com.telneria.xxf.mainTab.mine.subSetting

import android.os.Bundle
import android.view.View

import com.draredex.baselibrary.framework.rxbinding.RxViewUtils
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.base.BaseMainFragment
import com.telneria.xxf.login.presenter.AccountPresenter
import com.telneria.xxf.utils.CRMStringUtil

import kotlinx.android.synthetic.main.crm_fragment_change_password.*

/**
 *    desc   : 修改密码
 */
class ChangePasswordFragment : BaseMainFragment() {

    companion object {
        fun newInstance(): ChangePasswordFragment {
            return ChangePasswordFragment()
        }
    }

    // initPresenter must set this before a confirm click reaches subscribe, or the lateinit read
    // throws.
    private lateinit var mLoginPresenter: AccountPresenter

    override fun registerRxBus() {
    }

    override fun initPresenter() {
        mLoginPresenter = AccountPresenter()
        addPresenter(mLoginPresenter)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_change_password
    }

    override fun initEventListener() {
        //响应确认按钮状态
        checkBtnEnable(tv_password, tv_new_password, tv_new_insure_password, btn_confirm)

        setClickListeners(R.id.crm_btn_back)

        RxViewUtils.clickWithCheck(this, btn_confirm)
            .filter {
                val srcPassword = tv_password.text.toString()
                if (srcPassword.length < 6) {
                    tv_password.requestFocus()
                    tv_src_error_hint.visibility = View.VISIBLE
                    return@filter false
                }
                // This hint is hidden only after the old password passes, and the new-field hint
                // is hidden only after all three of its checks pass.
                tv_src_error_hint.visibility = View.INVISIBLE

                val password = tv_new_password.text.toString()
                val insurePassword = tv_new_insure_password.text.toString()
                if (password.length < 6) {
                    tv_new_error_hint.text = "密码不少于6位"
                    tv_new_error_hint.visibility = View.VISIBLE
                    return@filter false
                }
                if (!CRMStringUtil.isCRMPassword(password)) {
                    tv_new_error_hint.text = "密码由6-16个字符组成，支持数字、英文"
                    tv_new_error_hint.visibility = View.VISIBLE
                    return@filter false
                }
                if (insurePassword != password) {
                    tv_new_error_hint.text = "两次密码输入不一致"
                    tv_new_error_hint.visibility = View.VISIBLE
                    return@filter false
                }
                tv_new_error_hint.visibility = View.INVISIBLE
                return@filter true
            }
            .subscribe {
                // All three values go to the presenter, and the filter has already matched the
                // confirmation to the new password.
                mLoginPresenter.resetPassword(
                    tv_password.text.toString(),
                    tv_new_password.text.toString(),
                    tv_new_insure_password.text.toString()
                )
            }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun onClick(view: View, id: Int) {

    }

    override fun onDataSuccessed(id: String, t: Any?) {
        if (id == CRMApiUrl.CRM_CHANGE_PASSWORD) {
            showToast("修改成功，下次请用新密码登录")
            pop()
        }
    }
}
