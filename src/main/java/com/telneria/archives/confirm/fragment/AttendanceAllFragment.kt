/*
 * Shows a paged, pull-to-refresh list of attendance confirmation records and opens a detail screen
 * when an item is clicked. initView reads the type argument, registers with EventBus and builds
 * the adapter over the view model's list, and initData then starts an automatic refresh. A refresh
 * goes through getData and a pull past the end goes through loadMore; both observe view model
 * requests for the cached user's company and employee codes. The status view is switched between
 * content, empty and error, and an AttendanceConfirmEvent with isRefresh set reloads the list.
 */
package com.telneria.archives.confirm.fragment

import android.os.Bundle
import android.util.Log

import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.archives.confirm.adapter.AttendanceConfirmAdapter
import com.telneria.archives.confirm.event.AttendanceConfirmEvent
import com.telneria.archives.confirm.viewmodel.AttendanceViewModel
import com.telneria.attendance.R
import com.telneria.commonHrm.base.fragment.BaseVMFragment
import com.telneria.commonHrm.cache.ApplicationCache
import com.telneria.commonHrm.kt.base.viewmodel.BaseViewModel
import com.telneria.core.ext.OtherWise
import com.kennyc.view.MultiStateView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

import kotlinx.android.synthetic.main.common_recycler_layout.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

class AttendanceAllFragment : BaseVMFragment() {
    /**
     * Supplied by Koin and returned from getViewModel to the base fragment.
     */
    private val mViewModel: AttendanceViewModel by viewModel()
    /**
     * Assigned in initView, so touching it before then throws.
     */
    lateinit var confirmAdapter: AttendanceConfirmAdapter


    override fun onBundle(bundle: Bundle) {
    }

    override fun getLayoutRes(): Int {
        return R.layout.common_recycler_layout
    }

    /**
     * Sent with each load-more request, and restored from the "type" argument in initView.
     */
    var mType: Int = 0

    companion object {
        fun getInstance(type: Int): AttendanceAllFragment {
            val fragment = AttendanceAllFragment()
            val bundle = Bundle()
            // The type is kept in mType and in the arguments bundle so it survives recreation.
            fragment.mType = type
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }
    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    /**
     * MAIN delivery lets the handler drive the refresh layout directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(it: AttendanceConfirmEvent) {
        if (it.isRefresh){
            getData(mRefreshLayout)
        }
    }

    override fun initData() {
           // autoRefresh ends up in the refresh listener below and so in getData, which loads the
           // first page.
           mRefreshLayout.run {
                autoRefresh()
                setEnableLoadMore(true)
                setEnableRefresh(true)
                // With automatic load-more off, a further page is requested only when the user
                // pulls past the end.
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
        mLayoutStatusView = mMultipleStatusView
        // Falls back to the current mType when the bundle lacks the key.
        arguments?.let { mType = it.getInt("type", mType) }
        // EventBus throws if the same subscriber registers twice, so each registration must be
        // paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this)
        // The adapter is handed mViewModel.mListData, so the observers below only switch view
        // states and end the loading indicators.
        confirmAdapter = AttendanceConfirmAdapter(mActivity, mViewModel.mListData, common_recycler)
        confirmAdapter.initRecycler()

        confirmAdapter.typeContent.onClick { holder ->
            holder.binding.item?.let {
                Log.e("hrm_test", "assessmentMonth  =  " + it.assessmentMonth)
                // Passes the clicked record's month, status, record code and signature address to
                // the detail route.
                ARouter.getInstance().build("/attendance/AttendanceDetailActivity")
                    .withString("attendanceMonthCN", it.assessmentMonth)
                    .withString("confirmStatus", it.confirmStatus)
                    .withString("confirmRecordCode", it.confirmRecordCode)
                    .withString("signUrl", it.signatureImageAddress)
                    .navigation()
            }
        }
    }

    override fun handleError() {
        // Safe calls let this run even when the views are gone.
        mMultipleStatusView?.viewState = MultiStateView.ViewState.ERROR
        mRefreshLayout?.finishRefresh()
    }

    private fun getData(it: RefreshLayout) {
        mViewModel.getAttendanceListData(
            ApplicationCache.getUserCenterInfo().companyCode,
            ApplicationCache.getUserCenterInfo().employeeCode,0
        ).observe(this, { it1 ->
            it.finishRefresh()
            // The refresh indicator is ended before the response is checked, so it stops on
            // failure as well.
            val data = it1.data
            if (it1.code != 200 || data == null) {
                mMultipleStatusView?.viewState = MultiStateView.ViewState.ERROR
                return@observe
            }
            it.run {
                // Paging stops once current reaches pages. For example, with pages 3 and current 3
                // no more loads are offered.
                val pages = data.pages
                val current = data.current
                if (pages != null && current != null && pages <= current){
                    finishLoadMoreWithNoMoreData()
                }
            }
            // The status view shows EMPTY only when this page has no records, even though the
            // request succeeded.
            if (data.records.isNullOrEmpty()){
                mMultipleStatusView?.viewState = MultiStateView.ViewState.EMPTY
            }else{
                mMultipleStatusView?.viewState = MultiStateView.ViewState.CONTENT
            }

        })
    }

    private fun loadMore(refresh: RefreshLayout) {
        // No page is requested while a pull-to-refresh is running.
        if (refresh.state == RefreshState.Refreshing) {
            OtherWise
        } else {
            mViewModel.getAttendanceMoreData(
                ApplicationCache.getUserCenterInfo().companyCode,
                ApplicationCache.getUserCenterInfo().employeeCode,
                mType
            ).observe(this, {
                when (it.code) {
                    200 -> {
                        // An empty page on a 200 response marks the end of the list.
                        if (it.data!!.records.isNullOrEmpty()) {
                            refresh.finishLoadMoreWithNoMoreData()
                        } else {
                            refresh.finishLoadMore()
                        }
                    }
                    else -> {
                        refresh.finishLoadMore()
                        mMultipleStatusView.viewState = MultiStateView.ViewState.ERROR
                    }
                }
            })

        }
    }

    /**
     * Pairs with the registration in initView, so a recreated view can register again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
