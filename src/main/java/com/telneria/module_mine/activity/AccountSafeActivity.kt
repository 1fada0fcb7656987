/*
 * Shows the account security screen: it styles the status bar and toolbar, displays the stored
 * user phone, and wires three rows to navigation. The password and cancellation rows go straight
 * through ARouterLauncher. The payment password row passes a lambda that opens an in-app browser
 * page to the view model, so whether and when that page opens is decided by that method.
 */
package com.telneria.module_mine.activity

import android.os.Bundle
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.obrenex.slwebview.view.BrowserActivity
import com.telneria.common.base.activity.BaseVMActivity
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.router.ARouterLauncher
import com.telneria.common.serveice.SC
import com.telneria.common.utils.StatusBarUtils
import com.telneria.export.mine.IUserService
import com.telneria.module_mine.R
import com.telneria.module_mine.viewmodel.AccountSafeViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.clickDelay

class AccountSafeActivity : BaseVMActivity() {

    /**
     * Resolved lazily by Koin; getViewModel hands this same instance to the base class.
     */
    private val accountSafeViewModel: AccountSafeViewModel by viewModel()

    override fun getViewModel(): BaseViewModel =accountSafeViewModel

    override fun getLayoutId(): Int =R.layout.mine_activity_account_safe

    override fun initialize(saveInstanceState: Bundle?) {
        StatusBarUtils.setColorNoTranslucent(this, ContextCompat.getColor(this, R.color.bg_gray_normal))
        StatusBarUtils.setLightMode(this)

        initToolbar(findViewById(R.id.toolbar))

        val tvPhone: TextView =findViewById(R.id.tv_mobile)
        // Read once from the shared user service during initialize, so a later phone change is not
        // reflected until the screen is recreated.
        tvPhone.text=SC.get(IUserService::class.java).userManager.userPhone

        //修改密码
        val layPwd:ConstraintLayout=findViewById(R.id.cl_pwd)
        layPwd.clickDelay {
            ARouterLauncher.launcherUpdatePwdActivity()
        }

        //修改支付密码
        val layXxkPwd:ConstraintLayout=findViewById(R.id.cl_xxk_pwd)
        layXxkPwd.clickDelay {
            // The browser launch is only a callback here, and the view model decides whether to
            // run it.
            accountSafeViewModel.jumpForXCL_or_XBX("XSC",9) {
                BrowserActivity.Builder()
                    .setTitleStatus(2)
                    .setLoadType(1)
                    .setTitle("修改支付密码")
                    .setPackageNameAndRouteParams("com.telneria.h5.xxf.mall#/amendPassword")
                    .launch(this@AccountSafeActivity)
            }
        }

        //注销帐户
        val layCancel: ConstraintLayout=findViewById(R.id.cl_cancel)
        layCancel.clickDelay {
            ARouterLauncher.launchCancelActivity()
        }


    }


    /**
     * Toolbar back closes the screen directly, with no confirmation.
     */
    override fun onBackClick() {finish()}

    /**
     * Nothing to observe, because this screen reads its data once in initialize.
     */
    override fun initViewObserver() {

    }


}
