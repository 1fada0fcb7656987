/*
 * Shows one business opportunity's sales stages in a refreshable, pageable list and turns taps on
 * the adapter's rows into stage-change, reject, withdraw, approve, finish and reactivate requests
 * sent through BusinessOpportunityPresenter. Shared state lives in instanceBean, read from the
 * "BEAN" argument: the business id, page number, the refresh and load-more request tags, and the
 * values typed into the change-sales-stage dialog. Every presenter response comes back to
 * onDataSuccessed, keyed by url. Action urls reload the list and post an RxBus event, the tag urls
 * fill the adapter, and the approval-check url sets the adapter's isSuperior flag. Lost-order
 * reasons are fetched in initData, and again when the dialog needs them, after which the dialog is
 * reopened.
 */
package com.telneria.xxf.mainFunctionModule.businessopportunity.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.framework.dialog.CommonBusinessDialog
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.base.BaseFunctionFragment
import com.telneria.xxf.dialog.ChangeSalesStageDialog
import com.telneria.xxf.dialog.EasyOptionsPickerDialog
import com.telneria.xxf.dialog.SimpleTwoButtonDialog
import com.telneria.xxf.dialog.listener.OnBtnConfirmListener
import com.telneria.xxf.dialog.listener.OnChangeSalesStageDialogListener
import com.telneria.xxf.mainFunctionModule.businessopportunity.adapter.BusinessOpportunitySalesStageItemAdapter
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.BusinessOpportunitySalesStageChangeSalesStageContentItem
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.BusinessOpportunitySalesStageChangeSalesStageInstanceBean
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.BusinessOpportunitySalesStageInstanceBean
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.BusinessStageGetBusinessStageInfoItem
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.BusinessStageGetBusinessStageInfoItemSaleStage
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.ChangeBusinessStageItem
import com.telneria.xxf.mainFunctionModule.businessopportunity.listener.OnBusinessOpportunitySalesStageItemListener
import com.telneria.xxf.mainFunctionModule.businessopportunity.presenter.BusinessOpportunityPresenter
import com.telneria.xxf.mainFunctionModule.event.BusinessOpportunityDetailsEvent
import com.telneria.xxf.mainFunctionModule.partner.entry.SystemDictGetItem
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmAdapterBusinessOpportunitySalesStageItemViewListener
import com.platform.h5.pulgin.bus.RxBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.crm_fragment_common_list_item.*

class BusinessOpportunitySalesStageItemFragment : BaseFunctionFragment(), OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener, OnCrmAdapterBusinessOpportunitySalesStageItemViewListener {

    // Root view inside the adapter's empty view, looked up in initEventListener; refreshData makes
    // it visible on every refresh.
    private var llEmptyRoot: View? = null
    // Built once on first use and reused, so its listener always reads and writes the same
    // instanceBean fields.
    private var mChangeSalesStageDialog: ChangeSalesStageDialog? = null
    // Set through setListener; on every refreshData call it is told whether the after-sale stage
    // is enabled.
    private var mOnBusinessOpportunitySalesStageItemListener: OnBusinessOpportunitySalesStageItemListener? = null

    // Replaced in initView by the argument bean; until then it is a default instance.
    private var instanceBean = BusinessOpportunitySalesStageInstanceBean()

    private var mPresenter = BusinessOpportunityPresenter()
    // The adapter gets this fragment as its row listener, so the onSalesStage* callbacks below are
    // fired from list rows.
    private var mAdapter: BusinessOpportunitySalesStageItemAdapter? = BusinessOpportunitySalesStageItemAdapter(this)

    override fun initPresenter() {
        addPresenter(mPresenter)
    }

    override fun isSpaceStatusHeight(): Boolean {
        return false
    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_common_list_item
    }

    override fun initView(savedInstanceState: Bundle?) {
        setSwipeBackEnable(false)
        // A missing argument, a null bean (newInstance's default) or a bean of another type all
        // fall back to a fresh default bean.
        instanceBean = arguments?.getSerializable("BEAN") as? BusinessOpportunitySalesStageInstanceBean ?: BusinessOpportunitySalesStageInstanceBean()
        smartRecyclerView.recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        smartRecyclerView.recyclerView.layoutManager = LinearLayoutManager(context)
        smartRecyclerView.recyclerView.adapter = mAdapter
        // The empty view must exist before initEventListener searches it for ll_empty_root.
        mAdapter?.setEmptyView(R.layout.crm_common_function_empty_layout, smartRecyclerView.recyclerView)
        // The adapter gets the same intoType that refreshData and loadMoreData use to choose
        // between the pre-sale and after-sale lists.
        mAdapter?.intoType = instanceBean.intoType
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Reasons are loaded up front so the reason picker can open at once; the response is
        // handled by setListReasonData.
        mPresenter.getBusinessLostOrderReasonGetLostOrderReasonList()
    }

