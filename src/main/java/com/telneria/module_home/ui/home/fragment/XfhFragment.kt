/*
 * Hosts XfhMainFragment in the crm_fragment container of a shared layout. initView asks the
 * business view model for the "hatch" channel. initData requests a ticket using the channel's
 * inner link and builds the child from the returned data. Nothing watches the request event here,
 * so if the channel item or its link is missing when initData runs, no child is mounted.
 * onActivityResult forwards results to the child and logs the intent's extras.
 */
package com.telneria.module_home.ui.home.fragment

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.obrenex.slutils.LogUtils
import com.telneria.common.base.fragment.BaseVMFragment
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.module_home.R
import com.telneria.module_home.viewmodels.BusinessViewModel
import com.telneria.xfh.ui.mine.XfhMainFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class XfhFragment : BaseVMFragment() {

    /**
     * Set only inside the ticket observer, so it stays null until a ticket response arrives.
     */
    var fragment: XfhMainFragment? = null
    var ticket: String? = null

    override fun getLayoutRes(): Int {
        return R.layout.home_fragment_crm
    }

    override fun onBundle(bundle: Bundle) {

    }

    override fun getViewModel(): BaseViewModel {
        return businessViewModel
    }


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
        businessViewModel.getChannelItem("hatch")
    }

    private fun getTicketForChange() {
        // Read synchronously; a null channel item or innerLink skips the request entirely.
        businessViewModel.channelItem?.let {
            it.innerLink?.apply {
                businessViewModel.getTicketForRequest(
                    businessId,
                    ticketParameters
                ).observe(this@XfhFragment, Observer {
                    childFragmentManager.beginTransaction().apply {
                        val instance = XfhMainFragment.getInstance(it.data)
                        fragment = instance
                        // The non-null assertion throws if getInstance returns null.
                        replace(R.id.crm_fragment, instance!!)
                    }.commitAllowingStateLoss()

                })
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded first, so the child handles results delivered to this host.
        fragment?.let {
            it.onActivityResult(requestCode, resultCode, data)
        }
        // Logs every extra key with its value; a null intent or one without extras logs nothing.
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
