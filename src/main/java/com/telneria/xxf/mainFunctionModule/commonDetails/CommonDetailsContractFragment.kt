/*
 * Shows the contracts linked to the record on a details page, with a header bar for filtering and
 * adding, and row actions that remove or void a contract. upData copies the shared record bean
 * into instanceBean, which is inherited and holds the filter choices, paging values and the last
 * touched contract id between calls. refreshListData and onLoadMoreRequested send list requests
 * through ContractPresenter. Replies arrive in onDataSuccessed keyed by request id; refreshData
 * and loadMoreData put records into the adapter. upData must run before refreshListData, because a
 * blank id in instanceBean shows the empty layout and sends no request.
 */
package com.telneria.xxf.mainFunctionModule.commonDetails

import android.os.Bundle
import android.view.View
import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.framework.toast.ToastUtil
import com.draredex.baselibrary.log.LogUtils
import com.telneria.platform.adapter.base.BaseMultiItemQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.base.CRMBaseFragment
import com.telneria.xxf.dialog.CommonDetailsTwoListSelectDialog
import com.telneria.xxf.dialog.SimpleTwoButtonDialog
import com.telneria.xxf.dialog.listener.OnCommonDetailsTwoListSelectDialogListener
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.BusinessCheckRelatedContractBean
import com.telneria.xxf.mainFunctionModule.commonDetails.adapter.CommonDetailsContractAdapter
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.RelevantDetailedInformationUpDataItem
import com.telneria.xxf.mainFunctionModule.contracts.entry.ContactModuleInstanceBean
import com.telneria.xxf.mainFunctionModule.contracts.entry.ContractDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.contracts.entry.ContractInstanceBean
import com.telneria.xxf.mainFunctionModule.contracts.entry.ContractListDataBean
import com.telneria.xxf.mainFunctionModule.contracts.fragment.ContractDetailsFragment
import com.telneria.xxf.mainFunctionModule.contracts.fragment.ContractFragment
import com.telneria.xxf.mainFunctionModule.contracts.fragment.ContractModuleFragment
import com.telneria.xxf.mainFunctionModule.contracts.presenter.ContractPresenter
import com.telneria.xxf.mainFunctionModule.currency.presenter.CurrencyPresenter
import com.telneria.xxf.mainFunctionModule.entry.RequestAssociatedBean
import com.telneria.xxf.mainFunctionModule.partner.entry.SystemDictGetItem
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.view.CrmCommonDetailsContractBtnView
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmAdapterCommonDetailsContractItemViewListener
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmCommonDetailsScreenBtnViewListener
import com.telneria.xxf.views.holder.MultiBaseViewHolder

/**
 * Acts as the listener both for the adapter's contract cards and for the header bar's buttons;
 * instanceBean and mCRMBaseFragment are inherited and set in upData.
 */
class CommonDetailsContractFragment : CommonDetailsListFragment(), OnCrmAdapterCommonDetailsContractItemViewListener, OnCrmCommonDetailsScreenBtnViewListener {

    companion object {
        /**
         * The arguments Bundle is left empty; the record data comes later through upData, not
         * through arguments.
         */
        fun newInstance(): CommonDetailsContractFragment {
            val fragment = CommonDetailsContractFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }


    /**
     * 筛选列表弹框
     */
    private var mCommonDetailsTwoListSelectDialog: CommonDetailsTwoListSelectDialog? = null
    /**
     * Created in initHeaderView only when a context is available, so it can stay null; every use
     * below goes through a safe call.
     */
    private var mCrmCommonDetailsContractBtnView: CrmCommonDetailsContractBtnView? = null
    private var mCurrencyPresenter = CurrencyPresenter()
    private var mContractPresenter = ContractPresenter()

    /**
     * Registers both presenters with addPresenter; each request method used in this class is
     * called on one of these two.
     */
    override fun initPresenter() {
        addPresenter(mCurrencyPresenter)
        addPresenter(mContractPresenter)
    }

    /**
     * The adapter is handed this fragment, which implements the contract card listener, so card
     * clicks come back to onContractItemClick and onContractItemMoreClick.
     */
    private var mCommonDetailsContractAdapter = CommonDetailsContractAdapter(this)

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The header bar is built here, before upData configures it through
        // initCrmCommonDetailsContractBtnView.
        setHeaderView(initHeaderView())
    }

