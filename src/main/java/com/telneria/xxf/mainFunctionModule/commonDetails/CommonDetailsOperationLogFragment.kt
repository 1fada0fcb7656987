/*
 * Shows the operation log list for one detail record inside the shared details-list fragment, with
 * a header button view that filters the log by data range. The host passes the record through
 * upData, which copies it into instanceBean. Refresh and load-more requests go to
 * CurrencyPresenter with refreshTag or loadMoreTag, and refreshData and loadMoreData put those
 * results into the adapter. Filter options come from a system dictionary that ContactsPresenter
 * fetches, which onDataSuccessed hands to setListTopData. Picking an option sets dataRange and
 * reloads the list, and instanceBean carries the state shared by all these steps.
 */
package com.telneria.xxf.mainFunctionModule.commonDetails

import android.os.Bundle
import android.view.View

import com.draredex.baselibrary.log.LogUtils
import com.telneria.platform.adapter.base.BaseMultiItemQuickAdapter
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.base.CRMBaseFragment
import com.telneria.xxf.mainFunctionModule.commonDetails.adapter.CommonDetailsOperationLogAdapter
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonDetailsOperationLogItem
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.RelevantDetailedInformationUpDataItem
import com.telneria.xxf.mainFunctionModule.contacts.presenter.ContactsPresenter
import com.telneria.xxf.mainFunctionModule.currency.presenter.CurrencyPresenter
import com.telneria.xxf.mainFunctionModule.partner.entry.SystemDictGetItem
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.view.CrmCommonDetailsOperationLogBtnView
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmAdapterCommonDetailsOperationLogItemViewListener
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmCommonDetailsScreenBtnViewListener
import com.telneria.xxf.views.holder.MultiBaseViewHolder

