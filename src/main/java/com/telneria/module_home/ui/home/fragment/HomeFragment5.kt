/*
 * Shows the home_fragment_home5 layout and reads no arguments. It is built through newInstance,
 * and a plain BaseViewModel is handed to the base class.
 */
package com.telneria.module_home.ui.home.fragment

import android.os.Bundle
import com.telneria.common.base.fragment.BaseVMFragment
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.module_home.R

class HomeFragment5 : BaseVMFragment() {


    override fun onBundle(bundle: Bundle) {

    }

    override fun getLayoutRes(): Int {
        return R.layout.home_fragment_home5
    }

    override fun getViewModel(): BaseViewModel {
        // Each call builds a new BaseViewModel directly, not through Koin or a ViewModelProvider.
        return BaseViewModel()
    }


    override fun initView() {
    }

    companion object {
        /**
         * Attaches an empty Bundle, so arguments is non-null but carries no values.
         */
        fun newInstance(): HomeFragment5 {
            val args = Bundle()
            val fragment = HomeFragment5()
            fragment.arguments = args
            return fragment
        }
    }
}
