/*
 * Shows a default panel of search history, suggestions and contacts while no keyword is active,
 * and a list of mixed result cards once one is. A keyword comes either from the fragment arguments
 * set by newInstance or from the "search_keyword" event bus, and bus events count only when their
 * position is 0. onSearch writes the keyword, position 0 and a today-to-next-day range into
 * SearchViewModel. It then moves the inherited mListObserver onto the LiveData returned by
 * mergeSearch, which fills mListData. initRecyclerView picks each row's card layout from the
 * ComSearchModel moduleCode.
 */
package com.telneria.module_home.ui.home.activity.search.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telneria.common.base.fragment.BaseListMVFragment
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.utils.LogUtil
import com.telneria.common.utils.ScreenUtils
import com.telneria.common.view.doubledatepicker.TimeUtil
import com.telneria.module_home.BR
import com.telneria.module_home.R
import com.telneria.module_home.model.ComSearchModel
import com.telneria.module_home.model.SearchEventModel
import com.telneria.module_home.ui.home.activity.search.view.SearchCardContactsView
import com.telneria.module_home.ui.home.activity.search.view.SearchCardHistoryView
import com.telneria.module_home.ui.home.activity.search.view.SearchCardSuggestsView
import com.telneria.module_home.ui.home.view.SearchCardContact
import com.telneria.module_home.ui.home.view.SearchCardDefault
import com.telneria.module_home.ui.home.view.SearchCardFete
import com.telneria.module_home.ui.home.view.SearchCardLife
import com.telneria.module_home.ui.home.view.SearchCardRelateHotel
import com.telneria.module_home.ui.home.view.SearchCardRelateShopping
import com.telneria.module_home.ui.home.view.SearchCardRelateWork
import com.telneria.module_home.viewmodels.SearchViewModel
import com.github.nitrico.lastadapter.AbsType
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.TypeHandler
import com.jeremyliao.liveeventbus.LiveEventBus

import java.util.ArrayList

import kotlinx.android.synthetic.main.search_fragment_all_ext.*

import org.koin.androidx.viewmodel.ext.android.viewModel

import unnamed.clickDelay

class AllFragmentExt() : BaseListMVFragment() {

    val aTag = AllFragmentExt::class.java.simpleName
    private val searchViewModel: SearchViewModel by viewModel()
    /**
     * The LiveData that mListObserver is currently attached to, kept so the next search can detach
     * it first; otherwise results from an earlier keyword could keep arriving in the list.
     */
    private var searchLiveData: LiveData<*>? = null
    var historyView: SearchCardHistoryView? = null
    var suggestsView: SearchCardSuggestsView? = null
    var contactsView: SearchCardContactsView? = null
    /**
     * Starts collapsed and is flipped only in onToggleHistoryShow, which also swaps the arrow icon
     * to match.
     */
    private var isHistoryExpanded = false

    override fun getViewModel(): BaseViewModel {
        return searchViewModel
    }

    override fun getLayoutRes(): Int = R.layout.search_fragment_all_ext

    override fun initView() {
        super.initView()
        // Load-more is turned off, so the list holds only what the mergeSearch LiveData delivers.
        mRefreshLayout.setEnableLoadMore(false)

        // The label and the arrow both toggle the history panel, and the clear text and clear icon
        // share one handler.
        tv_label_history.clickDelay { onToggleHistoryShow() }
        iv_history_arrow.clickDelay { onToggleHistoryShow() }
        tv_history_clear.clickDelay { onClickHistoryClear() }
        iv_history_clear.clickDelay { onClickHistoryClear() }

        // Bound to the fragment's own lifecycle rather than the view's, so events are received
        // while the fragment is at least started.
        LiveEventBus.get("search_keyword", SearchEventModel::class.java)
            .observe(this, Observer<SearchEventModel> { onSearchMain(it) })
    }

    override fun onBundle(bundle: Bundle) {
    }

