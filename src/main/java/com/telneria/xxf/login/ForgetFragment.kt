/*
 * Lets the user start a password reset by phone number. The field is prefilled from
 * RemberHelp.getPhoneNum(), and tapping btn_next checks the number locally before
 * AccountPresenter.checkTelephone is called. A CRM_CHECK_TELEPHONE success opens a confirmation
 * dialog whose confirm button calls sendSmsCode. A CRM_SEND_CODE success then pushes
 * SmsCodeFragment with the number and the forget_pwd tag. Each step rereads tv_phone, so the
 * number passed on is whatever the field holds at that moment, not a stored copy.
 */
package com.telneria.xxf.login

import android.os.Bundle
import android.view.View
import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.framework.dialog.CommonBusinessDialog
import com.draredex.baselibrary.framework.mvp.presenter.BasePresenter
import com.draredex.baselibrary.framework.rxbinding.RxViewUtils
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.app.RemberHelp
import com.telneria.xxf.base.BaseLoginFragment
import com.telneria.xxf.dialog.SimpleTwoButtonDialog
import com.telneria.xxf.dialog.listener.OnBtnConfirmListener
import com.telneria.xxf.login.presenter.AccountPresenter
import com.telneria.xxf.utils.CRMStringUtil
import com.telneria.xxf.views.ClearableEditText

class ForgetFragment : BaseLoginFragment() {

    /**
     * Assigned in initPresenter, which must run before the btn_next subscription or dialog
     * callbacks read it.
     */
    private lateinit var mLoginPresenter: AccountPresenter

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_forget
    }

    override fun initPresenter() {
        mLoginPresenter = AccountPresenter()
        addPresenter(mLoginPresenter as BasePresenter<*>)
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initView(savedInstanceState: Bundle?) {
        requireView().findViewById<ClearableEditText>(R.id.tv_phone).setText(
            RemberHelp.getPhoneNum()
        )
        // Puts the cursor after the prefilled number; the !! assumes the field's text is not null
        // right after setText.
        requireView().findViewById<ClearableEditText>(R.id.tv_phone).setSelection(
            requireView().findViewById<ClearableEditText>(R.id.tv_phone).text!!.length
        )
    }

    override fun initEventListener() {
        setClickListeners(R.id.crm_btn_back)
        //控制按钮的可点击性
        checkBtnEnable(requireView().findViewById(R.id.tv_phone), requireView().findViewById(R.id.btn_next))
        RxViewUtils.clickWithCheck(this, requireView().findViewById(R.id.btn_next))
            .filter {
                // A click is dropped when CRMStringUtil.isPhoneNumber rejects the field text. The
                // user sees a toast asking for a valid phone number, the field gets focus, and its
                // text turns #F85757.
                if (!CRMStringUtil.isPhoneNumber(
                        requireView().findViewById<ClearableEditText>(R.id.tv_phone).text.toString()
                    )) {
                    showToast("请输入正确的手机号")
                    requireView().findViewById<ClearableEditText>(R.id.tv_phone).requestFocus()
                    requireView().findViewById<ClearableEditText>(R.id.tv_phone).setTextColor(
                        UIUtils.getColor("#F85757")
                    )
                    return@filter false
                }
                // Resetting the color on every passing click clears the #F85757 left by an earlier
                // rejected attempt.
                requireView().findViewById<ClearableEditText>(R.id.tv_phone).setTextColor(UIUtils.getColor("#FF353839"))
                return@filter true
            }
            .subscribe {
                hideKeyboard()
                // Only numbers that passed the filter reach this request; its success is handled
                // in the CRM_CHECK_TELEPHONE branch below.
                mLoginPresenter?.checkTelephone(
                    requireView().findViewById<ClearableEditText>(R.id.tv_phone).text.toString()
                )
            }
    }


    override fun onClick(v: View, id: Int) {
    }


    override fun onDataSuccessed(id: String, data: Any?) {
        when (id) {
            CRMApiUrl.CRM_CHECK_TELEPHONE -> {
                // The prompt says an SMS code will be sent to the number on the next line. For
                // example, with 13800000000 in the field, the dialog body is the prompt, a line
                // break, then 13800000000.
                val content: String = java.lang.String.format(
                    "我们将发送短信验证码至\n%s",
                    requireView().findViewById<ClearableEditText>(R.id.tv_phone).text.toString()
                )
                SimpleTwoButtonDialog.newInstance(
                    activity
                )
                    .setTitle("确认手机号码")
                    .setContentText(content)
                    .setSureBtnListener(object : OnBtnConfirmListener {
                        override fun onClick(dialog: CommonBusinessDialog<*>) {
                            // The field is read again at confirm time instead of reusing the
                            // number in content.
                            mLoginPresenter?.sendSmsCode(
                                requireView().findViewById<ClearableEditText>(R.id.tv_phone).text.toString()
                            )
                            dialog?.dismissDialog()
                        }
                    })
                    .showDialog()
            }
            CRMApiUrl.CRM_SEND_CODE -> {
                // Passes the current field text and the fixed forget_pwd tag as the two arguments
                // of SmsCodeFragment.newInstance.
                start(SmsCodeFragment.newInstance(requireView().findViewById<ClearableEditText>(R.id.tv_phone).text.toString(),"forget_pwd"))
            }
        }
    }

    override fun registerRxBus() {
    }

    companion object {
        fun newInstance(): ForgetFragment {
            return ForgetFragment()
        }
    }

}
