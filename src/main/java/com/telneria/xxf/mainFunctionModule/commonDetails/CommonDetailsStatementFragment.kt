/*
 * Shows a paged list of statement records with a header bar of filter buttons, and reloads it
 * whenever a filter changes. upData installs the incoming bean as instanceBean, fixes the company
 * id and a default date range, and binds the header view. All later state lives in instanceBean.
 * refreshListData and onLoadMoreRequested send the same query through CurrencyPresenter, differing
 * only in the refresh or load-more tag. Responses reach refreshData and loadMoreData for rows,
 * while onDataSuccessed routes other responses by request id. The left filter dialog needs the
 * approval-status list and the business-type list to be loaded before it can open.
 */
package com.telneria.xxf.mainFunctionModule.commonDetails

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.framework.toast.ToastUtil
import com.draredex.baselibrary.log.LogUtils
import com.telneria.platform.adapter.base.BaseMultiItemQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.app.APPHelp
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.app.CRMH5Help
import com.telneria.xxf.base.CRMBaseFragment
import com.telneria.xxf.dialog.CommonDetailsTwoListSelectDialog
import com.telneria.xxf.dialog.entry.TwoLevelsListScreenItem
import com.telneria.xxf.dialog.listener.OnCommonDetailsTwoListSelectDialogListener
import com.telneria.xxf.mainFunctionModule.commonDetails.adapter.CommonDetailsStatementAdapter
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonDetailsStatementItem
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.RelevantDetailedInformationUpDataItem
import com.telneria.xxf.mainFunctionModule.currency.entry.AppCustomerAgencyApprovalStatusItem
import com.telneria.xxf.mainFunctionModule.currency.entry.AppCustomerContractListBusinessTypeItem
import com.telneria.xxf.mainFunctionModule.currency.presenter.CurrencyPresenter
import com.telneria.xxf.mainFunctionModule.partner.entry.AppPartnerListScreenParamItem
import com.telneria.xxf.mainFunctionModule.partner.entry.ScreensListItem
import com.telneria.xxf.mainFunctionModule.partner.entry.SystemDictGetItem
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.utils.CRMJsonUtils
import com.telneria.xxf.mainFunctionModule.view.CrmCommonDetailsStatementBtnView
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmAdapterCommonDetailsStatementItemViewListener
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmCommonDetailsScreenBtnViewListener
import com.telneria.xxf.utils.CRMTimeUtils
import com.telneria.xxf.views.holder.MultiBaseViewHolder
import com.telneria.xxf.webView.entry.CRMH5Paramets
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
- [Class Description]: 单据 - 对账单 - view
 */
