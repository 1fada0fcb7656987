/*
 * Shows the home_fragment_home4 layout and hands the base class a BottomViewModel resolved through
 * Koin. It reads no arguments and sets up no views.
 */
package com.telneria.module_home.ui.home.fragment

import android.os.Bundle
import com.telneria.common.base.fragment.BaseVMFragment
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.module_home.R
import com.telneria.module_home.viewmodels.BottomViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeFragment4 : BaseVMFragment() {
    /**
     * The Koin delegate scopes this view model to the fragment and resolves it on first access.
     */
    private val mViewModel by viewModel<BottomViewModel>()


    override fun onBundle(bundle: Bundle) {

    }

    override fun getLayoutRes(): Int {
        return R.layout.home_fragment_home4
    }

    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }


    override fun initView() {
    }
}
