/*
 * Shows the fragment_recruit layout with no behavior of its own. initView and onBundle are empty,
 * and getViewModel returns null, so no view model is attached.
 */
package com.telneria.core.ui.enterprise.personnel.fragment

import android.os.Bundle
import com.telneria.core.R
import com.telneria.core.base.fragment.BaseVMFragment
import com.telneria.core.base.viewmodel.BaseViewModel

class RecruitFragment : BaseVMFragment() {

    override fun onBundle(bundle: Bundle) {
    }

    override fun getLayoutRes() = R.layout.fragment_recruit

    override fun initView() {

    }

    override fun getViewModel(): BaseViewModel? {
        return null
    }

}
