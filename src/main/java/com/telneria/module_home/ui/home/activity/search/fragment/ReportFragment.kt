package com.telneria.module_home.ui.home.activity.search.fragment

import android.os.Bundle
import android.view.View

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
import com.jeremyliao.liveeventbus.LiveEventBus

import kotlinx.android.synthetic.main.search_fragment_work_ext.view.*

import org.koin.androidx.viewmodel.ext.android.viewModel

import unnamed.clickDelay
import unnamed.isQuickClick

class ReportFragment : BaseListMVFragment() {
    companion object {
        private const val KEYWORD = "keyword"
        private const val POSITION = "position"
        @JvmStatic
        fun newInstance(keyword: String, position: Int) =
            ReportFragment()
                .apply {
                    val bundle = Bundle()
                    bundle.putString(KEYWORD, keyword)
                    bundle.putInt(POSITION, position)
                    arguments = bundle
                }
    }
    private val aTag = ReportFragment::class.simpleName
    private val searchViewModel by viewModel<SearchViewModel>()
    private var position = 0
    private var mTime: ArrayList<String>? = null
    private var mReport: String? = null
    private var mRead: String? = null
    private var mReportTeam: ArrayList<String>? = null
    private var mReportType: List<String>? = null
    private lateinit var searchSortEvent: SearchSortEvent
    private lateinit var filterEvent: SearchReportFilterEvents
    private val userId = SC.get(IUserService::class.java).userManager.pushAndCircleUserId
    private var keyword = ""
    private var positionFilterClick = 0

    private var selectFilterList = arrayListOf<SelectFilterBean>()

    private var reportListData = mutableListOf(
        SearchSelectItemModel("全部汇报", "1", false),
        SearchSelectItemModel("他人汇报", "2", false),
        SearchSelectItemModel("我的汇报", "3", false)
    )

    private var typeListData = mutableListOf<SearchSelectItemModel>()

    private var reportTeamListData = mutableListOf<SearchSelectItemModel>()

    override fun getLayoutRes(): Int = R.layout.search_fragment_work_ext

    override fun getViewModel(): BaseViewModel = searchViewModel

    override fun initData() {

    }

