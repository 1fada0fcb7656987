/*
 * Shows one contract's detail page on top of a shared details screen, and keeps a contract state
 * object filled from server replies. Loading runs in a chain: after the entry animation, the
 * permission request goes out; a non-empty permission reply leads to the base-info request; that
 * reply fills the state, the header and the related-information tabs. Every presenter reply comes
 * back through onDataSuccessed and is routed by its request URL. RxBus events that arrive while
 * the page is not visible are stored as flags and replayed when it is shown again. Header taps,
 * the bottom tab bar and the phone dialog all read the same state object.
 */
package com.telneria.xxf.mainFunctionModule.contracts.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.framework.toast.ToastUtil
import com.draredex.baselibrary.utils.OnMultiClickListener
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.dialog.BottomMorePhoneListDialog
import com.telneria.xxf.dialog.SimpleTwoButtonDialog
import com.telneria.xxf.dialog.listener.OnBottomMorePhoneListDialogListener
import com.telneria.xxf.mainFunctionModule.abnormal.AbnormalFragment
import com.telneria.xxf.mainFunctionModule.commonDetails.CommonDetailsFragment
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonDetailsBottomTabLayoutItem
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.RelevantDetailedInformationUpDataItem
import com.telneria.xxf.mainFunctionModule.contacts.entry.ContactsInstanceBean
import com.telneria.xxf.mainFunctionModule.contacts.fragment.ContactsFragment
import com.telneria.xxf.mainFunctionModule.contracts.entry.ContactEditInstanceBean
import com.telneria.xxf.mainFunctionModule.contracts.entry.ContractDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.contracts.entry.ContractListDataBean
import com.telneria.xxf.mainFunctionModule.contracts.presenter.ContractPresenter
import com.telneria.xxf.mainFunctionModule.currency.entry.ChangeThePersonInChargeItem
import com.telneria.xxf.mainFunctionModule.entry.RequestAssociatedBean
import com.telneria.xxf.mainFunctionModule.entry.RequestAssociatedBeanList
import com.telneria.xxf.mainFunctionModule.enclosure.fragment.EnclosureFragment
import com.telneria.xxf.mainFunctionModule.event.ContractDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.ContractEvent
import com.telneria.xxf.mainFunctionModule.event.CustomerDetailsEvent
import com.telneria.xxf.mainFunctionModule.jurisdiction.NullJurisdictionFragment
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.utils.CRMStartRelatedUtils
import com.telneria.xxf.utils.CRMTimeUtils
import com.telneria.xxf.views.ContractDetailsHeaderView
import com.telneria.xxf.views.componentlist.util.ComponentListUtil
import com.platform.h5.pulgin.bus.RxBus
import java.util.ArrayList
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.AppContactPhoneListItem

class ContractDetailsFragment : CommonDetailsFragment() {

    /**
     * Shared state for the whole page. It starts as the bean passed in the arguments, and setData
     * then fills it with permission, relations, phones and attachments. Editing, status changes,
     * the phone dialog and the related-tab requests all read it.
     */
    var instanceBean = ContractDetailsInstanceBean()
    private var mHeaderView: ContractDetailsHeaderView? = null

