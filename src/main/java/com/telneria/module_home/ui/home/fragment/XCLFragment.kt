/*
 * Hosts a travel page as a child fragment inside the crm_fragment container of a shared layout.
 * initView asks the business view model for the "travel" channel item, and each time the view
 * model's request event fires it mounts a fresh XTravelMainFragmentV3. initData also requests a
 * ticket from the channel item's inner link, hands the result to H5RegisterHelper.refreshToken
 * under "XSC", and mounts the travel page from either callback. fragmentV2 keeps the latest child
 * so that onActivityResult can forward results to it before logging the returned extras.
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
import com.telneria.xtravel.XTravelMainFragmentV3
import org.koin.androidx.viewmodel.ext.android.viewModel

class XCLFragment : BaseVMFragment() {

    /**
     * Latest mounted child, swapped on every transaction; while it is still null, onActivityResult
     * forwards nothing.
     */
    var fragmentV2: XTravelMainFragmentV3? = null
    var ticket: String? = null
    override fun getLayoutRes(): Int {
        return R.layout.home_fragment_crm
    }

    override fun onBundle(bundle: Bundle) {

    }

    override fun getViewModel(): BaseViewModel {
        return businessViewModel
    }


    /**
     * Koin resolves this lazily, on the first read from getViewModel, initView or
     * getTicketForChange.
     */
    val businessViewModel by viewModel<BusinessViewModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    var isFirst = true
    override fun initData() {
        super.initData()
        getTicketForChange()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initView() {
        businessViewModel.getChannelItem("travel")
        // The fragment itself is the lifecycle owner, so this callback can run more than once, and
        // each run replaces the container with a new instance.
        businessViewModel._requestEvent.observe(this, EventObserver {
            // commitAllowingStateLoss lets the swap run even after state is saved, where commit
            // would throw, at the cost of the swap being dropped if that state is later restored.
            childFragmentManager.beginTransaction().apply {
                fragmentV2 = XTravelMainFragmentV3()
                replace(R.id.crm_fragment, fragmentV2!!)
            }.commitAllowingStateLoss()

        })
    }

    private fun getTicketForChange() {
        // channelItem is read once, synchronously; if it or its innerLink is null, no ticket is
        // requested and only the request event in initView can mount the page.
        businessViewModel.channelItem?.let {
            it.innerLink?.apply {
                // The business id here is the literal 9, while XfhFragment takes businessId from
                // the inner link.
                businessViewModel.getTicketForRequest(
                    9,
                    ticketParameters
                ).observe(this@XCLFragment, Observer {
                    // The travel page is shown whether or not the token refresh succeeds
                    H5RegisterHelper.getInstance().refreshToken(
                        "XSC", it.data,
                        object : RefreshTokenCallback {
                            override fun onSuccess(businessType: String?, msg: String?) {
                                childFragmentManager.beginTransaction().apply {
                                    fragmentV2 = XTravelMainFragmentV3()
                                    replace(R.id.crm_fragment, fragmentV2!!)
                                }.commitAllowingStateLoss()
                            }

                            override fun onFailure(businessType: String?, msg: String?) {
                                childFragmentManager.beginTransaction().apply {
                                    fragmentV2 = XTravelMainFragmentV3()
                                    replace(R.id.crm_fragment, fragmentV2!!)
                                }.commitAllowingStateLoss()
                            }
                        })

                })
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result goes to the current child first, so the travel page sees results delivered to
        // this host.
        fragmentV2?.let {
            it.onActivityResult(requestCode, resultCode, data)
        }
        // Each extra is logged at error level as a key and value pair; a null intent or one
        // without extras logs nothing.
        data?.let {
            if (null != it.extras) {
                for (key in it.extras!!.keySet()) {
                    LogUtils.e(
                        "onActivityResult", "key=$key value=${
                            if (it.extras != null) it.extras!!.get(
                                key
                            ) else null
                        }"
                    )
                }
            }
        }
    }

}
