/*
 * Shows the customers linked to a detail record as a paged list, with a header bar for filtering,
 * adding and removing. upData copies the incoming item into instanceBean, works out the permission
 * flags and business type, then sets up the header. refreshListData and onLoadMoreRequested ask
 * the customer presenter for pages, and the results arrive in refreshData and loadMoreData. Filter
 * options are fetched as dictionary items and turned into screenList names; a picked name is
 * mapped back to dataRange before the list reloads. Removal goes through a confirm dialog and the
 * currency presenter, and on success onDataSuccessed drops the row whose id was kept in lastId.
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
import com.telneria.xxf.mainFunctionModule.commonDetails.adapter.CommonDetailsCustomersAdapter
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.RelevantDetailedInformationUpDataItem
import com.telneria.xxf.mainFunctionModule.commonDetails.listener.OnCommonDetailsListener
import com.telneria.xxf.mainFunctionModule.currency.presenter.CurrencyPresenter
import com.telneria.xxf.mainFunctionModule.customer.entry.CustomerDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.customer.entry.CustomerInstanceBean
import com.telneria.xxf.mainFunctionModule.customer.fragment.CustomerDetailsFragment
import com.telneria.xxf.mainFunctionModule.customer.fragment.CustomerFragment
import com.telneria.xxf.mainFunctionModule.customer.presenter.CustomerPresenter
import com.telneria.xxf.mainFunctionModule.entry.RequestAssociatedBean
import com.telneria.xxf.mainFunctionModule.internationalWaters.entry.AppCustomerFindAppCustomerItem
import com.telneria.xxf.mainFunctionModule.partner.entry.SystemDictGetItem
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.view.CrmCommonDetailsCustomersBtnView
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmAdapterCommonDetailsCustomersItemViewListener
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmCommonDetailsScreenBtnViewListener
import com.telneria.xxf.views.holder.MultiBaseViewHolder

/**
 * @Desc: 相关详情界面 - 客户
 */
