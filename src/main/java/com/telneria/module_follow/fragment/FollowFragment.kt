/*
 * Builds two lists from FollowListViewModel: a head RecyclerView handed to FollowListHead, and a
 * dynamics RecyclerView whose LastAdapter is bound to the observable records list. Adding to or
 * clearing records therefore redraws the list without adapter calls here. initData requests the
 * followed list and page 1, and repeats both whenever a follow-change event arrives. Later pages
 * are requested by the scroll listener at the bottom of the list. loadDynamics is the one path
 * that fills records, and loading and page are the state it shares with that listener.
 */
package com.telneria.module_follow.fragment

import android.os.Bundle
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.nitrico.lastadapter.AbsType
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.TypeHandler
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telneria.common.base.fragment.BaseVMFragment
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.event.CommonEvent
import com.telneria.common.public_business.ticket.TicketResitory
import com.telneria.common.utils.SPreference
import com.telneria.module_card.model.RecordsData
import com.telneria.module_card.view.FollowHomeItemDynamicView
import com.telneria.module_card.view.FollowHomeItemReportView
import com.telneria.module_follow.BR
import com.telneria.module_follow.R
import com.telneria.module_follow.adapter.FollowListHead
import com.telneria.module_follow.viewmodel.FollowListViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The follow channel of the Home tab (/module_follow/FollowFragment): the people the user follows
 * in a row on top ("关注更多" at the end opens the search), then their dynamics, newest first.
 * Report dynamics (dynamicType "3") use the report card, the others the dynamic card.
 */
@Route(path = "/module_follow/FollowFragment")
class FollowFragment : BaseVMFragment() {

    private val mViewModel: FollowListViewModel by viewModel()

    private val ticketResitory: TicketResitory by inject()

    /**
     * Stored under the key "evn" with 0 as default. It is passed to the report card as decimal
     * text, so 0 becomes "0".
     */
    private val env: Int by SPreference("evn", 0)

    /**
     * LastAdapter watches this ObservableArrayList, so loadDynamics only has to edit it.
     */
    private val records = ObservableArrayList<RecordsData>()

    /**
     * The last page that returned at least one record. The next request asks for page + 1.
     */
    private var page = 1

    /**
     * True while a dynamics request is pending. loadDynamics returns at once while it is set, so
     * repeated scroll events at the bottom can't stack requests.
     */
    private var loading = false

    override fun getLayoutRes(): Int = R.layout.follow_fragment_follow

    override fun getViewModel(): BaseViewModel = mViewModel

    override fun initView() {
        val head = requireView().findViewById<RecyclerView>(R.id.rv_follow_head)
        // The head list gets its own adapter, set up by FollowListHead with the same view model.
        FollowListHead(requireContext(), mViewModel, head).initLastAdapter()

        val list = requireView().findViewById<RecyclerView>(R.id.rv_follow_dynamic)
        // Both item types are built once here and reused for every row.
        val reportType = FollowHomeItemReportView().getReportCard(requireContext(), env.toString(), ticketResitory)
        val dynamicType = FollowHomeItemDynamicView().getItemDynamic()
        LastAdapter(records, BR.item)
            .handler(object : TypeHandler {
                override fun getItemType(item: Any, position: Int): AbsType<*>? {
                    val record = item as RecordsData
                    // Only the first moduleInfo entry decides. dynamicType "3" picks the report
                    // card, and an empty moduleInfo yields null, which isn't "3", so it gets the
                    // dynamic card.
                    return if (record.moduleInfo.firstOrNull()?.dynamicType == "3") reportType else dynamicType
                }
            })
            .into(list.apply { layoutManager = LinearLayoutManager(context) })
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) turns false once the list can't move further down. The
                // records check keeps an empty list from asking for page 2. With page 1 loaded,
                // this requests page 2.
                if (!recyclerView.canScrollVertically(1) && records.isNotEmpty()) loadDynamics(page + 1)
            }
        })
    }

    override fun initData() {
        super.initData()
        // The observer does nothing with the returned value.
        mViewModel.getListFollowed(1, PAGE_SIZE).observe(this, Observer { })
        loadDynamics(1)
        // A follow or unfollow made elsewhere (the search, a shelf page, a card) changes whom the
        // channel shows and whose posts.
        LiveEventBus.get<Any>(CommonEvent.ADD_OR_CANCEL_FOLLOW).observe(this) {
            mViewModel.getListFollowed(1, PAGE_SIZE).observe(this, Observer { })
            loadDynamics(1)
        }
    }

    private fun loadDynamics(pageNum: Int) {
        if (loading) return
        loading = true
        // The first argument is true only when no dynamics are shown yet. refreshTime is taken
        // from the view model as is.
        mViewModel.getAttentionDynamic(records.isEmpty(), pageNum, PAGE_SIZE, mViewModel.refreshTime)
            .observe(this, Observer { list ->
                loading = false
                // Page 1 replaces the list and clears it even when the new result is empty, so a
                // refresh with no dynamics leaves the list empty.
                if (pageNum == 1) records.clear()
                if (!list.isNullOrEmpty()) {
                    records.addAll(list)
                    // page advances only when a page brings records. If page 2 comes back empty,
                    // page stays 1 and the next bottom scroll asks for page 2 again.
                    page = pageNum
                }
            })
    }

    /**
     * No arguments are read from the bundle.
     */
    override fun onBundle(bundle: Bundle) {
    }

    companion object {
        /**
         * Shared by the followed-list request and every dynamics page.
         */
        private const val PAGE_SIZE = 10
    }
}
