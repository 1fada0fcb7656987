/*
 * Shows the submit-approval screen. The base activity gets its layout and view model from these
 * overrides, then calls initialize to set up a dark status bar and the toolbar. No observers are
 * registered.
 */
package com.telneria.module_approve.ui

import android.os.Bundle
import com.telneria.common.base.activity.BaseVMActivity
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.utils.StatusBarUtils
import com.telneria.common.view.ToolBarView
import com.telneria.module_approve.R
import com.telneria.module_approve.viewmodle.SubmitApproveViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SubmitApprovalActivity : BaseVMActivity() {

    /**
     * Koin resolves it lazily, on first access.
     */
    private val mViewModel: SubmitApproveViewModel by viewModel<SubmitApproveViewModel>()

    override fun getViewModel(): BaseViewModel = mViewModel

    override fun getLayoutId(): Int {
        return R.layout.approve_activity_submit
    }

    override fun initViewObserver() {
    }

    override fun initialize(savedInstanceState: Bundle?) {
        initStatusBarBorder()
        setStatusBarMode(StatusBarUtils.StatusBarMode.DARK)
        initToolbar(findViewById<ToolBarView>(R.id.toolbar))
    }


    /**
     * The back action simply closes the screen.
     */
    override fun onBackClick() {
        finish()
    }


}
