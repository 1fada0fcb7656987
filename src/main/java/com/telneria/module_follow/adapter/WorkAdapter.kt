package com.telneria.module_follow.adapter

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telneria.common.network.handleExceptionWithMain
import com.telneria.common.public_business.ticket.TicketResitory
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
     * Stays null until initRecyclerView runs.
     */
    var adapter: LastAdapter? = null

    val itemApprove = Type<WorkApproveViewpagerItemBinding>(R.layout.work_approve_viewpager_item)
        .onBind { it.binding.run {
            item?.let {
                // Rebuild the pager only when none is attached or the bound item differs from the
                // one stored in the tag at the end of this block; a rebind with an equal item only
                // refreshes the existing pages.
                if (viewPager.adapter == null || viewPager.tag!=it) {
                    /*处理有多条流程待审批的情况*/
                    fragment.childFragmentManager.useScopedPagerAdapter(GlobalScope, PagerAdapter.POSITION_NONE) {

                        val list = it.records

                        val fragmentList = ArrayList<Fragment>()
                        /*只取前2条待办*/
                        run maxSize@{
                            // At most the first two records get a page; the rest are never shown.
                            list.forEachMaxListSize(2) {
                                fragmentList.add(WorkApproveFragment.newInstance(it))
                            }
                        }
                        // Looping and auto-scroll apply only with two or more pages; a single
                        // record stays a static page.
                        if(fragmentList.size > 1) {
                            id = "approve_main"
                            // Clears fragmentList and refills it, so the pages built above are
                            // replaced before the adapter receives the list.
                            fragmentList.getWorkApproveFragmentLoopData(list, fragmentList).apply {
                                viewPager.setLoopViewPager(true)
                                viewPager.autoScroll(3000)
                            }
                        }

                        // On the non-shelf page the empty state follows the record count from the
                        // model, not the number of pages built.
                        viewPager.setVisibilitys(fragmentList,tvNoPermission,list.size)

                        fragmentList

                    }.also {

                        viewPager.adapter = it


                        // Only approve cards hide lineView; report cards leave it as the layout
                        // sets it.
                        lineView.visibility = View.GONE

                    }.like(viewPager)
                }else{
                    viewPager.adapter?.let {
                        (it as PagerAdapter).notifyDataSetChanged()
                        // This call passes no record count, so the count defaults to 0.
                        viewPager.setVisibilitys((it as PagerAdapter).getFragmentList(),tvNoPermission)
                    }

                }
                // Set after the branch so that the next bind can compare against this item; moving
                // it before the check would always take the refresh path.
                viewPager.tag = it

                cicleImage.black().rounded(15.so).clickEx({
                        // processDefinitionKeyApproveOrReport from the binding is passed on as the
                        // process instance id for the detail screen.
                        it.gotDetailView(ticketResitory, env, processDefinitionKeyApproveOrReport)
                }, 1000L)
            }
        }}
    val itemMyApprove = Type<WorkApproveMineViewpagerItemBinding>(R.layout.work_approve_mine_viewpager_item)
        .onBind { it.binding.run { item?.let {

            if (viewPager.adapter == null || viewPager.tag!=it) {
                /*处理有多条流程待审批的情况*/
                fragment.childFragmentManager.useScopedPagerAdapter(GlobalScope, PagerAdapter.POSITION_NONE) {
                    val list = it.records

                    val fragmentList = ArrayList<Fragment>()
                    /*只取前2条待办*/
                    list.forEachMaxListSize(2) {
                        fragmentList.add(WorkApproveMineFragment.newInstance(it,fragment))
                    }
                    if(fragmentList.size > 1) {
                        id = "approve_mine"
                        fragmentList.getWorkApproveFragmentLoopData(list, fragmentList).apply {
                            viewPager.setLoopViewPager(true)
                            viewPager.autoScroll(3000)
                        }
                    }

                    viewPager.setVisibilitys(fragmentList,tvNoData)

                    fragmentList

                }.also {

                    viewPager.adapter = it


                    lineView.visibility = View.GONE

                }.like(viewPager)

            }else{

                viewPager.adapter?.let {
                    (it as PagerAdapter).notifyDataSetChanged()
                    viewPager.setVisibilitys((it as PagerAdapter).getFragmentList(),tvNoData)
                }

            }

            viewPager.tag = it


            cicleImage.black().rounded(15.so).clickEx({
                it.gotDetailView(ticketResitory, env, processDefinitionKeyApproveOrReport)
            },1000)
        }}}

    val itemReport = Type<WorkReportViewpagerItemBinding>(R.layout.work_report_viewpager_item)
        .onBind { it.binding.run { item?.let {
            if (viewPager.adapter == null || viewPager.tag!=it) {

                /*处理有多条汇报的情况*/
                fragment.childFragmentManager.useScopedPagerAdapter(GlobalScope, PagerAdapter.POSITION_NONE) {

                    val list = it.records

                    val fragmentList = ArrayList<Fragment>()
                    /*只取前2条待办*/
                    list.forEachMaxListSize(2) {
                        fragmentList.add(WorkReportFragment.newInstance(it))
                    }
                    if(fragmentList.size > 1) {
                        id = "report"
                        fragmentList.getWorkReportFragmentLoopData(list, fragmentList).apply {
                            viewPager.setLoopViewPager(true)
                            viewPager.autoScroll(3000)
                        }
                    }

                    viewPager.setVisibilitys(fragmentList,tvNoData,list.size)

                    fragmentList

                }.also {

                    viewPager.adapter = it

                }.like(viewPager)

            }else{

                viewPager.adapter?.let {
                    (it as PagerAdapter).notifyDataSetChanged()
                    viewPager.setVisibilitys((it as PagerAdapter).getFragmentList(),tvNoData)
                }

            }

            viewPager.tag = it

            cicleImage.black().rounded(15.so).clickEx({
                runOnUIThreadInner (context,0) {
                    it.gotReportDetailView(processDefinitionKeyApproveOrReport, ticketResitory, env)
                }
            },1000)
        }}}

    val itemMyReport = Type<WorkReportMineViewpagerItemBinding>(R.layout.work_report_mine_viewpager_item)
        .onBind { it.binding.run { item?.let {

            if (viewPager.adapter == null || viewPager.tag!=it) {

                /*处理有多条汇报的情况*/
                fragment.childFragmentManager.useScopedPagerAdapter(GlobalScope, PagerAdapter.POSITION_NONE) {

                    val list = it.records

                    val fragmentList = ArrayList<Fragment>()
                    /*只取前2条待办*/
                    list.forEachMaxListSize(2) {
                        fragmentList.add(WorkReportMineFragment.newInstance(it))
                    }
                    if(fragmentList.size > 1) {
                        id = "report_mine"
                        fragmentList.getWorkReportFragmentLoopData(list, fragmentList).apply {
                            viewPager.setLoopViewPager(true)
                            viewPager.autoScroll(3000)
                        }
                    }

                    viewPager.setVisibilitys(fragmentList,tvNoData,list.size)

                    fragmentList

                }.also {

                    viewPager.adapter = it

                }.like(viewPager)

            }else{

                viewPager.adapter?.let {
                    (it as PagerAdapter).notifyDataSetChanged()
                    viewPager.setVisibilitys((it as PagerAdapter).getFragmentList(),tvNoData)
                }

            }

            viewPager.tag = it

            cicleImage.black().rounded(15.so).clickEx({
                runOnUIThreadInner (context,0) {
                    it.gotReportDetailView(processDefinitionKeyApproveOrReport, ticketResitory, env)
                }
            },1000)
        }}}

    /**
     * The layout reads everything through BR.item, so nothing extra is bound here.
     */
    val attendance = Type<AttendanceItemBinding>(R.layout.attendance_item)
        .onBind{

        }

    fun initRecyclerView() {

        // Every item is bound to the BR.item variable. Types other than approve, report and
        // attendance get no layout.
        val conditionAdapter: LastAdapter
            = LastAdapter(mListData, BR.item)
                .handler(object : TypeHandler {
                    override fun getItemType(item: Any, position: Int): AbsType<*>? =
                            when (item) {
                                is ApproveModel -> if (isMyShelfPage) itemMyApprove else itemApprove
                                is ReportModel -> if (isMyShelfPage) itemMyReport else itemReport
                                is AttendanceModel -> attendance
                                else -> null
                            }
                })

        mRecyclerView.also {
            // Item changes do not resize the RecyclerView itself, so its layout is not redone for
            // every update.
            it.setHasFixedSize(true)
            //            添加LayoutManager属性
            it.layoutManager = LinearLayoutManager(fragment.context)
            // Guarded so that calling initRecyclerView again does not stack another decoration on
            // the same RecyclerView.
            if(it.itemDecorationCount == 0) it.addItemDecoration(object : RecyclerView.ItemDecoration() {})
            // Keeps the attached adapter so that later data changes in mListData can be notified
            // through it.
            this.adapter = conditionAdapter.into(it)

        }
    }

    /**
     * On the shelf page the empty text depends only on whether any page exists. Elsewhere it
     * depends on records: with no records the text shows, and with records but no pages both views
     * are hidden.
     */
    private fun OrientedAutoViewPager.setVisibilitys(fragmentList: ArrayList<Fragment>, tvNoData: TextView? = null, records: Int = 0) {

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
    fun ArrayList<Fragment>.getWorkApproveFragmentLoopData(records: List<ApprovalDataModel>, cardFragments: List<Fragment>): List<Fragment> {
        clear()
        // Needs a non-empty records list; here it is only reached when at least two pages were
        // built, so records has at least two entries.
        add(WorkApproveFragment.newInstance(records[records.size - 1]))
        for (index in 0 until cardFragments.size) {
            add(WorkApproveFragment.newInstance(records[index]))
        }
        for (index in 0 until cardFragments.size) {
            add(WorkApproveFragment.newInstance(records[index]))
        }
        return this
    }

    fun ArrayList<Fragment>.getWorkReportFragmentLoopData(records: List<ReportDateModel>, cardFragments: List<Fragment>): List<Fragment> {
        clear()
        // Needs a non-empty records list; callers reach it only when at least two pages were
        // built.
        add(WorkReportFragment.newInstance(records[records.size - 1]))
        for (index in 0 until cardFragments.size) {
            add(WorkReportFragment.newInstance(records[index]))
        }
        for (index in 0 until cardFragments.size) {
            add(WorkReportFragment.newInstance(records[index]))
        }
        return this
    }

    /* 最多遍历 maxListSize 个元素 */
    fun <T> Iterable<T>.forEachMaxListSize(maxListSize: Int, action: (T) -> Unit) {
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
     * Runs on GlobalScope, so the request is not tied to any screen's lifecycle. A failure goes to
     * handleExceptionWithMain and callback is not called. Each emission is delivered on the main
     * thread, and collectLatest cancels a delivery still running when a newer value arrives.
     */
    fun ApprovalDataModel.getTicketForJson(repositoryTicket: TicketResitory, callback: (String) -> Unit) {
        GlobalScope.launch {
            repositoryTicket.getTicketJson(this@getTicketForJson)
                .catch { handleExceptionWithMain(it) }
                .collectLatest {
                    withContext(Dispatchers.Main.immediate) {
                        callback(it.data)
                    }
                }
        }
    }

    /**
     * Same delivery rules as getTicketForJson, with dynamicId4RN forwarded to the report ticket
     * request.
     */
    fun ReportDateModel.getReportTicketForJson(dynamicId4RN: String, repositoryTicket: TicketResitory, callback: (String) -> Unit) {
        GlobalScope.launch {
            repositoryTicket.getReportTicketJson(this@getReportTicketForJson, dynamicId4RN)
                .catch { handleExceptionWithMain(it) }
                .collectLatest {
                    withContext(Dispatchers.Main.immediate) {
                        callback(it.data)
                    }
                }
        }
    }

    /**
     * Opens the detail from whatever activity is on top when the ticket arrives, not from the
     * adapter's own activity. If there is none, the click does nothing.
     */
    private fun ApprovalDataModel.gotDetailView(repositoryTicket: TicketResitory, env: String, processInstanceId: String) {
        LifecycleUtils.getTopActivity()?.run {
            getTicketForJson(repositoryTicket) { json ->
                RNDetailActivity.start(this, json, env, processInstanceId)
            }
        }
    }

    /**
     * id is used both as the report ticket id and as the value passed to the detail screen.
     */
    private fun ReportDateModel.gotReportDetailView(id: String, repositoryTicket: TicketResitory, env: String) {
        LifecycleUtils.getTopActivity()?.run {
            getReportTicketForJson(id, repositoryTicket) { json ->
                RNDetailActivity.start(this, json, env, id)
            }
        }
    }
}
