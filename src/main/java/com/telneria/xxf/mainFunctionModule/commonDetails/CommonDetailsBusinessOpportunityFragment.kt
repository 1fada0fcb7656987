/*
 * Shows the business opportunities linked to a parent record in a details page, on top of the list
 * logic inherited from CommonDetailsListFragment. The host page calls upData, which copies its
 * state into instanceBean, reads the add and edit permissions and fills the header button view.
 * refreshListData and onLoadMoreRequested ask BusinessOpportunityPresenter for pages, and
 * refreshData and loadMoreData put the returned records into the adapter. onDataSuccessed handles
 * two other responses: the filter dictionary and the result of a removal. Removing a row goes
 * through a confirm dialog and CurrencyPresenter, and on success the row is dropped locally using
 * the id saved in instanceBean.lastId.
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
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.AppBusinessListSearchItem
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.BusinessOpportunityDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.BusinessOpportunityEditInstanceBean
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.BusinessOpportunityInstanceBean
import com.telneria.xxf.mainFunctionModule.businessopportunity.fragment.BusinessOpportunityDetailsFragment
import com.telneria.xxf.mainFunctionModule.businessopportunity.fragment.BusinessOpportunityEditFragment
import com.telneria.xxf.mainFunctionModule.businessopportunity.fragment.BusinessOpportunityFragment
import com.telneria.xxf.mainFunctionModule.businessopportunity.presenter.BusinessOpportunityPresenter
import com.telneria.xxf.mainFunctionModule.commonDetails.adapter.CommonDetailsBusinessOpportunityAdapter
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.RelevantDetailedInformationUpDataItem
import com.telneria.xxf.mainFunctionModule.currency.presenter.CurrencyPresenter
import com.telneria.xxf.mainFunctionModule.entry.RequestAssociatedBean
import com.telneria.xxf.mainFunctionModule.partner.entry.SystemDictGetItem
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.view.CrmCommonDetailsBusinessOpportunityBtnView
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmAdapterCommonDetailsBusinessOpportunityItemViewListener
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmCommonDetailsScreenBtnViewListener
import com.telneria.xxf.views.holder.MultiBaseViewHolder

import me.yokeyword.fragmentation.ISupportFragment

/**
 * Implements the adapter item listener and the header button listener, and passes itself to both
 * the adapter and the button view.
 */
