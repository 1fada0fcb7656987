/*
 * Shows a screen that switches the current user to the recruiter role. The back button only closes
 * it. The switch button asks JobMeViewModel to update the user type; on a 200 code it routes to
 * the enterprise main screen and closes itself, otherwise it toasts the server message. The base
 * activity gets the layout, view model and title through the overrides.
 */
package com.telneria.core.ui.job.activity.me

import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.commonHrm.utils.StringUtils
import com.telneria.core.R
import com.telneria.core.action.viewmodel.job.JobMeViewModel
import com.telneria.core.base.activity.BaseVMActivity
import com.telneria.core.base.viewmodel.BaseViewModel
import com.telneria.core.utils.StatusBarUtil
import com.telneria.core.utils.ToastUtils
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SwitchIdentityActivity : BaseVMActivity() {

    /**
     * Lazy in NONE mode skips locking, and the first access builds the view model that Koin
     * provides.
     */
    private val mViewModel by lazy(LazyThreadSafetyMode.NONE){ getViewModel<JobMeViewModel>() }

    override fun getLayoutId(): Int = R.layout.activity_switch_identity

    override fun getViewModel(): BaseViewModel = mViewModel

    override fun setTitle(): String = "切换身份"

    override fun initView() {
        StatusBarUtil.StatusBarLightModeNew(this)
        StatusBarUtil.addStatusBarView(findViewById<LinearLayout>(R.id.ll_bar),R.color.transparent)
        findViewById<TextView>(R.id.tvTitle).setTextColor(ContextCompat.getColor(this,R.color.c_34363B))
        findViewById<TextView>(R.id.tv_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_switch_recruit).setOnClickListener {
            // Each tap calls updateCurrentUserType again and attaches another observer tied to
            // this activity's lifecycle.
            mViewModel.updateCurrentUserType().observe(this, Observer {
                if (it.code==200){
                    ARouter.getInstance().build("/ui/activity/enterPriseMainActivity").navigation()
                    finish()
                } else {
                    ToastUtils.showCenterToast(StringUtils.getNotNull(it.message))
                }
            })
        }
    }
}
