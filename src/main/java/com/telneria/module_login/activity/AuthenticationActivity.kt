/*
 * Offers verification methods for a phone number that arrives in the launching intent. The
 * identity-check option forwards that number to the next screen.
 */
package com.telneria.module_login.activity

import android.os.Bundle
import com.telneria.common.base.activity.BaseActivity
import com.telneria.common.router.ARouterLauncher
import com.telneria.common.utils.StatusBarUtils
import com.telneria.common.view.ToolBarView
import com.telneria.module_login.R
import kotlinx.android.synthetic.main.login_activity_authencation.*

/**
 * 认证方式界面
 *
 */
class AuthenticationActivity : BaseActivity() {

    // Public and mutable because the router injector assigns it straight from the "phone" extra;
    // it stays null when the extra is absent.
    var mPhone: String? = null


    override fun getLayoutId(): Int {
        return R.layout.login_activity_authencation
    }
    override fun initialize(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarMode(this, StatusBarUtils.StatusBarMode.DARK)
        initToolbar(findViewById<ToolBarView>(R.id.tv_layout))
        ll_graph.setOnClickListener{
            //图片验证
        }
        // With no phone number the tap does nothing.
        ll_authentication.setOnClickListener{
            mPhone?.let { it1 -> ARouterLauncher.launcherIdentityCheckActivity(it1) }
        }
    }

    override fun onBackClick() {
        finish()
    }

}