    companion object {
        /**
         * The bean may be null. initView then falls back to an empty bean, whose id is whatever
         * that class defaults to, so the id-guarded requests may send nothing.
         */
        fun newInstance(bean: ContractDetailsInstanceBean? = null): ContractDetailsFragment {
            val args = Bundle()
            val fragment = ContractDetailsFragment()
            args.putSerializable("BEAN", bean)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Requests go through this presenter. Their results come back through onDataSuccessed, keyed
     * by API URL.
     */
    private var mPresenter = ContractPresenter()


    override fun initPresenter() {
        // Registering with the base class is what routes presenter replies into onDataSuccessed.
        addPresenter(mPresenter)
    }

    override fun registerRxBus() {
        val disposable = RxBus.getDefault().toObservable(ContractDetailsEvent::class.java)
                .subscribe {
                    if (it == null) return@subscribe
                    // Each branch except isFile follows one pattern. It sets a pending flag, then
                    // acts at once only if the page is visible and clears the flag. Otherwise
                    // onHiddenChanged replays the action the next time the page is shown.
                    if (it.isPop) {
                        //: 处于栈顶时，执行弹出
                        isRxBusPop = true
                        if (isVisible) {
                            isRxBusPop = false
                            pop()
                        }
                    } else if (it.isFile) {
                        // Attachment updates are applied even when the page is hidden, so the
                        // count is already correct when the user returns.
                        upDataFile(it.getFileContent())
                    } else if (it.isJurisdiction) {
                        //: 刷新权限
                        isRxBusJurisdiction = true
                        if (isVisible) {
                            isRxBusJurisdiction = false
                            upJurisdictionData()
                        }
                    } else if (it.isRefresh) {
                        isRxBusUpData = true
                        if (isVisible) {
                            isRxBusUpData = false
                            upJurisdictionData()
                        }
                    } else if (it.isRelevantRefresh) {
                        isRxBusRelevantRefresh = true
                        // The type list is kept in a field so that a deferred refresh can replay
                        // it later in onHiddenChanged.
                        mRxBusRelevantRefreshTypeList = it.getTypeList()
                        if (isVisible) {
                            isRxBusRelevantRefresh = false
                            mRxBusRelevantRefreshTypeList?.forEach {
                                // This calls the base method directly with upData = true. It does
                                // not go through upMyRelevantDetailedInformation, so the request
                                // bean is not rebuilt.
                                upRelevantDetailedInformation(stringType = it, upData = true)
                            }
                        }
                    }
                }
        addDisposable(disposable)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            //: 处于栈顶时执行RxBus 事件
            if (mFragmentIsDestroy) return

            // Only one pending action runs per showing, in the order pop, permission, refresh,
            // related. Pop comes first because the page is leaving anyway.
            if (isRxBusPop) {
                isRxBusPop = false
                pop()
            } else if (isRxBusJurisdiction) {
                // The flag is not cleared here, because upJurisdictionData clears
                // isRxBusJurisdiction itself on its first line.
                upJurisdictionData()
            } else if (isRxBusUpData) {
                //: 刷新权限
                isRxBusUpData = false
                upJurisdictionData()
            } else if (isRxBusRelevantRefresh) {
                //: 刷新相关
                isRxBusRelevantRefresh = false
                mRxBusRelevantRefreshTypeList?.forEach {
                    upRelevantDetailedInformation(stringType = it, upData = true)
                }
            }
        }
    }

    override fun initAnimationEndData() {
        // Loading starts after the enter animation, not in initView. The chain continues in
        // onSuccessedJurisdiction and then setData.
        upJurisdictionData()
    }

    private fun upJurisdictionData() {
        // Clearing the flag here covers every caller, including the replay in onHiddenChanged.
        isRxBusJurisdiction = false
        instanceBean.id?.let {
            // If there is no id, the permission request is skipped, so the base-info load never
            // starts and the page stays empty.
            mPresenter.getJurisdctionDetails(
                    mJurisdictionType, it, getModuleType())
        }
        // The status list is fetched on every refresh. The status picker in the header reads
        // instanceBean.contractStatusList when tapped, and the list stays empty until this reply
        // arrives.
        mPresenter.getContractFieldPcNameGetContractStatusList()
    }

    override fun initView(savedInstanceState: Bundle?) {

        // The safe cast means a missing or mistyped argument yields an empty bean instead of a
        // crash.
        instanceBean = arguments?.getSerializable("BEAN") as? ContractDetailsInstanceBean
                ?: ContractDetailsInstanceBean()

        isBuriedPoint = true
        // Tracking properties must be set before super.initView, which presumably reads them
        // because isBuriedPoint is turned on just above. businessId is left out when the id is
        // blank.
        if (!instanceBean.id.isNullOrBlank()) {
            mPropertiesBuriedPoint.put("businessId", instanceBean.id.orEmpty())
        }
        mPropertiesBuriedPoint.put("businessType", "contract")

        super.initView(savedInstanceState)
    }

    /**
     * This is called after permissions pass and again after a successful status change, so the
     * header reflects the new status.
     */
    private fun upData() {
        instanceBean.id?.let {
            mPresenter.getContractBaseInfoData(it)
        }
    }

    override fun refreshData() {
        //: 基类方法，刷新数据
        upJurisdictionData()
        super.refreshData()
    }

    /**
     * This runs on the base-info reply. Anything other than a RecordBean, null included, replaces
     * this page with AbnormalFragment through startWithPop, as the elvis on the last line shows.
     */
    private fun setData(data: Any? = null) {
        (data as? ContractListDataBean.Bean.RecordBean)?.let { item ->
            instanceBean.apply {
                bean = item
            }

            instanceBean.let { bean ->
                bean.bean?.let { data ->
                    // : UI
                    inflateVsCommonTopView()
                    // Views are inflated lazily on first data, so a page whose load fails never
                    // builds its tabs.
                    inflateVsCommonTabView()
                    inflateVsCommonBottomTableView()


                    // : header data
                    val name = data.name.orEmpty()
                    //: 负责人
                    instanceBean.principalName = data.getPrincipalName().orEmpty()
                    instanceBean.principalDept = data.getContractPrincipalDeptName().orEmpty()
                    instanceBean.principalBy = data.getContractPrincipalBy().orEmpty()
                    //: 权限
                    instanceBean.permission = if (mCommonDetailsViewJurisdictionData.isEditJurisdiction) "1" else "2"
                    //: 关联客户
                    instanceBean.customerId = data.customerId.orEmpty()
                    instanceBean.customerName = data.getCustomerName().orEmpty()
                    //: 团队IDs
                    instanceBean.teamIds = arrayListOf(data.getCustomerTeamId().orEmpty())
                    //: 关联商机
                    instanceBean.businessOpportunityId = data.businessId
                    instanceBean.businessOpportunityName = data.businessName
                    //: 合同联系人
                    var contactsIdList = arrayListOf<String>()
                    var contactsNameList = arrayListOf<String>()
                    data.getContactInfoList()?.forEach {
                        // A blank id or name becomes "" instead of being skipped, so ids and names
                        // keep the same positions in the two lists. For example, a contact with id
                        // "a" and a null name adds "a" and "".
                        contactsIdList.add(if (it.getRelationId().isNullOrBlank()) "" else it.getRelationId().orEmpty())
                        contactsNameList.add(if (it.getRelationName().isNullOrBlank()) "" else it.getRelationName().orEmpty())
                    }
                    instanceBean.contactsId = CRMDataUtils.mergeCommaStringList(contactsIdList)
                    instanceBean.contactsName = CRMDataUtils.mergeCommaStringList(contactsNameList)
                    //: 合作伙伴
                    var partnerIdList = arrayListOf<String>()
                    var partnerNameList = arrayListOf<String>()
                    data.getPartnerInfoList()?.forEach {
                        partnerIdList.add(if (it.getRelationId().isNullOrBlank()) "" else it.getRelationId().orEmpty())
                        partnerNameList.add(if (it.getRelationName().isNullOrBlank()) "" else it.getRelationName().orEmpty())
                    }
                    instanceBean.partnerId = CRMDataUtils.mergeCommaStringList(partnerIdList)
                    instanceBean.partnerName = CRMDataUtils.mergeCommaStringList(partnerNameList)
                    //: 保存模板
                    instanceBean.saveTemplateId = data.getTemplateId().orEmpty()
                    //: 合同附件
                    instanceBean.appendicesOfAContract = data.getContractAnnex().orEmpty()
                    // The attachment count is kept as a String. upDataFile compares it against
                    // "0".
                    instanceBean.appendicesOfAContractNumber = ComponentListUtil().getAccessoriesSize(data.getContractAnnex())
                    //: 状态
                    instanceBean.contractStatus = data.getContractStatus()
                    instanceBean.contractStatusCode = data.getContractStatusCode()
                    //: 开始时间
                    data.setContractStartTime(CRMTimeUtils.getAllTimeFormatConversionTo(data.getContractStartTime()))
                    //: 开始时间
                    data.setContractBeginTime(CRMTimeUtils.getAllTimeFormatConversionTo(data.getContractBeginTime()))
                    //: 结束时间
                    data.setContractEndTime(CRMTimeUtils.getAllTimeFormatConversionTo(data.getContractEndTime()))
                    val tenantId = data.tenantId.orEmpty()
                    val money = data.getContractMoney().orEmpty()
                    //: 手机
                    instanceBean.principalPhone = data.getContractPrincipalPhone().orEmpty()
                    instanceBean.principalTelephone = data.getContractPrincipalTelephone().orEmpty()
                    //: 处理字段
                    instanceBean.name = CRMDataUtils.transformationNullOrEmpty(name)


                    // A single-item principal list is handed to the base class, built from the
                    // principal name, id and tenant.
                    setPrincipalUserList(arrayListOf(ChangeThePersonInChargeItem(
                            instanceBean.principalName,
                            instanceBean.principalBy,
                            tenantId,
                            false, 1)))
                    //: 设置头部
                    mHeaderView?.setData(
                            name,
                            instanceBean.customerName,
                            money,
                            data.getContractStartTime(),
                            data.getContractEndTime(),
                            instanceBean.contractStatus,
                            instanceBean.appendicesOfAContractNumber,
                            object : OnMultiClickListener() {
                                override fun onMultiClick(v: View?) {
                                    // Without edit permission, only a toast is shown. The status
                                    // picker then reports its choice through
                                    // onClickOptionsTypePickerViewClick.
                                    if (instanceBean.permission != "1") {
                                        ToastUtil.show(UIUtils.getString(R.string.crm_name_you_do_not_have_permission_to_perform_this_operation))
                                        return
                                    }

                                    //: 审批中的状态不能更改（提示用户：合同审批中，不能修改[合同]状态）
                                    if ("审批中" == instanceBean.contractStatus) {
                                        SimpleTwoButtonDialog.newInstance(context)
                                                .setNoTitle()
                                                .setContentText(
                                                        String.format(UIUtils.getString(R.string.crm_name_the_status_cannot_be_modified_while_the_contract_is_being_approved_placeholder), CRMDataUtils.getModuleName(getModuleType())))
                                                .setSingleBtn()
                                                .setSingleBtnText(UIUtils.getString(R.string.crm_name_close))
                                                .setSingleBtnListener { dialog -> dialog?.dismissDialog() }
                                                .showDialog()
                                        return
                                    }

                                    showOptionsTypePickerView(instanceBean.contractStatusList)
                                }
                            },
                            object : OnMultiClickListener() {
                                override fun onMultiClick(v: View?) {

                                    // Three cases are handled in order. With no permission and no
                                    // attachment, a toast is shown. With permission and no
                                    // attachment, an upload prompt appears. Every other case opens
                                    // the attachment page directly.
                                    val hisNull = instanceBean.permission != "1" && instanceBean.appendicesOfAContract.isNullOrBlank()
                                    if (hisNull) {
                                        ToastUtil.show(UIUtils.getString(R.string.crm_name_no_attachment))
                                        return
                                    }
                                    if (instanceBean.permission == "1" && instanceBean.appendicesOfAContract.isNullOrBlank()) {
                                        SimpleTwoButtonDialog.newInstance(context)
                                                .setNoTitle()
                                                .setContentText(UIUtils.getString(R.string.crm_name_upload_appendices_of_a_contract_hint))
                                                .setCancleButText(UIUtils.getString(R.string.crm_name_close))
                                                .setSureButText(UIUtils.getString(R.string.crm_name_go_to_upload_the_attachment))
                                                .setSureBtnListener { dialog ->
                                                    dialog?.dismissDialog()
                                                    // In the upload path, the single editable flag
                                                    // requires both edit permission and a status other
                                                    // than 已签署.
                                                    start(EnclosureFragment.newInstance(
                                                            instanceBean.appendicesOfAContract,
                                                            instanceBean.permission == "1" && "已签署" != instanceBean.contractStatus,
                                                            type = 2,
                                                            id = instanceBean.id.orEmpty()
                                                    ))
                                                }
                                                .showDialog()
                                        return
                                    }

                                    //: 跳转
                                    start(EnclosureFragment.newInstance(
                                            instanceBean.appendicesOfAContract,
                                            instanceBean.permission == "1",
                                            "已签署" != instanceBean.contractStatus,
                                            type = 2,
                                            id = instanceBean.id.orEmpty()
                                    ))
                                }
                            }
                    )

                    // Posting defers the related-tab load until the tab view has been laid out. It
                    // is skipped when the base class holds no tab fragments.
                    mVsCommonTabView?.post {
                        //: 读取相关
                        if (mFragment.size <= 0) return@post
                        upRelevantDetailedInformationAll()
                    }

                    //: 发送事件
                    RxBus.getDefault().post(ContractEvent().apply {
                        setChangeItemBean(true)
                        setItemBean(instanceBean.bean)
                    })
                }

            }

            //: 处理快捷电话数据
            upBottomMorePhoneList()
        } ?: startWithPop(AbnormalFragment.newInstance())
    }

    private fun upDataFile(fileContent: String?) {
        // The count is recomputed from the new content, and the header badge is updated right
        // away.
        ComponentListUtil().getAccessoriesSize(fileContent).let {
            instanceBean.appendicesOfAContractNumber = it
            mHeaderView?.upDataAppendicesOfAContract(it)
        }

        // The stored attachment becomes "" whenever the content is empty or counts as zero
        // attachments. For example, non-empty content whose size comes back "0" is stored as "".
        // The header attachment handler then treats the contract as having none.
        instanceBean.appendicesOfAContract = if (TextUtils.isEmpty(fileContent) || "0" == instanceBean.appendicesOfAContractNumber) "" else fileContent
        instanceBean.bean?.let { bean ->
            bean.getFieldVOList()?.forEach {
                // The same content is written into the field with code contract_attachment_code.
                // The edit page and the details list read the record's fields, so they see the new
                // attachment too.
                if ("contract_attachment_code" == it.getCode()) {
                    //: 设置合同附件
                    it.setFieldValue(fileContent)
                }
            }
        }
    }

    private fun setContractFieldPcNameGetContractStatusList(data: Any? = null) {
        // If the reply is not an ArrayList, the status list becomes empty rather than null.
        instanceBean.contractStatusList = data as? ArrayList<String> ?: arrayListOf()
    }

    override fun onClickOptionsTypePickerViewClick(string: String?) {
        // An empty selection is ignored. Otherwise the change is sent only after the user
        // confirms. On success, onDataSuccessed shows a toast and reloads the base info.
        if (!TextUtils.isEmpty(string)) {
            SimpleTwoButtonDialog.newInstance(context)
                    .setNoTitle()
                    .setContentText(
                            String.format(UIUtils.getString(R.string.crm_name_modify_contract_status_hint), string))
                    .setSureBtnListener { dialog ->
                        dialog?.dismissDialog()

                        //: 点击选择状态后调用
                        mPresenter.getContractChangeContractState(instanceBean.id, string)
                    }
                    .showDialog()
        }
    }

    private fun setContactPhoneData(data: Any? = null) {
        // Called with no argument, this clears the contact phones to an empty list before
        // redrawing the dialog.
        instanceBean.contactPhoneList = data as? ArrayList<AppContactPhoneListItem.Bean> ?: arrayListOf()
        upBottomMorePhoneList()
    }

    private fun upRelevantDetailedInformationAll() {
        // One request is built per tab title that the base class holds in mTabLayoutList.
        mTabLayoutList?.forEach {
            upMyRelevantDetailedInformation(it)
        }
    }


    /** 关系详细信息
     * 更新我的信息
     * 更新请求时调用
     */
    private fun upMyRelevantDetailedInformation(stringType: String = "") {
        /** 请求相关列表基本类 */
        val bean = RequestAssociatedBean("contract", instanceBean.id, true, instanceBean.teamIds, customerId = instanceBean.customerId, customerName = instanceBean.customerName,
                flowNodeCode = instanceBean.id, flowNodeInstanceName = instanceBean.name)

        val moduleType = getModuleType()

        /** 合同字段 */
        val detailsItemList = CRMStartRelatedUtils.getDetailsItem(
                instanceBean.bean?.getFieldVOList(),
                moduleType,
                customerId = instanceBean.customerId,
                businessOpportunitiesId = instanceBean.businessOpportunityId,
                principalBy = instanceBean.principalBy
        )

        val createName = instanceBean.bean?.getCreatedName()
        val creationTime = instanceBean.bean?.createdTime
        val updName = instanceBean.bean?.getUpdatedName()
        val updTime = instanceBean.bean?.updatedTime

        // This relies on setData having stored a one-entry teamIds list. An empty team id is sent
        // as "".
        val teamId = instanceBean.teamIds?.get(0).orEmpty()

        val mTypeListData = arrayListOf(
                RequestAssociatedBeanList(bean, "EssentialInformation"),
                RequestAssociatedBeanList(bean, "followUpRecord"),
                RequestAssociatedBeanList(bean, "relatedTeams"),
                RequestAssociatedBeanList(bean, "contact"),
                RequestAssociatedBeanList(bean, "partner"),
                RequestAssociatedBeanList(bean, "operationLog")
        )

        // The first title, second title and second list are all turned off, so the tab shows only
        // the field list plus the creator and updater metadata.
        upRelevantDetailedInformation(RelevantDetailedInformationUpDataItem(
                /** 类型*/
                stringType = stringType,
                /** 请求 */
                isNoOneTitle = true,
                isNoTwoTitle = true,
                isNoTwoList = true,
                /** 列表 */
                valueList = detailsItemList,

                /** 创建者 */
                createdByStr = createName,
                createdTime = creationTime,
                updatedByStr = updName,
                updatedTime = updTime,

                /** 关联: 我的 */
                id = instanceBean.id,
                name = instanceBean.name,
                intoType = moduleType,
                objectType = moduleType.toString(),
        /** < 详情ID */
                teamId = teamId,

                /** 参数 : 客户 */
                customerId = instanceBean.customerId,
                customerName = instanceBean.customerName,
                /** 参数 : 商机 */
                businessOpportunitiesId = instanceBean.businessOpportunityId,
                /**
                 * 参数 : 合同
                 * 需要客户、商机
                 * */
                contractId = instanceBean.id,
                /**
                 * 参数 : 人
                 * 需要客户
                 * */
                principalBy = instanceBean.principalBy,
                /** 条件判断 {@link CommonDetailsFragment#jurisdictionData} */
                jurisdictionData = mCommonDetailsViewJurisdictionData,
                /** < RxBus : 读取我的详细信息列表 */
                requestAssociatedBeanList = mTypeListData
        ))
    }

    override fun getTitleString(): String {
        // The title is a format string filled with the module name for this page's module type.
        return getString(R.string.crm_name_placeholder_details, CRMDataUtils.getModuleName(getModuleType()))
    }

    /**
     * 头布局
     */
    override fun addTopView(): View? {
        // The header is created only when a context exists. Every later access uses ?., so a null
        // header just means no header updates.
        mHeaderView = if (context != null) ContractDetailsHeaderView(context!!) else null
        return mHeaderView
    }

    override fun getBottomTableList(): ArrayList<CommonDetailsBottomTabLayoutItem> {
        /** 参见权限 */
        return CRMDataUtils.getCommonDetailsBottomTableList(context, getModuleType(), mCommonDetailsViewJurisdictionData)
    }

    /** 底部TabLayout 点击事件 */
    override fun onBottomTabLayoutChildrenClick(string: String) {
        when (string) {
            "作废" -> {
                // The confirmation text is filled with module names for types 2 and 12, with 12
                // used twice.
                showClickMoreDeleteDialog(
                        //:  作废要关联的是商机还是客户，这个根据合同实际关联的是哪个来取值，取值的话根据数据权限接口取值。显示上是：作废要关联的是xxx合同还是xxx客户1.商机2.合同
                        //:  弹出文案：合同变为作废状态后，就无法继续进行操作，建议您完善相应的信息后，再做此操作，确认使该合同变更为作废么？
                        String.format(
                                UIUtils.getString(R.string.crm_name_contract_become_invalid_hint,
                                        //: ==> [合同] - 替换全局统一的“模块名称”
                                        CRMDataUtils.getModuleName(2),
                                        CRMDataUtils.getModuleName(12),
                                        CRMDataUtils.getModuleName(12)
                                )
                        )
                )

            }
        }
    }

    override fun onClickMoreDeleteDialogClick() {
        // The invalidate request is sent only when the contract has an id. Its success is handled
        // in onDataSuccessed.
        instanceBean.id?.let {
            mPresenter.getContractBatchChangeInvalid(it)
        }
    }

    private fun onSuccessedJurisdiction(data: Any? = null) {
        (data as? ArrayList<*>)?.let {

            //: 取出权限数据，控制UI相关操作
            if (it.isEmpty()) {
                startWithPop(NullJurisdictionFragment.newInstance())
                return@let
            }

            // When the base class rejects the permission data, nothing more loads, so the page
            // stays without contract data.
            if (!setDetailsViewJurisdiction(getModuleType(), it)) {
                return@let
            }

            upData()
        } ?: startWithPop(NullJurisdictionFragment.newInstance())
    }

    override fun showPhoneCallDialog(phoneNum: String?, fixPhoneNum: String?) {
        // The contact phones are requested and the dialog opens at once with a cleared list. When
        // the reply lands, setContactPhoneData fills the already open dialog through
        // upBottomMorePhoneList.
        instanceBean.id?.let {
            mPresenter.getContractListContactPhoneByBusinessIdBusinessId(it)
        }

        setContactPhoneData()
        showBottomMorePhoneListDialog()
    }

    private var mBottomMorePhoneListDialog: BottomMorePhoneListDialog? = null

    private fun showBottomMorePhoneListDialog() {

        // The dialog is built once and reused. Its new-contact action opens ContactsFragment
        // pre-linked to this contract and its customer.
        if (mBottomMorePhoneListDialog == null) {
            mBottomMorePhoneListDialog = BottomMorePhoneListDialog.newInstance(context)?.init(context,
                    object : OnBottomMorePhoneListDialogListener {
                        override fun onBottomMorePhoneListNewContactClick() {

                            start(ContactsFragment.newInstance(
                                    ContactsInstanceBean(
                                            isSomeoneElses = true,
                                            intoType = 4,
                                            requestAssociatedBean = RequestAssociatedBean(
                                                    typeString = "contract",
                                                    id = instanceBean.id,
                                                    isCustomerIsJurisdiction = false,
                                                    teamIds = instanceBean.teamIds,
                                                    customerId = instanceBean.customerId,
                                                    customerName = instanceBean.customerName
                                            )
                                    )
                            ))
                        }
                    })
        }

        // The list is refreshed before every display so the dialog shows current state data.
        upBottomMorePhoneList()
        mBottomMorePhoneListDialog?.showDialog()
    }

    private fun upBottomMorePhoneList() {
        // This does nothing until the dialog has been created. It merges principal, customer and
        // contact phones, and allows adding contacts according to the permission data.
        mBottomMorePhoneListDialog?.upListData(
                CRMDataUtils.integrationPhoneList(
                        instanceBean.principalPhone,
                        instanceBean.principalTelephone,
                        instanceBean.customerPhone,
                        instanceBean.customerTelephone,
                        instanceBean.customerName,
                        instanceBean.contactPhoneList
                ),
                mCommonDetailsViewJurisdictionData.isAddAssociatedContactsJurisdiction
        )
    }

    override fun onClick(v: View, id: Int) {
        when (id) {
            R.id.tv_edit -> {
                // Edit opens only after base info has loaded. If instanceBean.bean is null, the
                // return exits onClick without navigating.
                start(ContractEditFragment.newInstance(
                        ContactEditInstanceBean(
                                isEdit = true,
                                bean = instanceBean.bean ?: return,
                                saveTemplateId = instanceBean.saveTemplateId,
                                //: 负责人
                                customerResponsiblePersonNameString = instanceBean.principalName,
                                customerResponsiblePersonIdString = instanceBean.principalBy,
                                customerDepartmentOfPersonInChargeString = instanceBean.principalDept,
                                customerDepartmentOfPersonInChargePhoneString = instanceBean.principalTelephone,
                                //: 关联信息
                                customerId = instanceBean.customerId,
                                customerName = instanceBean.customerName,
                                contactsId = instanceBean.contactsId,
                                contactsName = instanceBean.contactsName,
                                partnerId = instanceBean.partnerId,
                                partnerName = instanceBean.partnerName,
                                businessOpportunityId = instanceBean.businessOpportunityId,
                                businessOpportunityName = instanceBean.businessOpportunityName,
                                teamIds = instanceBean.teamIds
                        ))
                )
            }
        }
    }

    override fun onDataSuccessed(string: String?, data: Any?) {
        // Replies are matched by exact URL. Any URL not listed below is ignored.
        if (string == CRMApiUrl.CRM_APP_CONTRACT_LIST_CONTACT_PHONE_BY_CONTRACT_ID) {
            setContactPhoneData(data)
        } else if (string == CRMApiUrl.CRM_APP_CONTRACT_BASE_INFO_GET) {
            setData(data)
        } else if (string == CRMApiUrl.CRM_APP_CONTRACT_FIELD_PC_NAME_GET_CONTRACT_STATUS_LIST) {
            setContractFieldPcNameGetContractStatusList(data)
        } else if (string == CRMApiUrl.CRM_APP_CONTRACT_CHANGE_CONTRACT_STATE) {
            ToastUtil.show(getString(R.string.crm_name_the_operation_was_successful))

            // After a status change, the base info is reloaded so the header shows the new status.
            upData()
        } else if (string == CRMApiUrl.CRM_APP_CONTRACT_BATCH_CHANGE_INVALID) {
            ToastUtil.show(getString(R.string.crm_name_the_operation_was_successful))

            //: sendBus
            RxBus.getDefault().post(ContractEvent(true, instanceBean.id.toString()))
            RxBus.getDefault().post(CustomerDetailsEvent().apply {
                this.isRelevantRefresh = true
                this.setTypeList(arrayListOf(CommonDetailsFragment.mTabTitleContractStr))
            })

            pop()
        } else if (string == mJurisdictionType) {
            onSuccessedJurisdiction(data)
        }
    }

    /**
     * 关联功能子类设置 -- 名称
     */
    override fun getDetailsName(): String {
        // A null name or id is returned as "" to the base class.
        return instanceBean.name ?: ""
    }

    /**
     * 关联功能子类设置 -- ID
     */
    override fun getDetailsId(): String {
        return instanceBean.id ?: ""
    }

    /**
     * 关联功能子类设置 -- 模块
     */
    override fun getModuleType(): Int {
        // This fixed module type is passed to every helper that needs one: the title, the bottom
        // tabs, the permission request and the related-field building.
        return 12
    }
}
