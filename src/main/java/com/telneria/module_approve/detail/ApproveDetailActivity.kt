/*
 * Approval detail screen that gives the base activity its layout and a Koin-injected view model;
 * its setup, observer and back-click overrides have empty bodies.
 */
package com.telneria.module_approve.detail

import android.os.Bundle
import com.telneria.common.base.activity.BaseVMActivity
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.module_approve.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class ApproveDetailActivity :
    BaseVMActivity() {
    /**
     * Koin's viewModel delegate is lazy, so the instance is created when getViewModel first reads
     * it.
     */
    private val mViewModel:ApproveDetailViewModel by viewModel()


    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.approve_activty_detail_under_approve
    }

    override fun initialize(savedInstanceState: Bundle?) {

    }

    override fun initViewObserver() {

    }

    override fun onBackClick() {

    }
}
