/*
 * Drives a paged list screen. Pull-to-refresh resets mPage to 1 and load-more increments it, and
 * both then call the subclass's getListData. Results delivered to mListObserver replace mListData
 * on page 1 or are appended otherwise; they also end the matching refresh or load-more animation
 * and are passed to getListDataSuccess. The layout must contain the ids mRefreshLayout and
 * mMultipleStatusView.
 */
package com.telneria.common.base.activity

import android.os.Bundle
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.telneria.common.R
import com.kennyc.view.MultiStateView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

abstract class BaseListMVActivity<M> : BaseVMActivity(), OnRefreshListener, OnLoadMoreListener {
    val mListData = ObservableArrayList<M>()
    protected var mPage = 1
    /**
     * Example: after two load-mores mPage is 3, so a 10-item result is appended and finishLoadMore
     * is called. On page 1 the list is cleared first and finishRefresh is called instead.
     */
    protected val mListObserver: Observer<List<M>> = object : Observer<List<M>> {
        override fun onChanged(t: List<M>) {
            t.takeIf { it.isNotEmpty() }?.let {
            } ?: kotlin.run {
                if (mPage == 1) {
                }
            }
            mPage.takeIf {
                it == 1
            }?.let {
                mListData.clear().apply {
                    mListData.addAll(t)
                }.run {
                    findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishRefresh()
                }
            } ?: kotlin.run {
                mListData.addAll(t)
                findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishLoadMore()
            }
            getListDataSuccess(t)
        }
    }

    override fun initialize(savedInstanceState: Bundle?) {
        findViewById<MultiStateView>(R.id.mMultipleStatusView).setViewState(MultiStateView.ViewState.CONTENT)
        initRefreshLayout()
        initRecyclerView()
    }

    open fun getRecyclerView(): RecyclerView = findViewById(R.id.mRecyclerView)

    open fun getMultiStateView(): MultiStateView = findViewById(R.id.mMultipleStatusView)

    open fun getRefreshLayout(): RefreshLayout = findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)

    abstract fun initRecyclerView()

    private fun initRefreshLayout() {
        findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).run {
            setOnRefreshListener(this@BaseListMVActivity)
            setOnLoadMoreListener(this@BaseListMVActivity)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPage = 1;
        initViewModelActions()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mPage++;
        initViewModelActions()
    }

    protected fun initViewModelActions() {
        // On page 1 only the refresh animation is shown, without firing onRefresh again, and then
        // the data request is made.
        mPage.takeIf { it == 1 }?.let {
            //autoRefreshAnimationOnly只显示刷新动画效果
            findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).run {
                autoRefreshAnimationOnly()
            }
        }
        getListData();
    }

    /**
     * Resets paging and empties the list without requesting data.
     */
    fun defaultSetting() {
        mPage = 1
        mListData.clear()
    }

    /**
     * Stops both animations, since either a refresh or a load-more may be in progress.
     */
    override fun dismissLoading() {
        findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).run {
            finishRefresh()
            finishLoadMore()
        }
    }

    abstract fun getListDataSuccess(dataList: List<M?>?);


    abstract fun getListData();
}
