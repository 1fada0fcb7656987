/*
 * Shows the visit tracks for a date range, lets the user tick some, and hands the ticked ones back
 * to the previous screen as a fragment result. Loading starts in initAnimationEndData, and every
 * presenter reply arrives in onDataSuccessed or a failure callback, told apart by the request tag
 * it carries. A refresh reply fills the adapter and then re-marks the tracks listed in the launch
 * bean as selected. The adapter reports selection changes back here, which enables the toolbar
 * confirm button. Tapping a track first fetches a ticket, then opens the route page for that
 * track.
 */
package com.telneria.xxf.mainFunctionModule.follow.fragment

import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.draredex.baselibrary.utils.OnMultiClickListener
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.app.CRMH5Help
import com.telneria.xxf.app.entry.CarRouteEnum
import com.telneria.xxf.base.BaseFunctionFragment
import com.telneria.xxf.mainFunctionModule.currency.presenter.CurrencyPresenter
import com.telneria.xxf.mainFunctionModule.follow.adapter.FollowVisitTrackAdapter
import com.telneria.xxf.mainFunctionModule.follow.entry.FollowVisitTrackInstanceBean
import com.telneria.xxf.mainFunctionModule.follow.entry.FollowVisitTrackItem
import com.telneria.xxf.mainFunctionModule.follow.listener.OnFollowVisitTrackAdapterListener
import com.telneria.xxf.mainFunctionModule.follow.presenter.FollowPresenter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.crm_fragment_follow_visit_track.*

/**
 * 拜访轨迹选择
 */
class FollowVisitTrackFragment : BaseFunctionFragment(), OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, OnFollowVisitTrackAdapterListener {

    // Looked up inside the adapter's empty view and made visible after every refresh reply.
    private var llEmptyRoot: View? = null

    private val mPresenter = FollowPresenter()

    private val mCurrencyPresenter = CurrencyPresenter()

    // Replaced in initView by the bean passed to newInstance. It holds the request tags, date
    // range, paging, preset selection and edit flag.
    private var instanceBean = FollowVisitTrackInstanceBean()

    private var mAdapter = FollowVisitTrackAdapter(this)

    // Id of the last tapped track, kept until the ticket reply arrives so the route jump can use
    // it.
    private var mRecordId: String = ""