    override fun initAdapter(): BaseMultiItemQuickAdapter<*, MultiBaseViewHolder> = mCommonDetailsContractAdapter

    /**
     * Returns null when the fragment has no context, and the header view is then never created.
     */
    private fun initHeaderView(): View? {
        context?.let {
            mCrmCommonDetailsContractBtnView = CrmCommonDetailsContractBtnView(it)
        }
        return mCrmCommonDetailsContractBtnView
    }

    override fun upData(mCRMBaseFragment: CRMBaseFragment?, bean: RelevantDetailedInformationUpDataItem?) {
        this.mCRMBaseFragment = mCRMBaseFragment
        // A null bean leaves the earlier instanceBean in place, and so does a clone that throws,
        // which is only logged; working on a clone keeps filter and paging edits off the caller's
        // object.
        bean?.let {
            try {
                this.instanceBean = it.clone()
            } catch (e: Exception) {
                LogUtils.e(e.message)
            }
        }
        // A missing intoType is converted as 0.
        instanceBean?.businessType = CRMDataUtils.getBusinessTypeInt(instanceBean?.intoType ?: 0)
        // The add button and the adapter's edit flag are on only when the add-contract permission
        // is present and true; a missing permission object counts as false.
        instanceBean?.addBtnStart = instanceBean?.jurisdictionData?.isAddAssociatedContractJurisdiction ?: false
        mCommonDetailsContractAdapter.isEditJurisdiction = instanceBean?.addBtnStart == true
        initCrmCommonDetailsContractBtnView()
    }

    /**
     * 刷新列表第一次请求数据
     */
    override fun refreshListData() {
        super.refreshListData()
        // Without a record id there is nothing to query, so the list is cleared and the empty
        // layout shown instead.
        if (instanceBean?.id.isNullOrBlank()) {
            showEmptyRoot()
            return
        }
        // The filter dictionary and the status list are fetched only while their cached lists are
        // empty, so later refreshes reuse them.
        if (instanceBean?.selectAllList.isNullOrEmpty()) {
            mContractPresenter.getSystemDictGet()
        }
        if (instanceBean?.screenList.isNullOrEmpty()) {
            mContractPresenter.getContractFieldPcNameGetContractStatusList()
        }
        // Refresh request tagged with refreshTag; the filter is dataRange plus contractStatus, and
        // the linked record comes from requestAssociatedBeanList converted for "contract". The
        // four nulls and the final false are passed unchanged.
        mContractPresenter.getContractList(instanceBean?.refreshTag, instanceBean?.pageNumber!!, instanceBean?.pageSize!!, instanceBean?.dataRange, null, null, null, null, instanceBean?.contractStatus, CRMDataUtils.switchRequestAssociatedBean("contract", instanceBean?.requestAssociatedBeanList), false)
    }


    /**
     * 初始化头部样式
     */
    private fun initCrmCommonDetailsContractBtnView() {
        // A blank label becomes the "all" string before the header is set up, so the filter button
        // never shows empty text.
        instanceBean?.lastScreenBtnName = if (instanceBean?.lastScreenBtnName.isNullOrBlank()) UIUtils.getString(R.string.crm_name_all) else instanceBean?.lastScreenBtnName
        mCrmCommonDetailsContractBtnView?.setData(instanceBean?.intoType, instanceBean?.lastScreenBtnName, instanceBean?.addBtnStart, this)
    }

    /**
     * 判断数据是否为空 不为空加载数据使用 为空展示空布局刷新使用
     */
    override fun checkEmptyDataList() {
        // Requests data only when the adapter holds no rows; an existing list is kept as it is.
        if (mCommonDetailsContractAdapter.data.isEmpty()) {
            refreshListData()
        }
    }

    /**
     * 当页面为空使用 展示空布局
     */
    private fun showEmptyRoot() {
        // Passing null to setNewData clears all rows before the empty layout is made visible.
        mCommonDetailsContractAdapter.setNewData(null)
        llEmptyRoot?.visibility = View.VISIBLE
    }

