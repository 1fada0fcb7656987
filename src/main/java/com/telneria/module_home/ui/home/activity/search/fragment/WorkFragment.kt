/*
 * Shows paged search results for work items, rendered as report or approval cards, with a
 * horizontal tag row above them that filters by business line. On setup it reads the keyword and
 * tab position from its arguments, creates default sort and filter events, and subscribes to
 * keyword and filter bus events. Tag taps, bus events and the base list's paging all lead to
 * refreshView. That method builds a SearchWorkRequestModel from filterEvent, searchSortEvent,
 * keyword, userId and mPage, and feeds the resulting LiveData into mListObserver. filterEvent and
 * searchSortEvent are lateinit and are set in initView, so initView must run before any refresh.
 */
package com.telneria.module_home.ui.home.activity.search.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telneria.common.base.fragment.BaseListMVFragment
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.event.SearchReportFilterEvents
import com.telneria.common.event.SearchSortEvent
import com.telneria.common.public_business.screen.SearchReportFilterDialog
import com.telneria.common.public_business.screen.SortDialog
import com.telneria.common.serveice.SC
import com.telneria.common.utils.StatusBarUtils
import com.telneria.export.mine.IUserService
import com.telneria.module_home.BR
import com.telneria.module_home.R
import com.telneria.module_home.databinding.ItemSeachWorkHeaderSelectTypeBinding
import com.telneria.module_home.model.SearchDataModel
import com.telneria.module_home.model.SearchEventModel
import com.telneria.module_home.model.SearchWorkRequestModel
import com.telneria.module_home.ui.home.view.SearchCardRelateWork
import com.telneria.module_home.viewmodels.SearchViewModel
import com.telneria.xpopup.XPopup
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import com.jeremyliao.liveeventbus.LiveEventBus

import org.koin.androidx.viewmodel.ext.android.viewModel

class WorkFragment : BaseListMVFragment(), View.OnClickListener {
    private val searchViewModel by viewModel<SearchViewModel>()
    /**
     * Tab index of this fragment, used to accept only the filter events posted for this tab.
     */
    private var position = 0
    private lateinit var filterEvent: SearchReportFilterEvents
    private lateinit var searchSortEvent: SearchSortEvent
    private lateinit var workFragmentModel: WorkFragmentModel
    override fun getLayoutRes(): Int {
        return R.layout.search_fragment_work
    }

    override fun getViewModel(): BaseViewModel {
        return searchViewModel
    }

    /**
     * Read once, when the fragment object is constructed, from the user service located through
     * SC.
     */
    private val userId: String = SC.get<IUserService>(IUserService::class.java).userManager.pushAndCircleUserId


