/*
 * Shows SocialMainFragment.getInstance() in the R.id.container view through a replace transaction
 * committed in initView, with the title 社保首页 and a new SCBaseViewModel.
 */
package com.telneria.social.ui

import com.telneria.social.R
import com.telneria.social.base.SCBaseVMActivity
import com.telneria.social.base.SCBaseViewModel

class SocialMainActivity:SCBaseVMActivity() {
    override fun getLayoutId(): Int {
        return  R.layout.social_main_layout
    }

    override fun initView() {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.container,SocialMainFragment.getInstance())
        transaction.commit()
    }

    override fun getViewModel(): SCBaseViewModel?=SCBaseViewModel()
    override fun setTitle(): String? {
        return "社保首页"
    }
}
