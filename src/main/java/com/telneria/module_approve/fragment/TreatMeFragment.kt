/*
 * Shows one tab of an approval list, chosen by the "pos" argument: 0 queries items waiting for
 * approval, 1 queries approved items and 2 queries items copied to the user. getListData picks the
 * ViewModel query for the tab, after filling any blank start or end date with a default window.
 * Screening events on the "A_SC" bus are applied only when their pos matches this fragment's tab,
 * and they restart paging from page 1. Tapping an item first fetches a ticket through the approval
 * channel and then opens the details screen, while the item's buttons open the operation screen
 * straight away.
 */
package com.telneria.module_approve.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.telneria.circle.approval.ApprovalDetailsActivity
import com.telneria.circle.approval.ApprovalOperationActivity
import com.telneria.common.base.fragment.BaseListMVFragment
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.event.ApproveScreenEvent
import com.telneria.common.model.ChannelModel
import com.telneria.common.model.TicketModel
import com.telneria.common.network.ticketToJson2
import com.telneria.common.public_business.getChannelListShow
import com.telneria.common.utils.JumpRNUtil
import com.telneria.common.utils.SPreference
import com.telneria.common.utils.TimeUtils
import com.telneria.common.utils.ToastUtils
import com.telneria.common.utils.ext.EventObserver
import com.telneria.module_approve.R
import com.telneria.module_approve.adapter.ApproveListAdapter
import com.telneria.module_approve.model.ApproveItemModel
import com.telneria.module_approve.viewmodle.ApproveViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kennyc.view.MultiStateView
import org.koin.androidx.viewmodel.ext.android.viewModel

class TreatMeFragment : BaseListMVFragment() {

    /**
     * Tab index that selects the query, the default date window and the toast behaviour; it is
     * read from the "pos" argument in initView and is 0 when that argument is absent.
     */
    var pos: Int = 0

    /**
     * Channel whose code is "approval"; when none matches it stays null and getTicketForChange
     * never calls its callback.
     */
    var channelItem: ChannelModel? = null

    var ticket:String? = null

    /**
     * Whether the approved-tab hint toast may show; tab 1 screening events reset it to true only
     * when both dates arrived blank.
     */
    var isShowToast: Boolean = true

    // 环境
    private val env: Int by SPreference("evn", 0)

    private var mUserToken: String by SPreference("info_user_token", "")

    private var mUserId: String by SPreference("user_id", "")

    private var mUserName: String by SPreference("user_name", "")

    private var mUserAvatar: String by SPreference("user_avatar", "")

    companion object {
        fun newInstance(pos: Int) =
            TreatMeFragment().also {
                val bundle = Bundle()
                bundle.putInt("pos", pos)
                it.arguments = bundle
            }
    }

    private val mApproveViewModel: ApproveViewModel by viewModel()

    override fun getLayoutRes(): Int {
        return R.layout.approve_fragment_treat_me
    }

    override fun getViewModel(): BaseViewModel {
        return mApproveViewModel
    }