    override fun initData() {
        super.initData()
        nsv_default_panel.isVisible = true

        // Posting defers building the history card until the queued UI work has run, so the
        // RecyclerView is attached when initView receives it.
        rv_history.post {
            // History
            historyView = SearchCardHistoryView().apply {
                setActionListener(object : SearchCardHistoryView.ActionListener {
                    override fun isCanExpand(isCanExpand: Boolean) {
                        LogUtil.i(aTag, "isCanExpand-->$isCanExpand")
                        // The arrow's visibility doubles as the "can expand" flag that
                        // onToggleHistoryShow checks before acting.
                        iv_history_arrow.isVisible = isCanExpand
                    }
                })
                initView(mActivity, searchViewModel.historyList, rv_history)
                // refreshHistory must run before refreshHistoryStatus, because the status check
                // reads historyList to decide visibility.
                searchViewModel.refreshHistory()
                refreshHistoryStatus()
            }
        }

        // Suggests
        rv_suggests.post {
            suggestsView = SearchCardSuggestsView().apply {
                initView(mActivity, searchViewModel.suggestsList, rv_suggests)
                searchViewModel.refreshSuggestsListData()
                refreshSuggestsStatus()
            }
        }

        // 联系人
        searchViewModel.contactsList.observe(viewLifecycleOwner, Observer { list ->
            if (list.isNotEmpty()) {
                tv_label_contacts.isVisible = true
                rv_contacts.isVisible = true

                contactsView = SearchCardContactsView().apply {
                    initView(mActivity, list, rv_contacts)
                }
            }
        })
        rv_contacts.post {
            // The observer above is registered before this posted call, so the first contacts
            // emission is not missed.
            searchViewModel.initContactsListData()
        }

        // Runs the initial search when the arguments already carry a keyword.
        getListData()
    }

    override fun getListData() {
        // Only a non-empty KEYWORD argument starts a search, and the POSITION argument is not read
        // here.
        arguments?.let {
            val receivedKeyword: String? = it.getString(KEYWORD)
            if (!receivedKeyword.isNullOrEmpty()) {
                onSearch(receivedKeyword)
            }
        }
    }

    private fun onSearchMain(keywordEvt: SearchEventModel?) {
        keywordEvt?.let {
            // Events with any position other than 0 return immediately without touching history or
            // the list.
            if (it.position != 0) {
                return@let
            }

            LogUtil.i(aTag, "onSearchMain-->keyword:${it.keyword},position:${it.position}")

            // refresh history
            searchViewModel.refreshHistory()
            refreshHistoryStatus()

            // Old results are cleared and the empty view hidden before deciding between searching
            // and showing the default panel.
            mListData.clear()
            empty_layout.isVisible = false

            if (it.keyword.isNotEmpty()) {
                nsv_default_panel.isVisible = false
                mRefreshLayout.isVisible = true

                // Trigger Search
                arguments = Bundle().apply {
                    putString(KEYWORD, it.keyword)
                    putInt(POSITION, it.position)
                }
                onSearch(it.keyword)
            } else {
                nsv_default_panel.isVisible = true
                mRefreshLayout.isVisible = false
            }
        }
    }

    private fun onSearch(keyword: String) {
        LogUtil.i(aTag, "onSearch-->keyword:$keyword")
        searchViewModel.keyword = (keyword)
        // The view model position is always reset to 0 for a new keyword, whatever position the
        // event or arguments carried.
        searchViewModel.position = (0)

        // The range holds two strings from TimeUtil, today and the next day, in that order; for
        // example today followed by tomorrow.
        val today = TimeUtil.getCurData()
        val afterToday = TimeUtil.getSpecifiedDayAfter(today)
        val time: MutableList<String> = ArrayList()
        time.add(today)
        time.add(afterToday)
        searchViewModel.startEndTime = (time)

        // The loading UI is shown only when the refresh layout is not already showing its own
        // refresh or load indicator.
        if (!refreshLayout.isRefreshing && !refreshLayout.isLoading) showLoadingUI(true)
        searchLiveData?.removeObserver(mListObserver)
        searchLiveData = searchViewModel.mergeSearch(keyword).also { it.observe(this, mListObserver) }
    }

    /**
     * Any successful result switches from the default panel to the result list.
     */
    override fun getListDataSuccess(dataList: List<*>) {
        nsv_default_panel.isVisible = false
        mRefreshLayout.isVisible = true
    }

