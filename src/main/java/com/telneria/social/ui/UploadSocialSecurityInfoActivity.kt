/*
 * Shows the upload-info screen without a view model. A click on the submit button opens the order
 * screen through SocialLauncher, and any other view id is ignored.
 */
package com.telneria.social.ui

import android.view.View
import com.telneria.social.R
import com.telneria.social.SocialLauncher
import com.telneria.social.base.SCBaseVMActivity
import com.telneria.social.base.SCBaseViewModel

class UploadSocialSecurityInfoActivity : SCBaseVMActivity() {
    override fun getLayoutId() = R.layout.social_security_upload_info

    override fun getViewModel(): SCBaseViewModel? = null

    override fun setTitle():String = "上传社保电子资料"

    override fun initView() { }

    override fun click(v: View) {
        if (v.id == R.id.submit_btn)
            //提交
            SocialLauncher.goToSocialSecurityOrderActivity(this)
    }
}
