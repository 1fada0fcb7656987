/*
 * Screen for entering social security details. It supplies no view model and does no view setup,
 * and its only handled click is the next button, which opens the upload screen through
 * SocialLauncher.
 */
package com.telneria.social.ui

import android.view.View

import com.telneria.social.R
import com.telneria.social.SocialLauncher
import com.telneria.social.base.SCBaseVMActivity
import com.telneria.social.base.SCBaseViewModel

/**
 * @desc 录入社保资料
 */
class AddSocialSecurityInfoActivity : SCBaseVMActivity() {
    override fun getViewModel(): SCBaseViewModel? {
        return null
    }

    override fun initView() {
    }

    override fun setTitle() = "填写社保资料"

    override fun getLayoutId(): Int = R.layout.social_security_edit_info

    override fun click(v: View) {
        when (v.id) {
            R.id.next_btn -> SocialLauncher.goToUploadSocialSecurityInfoActivity(this)
        }
    }
}
