/*
 * Embeds the CRM home screen: initView asks BusinessViewModel to resolve the "crm" channel, and
 * initData fetches a ticket through that channel's innerLink. On a non-null ticket it replaces the
 * crm_fragment container with the fragment CRMHelp builds from the ticket, the stored device token
 * and callback. When the embedded screen reports an expired ticket, callback fetches a fresh one
 * the same way and hands it back through the weak reference.
 */
package com.telneria.module_home.ui.home.fragment

import android.os.Bundle

import com.telneria.common.base.fragment.BaseVMFragment
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.utils.SPreference
import com.telneria.module_home.R
import com.telneria.module_home.viewmodels.BusinessViewModel
import com.telneria.xxf.aOutSDK.CRMBusinessCallback
import com.telneria.xxf.aOutSDK.CRMHomeFragment
import com.telneria.xxf.app.CRMHelp

import java.lang.ref.WeakReference

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * description : CRM业务模块
 */
class CRMFragment : BaseVMFragment() {
    var deviceTokens by SPreference("device_token", "")
    private val businessViewModel: BusinessViewModel by viewModel()

    override fun getLayoutRes(): Int {
        return R.layout.home_fragment_crm
    }

    override fun getViewModel(): BaseViewModel {
        return businessViewModel
    }

    override fun initData() {
        super.initData()
        getTicketForChange {
            if (it != null) {
                val transaction = childFragmentManager.beginTransaction()
                transaction.replace(R.id.crm_fragment, CRMHelp.createCRMHomeFragment(it, deviceTokens, callback))
                // commitAllowingStateLoss lets the replace go through even when the ticket arrives
                // after the fragment's state was saved.
                transaction.commitAllowingStateLoss()
            }
        }
    }

    override fun initView() {
        // getTicketForChange reads channelItem and requests nothing when
        // it yields null.
        businessViewModel.getChannelItem("crm")
    }


    override fun onBundle(bundle: Bundle) {
    }


    val callback = object : CRMBusinessCallback {
        //CRM 页面 ticket 失效，重新加载
        override fun reLoginCRM(retryLoginCount: Int, crmHomeFragment: WeakReference<CRMHomeFragment>?) {
            // Retry counts 0, 1 and 2 trigger a new ticket request; from 3 on the call does
            // nothing.
            if (retryLoginCount < 3) {
                getTicketForChange {
                    if (it != null) {
                        // If the reference is null or already cleared, the new ticket is dropped
                        // without error.
                        crmHomeFragment?.get()?.reLoginCRM(it)
                    }
                }
            }
        }
    }


    private fun getTicketForChange(callBack: (String?) -> Unit) {
        val channelModel = businessViewModel.channelItem
        channelModel?.run {
            val crmChange = innerLink
            crmChange?.run {
                // Each call adds another observer with this fragment as lifecycle owner, so the
                // callback runs on every emission. A null channelItem or innerLink means no
                // request is made.
                businessViewModel.getTicketForRequest(businessId, ticketParameters).observe(this@CRMFragment) {
                    val ticket = it.data
                    callBack(ticket)
                }
            }
        }
    }


}
