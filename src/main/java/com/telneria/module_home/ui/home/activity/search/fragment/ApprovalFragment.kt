/*
 * Shows approval search results for a keyword in a paged list, with a horizontal row of filter
 * chips above it that open type, status and date dialogs. Each dialog callback updates the
 * fragment's filter state (mApprovalType, mApprovalStatus, mTime), relabels the tapped chip
 * through onFilterConfirm, goes back to page 1 and calls refreshView. refreshView packs keyword,
 * sort, filters and page into a SearchWorkRequestModel and observes the view model's workSearch
 * result with mListObserver. Keyword changes arrive on the "search_keyword" bus event and filter
 * or sort changes on "search_report_filter", and both reload from page 1. A chip click must set
 * positionFilterClick before its dialog opens, because onFilterConfirm writes the new label at
 * that index.
 */
package com.telneria.module_home.ui.home.activity.search.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telneria.common.base.fragment.BaseListMVFragment
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.event.SearchReportFilterEvents
import com.telneria.common.event.SearchSortEvent
import com.telneria.common.model.SearchSelectItemModel
import com.telneria.common.model.SelectFilterBean
import com.telneria.common.public_business.screen.SearchDateFilterDialog
import com.telneria.common.public_business.screen.SearchSelectDialog
import com.telneria.common.serveice.SC
import com.telneria.common.utils.LogUtil
import com.telneria.common.utils.StatusBarUtils
import com.telneria.common.view.doubledatepicker.TimeUtil
import com.telneria.export.mine.IUserService
import com.telneria.module_home.BR
import com.telneria.module_home.R
import com.telneria.module_home.databinding.ItemSearchSelectFilterHeaderBinding
import com.telneria.module_home.model.SearchDataModel
import com.telneria.module_home.model.SearchEventModel
import com.telneria.module_home.model.SearchWorkRequestModel
import com.telneria.module_home.ui.home.activity.search.view.SearchFilterItemDecoration
import com.telneria.module_home.ui.home.view.SearchCardNoMore
import com.telneria.module_home.ui.home.view.SearchCardRelateWork
import com.telneria.module_home.viewmodels.SearchViewModel
import com.telneria.xpopup.XPopup
import com.github.nitrico.lastadapter.AbsType
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import com.github.nitrico.lastadapter.TypeHandler
import com.haibin.calendarview.Calendar
import com.jeremyliao.liveeventbus.LiveEventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.clickDelay
import unnamed.isQuickClick

class ApprovalFragment : BaseListMVFragment() {

    private val aTag = ApprovalFragment::class.java!!.getSimpleName()
    private var position: Int = 0
    /**
     * Adapter index of the filter chip tapped last; onFilterConfirm relabels the chip at this
     * index, and reset sets it back to 0.
     */
    internal var positionFilterClick = 0
    private val searchViewModel: SearchViewModel by viewModel()
    /**
     * Read once when the fragment instance is created and then sent with every search request.
     */
    private val userId = SC.get(IUserService::class.java).userManager.pushAndCircleUserId
    private var keyword: String = ""
    private var screenAdapter: LastAdapter? = null
    /**
     * Type filter sent as manageChannel; null means no type filter, which is what the type option
     * with id "4" maps to.
     */
    private var mApprovalType: String? = null
    /**
     * Replaced in initRecyclerView by the view model's chip list, which screenAdapter displays, so
     * every insert or removal here is followed by an adapter notify.
     */
    private var selectFilterList: ArrayList<SelectFilterBean> =
        ArrayList<SelectFilterBean>()
    /**
     * Options for the type dialog as (title, id, selected); after each pick it is replaced by the
     * list the dialog returns, so the dialog reopens with the same selection.
     */
    private var typeListData: List<SearchSelectItemModel> =
        arrayListOf(
            SearchSelectItemModel("全部审批", "4", false),
            SearchSelectItemModel("待我审批", "1", false),
            SearchSelectItemModel("我已审批", "2", false),
            SearchSelectItemModel("我提交的", "0", false),
            SearchSelectItemModel("抄送我的", "3", false)
        )

