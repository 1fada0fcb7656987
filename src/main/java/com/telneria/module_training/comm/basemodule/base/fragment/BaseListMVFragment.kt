/*
 * Base fragment for paged lists that ties SmartRefreshLayout pull-to-refresh and load-more to a
 * MultiStateView. mPage is the shared cursor: refresh resets it to 1, load-more increments it, and
 * both call initViewModelAction, which runs the subclass's getListData. When mListObserver
 * receives a page, it sets the view state, replaces or appends mListData, finishes the matching
 * animation and calls getListDataSuccess. On error, handleError rolls the page back and shows the
 * error state.
 */
package com.telneria.module_training.comm.basemodule.base.fragment

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.Observer
import com.telneria.module_training.R
import com.telneria.core.utils.LALog as LGary
import com.kennyc.view.MultiStateView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

abstract class BaseListMVFragment<M> : BaseVMFragment(), OnRefreshListener, OnLoadMoreListener {
    protected var refreshLayout: SmartRefreshLayout? = null
    /**
     * Typed as Any so subclasses can hold items of any type. The first page replaces the contents
     * and later pages append to them.
     */
    protected val mListData: ObservableArrayList<Any> = ObservableArrayList()
    /**
     * Pages are 1-based; a value of 1 is treated as the first page everywhere here.
     */
    protected var mPage = 1

    //列表数据请求条数
    protected var mPageSize = 10

    /**
     * Overriding without super skips the refresh and status-view wiring.
     */
    open override fun initView() {
        initRefreshLayout()
        initRecyclerView()
    }

    private fun initRefreshLayout() {
        setStatusView(mRootView?.findViewById(R.id.mMultipleStatusView))
        refreshLayout = mRootView?.findViewById(R.id.mRefreshLayout)
        refreshLayout?.let {
            it.setOnRefreshListener(this)
            it.setOnLoadMoreListener(this)
        }
    }


    abstract fun initRecyclerView()


    /**
     * Example with mPageSize 10: page 2 returning 4 items is appended, finishes load-more and
     * disables further loading because 4 < 10. Page 1 returning nothing clears the list and shows
     * EMPTY. A later empty page keeps CONTENT so the loaded rows stay visible.
     */
    protected val mListObserver: Observer<List<M>> =
        Observer { result->

            val isSuccess = result != null && result.isNotEmpty()

            if (isSuccess) {
                getStatusView()?.viewState = MultiStateView.ViewState.CONTENT
                LGary.e("getListDataSuccess", "common_recycler CONTENT ")
            } else {
                LGary.e("getListDataSuccess", "common_recycler EMPTY ")
                if (mPage == 1) {
                    getStatusView()?.viewState = MultiStateView.ViewState.EMPTY
                } else {
                    getStatusView()?.viewState = MultiStateView.ViewState.CONTENT
                }
            }

            if (mPage == 1) {
                    mListData.clear()
                    mListData.addAll(result)
                    // requireView throws when the fragment has no view, so this observer must only
                    // fire while the view exists.
                    requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)
                        ?.finishRefresh()
                    getListDataSuccess(result, false)

            } else {
                mListData.addAll(result)
                requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)
                    ?.finishLoadMore()
                getListDataSuccess(result, true)
            }
            // A full page of exactly mPageSize leaves load-more enabled. The next, empty page then
            // disables it.
            if (result.size < mPageSize) {
                requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)
                    ?.finishLoadMoreWithNoMoreData()
            }

        }


    /**
     * Resetting to 1 makes the observer replace the list instead of appending to it.
     */
    open override fun onRefresh(refreshLayout: RefreshLayout) {
        mPage = 1
        initViewModelAction()
    }

    open override fun onLoadMore(refreshLayout: RefreshLayout) {
        //页码累积
        mPage++
        initViewModelAction()
    }

    fun initViewModelAction(){
        if (mPage == 1)
            // Plays the refresh header animation for a programmatic first-page load.
            requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)?.autoRefreshAnimationOnly()

        getListData()
    }

    open override fun handleError() {
        super.handleError()
        // Rolling back means the next load-more asks for the same page again; for example, a
        // failure on page 3 sets mPage to 2, so the retry requests 3. Page 1 stays at 1.
        if (mPage > 1) mPage--
        getStatusView()?.viewState = MultiStateView.ViewState.ERROR
    }

    /**
     * 获取列表数据
     */
    abstract fun getListData()


    /**
     * 获取列表数据Success
     */
    abstract fun getListDataSuccess(
        dataList: List<M>,
        isLoadMore: Boolean
    )

    /**
     * Replaces the list, like the observer's first-page path.
     */
    open fun onRefreshSucess(list: List<M>) {
        mListData.clear()
        mListData.addAll(list)
    }

    open fun onLoadMoreSucess(list: List<M>) {
        mListData.addAll(list)
    }



    /**
     * Both animations are finished because this does not track which one is active.
     */
    override fun dismissLoading() {
        requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)?.let {
            it.finishRefresh()
            it.finishLoadMore()
        }

    }
}