class CommonDetailsBusinessOpportunityFragment : CommonDetailsListFragment(),
    OnCrmAdapterCommonDetailsBusinessOpportunityItemViewListener,
    OnCrmCommonDetailsScreenBtnViewListener {
    /**
     * Stays null until initHeaderView finds an attached context, so every call through it uses ?.
     * and does nothing before then.
     */
    private var mCrmCommonDetailsBusinessOpportunityBtnView: CrmCommonDetailsBusinessOpportunityBtnView? =
        null
    private var mCurrencyPresenter: CurrencyPresenter = CurrencyPresenter()
    private val mBusinessOpportunityPresenter: BusinessOpportunityPresenter =
        BusinessOpportunityPresenter()
    /**
     * Built with this fragment as its listener, so item and more clicks come back to the
     * onBusinessOpportunity callbacks below.
     */
    private val mCommonDetailsBusinessOpportunityAdapter: CommonDetailsBusinessOpportunityAdapter =
        CommonDetailsBusinessOpportunityAdapter(this)

    companion object {
        // The arguments Bundle is left empty; all real state arrives later through upData.
        fun newInstance(): CommonDetailsBusinessOpportunityFragment {
            val fragment = CommonDetailsBusinessOpportunityFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Both presenters are registered with the base fragment so it can manage their requests for
     * this screen.
     */
    override fun initPresenter() {
        addPresenter(mCurrencyPresenter)
        addPresenter(mBusinessOpportunityPresenter)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
    }

    /**
     * Only installs the header here; no list data is requested until refreshListData runs.
     */
    override fun initData(savedInstanceState: Bundle?) {
        setHeaderView(initHeaderView())
    }

    override fun initAdapter(): BaseMultiItemQuickAdapter<*, MultiBaseViewHolder> {
        return mCommonDetailsBusinessOpportunityAdapter
    }

    /**
     * Returns null when no context is attached, and setHeaderView then receives null.
     */
    private fun initHeaderView(): View? {
        context?.let {
            mCrmCommonDetailsBusinessOpportunityBtnView = CrmCommonDetailsBusinessOpportunityBtnView(it)
        }
        return mCrmCommonDetailsBusinessOpportunityBtnView
    }

    /**
     * The bean is cloned, so later changes to instanceBean do not touch the caller's item. If bean
     * is null or clone throws, the previous instanceBean is kept, and the derived fields below are
     * recomputed from it. A missing jurisdictionData hides the add button and turns off editing.
     */
    override fun upData(mCRMBaseFragment: CRMBaseFragment?, bean: RelevantDetailedInformationUpDataItem?) {
        this.mCRMBaseFragment = mCRMBaseFragment
        try {
            bean?.let {
                instanceBean = bean.clone()
            }
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }
        // businessType is always derived from intoType here, so any value carried in by the copied
        // bean is replaced.
        instanceBean.businessType = CRMDataUtils.getBusinessTypeInt(instanceBean.intoType)
        instanceBean.isAddBtnStart = instanceBean.jurisdictionData?.isAddAssociatedBusinessJurisdiction ?: false
        mCommonDetailsBusinessOpportunityAdapter.isEditJurisdiction = instanceBean.jurisdictionData?.isEditAssociatedBusinessJurisdiction == true
        initCrmCommonDetailsBusinessOpportunityBtnView()
    }

    /**
     * Without a parent id there is nothing to query, so the list is cleared and the empty view is
     * shown. The filter dictionary is fetched only while selectAllList is still empty. The list
     * request is sent right away and uses the current dataRange.
     */
    override fun refreshListData() {
        super.refreshListData()
        if (instanceBean.id.isNullOrBlank()) {
            showEmptyRoot()
            return
        }
        if (instanceBean.selectAllList.isNullOrEmpty()){
            mBusinessOpportunityPresenter.getAppSystemDictGetTopList()
        }
        // The four nulls leave the presenter's other filters unset. The associated records are
        // converted under the "business" key, and refreshTag marks this as a first-page request
        // rather than a load-more.
        mBusinessOpportunityPresenter.getBusinessOpportunityList(
                instanceBean.refreshTag,
                instanceBean.pageNumber,
                instanceBean.pageSize,
                instanceBean.dataRange,
                null,
                null,
                null,
                null,
                CRMDataUtils.switchRequestAssociatedBean("business",instanceBean.requestAssociatedBeanList),
                false)
    }

    private fun initCrmCommonDetailsBusinessOpportunityBtnView() {
        // A blank label falls back to the string for "all", so the header never shows an empty
        // filter name.
        instanceBean.lastScreenBtnName = if (instanceBean.lastScreenBtnName.isNullOrBlank()) UIUtils.getString(R.string.crm_name_all) else instanceBean.lastScreenBtnName
        mCrmCommonDetailsBusinessOpportunityBtnView?.setData(instanceBean.intoType, instanceBean.lastScreenBtnName, instanceBean.isAddBtnStart, this)
    }

    /**
     * Reloads only when the adapter holds no rows, so switching back to a tab that already has
     * data does not send a request again.
     */
    override fun checkEmptyDataList() {
        if (mCommonDetailsBusinessOpportunityAdapter.data.isEmpty()) {
            refreshListData()
        }
    }

    private fun showEmptyRoot() {
        mCommonDetailsBusinessOpportunityAdapter.setNewData(null)
        llEmptyRoot?.visibility = View.VISIBLE
    }

    /**
     * loadMoreListData runs before the request, so any paging state it changes is what the request
     * below reads. loadMoreTag keeps the response apart from a refresh.
     */
    override fun onLoadMoreRequested() {
        super.onLoadMoreRequested()
        loadMoreListData()
        mBusinessOpportunityPresenter.getBusinessOpportunityList(
                instanceBean.loadMoreTag,
                instanceBean.pageNumber,
                instanceBean.pageSize,
                instanceBean.dataRange,
                null,
                null,
                null,
                null,
                CRMDataUtils.switchRequestAssociatedBean("business",instanceBean.requestAssociatedBeanList),
                false)
    }

    /**
     * Data of any other type gives null records, which clears the list.
     */
    override fun refreshData(data: Any?) {
        mCommonDetailsBusinessOpportunityAdapter.setNewData((data as? AppBusinessListSearchItem.Bean)?.records)
    }

    /**
     * An empty or missing page ends paging with loadMoreEnd. Otherwise the records are appended
     * one by one after the existing rows.
     */
    override fun loadMoreData(data: Any?) {
        val list = (data as? AppBusinessListSearchItem.Bean)?.records
        if (list.isNullOrEmpty()) {
            mCommonDetailsBusinessOpportunityAdapter.loadMoreEnd()
            return
        }
        for (bean in list) {
            mCommonDetailsBusinessOpportunityAdapter.addData(bean)
        }
    }

    /**
     * Rebuilds screenList from the dictionary names, and the first name becomes the header label.
     * For example, entries named All and Mine give screenList [All, Mine] and the label All. Data
     * that is not an ArrayList is treated as an empty list. dataRange is not changed here.
     */
    private fun setListTopData(data: Any?) {
        instanceBean.selectAllList = (data as? ArrayList<SystemDictGetItem.Bean>) ?: ArrayList()
        instanceBean.screenList?.clear()
        instanceBean.selectAllList?.forEach { instanceBean.screenList?.add(it.name) }
        if ((instanceBean.screenList?.size ?: 0) > 0) instanceBean.lastScreenBtnName = instanceBean.screenList?.get(0)
        mCrmCommonDetailsBusinessOpportunityBtnView?.setTvName(instanceBean.lastScreenBtnName)
        // A left-button tap that arrived before the dictionary set this flag. The flag is cleared
        // first, then the picker opens now that the names exist.
        if (instanceBean.isShowOptionsTypePickerView == true){
            instanceBean.isShowOptionsTypePickerView = false
            showOptionsTypePickerView(instanceBean.leftScreenBtnType, instanceBean.lastScreenBtnName, instanceBean.screenList)
        }
    }

    /**
     * The return inside the inline forEachIndexed exits deleteItem itself, so only the first
     * matching row is removed. No further indices are visited after the list has shifted.
     */
    private fun deleteItem(id: String?) {
        val data = mCommonDetailsBusinessOpportunityAdapter.data
        if (data.isNullOrEmpty()) {
            return
        }
        if (id.isNullOrBlank()) return
        data.forEachIndexed { index, any ->
            if (any.id == id) {
                mCommonDetailsBusinessOpportunityAdapter.remove(index)
                return
            }
        }
    }

    /**
     * Responses are routed by request id: the responsible-get URL carries the filter dictionary,
     * and deleteTag confirms a removal. Any other id is left to the base class.
     */
    override fun onDataSuccessed(id: String?, data: Any?) {
        super.onDataSuccessed(id, data)
        if (id == CRMApiUrl.CRM_APP_BUSINESS_BUSINESS_RESPONSIBLE_GET) {
            setListTopData(data)
            return
        } else if (id == instanceBean.deleteTag) {
            ToastUtil.show(UIUtils.getString(R.string.crm_name_removed_successfully))
            instanceBean.lastId?.let { deleteItem(it) }
        }

    }

    /**
     * A null id is ignored. The details page is pushed onto the host fragment's stack, not this
     * fragment's.
     */
    override fun onBusinessOpportunityItemClick(position: Int?, id: String?) {
        id?.let { mCRMBaseFragment?.start(BusinessOpportunityDetailsFragment.newInstance(BusinessOpportunityDetailsInstanceBean(id = id))) }
    }

    /**
     * The id is stored in lastId before the dialog opens, because both the confirm callback and
     * the later delete response read it from there. A null id is stored as an empty string.
     */
    override fun onBusinessOpportunityItemMoreClick(position: Int?, id: String?) {
        instanceBean.lastId = id ?: ""
        SimpleTwoButtonDialog.newInstance(context)
                .setNoTitle()
                .setContentText(UIUtils.getString(R.string.crm_name_is_remove))
                .setSureBtnListener(object : OnBtnConfirmListener{
                    override fun onClick(dialog: CommonBusinessDialog<CommonBusinessDialog<*>>?) {
                        dialog?.dismissDialog()
                        instanceBean.lastId?.let {
                            mCurrencyPresenter.removeAssociatedBusinessOpportunities(
                                    instanceBean.deleteTag,
                                    it,
                                    CRMDataUtils.switchRequestAssociatedBean("business",instanceBean.requestAssociatedBeanList)) }
                    }
                })
                .showDialog()
    }

    /**
     * If the filter names have not loaded yet, the flag is set and the dictionary is requested.
     * setListTopData then opens the picker when the response arrives.
     */
    override fun onScreenBtnViewItemLeftClick(name: String?) {
        if (instanceBean.screenList.isNullOrEmpty()){
            instanceBean.isShowOptionsTypePickerView = true
            mBusinessOpportunityPresenter.getAppSystemDictGetTopList()
        }else{
            showOptionsTypePickerView(instanceBean.leftScreenBtnType, name, instanceBean.screenList)
        }
    }

    override fun onScreenBtnViewItemMiddleClick() {

    }

    // 2 opens the add form; 3 and 4 open the opportunities linked to the contact or the partner
    override fun onScreenBtnViewItemRightClick() {
        // Any intoType other than 2, 3 or 4 does nothing. The contact and partner branches also
        // need a non-null contactId or partnerId before they open the list.
        when (instanceBean.intoType) {
            2 -> mCRMBaseFragment?.start(BusinessOpportunityEditFragment.newInstance(BusinessOpportunityEditInstanceBean(customerName = instanceBean.name ?: "", customerId = instanceBean.id ?: "", teamIds = instanceBean.teamId ?: "")))
            3 -> instanceBean.contactId?.let { mCRMBaseFragment?.start(BusinessOpportunityFragment.newInstance(BusinessOpportunityInstanceBean(intoType = 4, isAssociated = true, requestAssociatedBean = RequestAssociatedBean("contact", it, false)))) }
            4 -> instanceBean.partnerId?.let { mCRMBaseFragment?.start(BusinessOpportunityFragment.newInstance(BusinessOpportunityInstanceBean(intoType = 4, isAssociated = true, requestAssociatedBean = RequestAssociatedBean("partner", it, false)))) }
        }
    }

    /**
     * Only picks from the left filter button are handled. The chosen name is matched against
     * selectAllList to set dataRange. If two entries share a name, the last one wins. If none
     * match, dataRange stays as it was, but the list still reloads.
     */
    override fun onOptionsTypePickerViewClick(type: Int?, s: String?) {
        if (type == instanceBean.leftScreenBtnType) {
            s?.let { instanceBean.lastScreenBtnName = it }
            instanceBean.selectAllList?.forEach {
                if (it.name == instanceBean.lastScreenBtnName)
                    instanceBean.dataRange = it.value
            }

            mCrmCommonDetailsBusinessOpportunityBtnView?.setTvName(instanceBean.lastScreenBtnName)
            refreshListData()
        }
    }

    override fun onClick(v: View?, id: Int) {
    }
}
