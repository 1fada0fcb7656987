/*
 * Shows an H5 page in a child DetailFragment once a ticket-based token refresh has finished.
 * initView asks BusinessViewModel for the "localLife" channel item. initData then reads that
 * item's innerLink, requests a ticket with its businessId and ticketParameters, and passes the
 * ticket data to H5RegisterHelper.refreshToken under "XSC". Both token callbacks put a
 * DetailFragment for the same route into crm_fragment and keep it in `fragment`, so
 * onActivityResult can pass results on to it.
 */
package com.telneria.module_home.ui.home.fragment

import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.Observer

import com.obrenex.slutils.LogUtils
import com.obrenex.slwebview.view.DetailFragment
import com.telneria.base.H5RegisterHelper
import com.telneria.base.RefreshTokenCallback
import com.telneria.common.base.fragment.BaseVMFragment
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.module_home.R
import com.telneria.module_home.viewmodels.BusinessViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

class LocalLifeFragment : BaseVMFragment() {

    var fragment: DetailFragment? = null
    var ticket: String? = null

    /**
     * Koin's viewModel delegate resolves the instance lazily, scoped to this fragment.
     */
    val businessViewModel: BusinessViewModel by viewModel()

    var isFirst = true

    override fun getViewModel(): BaseViewModel {
        return businessViewModel
    }

    override fun getLayoutRes(): Int {
        return R.layout.home_fragment_crm
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        super.initData()
        getTicketForChange()
    }

    override fun onResume() {
        super.onResume()

    }

    override fun initView() {
        businessViewModel.getChannelItem("localLife")
    }

    private fun getTicketForChange() {
        val innerLink = businessViewModel.channelItem?.innerLink
        // If channelItem or its innerLink is null when this runs, no ticket is requested and the
        // container stays empty.
        if (null != innerLink) {
            val ticketParameters = innerLink.ticketParameters
            val businessId = innerLink.businessId
            // The fragment is the lifecycle owner, so each new emission while it is started
            // triggers another token refresh and another page replacement.
            businessViewModel.getTicketForRequest(businessId, ticketParameters)
                .observe(this, Observer { ticket ->
                    H5RegisterHelper.getInstance().refreshToken("XSC", ticket.data,
                        object : RefreshTokenCallback {
                            override fun onSuccess(businessType: String?, msg: String?) {
                                // Uses replace, so repeated callbacks swap the page in
                                // crm_fragment instead of stacking copies.
                                var fragmentTransection = this@LocalLifeFragment.childFragmentManager.beginTransaction()
                                this@LocalLifeFragment.fragment = DetailFragment.newInstance("com.telneria.h5.xxf.life#/homepageForXxf")
                                fragmentTransection.replace(R.id.crm_fragment,this@LocalLifeFragment.fragment!!)
                                fragmentTransection.commitAllowingStateLoss()
                            }
                            // A failed refresh still loads the same route, so the page appears
                            // whether or not the token was refreshed.
                            override fun onFailure(businessType: String?, msg: String?) {

                                var fragmentTransection = this@LocalLifeFragment.childFragmentManager.beginTransaction()

                                this@LocalLifeFragment.fragment = DetailFragment.newInstance("com.telneria.h5.xxf.life#/homepageForXxf")

                                fragmentTransection.replace(R.id.crm_fragment,this@LocalLifeFragment.fragment!!)

                                fragmentTransection.commitAllowingStateLoss()
                            }

                        })
                })
        }
    }


    override fun onBundle(bundle: Bundle) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Logs every extra's key and value at error level before the result is passed on.
        if (data != null && data.extras != null) {
            for (key in data.extras!!.keySet()) {
                LogUtils.e("onActivityResult", "key=$key value=" + data.extras!!.get(key))
            }
        }
        // Results that arrive before a token callback has created the DetailFragment are only
        // logged and are not passed on.
        if (null != this.fragment) {
            this.fragment!!.onActivityResult(requestCode, resultCode, data)
        }
    }
}
