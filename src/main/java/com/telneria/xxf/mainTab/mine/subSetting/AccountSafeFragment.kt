/*
 * Lists account security options and keeps the bound phone label in step with RemberHelp. initView
 * fills the label once, and the RxBus subscription refreshes it whenever a UserInfoEvent of type
 * 103 arrives. Taps on the label's right text view, change password and logout push
 * PhoneUpdateFragment, ChangePasswordFragment and LogoutAccountFragment.
 */
package com.telneria.xxf.mainTab.mine.subSetting

import android.os.Bundle
import android.view.View

import com.telneria.xxf.R
import com.telneria.xxf.app.RemberHelp
import com.telneria.xxf.base.BaseMainFragment
import com.telneria.xxf.mainTab.mine.entry.UserInfoEvent
import com.telneria.xxf.views.CommonFormView
import com.platform.h5.pulgin.bus.RxBus

import kotlinx.android.synthetic.main.crm_fragment_account_safe.*

/**
 *    desc   : 账户安全
 */
class AccountSafeFragment : BaseMainFragment() {

    companion object {
        fun newInstance(): AccountSafeFragment {
            return AccountSafeFragment()
        }
    }

    override fun registerRxBus() {
        // The subscription is handed to addDisposable rather than kept here, and events of any
        // other type are ignored.
        addDisposable(RxBus.getDefault().toObservable(UserInfoEvent::class.java)
            .subscribe { data ->
                val type = data.getType()
                // 103: bound phone number changed
                if (type == 103) {
                    // The view is looked up by id, and the safe call skips the update when no such
                    // view is found.
                    val formView = view!!.findViewById<CommonFormView>(R.id.formview_bind_phone)
                    formView?.setRightTextViewString(RemberHelp.getPhoneNum())
                }

            }
        )

    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_account_safe
    }

    override fun initView(savedInstanceState: Bundle?) {
        formview_bind_phone.setRightTextViewString(RemberHelp.getPhoneNum())
    }

    override fun initEventListener() {
        setClickListeners(R.id.crm_btn_back)

        setClickListeners(
            formview_bind_phone.getRightTextView(),
            tv_change_password,
            tv_logout_account
        )
    }

    override fun onClick(view: View, id: Int) {
        val accessEdit = formview_bind_phone.getRightTextView()
        when (id) {
            // The right text view's id is read at click time and compared like a resource id, so
            // this branch matches taps on the inner view registered in initEventListener.
            accessEdit.id -> {
                start(PhoneUpdateFragment.newInstance())
            }
            R.id.tv_change_password -> {
                start(ChangePasswordFragment.newInstance())
            }
            R.id.tv_logout_account -> {
                start(LogoutAccountFragment.newInstance())
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initPresenter() {
    }

    override fun onDataSuccessed(id: String, t: Any?) {
    }
}