    /**
     * 加载更多
     */
    override fun onLoadMoreRequested() {
        super.onLoadMoreRequested()
        loadMoreListData()
        // Same query as refreshListData but tagged with loadMoreTag, and sent after
        // loadMoreListData has run.
        mContractPresenter.getContractList(instanceBean?.loadMoreTag, instanceBean?.pageNumber!!, instanceBean?.pageSize!!, instanceBean?.dataRange, null, null, null, null, instanceBean?.contractStatus, CRMDataUtils.switchRequestAssociatedBean("contract", instanceBean?.requestAssociatedBeanList), false)
    }

    /**
     * 刷新数据
     */
    override fun refreshData(data: Any?) {
        // A reply of any other type casts to null, so setNewData receives null records.
        val bean = data as? ContractListDataBean.Bean
        mCommonDetailsContractAdapter.setNewData(bean?.records)
    }

    /**
     * 加载更多数据
     */
    override fun loadMoreData(data: Any?) {
        val bean = data as? ContractListDataBean.Bean
        val records = bean?.records
        // A null or empty page signals the end of data through loadMoreEnd; otherwise each record
        // is appended in order.
        if (records.isNullOrEmpty()) {
            mCommonDetailsContractAdapter.loadMoreEnd()
            return
        }
        records.forEach {
            mCommonDetailsContractAdapter.addData(it)
        }
    }

    // 公共删除方法
    private fun deleteItem(id: String?) {
        val data = mCommonDetailsContractAdapter.data
        if (data.isEmpty())  return
        if (id.isNullOrBlank()) return
        // The return inside the lambda leaves deleteItem itself, so only the first row with a
        // matching id is removed and the loop never goes on over the shortened list.
        data.forEachIndexed { index, allBean ->
            if (allBean.id == id) {
                mCommonDetailsContractAdapter.remove(index)
                return
            }
        }
    }

    /** ------------------- 请求数据返回 -------------------------*/

    /**
     * 获取顶部筛选
     */
    private fun setListTopData(data: Any?) {
        // A reply that is not a list is stored as an empty list, so the "not yet loaded" check in
        // refreshListData and onScreenBtnViewItemLeftClick will fetch it again.
        instanceBean?.selectAllList = data as? ArrayList<SystemDictGetItem.Bean> ?: arrayListOf()
        mCommonDetailsTwoListSelectDialog?.upDataList(instanceBean?.lastScreenBtnName, instanceBean?.selectAllList, instanceBean?.screenList)
        // With no label chosen, the first dictionary entry's name is used, or "all" when the
        // dictionary is empty.
        if (instanceBean?.lastScreenBtnName.isNullOrBlank()) {
            instanceBean?.lastScreenBtnName = instanceBean?.selectAllList?.firstOrNull()?.name ?: UIUtils.getString(R.string.crm_name_all)
        }
        mCrmCommonDetailsContractBtnView?.setTvName(instanceBean?.lastScreenBtnName)
        // Pushes the dictionary again together with the status list, so an open dialog gets both
        // lists whichever reply comes first.
        mCommonDetailsTwoListSelectDialog?.upContractDataList(instanceBean?.dataRange, instanceBean?.selectAllList, instanceBean?.contractStatus, instanceBean?.screenList)
    }

    /**
     * 查询合同状态列表
     */
    private fun setContractStatusListData(data: Any?) {
        instanceBean?.screenList = data as? ArrayList<String> ?: arrayListOf()
        // Puts "all" at index 0, so a reply [x, y] becomes [all, x, y] in the dialog's status
        // list.
        instanceBean?.screenList?.add(0, UIUtils.getString(R.string.crm_name_all))
        mCommonDetailsTwoListSelectDialog?.upContractDataList(instanceBean?.dataRange, instanceBean?.selectAllList, instanceBean?.contractStatus, instanceBean?.screenList)
    }