    override fun initEventListener() {
        smartRecyclerView.setOnRefreshListener(this)
        // Finds nothing, and leaves the field null, if the empty view has not been set by then.
        llEmptyRoot = mAdapter?.emptyView?.findViewById(R.id.ll_empty_root)
    }

    override fun onClick(view: View?, position: Int) {

    }

    override fun initLazyData(savedInstanceState: Bundle?) {
        // The first load of the list happens here rather than in initData.
        upData()
    }

    // Resets paging to page 1 and sends the request under refreshTag, so its response takes the
    // refresh branch of onDataSuccessed.
    fun upData() {
        instanceBean.pageNumber = 1
        mPresenter.getBusinessStageGetBusinessStageInfo(instanceBean.refreshTag, instanceBean.pageNumber, instanceBean.pageSize, instanceBean.id
                ?: "", "")
        // Runs before the response arrives, with no data. The listener is told null, the stage
        // flags become null, isEditJurisdiction becomes false, isPreSaleStageListFinishStatus
        // becomes true, the list is given null, and one approval check is sent.
        refreshData()
    }

    private fun refreshData(data: Any? = null) {
        val bean = data as? BusinessStageGetBusinessStageInfoItem.Bean
        // intoType 1 selects preSaleStageList; any other value, null included, selects
        // afterSaleStageList.
        val list = if (instanceBean.intoType == 1) bean?.preSaleStageList else bean?.afterSaleStageList
        mOnBusinessOpportunitySalesStageItemListener?.onIsEnableAfterSaleStage(bean?.isEnableAfterSaleStage)
        mAdapter?.isAfterLastStage = bean?.isAfterLastStage
        mAdapter?.isFinish = bean?.isFinish
        // Only the exact string "1" grants editing, so a null bean or any other value gives false.
        mAdapter?.isEditJurisdiction = bean?.currentUserPower == "1"
        // True unless the finish status is "1", "2" or "3". For example, "2" gives false, while
        // "0" or a null bean gives true.
        mAdapter?.isPreSaleStageListFinishStatus = !(bean?.businessFinishStatus == "1" ||
                bean?.businessFinishStatus == "2" ||
                bean?.businessFinishStatus == "3")
        mAdapter?.setNewData(list)
        llEmptyRoot?.visibility = View.VISIBLE
        // Every refresh, including the empty one in upData, re-asks whether the current user may
        // approve; the answer arrives as CRM_APP_BUSINESS_STAGE_CHANGE_JUDGE_IS_APPROVED.
        mPresenter.getBusinessStageChangeJudgeIsApproved(instanceBean.id ?: "")
    }

    // Appends a page. Unlike refreshData, it updates only isAfterLastStage and isFinish, leaving
    // the edit and finish-status flags from the last refresh.
    private fun loadMoreData(data: Any?) {
        val bean = data as? BusinessStageGetBusinessStageInfoItem.Bean
        mAdapter?.isAfterLastStage = bean?.isAfterLastStage
        mAdapter?.isFinish = bean?.isFinish
        val list = if (instanceBean.intoType == 1) bean?.preSaleStageList else bean?.afterSaleStageList
        // A missing or empty page tells the adapter that paging has ended.
        if (list.isNullOrEmpty()) {
            mAdapter?.loadMoreEnd()
            return
        }
        // Each stage is added to the adapter one at a time.
        list.forEach { mAdapter?.addData(it) }
    }

    // Empty override, so no loading dialog is shown for this fragment's requests.
    override fun showLoadingDialog() {
    }


