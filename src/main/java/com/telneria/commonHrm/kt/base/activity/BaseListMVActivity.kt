/*
 * A paged list screen. Pull-to-refresh resets mPage to 1, load-more asks for the page after
 * mLoadedPage, and both reach getListData through initViewModelActions. Subclasses send results to
 * mListObserver, which records the page, replaces mListData on page 1 or appends to it otherwise,
 * ends the matching animation, then calls getListDataSuccess. dismissLoading ends both animations
 * without touching mLoadedPage. The layout must contain a SmartRefreshLayout with the id
 * mRefreshLayout.
 */
package com.telneria.commonHrm.kt.base.activity

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.Observer
import com.telneria.commonHrm.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * BaseListMVActivity --> 解决普通列表刷新的基类，子类需要自定义实现 Adapter
 */
abstract class BaseListMVActivity<M> : BaseVMActivity(), OnRefreshListener, OnLoadMoreListener {

    protected val mListData = ObservableArrayList<M>()

    /**
     * Subclasses read this page number in getListData when building the request.
     */
    protected var mPage = 1

    /**
     * The last page whose data arrived, so a failed page is requested again on the next load-more.
     */
    private var mLoadedPage = 1

    override fun initData() {
        initRefreshLayout()
        initRecyclerView()
        super.initData()
    }

    abstract fun initRecyclerView()

    private fun initRefreshLayout() {
        val mRefreshLayout = findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)
        mRefreshLayout.setOnRefreshListener(this)
        mRefreshLayout.setOnLoadMoreListener(this)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPage = 1
        initViewModelActions()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is set to the one after the last loaded page before the request, so getListData reads the new page number.
        mPage = mLoadedPage + 1
        initViewModelActions()
    }

    /**
     * 第一页时只显示刷新动画，然后请求列表数据
     */
    protected fun initViewModelActions() {
        if (mPage == 1) {
            // Only the header animation is played here; onRefresh is not invoked again, so no
            // request loop follows.
            findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).autoRefreshAnimationOnly()
        }
        getListData()
    }

    /**
     * 只为获取列表数据
     */
    abstract fun getListData()

    /**
     * 列表数据返回成功
     */
    abstract fun getListDataSuccess(dataList: List<M>?)

    protected val mListObserver = object : Observer<List<M>> {
        override fun onChanged(dataList: List<M>) {
            // Example: pages 1 to 3 have arrived, so mLoadedPage is 3. If page 4 then fails, only
            // dismissLoading runs, mLoadedPage stays 3, and the next load-more requests page 4
            // again.
            mLoadedPage = mPage
            when (mPage) {
                1 -> {
                    // On page 1 the old rows are cleared first, so a refresh never keeps stale
                    // items.
                    mListData.clear()
                    mListData.addAll(dataList)

                    findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishRefresh()
                }
                else -> {
                    // Any page above 1 is appended, so pages must arrive in order to keep the list
                    // in sequence.
                    mListData.addAll(dataList)
                    findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishLoadMore()
                }
            }
            getListDataSuccess(dataList = dataList)
        }
    }

    override fun dismissLoading() {
        findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).apply {
            finishRefresh()
            finishLoadMore()
        }
    }

}
