/*
 * Shows a wallet card built by FuliGalaxyHelper in the frag_gwyc container of home_fragment_gwyc.
 * initView asks BusinessViewModel for the "wallet" channel item. initData then requests a ticket
 * through that item's innerLink, and when the ticket arrives it builds the card from it and
 * commits it. onFuliGalaxyListener turns the card's refresh request into a restart_login bus post.
 */
package com.telneria.module_home.ui.home.fragment

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.telneria.common.base.fragment.BaseVMFragment
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.network.HttpResponse
import com.telneria.module_home.R
import com.telneria.module_home.viewmodels.BusinessViewModel
import com.lansavio.library.galaxy.ui.FuliGalaxyCardListFragment
import com.lansavio.library.galaxy.utils.FuliGalaxyHelper
import com.jeremyliao.liveeventbus.LiveEventBus

import org.koin.androidx.viewmodel.ext.android.viewModel

class FuliFinanceFragment : BaseVMFragment() {

    /**
     * Card built from the latest ticket. It stays null if no ticket has arrived or the helper
     * returned no card.
     */
    var fuliFragment: Fragment? = null
    var ticket: String? = null
    val businessViewModel: BusinessViewModel by viewModel()

    override fun getViewModel(): BaseViewModel {
        return businessViewModel
    }

    override fun getLayoutRes(): Int {
        return R.layout.home_fragment_gwyc
    }

    override fun initView() {
        businessViewModel.getChannelItem("wallet")
    }

    override fun initData() {
        super.initData()
        getTicketForChange()
    }

    override fun onBundle(bundle: Bundle) {
    }

    var isFirst: Boolean = true
    private fun getTicketForChange() {
        /**
         * 获取福利ticket
         */
        getTicketForChange({

            childFragmentManager.beginTransaction().apply {
                fuliFragment = FuliGalaxyHelper.getInstance().getWalletCard(it, onFuliGalaxyListener)
                // The transaction is committed even when no card was built, which leaves the
                // container unchanged.
                if (fuliFragment != null) {
                    replace(R.id.frag_gwyc, fuliFragment!!)
                }
                commitAllowingStateLoss()
            }


        })
    }

    val onFuliGalaxyListener = object : FuliGalaxyHelper.OnFuliGalaxyListener {
        override fun onRefreshTicket() {
            // Only a FuliGalaxyCardListFragment card triggers this. It posts 0 on LiveEventBus's
            // restart_login channel and does not refetch the ticket here.
            if (fuliFragment != null && fuliFragment is FuliGalaxyCardListFragment) {
                LiveEventBus.get<Any>("restart_login").post(0)
            }
        }
    }

    /**
     * The callback runs once for each response the returned LiveData emits while this fragment is
     * started, so every emission builds and commits a new card.
     */
    private fun getTicketForChange(callBack: (str: String) -> Unit) {
        // Reads channelItem at call time. If it or its innerLink is still null when initData runs,
        // no request is made and the callback never fires.
        businessViewModel.channelItem?.innerLink?.let {
            businessViewModel.getTicketForRequest(
                it.businessId,
                it.ticketParameters
            ).observe(this, Observer<HttpResponse<String>> { resp ->
                resp.data.let { p1 ->
                    callBack(p1)
                }
            })
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
    }
}
