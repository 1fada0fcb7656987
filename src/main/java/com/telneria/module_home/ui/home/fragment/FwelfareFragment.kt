/*
 * Hosts a welfare page in a child fragment container and passes activity results on to it. During
 * view setup the view model is asked for the "welfare" channel item, and each request event it
 * emits replaces the container with a new XwelfareHomeFragment. During data setup a ticket is
 * requested through the channel item's inner link and handed to H5RegisterHelper as a token
 * refresh, and either outcome installs a new child page. The current child page is kept in the
 * fragment field so onActivityResult can reach it.
 */
package com.telneria.module_home.ui.home.fragment

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import com.obrenex.slutils.LogUtils
import com.telneria.base.H5RegisterHelper
import com.telneria.base.RefreshTokenCallback
import com.telneria.common.base.fragment.BaseVMFragment
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.utils.ext.EventObserver
import com.telneria.module_home.R
import com.telneria.module_home.viewmodels.BusinessViewModel
import com.telneria.xwelfare.XwelfareHomeFragment
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getViewModel

class FwelfareFragment: BaseVMFragment() {

    /**
     * Resolved through Koin on first access and then cached; NONE skips locking, so it must only
     * be read on the main thread.
     */
    val businessViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(BusinessViewModel::class)
    }

    override fun getLayoutRes(): Int {
        return R.layout.home_fragment_crm
    }

    override fun getViewModel(): BaseViewModel = businessViewModel

    override fun onBundle(bundle: Bundle) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        super.initData()
        getTicketForChange()
    }

    var isFirst = true
    override fun onResume() {
        super.onResume()
    }

    override fun initView() {
        businessViewModel.getChannelItem("welfare")
        // Each event swaps whatever child is in crm_fragment for a new page;
        // commitAllowingStateLoss lets the swap run even after state has been saved.
        businessViewModel._requestEvent.observe(
            this,
            EventObserver { _ ->
                val fragmentManager = childFragmentManager
                val beginTransaction: FragmentTransaction = fragmentManager.beginTransaction()
                fragment = XwelfareHomeFragment()
                beginTransaction.replace(R.id.crm_fragment, fragment!!)
                beginTransaction.commitAllowingStateLoss()
            })
    }


    var ticket : String? = null

    /**
     * Does nothing when channelItem or its innerLink is null; otherwise the observer is tied to
     * this fragment's lifecycle, so the callback only runs while the fragment is started.
     */
    private fun getTicketForChange(){
        businessViewModel.channelItem?.let {
            val innerLink = it.innerLink
            innerLink?.let {
                businessViewModel.getTicketForRequest(
                    innerLink.businessId,
                    innerLink.ticketParameters
                ).observe(this, Observer {
                    // The emitted response's data, not the channel item, is passed as the token
                    // under the fixed business type.
                    H5RegisterHelper.getInstance().refreshToken("XSC", it.data, object : RefreshTokenCallback{
                        override fun onSuccess(
                            businessType: String?,
                            responseJson: String?
                        ) {
                            val fragmentManager = childFragmentManager
                            val beginTransaction: FragmentTransaction = fragmentManager.beginTransaction()
                            fragment = XwelfareHomeFragment()
                            beginTransaction.replace(R.id.crm_fragment, fragment!!)
                            beginTransaction.commitAllowingStateLoss()
                        }

                        // Failure installs the page exactly as success does, so the welfare page
                        // appears whatever the refresh result.
                        override fun onFailure(businessType: String?, responseJson: String?) {
                            val fragmentManager = childFragmentManager
                            val beginTransaction: FragmentTransaction = fragmentManager.beginTransaction()
                            fragment = XwelfareHomeFragment()
                            beginTransaction.replace(R.id.crm_fragment, fragment!!)
                            beginTransaction.commitAllowingStateLoss()
                        }

                    })


                })

                // Returns from getTicketForChange itself, not just from the let block, once the
                // observer is registered.
                return
            }
        }

    }

    /**
     * Set each time a child page is installed; while it is null, onActivityResult forwards
     * nothing.
     */
    var fragment:XwelfareHomeFragment?=null

    /**
     * After the base handling the result goes to the current child page, then every extra in the
     * returned intent is logged by key at error level; a null intent or missing extras skips the
     * logging.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        fragment?.onActivityResult(requestCode, resultCode, data)
        data?.let {
            val keys = it.extras?.keySet()
            keys?.let { it1 ->
                for (key in it1) {
                    LogUtils.e("onActivityResult", "key=${key} value=${it.extras?.get(key)}")
                }
            }
        }
    }

}