class CommonDetailsOperationLogFragment: CommonDetailsListFragment(),
        OnCrmAdapterCommonDetailsOperationLogItemViewListener,
        OnCrmCommonDetailsScreenBtnViewListener{

    companion object{

        /**
         * No arguments are needed, so the bundle is left empty.
         */
        fun newInstance(): CommonDetailsOperationLogFragment {
            val fragment = CommonDetailsOperationLogFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }

    }

    private var mCrmCommonDetailsOperationLogBtnView: CrmCommonDetailsOperationLogBtnView? = null

    private var mCurrencyPresenter: CurrencyPresenter = CurrencyPresenter()

    private var mContactsPresenter: ContactsPresenter = ContactsPresenter()

    /**
     * The fragment is the adapter's item listener, but all four item callbacks below do nothing.
     */
    private var mCommonDetailsOperationLogAdapter = CommonDetailsOperationLogAdapter(this)

    /**
     * mContactsPresenter is used only for the dictionary request behind the left filter button.
     */
    override fun initPresenter() {
        addPresenter(mCurrencyPresenter)
        addPresenter(mContactsPresenter)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The header can be null when no context is attached yet, since initHeaderView creates the
        // view only inside context?.let.
        setHeaderView(initHeaderView())
    }

    override fun initAdapter(): BaseMultiItemQuickAdapter<*, MultiBaseViewHolder> =mCommonDetailsOperationLogAdapter

    override fun initData(savedInstanceState: Bundle?) {
    }

    private fun initHeaderView(): View? {
        context?.let {
            mCrmCommonDetailsOperationLogBtnView = CrmCommonDetailsOperationLogBtnView(it)
            // The button starts with whatever lastScreenBtnName instanceBean holds at this point.
            mCrmCommonDetailsOperationLogBtnView?.setData(instanceBean.lastScreenBtnName, false, this)
        }
        return mCrmCommonDetailsOperationLogBtnView
    }

    override fun upData(mCRMBaseFragment: CRMBaseFragment?, bean: RelevantDetailedInformationUpDataItem?) {
        this.mCRMBaseFragment = mCRMBaseFragment
        bean?.let {
            try {
                // If cloning fails, the error is logged and the previous instanceBean stays in
                // use.
                instanceBean = it.clone()
            }catch (e:Exception){
                LogUtils.e(e.message)
            }
        }
        // This runs even when bean is null, so businessType is always re-derived from the current
        // intoType.
        instanceBean.businessType = CRMDataUtils.getBusinessTypeInt(instanceBean.intoType)
    }

    override fun refreshListData() {
        super.refreshListData()
        // With no record id there is nothing to query, so the list is cleared and the empty layout
        // shown without a request.
        if(instanceBean.id.isNullOrBlank()) {
            showEmptyRoot()
            return
        }
        mCurrencyPresenter.getDiaryListData(
            instanceBean.refreshTag,
            instanceBean.intoType,
            instanceBean.pageNumber,
            instanceBean.pageSize,
            instanceBean.id?:"",
            instanceBean.teamId?:"",
            instanceBean.dataRange?:"0",
            false
        )
    }

    /**
     * Refetches only when the adapter holds no items, so a list that is already filled is not
     * reloaded.
     */
    override fun checkEmptyDataList() {
        if (mCommonDetailsOperationLogAdapter.data.isEmpty())
            refreshListData()
    }

    private fun showEmptyRoot(){
        mCommonDetailsOperationLogAdapter.setNewData(null)

        llEmptyRoot?.visibility = View.VISIBLE
    }

    override fun onLoadMoreRequested() {
        super.onLoadMoreRequested()
        // The request below reads pageNumber after loadMoreListData has run.
        loadMoreListData()
        mCurrencyPresenter.getDiaryListData(
            instanceBean.loadMoreTag,
            instanceBean.intoType,
            instanceBean.pageNumber,
            instanceBean.pageSize,
            instanceBean.id?:"",
            instanceBean.teamId?:"",
            instanceBean.dataRange?:"0",
            false
        )
    }

    override fun onClick(v: View?, id: Int) {
    }

    override fun refreshData(data: Any?) {
        // A reply of any other type casts to null, and setNewData(null) then clears the list.
        val bean: CommonDetailsOperationLogItem.Bean? = data as? CommonDetailsOperationLogItem.Bean

        mCommonDetailsOperationLogAdapter.setNewData(bean?.data)
    }

    override fun loadMoreData(data: Any?) {
        val bean: CommonDetailsOperationLogItem.Bean? = data as? CommonDetailsOperationLogItem.Bean

        // An empty page ends load-more, and a null bean or null data falls through to the same end
        // call.
        bean?.data?.let {
            if (it.isEmpty()) {
                mCommonDetailsOperationLogAdapter.loadMoreEnd()
            } else {
                for (mBean in it) {
                    mCommonDetailsOperationLogAdapter.addData(mBean)
                }
            }
            return
        }

        mCommonDetailsOperationLogAdapter.loadMoreEnd()
    }

    private fun setListTopData(data: Any?) {
        // A reply that is not a list becomes an empty list, which leaves the button label
        // unchanged.
        instanceBean.selectAllList = (data as? ArrayList<SystemDictGetItem.Bean>) ?: ArrayList()
        instanceBean.screenList?.clear()
        instanceBean.selectAllList?.forEach {
            instanceBean.screenList?.add(it.name)
        }
        // The first dictionary name becomes the label, e.g. names ["All", "Mine"] give "All";
        // dataRange is not changed here.
        if ((instanceBean.screenList?.size ?: 0) > 0)
            instanceBean.lastScreenBtnName = instanceBean.screenList?.get(0)

        mCrmCommonDetailsOperationLogBtnView?.setTvName(instanceBean.lastScreenBtnName)
    }

    override fun onOperationLogItemImClick(position: Int?, id: String?){}

    override fun onOperationLogItemCallClick(position: Int?, id: String?, phoneNum: String?, fixPhoneNum: String?){}

    override fun onOperationLogItemMoreClick(position: Int?, id: String?, type: String?){}

    override fun onOperationLogItemClick(position: Int?, id: String?){}

    override fun onDataSuccessed(
        id: String?,
        data: Any?
    ) {
        super.onDataSuccessed(id, data)
        // Only the dictionary reply is handled here, and every other id is left to the base class.
        when (id) {
            CRMApiUrl.CRM_SYSTEM_DICT_GET -> setListTopData(data)
        }
    }

    override fun onScreenBtnViewItemLeftClick(name: String?) {
        // 筛选项为空时先请求字典数据
        if (instanceBean.screenList.isNullOrEmpty())
            // On this first tap the fetch only fills screenList through setListTopData; the picker
            // opens on a later tap.
            mContactsPresenter.getSystemDictGet()
        else
            showOptionsTypePickerView(instanceBean.leftScreenBtnType,name,instanceBean.screenList)
    }

    override fun onScreenBtnViewItemMiddleClick() {
    }

    override fun onScreenBtnViewItemRightClick() {
    }

    override fun onOptionsTypePickerViewClick(type: Int?, string: String?) {
        when (type) {
            instanceBean.leftScreenBtnType -> {
                string?.let {
                    instanceBean.lastScreenBtnName = it
                }

                // dataRange takes the value of the entry whose name matches. If several names
                // match the last one wins, and if none match the old dataRange is kept.
                instanceBean.selectAllList?.forEach {
                    if (it.name == instanceBean.lastScreenBtnName){
                        instanceBean.dataRange = it.value
                    }
                }

                mCrmCommonDetailsOperationLogBtnView?.setTvName(instanceBean.lastScreenBtnName)

                // The list reloads with the new dataRange and the refresh tag.
                refreshListData()
            }
            else -> {}
        }
    }
}