class CommonDetailsStatementFragment : CommonDetailsListFragment(), OnCrmAdapterCommonDetailsStatementItemViewListener,
    OnCrmCommonDetailsScreenBtnViewListener {

    companion object {
        /**
         * The argument bundle is left empty, and no code here reads fragment arguments.
         */
        fun newInstance(): CommonDetailsStatementFragment {
            val args = Bundle()
            val fragment = CommonDetailsStatementFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * 类型dialog
     */
    private var mCommonDetailsTwoListSelectDialog: CommonDetailsTwoListSelectDialog? = null
    /**
     * 按钮view
     */
    private var mCrmCommonDetailsStatementBtnView: CrmCommonDetailsStatementBtnView? = null
    /**
     * Every request goes through this presenter once initPresenter has registered it; non-list
     * answers come back through onDataSuccessed, keyed by request id.
     */
    private var mCurrencyPresenter = CurrencyPresenter()
    /**
     * 对账单adapter
     */
    private var mCommonDetailsStatementAdapter: CommonDetailsStatementAdapter = CommonDetailsStatementAdapter(this)

    override fun initPresenter() {
        addPresenter(mCurrencyPresenter)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
    }

    /**
     * Only the header is installed here; no data is requested until upData or a list refresh runs.
     */
    override fun initData(savedInstanceState: Bundle?) {
        setHeaderView(initHeaderView())
    }

    override fun initAdapter(): BaseMultiItemQuickAdapter<*, MultiBaseViewHolder> {
        return mCommonDetailsStatementAdapter
    }

    /**
     * With no context, no new view is built, and whatever the field already holds (possibly null)
     * is returned; later calls on the button view use ?. and are skipped when it is null.
     */
    private fun initHeaderView(): View? {
        context?.let {
            mCrmCommonDetailsStatementBtnView = CrmCommonDetailsStatementBtnView(it)
        }
        return mCrmCommonDetailsStatementBtnView
    }

    /**
     * instanceBean is replaced by a clone of the bean passed in. If the bean is null or clone
     * throws, the previous instanceBean stays in use with only a log entry. The company id and
     * add-button flag are then overwritten whatever the bean held, and the adapter's edit flag
     * mirrors that flag.
     */
    override fun upData(mCRMBaseFragment: CRMBaseFragment?, bean: RelevantDetailedInformationUpDataItem?) {
        this.mCRMBaseFragment = mCRMBaseFragment
        bean?.let {
            try {
                instanceBean = it.clone()
            } catch (exception: Exception) {
                LogUtils.e(exception.message)
            }
        }
        instanceBean.followCompanyId = APPHelp.getInstance().currentCompanyId
        instanceBean.isAddBtnStart = true
        mCommonDetailsStatementAdapter.isEditJurisdiction = instanceBean.isAddBtnStart
        initCommonDetailsStatementBtnView()
    }

    private fun initCommonDetailsStatementBtnView() {
        // A blank label falls back to the "all" string.
        instanceBean.lastScreenBtnName =
            if (instanceBean.lastScreenBtnName.isNullOrBlank()) UIUtils.getString(R.string.crm_name_all) else instanceBean.lastScreenBtnName
        // These assignments replace any range chosen earlier, so each upData resets the time
        // filter to the CRMTimeUtils defaults.
        instanceBean.createTimeStart = CRMTimeUtils.getBeginDayOfFirstThreeMonthsMonthString1()
        instanceBean.createTimeEnd = CRMTimeUtils.getEndDayOfMonthString()
        // The fragment is the click listener, so header taps land in the onScreenBtnViewItem…Click
        // methods.
        mCrmCommonDetailsStatementBtnView?.setData(
            instanceBean.lastScreenBtnName,
            instanceBean.createTimeStart,
            instanceBean.createTimeEnd,
            instanceBean.isAddBtnStart,
            this
        )
    }

    /**
     * Parses the screen list JSON from CRMJsonUtils, converts it to dialog items and appends them
     * to instanceBean's dialog list. It then writes the current createTimeStart/End into every
     * itemType 2 entry, both top-level and nested. Because addAll appends, callers run this only
     * while the list is empty, which prevents duplicate entries.
     */
    private fun setTwoLevelsListScreenDialogList(data: Any? = null) {
        try {
            val tl_list: ArrayList<AppPartnerListScreenParamItem.Bean>? = Gson().fromJson(
                CRMJsonUtils().timeScreenList,
                object : TypeToken<ArrayList<AppPartnerListScreenParamItem.Bean?>?>() {}.type
            )
            // A null or empty parse leaves the dialog list empty, so the next right-button click
            // or refresh tries again.
            if (tl_list == null || tl_list.isEmpty()) return
            instanceBean.twoLevelsListScreenDialogList.addAll(CRMDataUtils.getTwoLevelsListScreenDialogData(tl_list))
            for (item in instanceBean.twoLevelsListScreenDialogList) {
                if (item.list != null) {
                    for (item2 in item.list) {
                        // For itemType 2 entries, a blank start or end leaves that field's
                        // existing value but still sets both format types.
                        if (item2.itemType == 2) {
                            if (!TextUtils.isEmpty(instanceBean.createTimeStart)) {
                                item2.startTime = instanceBean.createTimeStart
                                item2.showStartTime =
                                    CRMTimeUtils.getAllTimeFormatConversionSlash(instanceBean.createTimeStart)
                            }
                            if (!TextUtils.isEmpty(instanceBean.createTimeEnd)) {
                                item2.endTime = instanceBean.createTimeEnd
                                item2.showEndTime =
                                    CRMTimeUtils.getAllTimeFormatConversionSlash(instanceBean.createTimeEnd)
                            }
                            item2.dateFormatType = 0
                            item2.dateFormatShowType = 3
                        }
                    }
                }
                // Top-level entries of itemType 2 get the same treatment as the nested ones above.
                if (item.itemType == 2) {
                    if (!TextUtils.isEmpty(instanceBean.createTimeStart)) {
                        item.startTime = instanceBean.createTimeStart
                        item.showStartTime =
                            CRMTimeUtils.getAllTimeFormatConversionSlash(instanceBean.createTimeStart)
                    }
                    if (!TextUtils.isEmpty(instanceBean.createTimeEnd)) {
                        item.endTime = instanceBean.createTimeEnd
                        item.showEndTime =
                            CRMTimeUtils.getAllTimeFormatConversionSlash(instanceBean.createTimeEnd)
                    }
                    item.dateFormatType = 0
                    item.dateFormatShowType = 3
                }
            }
        } catch (exception: Exception) {
            // addAll runs before the loop, so a failure during stamping leaves the list filled but
            // some entries without dates.
            LogUtils.e(exception.message)
        }
    }

    /**
     * After the base refresh, a blank id shows the empty view and sends no request. Otherwise,
     * each filter list that is still missing is requested, and the first page is queried with the
     * refresh tag. Null filters are sent as empty strings.
     */
    override fun refreshListData() {
        super.refreshListData()
        if (instanceBean.id.isNullOrBlank()) {
            showEmptyRoot()
            return
        }
        // Both lists feed the left filter dialog; each is requested again on every refresh until a
        // non-empty result has been stored.
        if (instanceBean.screenList.isNullOrEmpty()) {
            mCurrencyPresenter.getAppCustomerAgencyApprovalStatus()
        }
        if (instanceBean.listBusinessTypeList.isNullOrEmpty()) {
            mCurrencyPresenter.getAppCustomerContractListBusinessType(instanceBean.followCompanyId ?: "")
        }
        mCurrencyPresenter.getAppCustomerAgencyOrder(
            instanceBean.refreshTag,
            instanceBean.pageNumber,
            instanceBean.pageSize,
            instanceBean.approvalState ?: "",
            instanceBean.businessTypeCode ?: "",
            instanceBean.createTimeEnd ?: "",
            instanceBean.createTimeStart ?: "",
            instanceBean.custCompanyId ?: "",
            instanceBean.followCompanyId ?: "",
            false
        )
        // This runs after the query, so the dialog entries pick up the createTimeStart/End used by
        // that query.
        if (instanceBean.twoLevelsListScreenDialogList.isNullOrEmpty()) {
            setTwoLevelsListScreenDialogList()
        }
    }

    override fun checkEmptyDataList() {
        // A re-query happens only when the adapter holds no rows; a non-empty list is left alone.
        if (mCommonDetailsStatementAdapter.data.isEmpty()) {
            refreshListData()
        }
    }

    private fun showEmptyRoot() {
        // setNewData(null) clears the rows before the base's empty layout is shown.
        mCommonDetailsStatementAdapter.setNewData(null)
        llEmptyRoot?.visibility = View.VISIBLE
    }

    override fun onLoadMoreRequested() {
        super.onLoadMoreRequested()
        // loadMoreListData from the base runs first, so the request reads whatever pageNumber it
        // leaves.
        loadMoreListData()
        mCurrencyPresenter.getAppCustomerAgencyOrder(
            instanceBean.loadMoreTag,
            instanceBean.pageNumber,
            instanceBean.pageSize,
            instanceBean.approvalState ?: "",
            instanceBean.businessTypeCode ?: "",
            instanceBean.createTimeEnd ?: "",
            instanceBean.createTimeStart ?: "",
            instanceBean.custCompanyId ?: "",
            instanceBean.followCompanyId ?: "",
            false
        )
    }

    /**
     * A payload of any other type leaves bean null, so setNewData(null) clears the list.
     */
    override fun refreshData(data: Any?) {
        var bean: CommonDetailsStatementItem.Bean? = null
        if (data is CommonDetailsStatementItem.Bean) bean = data
        val tl_list = bean?.data
        mCommonDetailsStatementAdapter?.setNewData(tl_list)
    }

    override fun loadMoreData(data: Any?) {
        var bean: CommonDetailsStatementItem.Bean? = null
        if (data is CommonDetailsStatementItem.Bean) bean = data
        val tl_list = bean?.data
        // An empty or mistyped page ends load-more; otherwise rows are appended one at a time.
        if (tl_list.isNullOrEmpty()) mCommonDetailsStatementAdapter?.loadMoreEnd() else tl_list.forEach {
            mCommonDetailsStatementAdapter?.addData(it)
        }
    }

    private fun deleteItem(id: String?) {
        val datas = mCommonDetailsStatementAdapter.data
        if (datas.isNullOrEmpty()) return
        if (id.isNullOrBlank()) return
        // Only the first row with a matching id is removed; an unknown id leaves the list
        // unchanged.
        datas.indexOfFirst { it.id == id }.takeIf { it >= 0 }?.let { mCommonDetailsStatementAdapter.remove(it) }
    }

    /**
     * Builds selectAllList from the status response, or from an empty list if the payload has
     * another type, with an "all" entry inserted at index 0. It then rebuilds screenList from each
     * entry's status. The header label is reset to screenList's first entry, the one derived from
     * the inserted head.
     */
    private fun setListTopData(data: Any?) {
        var bean: AppCustomerAgencyApprovalStatusItem.Bean? = null
        if (data is AppCustomerAgencyApprovalStatusItem.Bean) bean = data
        instanceBean.selectAllList = bean?.data ?: ArrayList()
        instanceBean.selectAllList?.add(0, SystemDictGetItem.Bean("", UIUtils.getString(R.string.crm_name_all)))
        instanceBean.screenList?.clear()
        instanceBean.selectAllList?.forEach {
            instanceBean.screenList?.add(it.status)
        }
        // With the head entry inserted, this is true whenever screenList itself is non-null.
        if (instanceBean.screenList?.size ?: 0 > 0) instanceBean.lastScreenBtnName = instanceBean.screenList?.get(0)
        mCrmCommonDetailsStatementBtnView?.setTvName(instanceBean.lastScreenBtnName)
    }

    private fun setListTypeData(data: Any?) {
        var bean: AppCustomerContractListBusinessTypeItem.Bean? = null
        if (data is AppCustomerContractListBusinessTypeItem.Bean) bean = data
        instanceBean.listBusinessTypeList = bean?.data ?: ArrayList()
        // The empty-code "all" entry at index 0 lets the dialog offer no business-type
        // restriction.
        instanceBean.listBusinessTypeList?.add(
            0, AppCustomerContractListBusinessTypeItem.Bean.DataBean("", UIUtils.getString(R.string.crm_name_all))
        )
    }

    override fun onCustomTimeSelect(startDateString: String?, endDateString: String?) {
        // Both dates are required; if either is blank, the filter and the list stay as they were.
        if (startDateString.isNullOrBlank() || endDateString.isNullOrBlank()) return
        instanceBean.createTimeStart = CRMTimeUtils.getAllTimeFormatConversionTo(startDateString)
        instanceBean.createTimeEnd = CRMTimeUtils.getAllTimeFormatConversionTo(endDateString)
        mCrmCommonDetailsStatementBtnView?.setTvTime(instanceBean.createTimeStart, instanceBean.createTimeEnd)
        refreshListData()
    }

    /**
     * The dialog's state is kept even when no usable time is found. In that case, the return below
     * skips the reload, so the list keeps its old range.
     */
    override fun onTwoLevelsListScreenDialogClick(list: ArrayList<TwoLevelsListScreenItem>) {
        if (list.isEmpty()) return
        instanceBean.twoLevelsListScreenDialogList.clear()
        instanceBean.twoLevelsListScreenDialogList.addAll(list)
        val resultBeans: ArrayList<ScreensListItem>? = CRMDataUtils.screenTwoLevelsListScreenDialogData(
            instanceBean.twoLevelsListScreenDialogList
        )
        var startTime = ""
        var endTime = ""
        // forEach overwrites on each match, so when several itemType 2 results exist, the last one
        // supplies the range.
        resultBeans?.forEach { if (it.itemType == 2) {
            startTime = it.startTime
            endTime = it.endTime
        }
        }
        if (startTime.isNullOrBlank() || endTime.isNullOrBlank()) return
        instanceBean.createTimeStart = startTime
        instanceBean.createTimeEnd = endTime
        mCrmCommonDetailsStatementBtnView?.setTvTime(instanceBean.createTimeStart, instanceBean.createTimeEnd)
        refreshListData()
    }

    private fun showCommonDetailsFollowSelectDialog() {
        // The dialog is built once and reused; each opening pushes the current filter values and
        // lists from instanceBean into it.
        if (mCommonDetailsTwoListSelectDialog == null) {
            mCommonDetailsTwoListSelectDialog = CommonDetailsTwoListSelectDialog.newInstance(context)?.init(
                context,
                object : OnCommonDetailsTwoListSelectDialogListener {
                    override fun onSureClick(dataRange: String?, name: String?, types: java.util.ArrayList<String>?) {
                        instanceBean.businessTypeCode = dataRange ?: ""
                        instanceBean.lastScreenBtnName = name ?: ""
                        // Only the first selected type is used; an empty selection leaves
                        // approvalState unchanged.
                        if (!types.isNullOrEmpty()) instanceBean.approvalState = types[0]
                        mCrmCommonDetailsStatementBtnView?.setTvName(instanceBean.lastScreenBtnName)
                        refreshListData()
                    }
                },
                leftListMoreType = false
            )
        }
        mCommonDetailsTwoListSelectDialog?.upStatementDataList(
            instanceBean.businessTypeCode,
            instanceBean.listBusinessTypeList,
            instanceBean.approvalState,
            instanceBean.selectAllList
        )
        mCommonDetailsTwoListSelectDialog?.showDialog()
    }

    override fun onDataSuccessed(id: String?, data: Any?) {
        super.onDataSuccessed(id, data)
        // Responses are dispatched by request id; ids not matched here get only the base handling.
        if (CRMApiUrl.CRM_APP_CUSTOMER_AGENCY_APPROVAL_STATUS == id) {
            setListTopData(data)
        } else if (CRMApiUrl.CRM_APP_CUSTOMER_CONTRACT_LIST_BUSINESS_TYPE == id) {
            setListTypeData(data)
        } else if (id == instanceBean.deleteTag) {
            ToastUtil.show(UIUtils.getString(R.string.crm_name_removed_successfully))
            // The toast is shown before the id check, so a blank lastId still shows it but removes
            // nothing.
            if (instanceBean.lastId.isNullOrBlank()) return
            deleteItem(instanceBean.lastId)
        } else if (CRMApiUrl.CRM_SETTLEMENT_DETAIL == id) {
            try {
                // data is cast to String. A non-String payload throws, and the catch shows the
                // generic tip instead of opening the page.
                val paramets: CRMH5Paramets = CRMH5Paramets(
                    (data as String), "", "", 0
                )
                paramets.isNeedCreteTicket = false
                CRMH5Help.getInstance().commonJumpH5(paramets)
            } catch (exception: java.lang.Exception) {
                showToast(UIUtils.getString(R.string.crm_service_common_tip))
            }
        }
    }

    override fun onStatementItemClick(position: Int?, id: String?) {
        // position is ignored; the detail URL comes back in the CRM_SETTLEMENT_DETAIL branch of
        // onDataSuccessed.
        mCurrencyPresenter.getCustomerSettlementDetailsUrl(id, instanceBean.custCompanyId)
    }

    override fun onClick(v: View?, id: Int) {

    }

    /**
     * If either filter list is missing, it is requested and the dialog stays closed, so the user
     * must tap again after the response. The status list is checked first, so when both are
     * missing, one tap fetches only the status list.
     */
    override fun onScreenBtnViewItemLeftClick(name: String?) {
        if (instanceBean.screenList.isNullOrEmpty()) {
            mCurrencyPresenter.getAppCustomerAgencyApprovalStatus()
            return
        }
        if (instanceBean.listBusinessTypeList.isNullOrEmpty()) {
            mCurrencyPresenter.getAppCustomerContractListBusinessType(instanceBean.followCompanyId ?: "")
            return
        }
        showCommonDetailsFollowSelectDialog()
    }

    override fun onScreenBtnViewItemMiddleClick() {

    }

    override fun onScreenBtnViewItemRightClick() {
        // The list is built only when empty, so repeated taps reuse the user's earlier dialog
        // state.
        if (instanceBean.twoLevelsListScreenDialogList.isNullOrEmpty()) setTwoLevelsListScreenDialogList()
        showTwoLevelsListScreenDialog(instanceBean.twoLevelsListScreenDialogList)
    }

    override fun onOptionsTypePickerViewClick(type: Int?, s: String?) {
        // Only picks from the left button type are handled. The label is matched by name against
        // selectAllList, and the last match supplies approvalState. With no match, approvalState
        // keeps its previous value, though the list still reloads.
        if (type == instanceBean.leftScreenBtnType) {
            if (s != null) instanceBean.lastScreenBtnName = s
            instanceBean.selectAllList?.forEach {
                if (it.name == instanceBean.lastScreenBtnName) {
                    instanceBean.approvalState = it.statusNum
                }
            }
            mCrmCommonDetailsStatementBtnView?.setTvName(instanceBean.lastScreenBtnName)
            refreshListData()
        }
    }
}