    override fun onDataSuccessed(id: String?, data: Any?) {
        super.onDataSuccessed(id, data)
        // Dispatches replies by request id. Delete and void both end in the branch that removes
        // the row for lastId.
        when (id) {
            CRMApiUrl.CRM_SYSTEM_DICT_GET -> {//顶部筛选数据返回
                setListTopData(data)
            }
            CRMApiUrl.CRM_APP_CONTRACT_FIELD_PC_NAME_GET_CONTRACT_STATUS_LIST -> { //合同状态列表数据返回
                setContractStatusListData(data)
            }
            // deleteTag is matched by value, like the constant ids; it is the tag passed to
            // removeAssociatedContract below.
            instanceBean?.deleteTag, CRMApiUrl.CRM_APP_CONTRACT_BATCH_CHANGE_INVALID -> { //删除移除，作废数据返回
                ToastUtil.show(UIUtils.getString(R.string.crm_name_removed_successfully))
                deleteItem(instanceBean?.lastId)
            }
            CRMApiUrl.CRM_APP_BUSINESS_CHECK_RELATED_CONTRACT -> { //查询关联合同
                // A missing or mistyped reply becomes a default Bean, so the else branch shows its
                // message instead of opening the page.
                val bean = data as? BusinessCheckRelatedContractBean.Bean ?: BusinessCheckRelatedContractBean.Bean()
                if (bean.success == true) {
                    //跳转新建页面
                    val associatedBean = RequestAssociatedBean("business", instanceBean?.businessOpportunitiesId, false, customerId = instanceBean?.customerId, customerName = instanceBean?.customerName, businessOpportunitiesId = instanceBean?.businessOpportunitiesId, businessOpportunitiesName = instanceBean?.businessOpportunitiesName)
                    // Opens a new contract page (intoType 4) prefilled with the business
                    // opportunity and its customer.
                    mCRMBaseFragment?.start(ContractFragment.newInstance(ContractInstanceBean(intoType = 4, isNewContract = true, requestAssociatedBean = associatedBean)))
                } else {
                    ToastUtil.show(bean.message.toString())
                }
            }
            else -> {
            }
        }
    }

    /**
     * 合同卡片点击事件
     */
    override fun onContractItemClick(position: Int?, bean: ContractListDataBean.Bean.RecordBean?, id: String?) {
        // A card without an id does nothing; otherwise the contract details page opens.
        id?.let { mCRMBaseFragment?.start(ContractDetailsFragment.newInstance(ContractDetailsInstanceBean(id = it))) }
    }

    /**
     * 合同卡片更多按钮点击事件
     */
    override fun onContractItemMoreClick(position: Int?, bean: ContractListDataBean.Bean.RecordBean?, id: String?) {
        // The id is kept in instanceBean because the row is removed only later, when the delete or
        // void reply reaches onDataSuccessed.
        instanceBean?.lastId = id.orEmpty()
        // With intoType 2 the action voids the contract and the prompt is built from module names;
        // every other intoType removes only the link, with a plain removal prompt.
        val contractNotice = if(instanceBean?.intoType != 2) {
            UIUtils.getString(R.string.crm_name_is_remove)
        } else {
            String.format(UIUtils.getString(R.string.crm_name_contract_become_invalid_hint,CRMDataUtils.getModuleName(2),CRMDataUtils.getModuleName(12),CRMDataUtils.getModuleName(12)))
        }
        SimpleTwoButtonDialog.newInstance(context).setNoTitle().setContentText(contractNotice).setSureBtnListener {
            it?.dismissDialog()
            if(instanceBean?.intoType != 2) {
                instanceBean?.lastId?.let { it1 -> mCurrencyPresenter.removeAssociatedContract(instanceBean?.deleteTag, it1, CRMDataUtils.switchRequestAssociatedBean("contract", instanceBean?.requestAssociatedBeanList)) }
            } else {
                instanceBean?.lastId?.let { mContractPresenter.getContractBatchChangeInvalid(it) }
            }
        }.showDialog()
    }

    /**
     * 筛选按钮点击
     */
    override fun onScreenBtnViewItemLeftClick(name: String?) {
        //显示弹框
        if (instanceBean?.selectAllList.isNullOrEmpty()) {
            // Missing lists are requested but the dialog opens at once; setListTopData and
            // setContractStatusListData update it when the replies arrive.
            mContractPresenter.getSystemDictGet()
        }
        if (instanceBean?.screenList.isNullOrEmpty()) {
            mContractPresenter.getContractFieldPcNameGetContractStatusList()
        }
        showCommonDetailsFollowSelectDialog()
    }

