/*
 * Signs a user in from a phone number and password form, then loads their profile and opens
 * HomeSocialSecurityActivity. A button click reads both fields and observes the token LiveData
 * from SocialViewModel. When that emits, both tokens go into SpHelper and getUserCenter observes
 * the user-info LiveData. That second emission stores the profile fields and starts the next
 * screen. The base class SCBaseVMActivity drives the layout, title and view model through the
 * overridden hooks.
 */
package com.telneria.social.login

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.lifecycle.Observer
import com.telneria.social.R
import com.telneria.social.base.SCBaseVMActivity
import com.telneria.social.base.SCBaseViewModel
import com.telneria.social.ui.HomeSocialSecurityActivity
import com.telneria.social.util.SpHelper
import com.telneria.commonHrm.utils.ToastUtils
import com.telneria.social.viewmodel.SocialViewModel
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getViewModel

class LoginActivity : SCBaseVMActivity() {
    /**
     * Resolved through Koin on first access; NONE skips locking, since the view model is read here
     * only from lifecycle hooks and click handling on the UI thread.
     */
    private val mViewModel : SocialViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(SocialViewModel::class)
    }

    override fun getLayoutId(): Int {
        return R.layout.social_activity_login
    }

    override fun setTitle(): String {
       return "登录"
    }

    override fun initView() {
    }

    /**
     * Hands the base class the same lazily built instance, so the base and the click handler share
     * one view model.
     */
    override fun getViewModel(): SCBaseViewModel{
        return mViewModel
    }

    override fun click(v: View) {
        when(v.id){
            R.id.btn -> {
                val phone = findViewById<EditText>(R.id.ed_phone_number).text.toString().trim()
                val pwd = findViewById<EditText>(R.id.ed_pwd).text.toString().trim()

                // With the activity as owner, delivery stops once it is destroyed; user info is
                // requested only inside this observer, so it always follows the token writes.
                mViewModel.getToken(phone,pwd).observe(this@LoginActivity, Observer {
                    SpHelper.setRefreshToken(it.refresh_token!!)
                    SpHelper.setAccessToken(it.access_token!!)

                    //获取用户信息
                    getUserCenter()

                })
            }
        }
    }

    //获取用户信息
    private fun getUserCenter() {
        mViewModel. getUserInfo().observe(this@LoginActivity, Observer {
            SpHelper.setUserCode(it.userCode!!)
            SpHelper.setUserHead(it.userLogoUrl!!)
            SpHelper.setUserName(it.name!!)
            SpHelper.setCompanyCode(it.companyCode!!)
            SpHelper.setEmployeeCode(it.employeeCode!!)
            ToastUtils.showCenterToast("登录成功")
            val intent = Intent(this@LoginActivity, HomeSocialSecurityActivity::class.java)
            startActivity(intent)
        })
    }
}
