/*
 * Drives a paged list screen: pull-to-refresh resets mPage to 1 and load-more increments it, and
 * both then call the subclass's getListData. Results arrive through mListObserver, which sets the
 * MultiStateView state, replaces or appends mListData depending on mPage, ends the refresh or
 * load-more animation and calls getListDataSuccess. initData wires the refresh layout and recycler
 * before the superclass's initData runs, so the layout must contain mMultipleStatusView and
 * mRefreshLayout.
 */
package com.telneria.module_training.comm.basemodule.base.activity

import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.Observer
import com.telneria.module_training.R
import com.kennyc.view.MultiStateView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

abstract class BaseListMVActivity<M> : BaseVMActivity(), OnRefreshListener, OnLoadMoreListener {
    @JvmField var statusView: MultiStateView? = null
    fun getStatusView() = statusView
    protected var refreshLayout: SmartRefreshLayout? = null
    protected val mListData = ObservableArrayList<M>()
    var mPage = 1
    protected var mPageSize = 10

    override fun initData() {
        initRefreshLayout()
        initRecyclerView()
        super.initData()
    }

    private fun initRefreshLayout() {
        statusView = findViewById(R.id.mMultipleStatusView)
        refreshLayout = findViewById(R.id.mRefreshLayout)
        refreshLayout?.setOnRefreshListener(this)
        refreshLayout?.setOnLoadMoreListener(this)
        // Tapping the status view retries only while it shows the error state; autoRefresh leads
        // back into onRefresh.
        statusView?.setOnClickListener(View.OnClickListener {
            if (statusView?.viewState == MultiStateView.ViewState.ERROR) {
                refreshLayout?.autoRefresh()
            }
        })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPage = 1
        initViewModelActions()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        ++mPage
        initViewModelActions()
    }

    /**
     * On page 1 only the refresh header animation plays, without calling onRefresh again, so
     * calling this directly does not loop.
     */
    protected fun initViewModelActions() {
        if (mPage == 1) {
            findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).autoRefreshAnimationOnly()
        }

        getListData()
    }

    abstract fun initRecyclerView()

    override fun handleError() {
        super.handleError()
        // Undoes the increment from onLoadMore so the next load-more asks for the same page again;
        // for example, a failed load of page 3 leaves mPage at 2.
        if (mPage > 1) mPage--
        statusView?.viewState = MultiStateView.ViewState.ERROR
    }


    override fun dismissLoading() {
        val layout = findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)
        layout.finishRefresh()
        layout.finishLoadMore()
    }

    abstract fun getListData()

    abstract fun getListDataSuccess(dataList: List<M>, isLoadMore: Boolean)

    protected val mListObserver = Observer<List<M>> {
        if (it != null && it.isNotEmpty()) {
            statusView?.viewState = MultiStateView.ViewState.CONTENT
        } else {
            // An empty result past page 1 keeps the content view, because the earlier pages are
            // still listed.
            if (mPage == 1) {
                statusView?.viewState = MultiStateView.ViewState.EMPTY
            } else {
                statusView?.viewState = MultiStateView.ViewState.CONTENT
            }
        }

        if (mPage == 1) {
            mListData.clear()
            mListData.addAll(it)
            findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishRefresh() // 刷新完成
            getListDataSuccess(it, false)
        } else {
            mListData.addAll(it)
            findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishLoadMore()
            getListDataSuccess(it, true)
        }

        // 此处判断是否已加载完最后一页的数据，如果已经加载完，则禁止上拉加载
        if (it.size < mPageSize) {
            findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishLoadMoreWithNoMoreData()//将不会再次触发加载更多事件
        }
    }


}
