/*
 * Wires a paged list screen to a BaseLPagingModel. initView connects the refresh layout's
 * pull-to-refresh and load-more callbacks to the view model, attaches the adapter to a vertical
 * RecyclerView, assigns mViewModel and observes its boundary and load-more flags. initData then
 * starts the refresh animation and submits each emitted paged list to the adapter. initView must
 * run before initData, since initData reads mViewModel, and the layout must contain the
 * mRefreshLayout, mRecyclerView and mMultipleStatusView ids.
 */
package com.telneria.common.base.fragment

import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telneria.common.R
import com.telneria.common.base.viewmodel.BaseLPagingModel
import com.kennyc.view.MultiStateView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

abstract class BasePagingVMFragment<M, VM : BaseLPagingModel<M>,VH :RecyclerView.ViewHolder> : BaseVMFragment()
    , OnRefreshListener, OnLoadMoreListener {

    /**
     * Assigned in initView from getViewModel(); reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: VM

    abstract fun getAdapter():PagedListAdapter<M,VH>


    /**
     * Lazy, so getAdapter() is called once and the same adapter is set on the RecyclerView and fed
     * by submitList.
     */
    private val mAdapter by lazy { getAdapter() }

    abstract fun afterViewCreated()


   override fun initView() {

       view!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).run {
           setOnRefreshListener(this@BasePagingVMFragment)
           setOnLoadMoreListener(this@BasePagingVMFragment)
       }

       view!!.findViewById<RecyclerView>(R.id.mRecyclerView).run {

           layoutManager = LinearLayoutManager(mActivity)
           adapter = mAdapter
       }

       mViewModel = getViewModel() as VM

       // Show the content state once the boundary data reports true
       mViewModel.mBoundaryData.observe(this,{
           // Only true switches the status view to CONTENT; false or null leaves its current state
           // alone.
           when(it){
               true->{
                   view!!.findViewById<MultiStateView>(R.id.mMultipleStatusView).viewState = MultiStateView.ViewState.CONTENT
               }
               else -> {}
           }
       })

       mViewModel.loadMoreState.observe(this,{
           view!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).apply {
               // Each emitted value turns the load-more footer on or off.
               setEnableLoadMore(it)
           }
       })

       afterViewCreated()
    }


    override fun initData() {
        // Only the refresh animation is played here, while the pagedList observer below delivers
        // the data.
        view!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).autoRefreshAnimationOnly()

        mViewModel.pagedList.observe(this, {
                mAdapter.submitList(it)

        })

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel.refresh()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Pulling up for more calls loadMoreRetry rather than a separate load method.
        mViewModel.loadMoreRetry()
    }

    override fun dismissLoading() {
        // Both indicators are finished because either a refresh or a load-more may be in progress.
        view!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).run {
            finishRefresh()
            finishLoadMore()
        }
    }
}
