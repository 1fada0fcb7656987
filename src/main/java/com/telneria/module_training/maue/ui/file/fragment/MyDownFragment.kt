/*
 * Supplies a fragment that inflates the user recycler layout, returns no view model and does
 * nothing with its bundle or during view setup.
 */
package com.telneria.module_training.maue.ui.file.fragment

import android.os.Bundle

import com.telneria.module_training.R
import com.telneria.module_training.comm.basemodule.base.fragment.BaseVMFragment
import com.telneria.module_training.comm.basemodule.base.viewmodel.TrainBaseViewModel

/**
 * type defaults to 0 and is kept as a mutable property.
 */
class MyDownFragment constructor(var type: Int = 0): BaseVMFragment() {
    override fun getViewModel(): TrainBaseViewModel? {
        return null
    }

    override fun getLayoutRes(): Int {
        return R.layout.user_recycler_layout
    }

    override fun onBundle(bundle: Bundle) {
    }

    override fun initView() {
    }
}