    override fun initRecyclerView() {
        val adapter = LastAdapter(mListData, BR.item)
            .handler(object : TypeHandler {
                // The type comes from mListData[position], which must be a ComSearchModel or the
                // cast throws. For example "travel" gives the hotel card, "ztReport" gives the
                // report card when isReport is true and the approval card otherwise, and any
                // unlisted code gives the default card. Every branch returns null while the
                // fragment has no context.
                override fun getItemType(item: Any, position: Int): AbsType<*>? {
                    val comSearchModel = mListData[position] as ComSearchModel
                    return when (comSearchModel.moduleCode) {
                        "goods" -> context?.let { SearchCardRelateShopping().getRelateShoppingCard(this@AllFragmentExt, searchViewModel) }
                        "travel" -> context?.let { SearchCardRelateHotel().getRelateHotelCard(this@AllFragmentExt, searchViewModel) }
                        "ztReport" -> {
                            context?.let {
                                if ((mListData[position] as ComSearchModel).isReport) {
                                    SearchCardRelateWork().getRelateReportCard(this@AllFragmentExt, searchViewModel)
                                } else {
                                    SearchCardRelateWork().getRelateApprovalCard(this@AllFragmentExt, searchViewModel)
                                }
                            }
                        }
                        "life" -> context?.let { SearchCardLife().getRelateLifeCard(this@AllFragmentExt, searchViewModel) }
                        "banquet" -> context?.let { SearchCardFete().getRelateFeteCard(this@AllFragmentExt, searchViewModel) }
                        "contactPersonV5" -> context?.let { SearchCardContact().getRelateContactCard(searchViewModel) }
                        else -> {
                            context?.let { SearchCardDefault().getDefaultCard(it) }
                        }
                    }
                }
            })

        // Do SetUp
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Only the last row gets 20dp of extra bottom space; with 5 results, the view
                    // at adapter position 4 matches mListData.size - 1.
                    if (parent.getChildAdapterPosition(view) == mListData.size - 1) {
                        outRect.bottom = ScreenUtils.dp2px(20f)
                    }
                }
            })
        }
        adapter.into(recyclerView)
    }

    private fun refreshHistoryStatus() {
        // A null history list counts as empty, so the header row and the list are both hidden.
        val canShow = !searchViewModel.historyList.isNullOrEmpty()
        if (canShow) {
            cl_history.isVisible = true
            rv_history.isVisible = true
        } else {
            cl_history.isVisible = false
            rv_history.isVisible = false
        }
        // Redraws the history card after historyList has been changed by refreshHistory or
        // clearHistory.
        historyView?.adapter?.notifyDataSetChanged()
    }

    private fun onToggleHistoryShow() {
        LogUtil.i(aTag, "onToggleHistoryShow-->")
        // Taps do nothing while the arrow is hidden, that is, while the history card has reported
        // that it cannot expand.
        if (iv_history_arrow.visibility != View.VISIBLE) {
            return
        }
        isHistoryExpanded = !isHistoryExpanded
        if (isHistoryExpanded) {
            iv_history_arrow.setImageResource(R.mipmap.ic_search_history_arrow_up)
        } else {
            iv_history_arrow.setImageResource(R.mipmap.ic_search_history_arrow_down)
        }
        // Passes the new state, so the card expands when the arrow now points up.
        historyView?.toggle(isHistoryExpanded)
    }

    private fun onClickHistoryClear() {
        LogUtil.i(aTag, "onClickHistoryClear-->")
        // Clears through the view model, and the status refresh then hides the history section if
        // the list became empty.
        searchViewModel.clearHistory()
        refreshHistoryStatus()
    }

    private fun refreshSuggestsStatus() {
        // Same rule as the history status: a null or empty suggestions list hides both the label
        // and the list.
        val canShow = !searchViewModel.suggestsList.isNullOrEmpty()
        if (canShow) {
            tv_label_suggests.isVisible = true
            rv_suggests.isVisible = true
        } else {
            tv_label_suggests.isVisible = false
            rv_suggests.isVisible = false
        }
        suggestsView?.adapter?.notifyDataSetChanged()
    }

    override fun showEmptyUI(isShow: Boolean) {
        // The empty layout is toggled directly, and the default panel and result list visibility
        // are left as they are.
        empty_layout.isVisible = isShow
    }

    companion object {
        /**
         * Argument keys shared by newInstance, onSearchMain and getListData.
         */
        private const val KEYWORD = "keyword"
        private const val POSITION = "position"

        /**
         * Stores the keyword and position as arguments, so getListData searches for a non-empty
         * keyword once initData runs.
         */
        fun newInstance(keyword: String, position: Int): AllFragmentExt {
            return AllFragmentExt().apply {
                arguments = Bundle().apply {
                    putString(KEYWORD, keyword)
                    putInt(POSITION, position)
                }
            }
        }
    }
}
