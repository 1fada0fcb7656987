/*
 * Shows, as a paged list, the partners associated with a detail record, under a header bar that
 * filters by a system dictionary option and adds more partners. The host calls upData to copy in
 * the record's state and permissions. After that, refreshListData and onLoadMoreRequested ask
 * PartnerPresenter for pages, and the results arrive through refreshData, loadMoreData and
 * onDataSuccessed. The filter options are fetched only while selectAllList is empty, and a filter
 * tap made before they arrive is held in isShowOptionsTypePickerView until they land. Removal goes
 * through a confirm dialog and CurrencyPresenter, and the row is dropped locally only when the
 * delete tag reports success.
 */
package com.telneria.xxf.mainFunctionModule.commonDetails

import android.os.Bundle
import android.view.View

import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.framework.dialog.CommonBusinessDialog
import com.draredex.baselibrary.framework.toast.ToastUtil
import com.draredex.baselibrary.log.LogUtils
import com.telneria.platform.adapter.base.BaseMultiItemQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.base.CRMBaseFragment
import com.telneria.xxf.dialog.SimpleTwoButtonDialog
import com.telneria.xxf.dialog.listener.OnBtnConfirmListener
import com.telneria.xxf.mainFunctionModule.commonDetails.adapter.CommonDetailsPartnerAdapter
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonDetailsPartnerItem
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.RelevantDetailedInformationUpDataItem
import com.telneria.xxf.mainFunctionModule.currency.presenter.CurrencyPresenter
import com.telneria.xxf.mainFunctionModule.entry.RequestAssociatedBean
import com.telneria.xxf.mainFunctionModule.partner.entry.PartnerDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.partner.entry.PartnerInstanceBean
import com.telneria.xxf.mainFunctionModule.partner.entry.SystemDictGetItem
import com.telneria.xxf.mainFunctionModule.partner.fragment.PartnerDetailsFragment
import com.telneria.xxf.mainFunctionModule.partner.fragment.PartnerFragment
import com.telneria.xxf.mainFunctionModule.partner.presenter.PartnerPresenter
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.view.CrmCommonDetailsPartnerBtnView
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmAdapterCommonDetailsPartnerItemViewListener
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmCommonDetailsScreenBtnViewListener
import com.telneria.xxf.views.holder.MultiBaseViewHolder

/**
 * Serves as the listener for both its own adapter rows and the header button view; the list state
 * lives in instanceBean, which upData fills.
 */
