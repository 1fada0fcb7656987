/*
 * Shows combined search results for a keyword as a list of cards, with a different card layout for
 * each result module. The keyword comes from the fragment arguments on first load, and later from
 * "search_keyword" events on LiveEventBus. Each new keyword swaps the LiveData returned by
 * searchViewModel.mergeSearch that feeds mListObserver, and only one search stays observed at a
 * time. When the empty UI shows, suggestions parsed from a JSON preference fill a second list.
 */
package com.telneria.module_home.ui.home.activity.search.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telneria.common.base.fragment.BaseListMVFragment
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.model.SearchRankItemModel
import com.telneria.common.utils.SPreference
import com.telneria.common.utils.ScreenUtils
import com.telneria.common.utils.StatusBarUtils
import com.telneria.module_home.BR
import com.telneria.module_home.R
import com.telneria.module_home.model.ComSearchModel
import com.telneria.module_home.model.SearchEventModel
import com.telneria.module_home.ui.home.adapter.SearchSuggestionAdapter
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
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import kotlin.collections.toList

import org.koin.androidx.viewmodel.ext.android.viewModel

class AllFragment : BaseListMVFragment() {

    private var position : Int = 0
    private val searchViewModel by viewModel<SearchViewModel>()
    /**
     * Holds the LiveData now being observed, so refreshView can detach mListObserver from it
     * before attaching to the next search.
     */
    private var searchLiveData: LiveData<*>? = null
    /**
     * Preference-backed string under the key "SearchProposeTools"; showEmptyUI reads it as a JSON
     * array of SearchRankItemModel.
     */
    var searchProposeTools by SPreference("SearchProposeTools","")
    override fun getLayoutRes(): Int {
        return R.layout.search_fragment_all
    }

    override fun getViewModel(): BaseViewModel {
        return searchViewModel
    }

    override fun initView() {
        super.initView()
        activity?.let {
            StatusBarUtils.setStatusBarMode(it, StatusBarUtils.StatusBarMode.DARK)
        }
        // The event observer is bound to this fragment's lifecycle, so events stop arriving once
        // it is destroyed.
        initStarEvent()
        //隐藏上拉加载控件
        requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setEnableLoadMore(false)
        // Falls back to 0 when the fragment was created without a POSITION argument.
        position = arguments?.getInt(POSITION)?:0
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Fires only when the user starts a drag, not during fling or settle, so the
                    // keyboard hides once per touch scroll.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        LiveEventBus.get<Any>("search_hide_soft_keyboard").post(1)
                    }
                }
            })
    }

    override fun initData() {
        //搜索页刷新出来后是loading状态 数据返回后才出现控件
        showLoadingUI(true)
        // With no KEYWORD argument, getListData requests nothing and the loading UI stays on.
        getListData()
    }

    override fun getListData() {
        arguments?.getString(KEYWORD)?.apply {
            refreshView(this)
        }
    }
    override fun getListDataSuccess(dataList: List<*>) {
    }
    private fun initStarEvent() {
        LiveEventBus
            .get("search_keyword", SearchEventModel::class.java)
            .observe(this, Observer {
                // Blank keywords are ignored, leaving the current results in place.
                if (it.keyword.isNotEmpty()) {
                    // Old results are cleared before the new search, so stale cards never mix with
                    // new ones.
                    mListData.clear()
                    requireView().findViewById<View>(R.id.empty_layout).visibility =
                        View.GONE
                    showLoadingUI(true)
                    // Replacing the arguments keeps the latest keyword, so a later getListData
                    // call reruns this search rather than the first one.
                    arguments = Bundle().apply {
                        putString(KEYWORD, it.keyword)
                    }
                    refreshView(it.keyword)
                }
            })
    }

    override fun initRecyclerView() {
        // Binds each item to the layout variable BR.item; the handler picks the card type for each
        // row.
        val adapter = LastAdapter(mListData, BR.item).handler(object : TypeHandler {
            override fun getItemType(item: Any, position: Int): AbsType<*>? {
                // Every item in mListData must be a ComSearchModel, or this cast throws
                // ClassCastException.
                return when ((mListData[position] as ComSearchModel).moduleCode) {
                    "travel" -> {
                        // context?.run yields a null type when the fragment has no context, for
                        // example after it is detached.
                        context?.run {
                            SearchCardRelateHotel().getRelateHotelCard(this@AllFragment, searchViewModel)
                        }
                    }
                    "contactPersonV5" -> {
                        context?.run {
                            SearchCardContact().getRelateContactCard(searchViewModel)
                        }
                    }
                    "banquet" -> {
                        context?.run {
                            SearchCardFete().getRelateFeteCard(this@AllFragment, searchViewModel)
                        }
                    }
                    "life" -> {
                        context?.run {
                            SearchCardLife().getRelateLifeCard(this@AllFragment, searchViewModel)
                        }
                    }
                    "goods" -> {
                        context?.run {
                            SearchCardRelateShopping().getRelateShoppingCard(this@AllFragment, searchViewModel)
                        }
                    }
                    "ztReport" -> {
                        context?.run {
                            // A null isReport counts as false, so the row gets the approval card.
                            if ((mListData[position] as ComSearchModel).isReport?:false) {
                                SearchCardRelateWork().getRelateReportCard(this@AllFragment, searchViewModel)
                            }
                            else{
                                SearchCardRelateWork().getRelateApprovalCard(this@AllFragment, searchViewModel)
                            }
                        }
                    }
                    else -> {
                        // Any moduleCode not listed above, including unknown ones, falls back to
                        // the default card.
                        context?.run {
                            SearchCardDefault().getDefaultCard(this@AllFragment.requireContext())
                        }
                    }
                }
            }
        })
        recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Only the last row gets a 20dp bottom gap; with 5 items, position 4 matches 5
                    // - 1.
                    val position = parent.getChildAdapterPosition(view)
                    if (position == mListData.size - 1) {
                        outRect.bottom = ScreenUtils.dp2px(20f)
                    }
                }
            })
            adapter
                .into(this)
        }
    }

    private fun refreshView(keyword: String) {
        // Detaching first stops late results from an earlier keyword from overwriting the list for
        // the new one.
        searchLiveData?.removeObserver(mListObserver)
        searchLiveData = searchViewModel.mergeSearch(keyword)
            .also { it.observe(this@AllFragment, mListObserver) }
    }

    override fun onBundle(bundle: Bundle) {
    }

    override fun showEmptyUI(isShow: Boolean) {
        requireView().findViewById<View>(R.id.empty_layout).visibility =
            when (isShow) {
                true -> View.VISIBLE
                else -> View.GONE
            }
        if (isShow){
            // ifEmpty turns an empty array into null, so the suggestion adapter is built only when
            // the preference holds at least one item.
            Gson().fromJson(searchProposeTools, Array<SearchRankItemModel>::class.java)?.toList()?.ifEmpty { null }?.apply {
                SearchSuggestionAdapter(this,requireView().findViewById<RecyclerView>(R.id.rv_suggest)).initAdapter()
            }
        }
    }

    companion object{
        /**
         * Argument keys shared by newInstance, getListData, initView and the keyword event
         * handler.
         */
        private const val KEYWORD = "keyword"
        private const val POSITION = "position"
        @JvmStatic
        fun newInstance(keyword: String,position:Int) =
            AllFragment().apply {
                arguments = Bundle().apply {
                    putString(KEYWORD, keyword)
                    putInt(POSITION,position)
                }
            }
    }
}