    override fun initView() {
        super.initView()
        activity?.let { StatusBarUtils.setStatusBarMode(it, StatusBarUtils.StatusBarMode.DARK) }
        // These literal keys match KEYWORD and POSITION used by newInstance.
        position = arguments?.getInt("position") ?: 0
        keyword = arguments?.getString("keyword") ?: ""
        searchSortEvent = SearchSortEvent(position, "智能排序")
        filterEvent = SearchReportFilterEvents(position, "", "")
        filterEvent.apply { businessLine = "report" }
        initStarEvent()
        view!!.tv_result_empty.text = "未搜到相关汇报"
        view!!.mRecyclerView.addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // State 1 is SCROLL_STATE_DRAGGING, so the keyboard is hidden as soon as the user
                // starts dragging the list.
                if(newState == 1){
                    LiveEventBus.get<Any>("search_hide_soft_keyboard").post(1)
                }
            }
        })
        // Resets every chip to its default label, clears all filter values and reloads from the
        // first chip.
        view!!.ll_filter_reset.clickDelay {
            selectFilterList.forEach {
                it.name = it.default
                it.isSelected = false
            }
            mRead = null
            view!!.rv_filter.adapter?.notifyDataSetChanged()
            mTime = null
            mReport = null
            mReportTeam = null
            mReportType = null
            typeListData.forEach {
                it.isSelected = false
            }
            reportTeamListData.forEach {
                it.isSelected = false
            }
            // Only the first option, "全部汇报", stays selected, so the report dialog reopens on the
            // unfiltered choice.
            reportListData.forEachIndexed { index, t ->
                (t).isSelected = index == 0
            }
            hideFilterReset()
            positionFilterClick = 0
            view!!.rv_filter.scrollToPosition(positionFilterClick)
            refreshView(keyword)
        }
    }

    private fun showFilterReset() {
        view!!.ll_filter_reset.visibility = View.VISIBLE
    }

    private fun hideFilterReset() {
        view!!.ll_filter_reset.visibility = View.GONE
    }

    override fun onBundle(bundle: Bundle) {

    }

    private fun onFilterConfirm(name: String, isSelected: Boolean = true) {
        // Writes into the chip at positionFilterClick, so every dialog callback relies on the chip
        // click having stored its index before the dialog opened.
        val bean = selectFilterList[positionFilterClick]
        bean.name = name
        bean.isSelected = isSelected
        view!!.rv_filter.adapter?.notifyItemChanged(positionFilterClick)
        showFilterReset()
        view!!.rv_filter.scrollToPosition(positionFilterClick)
    }

    override fun initRecyclerView() {
        LastAdapter(mListData, BR.item)
            .handler(object : TypeHandler {
                override fun getItemType(item: Any, index: Int): AbsType<*> {
                    // shopCardType 4 marks the no-more footer. Any other item is drawn as a report
                    // card when customMark is "report", and as an approval card otherwise.
                    return if ((mListData[index] as SearchDataModel).shopCardType != 4) {
                        if ((mListData[index] as SearchDataModel).customMark == "report")
                            SearchCardRelateWork().apply {
                                keyword = this@ReportFragment.keyword
                            }.getReportCard(this@ReportFragment, searchViewModel)
                        else SearchCardRelateWork().apply {
                            keyword = this@ReportFragment.keyword
                        }.getApprovalCard(this@ReportFragment, searchViewModel)
                    } else {
                        SearchCardNoMore().getNoMore()
                    }
                }
            })
            .into(recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
            })

        //筛选列表
        selectFilterList = searchViewModel.getSelectFilterReportListData()
        LastAdapter(selectFilterList, BR.item)
            .handler(object : TypeHandler {
                override fun getItemType(item: Any, position: Int): AbsType<*> {
                    return Type<ItemSearchSelectFilterHeaderBinding>(R.layout.item_search_select_filter_header).onBind {
                        val bean = it.binding.item
                        if (bean != null) {
                            when (bean.type) {
                                "unread" -> {
                                    it.binding.ivIcon.visibility = View.GONE
                                }
                                else -> {
                                    it.binding.ivIcon.visibility = View.VISIBLE
                                }
                            }
                        }

                    }
                        .onClick {
                            // Ignores rapid repeat taps so that two dialogs cannot be stacked.
                            if(it.binding.root.isQuickClick()){
                                return@onClick
                            }
                            // Stored before any dialog opens, because the dialog callbacks and
                            // onFilterConfirm update whichever chip this index points to.
                            positionFilterClick = it.adapterPosition
                            view!!.rv_filter.scrollToPosition(positionFilterClick)
                            val itemModel = it.binding.item
                            if (itemModel != null)
                                when (itemModel.type) {
                                    "date" -> {
                                        showTimeFilterDlg()
                                    }
                                    "type" -> {
                                        showTypeFilterDlg()
                                    }
                                    "team" -> {
                                        showTeamFilterDlg()
                                    }
                                    "report" -> {
                                        showReportFilterDlg()
                                    }
                                    "unread" -> {
                                        // Unread works as a toggle without a dialog: selecting it
                                        // sends readStatus 1, and deselecting clears it.
                                        mRead = if (!itemModel.isSelected) "1" else null
                                        onFilterConfirm(itemModel.name, !itemModel.isSelected)
                                        refreshView(keyword)
                                    }
                                }
                        }
                }
            })
            .into(view!!.rv_filter.apply {
                layoutManager = LinearLayoutManager(context).apply {
                    orientation = LinearLayoutManager.HORIZONTAL
                }
                // Adding the decoration only once keeps the spacing from stacking if this setup
                // runs again on the same view.
                if (itemDecorationCount == 0) addItemDecoration(SearchFilterItemDecoration())
            })

        searchViewModel.getReportTypeData().observe(this, { list ->
            list?.forEach {
                // Entries with no dictValue are skipped. Every type item gets id "1", so its title
                // is what identifies it.
                it?.dictValue?.let { it1 -> typeListData.add(SearchSelectItemModel(it1, "1", false)) }
            }
        })
        searchViewModel.getReportTeamData().observe(this, { list ->
            list?.forEach {
                reportTeamListData.add(SearchSelectItemModel(it.name, it.id, false))
            }
        })
    }

    override fun getListData() {
        // The first load only happens when a non-empty keyword was passed in.
        arguments?.getString(KEYWORD)?.takeIf { it.isNotEmpty() }?.let {
            refreshView(keyword)
        }
    }

    /**
     * 数据成功获取回调，处理特殊UI
     */
    override fun getListDataSuccess(dataList: List<*>) {
        view!!.cl_content.visibility = View.VISIBLE
        // A page shorter than 12 items is treated as the last one. For example, 7 results stop
        // load-more, while 12 leave it enabled for the next page.
        if (dataList.size < 12) {
            refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            refreshLayout.finishLoadMore()
        }
    }


    private fun refreshView(keyword: String) {
        val model = SearchWorkRequestModel("report", keyword, userId)
        val tempList = arrayListOf<String>()
        // Any other title, including the default "智能排序", sends an empty timeSort list.
        when (searchSortEvent.sortTitle) {
            "按发布时间" -> {
                tempList.add("create_time")
                tempList.add("desc")
            }
            "按更新时间" -> {
                tempList.add("update_time")
                tempList.add("asc")
            }
        }
        model.timeSort = tempList

        // dateRanges is only set once a date filter has been chosen.
        mTime?.apply {
            model.dateRanges = this
        }
        model.manageChannel = mReport
        // readStatus is left unset unless the unread filter is on.
        mRead?.let {
            model.readStatus = it.toInt()
        }
        model.reportNames = mReportType
        model.reportTeams = mReportTeam
        model.pageNum = mPage.toString()

        searchViewModel.keyword = (keyword)
        searchViewModel.position = (2)

        // The full-screen loader only shows for a first-page request that pull-to-refresh or
        // load-more did not start. resetNoMoreData re-enables load-more after an earlier search
        // hit its last page.
        if (mPage == 1 && !refreshLayout.isRefreshing && !refreshLayout.isLoading) {
            refreshLayout.resetNoMoreData()
            showLoadingUI(true)
        }
        searchViewModel.workSearch(model).observe(this, mListObserver)
    }

    private fun initStarEvent() {
        LiveEventBus
            .get("search_keyword", SearchEventModel::class.java)
            .observe(this, { eventModel ->
                if (eventModel.position != 2)
                    return@observe
                mListData.clear()
                view!!.empty_layout.visibility = View.GONE
                if (eventModel.keyword.isNotEmpty()) {
                    view!!.cl_content.visibility = View.VISIBLE
                    // Arguments are rewritten so that getListData finds the current keyword when
                    // it runs again.
                    val bundle = Bundle()
                    bundle.putString(KEYWORD, eventModel.keyword)
                    bundle.putInt(POSITION, eventModel.position)
                    arguments = bundle
                    keyword = eventModel.keyword
                    position = eventModel.position
                    // A new keyword resets sort and filter events, but the chip values (mTime,
                    // mReport, mRead, mReportType, mReportTeam) are kept and apply to the new
                    // search.
                    searchSortEvent = SearchSortEvent(position, "智能排序")
                    filterEvent = SearchReportFilterEvents(position, "", "")
                    filterEvent.apply { businessLine = "report" }
                    mPage = 1
                    refreshView(eventModel.keyword)
                } else {
                    view!!.cl_content.visibility = View.GONE
                }

            })
        LiveEventBus
            .get("search_report_filter", SearchReportFilterEvents::class.java)
            .observe(this, {
                // Filter events for another business line or another position are ignored.
                if (it.businessLine != filterEvent.businessLine)
                    return@observe
                if (it.position == position) {
                    mPage = 1
                    filterEvent = it
                    refreshView(keyword)
                }
            })
    }

    override fun showEmptyUI(isShow: Boolean) {
        // Only the first page may toggle the empty view, so an empty later page does not hide
        // results that are already loaded.
        if(mPage == 1){
            view!!.empty_layout.visibility = if (isShow) View.VISIBLE else View.GONE
        }
    }

    private fun showReportFilterDlg() {
        SearchSelectDialog(requireContext(), reportListData)
            .apply {
                setSelectMode(0)
                setShowConfirm(false)
                setOnSingleSelectedListener { model, listData ->
                    LogUtil.d(aTag, "onSingleSelected-->model:$model")
                    reportListData = listData
                    if (model.isSelected) {
                        // Maps dialog ids to channel codes: "1" sends no channel, "2" sends "3"
                        // and "3" sends "0".
                        when (model.id) {
                            "1" -> {
                                mReport = null
                            }
                            "2" -> {
                                mReport = "3"
                            }
                            "3" -> {
                                mReport = "0"
                            }
                        }
                        onFilterConfirm(model.title)
                    } else {
                        // Deselecting the current option falls back to the "全部汇报" label with no
                        // channel filter.
                        mReport = null
                        onFilterConfirm("全部汇报", false)
                    }
                    refreshView(keyword)
                }
            }.let {
                XPopup.Builder(requireContext())
                    .dismissOnTouchOutside(true)
                    .asCustom(it)
                    .show()
            }
    }

    private fun showTypeFilterDlg() {
        SearchSelectDialog(requireContext(), typeListData)
            .apply {
                setSelectMode(2)
                setOnMultiSelectedListener { models ->
                    LogUtil.d(aTag, "onMultiSelected-->models:$models")
                    typeListData = models
                    val selectTypeText = models.filter { it -> it.isSelected }.map {
                        it.title
                    }.joinToString(separator = "、")
                    // Types are sent by title, not id, because every type item is created with id
                    // "1". When nothing is selected, this is an empty list rather than null.
                    mReportType = models.filter { it -> it.isSelected }.map { it -> it.title }
                    if (selectTypeText.isEmpty())
                        onFilterConfirm("汇报类型", false)
                    else onFilterConfirm(selectTypeText)
                    // Uses the keyword that the view model last stored in refreshView.
                    refreshView(searchViewModel.keyword)
                }
            }.let {
                XPopup.Builder(requireContext())
                    .dismissOnTouchOutside(true)
                    .asCustom(it)
                    .show()
            }
    }

    private fun showTeamFilterDlg() {
        SearchSelectDialog(requireContext(), reportTeamListData)
            .apply {
                noDataTips = "暂无汇报团队"
                title = "选择汇报团队"
                setShowConfirm(false)
                setSelectMode(0)
                setOnSingleSelectedListener { model, listData ->
                    LogUtil.d(aTag, "onSingleSelected-->model:$model")
                    reportTeamListData = listData
                    // A fresh list each time means at most one team id is sent. Deselecting sends
                    // an empty list rather than null.
                    mReportTeam = arrayListOf()
                    if (model.isSelected) {
                        mReportTeam?.add(model.id)
                        onFilterConfirm(model.title)
                    } else {
                        onFilterConfirm("汇报团队", false)
                    }

                    refreshView(keyword)

                }
            }.let {
                XPopup.Builder(requireContext())
                    .dismissOnTouchOutside(true)
                    .asCustom(it)
                    .show()
            }
    }


    private fun showTimeFilterDlg() {
        SearchDateFilterDialog(requireContext())
            .apply {
                titleText = "选择发送时间"
                labelStartDate = "开始时间"
                labelEndDate = "结束时间"
                isEnableUnlimited = true
                onDateSelectedListener = SearchDateFilterDialog.OnDateSelectedListener { startDate, endDate ->
                    LogUtil.d(aTag, "onDateSelected-->startDate:$startDate,endDate:$endDate")
                    // A missing start date shows "不限" in the label and sends "2019-01-01" as the
                    // lower bound. A missing end date sends an empty string.
                    var startTimeStr =
                        if (startDate == null) "不限" else searchViewModel.getSimplifyDateString(startDate)
                    var endTimeStr = searchViewModel.getSimplifyDateString(endDate)
                    val start = if (startDate == null) "2019-01-01" else TimeUtil.getTransformation(startDate!!.timeInMillis)
                    val end = if (endDate == null) "" else TimeUtil.getTransformation(endDate!!.timeInMillis)

                    // dateRanges is always two entries in the order [start, end].
                    mTime = arrayListOf()
                    mTime?.add(start)
                    mTime?.add(end)
                    onFilterConfirm("$startTimeStr-$endTimeStr")

                    refreshView(keyword)
                }
            }.let {
                XPopup.Builder(requireContext())
                    .dismissOnTouchOutside(true)
                    .asCustom(it)
                    .show()
            }
    }
}
