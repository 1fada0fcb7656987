/*
 * Shows a paged list of attendance confirmation records inside a pull-to-refresh layout, with a
 * multi-state view that switches between empty, error and content. initView binds the status view,
 * registers for EventBus and builds the adapter over the view model's mListData. initData then
 * wires the refresh and load-more listeners and starts a refresh. A refresh runs getData for page
 * 1 and a load-more runs loadMore with the stored type; each observes the view model's result and
 * closes the layout's header or footer. An AttendanceConfirmEvent with isRefresh set reloads the
 * first page.
 */
package com.telneria.archives.confirm.fragment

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
import com.telneria.core.ext.OtherWise
import com.telneria.core.ext.Success
import com.kennyc.view.MultiStateView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlin.LazyThreadSafetyMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.getViewModel

class AttendanceNoConfirmFragment : BaseVMFragment() {
    /**
     * Resolved through Koin on first access; NONE drops locking, which holds only while every
     * access stays on the main thread.
     */
    private val mViewModel: AttendanceViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<AttendanceViewModel>()
    }
    lateinit var confirmAdapter: AttendanceConfirmAdapter
    /**
     * Starts at 0 and is set by getInstance and again by onBundle; only load-more requests send
     * it.
     */
    var mType = 0

    companion object {
        /**
         * The type is kept in a field and in the arguments bundle, and passed to the load-more
         * request.
         */
        fun getInstance(type: Int) = AttendanceNoConfirmFragment().also {
            it.arguments = Bundle().apply { putInt("type", type) }
            it.mType = type
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.common_recycler_layout
    }

    override fun onBundle(bundle: Bundle) {
        // Using mType as the default keeps the value already set when the bundle has no "type"
        // key.
        mType = bundle.getInt("type", mType)
    }

    /**
     * MAIN delivery lets the handler touch views; requireView throws if an event arrives while no
     * view exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(it: AttendanceConfirmEvent) {
        if (it.isRefresh) {
            val refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)
            getData(refreshLayout)
        }
    }

    /**
     *  初始化 ViewModel
     */
    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    override fun initData() {
        val refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)
        // autoRefresh fires the refresh listener set below, which is how the first page is
        // requested.
        refreshLayout.autoRefresh()
        refreshLayout.setEnableLoadMore(true)
        refreshLayout.setEnableRefresh(true)//是否开启下拉刷新功能
        refreshLayout.setEnableAutoLoadMore(false)//是否在列表滚动到底部时自动加载更多
        refreshLayout.setOnRefreshListener {//刷新
            getData(it)
        }
        refreshLayout.setOnLoadMoreListener {
            loadMore(it)
        }
    }

    override fun initView() {
        mLayoutStatusView = requireView().findViewById(R.id.mMultipleStatusView)
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this)
        // The recycler is driven by the view model's mListData, so list contents come from the
        // view model, not from this fragment.
        confirmAdapter = AttendanceConfirmAdapter(
            mActivity!!, mViewModel.mListData,
            requireView().findViewById(R.id.common_recycler)
        )
        confirmAdapter.initRecycler()
        // Tapping a row opens the detail screen by route path with month, confirm status, record
        // code and signature image address as string extras; rows whose binding has no item do
        // nothing.
        confirmAdapter.typeContent.onClick {
            it.binding.item?.let {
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
        // Besides showing ERROR, the pull-down animation is ended so the header does not keep
        // spinning.
        val loadService = requireView().findViewById<MultiStateView>(R.id.mMultipleStatusView)
        loadService?.viewState = MultiStateView.ViewState.ERROR
        requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)?.finishRefresh()
    }

    /**
     * Always requests page 1, using the company and employee codes of the cached user.
     */
    private fun getData(smartRefreshLayout: RefreshLayout) {
        val company = ApplicationCache.getUserCenterInfo().companyCode
        val employeeCode = ApplicationCache.getUserCenterInfo().employeeCode
        mViewModel.getAttendanceListData(company, employeeCode, 1).observe(this, Observer {
            // If pages is at most current, e.g. pages 1 and current 1, both refresh and load-more
            // end with no-more-data so the footer stops asking for pages; otherwise only the
            // refresh is closed. Each !! throws if data, pages or current is null.
            if (it.data!!.pages!! <= it.data!!.current!!) {
                smartRefreshLayout.finishRefreshWithNoMoreData()
                smartRefreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                smartRefreshLayout.finishRefresh()
            }
            // Null or empty records select EMPTY here; any other result gives OtherWise, which the
            // next when turns into CONTENT.
            val result = when (it.data!!.records.isNullOrEmpty()) {
                true -> {
                    val loadService =
                        requireView().findViewById<MultiStateView>(R.id.mMultipleStatusView)
                    loadService?.viewState = MultiStateView.ViewState.EMPTY
                    Success(Unit)
                }
                false -> OtherWise
            }
            when (result) {
                is Success -> result.data
                OtherWise -> {
                    val loadService =
                        requireView().findViewById<MultiStateView>(R.id.mMultipleStatusView)
                    loadService?.viewState = MultiStateView.ViewState.CONTENT
                }
            }
        })
    }

    private fun loadMore(smartRefreshLayout: RefreshLayout) {
        val state = smartRefreshLayout.state
        // A load-more that comes while a refresh is running sends no request, so the two calls do
        // not overlap.
        val result = when (state == RefreshState.Refreshing) {
            true -> OtherWise
            false -> {
                val company = ApplicationCache.getUserCenterInfo().companyCode
                val employeeCode = ApplicationCache.getUserCenterInfo().employeeCode
                mViewModel.getAttendanceMoreData(company, employeeCode, mType).observe(this, Observer {
                        // Only code 200 counts as success: an empty page ends paging with
                        // no-more-data, while a non-empty page just closes the footer so another
                        // load can follow.
                        if (it.code == 200) {
                            val loadResult = when (it.data!!.records.isNullOrEmpty()) {
                                true -> {
                                    val final = smartRefreshLayout.finishLoadMoreWithNoMoreData()
                                    Success(final)
                                }
                                false -> {
                                    OtherWise
                                }
                            }
                            when (loadResult) {
                                is Success -> loadResult.data
                                OtherWise -> {
                                    smartRefreshLayout.finishLoadMore()
                                }
                            }
                        } else {
                            // For any other code the footer is closed and the whole list switches
                            // to the ERROR view.
                            smartRefreshLayout.finishLoadMore()
                            val loadService =
                                requireView().findViewById<MultiStateView>(R.id.mMultipleStatusView)
                            loadService.viewState = MultiStateView.ViewState.ERROR
                        }
                    }
                )
                Success(Unit)
            }
        }
    }

    override fun onDestroyView() {
        // Each new view calls initView and registers again, so this unregister keeps one
        // subscription per view.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
