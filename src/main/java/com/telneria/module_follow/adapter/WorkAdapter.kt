/*
 * Shows a mixed list of approval, report and attendance models in a RecyclerView through
 * LastAdapter, and picks the "mine" or general layout for each approval and report row from
 * isMyShelfPage. initRecyclerView builds the adapter and must run before adapter is read, since it
 * stays null until then. The same class builds looping page lists for an OrientedAutoViewPager and
 * toggles that pager against a no-data label. The detail methods fetch a ticket JSON on
 * GlobalScope, then start the approval or report detail activity from the current top activity on
 * the main thread.
 */
package com.telneria.module_follow.adapter

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telneria.circle.approval.ApprovalDetailsActivity
import com.telneria.circle.report.ReportDetailActivity
import com.telneria.common.model.TicketModel
import com.telneria.common.network.handleExceptionWithMain
import com.telneria.common.network.ticketToJson2
import com.telneria.common.public_business.ticket.TicketResitory
import com.telneria.common.utils.JumpRNUtil
import com.telneria.common.view.floatview.utils.LifecycleUtils
import com.telneria.common.view.orientedviewpager.OrientedAutoViewPager
import com.telneria.module_follow.BR
import com.telneria.module_follow.R
import com.telneria.module_follow.databinding.AttendanceItemBinding
import com.telneria.module_follow.databinding.WorkApproveMineViewpagerItemBinding
import com.telneria.module_follow.databinding.WorkApproveViewpagerItemBinding
import com.telneria.module_follow.databinding.WorkReportMineViewpagerItemBinding
import com.telneria.module_follow.databinding.WorkReportViewpagerItemBinding
import com.telneria.module_follow.fragment.WorkApproveFragment
import com.telneria.module_follow.fragment.WorkApproveMineFragment
import com.telneria.module_follow.fragment.WorkFragment
import com.telneria.module_follow.fragment.WorkReportFragment
import com.telneria.module_follow.fragment.WorkReportMineFragment
import com.telneria.module_follow.model.ApprovalDataModel
import com.telneria.module_follow.model.ApproveModel
import com.telneria.module_follow.model.AttendanceModel
import com.telneria.module_follow.model.ReportDateModel
import com.telneria.module_follow.model.ReportModel
import com.github.nitrico.lastadapter.AbsType
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import com.github.nitrico.lastadapter.TypeHandler

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * fragment, env and ticketResitory are internal so the item bind handlers, which each receive this
 * instance, can read them.
 */
