/*
 * Shows the shop page as a child fragment once a ticket has been exchanged for a refreshed H5
 * token. initView selects the "mall" channel on the view model and listens for its request event.
 * initData requests a ticket using that channel's inner link. The ticket is then passed to
 * H5RegisterHelper under "XSC". The request event, the refresh success and the refresh failure
 * each put a new XShopParentFragment into crm_fragment. Activity results are forwarded to the
 * current child and their extras are logged.
 */
package com.telneria.module_home.ui.home.fragment

import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.Observer

import com.obrenex.slutils.LogUtils
import com.telneria.base.H5RegisterHelper
import com.telneria.base.RefreshTokenCallback
import com.telneria.common.base.fragment.BaseVMFragment
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.utils.ext.EventObserver
import com.telneria.module_home.R
import com.telneria.module_home.viewmodels.BusinessViewModel
import com.telneria.xshop.XShopParentFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

class ShopFragment : BaseVMFragment() {
    override fun getLayoutRes(): Int {
        return com.telneria.module_home.R.layout.home_fragment_crm
    }

    /**
     * Supplied by Koin and also returned as this fragment's base view model, so the base class and
     * this class share one instance.
     */
    val businessViewModel: BusinessViewModel by viewModel()
    override fun getViewModel(): BaseViewModel {
        return businessViewModel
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

    var isFirst = true

    override fun initView() {
        // Selects the "mall" channel that getTicketForChange later reads back as
        // channelItem.
        businessViewModel.getChannelItem("mall")

        // Each event builds a new XShopParentFragment; replace means crm_fragment only ever holds
        // the latest one.
        businessViewModel._requestEvent.observe(this, EventObserver<Boolean> {
            val beginTransaction = childFragmentManager.beginTransaction()
            fragment = XShopParentFragment()
            beginTransaction.replace(R.id.crm_fragment, fragment!!)
            beginTransaction.commitAllowingStateLoss()
        })
    }

    /**
     * Holds the most recently added shop child, so results can be forwarded to it; it stays null
     * until one of the three add paths runs.
     */
    var fragment: XShopParentFragment? = null
    var ticket: String? = null

    private fun getTicketForChange() {
        val channelItem = businessViewModel.channelItem
        // If no channel was selected or it has no inner link, no ticket is requested and this
        // method adds no child.
        channelItem?.innerLink?.let {
            // The observer runs for each value the returned LiveData emits, and each run triggers
            // another token refresh.
            businessViewModel.getTicketForRequest(
                it.businessId,
                it.ticketParameters
            ).observe(
                this, Observer {
                    // The shop page is shown whether or not the token refresh succeeds
                    H5RegisterHelper.getInstance().refreshToken(
                        "XSC",
                        it.data,
                        object : RefreshTokenCallback {
                            override fun onSuccess(businessType: String, msg: String) {
                                val beginTransaction = childFragmentManager.beginTransaction()
                                fragment = XShopParentFragment()
                                beginTransaction.replace(R.id.crm_fragment, fragment!!)
                                beginTransaction.commitAllowingStateLoss()
                            }

                            override fun onFailure(businessType: String, msg: String) {
                                val beginTransaction = childFragmentManager.beginTransaction()
                                fragment = XShopParentFragment()
                                beginTransaction.replace(R.id.crm_fragment, fragment!!)
                                beginTransaction.commitAllowingStateLoss()
                            }
                        })
                })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarding is skipped while no shop child exists yet.
        fragment?.onActivityResult(requestCode, resultCode, data)
        // Logs every extra key with its value at error level; when data or its extras are null,
        // nothing is logged.
        data?.extras?.keySet()?.forEach {
            LogUtils.e("onActivityResult", "key=$it value=${data.extras?.get(it)}")
        }
    }

    override fun onBundle(bundle: Bundle) {

    }
}