    /**
     * 添加按钮点击
     */
    override fun onScreenBtnViewItemRightClick() {
        // The add action depends on intoType: 2 needs a team id and opens the contract module page
        // for this customer; 3 and 4 open a new contract linked to a contact or a partner; 11
        // first asks the server whether linking is allowed; any other value does nothing.
        when (instanceBean?.intoType) {
            2 -> {
                if(instanceBean?.teamId.isNullOrBlank()){
                    ToastUtil.show(String.format(UIUtils.getString(R.string.crm_name_the_customer_has_no_assigned_person_in_charge), CRMDataUtils.getModuleName(12), CRMDataUtils.getModuleName(2)))
                    return
                }

                mCRMBaseFragment?.start(ContractModuleFragment.newInstance(ContactModuleInstanceBean(customerRelation = true, customerId = instanceBean?.id, customerName = instanceBean?.name, teamIds = arrayListOf(instanceBean?.teamId.orEmpty()))))
            }
            3 -> {
                //跳转新建页面
                val associatedBean = RequestAssociatedBean("contact", instanceBean?.contactId, false, customerId = instanceBean?.customerId, customerName = instanceBean?.customerName, contactId = instanceBean?.contactId, contactName = instanceBean?.contactName)
                mCRMBaseFragment?.start(ContractFragment.newInstance(ContractInstanceBean(intoType = 4, isNewContract = true, requestAssociatedBean = associatedBean)))
            }
            11 -> {
                //调接口查询是否能关联
                mCurrencyPresenter.getBusinessCheckRelatedContract(instanceBean?.businessOpportunitiesId)
            }
            4 -> {
                //跳转新建页面
                val associatedBean = RequestAssociatedBean("partner", instanceBean?.partnerId, false, partnerId = instanceBean?.partnerId, partnerName = instanceBean?.partnerName)
                mCRMBaseFragment?.start(ContractFragment.newInstance(ContractInstanceBean(intoType = 4, isNewContract = true, requestAssociatedBean = associatedBean)))
            }
            else -> {
            }
        }
    }

    override fun onScreenBtnViewItemMiddleClick() {
        //暂时没有按钮
    }

    /**
     * 筛选弹框创建
     */
    private fun showCommonDetailsFollowSelectDialog() {
        // The dialog is built once and reused; if newInstance returns null it stays null and the
        // show call below does nothing.
        if (mCommonDetailsTwoListSelectDialog == null) {
            mCommonDetailsTwoListSelectDialog = CommonDetailsTwoListSelectDialog.newInstance(context)?.init(context, object : OnCommonDetailsTwoListSelectDialogListener {
                override fun onSureClick(dataRangeStr: String?, listStr: String?, contractStatus: ArrayList<String>?) {
                    instanceBean?.dataRange = dataRangeStr.orEmpty()
                    instanceBean?.lastScreenBtnName = listStr.orEmpty()
                    // Only the first selected status is kept; an empty selection clears the status
                    // filter to "".
                    instanceBean?.contractStatus = if(contractStatus.isNullOrEmpty()) "" else contractStatus[0]
                    mCrmCommonDetailsContractBtnView?.setTvName(instanceBean?.lastScreenBtnName)
                    refreshListData()
                }
            }, false, false)
        }
        // Current selections and lists are pushed into the dialog before each show, so it reflects
        // the latest cached data.
        mCommonDetailsTwoListSelectDialog?.upContractDataList(instanceBean?.dataRange, instanceBean?.selectAllList, instanceBean?.contractStatus, instanceBean?.screenList)
        mCommonDetailsTwoListSelectDialog?.showDialog()
    }

    override fun onOptionsTypePickerViewClick(type: Int?, dataStr: String?) {
        when (type) {
            // Only picks from the left filter button are handled. The chosen name is mapped to a
            // dataRange by matching dictionary names; if several match the last one wins, and with
            // no match the old dataRange stays.
            instanceBean?.leftScreenBtnType -> {
                dataStr?.let { instanceBean?.lastScreenBtnName = it }
                instanceBean?.selectAllList?.let {
                    it.forEach {allBean->
                        if(allBean.name == instanceBean?.lastScreenBtnName) {
                            instanceBean?.dataRange = allBean.value
                        }
                    }
                }
                mCrmCommonDetailsContractBtnView?.setTvName(instanceBean?.lastScreenBtnName)
                refreshListData()
            }
            else -> {
            }
        }
    }

    /**
     * Clicks reaching this handler are ignored.
     */
    override fun onClick(v: View?, id: Int) {
    }

}