    override fun initView() {
        // pos is read before super.initView so that any setup the base class runs from there
        // already sees the real tab.
        arguments?.run {
            pos = getInt("pos", 0)
        }
        super.initView()
        channelItem = getChannelListShow().find {
            it.code == "approval"
        }
        initStarEvent()
        initObserver()
        multiStateView.viewState = MultiStateView.ViewState.CONTENT
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onBundle(bundle: Bundle) {}

    private fun initObserver() {
        mApproveViewModel.mListDataLiveData.observe(this, mListObserver)
    }

    private fun initRecycler(){
        val treatMeAdapter = ApproveListAdapter(pos,mListData,recyclerView)
        treatMeAdapter.initAdapter()
        treatMeAdapter.layoutType.onClick{
            it.binding.item?.run {
                // The detail intent is built only once a non-null ticket arrives, although the
                // ticket itself is not put into the intent.
                getTicketForChange {
                    it?.let {
                        val intent = JumpRNUtil().setJumpRNData(processInstanceId)
                        approvalState?.apply {
                            // approvalType becomes 1 for "pending" and 2 for "approved"; any other
                            // state adds no approvalType extra.
                            if (TextUtils.equals(this, "pending")) {
                                //待审批
                                intent.putExtra("approvalType",1)
                            } else if (TextUtils.equals(this, "approved")) {
                                //已审批完成
                                intent.putExtra("approvalType",2)
                            }
                        }
                        activity?.run {
                            intent.setClass(this, ApprovalDetailsActivity::class.java)
                        }
                        activity?.startActivity(intent)
                    }
                }
            }
        }

        // The button title decides operationType: 转交 gives zjOther, 拒绝 gives refused and 同意 gives
        // agree; any other title leaves it unset.
        treatMeAdapter.addBtClick.observe(this, EventObserver{
            val intent = JumpRNUtil().setJumpRNData(it.item.processInstanceId)
            intent.putExtra("taskId",it.item.taskId)
            intent.putExtra("startType","bpmn")
            intent.putExtra("isManual",it.item.isManual)

            if (it.title == "转交") {
                intent.putExtra("operationType","zjOther")
            } else if (it.title == "拒绝") {
                intent.putExtra("operationType","refused")
            } else if (it.title == "同意") {
                intent.putExtra("operationType","agree")
            }
            activity?.run {
                intent.setClass(this, ApprovalOperationActivity::class.java)
            }
            activity?.startActivity(intent)
        })
    }

    private fun initStarEvent() {
        LiveEventBus.get("A_SC", ApproveScreenEvent::class.java)
            .observe(this) {
                // A matching event overwrites the ViewModel filters with the event's values, even
                // blank ones, so setDefaultDate can refill them afterwards.
                if (it.pos == pos) {
                    mPage = 1
                    mApproveViewModel.apply {
                        startTime = it.startTime
                        endTime = it.endTime
                        key = it.flowType
                    }
                    when (it.pos) {
                        0 -> {
                            // Pending items get a 6-month default window; approved items use 1
                            // below.
                            setDefaultDate(6)
                            mApproveViewModel.queryWaitForApprovedList(mPage)
                        }

                        1 -> {
                            // This is evaluated before setDefaultDate fills the dates, so it
                            // reflects whether the event itself carried dates.
                            isShowToast = mApproveViewModel.startTime.isNullOrBlank() && mApproveViewModel.endTime.isNullOrBlank()
                            setDefaultDate(1)
                            mApproveViewModel.queryApprovedList(mPage)
                        }
                        2 -> {
                            mApproveViewModel.queryCcListByMe(mPage)
                        }
                    }
                }
            }
        LiveEventBus.get("approval_refresh", Boolean::class.java)
            .observe(this) {
            }
    }

    override fun initRecyclerView() {
        initRecycler()
    }

    override fun getListData() {
        when (pos) {
            0 -> {
                setDefaultDate(6)
                mApproveViewModel.queryWaitForApprovedList(mPage)
            }
            1 -> {
                setDefaultDate(1)
                mApproveViewModel.queryApprovedList(mPage)
            }
            2 -> {
                mApproveViewModel.queryCcListByMe(mPage)
            }
        }
        LogUtils.dTag("查询日期", "startTime:${mApproveViewModel.startTime} ,endTime:${mApproveViewModel.endTime}")
    }

    /**
     * Only blank bounds are filled. Start comes from TimeUtils.getDateByNow(findMonth) and end
     * from the current time, so dates set by a screening event are kept on later pages. For
     * example, findMonth 6 with both dates blank sets both bounds, while a preset start date keeps
     * that start and fills only the end.
     */
    private fun setDefaultDate(findMonth: Int) {
        if (mApproveViewModel.startTime.isNullOrBlank()) {
            mApproveViewModel.startTime = TimeUtils.getDateByNow(findMonth)
        }
        if (mApproveViewModel.endTime.isNullOrBlank()) {
            mApproveViewModel.endTime = TimeUtils.getDate(System.currentTimeMillis())
        }
    }

    override fun getListDataSuccess(dataList: List<Any?>) {
        // Because && binds tighter than ||, the size check and the taskId "0" check form one
        // alternative. The toast therefore shows on tab 1 with toasts allowed when the page is 1,
        // the list is empty, or the only item has taskId "0". The cast throws if that item is not
        // an ApproveItemModel.
        if (pos == 1 && isShowToast && (mPage == 1 || dataList.isEmpty() || dataList.size == 1 && "0" == (dataList[0] as ApproveItemModel).taskId)) {
            ToastUtils.longToast("仅展示近一个月的已审批单，自定义筛选可查看更多")
        }
    }

    override fun showLoadingUI(isShow: Boolean) {}

    override fun showEmptyUI(isShow: Boolean) {}

    override fun initData() {
        super.initData()
        // The first load is started by triggering the refresh layout after 100 ms.
        refreshLayout.autoRefresh(100)
        LogUtils.dTag("请求频道", "initData()")
    }

    /**
     * Builds a ticket model from the channel's ticketParameters and businessId, then observes the
     * ViewModel's result. The data, which may be null, is stored in ticket and passed to callBack.
     * Each call registers a new observer.
     */
    fun getTicketForChange(callBack:(String?)->Unit){
        val ticketModel = channelItem?.let {
            ticketToJson2(TicketModel(), it.ticketParameters, it.businessId)
        }
        ticketModel?.let {
            mApproveViewModel.getTicket(it).observe(this,{
                ticket = it?.data
                callBack(ticket)
            })
        }

    }

}
