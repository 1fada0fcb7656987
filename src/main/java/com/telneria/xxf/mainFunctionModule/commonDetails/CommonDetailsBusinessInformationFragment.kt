/*
 * Shows a paged list of business-information records inside a shared details screen, under a
 * header bar with a business-type filter on the left and a time-range filter on the right. The
 * host passes its data through upData, which copies it into instanceBean and sets the default time
 * window. refreshListData and onLoadMoreRequested then ask CurrencyPresenter for pages, and
 * onDataSuccessed, refreshData and loadMoreData route the replies into the adapter or the header.
 * Each filter callback updates instanceBean and calls refreshListData again. upData only reaches
 * the header if initData has already created it, because calls on the still-null view are skipped.
 */
package com.telneria.xxf.mainFunctionModule.commonDetails

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.log.LogUtils
import com.telneria.platform.adapter.base.BaseMultiItemQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.app.APPHelp
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.app.CRMH5Help
import com.telneria.xxf.base.CRMBaseFragment
import com.telneria.xxf.dialog.entry.TwoLevelsListScreenItem
import com.telneria.xxf.mainFunctionModule.commonDetails.adapter.CommonDetailsBusinessInformationAdapter
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonDetailsBusinessInformationItem
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.RelevantDetailedInformationUpDataItem
import com.telneria.xxf.mainFunctionModule.currency.entry.AppCustomerContractListBusinessTypeItem
import com.telneria.xxf.mainFunctionModule.currency.presenter.CurrencyPresenter
import com.telneria.xxf.mainFunctionModule.partner.entry.AppPartnerListScreenParamItem
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.utils.CRMJsonUtils
import com.telneria.xxf.mainFunctionModule.view.CrmCommonDetailsBusinessInformationBtnView
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmAdapterCommonDetailsBusinessInformationItemViewListener
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmCommonDetailsScreenBtnViewListener
import com.telneria.xxf.utils.CRMDeviceHelper
import com.telneria.xxf.utils.CRMTimeUtils
import com.telneria.xxf.views.holder.MultiBaseViewHolder
import com.telneria.xxf.webView.entry.CRMH5Paramets
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * 相关详细信息-商务信息
 */