class CommonDetailsPartnerFragment : CommonDetailsListFragment(), OnCrmAdapterCommonDetailsPartnerItemViewListener,
    OnCrmCommonDetailsScreenBtnViewListener {

    /**
     * Stays null when no context was available in initHeaderView, so every use of it is null-safe
     * and then does nothing.
     */
    private var mCrmCommonDetailsPartnerBtnView: CrmCommonDetailsPartnerBtnView? = null
    private val mPartnerPresenter = PartnerPresenter()
    private var mCurrencyPresenter = CurrencyPresenter()

    /**
     * The adapter gets this fragment so row taps land in onPartnerItemClick and
     * onPartnerItemMoreClick.
     */
    private val mCommonDetailsPartnerAdapter = CommonDetailsPartnerAdapter(this)

    companion object {
        // The bundle is left empty; the record state reaches the fragment through upData, not
        // through arguments.
        fun newInstance() = CommonDetailsPartnerFragment().apply {
            arguments = Bundle()
        }
    }

    override fun initPresenter() {
        addPresenter(mCurrencyPresenter)
        addPresenter(mPartnerPresenter)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Builds the header and attaches it above the list once data setup begins.
        setHeaderView(initHeaderView())
    }

    override fun initAdapter(): BaseMultiItemQuickAdapter<*, MultiBaseViewHolder> = mCommonDetailsPartnerAdapter

    private fun initHeaderView(): View? {
        context?.let {
            mCrmCommonDetailsPartnerBtnView = CrmCommonDetailsPartnerBtnView(it)
        }
        return mCrmCommonDetailsPartnerBtnView
    }

    /**
     * A null bean or a failed clone keeps the previous instanceBean, but businessType and the
     * permission flags are still recomputed from it.
     */
    override fun upData(mCRMBaseFragment: CRMBaseFragment?, bean: RelevantDetailedInformationUpDataItem?) {
        this.mCRMBaseFragment = mCRMBaseFragment
        if (bean != null) {
            try {
                instanceBean = bean.clone()
            } catch (e: Exception) {
                LogUtils.e(e.message)
            }
        }
        instanceBean.businessType = CRMDataUtils.getBusinessTypeInt(instanceBean.intoType)
        // Without jurisdictionData the add button stays off and rows are not editable.
        instanceBean.isAddBtnStart = instanceBean.jurisdictionData?.isAddAssociatedPartnersJurisdiction ?: false
        mCommonDetailsPartnerAdapter.isEditJurisdiction = instanceBean.jurisdictionData != null && instanceBean.jurisdictionData!!.isEditAssociatedPartnersJurisdiction
        initCrmCommonDetailsPartnerBtnView()
    }

    override fun refreshListData() {
        super.refreshListData()
        // With no record id there is nothing to query, so the list is cleared and the empty view
        // shown instead of sending a request.
        if (instanceBean.id.isNullOrBlank()) {
            showEmptyRoot()
            return
        }
        //如果当前列表中的全部无数据，则同时去请求筛选属性
        if (instanceBean.selectAllList.isNullOrEmpty()) {
            /**
             * 获取系统选项
             */
            mPartnerPresenter.getSystemDictGet()
        }
        // Asks for the page with refreshTag, while load-more uses loadMoreTag, and sends the same
        // page size, data range and associated-record filter built from requestAssociatedBeanList
        // under the partner key.
        mPartnerPresenter.getPartnerList(
            instanceBean.refreshTag, instanceBean.pageNumber, instanceBean.pageSize,
            instanceBean.dataRange,
            requestAssociatedBean = CRMDataUtils.switchRequestAssociatedBean(
                "partner",
                instanceBean.requestAssociatedBeanList
            ),
            isFailed = false
        )
    }

    private fun initCrmCommonDetailsPartnerBtnView() {
        // Falls back to the localized "all" label when nothing has been chosen, so the header
        // never shows a blank name.
        instanceBean.lastScreenBtnName =
            if (instanceBean.lastScreenBtnName.isNullOrBlank()) UIUtils
                .getString(R.string.crm_name_all) else instanceBean.lastScreenBtnName
        mCrmCommonDetailsPartnerBtnView?.setData(
            instanceBean.intoType,
            instanceBean.lastScreenBtnName,
            instanceBean.isAddBtnStart, this
        )
    }

    /**
     * Requests again only when the adapter holds no rows, leaving a populated list untouched.
     */
    override fun checkEmptyDataList() {
        if (mCommonDetailsPartnerAdapter.data.isEmpty()) {
            refreshListData()
        }
    }

    private fun showEmptyRoot() {
        // Passing null clears the adapter's rows before the empty view is shown.
        mCommonDetailsPartnerAdapter.setNewData(null)
        llEmptyRoot?.visibility = View.VISIBLE
    }

    override fun onLoadMoreRequested() {
        // The base class's loadMoreListData runs first, so the request below reads instanceBean's
        // paging fields after that call has run.
        super.onLoadMoreRequested()
        loadMoreListData()
        mPartnerPresenter.getPartnerList(
            instanceBean.loadMoreTag, instanceBean.pageNumber, instanceBean.pageSize,
            instanceBean.dataRange,
            requestAssociatedBean = CRMDataUtils.switchRequestAssociatedBean(
                "partner",
                instanceBean.requestAssociatedBeanList
            ),
            isFailed = false
        )
    }

    override fun refreshData(data: Any?) {
        // Null or non-list data becomes an empty list, so an odd response clears the rows instead
        // of throwing.
        val mData = data as? ArrayList<CommonDetailsPartnerItem.Bean.DataBean> ?: ArrayList()
        mCommonDetailsPartnerAdapter.setNewData(mData)
    }

    override fun loadMoreData(data: Any?) {
        val mData = data as? ArrayList<CommonDetailsPartnerItem.Bean.DataBean> ?: ArrayList()
        // An empty page ends load-more; otherwise each row is appended in order.
        if (mData.isEmpty()) {
            mCommonDetailsPartnerAdapter.loadMoreEnd()
        } else {
            mData.forEach {
                mCommonDetailsPartnerAdapter.addData(it)
            }
        }
    }

    /**
     * Removes only the first row whose id matches; a blank id or an empty list makes this a no-op.
     */
    private fun deleteItem(id: String?) {
        val data = mCommonDetailsPartnerAdapter.data
        if (data.isEmpty() || id.isNullOrBlank()) {
            return
        }
        for (index in data.indices) {
            if (data[index].id == id) {
                mCommonDetailsPartnerAdapter.remove(index)
                break
            }
        }
    }

    /**
     * Rebuilds screenList from the dictionary names in order and resets the label to the first
     * one, e.g. names [A, B] give screenList [A, B] and label A, even if another option was chosen
     * before. If screenList is null, nothing is added and the label is left as it was.
     */
    private fun setListTopData(data: Any?) {
        instanceBean.selectAllList = data as? ArrayList<SystemDictGetItem.Bean> ?: ArrayList()

        //放在选择数据会用到
        instanceBean.screenList?.clear()
        instanceBean.selectAllList?.forEach {
            instanceBean.screenList?.add(it.name)
        }
        if ((instanceBean.screenList?.size ?: 0) > 0) {
            instanceBean.lastScreenBtnName = instanceBean.screenList?.get(0)
        }
        mCrmCommonDetailsPartnerBtnView?.setTvName(instanceBean.lastScreenBtnName)
        // Consumes the pending picker request set in onScreenBtnViewItemLeftClick, so the picker
        // opens once per tap.
        if (instanceBean.isShowOptionsTypePickerView == true) {
            instanceBean.isShowOptionsTypePickerView = false
            showOptionsTypePickerView(
                instanceBean.leftScreenBtnType,
                instanceBean.lastScreenBtnName, instanceBean.screenList
            )
        }
    }

    override fun onDataSuccessed(id: String?, data: Any?) {
        super.onDataSuccessed(id, data)
        // The dictionary response fills the filter; a response under deleteTag shows a toast and
        // removes the row stored in lastId.
        if (id == CRMApiUrl.CRM_SYSTEM_DICT_GET) {
            //获取系统选项
            setListTopData(data)
        } else if (id == instanceBean.deleteTag) {
            ToastUtil.show(UIUtils.getString(R.string.crm_name_removed_successfully))
            deleteItem(instanceBean.lastId)
        }
    }

    /**
     * A null id is ignored; the details page is started through mCRMBaseFragment, not through this
     * fragment.
     */
    override fun onPartnerItemClick(position: Int?, id: String?) {
        if (id == null) {
            return
        }
        mCRMBaseFragment?.start(
            PartnerDetailsFragment.newInstance(
                PartnerDetailsInstanceBean(
                    id = id
                )
            )
        )
    }

    override fun onPartnerItemMoreClick(position: Int?, id: String?) {
        // The id is stored so the dialog callback and the later delete success refer to the same
        // row; a null id is stored as an empty string.
        instanceBean.lastId = id ?: ""
        SimpleTwoButtonDialog.newInstance(context).setNoTitle()
            .setContentText(UIUtils.getString(R.string.crm_name_is_remove)).setSureBtnListener(object :
                OnBtnConfirmListener {
                override fun onClick(content: CommonBusinessDialog<CommonBusinessDialog<*>>?) {
                    // The dialog is dismissed before the removal request is sent.
                    content?.dismissDialog()
                    if (null != instanceBean.lastId) {
                        mCurrencyPresenter.removeAssociatedPartner(
                            instanceBean.deleteTag,
                            instanceBean.lastId!!,
                            CRMDataUtils.switchRequestAssociatedBean(
                                "partner",
                                instanceBean.requestAssociatedBeanList
                            )
                        )
                    }
                }
            }).showDialog()
    }

    /**
     * When the options have not loaded yet, it marks the picker as pending and fetches them;
     * setListTopData then opens it.
     */
    override fun onScreenBtnViewItemLeftClick(name: String?) {
        if (instanceBean.screenList.isNullOrEmpty()) {
            instanceBean.isShowOptionsTypePickerView = true
            /**
             * 获取系统选项
             */
            mPartnerPresenter.getSystemDictGet()
        } else {
            showOptionsTypePickerView(instanceBean.leftScreenBtnType, name, instanceBean.screenList)
        }
    }

    /**
     * Each handled case opens PartnerFragment in associated mode with intoType 4, scoped to the
     * current record. The customer case also passes the team id, as an empty string when null, and
     * the customer name. Any other intoType does nothing.
     */
    override fun onScreenBtnViewItemRightClick() {
        // 2: customer, 11: business opportunity, 12: contract
        when (instanceBean.intoType) {
            2 -> {
                mCRMBaseFragment?.start(
                    PartnerFragment.newInstance(
                        PartnerInstanceBean(
                            isAssociated = true,
                            intoType = 4,
                            requestAssociatedBean = RequestAssociatedBean(
                                "customer",
                                instanceBean.customerId,
                                false,
                                arrayListOf(instanceBean.teamId ?: ""),
                                customerId = instanceBean.customerId,
                                name = instanceBean.customerName
                            )
                        )
                    )
                )
            }

            11 -> {
                mCRMBaseFragment?.start(
                    PartnerFragment.newInstance(
                        PartnerInstanceBean(
                            isAssociated = true,
                            intoType = 4,
                            requestAssociatedBean = RequestAssociatedBean(
                                "business",
                                instanceBean.businessOpportunitiesId,
                                false
                            )
                        )
                    )
                )
            }

            12 -> {
                mCRMBaseFragment?.start(
                    PartnerFragment.newInstance(
                        PartnerInstanceBean(
                            isAssociated = true,
                            intoType = 4,
                            requestAssociatedBean = RequestAssociatedBean(
                                "contract",
                                instanceBean.contractId,
                                false
                            )
                        )
                    )
                )
            }
        }
    }

    override fun onScreenBtnViewItemMiddleClick() {
    }

    /**
     * Only results for leftScreenBtnType are handled, and a null selection keeps the previous
     * label.
     */
    override fun onOptionsTypePickerViewClick(type: Int?, any: String?) {
        when (type) {
            instanceBean.leftScreenBtnType -> {
                any?.let {
                    instanceBean.lastScreenBtnName = it
                }
                // dataRange takes the value of the dictionary entry whose name matches the label;
                // with duplicate names the last match wins, and with no match dataRange stays
                // unchanged.
                instanceBean.selectAllList?.forEach {
                    if (it.name == instanceBean.lastScreenBtnName) {
                        instanceBean.dataRange = it.value
                    }
                }
                mCrmCommonDetailsPartnerBtnView?.setTvName(instanceBean.lastScreenBtnName)
                // Reloads from the first page with the new range.
                refreshListData()
            }
        }
    }

    override fun onClick(view: View?, id: Int) {
    }
}