    companion object {
        /**
         * A null bean is allowed; initView then falls back to a fresh default bean.
         */
        fun newInstance(bean: FollowVisitTrackInstanceBean? = null): FollowVisitTrackFragment {
            val fragment = FollowVisitTrackFragment()
            val bundle = Bundle()
            bundle.putSerializable("BEAN", bean)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initPresenter() {
        addPresenter(mPresenter)
        addPresenter(mCurrencyPresenter)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_follow_visit_track
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing argument or one of another type gives null here instead of throwing.
        val bean: FollowVisitTrackInstanceBean? = arguments?.getSerializable("BEAN") as? FollowVisitTrackInstanceBean
        instanceBean = bean ?: FollowVisitTrackInstanceBean()
        smartRecyclerView.recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        smartRecyclerView.recyclerView.layoutManager = LinearLayoutManager(context)
        smartRecyclerView.recyclerView.adapter = mAdapter
        // Stays disabled until onSelectChange reports at least one selected track.
        crm_toolbar.rightTextView.isEnabled = false
        // 默认展示空视图
        mAdapter.setEmptyView(R.layout.crm_common_function_empty_layout, smartRecyclerView.recyclerView)

        //默认拿到全部
        instanceBean.pageSize = 10000
        // Load-more is switched off here, to match the single large page requested above.
        mAdapter.setEnableLoadMore(false)
        checkIsFullPage()
    }

    override fun initAnimationEndData() {
        upData()
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    private fun checkIsFullPage() {
    }

    override fun initEventListener() {
        setClickListeners(*intArrayOf(R.id.crm_btn_back))
        smartRecyclerView.setOnRefreshListener(this)
        // Relies on the empty view set in initView; if no ll_empty_root is found, the visibility
        // change in refreshData does nothing.
        llEmptyRoot = mAdapter.emptyView?.findViewById(R.id.ll_empty_root)
        crm_toolbar.rightTextView.setOnClickListener(object : OnMultiClickListener(){
            override fun onMultiClick(v: View) {
                // n counts the selected tracks and d sums their mileage in km.
                var n = 0
                var d: Double = 0.0
                val selectData = ArrayList<FollowVisitTrackItem.Bean>()
                mAdapter.data?.let {
                    for (bean in it) {
                        if (bean.isSelect) {
                            n++
                            bean.mileage?.let {
                                // Only values containing "km" are added, and values that fail to
                                // parse are skipped. Such tracks are still counted and returned.
                                try {
                                    if (it.contains("km"))
                                        d += it.replace("km", "").toDouble()
                                } catch (e: Exception) {
                                }
                            }
                            selectData.add(bean)
                        }
                    }
                }


                // The ID is always empty. For example, two selected tracks of "2.5km" and "1.5km"
                // give the name "2 条轨迹：4.0km".
                onResultData("", "$n 条轨迹：${d}km", selectData)


            }
        })
    }

    override fun onClick(v: View, i: Int) {
    }

    private fun refreshData(data: Any?) {
        // Any reply that is not a list is shown as an empty list.
        val list = (data as? ArrayList<FollowVisitTrackItem.Bean>) ?: ArrayList()
        mAdapter.setNewData(list)
        // Shown after every refresh, whether or not the list is empty.
        llEmptyRoot?.visibility = View.VISIBLE
        // Re-applies the preset selection from the launch bean to the freshly loaded items.
        setSelectData(instanceBean.visitTraceRecordVO)
    }

    private fun setSelectData(data: ArrayList<FollowVisitTrackItem.Bean>?){
        data ?: return
        // An item is marked selected when any preset entry has a non-empty recordId equal to the
        // item's recordId.
        mAdapter.data?.forEach { it1 ->
            for (bean in data) {
                if (!bean.recordId.isNullOrEmpty() && bean.recordId.equals(it1.recordId)){
                    it1.isSelect = true
                    break
                }
            }

            // The adapter's selection is set to the preset list itself, not to the matched items.
            // A non-empty list enables the confirm button through onSelectChange.
            mAdapter.selectItems = data
            mAdapter.listener?.onSelectChange(mAdapter.selectItems?.size != 0)
            mAdapter.notifyDataSetChanged()

        }
    }

    private fun loadMoreData(data: Any?) {
        val list = (data as? ArrayList<FollowVisitTrackItem.Bean>) ?: ArrayList()
        // An empty page means there is nothing left to load.
        if (list.isEmpty()) {
            mAdapter.loadMoreEnd()
        } else {
            for (bean in list){
                mAdapter.addData(bean)
            }
        }
    }

    private fun upData() {
        // A refresh always restarts from the first page.
        instanceBean.pageNumber = 1
        mPresenter.appTeamRouteListVisitTrack(instanceBean.refreshTag, instanceBean.date, instanceBean.endDate)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        upData()
    }

    override fun onLoadMoreRequested() {
        ++instanceBean.pageNumber
        mPresenter.appTeamRouteListVisitTrack(instanceBean.loadMoreTag, instanceBean.date, instanceBean.endDate)
    }

    private fun onResultData(s: String, name: String, selectData: ArrayList<FollowVisitTrackItem.Bean>) {
        val bundle = Bundle()
        bundle.putString("ID", s)
        bundle.putString("NAME", name)
        bundle.putSerializable("BEAN", selectData)
        // The result is set before pop() so the receiving fragment gets it when this one closes.
        setFragmentResult(RESULT_OK, bundle)
        pop()
    }

    // Matches on id, not recordId, and flips selection on every item with that id.
    override fun onAdapterItemSelectClick(lastId: String?) {
        for (bean in mAdapter.data){
            if (bean.id == lastId){
                bean.isSelect = !bean.isSelect
            }
        }
        mAdapter.notifyDataSetChanged()
    }

    override fun onAdapterItemClick(view: View, position: Int, bean: FollowVisitTrackItem.Bean?) {
        // Taps are ignored in edit mode.
        if (instanceBean.isEdit || bean == null) return

        // Items without an id do nothing; otherwise the id is stored and a ticket is requested
        // before the jump.
        bean.id?.let {
            mRecordId = it
            mCurrencyPresenter.getTicketOfficialCarGet()
        }

    }

    override fun onSelectChange(hasSelectItem: Boolean) {
        crm_toolbar.rightTextView.isEnabled =  hasSelectItem
    }

    override fun onDataSuccessed(s: String?, data: Any?) {
        // Replies are routed by the tag they were requested with.
        if (s == instanceBean.refreshTag) {
            smartRecyclerView?.recyclerView?.scrollToPosition(0)
            smartRecyclerView.finishRefresh()
            refreshData(data)
            checkIsFullPage()
        } else if (s == instanceBean.loadMoreTag) {
            mAdapter.loadMoreComplete()
            loadMoreData(data)
        } else if (s == CRMApiUrl.CRM_TICKET_OFFICIAL_CAR_GET) {
            // A reply that is not a String leaves teamId empty, so no jump happens.
            var teamId: String = ""
            try {
                teamId = data as String
            } catch (e: Exception) {
            }

            // The jump needs both a tapped track id and a ticket.
            if (mRecordId.isNotBlank() && teamId.isNotBlank()) {
                CRMH5Help.instance.commonJumpPubCar(CarRouteEnum.RouteInfo, teamId, mRecordId)
            }
        }
    }

    override fun onBusinessFailed(s: String?, code: Int, message: String?) {
        // The base class handles the generic failure first; this only stops the matching refresh
        // or load-more indicator.
        super.onBusinessFailed(s, code, message)
        if (s == instanceBean.refreshTag) {
            smartRecyclerView.finishRefresh()
        } else if (s == instanceBean.loadMoreTag) {
            mAdapter.loadMoreComplete()
        }
    }

    override fun onRequestFailed(s: String?, exception: CommonException?) {
        super.onRequestFailed(s, exception)
        if (s == instanceBean.refreshTag) {
            smartRecyclerView.finishRefresh()
        } else if (s == instanceBean.loadMoreTag) {
            // A network failure uses loadMoreFail, while a business failure above uses
            // loadMoreComplete.
            mAdapter.loadMoreFail()
        }
    }
}
