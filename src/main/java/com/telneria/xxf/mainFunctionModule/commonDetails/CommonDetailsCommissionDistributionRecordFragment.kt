/*
 * Shows a paged list of commission distribution records with a header bar that filters by a data
 * range option and a settlement month. `upData` copies the incoming bean into `instanceBean`,
 * stamps the current company and fills the header. `refreshListData` and `onLoadMoreRequested`
 * then request pages from `CurrencyPresenter`; `refreshData` replaces the records and
 * `loadMoreData` appends them. Picking an option sets `subCommissionDataRange`, picking a month
 * sets `settCreateMonth`, and either one reloads the list. Tapping a record requests a settlement
 * summary, and `onDataSuccessed` opens the H5 page that comes back.
 */
package com.telneria.xxf.mainFunctionModule.commonDetails

import android.os.Bundle
import android.view.View
import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.log.LogUtils
import com.telneria.platform.adapter.base.BaseMultiItemQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.app.APPHelp
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.app.CRMH5Help
import com.telneria.xxf.base.CRMBaseFragment
import com.telneria.xxf.mainFunctionModule.commonDetails.adapter.CommonDetailsCommissionDistributionRecordAdapter
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonDetailsCommissionDistributionRecordItem
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.RelevantDetailedInformationUpDataItem
import com.telneria.xxf.mainFunctionModule.contacts.presenter.ContactsPresenter
import com.telneria.xxf.mainFunctionModule.currency.presenter.CurrencyPresenter
import com.telneria.xxf.mainFunctionModule.partner.entry.SystemDictGetItem
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.utils.CRMJsonUtils
import com.telneria.xxf.mainFunctionModule.view.CrmCommonDetailsCommissionDistributionRecordBtnView
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmAdapterCommonDetailsCommissionDistributionRecordItemViewListener
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmCommonDetailsScreenBtnViewListener
import com.telneria.xxf.utils.CRMTimeUtils
import com.telneria.xxf.views.holder.MultiBaseViewHolder
import com.telneria.xxf.webView.entry.CRMH5Paramets
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Date

class CommonDetailsCommissionDistributionRecordFragment : CommonDetailsListFragment(), OnCrmAdapterCommonDetailsCommissionDistributionRecordItemViewListener, OnCrmCommonDetailsScreenBtnViewListener {
    /**
     * Null until `initHeaderView` runs with a context, and every use goes through `?.`, so header
     * updates made before then are skipped.
     */
    private var mCrmCommonDetailsCommissionDistributionRecordBtnView: CrmCommonDetailsCommissionDistributionRecordBtnView? = null

    private var mCurrencyPresenter: CurrencyPresenter = CurrencyPresenter()
    private var mContactsPresenter: ContactsPresenter = ContactsPresenter()

    private var mCommonDetailsCommissionDistributionRecordAdapter: CommonDetailsCommissionDistributionRecordAdapter = CommonDetailsCommissionDistributionRecordAdapter(this)

    override fun onClick(v: View?, id: Int) {
    }

    override fun initPresenter() {
        addPresenter(mCurrencyPresenter)
        addPresenter(mContactsPresenter)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // If the fragment has no context yet, `setHeaderView` receives null.
        setHeaderView(initHeaderView())
    }

    override fun initAdapter(): BaseMultiItemQuickAdapter<*, MultiBaseViewHolder> {
        return mCommonDetailsCommissionDistributionRecordAdapter
    }

    private fun initHeaderView(): View? {
        context?.let {
            mCrmCommonDetailsCommissionDistributionRecordBtnView = CrmCommonDetailsCommissionDistributionRecordBtnView(it)
        }
        return mCrmCommonDetailsCommissionDistributionRecordBtnView
    }

    /**
     * Works on a clone of bean; if bean is null or cloning throws, the previous `instanceBean` is
     * kept and the error is only logged. The company id, add-button flag and business type are
     * then overwritten every time.
     */
    override fun upData(mCRMBaseFragment: CRMBaseFragment?, bean: RelevantDetailedInformationUpDataItem?) {
        this.mCRMBaseFragment = mCRMBaseFragment
        try {
            bean?.let {
                instanceBean = it.clone()
            }
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }
        instanceBean.followCompanyId = APPHelp.getInstance().currentCompanyId
        instanceBean.isAddBtnStart = true
        instanceBean.businessType = CRMDataUtils.getBusinessTypeInt(instanceBean.intoType)
        initCrmCommonDetailsCommissionDistributionRecordBtnView()
    }