    override fun initView() {
        super.initView()
        activity?.let {
            StatusBarUtils.setStatusBarMode(it, StatusBarUtils.StatusBarMode.DARK)
        }
        // When arguments are missing, position falls back to 0 and keyword to an empty string.
        position = arguments?.getInt(POSITION)?:0
        keyword = arguments?.getString(KEYWORD) ?: ""
        // Sort and filter start at their defaults: the "智能排序" title and business line "all". The
        // keyword handler at 194 resets them to the same values.
        searchSortEvent = SearchSortEvent(position, "智能排序")
        filterEvent = SearchReportFilterEvents(position, "", "")
        filterEvent.businessLine = "all"
        initStarEvent()
        requireView().findViewById<TextView>(R.id.tv_filter).setOnClickListener(this)
        // Only the start of a drag posts "search_hide_soft_keyboard". A settle or idle state posts
        // nothing.
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    LiveEventBus.get<Int>("search_hide_soft_keyboard").post(1)
                }
            }
        })
    }

    override fun initData() {
        showLoadingUI(true)
        getListData()
    }

    override fun initRecyclerView() {
        // The card is chosen per row by customMark: "report" gets the report card and any other
        // value gets the approval card. Every row must be a SearchDataModel, or the cast throws.
        LastAdapter(mListData, BR.item).type { _, index ->
            when {
                (mListData[index] as SearchDataModel).customMark == "report" ->
                    SearchCardRelateWork().getReportCard(this, searchViewModel)
                else ->
                    SearchCardRelateWork().getApprovalCard(this, searchViewModel)
            }
        }.run {
            with(this@WorkFragment.recyclerView) {
                layoutManager = LinearLayoutManager(context)
                into(this)
            }
        }
        workFragmentModel = WorkFragmentModel()
        workFragmentModel.getSelectListData().run {
            LastAdapter(this, BR.item)
                .type { _, _ ->
                    Type<ItemSeachWorkHeaderSelectTypeBinding>(R.layout.item_seach_work_header_select_type).onBind { holder ->
                        holder.binding.tvText.setOnClickListener {
                            // isSelect stays false, so the loop clears every tag and then only the
                            // tapped tag is set to true, giving single selection.
                            holder.binding.item?.let { model ->
                                var isSelect = false
                                this.forEach { item ->
                                    item.select = isSelect
                                }
                                // Changing the business line restarts paging at page 1 before the
                                // request goes out.
                                filterEvent?.let { item ->
                                    item.businessLine = model.type
                                    mPage = 1
                                    model.select = !isSelect
                                    refreshView(keyword)
                                }
                            }
                            // Redraws the whole tag row so the cleared and selected states both
                            // show.
                            requireView().findViewById<RecyclerView>(R.id.rclv_select_tag).adapter?.notifyDataSetChanged()
                        }
                    }.onClick {

                    }
                }
                .into(requireView().findViewById<RecyclerView>(R.id.rclv_select_tag).apply {
                    // Makes the tag row scroll horizontally.
                    layoutManager = LinearLayoutManager(this.context)
                    (layoutManager as LinearLayoutManager).orientation = RecyclerView.HORIZONTAL
                })
        }
    }

    /**
     * Current search text. It is set from the arguments and replaced by each non-empty keyword
     * event.
     */
    var keyword = ""
    override fun getListData() {
        refreshView(keyword)
    }

    fun refreshView(keyword: String) {
        val searchWorkRequestModel = SearchWorkRequestModel(
            filterEvent.businessLine,
            keyword,
            userId
        )
        var list: ArrayList<String>? = null
        val listTimesort = arrayListOf<String>()
        // A sort title that matches neither case leaves listTimesort empty, and an empty list is
        // sent. For example, "按发布时间" gives ["create_time", "desc"] and "按更新时间" gives
        // ["update_time", "asc"].
        when (searchSortEvent.sortTitle) {
            "按发布时间" -> {
                listTimesort.add("create_time")
                listTimesort.add("desc")
            }
            "按更新时间" -> {
                listTimesort.add("update_time")
                listTimesort.add("asc")
            }
        }

        searchWorkRequestModel.timeSort = (listTimesort)
        // dateRanges becomes [start, end] when both times are set, [start] or [end] when only one
        // is set, and null when neither is set. list is created lazily for that reason.
        filterEvent.startTime?.let {
            list = arrayListOf()
            list!!.add(it)
        }
        filterEvent.endTime?.let {
            list = list ?: arrayListOf()
            list!!.add(it)
        }
        searchWorkRequestModel.dateRanges = list
        // mPage is sent as a string. Pages after the first come from the base list's paging, which
        // calls getListData.
        searchWorkRequestModel.pageNum = mPage.toString()
        // Results go to mListObserver from the base class, which fills mListData and drives the
        // loading and empty states.
        searchViewModel.workSearch(searchWorkRequestModel).observe(this, mListObserver)
    }

    override fun getListDataSuccess(dataList: MutableList<*>) {

    }

    companion object {
        private const val POSITION = "position"
        private const val KEYWORD = "keyword"

        @JvmStatic
        fun newInstance(keyword: String, position: Int): WorkFragment {
            return WorkFragment().also {
                it.arguments = Bundle().apply {
                    putString(KEYWORD, keyword)
                    putInt(POSITION, position)
                }
            }
        }
    }

    private fun initStarEvent() {

        //订阅搜索关键字事件
        LiveEventBus.get("search_keyword", SearchEventModel::class.java)
            .observe(this, object : Observer<SearchEventModel> {
                override fun onChanged(t: SearchEventModel?) {
                    // An empty keyword is ignored. A new keyword clears the old results, hides the
                    // empty view, shows loading, resets paging, sort and filter, and then searches
                    // again.
                    t?.run {
                        if (keyword.isNotEmpty()) {
                            mListData.clear()
                            requireView().findViewById<View>(R.id.empty_layout).visibility = View.GONE
                            showLoadingUI(true)
                            mPage = 1
                            this@WorkFragment.keyword = keyword
                            searchSortEvent = SearchSortEvent(this@WorkFragment.position, "智能排序")
                            filterEvent = SearchReportFilterEvents(this@WorkFragment.position, "", "")
                            filterEvent.businessLine = "all"
                            refreshView(keyword)
                        }
                    }
                }

            })

        //过滤
        LiveEventBus.get("search_report_filter", SearchReportFilterEvents::class.java)
            .observe(this, object : Observer<SearchReportFilterEvents> {
                override fun onChanged(t: SearchReportFilterEvents?) {
                    t?.run {
                        // Events for other tab positions are skipped. A matching event replaces
                        // filterEvent outright, so its businessLine and dates become the new
                        // filter. Paging then restarts at page 1.
                        if (position == this@WorkFragment.position) {
                            mPage = 1
                            filterEvent = t
                            refreshView(this@WorkFragment.keyword)
                        }

                    }

                }

            })

    }


    override fun showEmptyUI(isShow: Boolean) {
        // The empty view is toggled only on page 1, so a later page that comes back empty does not
        // hide results already shown.
        when (mPage) {
            1 -> {
                requireView().findViewById<View>(R.id.empty_layout).visibility =
                    if (isShow) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onBundle(bundle: Bundle) {
    }

    override fun onClick(v: View?) {
        // tv_filter is the only id handled. Other clicks do nothing.
        when (v?.id) {
            R.id.tv_filter -> {
                showFilterDlg()
            }
        }
    }

    /**
     * Opens the sort dialog with the current searchSortEvent. This fragment has no listener for
     * sort events, so refreshView sees a new sort only if the dialog changes that same object.
     */
    private fun showRankDlg(vRank: TextView?) {
        XPopup.Builder(requireContext()).dismissOnTouchOutside(true)
            .asCustom(
                SortDialog(
                    requireContext(),
                    searchSortEvent
                ).apply {}).show()
    }

    /**
     * Opens the filter dialog for this tab with the current filterEvent. The fragment picks up
     * changes only through its "search_report_filter" subscription.
     */
    private fun showFilterDlg() {
        XPopup.Builder(requireContext()).dismissOnTouchOutside(true)
            .asCustom(
                SearchReportFilterDialog(
                    requireContext(),
                    position,
                    filterEvent
                ).apply {}).show()
    }
}