class WorkAdapter(
    private val activity: FragmentActivity,
    internal val fragment: WorkFragment,
    val mListData: ArrayList<Any>,
    private val mRecyclerView: RecyclerView,
    private val isMyShelfPage: Boolean,
    internal val env: String,
    internal val ticketResitory: TicketResitory
) {

    /**
     * Stays null until initRecyclerView assigns the adapter returned by into().
     */
    var adapter: LastAdapter? = null

    /**
     * Each row Type pairs a binding layout with a bind handler built around this WorkAdapter.
     */
    val itemApprove = Type<WorkApproveViewpagerItemBinding>(R.layout.work_approve_viewpager_item)
        .onBind(WorkAdapterItemApprove(this))
    val itemMyApprove = Type<WorkApproveMineViewpagerItemBinding>(R.layout.work_approve_mine_viewpager_item)
        .onBind(WorkAdapterItemMyApprove(this))
    val itemReport = Type<WorkReportViewpagerItemBinding>(R.layout.work_report_viewpager_item)
        .onBind(WorkAdapterItemReport(this))
    val itemMyReport = Type<WorkReportMineViewpagerItemBinding>(R.layout.work_report_mine_viewpager_item)
        .onBind(WorkAdapterItemMyReport(this))

    /**
     * The bind block is empty, so attendance rows get only the BR.item binding variable that
     * LastAdapter sets.
     */
    val attendance = Type<AttendanceItemBinding>(R.layout.attendance_item)
        .onBind{

        }

    fun initRecyclerView() {

        val conditionAdapter: LastAdapter
            = LastAdapter(mListData, BR.item)
                .handler(object : TypeHandler {
                    // The item's runtime class picks the row type, and isMyShelfPage picks the
                    // "mine" variant. For example, a ReportModel on the shelf page gets
                    // itemMyReport. Any other class yields null, so this handler gives it no
                    // layout.
                    override fun getItemType(item: Any, position: Int): AbsType<*>? =
                            when (item) {
                                is ApproveModel -> if (isMyShelfPage) itemMyApprove else itemApprove
                                is ReportModel -> if (isMyShelfPage) itemMyReport else itemReport
                                is AttendanceModel -> attendance
                                else -> null
                            }
                })

        mRecyclerView.also {
            it.setHasFixedSize(true)
            //            添加LayoutManager属性
            it.layoutManager = LinearLayoutManager(fragment.context)
            // The decoration is empty and draws nothing. The count check keeps repeated calls from
            // stacking more decorations.
            if(it.itemDecorationCount == 0) it.addItemDecoration(object : RecyclerView.ItemDecoration() {})
            // into() attaches the adapter to the RecyclerView, and the result is kept for later
            // refreshes.
            this.adapter = conditionAdapter.into(it)

        }
    }

    /**
     * On the shelf page only the fragment count matters: with none, the pager is hidden and
     * tvNoData is shown. Elsewhere, records <= 0 shows tvNoData. With records but an empty
     * fragmentList, both the pager and tvNoData are hidden. For example, records = 5 with no
     * fragments hides both.
     */
    fun setVisibilitys(viewPager: OrientedAutoViewPager, fragmentList: ArrayList<Fragment>, tvNoData: TextView? = null, records: Int = 0) = viewPager.run {

        if(isMyShelfPage) {

            if(fragmentList.size <= 0) {
                visibility = View.GONE
                tvNoData?.visibility = View.VISIBLE
            }
            else {
                visibility = View.VISIBLE
                tvNoData?.visibility = View.GONE
            }
        }
        else {
            if(records <= 0) {
                visibility = View.GONE
                tvNoData?.visibility = View.VISIBLE
            }
            else {
                if(fragmentList.isEmpty()) {
                    visibility = View.GONE
                    tvNoData?.visibility = View.GONE
                }
                else {
                    visibility = View.VISIBLE
                    tvNoData?.visibility = View.GONE
                }
            }
        }
    }

    /* 首尾各补一页，用于循环滚动 */
    fun getWorkApproveFragmentLoopData(pages: ArrayList<Fragment>, records: List<ApprovalDataModel>, cardFragments: List<Fragment>): List<Fragment> { with(pages) {
        // pages is reused and refilled. The last record goes first, then the first
        // cardFragments.size records are added twice, so paging backwards wraps around. With
        // records a, b, c and three cards, the pages are c, a, b, c, a, b, c. records must be
        // non-empty and hold at least cardFragments.size entries, or indexing throws.
        clear()
        add(WorkApproveFragment.newInstance(records[records.size - 1]))
        for (index in 0 until cardFragments.size) {
            add(WorkApproveFragment.newInstance(records[index]))
        }
        for (index in 0 until cardFragments.size) {
            add(WorkApproveFragment.newInstance(records[index]))
        }
        return this
    } }

    /**
     * Builds report pages in the same order as the approval version, with the same rules on
     * records.
     */
    fun getWorkReportFragmentLoopData(pages: ArrayList<Fragment>, records: List<ReportDateModel>, cardFragments: List<Fragment>): List<Fragment> { with(pages) {
        clear()
        add(WorkReportFragment.newInstance(records[records.size - 1]))
        for (index in 0 until cardFragments.size) {
            add(WorkReportFragment.newInstance(records[index]))
        }
        for (index in 0 until cardFragments.size) {
            add(WorkReportFragment.newInstance(records[index]))
        }
        return this
    } }

    /* 最多遍历 maxListSize 个元素 */
    fun <T> Iterable<T>.forEachMaxListSize(maxListSize: Int, action: (T) -> Unit) {
        // Runs action on at most maxListSize elements. A limit of zero or less runs it on none.
        var count = 0
        for (element in this) {
            if (count >= maxListSize) {
                break
            }
            action(element)
            count++
        }
    }

    /**
     * Serialises this record's ticketParameters and businessId into a fresh TicketModel. Errors in
     * the flow go to handleExceptionWithMain. Each emitted value's data reaches the callback on
     * the main thread, and Main.immediate skips redispatch when the code is already there.
     */
    fun ApprovalDataModel.getTicketForJson(repositoryTicket: TicketResitory, callback: (String) -> Unit) {
        GlobalScope.launch {
            repositoryTicket.getTicketJson(ticketToJson2(TicketModel(), ticketParameters, businessId))
                .catch { handleExceptionWithMain(it) }
                .collectLatest {
                    withContext(Dispatchers.Main.immediate) {
                        callback(it.data)
                    }
                }
        }
    }

    fun ReportDateModel.getReportTicketForJson(dynamicId4RN: String, repositoryTicket: TicketResitory, callback: (String) -> Unit) {
        GlobalScope.launch {
            // apply writes dynamicId4RN into the record's own ticketParameters before serialising,
            // so the record keeps that id afterwards.
            repositoryTicket.getTicketJson(ticketToJson2(TicketModel(), ticketParameters.apply { id = dynamicId4RN }, businessId))
                .catch { handleExceptionWithMain(it) }
                .collectLatest {
                    withContext(Dispatchers.Main.immediate) {
                        callback(it.data)
                    }
                }
        }
    }

    fun gotDetailView(record: ApprovalDataModel, repositoryTicket: TicketResitory, env: String, processInstanceId: String) = record.run {
        // With no top activity nothing is fetched. Otherwise the activity opens only once the
        // ticket JSON arrives, carrying processInstanceId as the jump data plus the ticket and env
        // extras.
        LifecycleUtils.getTopActivity()?.run {
            getTicketForJson(repositoryTicket) { json ->
                startActivity(JumpRNUtil().setJumpRNData(processInstanceId).putExtra("ticket", json).putExtra("env", env)
                    .setClass(this, ApprovalDetailsActivity::class.java))
            }
        }
    }

    /**
     * The same id serves both as the ticket's parameter id and as the jump data for
     * ReportDetailActivity.
     */
    fun gotReportDetailView(record: ReportDateModel, id: String, repositoryTicket: TicketResitory, env: String) = record.run {
        LifecycleUtils.getTopActivity()?.run {
            getReportTicketForJson(id, repositoryTicket) { json ->
                startActivity(JumpRNUtil().setJumpRNData(id).putExtra("ticket", json).putExtra("env", env)
                    .setClass(this, ReportDetailActivity::class.java))
            }
        }
    }
}
