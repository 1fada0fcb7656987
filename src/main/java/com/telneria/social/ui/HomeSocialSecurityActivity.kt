/*
 * Landing screen of the social security feature: it greets the stored user and routes taps to the
 * record screen and the insured place chooser. onClick matches the clicked view against views
 * looked up by id. getUserInfo exchanges the stored ticket for a token bean through
 * SocialViewModel. It saves the user fields and tokens in SpHelper and only then calls
 * getCompanyList, which checks each returned company against the stored company name. A failure in
 * either step shows a toast, clears storage through SpDelegates and finishes the activity.
 */
package com.telneria.social.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer

import com.telneria.social.R
import com.telneria.social.SocialLauncher
import com.telneria.social.base.BaseDataBindVMActivity
import com.telneria.social.base.SCBaseViewModel
import com.telneria.social.databinding.SocialActivityHomeSocialSecurityBinding
import com.telneria.social.dialog.ChooseInsuredLandDialog
import com.telneria.social.model.CompanyListBean
import com.telneria.social.model.SCTokenBean
import com.telneria.social.model.queryInsuranceAreaAll
import com.telneria.social.util.LogUtil
import com.telneria.social.util.SpDelegates
import com.telneria.social.util.SpHelper
import com.telneria.commonHrm.utils.ToastUtils
import com.telneria.social.viewmodel.SocialViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeSocialSecurityActivity :
    BaseDataBindVMActivity<SocialActivityHomeSocialSecurityBinding>(),View.OnClickListener {
    /**
     * Resolved lazily through Koin and returned from getViewModel.
     */
    private val mSocialViewModel: SocialViewModel by viewModel()

    override fun getViewModel(): SCBaseViewModel? {
        return mSocialViewModel
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).setText(R.string.social_security_name)
        findViewById<TextView>(R.id.tv_right).setVisibility(View.GONE)
        findViewById<TextView>(R.id.tv_right).setText(R.string.social_security_name)

        //设置用户名
        val userName = SpHelper.getUserName()
        // The greeting is set only when a non-empty name is stored; otherwise the layout's own
        // text stays.
        if (!userName.isNullOrEmpty()){
            findViewById<TextView>(R.id.home_social_name).setText("Hi！"+userName)
        }

        // The activity handles clicks from the binding root and from the title layout; onClick
        // then tells them apart by view.
        mDataBind.setOnClickListener(this)
        mDataBind.layoutTitle.setOnClickListener(this)
    }
    override fun setTitle(): String {
         return ""
    }

    override fun getLayoutId(): Int {
        return R.layout.social_activity_home_social_security
    }

    /**
     * 选择参保地
     */
    private fun shwoDialog(data: ArrayList<queryInsuranceAreaAll>, type: Int){
        val mChooseInsuredLandDialog = ChooseInsuredLandDialog.newInstance(data, type)
        mChooseInsuredLandDialog.show(supportFragmentManager, "ChooseInsuredLandDialog")
    }

    override fun onClick(v: View?) {
        // The branches compare view references. findViewById returns the same instance each time,
        // so a match means that view was tapped. ll_center opens the insured place chooser with
        // type 1, and ll_bottom opens it with type 2.
        when (v) {
            findViewById<ImageView>(R.id.iv_close) -> finish()
            findViewById<ConstraintLayout>(R.id.ll_top) -> SocialLauncher.goToRecordSocialSecurityActivity(this)
            findViewById<ConstraintLayout>(R.id.ll_center) -> SocialLauncher.goToChooseInsuredLandActivity(this,1)
            findViewById<ConstraintLayout>(R.id.ll_bottom) -> SocialLauncher.goToChooseInsuredLandActivity(this,2)
            findViewById<TextView>(R.id.tv_right) -> {
            }
        }
    }



    /**
     * 1、根据ticket票据获取员工信息
     */
    private fun getUserInfo(){
        mSocialViewModel.getUserInfoByTicket(SpHelper.getTicket()).observe(this, object : Observer<SCTokenBean> {
            override fun onChanged(t: SCTokenBean) {
                // A null code counts as a failed login and is checked before the 200 test, so
                // nothing is saved in that case.
                if (t.code == null) {
                    ToastUtils.showCenterToast("登录失败")
                    SpDelegates.clear()
                    finish()
                }
                else {
                    if (t.code==200){
                        //保存用户信息
                        SpHelper.setUserName(t.data?.name.toString())
                        SpHelper.setUserCode(t.data?.userCode.toString())
                        SpHelper.setUserHead(t.data?.userLogoUrl.toString())
                        SpHelper.setCompanyCode(t.data?.companyCode.toString())
                        SpHelper.setEmployeeCode(t.data?.employeeCode.toString())

                        //保存token
                        SpHelper.setAccessToken(t.data?.access_token.toString())
                        SpHelper.setRefreshToken(t.data?.refresh_token.toString())

                        LogUtil.d("DevTag", "employeeCode:"+SpHelper.getEmployeeCode())
                        LogUtil.d("DevTag", "companyCode:"+SpHelper.getCompanyCode())

                        //设置用户名
                        val userName = SpHelper.getUserName()
                        if (!userName.isNullOrEmpty()){
                            findViewById<TextView>(R.id.home_social_name).setText("Hi！"+userName)
                        }
                        //调用公司列表
                        getCompanyList()
                    }else{
                        // The message is shown only when msg is present, but storage is cleared
                        // and the screen closed either way.
                        t.msg?.let { msg -> ToastUtils.showCenterToast(msg.toString()) }
                        SpDelegates.clear()
                        finish()
                    }
                }
            }
        })
    }
    /**
     *  2、查询企业员工管理部企业列表
     */
    private fun getCompanyList(){
        mSocialViewModel.getCompanyList().observe(this, object : Observer<CompanyListBean> {
            override fun onChanged(data: CompanyListBean?) {
                LogUtil.d("DevTag", SpHelper.getCompanyName().toString())
                // The let block ends in an if with no else, so it yields Unit, not null. As a
                // result, run executes only when data itself is null.
                data?.let {

                    if (it.size>0){
                        // Each entry is compared with the stored company name, and any entry that
                        // differs triggers the no-permission exit. For example, a stored name A
                        // with entries [A, B] exits at B. An empty list leaves the screen open.
                        for (i in data.indices){
                            LogUtil.d("DevTag", data[i].companyName.toString())
                            //判断是否用当前公司权限
                            if (SpHelper.getCompanyName() != data[i].companyName ){
                                ToastUtils.showCenterToast("当前企业无权限")
                                SpDelegates.clear()
                                finish()
                            }
                        }
                    }

                }?:run {
                    ToastUtils.showCenterToast("获取公司信息失败")
                    SpDelegates.clear()
                    finish()
                }
            }
        })
    }
}