    private fun initCrmCommonDetailsCommissionDistributionRecordBtnView() {
        // Falls back to the default title only when no option name was chosen before.
        instanceBean.lastScreenBtnName = if (instanceBean.lastScreenBtnName.isNullOrBlank()) UIUtils.getString(R.string.crm_name_details_of_commission_distribution) else instanceBean.lastScreenBtnName
        // Each `upData` resets the month to the first day of last month, discarding any month
        // picked earlier.
        instanceBean.settCreateMonth = CRMTimeUtils.getBeginDayOfLastMonthString()
        mCrmCommonDetailsCommissionDistributionRecordBtnView?.setData(instanceBean.lastScreenBtnName, instanceBean.settCreateMonth, instanceBean.isAddBtnStart, this)
    }

    override fun refreshListData() {
        super.refreshListData()
        // Filter options load lazily: the first refresh fills them from local JSON, which also
        // puts the first option's name on the header.
        if (instanceBean.selectAllList.isNullOrEmpty()) {
            setListTopData(null)
        }
        // With no id, the list is cleared and the empty view shown, and no request is sent.
        if (instanceBean.id.isNullOrBlank()) {
            showEmptyRoot()
            return
        }
        // Null filters fall back to range "1" and empty strings, and the tag tells refresh replies
        // apart from load-more replies.
        mCurrencyPresenter.getAppCustomerAgencyBrokerage(instanceBean.refreshTag, instanceBean.pageNumber, instanceBean.pageSize, instanceBean.subCommissionDataRange
                ?: "1", instanceBean.settCreateMonth ?: "", instanceBean.followCompanyId
                ?: "", instanceBean.partnerCode ?: "", false)
    }

    /**
     * Only reloads when nothing is loaded, so an existing list is kept as it is.
     */
    override fun checkEmptyDataList() {
        if (mCommonDetailsCommissionDistributionRecordAdapter.data.isEmpty()) {
            refreshListData()
        }
    }

    private fun showEmptyRoot() {
        mCommonDetailsCommissionDistributionRecordAdapter.setNewData(null)
        llEmptyRoot?.visibility = View.VISIBLE
    }

    override fun onLoadMoreRequested() {
        super.onLoadMoreRequested()
        // `loadMoreListData` runs first, so the request reads whatever paging state it leaves on
        // `instanceBean`. Unlike refresh, there is no id check here.
        loadMoreListData()
        mCurrencyPresenter.getAppCustomerAgencyBrokerage(instanceBean.loadMoreTag, instanceBean.pageNumber, instanceBean.pageSize, instanceBean.subCommissionDataRange
                ?: "1", instanceBean.settCreateMonth ?: "", instanceBean.followCompanyId
                ?: "", instanceBean.partnerCode ?: "", false)
    }

    override fun refreshData(data: Any?) {
        // A reply of another type gives a null list, which clears the adapter.
        val list = (data as? CommonDetailsCommissionDistributionRecordItem.Bean)?.data
        mCommonDetailsCommissionDistributionRecordAdapter.setNewData(list)
    }

    override fun loadMoreData(data: Any?) {
        val list = (data as? CommonDetailsCommissionDistributionRecordItem.Bean)?.data
        // A null or empty page ends load-more. Otherwise records are appended one at a time.
        if (list.isNullOrEmpty()) {
            mCommonDetailsCommissionDistributionRecordAdapter.loadMoreEnd()
        } else {
            for (b in list) {
                mCommonDetailsCommissionDistributionRecordAdapter.addData(b)
            }
        }
    }

    override fun onCommissionDistributionRecordItemMoreClick(position: Int?, id: String?) {

    }

    override fun onCommissionDistributionRecordItemClick(position: Int?, id: String?, num: String?) {
        // Range "1", which is also the default when none is set, opens nothing. For other ranges,
        // the record id and num are sent with both company ids.
        if (instanceBean.subCommissionDataRange != "1") {
            mCurrencyPresenter.getSettlementPaymentSummary(id, num, instanceBean.custCompanyId, instanceBean.followCompanyId)
        }
    }

