/*
 * Builds the current user's profile screen: it tints the status bar, binds UserInfoViewModel into
 * the data-binding layout, and fills the department and position fields from the business card
 * LiveData, using placeholder text when a value is blank. initialize runs these steps in order,
 * then registers a click handler. That handler opens the follow screen for users who belong to at
 * least one company and otherwise shows a short toast.
 */
package com.telneria.module_mine.activity

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.telneria.common.base.activity.BaseDataBindVMActivity
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.router.ARouterLauncher
import com.telneria.common.serveice.SC
import com.telneria.common.utils.StatusBarUtils
import com.telneria.common.utils.ToastUtils
import com.telneria.common.view.ToolBarView
import com.telneria.export.mine.CompanyModel
import com.telneria.export.mine.IUserService
import com.telneria.module_mine.R
import com.telneria.module_mine.databinding.MineActivityUserInfoBinding
import com.telneria.module_mine.model.BusinessCard
import com.telneria.module_mine.viewmodel.UserInfoViewModel
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.util.ArrayList

/**
 * desc   : 用户信息
 */
class UserInfoActivity : BaseDataBindVMActivity<MineActivityUserInfoBinding>() {

    /**
     * Resolved through Koin on first access. LazyThreadSafetyMode.NONE skips locking, so that
     * first access must not race across threads.
     */
    private val mUserInfoViewModel: UserInfoViewModel by lazy(mode = LazyThreadSafetyMode.NONE) {
        getViewModel(UserInfoViewModel::class)
    }

    private lateinit var mCompanyList: ArrayList<CompanyModel>

    /**
     * Gives the base activity the same lazily created instance that the layout binding and the
     * observer use.
     */
    override fun getViewModel(): BaseViewModel {
        return mUserInfoViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.mine_activity_user_info
    }

    override fun initialize(savedInstanceState: Bundle?) {
        StatusBarUtils.setColorNoTranslucent(this, ContextCompat.getColor(this, R.color.bg_gray_normal))
        StatusBarUtils.setLightMode(this)
        // Bound before the observer is registered, so the layout reads departmentName and
        // positionName from the instance the observer writes to.
        mDataBind.userInfoViewModel = mUserInfoViewModel
        // Snapshot taken once per initialize; the click listener queries the service again rather
        // than reading this field.
        mCompanyList = SC.get(IUserService::class.java).userManager.userCompany
        initToolbar(findViewById<ToolBarView>(R.id.toolbar))
        initListener()
        // A null or blank name falls back to placeholder text. For example, departmentName ""
        // shows the no-department label, while a non-blank positionName is shown unchanged.
        mUserInfoViewModel.getBusinessCard().observe(this, Observer<BusinessCard?> {
            mUserInfoViewModel.departmentName.set(if (it!!.departmentName.isNullOrBlank()) "暂无部门" else it.departmentName)
            mUserInfoViewModel.positionName.set(if (it.positionName.isNullOrBlank()) "暂无岗位" else it.positionName)
        })
    }

    private fun initListener() {
        findViewById<ConstraintLayout>(R.id.cl_my_self_page).setOnClickListener {
            // Reads the company list fresh on every click, so size 0 leads only to the toast, and
            // size 1 or more launches the follow screen with the current userId.
            when (SC.get(IUserService::class.java).userManager.userCompany.size > 0) {
                true -> ARouterLauncher.launcherFollowActivity(SC.get(IUserService::class.java).userManager.userId)
                false -> ToastUtils.shortToast("敬请期待!")
            }
        }
    }

    override fun onBackClick() {
        finish()
    }

    /**
     * No extra observers are needed; the business card observer is already set up in initialize.
     */
    override fun initViewObserver() {
    }
}