    // Order of checks matters: the action and lookup urls are matched first, and only then is url
    // compared with the two request tags held in instanceBean.
    override fun onDataSuccessed(url: String?, data: Any?) {
        if (url == CRMApiUrl.CRM_APP_BUSINESS_STAGE_APPROVED_PASS ||
                url == CRMApiUrl.CRM_APP_BUSINESS_BUSINESS_REJECTED ||
                url == CRMApiUrl.CRM_APP_BUSINESS_BUSINESS_REVERT ||
                url == CRMApiUrl.CRM_APP_BUSINESS_BUSINESS_ACTIVATION ||
                url == CRMApiUrl.CRM_APP_BUSINESS_STAGE_STAGE_FINISH ||
                url == CRMApiUrl.CRM_APP_BUSINESS_STAGE_CHANGE_BUSINESS_STAGE) {
            // After any of the six actions succeeds, the list reloads from page 1 and a details
            // event with jurisdiction set to true is posted for other subscribers.
            upData()
            val businessOpportunityDetailsEvent = BusinessOpportunityDetailsEvent()
            businessOpportunityDetailsEvent.setJurisdiction(true)
            RxBus.getDefault().post(businessOpportunityDetailsEvent)
            return
        }
        if (url == CRMApiUrl.CRM_APP_BUSINESS_STAGE_CHANGE_JUDGE_IS_APPROVED) {
            // A null or non-Boolean response is treated as false.
            val isSuperior = data as? Boolean ?: false
            mAdapter?.isSuperior = isSuperior
            mAdapter?.notifyDataSetChanged()
            return
        }
        if (url == CRMApiUrl.CRM_APP_BUSINESS_LOST_ORDER_REASON_GET_LOST_ORDER_REASON_LIST) {
            setListReasonData(data)
            return
        }
        // Refresh response: the list scrolls to the top and the refresh indicator stops before the
        // new data replaces the old.
        if (url == instanceBean.refreshTag) {
            smartRecyclerView?.recyclerView?.scrollToPosition(0)
            smartRecyclerView.finishRefresh()
            refreshData(data)
        } else if (url == instanceBean.loadMoreTag) {
            // loadMoreComplete runs first, so a following loadMoreEnd from loadMoreData takes
            // effect for an empty page.
            mAdapter?.loadMoreComplete()
            loadMoreData(data)
        }
    }

    // The stage that is in progress ("1") or awaiting confirmation ("3")
    private fun getCurrentlyInProgressData(): BusinessStageGetBusinessStageInfoItemSaleStage? {
        // The first matching row in list order is returned. The result is null when the adapter
        // has no data or no row is in status "1" or "3".
        val data = mAdapter?.data
        if (data != null) {
            for (messageImBean in data) {
                if (messageImBean?.businessStageStatus == "1" ||
                        messageImBean?.businessStageStatus == "3") {
                    return messageImBean
                }
            }
        }
        return null
    }

    private fun setListReasonData(data: Any?) {
        // A null or non-list response leaves an empty reason list; reasonList is then rebuilt from
        // each entry's lostOrderReason, so it always matches reasonAllList in order.
        instanceBean.reasonAllList = (data as? ArrayList<SystemDictGetItem.Bean>) ?: ArrayList()
        instanceBean.reasonList.clear()
        instanceBean.reasonAllList?.forEach { instanceBean.reasonList.add(it.lostOrderReason) }
        // The flag is set when the reason picker was requested before any reasons had loaded, so
        // the dialog opens again once they arrive.
        if (instanceBean.isShowChangeSalesStageDialog) {
            showChangeSalesStageDialog()
        }
    }

    private fun showChangeSalesStageDialog() {
        // Dialog and listener are created only on the first call; later calls just refill and show
        // it.
        if (mChangeSalesStageDialog == null) {
            mChangeSalesStageDialog = ChangeSalesStageDialog.newInstance(context)
                    ?.init(context, object : OnChangeSalesStageDialogListener {
                        // Stores the dialog's current type, content and reason in instanceBean so
                        // they survive the picker round trip. If no reasons are loaded yet, it
                        // fetches them and sets the flag that makes setListReasonData reopen the
                        // dialog.
                        override fun onChangeSalesStageReasonClick(intoType: Int?, content: String?, reason: String?) {
                            instanceBean.changeSalesStageIntoType = intoType ?: 1
                            instanceBean.changeSalesStageReasonString = reason ?: ""
                            instanceBean.changeSalesStageContentString = content ?: ""
                            if (instanceBean.reasonList.isNotEmpty()) {
                                showOptionsTypePickerView(1, instanceBean.changeSalesStageContentString, instanceBean.reasonList)
                            } else {
                                instanceBean.isShowChangeSalesStageDialog = true
                                mPresenter.getBusinessLostOrderReasonGetLostOrderReasonList()
                            }
                        }

                        // Branches on the stored changeSalesStageIntoType rather than the intoType
                        // argument. Type 1 rejects the business with the reason; any other type
                        // changes to lastChangeSalesStageId with the reason and the content as
                        // remark.
                        override fun onChangeSalesStageConfirmClick(intoType: Int?, content: String?, reason: String?) {
                            if (instanceBean.changeSalesStageIntoType == 1) {
                                mPresenter.getBusinessBusinessRejected(instanceBean.id ?: "", reason ?: "")
                            } else {
                                val changeBusinessStageItem = ChangeBusinessStageItem().apply {
                                    businessId = instanceBean.id
                                    changeToStageId = instanceBean.lastChangeSalesStageId
                                    loseReason = reason
                                    loseRemark = content
                                }
                                mPresenter.getBusinessStageChangeBusinessStage(changeBusinessStageItem)
                            }
                            // The stored type then takes the dialog's intoType (1 when null), and
                            // reason and content are cleared, so the next opening starts blank.
                            instanceBean.changeSalesStageIntoType = intoType
                                    ?: 1
                            instanceBean.changeSalesStageReasonString = ""
                            instanceBean.changeSalesStageContentString = ""
                        }
                    })
        }
        // The dialog is refilled from instanceBean on every show, which is how a reason chosen in
        // the picker appears in it.
        mChangeSalesStageDialog?.setData(instanceBean.changeSalesStageIntoType, instanceBean.changeSalesStageContentString, instanceBean.changeSalesStageReasonString)
        mChangeSalesStageDialog?.showDialog()
    }

