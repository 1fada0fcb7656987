/*
 * Screen titled "社保方案" that only supplies a recycler layout and a title to SCBaseVMActivity, with
 * no view model and an empty initView.
 */
package com.telneria.social.ui

import com.telneria.social.R
import com.telneria.social.base.SCBaseVMActivity
import com.telneria.social.base.SCBaseViewModel

class SocialProgrammeActivity : SCBaseVMActivity() {
    override fun getViewModel(): SCBaseViewModel? = null

    override fun getLayoutId(): Int = R.layout.social_base_recycler_layout

    override fun initView() {
    }

    override fun setTitle(): String =
       "社保方案"
}
