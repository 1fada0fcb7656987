/*
 * Shows a pull-to-refresh, load-more list of attendance confirmation records for the cached user
 * and switches a multi-state view among content, empty and error. initView registers with EventBus
 * and builds the adapter around the view model's list. initData starts an automatic refresh and
 * routes the refresh and load-more gestures to getData and loadMore. Both fetch from
 * AttendanceViewModel with company and employee codes from ApplicationCache, then settle the
 * refresh layout from the response. An AttendanceConfirmEvent with isRefresh reruns getData, and
 * tapping a row opens the detail route with that record's fields.
 */
package com.telneria.archives.confirm.fragment

import android.content.Context
import android.os.Bundle

import androidx.lifecycle.Observer

import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.archives.confirm.adapter.AttendanceConfirmAdapter
import com.telneria.archives.confirm.event.AttendanceConfirmEvent
import com.telneria.archives.confirm.viewmodel.AttendanceViewModel
import com.telneria.attendance.R
import com.telneria.commonHrm.base.fragment.BaseVMFragment
import com.telneria.commonHrm.cache.ApplicationCache
import com.telneria.commonHrm.kt.base.viewmodel.BaseViewModel
import com.kennyc.view.MultiStateView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

class AttendanceConfirmFragment : BaseVMFragment() {
    companion object {
        /**
         * Stores the type in the arguments bundle under "type" and also on mType, so onBundle can
         * restore it from the bundle later.
         */
        fun getInstance(type: Int): AttendanceConfirmFragment {
            val fragment = AttendanceConfirmFragment()
            fragment.arguments = Bundle().apply { putInt("type", type) }
            fragment.mType = type
            return fragment
        }
    }

    private val mViewModel: AttendanceViewModel by viewModel()
    lateinit var confirmAdapter: AttendanceConfirmAdapter
    override fun getLayoutRes() = R.layout.common_recycler_layout
    /**
     * The type passed to the load-more request. It stays 0 unless getInstance or onBundle sets it.
     */
    var mType = 0

    /**
     * Runs on the main thread. Only events with isRefresh set trigger a reload. Other events are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(it: AttendanceConfirmEvent) {
        if (it.isRefresh) {
            getData(requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout))
        }
    }

    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    override fun initData() {
        requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).apply {
            autoRefresh()
            //设置是否启用上拉加载功能
            setEnableLoadMore(true)
            // 设置是否启用下拉刷新功能
            setEnableRefresh(true)
            //设置是否在列表滚动到底部时自动加载更多
            setEnableAutoLoadMore(false)
            setOnRefreshListener {
                getData(it)
            }
            setOnLoadMoreListener {
                loadMore(it)
            }
        }
    }

    override fun initView() {
        mLayoutStatusView =
            requireView().findViewById(R.id.mMultipleStatusView)
        //注册EventBus
        EventBus.getDefault().register(this)
        // The adapter is handed the view model's mListData. The observers below only update layout
        // and state and never touch the adapter.
        confirmAdapter =
            AttendanceConfirmAdapter(mActivity as Context, mViewModel.mListData, requireView().findViewById(R.id.common_recycler))
        confirmAdapter.apply {
            initRecycler()
            typeContent.onClick {
                val item = it.binding.item
                // Rows whose binding has no item do nothing on tap. Otherwise the detail route
                // gets the month, status, record code and signature image address.
                item?.let {
                    ARouter.getInstance().build("/attendance/AttendanceDetailActivity")
                        .withString("attendanceMonthCN",item.assessmentMonth)
                        .withString("confirmStatus",item.confirmStatus)
                        .withString("confirmRecordCode",item.confirmRecordCode)
                        .withString("signUrl",item.signatureImageAddress)
                        .navigation()
                }
            }
        }
    }

    /**
     * Switches to the error state and ends any running refresh, so the pull-down spinner does not
     * hang.
     */
    override fun handleError() {
        requireView().findViewById<MultiStateView>(R.id.mMultipleStatusView)?.viewState =
            MultiStateView.ViewState.ERROR
        requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)?.finishRefresh()
    }

    private fun getData(refresh: RefreshLayout) {
        // The response must carry data, pages and current, or the !! operators throw. For example,
        // pages 1 and current 1 satisfy pages <= current, so load-more is closed with no more
        // data.
        mViewModel.getAttendanceListData(ApplicationCache.getUserCenterInfo().companyCode, ApplicationCache.getUserCenterInfo().employeeCode,2).observe(this, Observer {
            refresh.finishRefresh()
            if (it.data!!.pages!! <= it.data!!.current!!) {
                refresh.finishLoadMoreWithNoMoreData()
            }
            // A null or empty records list shows the empty state. Any record shows the content.
            if (it.data!!.records.isNullOrEmpty()) {
                requireView().findViewById<MultiStateView>(R.id.mMultipleStatusView)?.viewState =
                    MultiStateView.ViewState.EMPTY
            } else {
                requireView().findViewById<MultiStateView>(R.id.mMultipleStatusView)?.viewState =
                    MultiStateView.ViewState.CONTENT
            }
        })
    }

    private fun loadMore(refresh: RefreshLayout) {
        // skip loading more while a refresh is in progress
        if (refresh.state != RefreshState.Refreshing) {
            mViewModel.getAttendanceMoreData(ApplicationCache.getUserCenterInfo().companyCode, ApplicationCache.getUserCenterInfo().employeeCode,mType).observe(this, Observer {
                // Only code 200 counts as success. There, an empty page means the list is
                // exhausted. Any other code stops the load-more spinner and shows the error state.
                if (it.code == 200) {
                    if (it.data!!.records.isNullOrEmpty()) {
                        refresh.finishLoadMoreWithNoMoreData()
                    } else {
                        refresh.finishLoadMore()
                    }
                } else {
                    refresh.finishLoadMore()
                    requireView().findViewById<MultiStateView>(R.id.mMultipleStatusView)
                        .viewState = MultiStateView.ViewState.ERROR
                }
            })
        }
    }


    override fun onBundle(bundle: Bundle) {
        // Falls back to the current mType when the bundle has no "type" key.
        mType = bundle.getInt("type", mType)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters from EventBus so no refresh event reaches a fragment whose view is gone.
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
