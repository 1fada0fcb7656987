/*
 * Shows one business opportunity on top of the shared details fragment by chaining requests. After
 * the entry animation it asks the presenter for permissions, and only a permission list that
 * passes leads to the detail request. The detail record then fills the header, the stage bar, the
 * related tabs and the phone list. Every presenter result comes back through onDataSuccessed,
 * which routes it by request type. RxBus events can ask to pop, reload, or refresh chosen tabs;
 * while the fragment is hidden they only set flags, which onHiddenChanged replays when it shows
 * again, and instanceBean holds the state that each step reads and writes.
 */
package com.telneria.xxf.mainFunctionModule.businessopportunity.fragment

import android.os.Bundle
import android.view.View

import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.dialog.BottomMorePhoneListDialog
import com.telneria.xxf.dialog.listener.OnBottomMorePhoneListDialogListener
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.AppBusinessListSearchItem
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.BusinessOpportunityDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.BusinessOpportunityEditInstanceBean
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.BusinessOpportunitySalesStageInstanceBean
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.BusinessRelationContactListContactPhoneByBusinessIdBusinessIdBeanItem
import com.telneria.xxf.mainFunctionModule.businessopportunity.presenter.BusinessOpportunityPresenter
import com.telneria.xxf.mainFunctionModule.clue.fragment.CluePoolMoveInAndInvalidFragment
import com.telneria.xxf.mainFunctionModule.commonDetails.CommonDetailsFragment
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonDetailsBottomTabLayoutItem
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.RelevantDetailedInformationUpDataItem
import com.telneria.xxf.mainFunctionModule.contacts.entry.ContactsInstanceBean
import com.telneria.xxf.mainFunctionModule.contacts.fragment.ContactsFragment
import com.telneria.xxf.mainFunctionModule.currency.entry.ChangeThePersonInChargeItem
import com.telneria.xxf.mainFunctionModule.customer.fragment.CustomerClueFragment
import com.telneria.xxf.mainFunctionModule.entry.RequestAssociatedBean
import com.telneria.xxf.mainFunctionModule.entry.RequestAssociatedBeanList
import com.telneria.xxf.mainFunctionModule.event.BusinessOpportunityDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.BusinessOpportunityEven
import com.telneria.xxf.mainFunctionModule.jurisdiction.NullJurisdictionFragment
import com.telneria.xxf.mainFunctionModule.jurisdiction.entry.JurisdictionDataBean
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.utils.CRMStartRelatedUtils
import com.telneria.xxf.mainFunctionModule.view.CrmBusinessOpportunityDetailsHeaderView
import com.platform.h5.pulgin.bus.RxBus

import io.reactivex.functions.Consumer
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.AppContactPhoneListItem

/**
 * CRM 移动端
 * 商机模块
 * 商机详情
 */
class BusinessOpportunityDetailsFragment : CommonDetailsFragment() {

    /**
     * Registers the single presenter with the base class; every request in this fragment goes
     * through it.
     */
    override fun initPresenter() {
        addPresenter(mPresenter)
    }

    /**
     * Each event is handled by the first true flag, in the order isPop, isJurisdiction, isRefresh,
     * isRelevantRefresh, so an event with both isPop and isRefresh only pops. When visible the
     * work runs at once and the flag is cleared; otherwise the flag stays set for onHiddenChanged.
     */
    override fun registerRxBus() {
        addDisposable(RxBus.getDefault().toObservable(BusinessOpportunityDetailsEvent::class.java)
            .subscribe(Consumer {
                // Null events are ignored.
                it?.let {
                    when {
                        it.isPop -> {
                            isRxBusPop = true
                            if (isVisible) {
                                isRxBusPop = false
                                pop()
                            }
                        }
                        it.isJurisdiction -> {
                            isRxBusJurisdiction = true
                            if (isVisible) {
                                isRxBusJurisdiction = false
                                upJurisdictionData()
                            }
                        }
                        it.isRefresh -> {
                            isRxBusUpData = true
                            if (isVisible) {
                                isRxBusUpData = false
                                upJurisdictionData()
                            }
                        }
                        it.isRelevantRefresh -> {
                            isRxBusRelevantRefresh = true
                            // The type list is stored even when the fragment is visible, so
                            // onHiddenChanged can replay it if the fragment is hidden.
                            mRxBusRelevantRefreshTypeList = it.typeList
                            if (isVisible) {
                                isRxBusRelevantRefresh = false
                                mRxBusRelevantRefreshTypeList?.forEach {
                                    upRelevantDetailedInformation(stringType = it, upData = true)
                                }
                            }
                        }
                    }
                }
            }))
    }

