/*
 * Order screen titled "社保费用订单" with no view model; its click override handles only submit_btn,
 * which opens the upload social security info screen through SocialLauncher.
 */
package com.telneria.social.ui

import android.view.View
import com.telneria.social.R
import com.telneria.social.SocialLauncher
import com.telneria.social.base.SCBaseVMActivity
import com.telneria.social.base.SCBaseViewModel

class SocialSecurityOrderActivity : SCBaseVMActivity() {

    override fun getViewModel(): SCBaseViewModel? = null

    override fun getLayoutId(): Int = R.layout.social_security_order_info

    override fun initView() {

    }

    /**
     * Clicks from any view id other than submit_btn are ignored.
     */
    override fun click(v: View) {
        when (v.id) {
            R.id.submit_btn -> {
                SocialLauncher.goToUploadSocialSecurityInfoActivity(this@SocialSecurityOrderActivity)
            }
        }
    }

    override fun setTitle(): String = "社保费用订单"
}