class CommonDetailsCustomersFragment
    : CommonDetailsListFragment(),
    OnCrmAdapterCommonDetailsCustomersItemViewListener,
    OnCrmCommonDetailsScreenBtnViewListener,
    OnCommonDetailsListener {

    // Stays null if initHeaderView ran without a context, and then every later setData and
    // setTvName call is skipped.
    private var mCrmCommonDetailsCustomersBtnView: CrmCommonDetailsCustomersBtnView? = null

    // Loads both the list pages and the filter options; the currency presenter below only handles
    // removal.
    private val mCustomerPresenter = CustomerPresenter()
    private var mCurrencyPresenter = CurrencyPresenter()

    // Receives this fragment as its item listener, so row taps come back to onCustomersItemClick
    // and onCustomersItemMoreClick.
    private val mCommonDetailsCustomersAdapter = CommonDetailsCustomersAdapter(this)

    override fun initPresenter() {
        addPresenter(mCurrencyPresenter)
        addPresenter(mCustomerPresenter)
    }

    override fun initAdapter(): BaseMultiItemQuickAdapter<*, MultiBaseViewHolder> {
        return mCommonDetailsCustomersAdapter
    }

    override fun initData(savedInstanceState: Bundle?) {
        setHeaderView(initHeaderView())
    }

    private fun initHeaderView(): View? {
        context?.let {
            mCrmCommonDetailsCustomersBtnView = CrmCommonDetailsCustomersBtnView(it)
        }
        return mCrmCommonDetailsCustomersBtnView
    }

    override fun upData(
        mCRMBaseFragment: CRMBaseFragment?,
        bean: RelevantDetailedInformationUpDataItem?
    ) {
        // If bean is null or clone throws, instanceBean keeps its earlier value and the flags
        // below are worked out from that value again.
        this.mCRMBaseFragment = mCRMBaseFragment
        bean?.let {
            try {
                instanceBean = it.clone()
            } catch (e: Exception) {
                LogUtils.e(e.message)
            }
        }

        // Missing jurisdiction data turns off both the add button and the editing of rows.
        instanceBean.addBtnStart = instanceBean.jurisdictionData?.isAddAssociatedCustomersJurisdiction ?: false
        instanceBean.businessType = CRMDataUtils.getBusinessTypeInt(instanceBean.intoType)

        mCommonDetailsCustomersAdapter.also {
            it.isEditJurisdiction =
                instanceBean.jurisdictionData?.isEditAssociatedCustomersJurisdiction ?: false
        }

        // Runs last because the header needs the addBtnStart value set just above.
        initCrmCommonDetailsCustomersBtnView()

    }

    override fun refreshListData() {
        super.refreshListData()

        // Without a record id no request is sent; the adapter is cleared and the empty view is
        // shown instead.
        if (instanceBean.id.isNullOrBlank()) {
            showEmptyRoot()
            return
        }

        // Options are fetched only while selectAllList is empty, so a failed or empty options
        // result is requested again on the next refresh.
        if (instanceBean.selectAllList.isNullOrEmpty()) {
            mCustomerPresenter.getCustomerListTopData()
        }

        // The "customer" key chooses which association parameters from requestAssociatedBeanList
        // go with the request, and dataRange carries the chosen filter.
        mCustomerPresenter.getCustomerList(
            instanceBean.refreshTag,
            instanceBean.pageNumber,
            instanceBean.pageSize,
            instanceBean.dataRange,
            requestAssociatedBean = CRMDataUtils.switchRequestAssociatedBean("customer", instanceBean.requestAssociatedBeanList),
            isFailed = false
        )
    }

    override fun checkEmptyDataList() {
        // Reloads only when the adapter holds no rows, so a list that already has rows is left
        // alone.
        if (mCommonDetailsCustomersAdapter.data.isEmpty()) {
            refreshListData()
        }
    }

    /**
     * 初始化头部顶部复用按钮布局条
     */
    private fun initCrmCommonDetailsCustomersBtnView() {
        // A blank label falls back to the "all" string, so the header never shows an empty filter
        // name.
        instanceBean.lastScreenBtnName = if (instanceBean.lastScreenBtnName.isNullOrBlank()) {
            UIUtils.getString(R.string.crm_name_all)
        } else {
            instanceBean.lastScreenBtnName
        }

        mCrmCommonDetailsCustomersBtnView?.setData(
            instanceBean.intoType, instanceBean.lastScreenBtnName, instanceBean.addBtnStart, this
        )
    }

    private fun showEmptyRoot() {
        mCommonDetailsCustomersAdapter.setNewData(null)
        llEmptyRoot?.visibility = View.VISIBLE
    }

    override fun onLoadMoreRequested() {
        super.onLoadMoreRequested()
        // The page request below is sent with pageNumber as it stands after loadMoreListData.
        loadMoreListData()

        mCustomerPresenter.getCustomerList(
            instanceBean.loadMoreTag,
            instanceBean.pageNumber,
            instanceBean.pageSize,
            instanceBean.dataRange,
            requestAssociatedBean = CRMDataUtils.switchRequestAssociatedBean("customer", instanceBean.requestAssociatedBeanList),
            isFailed = false
        )
    }

    override fun refreshData(data: Any?) {
        // Anything that is not a page of customers becomes an empty list, which clears the
        // adapter.
        val dataList: List<AppCustomerFindAppCustomerItem.Bean.Data> = (data as? AppCustomerFindAppCustomerItem.Bean)?.data ?: arrayListOf()

        mCommonDetailsCustomersAdapter.also {
            it.setNewData(dataList)
        }
    }

    override fun loadMoreData(data: Any?) {
        val dataList: List<AppCustomerFindAppCustomerItem.Bean.Data> = (data as? AppCustomerFindAppCustomerItem.Bean)?.data ?: arrayListOf()
        // An empty page, or data that is not a customer page, ends paging; otherwise each row is
        // appended in order.
        if (dataList.isEmpty()) {
            mCommonDetailsCustomersAdapter.loadMoreEnd()
            return
        }

        dataList.forEach {
            mCommonDetailsCustomersAdapter.addData(it)
        }
    }

    /**
     * 设置列表顶部筛选数据
     */
    private fun setListTopData(data: Any?) {
        // A result that is not an ArrayList of dictionary items becomes an empty list.
        instanceBean.selectAllList = (data as? ArrayList<SystemDictGetItem.Bean>) ?: arrayListOf()

        instanceBean.screenList?.clear()
        instanceBean.selectAllList?.forEach {
            instanceBean.screenList?.add(it.name)
        }
        // Each load of options resets the label to the first name, for example ["All", "Mine"]
        // gives "All", and this replaces any earlier choice.
        if (instanceBean.screenList?.size ?: 0 > 0) {
            instanceBean.lastScreenBtnName = instanceBean.screenList?.get(0)
        }
        mCrmCommonDetailsCustomersBtnView?.setTvName(instanceBean.lastScreenBtnName)

        // The flag was set by a left-button tap that came before any options existed; clearing it
        // first means the picker opens just once for that tap.
        if (instanceBean.isShowOptionsTypePickerView == true) {
            instanceBean.isShowOptionsTypePickerView = false
            showOptionsTypePickerView(instanceBean.leftScreenBtnType, instanceBean.lastScreenBtnName, instanceBean.screenList)
        }
    }

    private fun deleteItem(id: String?) {
        val dataList = mCommonDetailsCustomersAdapter.data
        if (dataList.isEmpty() || id.isNullOrBlank()) {
            return
        }
        // Removes only the first row whose id matches; an id that is not in the list changes
        // nothing.
        for (index in 0 until dataList.size) {
            if (dataList[index].id == id) {
                mCommonDetailsCustomersAdapter.remove(index)
                return
            }
        }
    }

    override fun onDataSuccessed(id: String?, data: Any?) {
        super.onDataSuccessed(id, data)
        when (id) {
            CRMApiUrl.CRM_SYSTEM_DICT_GET -> {
                setListTopData(data)
            }

            // deleteTag is the request id given to removeAssociatedCustomers, so this branch
            // handles the result of a confirmed removal.
            instanceBean.deleteTag -> {
                ToastUtil.show(UIUtils.getString(R.string.crm_name_removed_successfully))
                instanceBean.lastId?.let {
                    deleteItem(it)
                }
            }
        }
    }

    /**
     * 列表item view 的点击事件
     * @param position Int
     * @param id String
     */
    override fun onCustomersItemClick(position: Int?, id: String?) {
        // A null id is ignored, and the detail page opens through the host fragment, so nothing
        // happens if mCRMBaseFragment is null.
        id?.let {
            mCRMBaseFragment?.start(
                CustomerDetailsFragment.newInstance(
                    CustomerDetailsInstanceBean(
                        id = it
                    )
                )
            )
        }
    }

    override fun onCustomersItemMoreClick(position: Int?, id: String?) {
        // Kept so that the success callback knows which row to drop; a null id is stored as an
        // empty string.
        instanceBean.lastId = id ?: ""
        SimpleTwoButtonDialog.newInstance(context)
            .setNoTitle()
            .setContentText(UIUtils.getString(R.string.crm_name_is_remove))
            .setSureBtnListener(object : OnBtnConfirmListener {
                override fun onClick(dialog: CommonBusinessDialog<CommonBusinessDialog<*>>?) {
                    dialog?.dismissDialog()
                    instanceBean.lastId?.let {
                        // Uses the same "customer" association parameters as the list requests, so
                        // the link is removed from the record this list belongs to.
                        mCurrencyPresenter.removeAssociatedCustomers(
                            instanceBean.deleteTag,
                            it,
                            CRMDataUtils.switchRequestAssociatedBean("customer", instanceBean.requestAssociatedBeanList)
                        )
                    }
                }
            })
            .showDialog()
    }

    override fun onClick(v: View?, id: Int) {

    }

    override fun onScreenBtnViewItemLeftClick(name: String?) {
        // With cached options the picker opens at once; otherwise the tap is recorded and
        // setListTopData opens the picker once the options arrive.
        if (!instanceBean.screenList.isNullOrEmpty()) {
            showOptionsTypePickerView(instanceBean.leftScreenBtnType, name, instanceBean.screenList)
            return
        }
        instanceBean.isShowOptionsTypePickerView = true
        mCustomerPresenter.getCustomerListTopData()
    }

    override fun onScreenBtnViewItemMiddleClick() {
    }

    override fun onScreenBtnViewItemRightClick() {
        // Only intoType 4 with a record id opens the customer list in associated, non-select mode,
        // tied to partnerId.
        if (instanceBean.intoType == 4 && instanceBean.id != null) {
            mCRMBaseFragment?.start(
                CustomerFragment.newInstance(
                    CustomerInstanceBean(
                        isSelect = false,
                        isAssociated = true,
                        intoType = 4,
                        requestAssociatedBean = RequestAssociatedBean(
                            "partner",
                            instanceBean.partnerId,
                            false
                        )
                    )
                )
            )
        }
    }

    override fun onOptionsTypePickerViewClick(type: Int?, s: String?) {
        // Handles picks from the left filter button only; a null s keeps the label that was there
        // before.
        if (type == instanceBean.leftScreenBtnType) {
            s?.let {
                instanceBean.lastScreenBtnName = s
            }

            // Every name that matches sets dataRange, so with duplicate names the last one wins,
            // and with no match dataRange keeps its old value.
            instanceBean.selectAllList?.forEach {
                if (it.name == instanceBean.lastScreenBtnName) {
                    instanceBean.dataRange = it.value
                }
            }
            mCrmCommonDetailsCustomersBtnView?.setTvName(instanceBean.lastScreenBtnName)

            // 刷新列表
            refreshListData()
        }
    }

    companion object {
        /**
         * The bundle carries no values; the fragment gets its state later through upData.
         */
        fun newInstance(): CommonDetailsCustomersFragment {
            val args = Bundle()

            val fragment = CommonDetailsCustomersFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
