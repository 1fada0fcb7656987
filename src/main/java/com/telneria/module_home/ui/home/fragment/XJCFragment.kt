/*
 * Mounts XJCHomeFragment into the crm_fragment container of a shared layout. initData mounts it at
 * once, without any ticket request. initView asks the business view model for the "gatherbuy"
 * channel and mounts a fresh instance whenever the request event fires, so the child may be
 * replaced several times.
 */
package com.telneria.module_home.ui.home.fragment

import android.os.Bundle
import com.telneria.common.base.fragment.BaseVMFragment
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.utils.ext.EventObserver
import com.telneria.module_home.R
import com.telneria.module_home.viewmodels.BusinessViewModel
import com.telneria.xjcshop.fragment.XJCHomeFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class XJCFragment : BaseVMFragment() {
    override fun getLayoutRes(): Int {
        return R.layout.home_fragment_crm
    }

    override fun onBundle(bundle: Bundle) {

    }

    override fun getViewModel(): BaseViewModel {
        return businessViewModel
    }


    val businessViewModel by viewModel<BusinessViewModel>()
    override fun initData() {
        super.initData()
        getTicketForChange()

    }


    /**
     * Holds the most recently mounted child.
     */
    var fragment: XJCHomeFragment? = null
    /**
     * No ticket is fetched here; the child is committed straight away.
     */
    private fun getTicketForChange() {
        childFragmentManager.beginTransaction().apply {
            fragment = XJCHomeFragment();
            replace(R.id.crm_fragment, fragment!!)
        }.commitAllowingStateLoss()

    }

    override fun initView() {
        businessViewModel.getChannelItem("gatherbuy")
        // Each firing builds a new instance rather than reusing the field.
        businessViewModel._requestEvent.observe(this, EventObserver {

            childFragmentManager.beginTransaction().apply {
                fragment = XJCHomeFragment();
                replace(R.id.crm_fragment, fragment!!)
            }.commitAllowingStateLoss()
        })
    }

}