    /**
     * Options for the status dialog; id "0" is the all-status entry and results in an empty status
     * filter.
     */
    private var statusListData: List<SearchSelectItemModel> =
        arrayListOf(
            SearchSelectItemModel("全部状态", "0", false),
            SearchSelectItemModel("审批中", "4", false),
            SearchSelectItemModel("已完成", "3", false),
            SearchSelectItemModel("已拒绝", "2", false),
            SearchSelectItemModel("已撤销", "1", false)
        )

    /**
     * Status ids sent as processStates; holds at most one entry, either set by the status dialog
     * or forced to "4" when type id "1" is picked.
     */
    private var mApprovalStatus: ArrayList<String> = ArrayList()
    /**
     * Either empty or exactly [start, end] from the date dialog; it is copied into dateRanges on
     * each request.
     */
    private var mTime: ArrayList<String> = ArrayList()

    /**
     * Both lateinit events are set in initView and replaced when a new keyword arrives;
     * refreshView reads them, so no request can run before initView.
     */
    private lateinit var searchSortEvent: SearchSortEvent
    private lateinit var filterEvent: SearchReportFilterEvents
    override fun getLayoutRes(): Int {
        return R.layout.search_fragment_work_ext
    }

    override fun getViewModel(): BaseViewModel {
        return searchViewModel
    }