    private fun showOptionsTypePickerView(type: Int?, content: String?, list: ArrayList<String>? = null) {
        if (list.isNullOrEmpty()) return
        // The starting selection is the index CRMDataUtils.getListIndex returns for the given
        // content within the list.
        var listIndex = CRMDataUtils.getListIndex(list, content)
        val dialog = EasyOptionsPickerDialog.newInstance(context)
        dialog?.setOptionsSelectListener(OnOptionsSelectListener { option1: Int, option2: Int, option3: Int, v: View? ->
            if (type == 1) {
                instanceBean.changeSalesStageReasonString = list[option1]
                showChangeSalesStageDialog()
            }
        })
        dialog?.setPicker(list, null, null)
        dialog?.setCurrentItems(listIndex, 0, 0)
        dialog?.showDialog()
    }

    // Failure handling stops the refresh indicator, or for a load-more request steps pageNumber
    // back, so a failed page 3 leaves 2 and the next onLoadMoreRequested asks for page 3 again.
    override fun onBusinessFailed(url: String?, errCode: Int, msg: String?) {
        super.onBusinessFailed(url, errCode, msg)
        if (url == instanceBean.refreshTag) {
            smartRecyclerView.finishRefresh()
        } else if (url == instanceBean.loadMoreTag) {
            instanceBean.pageNumber--
            mAdapter?.loadMoreComplete()
        }
    }

