/*
 * Shows a user's work list in a RecyclerView, using a MyShelfPageViewModel shared with the host
 * activity, so the list and the page mode come from activity-scoped state. initData asks for
 * statistics either for the own shelf or for another user. initView passes several things to
 * WorkAdapter, which then sets up the list: the view model's mWorkList, the recycler view, the
 * page mode, the stored environment value and the injected ticket repository.
 */
package com.telneria.module_follow.fragment

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.telneria.common.base.fragment.BaseVMFragment
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.network.HttpResponse
import com.telneria.common.public_business.ticket.TicketResitory
import com.telneria.common.serveice.SC
import com.telneria.common.utils.SPreference
import com.telneria.export.mine.IUserService
import com.telneria.module_follow.R
import com.telneria.module_follow.adapter.WorkAdapter
import com.telneria.module_follow.model.WorkItemModel
import com.telneria.module_follow.viewmodel.MyShelfPageViewModel
import org.koin.core.KoinComponent
import org.koin.core.inject

class WorkFragment : BaseVMFragment(), KoinComponent {
    private val mViewModel: MyShelfPageViewModel by activityViewModels()
    /**
     * Preference-backed value under the key "evn", 0 when unset, handed to WorkAdapter as text
     * such as "0".
     */
    private val env by SPreference("evn", 0)
    private var adapter: WorkAdapter? = null
    val repositoryTicket : TicketResitory by inject()


    override fun getLayoutRes(): Int = R.layout.work_fragment
    override fun getViewModel(): BaseViewModel = mViewModel
    override fun onBundle(bundle: Bundle) {}


    override fun initData() {
        super.initData()
        val userId = SC.get(IUserService::class.java).userManager.userId
        // True requests the own-shelf statistics; false requests those of the user held in the
        // view model.
        if (mViewModel.isMyShelfPage) {
            mViewModel.getStatisticsSelfInfo().observe(this,
                Observer<HttpResponse<WorkItemModel>> {

                })
        } else {
            // Falls back to the logged-in user when no user was selected
            mViewModel.getStatisticsInfo(mViewModel.userId ?: userId).observe(this,
                Observer<HttpResponse<WorkItemModel>> {

                })
        }
    }

    override fun initView() {
        // Stays null when the fragment has no activity, and then the adapter?. call below does
        // nothing.
        adapter = activity?.let {
            WorkAdapter(
                it, this, mViewModel.mWorkList as ArrayList<Any>,
                requireView().findViewById(R.id.mRecyclerView), mViewModel.isMyShelfPage,
                env.toString(),repositoryTicket
            )
        }
        adapter?.initRecyclerView()
    }
}
