/*
 * Embeds the home page supplied by GWYCManager in a child container and keeps its ticket current.
 * During view setup the view model is asked for the "officeCar" channel item; on resume, while no
 * ticket is stored, a ticket is requested and the page is loaded with it. Each request event from
 * the view model reloads the page with whatever ticket is stored. getTicket is the shared path for
 * ticket requests and writes the ticket field before calling back, so later loads reuse it.
 */
package com.telneria.module_home.ui.home.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import com.telneria.common.base.fragment.BaseVMFragment
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.utils.LogUtil
import com.telneria.common.utils.ext.EventObserver
import com.telneria.gwyc.sdk.opensdk.GWYCManager
import com.telneria.gwyc.sdk.opensdk.OnGwycCallback
import com.telneria.gwyc.sdk.opensdk.OnUserRefreshListener
import com.telneria.gwyc.sdk.ui.home.GwycSdkHomeFragment
import com.telneria.module_home.R
import com.telneria.module_home.viewmodels.BusinessViewModel
import com.orhanobut.logger.Logger
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getViewModel

class GwycFragment : BaseVMFragment() {

    val businessViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(BusinessViewModel::class)
    }

    override fun getLayoutRes(): Int {
        return R.layout.home_fragment_gwyc
    }

    override fun getViewModel(): BaseViewModel = businessViewModel

    override fun onBundle(bundle: Bundle) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        super.initData()
    }

    var isFirst = true
    override fun onResume() {
        super.onResume()
        // A ticket is fetched on resume only while none is stored; once getTicket sets ticket,
        // later resumes do not reload the page.
        if (null == ticket){
            if (isFirst){
                isFirst = true
                Logger.d("====================GwycFragment=========================")
                getTicketForChange()
            }
        }
    }

    override fun initView() {
        businessViewModel.getChannelItem("officeCar")
        businessViewModel._requestEvent.observe(
            this,
            EventObserver {
                // Uses the stored ticket, which is still null if no ticket response has arrived
                // yet.
                loadFragment(ticket)
            })
    }


    var ticket: String? = null

    private fun loadFragment(ticket: String?) {
        val fragmentManager = childFragmentManager
        val beginTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        // GWYCManager decides whether a ticket is needed; if not, an empty string is passed
        // instead of the stored ticket.
        val fragment = GWYCManager.getHomeFragment(if (GWYCManager.isNeedTicket()) ticket else "")
        // The callback is attached before the commit, so it is in place when the page first shows.
        refreshCallback(fragment)
        beginTransaction.replace(R.id.frag_gwyc, fragment)
        beginTransaction.commitAllowingStateLoss()
    }


    private fun getTicketForChange() {
        getTicket {
            loadFragment(it)
        }
    }

    private fun refreshCallback(fragment: Fragment) {
        // Only GwycSdkHomeFragment pages get the refresh hook; its button fetches a fresh ticket
        // and hands it to GWYCManager.refreshTicket, whose success or failure is only logged.
        if (fragment is GwycSdkHomeFragment) {
            fragment.setOnGwycCallback(object : OnGwycCallback {
                override fun onRefreshTicketClick(view: View) {
                    getTicket {
                        GWYCManager.refreshTicket(it, object : OnUserRefreshListener {
                            override fun onSuccess() {
                                LogUtil.i(
                                    "GWC刷新",
                                    "====公务车刷新成功====",
                                )
                            }

                            override fun onFailure(i: Int, s: String?) {
                                LogUtil.e(
                                    "GWC刷新",
                                    "====公务车刷新失败====",
                                )
                            }
                        })
                    }
                }
            })
        }
    }


    /**
     * Calls nothing when channelItem or its innerLink is null. Otherwise each emitted response
     * first overwrites ticket, then passes its data to callback, and the early return leaves the
     * function once the observer is registered.
     */
    private fun getTicket(callback: (String) -> Unit) {
        businessViewModel.channelItem?.let {
            val innerLink = it.innerLink
            innerLink?.let {
                businessViewModel.getTicketForRequest(
                    innerLink.businessId,
                    innerLink.ticketParameters
                ).observe(this, Observer {
                    this.ticket = it.data
                    callback(it.data)
                })
                return
            }
        }
    }
}