    // Same rollback as onBusinessFailed, but the adapter is told the load failed rather than
    // completed.
    override fun onRequestFailed(url: String?, e: CommonException?) {
        super.onRequestFailed(url, e)
        if (url == instanceBean.refreshTag) {
            smartRecyclerView.finishRefresh()
        } else if (url == instanceBean.loadMoreTag) {
            instanceBean.pageNumber--
            mAdapter?.loadMoreFail()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        upData()
    }

    // The page number is raised before the request; both failure handlers undo it.
    override fun onLoadMoreRequested() {
        instanceBean.pageNumber++
        mPresenter.getBusinessStageGetBusinessStageInfo(instanceBean.loadMoreTag, instanceBean.pageNumber, instanceBean.pageSize, instanceBean.id
                ?: "", "")
    }

    // Rows whose own status is "1" are ignored, and nothing changes while the current stage awaits
    // confirmation. Status "2" opens the change dialog in type 2, "1" and "3" change after a
    // confirmation, and any other status depends on the in-progress stage.
    override fun onSalesStageItemClick(position: Int?, stageId: String?, stageName: String?, content: String?, status: String?, businessStageStatus: String?) {
        if (businessStageStatus == "1") return
        val currentlyInProgressData = getCurrentlyInProgressData()
        if (currentlyInProgressData?.businessStageStatus == "3") {
            // A single-button notice explains that the stage awaiting confirmation cannot be
            // changed; its button only closes it.
            SimpleTwoButtonDialog.newInstance(context)?.setNoTitle()?.setSingleBtn()?.setContentText(UIUtils.getString(R.string.crm_name_the_current_stage_is_still_to_be_confirmed_and_cannot_be_changed))?.setSingleBtnListener( OnBtnConfirmListener{ dialog: CommonBusinessDialog<*>? -> dialog?.dismissDialog() })?.showDialog()
            return
        }
        when (status) {
            "2" -> {
                // The target stage is remembered and the draft cleared, so the dialog's confirm
                // sends this stage as changeToStageId.
                instanceBean.lastChangeSalesStageId = stageId ?: ""
                instanceBean.changeSalesStageContentString = ""
                instanceBean.changeSalesStageReasonString = ""
                instanceBean.changeSalesStageIntoType = 2
                showChangeSalesStageDialog()
            }
            "1", "3" -> {
                // The request is built now but sent only if the user confirms.
                val changeBusinessStageItem = ChangeBusinessStageItem()
                changeBusinessStageItem.businessId = instanceBean.id
                changeBusinessStageItem.changeToStageId = stageId
                SimpleTwoButtonDialog.newInstance(context)?.setNoTitle()?.setContentText(
                        String.format(UIUtils.getString(R.string.crm_name_confirm_that_the_current_and_set_to_placeholder),
                                CRMDataUtils.getModuleName(11), stageName.toString()))?.setSureBtnListener(OnBtnConfirmListener { dialog: CommonBusinessDialog<*>? ->
                    dialog?.dismissDialog()
                    mPresenter.getBusinessStageChangeBusinessStage(changeBusinessStageItem)
                })?.showDialog()
            }
            else -> {
                // With no stage in progress, a tap on such a row does nothing.
                if (currentlyInProgressData != null) {
                    // If the current stage needs feedback, a form carrying the current stage's
                    // fields is opened instead of changing directly.
                    if (currentlyInProgressData.isFillInFeedback) {
                        val businessOpportunitySalesStageChangeSalesStageInstanceBean = BusinessOpportunitySalesStageChangeSalesStageContentItem()
                        businessOpportunitySalesStageChangeSalesStageInstanceBean.businessId = instanceBean.id
                        businessOpportunitySalesStageChangeSalesStageInstanceBean.changeToStageId = stageId
                        businessOpportunitySalesStageChangeSalesStageInstanceBean.phaseChangedToName = stageName ?: ""
                        businessOpportunitySalesStageChangeSalesStageInstanceBean.phaseChangedToContent = content ?: ""
                        businessOpportunitySalesStageChangeSalesStageInstanceBean.stageFeedbackFieldList = currentlyInProgressData.stageRelationFieldList
                        // The form opens only when this fragment is hosted inside
                        // BusinessOpportunitySalesStageFragment, which starts it.
                        if (parentFragment is BusinessOpportunitySalesStageFragment) {
                            (parentFragment as? BusinessOpportunitySalesStageFragment)?.start(BusinessOpportunitySalesStageChangeSalesStageFragment.newInstance(BusinessOpportunitySalesStageChangeSalesStageInstanceBean(businessOpportunitySalesStageChangeSalesStageInstanceBean)))
                        }
                    } else {
                        // With no feedback needed, the change is sent after a confirmation dialog.
                        val changeBusinessStageItem = ChangeBusinessStageItem()
                        changeBusinessStageItem.businessId = instanceBean.id
                        changeBusinessStageItem.changeToStageId = stageId
                        SimpleTwoButtonDialog.newInstance(context)?.setNoTitle()?.setContentText(
                                String.format(UIUtils.getString(R.string.crm_name_change_or_not_placeholder), stageName.toString()))?.setSureBtnListener(OnBtnConfirmListener{ dialog: CommonBusinessDialog<*>? ->
                            dialog?.dismissDialog()
                            mPresenter.getBusinessStageChangeBusinessStage(changeBusinessStageItem)
                        })?.showDialog()
                    }
                }
            }
        }

    }

    override fun onSalesStageWithdrawItemClick(position: Int?, stageId: String?) {
        // After confirmation, the whole business is reverted by its id.
        SimpleTwoButtonDialog.newInstance(context)?.setNoTitle()?.setContentText(UIUtils.getString(R.string.crm_name_withdraw_or_not))?.setSureBtnListener(OnBtnConfirmListener{ dialog: CommonBusinessDialog<*>? ->
            dialog?.dismissDialog()
            mPresenter.getBusinessBusinessRevert(instanceBean.id ?: "")
        })?.showDialog()
    }

    override fun onSalesStageRejectItemClick(position: Int?, stageId: String?) {
        // Opens the change dialog in type 1, so its confirm calls the rejection request with the
        // chosen reason.
        instanceBean.lastChangeSalesStageId = stageId ?: ""
        instanceBean.changeSalesStageIntoType = 1
        instanceBean.changeSalesStageContentString = ""
        instanceBean.changeSalesStageReasonString = ""
        showChangeSalesStageDialog()
    }

    override fun onSalesStageAgreeItemClick(position: Int?, stageId: String?) {
        // After confirmation, the pending stage change is approved for this business id.
        SimpleTwoButtonDialog.newInstance(context)?.setNoTitle()?.setContentText(UIUtils.getString(R.string.crm_name_do_you_agree))?.setSureBtnListener(OnBtnConfirmListener{ dialog: CommonBusinessDialog<*>? ->
            dialog?.dismissDialog()
            mPresenter.getBusinessStageApprovedPass(instanceBean.id ?: "")
        })?.showDialog()
    }

    // Uses the in-progress stage, not the tapped stageId, and does nothing when there is none.
    override fun onSalesStageItemCompleteClick(position: Int?, stageId: String?, stageName: String?, content: String?) {
        val currentlyInProgressData = getCurrentlyInProgressData()
        if (currentlyInProgressData != null) {
            if (currentlyInProgressData.isFillInFeedback) {
                val businessOpportunitySalesStageChangeSalesStageInstanceBean = BusinessOpportunitySalesStageChangeSalesStageContentItem()
                businessOpportunitySalesStageChangeSalesStageInstanceBean.businessId = instanceBean.id
                // An empty target marks the feedback form as finishing the current stage rather
                // than moving to another one.
                businessOpportunitySalesStageChangeSalesStageInstanceBean.changeToStageId = ""
                businessOpportunitySalesStageChangeSalesStageInstanceBean.phaseChangedToName = stageName ?: ""
                businessOpportunitySalesStageChangeSalesStageInstanceBean.phaseChangedToContent = content ?: ""
                businessOpportunitySalesStageChangeSalesStageInstanceBean.stageFeedbackFieldList = currentlyInProgressData.stageRelationFieldList
                if (parentFragment is BusinessOpportunitySalesStageFragment) {
                    (parentFragment as? BusinessOpportunitySalesStageFragment)?.start(BusinessOpportunitySalesStageChangeSalesStageFragment.newInstance(BusinessOpportunitySalesStageChangeSalesStageInstanceBean(businessOpportunitySalesStageChangeSalesStageInstanceBean)))
                }
            } else {
                SimpleTwoButtonDialog.newInstance(context)?.setNoTitle()?.setContentText(String.format(UIUtils.getString(R.string.crm_name_complete_current_placeholder), CRMDataUtils.getModuleName(11)))?.setSureBtnListener(OnBtnConfirmListener{ dialogs: CommonBusinessDialog<*>? ->
                    dialogs?.dismissDialog()
                    val changeBusinessStageItem = ChangeBusinessStageItem()
                    changeBusinessStageItem.businessId = instanceBean.id
                    // Finishes the in-progress stage by its own id.
                    changeBusinessStageItem.changeToStageId = currentlyInProgressData.stageId
                    mPresenter.getBusinessStageStageFinish(changeBusinessStageItem)
                })?.showDialog()
            }
        }
    }

    override fun onSalesStageItemActivationClick(position: Int?, stageId: String?) {
        // After confirmation, the business is reactivated by its id.
        SimpleTwoButtonDialog.newInstance(context)?.setNoTitle()?.setContentText(String.format(UIUtils.getString(R.string.crm_name_reactivate_current_placeholder), CRMDataUtils.getModuleName(11)))?.setSureBtnListener(OnBtnConfirmListener{ dialog: CommonBusinessDialog<*>? ->
            dialog?.dismissDialog()
            mPresenter.getBusinessBusinessActivation(instanceBean.id ?: "")
        })?.showDialog()
    }

    fun setListener(listener: OnBusinessOpportunitySalesStageItemListener?) {
        // A null listener is ignored, so the previous one is kept.
        if (listener != null) {
            mOnBusinessOpportunitySalesStageItemListener = listener
        }
    }

    companion object {
        fun newInstance(bean: BusinessOpportunitySalesStageInstanceBean? = null): BusinessOpportunitySalesStageItemFragment {
            val fragment = BusinessOpportunitySalesStageItemFragment()
            val bundle = Bundle()
            // The bean is stored under "BEAN", the key initView reads; passing null stores null,
            // and initView then uses a default bean.
            bundle.putSerializable("BEAN", bean)
            fragment.arguments = bundle
            return fragment
        }
    }
}