    override fun onDataSuccessed(id: String?, data: Any?) {
        super.onDataSuccessed(id, data)
        when (id) {
            // The approval-status reply only triggers a rebuild of the options, because
            // `setListTopData` ignores its argument.
            CRMApiUrl.CRM_APP_CUSTOMER_AGENCY_APPROVAL_STATUS -> {
                setListTopData(data)
            }
            CRMApiUrl.CRM_SETTLEMENT_PAYMENT_DETAIL, CRMApiUrl.CRM_SETTLEMENT_PAYMENT_SUMMARY -> {
                try {
                    // The response is the H5 page url to open
                    CRMH5Help.getInstance().commonJumpH5(CRMH5Paramets(data as String, "", "", 0).apply {
                        isNeedCreteTicket = false
                    })
                } catch (e: Exception) {
                    showToast(UIUtils.getString(R.string.crm_service_common_tip))
                }
            }
        }
    }

    // The filter options come from local JSON; the response data is not used
    private fun setListTopData(data: Any?) {
        try {
            // If parsing fails, the previous `selectAllList` stays and the error is only logged.
            instanceBean.selectAllList = Gson().fromJson<ArrayList<SystemDictGetItem.Bean>>(CRMJsonUtils().commissionDistributionRecordItemList, object : TypeToken<ArrayList<SystemDictGetItem.Bean>>() {
            }.type)
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }
        // `screenList` is rebuilt from the option names in order; if it is null, nothing is added.
        instanceBean.screenList?.clear()
        instanceBean.selectAllList?.let {
            for (b in it) {
                instanceBean.screenList?.add(b.name)
            }
        }
        when {
            // A left tap made before the options existed sets this flag, so the picker opens once
            // they are ready. Otherwise the first option becomes the shown name without changing
            // `subCommissionDataRange`.
            instanceBean.isShowOptionsTypePickerView == true -> {
                instanceBean.isShowOptionsTypePickerView = false
                showOptionsTypePickerView(instanceBean.leftScreenBtnType, instanceBean.lastScreenBtnName, instanceBean.screenList)
            }
            else -> {
                if ((instanceBean.screenList?.size ?: 0) > 0) {
                    instanceBean.lastScreenBtnName = instanceBean.screenList?.get(0)
                }
                mCrmCommonDetailsCommissionDistributionRecordBtnView?.setTvName(instanceBean.lastScreenBtnName)
            }
        }
    }

    override fun onScreenBtnViewItemLeftClick(name: String?) {
        // Options already loaded open the picker at once; otherwise loading them will open it.
        if (!instanceBean.screenList.isNullOrEmpty()) {
            showOptionsTypePickerView(instanceBean.leftScreenBtnType, name, instanceBean.screenList)
        } else {
            instanceBean.isShowOptionsTypePickerView = true
            setListTopData(null)
        }
    }

    override fun onScreenBtnViewItemMiddleClick() {
    }

    override fun onScreenBtnViewItemRightClick() {
        // The month picker starts at the currently selected month.
        showYearMonthTimePickerView(instanceBean.settCreateMonth)
    }

    override fun onYearMonthTimePickerView(date: Date?) {
        // The picked date is stored in formatted form, shown on the header and used to reload the
        // list.
        instanceBean.settCreateMonth = CRMTimeUtils.dateTimeToCurrentStr(date)
        mCrmCommonDetailsCommissionDistributionRecordBtnView?.setTvTime(instanceBean.settCreateMonth)
        refreshListData()
    }

    override fun onOptionsTypePickerViewClick(type: Int?, name: String?) {
        // Only picks from the left button apply. Each option whose name equals the chosen name
        // sets the range, so the last match wins, and no match leaves the range unchanged.
        if (type == instanceBean.leftScreenBtnType) {
            name?.let {
                instanceBean.lastScreenBtnName = it
            }
            instanceBean.selectAllList?.let {
                for (b in it) {
                    if (b.name == instanceBean.lastScreenBtnName) {
                        instanceBean.subCommissionDataRange = b.value
                    }
                }
            }
            mCrmCommonDetailsCommissionDistributionRecordBtnView?.setTvName(instanceBean.lastScreenBtnName)
            refreshListData()
        }
    }

    companion object {

        /**
         * The arguments bundle is empty, because all state arrives later through `upData`.
         */
        fun newInstance(): CommonDetailsCommissionDistributionRecordFragment {
            val args = Bundle()
            val fragment = CommonDetailsCommissionDistributionRecordFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
