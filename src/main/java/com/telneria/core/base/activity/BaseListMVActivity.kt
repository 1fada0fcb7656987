/*
 * Base activity for paged list screens built on SmartRefreshLayout and MultiStateView.
 * Pull-to-refresh resets mPage to 1 and load-more increments it; both then call
 * initViewModelActions, which runs the subclass's getListData. The subclass sends the results to
 * mListObserver, which replaces or appends mListData, ends the running animation and switches the
 * state view. On failure handleError rolls back the page and shows the error state, and tapping
 * that state starts a new refresh. The layout must contain views with the ids mRefreshLayout and
 * mMultipleStatusView.
 */
package com.telneria.core.base.activity

import android.view.View
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.Observer
import com.telneria.core.R
import com.kennyc.view.MultiStateView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

abstract class BaseListMVActivity : BaseVMActivity(), OnRefreshListener, OnLoadMoreListener {

    // 下拉刷新控件
    protected var refreshLayout: SmartRefreshLayout? = null
    // 状态页
    protected var statusView: MultiStateView? = null
    // 空状态页提示
    protected var tvEmptyHint: TextView? = null
    // 空状态页操作按钮
    protected var tvActionBtn: TextView? = null

    // 当前页数列表数据
    protected val mListData = ObservableArrayList<Any?>()
    // 默认请求第一页
    protected var mPage = 1
    // 每页请求数量
    protected var mPageSize = 20

    /**
     * A non-empty list shows the content; an empty first page shows the empty state, while an
     * empty later page leaves the state unchanged. Page 1 replaces mListData and ends the refresh,
     * later pages append to it and end the load-more.
     */
    protected val mListObserver = object : Observer<List<*>> {
        override fun onChanged(list: List<*>?) {
            when {
                list != null && list.isNotEmpty() -> {
                    statusView?.viewState = MultiStateView.ViewState.CONTENT
                }
                else -> {
                    if (mPage == 1) {
                        statusView?.viewState = MultiStateView.ViewState.EMPTY
                    }
                }
            }
            when (mPage) {
                1 -> {
                    mListData.clear()
                    mListData.addAll(list!!)
                    findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishRefresh()
                    getListDataSuccess(list, false)
                }
                else -> {
                    mListData.addAll(list!!)
                    findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishLoadMore()
                    getListDataSuccess(list, true)
                }
            }
            // With mPageSize 20, a page of 7 items disables further load-more, while exactly 20
            // items leaves it enabled, so one more request may come back empty.
            if (list.size < mPageSize) {
                findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishLoadMoreWithNoMoreData()
            }
        }
    }

    /**
     * The views are looked up and the list is set up before the parent's initData runs, and
     * because BaseKtActivity calls initData before initView, this all happens before initView.
     */
    override fun initData() {
        initRefreshLayout()
        initRecyclerView()
        super.initData()
    }

    /**
     * 初始化SmartRefreshLayout
     */
    private fun initRefreshLayout() {
        statusView = findViewById(R.id.mMultipleStatusView)
        tvEmptyHint = statusView?.findViewById(R.id.tvEmptyHint)
        tvActionBtn = statusView?.findViewById(R.id.tvActionBtn)

        refreshLayout = findViewById(R.id.mRefreshLayout)
        refreshLayout?.setOnRefreshListener(this@BaseListMVActivity)
        refreshLayout?.setOnLoadMoreListener(this@BaseListMVActivity)

        // Only the error state reacts to a tap; autoRefresh fires onRefresh, which reloads from
        // page 1.
        statusView?.setOnClickListener {
            when (statusView?.viewState) {
                MultiStateView.ViewState.ERROR -> {
                    refreshLayout?.autoRefresh()
                }
                else -> {}
            }
        }
    }

    /**
     * 设置页面空状态的点击监听器
     * @param actionText 操作提示
     * @param listener 点击事件监听器
     */
    fun setActionBtnClickListener(actionText: String, listener: View.OnClickListener) {
        tvActionBtn?.setOnClickListener(listener)
        tvActionBtn?.text = actionText
        tvActionBtn?.visibility = View.VISIBLE
    }

    /**
     * 设置页面空状态的显示提示
     * @param hint 空状态提示
     */
    fun setEmptyViewHint(hint: String) {
        // A blank hint falls back to the default text rather than leaving the label empty.
        when {
            hint.isNotEmpty() -> {
                tvEmptyHint?.text = hint
            }
            else -> {
                tvEmptyHint?.text = "暂无数据"
            }
        }
    }

    /**
     * 初始化RecyclerView
     */
    abstract fun initRecyclerView()

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Going back to page 1 makes the observer replace the list instead of appending to it.
        mPage = 1
        initViewModelActions()
    }

    /**
     * 加载更多
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // If this request fails, handleError steps mPage back, so a retry asks for the same page.
        mPage += 1
        initViewModelActions()
    }

    /**
     * 请求列表数据是调用
     */
    protected fun initViewModelActions() {
        // Only the first page plays the header animation; autoRefreshAnimationOnly does not call
        // onRefresh, so this does not start a second request.
        when {
            mPage == 1 -> {
                findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).autoRefreshAnimationOnly()
            }
        }
        getListData()
    }

    /**
     * 需要重写请求接口实现
     */
    abstract fun getListData()

    /**
     * 请求数据成功时回调，用于提供数据集合为空或小于每页返回数量时处理相关逻辑
     * @param dataList 数据集合
     * @param isLoadMore 是否是加载更多请求
     */
    abstract fun getListDataSuccess(dataList : List<*>, isLoadMore: Boolean)

    /**
     * 关闭SmartRefreshLayout的刷新和加载状态
     */
    override fun dismissLoading() {
        // Both are finished because either a refresh or a load-more may be in progress.
        val mRefreshLayout = findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)
        mRefreshLayout.finishRefresh()
        mRefreshLayout.finishLoadMore()
    }

    /**
     * 处理接口请求错误
     */
    override fun handleError() {
        super.handleError()
        // A failed load-more steps mPage back, so the next load-more requests the same page again.
        if (mPage > 1) {
            mPage -= 1
        }
        // The error state is shown for load-more failures too, so a tap then reloads from page 1.
        statusView?.viewState = MultiStateView.ViewState.ERROR
    }
}