    /**
     * Replays at most one deferred event per show, using the same priority as registerRxBus; any
     * other flags that are set wait for a later show. Nothing runs once mFragmentIsDestroy is set.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && !mFragmentIsDestroy) {
            when {
                isRxBusPop -> {
                    isRxBusPop = false
                    pop()
                }
                isRxBusJurisdiction -> {
                    // isRxBusJurisdiction is cleared inside upJurisdictionData, not here.
                    upJurisdictionData()
                }
                isRxBusUpData -> {
                    isRxBusUpData = false
                    upJurisdictionData()
                }
                isRxBusRelevantRefresh -> {
                    isRxBusRelevantRefresh = false
                    mRxBusRelevantRefreshTypeList?.forEach {
                        upRelevantDetailedInformation(stringType = it, upData = true)
                    }
                }
            }
        }
    }

    /**
     * Starts the chain: permissions first, then, if they pass, the detail record.
     */
    override fun initAnimationEndData() {
        upJurisdictionData()
    }

    /**
     * 刷新权限
     */
    private fun upJurisdictionData() {
        // Cleared for every caller, so a reload already done is not repeated by onHiddenChanged.
        isRxBusJurisdiction = false
        instanceBean.id?.let {
            // Without an id no request is sent. The reply comes back to onDataSuccessed under
            // mJurisdictionType.
            mPresenter.getJurisdctionDetails(mJurisdictionType, it, getModuleType())
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Missing arguments or a value of the wrong type give an empty bean whose id is null, and
        // then no request is ever sent.
        instanceBean = arguments?.getSerializable(BEAN) as? BusinessOpportunityDetailsInstanceBean ?: BusinessOpportunityDetailsInstanceBean()
        // 埋点属性
        isBuriedPoint = true
        if (!instanceBean.id.isNullOrBlank()) {
            // businessId is only added when the id is non-blank, while businessType is always
            // added; both are filled before super.initView is called.
            mPropertiesBuriedPoint["businessId"] = instanceBean.id ?: ""
        }
        mPropertiesBuriedPoint["businessType"] = "business"
        super.initView(savedInstanceState)
    }

    /**
     * Holds the id passed in plus everything copied from the detail response; every request and
     * every screen opened from here reads it.
     */
    private var instanceBean = BusinessOpportunityDetailsInstanceBean()

    private var mPresenter = BusinessOpportunityPresenter()

    companion object {

        // One key is used by both newInstance and initView, so the two must stay equal.
        private const val BEAN = "BEAN"

        /**
         * @param bean 实例类
         * 详情界面构造器
         */
        fun newInstance(
            bean: BusinessOpportunityDetailsInstanceBean? = null
        ): BusinessOpportunityDetailsFragment {
            val fragment = BusinessOpportunityDetailsFragment()
            val bundle = Bundle()
            // A null bean is allowed; initView then falls back to an empty instance.
            bundle.putSerializable(BEAN, bean)
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * 刷新数据
     */
    private fun upData() {
        instanceBean.id?.let {
            // The reply is expected under CRM_APP_BUSINESS_GET_BUSINESS_DETAIL, which
            // onDataSuccessed hands to setData.
            mPresenter.getAppContactGetContactDetail(it)
        }
    }

    override fun refreshData() {
        // Reloading the permissions also reloads the detail, because upData only runs after the
        // permissions pass.
        upJurisdictionData()
        super.refreshData()
    }

    /**
     * 详情页头部view
     */
    private var mHeaderView: CrmBusinessOpportunityDetailsHeaderView? = null

    /**
     * 设置数据
     */
    private fun setData(data: Any?) {
        // Anything that is not a RecordsBean, null included, replaces this screen with
        // AbnormalFragment.
        val b = data as? AppBusinessListSearchItem.Bean.RecordsBean
        if (b != null) {
            instanceBean.bean = b
            instanceBean.bean?.let {
                inflateVsCommonTopView()
                inflateVsCommonTabView()
                inflateVsCommonBottomTableView()

                // Null fields become empty strings, so the header always receives non-null text.
                val stageType = it.finishStatus ?: ""
                val salesStageName = it.stageName ?: ""
                val quotedPrice = it.businessMoney ?: ""
                val salesStageRemainingTime = it.remainDay ?: ""
                val accessTo = it.finishStatus ?: ""
                val demand = it.stageRequirement ?: ""
                val instanceName = it.businessName ?: ""

                instanceBean.principalName = it.principalName ?: ""
                instanceBean.principalDept = it.principalDept ?: ""
                instanceBean.principalBy = it.principalBy ?: ""

                instanceBean.customerId = it.customerId ?: ""
                instanceBean.customerName = it.customerName ?: ""
                // Reset to empty on each load; it is the only team id later sent when adding a
                // contact.
                instanceBean.teamId = ""

                instanceBean.mainCluesId = it.mainCluesId ?: ""

                val tenantId = it.tenantId ?: ""
                val salesStageTotal = it.stageTotal

                val salesStageqQuantity = it.currentStageIndex

                instanceBean.principalPhone = it.principalPhone ?: ""
                instanceBean.principalTelephone = it.principalTelephone ?: ""
                instanceBean.customerPhone = it.customerPhone ?: ""
                instanceBean.customerTelephone = it.customerTelephone ?: ""

                instanceBean.enableAfterSaleStage = it.isEnableAfterSaleStage

                // The responsible person is the principal's id, copied from principalBy.
                instanceBean.responsiblePersonId = instanceBean.principalBy

                instanceBean.name = CRMDataUtils.transformationNullOrEmpty(instanceName)

                // The principal list always holds exactly one entry: the current principal with
                // its tenant.
                setPrincipalUserList(
                    arrayListOf(
                        ChangeThePersonInChargeItem(
                            instanceBean.principalName,
                            instanceBean.principalBy,
                            tenantId,
                            false,
                            1
                        )
                    )
                )

                mHeaderView?.setData(
                    instanceName,
                    instanceBean.customerName,
                    quotedPrice,
                    instanceBean.principalName,
                    instanceBean.principalDept
                )

                // Tapping the stage bar opens the sales stage screen for this id.
                mHeaderView?.setStageData(
                    stageType,
                    salesStageName,
                    salesStageRemainingTime,
                    demand,
                    salesStageTotal,
                    salesStageqQuantity,
                    it.isEnableAfterSaleStage,
                    object : com.draredex.baselibrary.utils.OnMultiClickListener() {
                        override fun onMultiClick(v: View) {
                            startBusinessOpportunitySalesStage()
                        }
                    })

                // Posted so it runs on a later main-thread pass; if the base class has no child
                // fragments yet, the tabs are left alone.
                mVsCommonTabView?.post(object : Runnable {
                    override fun run() {
                        if (mFragment.size <= 0) {
                            return
                        }
                        upRelevantDetailedInformationAll()
                    }

                })

                // One-shot request to open the stage screen; it is cleared first so later reloads
                // do not reopen it.
                if (instanceBean.startOpenSalesStage == true) {
                    instanceBean.startOpenSalesStage = false
                    startBusinessOpportunitySalesStage()
                }

                // Broadcasts the fresh record, so listeners of BusinessOpportunityEven can replace
                // their copy of this item.
                val even = BusinessOpportunityEven()
                even.isChangeItemBean = true
                even.itemBean = instanceBean.bean
                RxBus.getDefault().post(even)
            }
            // Refreshes the phone dialog's list; this does nothing until that dialog has been
            // created.
            upBottomMorePhoneList()
        } else {
            startWithPop(com.telneria.xxf.mainFunctionModule.abnormal.AbnormalFragment.newInstance())
        }
    }

    /**
     * 开启商机阶段界面
     */
    private fun startBusinessOpportunitySalesStage() {
        // Does nothing until an id is known.
        instanceBean.id?.let {
            start(
                BusinessOpportunitySalesStageFragment.newInstance(
                    bean = BusinessOpportunitySalesStageInstanceBean(
                        enableAfterSaleStage = instanceBean.enableAfterSaleStage,
                        id = it
                    )
                )
            )
        }
    }

    /**
     * 联系人phone list
     */
    private fun setContactPhoneData(data: Any?) {
        // The cast is unchecked. Any value that is not an ArrayList, including the null passed by
        // showPhoneCallDialog, leaves an empty contact list.
        val list = data as? ArrayList<AppContactPhoneListItem.Bean>
        instanceBean.contactPhoneList = list ?: arrayListOf()
        upBottomMorePhoneList()
    }

    /**
     * 刷新关联详细信息
     */
    private fun upRelevantDetailedInformationAll() {
        // Issues one refresh per tab type in mTabLayoutList.
        mTabLayoutList?.forEach {
            upMyRelevantDetailedInformation(it)
        }

    }

    /**
     * 刷新对应关联详细信息
     */
    private fun upMyRelevantDetailedInformation(stringType: String = "") {
        // A single request bean is shared by all seven relation entries, and the business id
        // doubles as chooseDetailId.
        val requestAssociatedBean = RequestAssociatedBean(
            workbenchType = "business",
            businessId = instanceBean.id,
            chooseDetail = true,
            customerId = instanceBean.customerId,
            customerIdName = instanceBean.customerName,
            chooseDetailId = instanceBean.id,
            businessIdName = instanceBean.name
        )
        val detailsItem = CRMStartRelatedUtils.getDetailsItem(
            instanceBean.bean?.values,
            getModuleType(),
            instanceBean.mainCluesId,
            instanceBean.customerId,
            principalBy = instanceBean.principalBy
        )
        // The seven relation kinds this detail page can show, each using the same request bean.
        val list = arrayListOf(
            RequestAssociatedBeanList(requestAssociatedBean, "EssentialInformation"),
            RequestAssociatedBeanList(requestAssociatedBean, "followUpRecord"),
            RequestAssociatedBeanList(requestAssociatedBean, "relatedTeams"),
            RequestAssociatedBeanList(requestAssociatedBean, "contact"),
            RequestAssociatedBeanList(requestAssociatedBean, "contract"),
            RequestAssociatedBeanList(requestAssociatedBean, "partner"),
            RequestAssociatedBeanList(requestAssociatedBean, "operationLog")
        )
        // Passes the current permission data along, so each tab refresh uses the permissions
        // loaded last.
        upRelevantDetailedInformation(
            bean = RelevantDetailedInformationUpDataItem(
                stringType = stringType,
                isNoOneTitle = true,
                isNoTwoTitle = true,
                isNoTwoList = true,
                valueList = detailsItem,
                objectType = getModuleType().toString(),
                name = instanceBean.name,
                customerName = instanceBean.customerName,
                teamId = instanceBean.teamId,
                jurisdictionData = mCommonDetailsViewJurisdictionData,
                createdByStr = instanceBean.bean?.createdName,
                createdTime = instanceBean.bean?.createdTime,
                updatedByStr = instanceBean.bean?.updatedName,
                updatedTime = instanceBean.bean?.updatedTime,
                id = instanceBean.id,
                clueId = instanceBean.mainCluesId,
                customerId = instanceBean.customerId,
                lastId = instanceBean.id,
                requestAssociatedBeanList = list
            )
        )
    }

    /**
     * 返回标题
     */
    override fun getTitleString(): String = getString(
        R.string.crm_name_placeholder_details,
        CRMDataUtils.getModuleName(getModuleType())
    )

    /**
     * 添加头布局
     */
    override fun addTopView(): View? {
        // With no context there is no header, and the later mHeaderView calls are skipped.
        mHeaderView = context?.let { CrmBusinessOpportunityDetailsHeaderView(it) }
        return mHeaderView
    }

    /**
     * 底部列表
     */
    override fun getBottomTableList(): ArrayList<CommonDetailsBottomTabLayoutItem> =
        CRMDataUtils.getCommonDetailsBottomTableList(
            context,
            getModuleType(),
            mCommonDetailsViewJurisdictionData
        )

    /**
     * 底部list点击事件
     */
    override fun onBottomTabLayoutChildrenClick(s: String) {
        when (s) {
            // The entry text is built from the module name, so it only matches while getModuleType
            // and getModuleName agree with the text used for the bottom list.
            String.format("查看%s转化记录", CRMDataUtils.getModuleName(getModuleType())) -> start(
                CustomerClueFragment.newInstance(
                    intoType = 1,
                    mId = instanceBean.id ?: ""
                )
            )
            "作废" -> instanceBean.id?.let {
                // Opens the invalidation screen only when an id is known.
                start(
                    CluePoolMoveInAndInvalidFragment.newInstance(
                        intoType = 5,
                        mId = it
                    )
                )
            }
        }
    }

    /**
     * 权限设置
     */
    private fun onSuccessedJurisdiction(data: Any?) {
        // A null or empty permission list replaces this screen with NullJurisdictionFragment. If
        // setDetailsViewJurisdiction returns false, the detail is not requested.
        val list = data as? ArrayList<JurisdictionDataBean>
        if (list == null || list.isEmpty()) {
            startWithPop(NullJurisdictionFragment.newInstance())
            return
        }
        if (!setDetailsViewJurisdiction(getModuleType(), list)) return
        upData()
    }

    /**
     * 拨打联系人电话
     */
    override fun showPhoneCallDialog(phoneNum: String?, fixPhoneNum: String?) {
        // Requests the contacts linked to this business, then clears the old contacts and shows
        // the dialog at once with only the principal and customer numbers. When the reply arrives,
        // setContactPhoneData refills the list.
        instanceBean.id?.let {
            mPresenter.getBusinessRelationContactListContactPhoneByBusinessIdBusinessId(it)
        }
        setContactPhoneData(null)
        showBottomMorePhoneListDialog()
    }

    private var mBottomMorePhoneListDialog: BottomMorePhoneListDialog? = null

    /**
     * 拨打电话
     */
    private fun showBottomMorePhoneListDialog() {
        // The dialog is created once and reused. If newInstance returns null, both upListData and
        // showDialog are skipped.
        if (mBottomMorePhoneListDialog == null) {
            mBottomMorePhoneListDialog = BottomMorePhoneListDialog.newInstance(context)?.init(
                context,
                object : OnBottomMorePhoneListDialogListener {
                    override fun onBottomMorePhoneListNewContactClick() {
                        // Opens contact creation with intoType 4, already linked to this business,
                        // its customer and its single team id.
                        start(
                            ContactsFragment.newInstance(
                                ContactsInstanceBean(
                                    intoType = 4,
                                    isAddAssociatedContactsJurisdiction = true,
                                    requestAssociatedBean = RequestAssociatedBean(
                                        workbenchType = "business",
                                        businessId = instanceBean.id,
                                        chooseDetail = false,
                                        customerId = instanceBean.customerId,
                                        customerIdName = instanceBean.customerName,
                                        businessTeamId = arrayListOf(instanceBean.teamId)
                                    )
                                )
                            )
                        )
                    }
                })
        }
        upBottomMorePhoneList()
        mBottomMorePhoneListDialog?.showDialog()
    }

    /**
     * 刷新底部list
     */
    private fun upBottomMorePhoneList() {
        // Merges the principal, customer and contact numbers into one list, passing the permission
        // to add associated contacts along with it.
        mBottomMorePhoneListDialog?.upListData(
            CRMDataUtils.integrationPhoneList(
                instanceBean.principalPhone,
                instanceBean.principalTelephone,
                instanceBean.customerPhone,
                instanceBean.customerTelephone,
                instanceBean.customerName,
                instanceBean.contactPhoneList
            ), mCommonDetailsViewJurisdictionData.isAddAssociatedContactsJurisdiction
        )
    }

    /**
     * Only the edit button is handled; without a loaded record it does nothing.
     */
    override fun onClick(v: View, id: Int) {
        when {
            id == R.id.tv_edit -> {
                instanceBean.bean.let {
                    it ?: return@let
                    // The edit screen receives the current record together with the principal's
                    // name, department and telephone.
                    start(
                        BusinessOpportunityEditFragment.newInstance(
                            bean = BusinessOpportunityEditInstanceBean(
                                bean = instanceBean.bean,
                                customerResponsiblePersonNameString = instanceBean.principalName,
                                customerDepartmentOfPersonInChargeString = instanceBean.principalDept,
                                customerDepartmentOfPersonInChargePhoneString = instanceBean.principalTelephone,
                                isEdit = true
                            )
                        )
                    )
                    return
                }
            }
        }
    }

    /**
     * Routes presenter results by request type; unknown types are ignored.
     */
    override fun onDataSuccessed(type: String?, data: Any?) {
        when (type) {
            CRMApiUrl.CRM_APP_BUSINESS_RELATION_CONTACT_LIST_CONTACT_PHONE_BY_BUSINESS_ID_BUSINESS_ID -> {
                setContactPhoneData(data)
            }
            CRMApiUrl.CRM_APP_BUSINESS_GET_BUSINESS_DETAIL -> {
                setData(data)
            }
            mJurisdictionType -> {
                onSuccessedJurisdiction(data)
            }
        }
    }

    /**
     * 返回商机名称
     */
    override fun getDetailsName(): String {
        // Returns an empty string while no name is known.
        return instanceBean.name ?: ""
    }

    /**
     * 返回商机id
     */
    override fun getDetailsId(): String {
        // Returns an empty string while no id is known.
        return instanceBean.id ?: ""
    }

    /**
     * 返回相关详细信息需要用的moduleType
     */
    override fun getModuleType(): Int = 11

}
