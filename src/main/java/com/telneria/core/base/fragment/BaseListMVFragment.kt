/*
 * Builds a paged list screen on BaseVMFragment by tying a pull-to-refresh layout and a multi-state
 * view to a page counter. Refresh resets mPage to 1 and load-more advances it, and both end in the
 * subclass's getListData. Results that reach mListObserver replace or extend mListData depending
 * on mPage, switch the state view and close the running animation. Errors roll the page back and
 * show the error state, which can be tapped to refresh again.
 */
package com.telneria.core.base.fragment

import android.widget.TextView

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.Observer

import com.telneria.core.R
import com.kennyc.view.MultiStateView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

abstract class BaseListMVFragment : BaseVMFragment(),
    OnRefreshListener, OnLoadMoreListener {

    var mStatusView: MultiStateView? = null
    var refreshLayout: SmartRefreshLayout? = null
    var tvEmptyHint: TextView? = null
    val mListData = ObservableArrayList<Any?>()
    var mPageSize = 20
    /**
     * 1-based page number, and any value above 1 tells the observer that it is receiving a
     * load-more page.
     */
    var mPage: Int = 1

    override fun initData() {
        initRefreshLayout()
        initRecyclerView()
        super.initData()
    }

    fun setPageSize(pageSize: Int) {
        mPageSize = pageSize
    }

    private fun initRefreshLayout() {
        mStatusView = mRootView?.findViewById(R.id.mMultipleStatusView)
        refreshLayout = mRootView?.findViewById(R.id.mRefreshLayout)
        tvEmptyHint = mStatusView?.findViewById(R.id.tvEmptyHint)
        refreshLayout?.run {
            setOnRefreshListener(this@BaseListMVFragment)
            setOnLoadMoreListener(this@BaseListMVFragment)
        }

        mStatusView?.run {
            setOnClickListener {
                if (mStatusView?.viewState == MultiStateView.ViewState.ERROR) {
                    // autoRefresh fires onRefresh through the listener set above, so a retry
                    // restarts from page 1.
                    refreshLayout?.autoRefresh()
                }
            }
        }
    }

    fun setEmptyViewHint(hint: String) {
        if (hint.isNotEmpty()) {
            tvEmptyHint?.text = hint
        } else {
            tvEmptyHint?.text = "暂无数据"
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPage = 1
        initViewModelActions()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mPage++
        initViewModelActions()
    }

    protected fun initViewModelActions() {
        if (mPage == 1) {
            // Plays only the header animation and does not fire onRefresh, which would call back
            // into this method.
            requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)?.autoRefreshAnimationOnly()
        }
        getListData()
    }

    protected val mListObserver: Observer<List<*>> = Observer { result ->

        if (!result.isNullOrEmpty()) {
            mStatusView?.viewState = MultiStateView.ViewState.CONTENT
        } else {
            if (mPage == 1) {
                mStatusView?.viewState = MultiStateView.ViewState.EMPTY
            }
        }

        // The first page replaces the list, later pages are appended
        if (mPage == 1) {
            mListData.clear()
            mListData.addAll(result)
            requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)?.finishRefresh()
            getListDataSuccess(result, false)
        } else {
            mListData.addAll(result)
            requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)?.finishLoadMore()
            getListDataSuccess(result, true)
        }
        // A short page ends paging: with mPageSize 20, a page of 7 rows turns off further
        // load-more, and so does an empty first page.
        if (result.size < mPageSize) {
            requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)
                ?.finishLoadMoreWithNoMoreData()
        }
    }

    override fun handleError() {
        super.handleError()
        // Undoes the increment from onLoadMore, so after page 3 fails mPage is back to 2 and the
        // next load-more asks for page 3 again.
        if (mPage > 1) {
            mPage--
        }
        mStatusView?.viewState = MultiStateView.ViewState.ERROR
    }

    override fun dismissLoading() {
        requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)?.run {
            finishRefresh()
            finishLoadMore()
        }
    }

    abstract fun initRecyclerView()
    abstract fun getListData()
    abstract fun getListDataSuccess(dataList: List<*>, isLoadMore: Boolean)

}