class CommonDetailsBusinessInformationFragment : CommonDetailsListFragment(), OnCrmAdapterCommonDetailsBusinessInformationItemViewListener,
    OnCrmCommonDetailsScreenBtnViewListener {

    /**
     * Stays null until initHeaderView runs with a non-null context; every use goes through ?. so
     * calls made earlier are silently dropped.
     */
    private var mCrmCommonDetailsBusinessInformationBtnView: CrmCommonDetailsBusinessInformationBtnView? = null
    /**
     * Registered with the base in initPresenter so that replies to the requests sent below can be
     * handled by this fragment.
     */
    private var mCurrencyPresenter = CurrencyPresenter()
    /**
     * Receives this fragment as its item listener, so row taps arrive in
     * onBusinessInformationItemClick.
     */
    private var mCommonDetailsBusinessInformationAdapter = CommonDetailsBusinessInformationAdapter(this)

    companion object {

        // Attaches an empty Bundle so arguments is non-null even though no extra values are
        // passed.
        fun newInstance(): CommonDetailsBusinessInformationFragment = CommonDetailsBusinessInformationFragment().apply {
            arguments = Bundle()
        }
    }

    override fun initPresenter() {
        addPresenter(mCurrencyPresenter)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
    }

    /**
     * The header holding both filter buttons is built here and handed to the base list, before
     * upData can fill it.
     */
    override fun initData(savedInstanceState: Bundle?) {
        setHeaderView(initHeaderView())
    }

    override fun initAdapter(): BaseMultiItemQuickAdapter<*, MultiBaseViewHolder> {
        return mCommonDetailsBusinessInformationAdapter
    }

    /**
     * Works on a clone of the host's bean rather than the passed object. If bean is null or clone
     * throws, the previous instanceBean is kept and edited instead. The company id, add-button
     * flag and businessType derived from intoType are then overwritten on every call.
     */
    override fun upData(mCRMBaseFragment: CRMBaseFragment?, bean: RelevantDetailedInformationUpDataItem?) {
        this.mCRMBaseFragment = mCRMBaseFragment
        bean?.let {
            try {
                instanceBean = it.clone()
            } catch (e: Exception) {
                LogUtils.e(e.message)
            }
        }
        instanceBean.followCompanyId = APPHelp.getInstance().currentCompanyId
        instanceBean.isAddBtnStart = true
        instanceBean.businessType = CRMDataUtils.getBusinessTypeInt(instanceBean.intoType)
        initCrmCommonDetailsBusinessInformationBtnView()
    }

    /**
     * A blank id shows the empty state and sends no request. Business types are fetched only while
     * none are loaded. The first page is requested with refreshTag, and the time dialog's options
     * are built lazily once.
     */
    override fun refreshListData() {
        super.refreshListData()
        if (instanceBean.id.isNullOrBlank()) {
            showEmptyRoot()
            return
        }
        if (instanceBean.listBusinessTypeList == null || instanceBean.listBusinessTypeList!!.isEmpty()) {
            mCurrencyPresenter.getAppCustomerContractListBusinessType(instanceBean.followCompanyId ?: "")
        }
        // The blank check above already returned, so let only serves to hand the non-null id to
        // the call.
        instanceBean.id?.let {
            mCurrencyPresenter.getAppAgencyContract(
                instanceBean.refreshTag,
                instanceBean.intoType,
                instanceBean.pageNumber,
                instanceBean.pageSize,
                instanceBean.approvalState ?: "",
                instanceBean.businessTypeCode ?: "",
                instanceBean.createTimeEnd ?: "",
                instanceBean.createTimeStart ?: "",
                instanceBean.custCompanyId ?: "",
                instanceBean.followCompanyId ?: "",
                it, instanceBean.partnerCode, false
            )
        }
        // Options are built only while the list is empty, so choices the user made in the dialog
        // survive later refreshes.
        if (instanceBean.twoLevelsListScreenDialogList == null || instanceBean.twoLevelsListScreenDialogList!!.isEmpty()) {
            setTwoLevelsListScreenDialogList(null)
        }
    }

    /**
     * Re-requests data only when the adapter holds no rows; a populated list is left untouched.
     */
    override fun checkEmptyDataList() {
        if (mCommonDetailsBusinessInformationAdapter.data.isEmpty()) {
            refreshListData()
        }
    }

    /**
     * Returns null when there is no context yet, in which case the base receives a null header.
     */
    private fun initHeaderView(): View? {
        context?.let {
            mCrmCommonDetailsBusinessInformationBtnView = CrmCommonDetailsBusinessInformationBtnView(it)
        }
        return mCrmCommonDetailsBusinessInformationBtnView
    }

    /**
     * Keeps an earlier business-type label, falling back to the "all" string. The time window,
     * however, is reset to the helper's default range on every call, discarding any custom range
     * chosen before.
     */
    private fun initCrmCommonDetailsBusinessInformationBtnView() {
        instanceBean.lastScreenBtnName = if (instanceBean.lastScreenBtnName.isNullOrBlank()) {
            UIUtils.getString(R.string.crm_name_all)
        } else {
            instanceBean.lastScreenBtnName
        }
        instanceBean.createTimeStart = CRMTimeUtils.getBeginDayOfFirstThreeMonthsMonthString4()
        instanceBean.createTimeEnd = CRMTimeUtils.getEndDayOfMonthString4()
        mCrmCommonDetailsBusinessInformationBtnView?.setData(
            instanceBean.lastScreenBtnName,
            instanceBean.createTimeStart,
            instanceBean.createTimeEnd,
            instanceBean.isAddBtnStart,
            this
        )
    }

    /**
     * 初始化时间筛选弹窗数据，并填入当前的开始/结束时间
     */
    private fun setTwoLevelsListScreenDialogList(data: Any? = null) {
        // Presets come from a JSON list; any parse or conversion failure is only logged, leaving
        // twoLevelsListScreenDialogList as it was.
        try {
            val timeScreenList = Gson().fromJson<ArrayList<AppPartnerListScreenParamItem.Bean>>(CRMJsonUtils().timeScreenList, object : TypeToken<ArrayList<AppPartnerListScreenParamItem.Bean>>() {}.type)
            // A null or empty preset list adds nothing, so the dialog stays empty and the next
            // refresh or right-button tap tries again.
            timeScreenList?.takeIf { it.isNotEmpty() }?.let { list ->
                instanceBean.twoLevelsListScreenDialogList.addAll(CRMDataUtils.getTwoLevelsListScreenDialogData(list))
                // Both each group and its inner items can be time entries (itemType 2). Each such
                // entry gets the current createTimeStart/createTimeEnd plus a display form. An
                // empty stored time leaves that field unchanged, while the two format codes are
                // set regardless.
                instanceBean.twoLevelsListScreenDialogList.forEach { bean ->
                    bean.list?.forEach { item ->
                        // 2：时间类型
                        if (item.itemType == 2) {
                            if (!TextUtils.isEmpty(instanceBean.createTimeStart)) {
                                item.startTime = instanceBean.createTimeStart
                                item.showStartTime = CRMTimeUtils.getAllTimeFormatConversionDot(instanceBean.createTimeStart)
                            }
                            if (!TextUtils.isEmpty(instanceBean.createTimeEnd)) {
                                item.endTime = instanceBean.createTimeEnd
                                item.showEndTime = CRMTimeUtils.getAllTimeFormatConversionDot(instanceBean.createTimeEnd)
                            }
                            item.dateFormatType = 4
                            item.dateFormatShowType = 3
                        }
                    }
                    // The group-level check repeats the item-level one because a top-level entry
                    // can itself be a time entry.
                    if (bean.itemType == 2) {
                        if (!TextUtils.isEmpty(instanceBean.createTimeStart)) {
                            bean.startTime = instanceBean.createTimeStart
                            bean.showStartTime = CRMTimeUtils.getAllTimeFormatConversionDot(instanceBean.createTimeStart)
                        }
                        if (!TextUtils.isEmpty(instanceBean.createTimeEnd)) {
                            bean.endTime = instanceBean.createTimeEnd
                            bean.showEndTime = CRMTimeUtils.getAllTimeFormatConversionDot(instanceBean.createTimeEnd)
                        }
                        bean.dateFormatType = 4
                        bean.dateFormatShowType = 3
                    }
                }
            }
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }
    }


    /**
     * Clearing the adapter before showing llEmptyRoot keeps rows from an earlier id from remaining
     * under the empty layout.
     */
    private fun showEmptyRoot() {
        mCommonDetailsBusinessInformationAdapter.setNewData(null)
        llEmptyRoot?.visibility = View.VISIBLE
    }

    /**
     * Unlike refreshListData, this sends loadMoreTag and passes instanceBean.id directly, without
     * checking it first.
     */
    override fun onLoadMoreRequested() {
        super.onLoadMoreRequested()
        loadMoreListData()
        mCurrencyPresenter.getAppAgencyContract(
            instanceBean.loadMoreTag,
            instanceBean.intoType,
            instanceBean.pageNumber,
            instanceBean.pageSize,
            instanceBean.approvalState ?: "",
            instanceBean.businessTypeCode ?: "",
            instanceBean.createTimeEnd ?: "",
            instanceBean.createTimeStart ?: "",
            instanceBean.custCompanyId ?: "",
            instanceBean.followCompanyId ?: "",
            instanceBean.id, instanceBean.partnerCode, false
        )
    }

    /**
     * A null reply or one of another type yields a null list, which clears the adapter instead of
     * keeping old rows.
     */
    override fun refreshData(data: Any?) {
        val list = (data as? CommonDetailsBusinessInformationItem.Bean?)?.data
        mCommonDetailsBusinessInformationAdapter.setNewData(list)
    }

    /**
     * A null or empty page marks the end of loading more. Otherwise rows are appended one by one
     * after the existing ones.
     */
    override fun loadMoreData(data: Any?) {
        val list = (data as? CommonDetailsBusinessInformationItem.Bean?)?.data
        if (list == null || list.isEmpty()) {
            mCommonDetailsBusinessInformationAdapter.loadMoreEnd()
            return
        }
        list.forEach {
            mCommonDetailsBusinessInformationAdapter.addData(it)
        }
    }

    /**
     * 设置列表顶部数据
     */
    private fun setListTopData(data: Any?) {
        // Replaces the type list, using an empty list when the reply is missing or of another
        // type. An "all" entry with an empty code is then inserted first. For example, server
        // types [A, B] become [all, A, B], and picking "all" later sets businessTypeCode to "".
        instanceBean.listBusinessTypeList = (data as? AppCustomerContractListBusinessTypeItem.Bean?)?.data ?: arrayListOf()
        instanceBean.listBusinessTypeList?.add(
            0,
            AppCustomerContractListBusinessTypeItem.Bean.DataBean(
                "",
                UIUtils.getString(R.string.crm_name_all)
            )
        )

        // screenList is rebuilt from the type names in the same order, skipping null names; if
        // screenList itself is null nothing is collected.
        instanceBean.screenList?.clear()
        instanceBean.listBusinessTypeList?.forEach {
            it.businessTypeName?.let { businessTypeName ->
                instanceBean.screenList?.add(businessTypeName)
            }
        }
        // The label resets to the first name, normally the inserted "all" entry, whenever types
        // are reloaded.
        if ((instanceBean.screenList?.size ?: 0) > 0) {
            instanceBean.lastScreenBtnName = instanceBean.screenList?.get(0)
        }
        mCrmCommonDetailsBusinessInformationBtnView?.setTvName(instanceBean.lastScreenBtnName)
        // Opens the picker deferred by onScreenBtnViewItemLeftClick, clearing the flag first so
        // that it shows only once per tap.
        if (instanceBean.isShowOptionsTypePickerView == true) {
            instanceBean.isShowOptionsTypePickerView = false
            showOptionsTypePickerView(
                instanceBean.leftScreenBtnType,
                instanceBean.lastScreenBtnName,
                instanceBean.screenList
            )
        }
    }

    /**
     * Only the two request ids below are handled here; every other id gets just the base handling.
     */
    override fun onDataSuccessed(id: String?, data: Any?) {
        super.onDataSuccessed(id, data)
        if (id == CRMApiUrl.CRM_APP_CUSTOMER_CONTRACT_LIST_BUSINESS_TYPE) {
            setListTopData(data)
        } else if (id == CRMApiUrl.CRM_SETTLEMENT_BUSINESS_DETAIL) {
            // When checkSupportVersion is true, a not-supported toast is shown and no page opens.
            // A non-String reply fails the cast and is caught, showing the generic tip instead.
            if (CRMDeviceHelper.checkSupportVersion()) {
                showToast(UIUtils.getString(R.string.crm_not_support_android_m))
                return
            }
            try {
                CRMH5Help.getInstance()
                    .commonJumpH5(CRMH5Paramets((data as String), "", "", 0).apply {
                        isNeedCreteTicket = false
                    })
            } catch (e: Exception) {
                showToast(UIUtils.getString(R.string.crm_service_common_tip))
            }
        }
    }

    override fun onBusinessInformationItemMoreClick(position: Int?, id: String?) {

    }

    /**
     * intoType 2 uses the fragment's own custCompanyId, while 4 uses the tapped row's
     * customerCompanyId. Any other intoType ignores the tap.
     */
    override fun onBusinessInformationItemClick(position: Int?, id: String?, customerCompanyId: String?) {
        when (instanceBean.intoType) {
            2 -> {
                mCurrencyPresenter.getCustomerBusinessInformationRecordDetailsUrl(id, instanceBean.custCompanyId)
            }
            4 -> {
                mCurrencyPresenter.getCustomerBusinessInformationRecordDetailsUrl(id, customerCompanyId)
            }
            else -> {

            }
        }
    }

    override fun onClick(v: View?, viewId: Int) {

    }

    /**
     * When names are not loaded yet, the tap sets a flag and fetches types, and setListTopData
     * opens the picker once they arrive. Otherwise the picker opens at once with the tapped name.
     */
    override fun onScreenBtnViewItemLeftClick(name: String?) {
        if (instanceBean.screenList.isNullOrEmpty()) {
            instanceBean.isShowOptionsTypePickerView = true
            mCurrencyPresenter.getAppCustomerContractListBusinessType(instanceBean.followCompanyId ?: "")
        } else {
            showOptionsTypePickerView(
                instanceBean.leftScreenBtnType,
                name,
                instanceBean.screenList
            )
        }
    }

    override fun onScreenBtnViewItemMiddleClick() {

    }

    /**
     * Builds the dialog options on first use, so the dialog is never opened empty while presets
     * can be parsed.
     */
    override fun onScreenBtnViewItemRightClick() {
        if (instanceBean.twoLevelsListScreenDialogList == null || instanceBean.twoLevelsListScreenDialogList!!.isEmpty()) {
            setTwoLevelsListScreenDialogList(null)
        }
        showTwoLevelsListScreenDialog(instanceBean.twoLevelsListScreenDialogList)
    }

    /**
     * Both dates are required; the range is converted to the stored format, shown on the header
     * and used for a fresh first page.
     */
    override fun onCustomTimeSelect(startDateString: String?, endDateString: String?) {
        if (startDateString.isNullOrBlank() || endDateString.isNullOrBlank()) {
            return
        }
        instanceBean.createTimeStart = CRMTimeUtils.getAllTimeFormatConversionTo(startDateString)
        instanceBean.createTimeEnd = CRMTimeUtils.getAllTimeFormatConversionTo(endDateString)
        mCrmCommonDetailsBusinessInformationBtnView?.setTvTime(instanceBean.createTimeStart, instanceBean.createTimeEnd)
        refreshListData()
    }

    /**
     * Replaces the stored options with the returned ones so that reopening shows the same choices.
     * If several time entries are selected, the last one wins. Without both a start and an end,
     * nothing is refreshed.
     */
    override fun onTwoLevelsListScreenDialogClick(list: ArrayList<TwoLevelsListScreenItem>) {
        if (list.isEmpty()) {
            return
        }
        instanceBean.twoLevelsListScreenDialogList.clear()
        instanceBean.twoLevelsListScreenDialogList.addAll(list)
        val screenTwoLevelsListScreenDialogData = CRMDataUtils.screenTwoLevelsListScreenDialogData(instanceBean.twoLevelsListScreenDialogList)
        var startTime = ""
        var endTime = ""
        screenTwoLevelsListScreenDialogData?.forEach {
            // 2：时间类型
            if (it.itemType == 2) {
                startTime = it.startTime
                endTime = it.endTime
            }
        }
        if (startTime.isNullOrBlank() || endTime.isNullOrBlank()) {
            return
        }
        instanceBean.createTimeStart = CRMTimeUtils.getAllTimeFormatConversionTo(startTime)
        instanceBean.createTimeEnd = CRMTimeUtils.getAllTimeFormatConversionTo(endTime)
        mCrmCommonDetailsBusinessInformationBtnView?.setTvTime(instanceBean.createTimeStart, instanceBean.createTimeEnd)
        refreshListData()
    }

    /**
     * Picks from other button types are ignored. The code is taken from the type whose name
     * matches the label; if none matches, the previous businessTypeCode stays in use. Picking
     * "all" matches the inserted entry, giving an empty code and an unfiltered list.
     */
    override fun onOptionsTypePickerViewClick(type: Int?, name: String?) {
        if (type == instanceBean.leftScreenBtnType) {
            name?.let {
                instanceBean.lastScreenBtnName = it
            }
            instanceBean.listBusinessTypeList?.forEach {
                if (it.businessTypeName == instanceBean.lastScreenBtnName) {
                    instanceBean.businessTypeCode = it.businessTypeCode ?: ""
                }
            }
            mCrmCommonDetailsBusinessInformationBtnView?.setTvName(instanceBean.lastScreenBtnName)
            refreshListData()
        }
    }

}
