/*
 * Home fragment of the social security module: its three panels call SocialLauncher to open the
 * record screen or goToChooseInsuredLandActivity with 1 or 2. The private helpers fetch the user
 * by the stored ticket, save the returned profile and tokens through SpHelper, then validate the
 * company list. getCompanyList is started only from inside the getUserInfo observer, so the
 * company check always follows a successful profile save. Any failed check clears stored
 * preferences via SpDelegates and finishes the host activity.
 */
package com.telneria.social.ui

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.telneria.social.R
import com.telneria.social.SocialLauncher
import com.telneria.social.base.SCBaseVMFragment
import com.telneria.social.base.SCBaseViewModel
import com.telneria.social.model.CompanyListBean
import com.telneria.social.model.SCTokenBean
import com.telneria.social.util.LogUtil
import com.telneria.social.util.SpDelegates
import com.telneria.social.util.SpHelper
import com.telneria.commonHrm.utils.ToastUtils
import com.telneria.social.viewmodel.SocialViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SocialMainFragment : SCBaseVMFragment() {
    // 获取mSocialViewModel的实例，用于处理与社交相关的业务逻辑
    private val mSocialViewModel by viewModel<SocialViewModel>()

    /**
     * Hands the Koin-injected SocialViewModel to the base class.
     */
    override fun getViewModel(): SCBaseViewModel = mSocialViewModel

    override fun getLayoutId(): Int = R.layout.social_home_social_security_fragment

    override fun initView(v: View) {
        v.findViewById<ConstraintLayout>(R.id.ll_top).setOnClickListener {
            // activity!! throws if the fragment is detached when the click arrives.
            SocialLauncher.goToRecordSocialSecurityActivity(activity!!)
        }
        v.findViewById<ConstraintLayout>(R.id.ll_center).setOnClickListener {
            SocialLauncher.goToChooseInsuredLandActivity(activity!!,1)
        }
        v.findViewById<ConstraintLayout>(R.id.ll_bottom).setOnClickListener {
            SocialLauncher.goToChooseInsuredLandActivity(activity!!,2)
        }
    }

    // 根据ticket发起请求获取用户信息
    private fun getUserInfo(){
        // The LiveData is observed with the fragment as lifecycle owner, so callbacks stop once
        // the fragment is destroyed.
        mSocialViewModel.getUserInfoByTicket(SpHelper.getTicket()).observe(this, Observer<SCTokenBean> {
            // A null code is handled as a login failure, separately from a server error code.
            if (it.code == null){
                ToastUtils.showCenterToast("登录失败")
                SpDelegates.clear()
                this.activity?.finish()
                return@Observer
            }
            // Any code other than 200 shows the server message when one is present, then clears
            // stored data and closes the activity.
            if (it.code != 200){
                if (it.msg != null) {
                    ToastUtils.showCenterToast("${it.msg}")
                }
                SpDelegates.clear()
                activity?.finish()
                return@Observer
            }
            // Each value goes through a string template, so a null data object or field is stored
            // as the text "null".
            SpHelper.setUserName("${it.data?.name}")
            SpHelper.setUserCode("${it.data?.userCode}")
            SpHelper.setUserHead("${it.data?.userLogoUrl}")
            SpHelper.setCompanyCode("${it.data?.companyCode}")
            SpHelper.setEmployeeCode("${it.data?.employeeCode}")
            SpHelper.setAccessToken("${it.data?.access_token}")
            SpHelper.setRefreshToken("${it.data?.refresh_token}")
            // The greeting is set only for a non-empty stored name, shown with the "Hi！" prefix.
            SpHelper.getUserName()?.let { data ->
                if (data.isNotEmpty()){
                    view!!.findViewById<TextView>(R.id.home_social_name).text = "Hi！$data"
                }
            }
            // Company validation runs only after the profile has been saved.
            getCompanyList()
        })
    }

    private fun getCompanyList(){
        mSocialViewModel.getCompanyList().observe(this, Observer<CompanyListBean> {
            LogUtil.d("Zelwin",SpHelper.getCompanyName().toString())
            if (it == null){
                ToastUtils.showCenterToast("获取公司信息失败")
                SpDelegates.clear()
                activity?.finish()
                return@Observer
            }
            // Each entry whose companyName differs from the stored company name shows a toast,
            // clears stored data and finishes the activity; an empty list leaves everything as is.
            if (it.size > 0){
                for (index in 0 until it.size) {
                    if (SpHelper.getCompanyName() != it[index].companyName){
                        ToastUtils.showCenterToast("当前企业无权限")
                        SpDelegates.clear()
                        activity?.finish()
                    }
                }
            }
        })
    }

    companion object {
       @JvmStatic
       fun getInstance(): SocialMainFragment{
           return SocialMainFragment();
       }
    }
}
