/*
 * Lets the user switch identity, then reloads the role and routes the app by it. A tap on the
 * switch button calls MeViewModel.updateCurrentUserType. Only a code of 200 leads on to
 * getUserRole. That call copies the role fields into TrainingSettings.Account, and when
 * currentType is 0 it opens one of three routes and closes this screen.
 */
package com.telneria.core.ui.enterprise.mine.activity

import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.commonHrm.utils.StringUtils
import com.telneria.core.R
import com.telneria.core.action.viewmodel.boss.MeViewModel
import com.telneria.core.base.activity.BaseVMActivity
import com.telneria.core.base.config.TrainingSettings
import com.telneria.core.base.viewmodel.BaseViewModel
import com.telneria.core.utils.StatusBarUtil
import com.telneria.core.utils.ToastUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class SwitchRecruitActivity : BaseVMActivity() {

    override fun setTitle() = "切换身份"

    override fun getLayoutId() = R.layout.activity_switch_recruit

    private val mViewModel: MeViewModel by viewModel()

    override fun initView() {
        val ll_bar = findViewById<LinearLayout>(R.id.ll_bar)
        StatusBarUtil.StatusBarLightModeNew(this)
        StatusBarUtil.addStatusBarView(ll_bar, R.color.transparent)

        findViewById<TextView>(R.id.tvTitle).setTextColor(
            ContextCompat.getColor(
                this,
                R.color.c_34363B
            )
        )
        findViewById<TextView>(R.id.tv_back).setOnClickListener { finish() }

        findViewById<TextView>(R.id.tv_switch_identity).setOnClickListener {
            mViewModel.updateCurrentUserType()
                .observe(this) {
                    // A code of 200 counts as success. Any other code only shows the server
                    // message as a centred toast, passed through StringUtils.getNotNull first.
                    if (it.code == 200) {
                        getUserRole()
                    } else {
                        ToastUtils.showCenterToast(StringUtils.getNotNull(it.message))
                    }
                }
        }
    }

    override fun getViewModel(): BaseViewModel = mViewModel

    private fun getUserRole() {
        mViewModel.getUserRole()
            .observe(this) {
                // The account cache is filled before routing, because the branches below read
                // hasBaseInfo and hasJobPreference back from TrainingSettings.Account.
                TrainingSettings.Account.userName = it.name
                TrainingSettings.Account.phone = it.phone
                TrainingSettings.Account.role = it.currentType
                TrainingSettings.Account.hasJobPreference = it.hasJobPreference
                TrainingSettings.Account.hasBaseInfo = it.hasBaseInfo

                // Routing runs only when currentType is 0. If hasBaseInfo is 0 it opens
                // WelActivity. Otherwise, if hasJobPreference is 0 it opens OpenPositionsActivity,
                // and if not it opens jobMainActivity. For example, hasBaseInfo 1 with
                // hasJobPreference 0 leads to OpenPositionsActivity. Any other currentType leaves
                // this screen open.
                if (it.currentType == 0) {
                    if (TrainingSettings.Account.hasBaseInfo == 0) {
                        ARouter.getInstance()
                            .build("/ui/activity/WelActivity")
                            .navigation()
                    } else {
                        if (TrainingSettings.Account.hasJobPreference == 0) {
                            ARouter.getInstance()
                                .build("/ui/activity/me/OpenPositionsActivity")
                                .navigation()
                        } else {
                            ARouter.getInstance()
                                .build("/ui/activity/jobMainActivity")
                                .navigation()
                        }
                    }
                    // The screen closes only after a route has been requested.
                    finish()
                }

            }
    }
}