    override fun initView() {
        super.initView()
        activity?.let { StatusBarUtils.setStatusBarMode(it, StatusBarUtils.StatusBarMode.DARK) }
        // Arguments come from newInstance; without them the fragment uses position 0 and an empty
        // keyword until a bus event arrives.
        position = arguments?.getInt(POSITION) ?: 0
        keyword = arguments?.getString(KEYWORD) ?: ""
        // This default sort title matches neither branch in refreshView, so no timeSort is sent
        // until the title changes.
        searchSortEvent = SearchSortEvent(position, "智能排序")
        filterEvent = SearchReportFilterEvents(position, "", "")
        filterEvent.businessLine = "approval"
        // The bus observers are registered here, during view setup, so keyword and filter events
        // reach this fragment.
        initStarEvent()

        requireView().findViewById<TextView>(R.id.tv_result_empty).text = "未搜到相关审批"
        //滑动隐藏键盘
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only the start of a user drag hides the keyboard; flings and settling do not
                // post again.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    LiveEventBus.get<Any>("search_hide_soft_keyboard").post(1)
                }
            }
        })

        // Reset restores each chip's default label, selects the first option in both dialogs,
        // restores the status chip if picking type "1" removed it, clears all filter state and
        // reloads page 1.
        requireView().findViewById<LinearLayout>(R.id.ll_filter_reset).clickDelay {
            for (filter in selectFilterList) {
                filter.name = filter.default
                filter.isSelected = false
            }
            requireView().findViewById<RecyclerView>(R.id.rv_filter).adapter?.notifyDataSetChanged()
            // Only the first option in each list stays selected, which matches the all-types "4"
            // and all-status "0" entries.
            typeListData.forEachIndexed { index, searchSelectItemModel ->
                typeListData[index].isSelected = index == 0
            }
            statusListData.forEachIndexed { index, searchSelectItemModel ->
                statusListData[index].isSelected = index == 0
            }

            // A non-empty chip list shorter than 3 means picking type "1" removed the status chip,
            // so it goes back at index 1; an empty list is left alone.
            if (selectFilterList.size != 0 && selectFilterList.size < 3) {
                selectFilterList.add(
                    1,
                    SelectFilterBean("全部状态", "全部状态", "status","",false)
                )
            }
            hideFilterReset()
            positionFilterClick = 0
            mApprovalStatus.clear()
            mApprovalType = null
            mTime.clear()
            requireView().findViewById<RecyclerView>(R.id.rv_filter).scrollToPosition(positionFilterClick)
            // Setting page 1 and clearing the list makes refreshView show the loading state and
            // load fresh results.
            mPage = 1
            mListData.clear()
            refreshView(keyword)
        }

    }

    private fun showFilterReset() {
        requireView().findViewById<LinearLayout>(R.id.ll_filter_reset).visibility = View.VISIBLE
    }

    private fun hideFilterReset() {
        requireView().findViewById<LinearLayout>(R.id.ll_filter_reset).visibility = View.GONE
    }

    /**
     * Relabels the chip at positionFilterClick, sets its selected flag and shows the reset button
     * even when selected is false; it does not reload, so each dialog callback calls refreshView
     * itself.
     */
    private fun onFilterConfirm(name: String, selected: Boolean = true) {
        selectFilterList[positionFilterClick].let {
            it.name = name
            it.isSelected = selected
            requireView().findViewById<RecyclerView>(R.id.rv_filter).adapter?.notifyItemChanged(positionFilterClick)
            showFilterReset()
            requireView().findViewById<RecyclerView>(R.id.rv_filter).scrollToPosition(positionFilterClick)
        }
    }

    /**
     * Builds two adapters: one for the result list, which picks a row type for each item, and one
     * for the horizontal chip row backed by selectFilterList.
     */
    override fun initRecyclerView() {
        LastAdapter(mListData, BR.item)
            .handler(object : TypeHandler {
                override fun getItemType(o: Any, i: Int): AbsType<*> {
                    // Items with shopCardType 4 render as the no-more footer; otherwise customMark
                    // "report" picks the report card and any other value the approval card. A new
                    // card object that carries the current keyword is made on every type lookup.
                    return if ((mListData[i] as SearchDataModel).shopCardType == 4) {
                        SearchCardNoMore().getNoMore()
                    } else {
                        if(((mListData[i] as SearchDataModel).customMark== "report")){
                                SearchCardRelateWork()
                                    .apply { keyword = this@ApprovalFragment.keyword }
                                    .getReportCard(this@ApprovalFragment, searchViewModel)
                        }else{
                                SearchCardRelateWork()
                                    .apply { keyword = this@ApprovalFragment.keyword }
                                    .getApprovalCard(this@ApprovalFragment, searchViewModel)
                        }

                    }
                }
            })
        .into(recyclerView.apply {

            layoutManager =
                LinearLayoutManager(recyclerView.context)
        })

        // The chip adapter below is built on this list.
        selectFilterList = searchViewModel.getSelectFilterApprovalListData()
        screenAdapter = LastAdapter(
            selectFilterList,
            BR.item
        ).handler(object : TypeHandler {
            override fun getItemType(o: Any, i: Int): AbsType<*> {
                return Type<ItemSearchSelectFilterHeaderBinding>(
                    R.layout.item_search_select_filter_header
                )
                    .onBind { holder ->

                    }
                    .onClick { holder ->
                        if (holder.binding.root.isQuickClick()) return@onClick
                        // Records which chip was tapped before its dialog opens, since the dialog
                        // callback writes the new label to this index through onFilterConfirm.
                        positionFilterClick = holder.adapterPosition
                        requireView().findViewById<RecyclerView>(R.id.rv_filter).scrollToPosition(positionFilterClick)

                        // The chip's type selects the dialog; a missing item or an unknown type
                        // opens nothing.
                        when (holder.binding.item?.type ?: "none") {
                            "status" -> {
                                showStatusFilterDlg()
                            }

                            "approval" -> {
                                showApprovalFilterDlg()
                            }
                            "date" -> {
                                showTimeFilterDlg()
                            }
                        }
                    }
            }
        }).into(requireView().findViewById<RecyclerView>(R.id.rv_filter)
            .apply {
                val linearLayoutManager = LinearLayoutManager(context)
                linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
                // Stops a second decoration from being added when initRecyclerView runs again on
                // the same RecyclerView.
                if (itemDecorationCount == 0) {
                    addItemDecoration(SearchFilterItemDecoration())
                }
                layoutManager = linearLayoutManager
            })
    }

    override fun onBundle(bundle: Bundle) {

    }

    override fun initData() {

    }

    /**
     * Loads only when the arguments hold a non-empty keyword, but sends the keyword field, which
     * initView and the keyword event keep in step with the arguments.
     */
    override fun getListData() {

        arguments?.let {
            val keyword = arguments?.getString(KEYWORD)
            if (keyword != null) {
                if (keyword.isNotEmpty()) {
                    refreshView(this.keyword)
                }
            }
        }

    }

    override fun getListDataSuccess(list: List<*>) {
        requireView().findViewById<ConstraintLayout>(R.id.cl_content).visibility = View.VISIBLE
        // Fewer than 12 results ends paging, and the refresh layout stops offering load-more;
        // otherwise it only finishes the current load.
        if(list.size<12){
            getRefreshLayout().finishLoadMoreWithNoMoreData()
        }else{
            getRefreshLayout().finishLoadMore()
        }

    }

    /**
     * Builds one request from the keyword, sort, filters and mPage, then observes its result;
     * callers set mPage, and clear mListData for page 1, before calling.
     */
    private fun refreshView(keyWord: String) {
        val mSearchWorkRequestMode = SearchWorkRequestModel(
            filterEvent.businessLine,
            keyWord,
            userId
        )

        var timeSorts = ArrayList<String>()
        var dateRanges= ArrayList<String>()
        // Only the two named sort titles add a [field, direction] pair, e.g. the update-time title
        // sends [update_time, asc]; any other title, including the default, sends an empty
        // timeSort.
        when (searchSortEvent.sortTitle) {
            "按发布时间" -> {
                timeSorts.add("create_time")
                timeSorts.add("desc")
            }
            "按更新时间" -> {
                timeSorts.add("update_time")
                timeSorts.add("asc")
            }
        }
        mSearchWorkRequestMode.timeSort = (timeSorts)
        mSearchWorkRequestMode.manageChannel = (mApprovalType)
        mSearchWorkRequestMode.processStates = (mApprovalStatus)

        // mTime is copied into a new list, so clearing mTime later does not change this request's
        // dateRanges.
        mTime.forEach {
            dateRanges.add(it)
        }
        mSearchWorkRequestMode.dateRanges = (dateRanges)

        mSearchWorkRequestMode.pageNum = mPage.toString()

        searchViewModel.keyword = keyWord
        // Sets the fixed position 3 that the keyword observer also checks for.
        searchViewModel.position = 3
        // The full loading state shows only for a first-page load that pull-to-refresh or
        // load-more is not already driving, and resetting no-more-data lets paging resume.
        if(mPage == 1 && ! getRefreshLayout().isRefreshing && !getRefreshLayout().isLoading){
            getRefreshLayout().resetNoMoreData()
            showLoadingUI(true)
        }
        // Each call observes the LiveData returned for this request, tied to this fragment's
        // lifecycle, with the shared mListObserver.
        searchViewModel.workSearch(
                mSearchWorkRequestMode
            )
            .observe(this@ApprovalFragment, mListObserver)
    }

    private fun initStarEvent() {
        LiveEventBus.get("search_keyword", SearchEventModel::class.java)
            .observe(this@ApprovalFragment, Observer {
                // Only keyword events for position 3 apply to this fragment.
                if (it.position != 3) return@Observer
                mListData.clear()
                requireView().findViewById<View>(R.id.empty_layout).visibility = View.GONE
                // A non-empty keyword restarts the search. The arguments are rewritten so
                // getListData sees the new keyword, the sort and filter events go back to defaults
                // and page 1 loads, while the type, status and date filters stay as they are. An
                // empty keyword only hides the content.
                if (it.keyword.isNotEmpty()) {
                    requireView().findViewById<ConstraintLayout>(R.id.cl_content).visibility = View.VISIBLE
                    this.arguments = Bundle().apply {
                        putString(KEYWORD, it.keyword)
                        putInt(POSITION, it.position)
                    }
                    this.keyword = it.keyword
                    this.position = it.position
                    this.searchSortEvent = SearchSortEvent(position, "智能排序")
                    this.filterEvent = SearchReportFilterEvents(position, "", "")
                    this.filterEvent.businessLine = "approval"
                    this.mPage = 1
                    refreshView(it.keyword)
                } else {
                    requireView().findViewById<ConstraintLayout>(R.id.cl_content).visibility = View.GONE
                }
            })

        LiveEventBus.get("search_report_filter", SearchReportFilterEvents::class.java)
            .observe(this@ApprovalFragment, Observer {
                // Events for another business line or position are ignored; a matching event
                // replaces filterEvent and reloads page 1 without clearing mListData here.
                if (it.businessLine != filterEvent.businessLine) return@Observer
                if (it.position == position) {
                    this.mPage = 1
                    filterEvent = it
                    refreshView(keyword)
                }
            })
    }

    override fun showEmptyUI(empty: Boolean) {
        // Only the first page shows or hides the empty state; an empty later page leaves the
        // current list visible.
        if (mPage == 1) {
            requireView().findViewById<View>(R.id.empty_layout).visibility =
                if (empty) View.VISIBLE else View.GONE
        }
    }

    internal fun showApprovalFilterDlg() {
        val approvalDlg = SearchSelectDialog(
            requireContext(),
            typeListData
        )
        // single-select mode
        approvalDlg.setSelectMode(0)
        approvalDlg.setShowConfirm(false)
        approvalDlg.setOnSingleSelectedListener(
            object :
                SearchSelectDialog.OnSingleSelectedListener {
                override fun onSingleSelected(
                    model: SearchSelectItemModel,
                    listData: List<SearchSelectItemModel>
                ) {
                    LogUtil.d(aTag, "onSingleSelected-->model:" + model)
                    typeListData = listData

                    if (model.isSelected) {
                        // Id "4" clears the type filter. Id "1" also forces status "4" and, when
                        // all 3 chips are present, removes index 1, which the code treats as the
                        // status chip, e.g. [type, status, date] becomes [type, date]. Any other
                        // id drops a status of "4" and puts the status chip back.
                        mApprovalType = if (model.id == "4") null else model.id
                        if (mApprovalType == "1") {
                            mApprovalStatus.clear()
                            mApprovalStatus.add("4")
                            if (selectFilterList.size == 3) {
                                selectFilterList.removeAt(1)
                                screenAdapter?.notifyDataSetChanged()
                            }
                        } else {
                            // A status of "4" is cleared whether picking type "1" forced it or the
                            // user chose it.
                            if (mApprovalStatus.size != 0 && mApprovalStatus[0] == "4") {
                                mApprovalStatus.clear()
                            }
                            if (selectFilterList.size < 3) {
                                selectFilterList.add(
                                    1,
                                    SelectFilterBean("全部状态", "全部状态", "status","",false)
                                )
                                screenAdapter?.notifyDataSetChanged()
                            }
                        }
                        onFilterConfirm(model.title)
                    } else {
                        // A deselected option sets the chip back to its all-types title and
                        // restores the status chip and status the same way as the non-"1" branch.
                        onFilterConfirm("全部审批", false)
                        if (mApprovalStatus.size != 0 && mApprovalStatus[0] == "4") {
                            mApprovalStatus.clear()
                        }
                        if (selectFilterList.size < 3) {
                            selectFilterList.add(
                                1,
                                SelectFilterBean("全部状态", "全部状态", "status","",false)
                            )
                            screenAdapter?.notifyDataSetChanged()
                        }
                    }

                    // Each type change reloads from page 1 with the list cleared.
                    mPage = 1
                    mListData.clear()
                    refreshView(keyword)
                }
            })
        XPopup.Builder(requireContext()).dismissOnTouchOutside(true)
            .asCustom(approvalDlg)
            .show()
    }

    internal fun showStatusFilterDlg() {
        val statusDlg = SearchSelectDialog(
            requireContext(),
            statusListData
        )
        // single-select mode
        statusDlg.setSelectMode(0)
        statusDlg.setShowConfirm(false)
        statusDlg.setOnSingleSelectedListener(
            object :
                SearchSelectDialog.OnSingleSelectedListener {
                override fun onSingleSelected(
                    model: SearchSelectItemModel,
                    listData: List<SearchSelectItemModel>
                ) {
                    LogUtil.d(aTag, "onSingleSelected-->model:" + model)
                    // Keeping the dialog's returned list preserves the selection for the next time
                    // the dialog opens.
                    statusListData = listData
                    if (model.isSelected) {
                        mApprovalStatus.clear()
                        // Id "0" is the all-status entry, so processStates stays empty.
                        if (model.id != "0") {
                            mApprovalStatus.add(model.id)
                        }
                        onFilterConfirm(model.title)
                    } else {
                        mApprovalStatus.clear()
                        onFilterConfirm("全部状态", false)
                    }
                    mPage = 1
                    mListData.clear()
                    refreshView(keyword)
                }
            })
        XPopup.Builder(requireContext()).dismissOnTouchOutside(true)
            .asCustom(statusDlg)
            .show()
    }

    internal fun showTimeFilterDlg() {
        val dateDialog =
            SearchDateFilterDialog(requireContext())

        dateDialog.titleText = "选择发起时间"
        dateDialog.labelStartDate = "开始时间"
        dateDialog.labelEndDate = "结束时间"
        dateDialog.isEnableUnlimited = true
        dateDialog.onDateSelectedListener = (object : SearchDateFilterDialog.OnDateSelectedListener {
                override fun onDateSelected(startDate: Calendar?, endDate: Calendar?) {
                    LogUtil.d(
                        aTag,
                        "onDateSelected-->startDate:" + startDate + ",endDate:" + endDate
                    )
                    val start: String =
                        if (startDate == null) "不限" else searchViewModel.getSimplifyDateString(
                            startDate
                        )
                    val end = searchViewModel.getSimplifyDateString(
                        endDate
                    )
                    // With no start picked the request uses a fixed default start string, and with
                    // no end picked it uses an empty end, so mTime always holds two entries after
                    // a pick.
                    var startReal = startDate?.let {
                        TimeUtil.getTransformation(startDate.getTimeInMillis())
                    }?:"2019-01-01"
                    var endReal = endDate?.let {
                        TimeUtil.getTransformation(endDate.getTimeInMillis())
                    }?:""
                    this@ApprovalFragment.mTime.clear()
                    this@ApprovalFragment.mTime.add(startReal)
                    this@ApprovalFragment.mTime.add(endReal)
                    // The chip label is the start label and end label joined by "-", with the
                    // unlimited label used when no start was picked.
                    onFilterConfirm(start + "-" + end)
                    mPage = 1
                    mListData.clear()
                    refreshView(keyword)
                }
            })
        XPopup.Builder(requireContext()).dismissOnTouchOutside(true)
            .asCustom(dateDialog)
            .show()
    }

    companion object {
        private const val KEYWORD = "keyword"
        private const val POSITION = "position"
        @JvmStatic
        fun newInstance(keyword: String, position: Int): ApprovalFragment {
            val fragment = ApprovalFragment()
            val args = Bundle()
            args.putString(KEYWORD, keyword)
            args.putInt(POSITION, position)
            fragment.setArguments(args)
            return fragment
        }
    }
}
