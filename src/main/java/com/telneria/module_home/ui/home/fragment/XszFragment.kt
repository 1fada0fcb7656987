/*
 * Hosts an XszHomeFragment in frag_gwyc once a ticket for the "xsz" channel is fetched, and
 * forwards switch events to it. initView requests the channel item, and initData reads its inner
 * link to request a ticket. Each ticket emitted swaps in a new child fragment.
 */
package com.telneria.module_home.ui.home.fragment

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.telneria.common.base.fragment.BaseVMFragment
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.model.home.XszHomeFragment
import com.telneria.module_home.R
import com.telneria.module_home.viewmodels.BusinessViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

class XszFragment : BaseVMFragment()  {

    var ticket: String? = null
    var xszFragment: XszHomeFragment? = null

    val businessViewModel: BusinessViewModel by viewModel()

    override fun getLayoutRes() = R.layout.home_fragment_gwyc

    override fun getViewModel(): BaseViewModel = businessViewModel


    override fun onBundle(bundle: Bundle) {}

    var isFirst = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observed with this fragment as lifecycle owner. Strings other than the two handled keys
        // are ignored, and the event does nothing while xszFragment is still null.
        LiveEventBus.get("CALL_SWITCH_TO_SHOUZHI", String::class.java)
            .observe(this) {
                when (it.toString()) {
                    "SWITCH_TO_ALLOWANCE" -> {
                        xszFragment?.scrollToFragmentByChannelUrl("http://native/allocation/allowance")
                    }
                    "SWITCH_TO_Quota" -> {
                        xszFragment?.scrollToFragmentByChannelUrl("http://native/allocation/quota")
                    }
                }
            }
    }

    override fun initData() {
        super.initData()
        getTicketForChange()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initView() {
        businessViewModel.getChannelItem("xsz")
    }


    /**
     * 获取xsz的ticket
     */
    private fun getTicketForChange() {
        val channelItem = businessViewModel.channelItem
        // The item is read once here and not observed, so nothing is requested if channelItem or
        // its innerLink is still null.
        channelItem?.let { item ->
            item.innerLink?.let { innerLink ->
                businessViewModel.getTicketForRequest(
                    innerLink.businessId,
                    innerLink.ticketParameters
                ).observe(this@XszFragment) {
                    val fragmentManager: FragmentManager = childFragmentManager
                    val transaction: FragmentTransaction = fragmentManager.beginTransaction()
                    // Each emission of the ticket LiveData builds a new child, so xszFragment
                    // always holds the latest one.
                    xszFragment = newXszInstance(it.data)
                    if (xszFragment != null) {
                        transaction.replace(R.id.frag_gwyc, xszFragment!!)
                    }
                    // Allowing state loss lets the swap go through even if the observer fires
                    // after state was saved.
                    transaction.commitAllowingStateLoss()
                }
            }
        }
    }

    fun newXszInstance(ticket: String): XszHomeFragment {
        // The arguments set below carry the ticket to the child under the key "ticket".
        val fragment = XszHomeFragment.newXszInstance("")
        val args = Bundle()
        args.putString("ticket", ticket)
        fragment.arguments = args
        return fragment
    }

}
