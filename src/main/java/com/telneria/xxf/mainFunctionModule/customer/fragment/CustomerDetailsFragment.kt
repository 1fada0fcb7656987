/*
 * Shows one customer's detail screen on top of the shared details base fragment. It loads in a
 * fixed chain: permission data first, then, only if that is accepted, the customer record, which
 * fills the header, the principal list, the related-module tabs and the bottom actions. Every
 * presenter result comes back through onDataSuccessed, which picks its branch by request URL.
 * RxBus events act at once when the screen is visible; otherwise they set flags that
 * onHiddenChanged consumes on the next show. The person-in-charge picker reports back through
 * onPickConfirmClick, and instanceBean holds the state that all these paths share.
 */
package com.telneria.xxf.mainFunctionModule.customer.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.framework.dialog.CommonBusinessDialog
import com.draredex.baselibrary.framework.toast.ToastUtil
import com.telneria.xxf.R
import com.telneria.xxf.app.APPHelp
import com.telneria.xxf.app.AppConfig
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.app.CRMH5Help
import com.telneria.xxf.app.entry.CarRouteEnum
import com.telneria.xxf.dialog.MoveToTheHighSeasSelectDialog
import com.telneria.xxf.dialog.SimpleTwoButtonDialog
import com.telneria.xxf.dialog.entry.MoveToTheHighSeasSelectItem
import com.telneria.xxf.dialog.listener.MoveToTheHighSeasSelectDialogListener
import com.telneria.xxf.dialog.listener.OnBtnConfirmListener
import com.telneria.xxf.mainFunctionModule.abnormal.AbnormalFragment
import com.telneria.xxf.mainFunctionModule.clue.fragment.CluePoolMoveInAndInvalidFragment
import com.telneria.xxf.mainFunctionModule.commonDetails.CommonDetailsFragment
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonDetailsBottomTabLayoutItem
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.RelevantDetailedInformationUpDataItem
import com.telneria.xxf.mainFunctionModule.currency.presenter.CurrencyPresenter
import com.telneria.xxf.mainFunctionModule.customer.entry.CustomerDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.customer.entry.CustomerListDataItem
import com.telneria.xxf.mainFunctionModule.customer.presenter.CustomerPresenter
import com.telneria.xxf.mainFunctionModule.entry.RequestAssociatedBean
import com.telneria.xxf.mainFunctionModule.entry.RequestAssociatedBeanList
import com.telneria.xxf.mainFunctionModule.event.CustomerDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.CustomerEvent
import com.telneria.xxf.mainFunctionModule.event.InternationaWatersEvent
import com.telneria.xxf.mainFunctionModule.event.RelatedCommonEvent
import com.telneria.xxf.mainFunctionModule.internationalWaters.entry.CustomerListCustomerPoolItem
import com.telneria.xxf.mainFunctionModule.jurisdiction.NullJurisdictionFragment
import com.telneria.xxf.mainFunctionModule.jurisdiction.entry.CommonDetailsViewJurisdictionData
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.utils.CRMStartRelatedUtils
import com.telneria.xxf.mainFunctionModule.view.CrmCustomerDetailsHeaderView
import com.telneria.xxf.mainTab.bookpick.BookPickFragment
import com.telneria.xxf.mainTab.mine.subAddressBook.entry.BookCollectItem
import com.telneria.xxf.mainTab.mine.subSchedule.MineScheduleFragment
import com.platform.h5.pulgin.bus.RxBus

import java.util.ArrayList
import java.util.HashMap

/**
 * 客户详情
 */

class CustomerDetailsFragment : CommonDetailsFragment(), BookPickFragment.OnBookPickConfirmClickListener {

    /**
     * Replaced in initView by the bean from the arguments. It carries the ids, the selected
     * principal index (lastPagerNum), one-shot dialog flags and the loaded record, and every later
     * step reads or writes it.
     */
    private var instanceBean: CustomerDetailsInstanceBean = CustomerDetailsInstanceBean() //实例化bean

    /**
     * Both presenters are registered in initPresenter, and their results arrive in
     * onDataSuccessed, keyed by request URL.
     */
    private var mPresenter: CustomerPresenter = CustomerPresenter()
    private var mCurrencyPresenter: CurrencyPresenter = CurrencyPresenter()

    companion object {
        // The bean may be null; initView then falls back to an empty bean whose null id makes
        // upJurisdictionData send no request, so nothing loads.
        fun newInstance(bean: CustomerDetailsInstanceBean? = null) = CustomerDetailsFragment().apply {
            arguments = Bundle().apply {
                putSerializable("BEAN", bean)
            }
        }
    }

    override fun initPresenter() {
        addPresenter(mPresenter)
        addPresenter(mCurrencyPresenter)
    }

    override fun registerRxBus() {
        // Handles at most one action per event, because the branches are tested in order: pop,
        // permission change, refresh, related-module refresh.
        addDisposable(
                RxBus.getDefault().toObservable(CustomerDetailsEvent::class.java).subscribe {
                    if (mFragmentIsDestroy) {
                        return@subscribe
                    }
                    if (it != null) {
                        //删除
                        if (it.isPop()) {
                            // The flag is set before the visibility check so that a hidden screen
                            // pops later in onHiddenChanged; a visible one clears the flag and
                            // pops now.
                            isRxBusPop = true
                            if (isVisible()) {
                                isRxBusPop = false
                                pop()
                            }
                        }
                        //修改权限
                        else if (it.isJurisdiction()) {
                            isRxBusJurisdiction = true
                            // Clearing these ids means the next permission request is sent with an
                            // empty team id. The flag set above is cleared inside
                            // upJurisdictionData rather than here.
                            instanceBean.responsiblePersonId = ""
                            instanceBean.teamId = ""
                            initTeamEdit()
                            if (isVisible()) {
                                upJurisdictionData()
                            }
                        }
                        //刷新跟进情况
                        else if (it.isRefresh()) {
                            isRxBusUpData = true
                            if (isVisible()) {
                                isRxBusUpData = false
                                upJurisdictionData()
                            }
                        }
                        //关联模块刷新
                        else if (it.isRelevantRefresh()) {
                            isRxBusRelevantRefresh = true
                            val typeList: ArrayList<String> = it.typeList
                            // Stored so that a deferred refresh in onHiddenChanged can replay the
                            // same module types; each type refreshes one related module.
                            mRxBusRelevantRefreshTypeList = typeList
                            if (isVisible()) {
                                isRxBusRelevantRefresh = false
                                mRxBusRelevantRefreshTypeList?.forEach { type ->
                                    upRelevantDetailedInformation(
                                            stringType = type,
                                            upData = true
                                    )
                                }
                            }
                        }
                    }
                }
        )
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only the first pending flag in this order is handled per show; any others wait for a
        // later show. The final else reopens a dialog after returning from the person picker.
        if (!hidden && !mFragmentIsDestroy) {
            if (isRxBusPop) {
                isRxBusPop = false
                pop()
            } else if (isRxBusJurisdiction) {
                upJurisdictionData()
            } else if (isRxBusUpData) {
                isRxBusUpData = false
                upJurisdictionData()
            } else if (isRxBusRelevantRefresh) {
                isRxBusRelevantRefresh = false
                mRxBusRelevantRefreshTypeList?.forEach {
                    upRelevantDetailedInformation(
                            stringType = it,
                            upData = true
                    )
                }
            } else {
                // Set by onSetPersonInChargeClick before the picker opened; the dialog is rebuilt
                // and filled with the name that onPickConfirmClick stored.
                if (isShowClueDetailsAssignThisLeadDialog) {
                    isShowClueDetailsAssignThisLeadDialog = false
                    showClueDetailsAssignThisLeadDialog()
                    instanceBean.setPersonInChargeName?.let {
                        mClueDetailsAssignThisLeadDialog?.setPersonInChargeData(it)
                    }
                } else {
                    // Set by startMoveToTheHighSeasClick. The chosen principal's name and id are
                    // pushed into the reopened move dialog; null values become empty strings.
                    if (instanceBean.isMoveToTheHighSeasDialog == true) {
                        instanceBean.isMoveToTheHighSeasDialog = false
                        showMoveToTheHighSeasSelectDialog()
                        mMoveToTheHighSeasSelectDialog?.upIsPrincipalData(
                                principalName = instanceBean.setPersonInChargeName.orEmpty(),
                                principalId = instanceBean.setPersonInChargeId.orEmpty()
                        )
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing or non-matching argument yields an empty bean, not a crash.
        instanceBean = arguments?.getSerializable("BEAN") as? CustomerDetailsInstanceBean
                ?: CustomerDetailsInstanceBean()
        // The businessId property is added only for a non-blank id, while businessType is always
        // "customer". These are filled before super.initView runs.
        isBuriedPoint = true
        if (!instanceBean.id.isNullOrBlank()) {
            mPropertiesBuriedPoint["businessId"] = instanceBean.id.orEmpty()
        }
        mPropertiesBuriedPoint["businessType"] = "customer"
        super.initView(savedInstanceState)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

    }

    override fun initAnimationEndData() {
        // Starts the load chain once the enter animation ends: permissions, then
        // onSuccessedJurisdiction, then upData, then setData.
        upJurisdictionData()
    }

    private var headerView: CrmCustomerDetailsHeaderView? = null

    override fun getTitleString(): String {
        // The module name for type 2 is formatted into the title placeholder.
        return getString(R.string.crm_name_placeholder_details, CRMDataUtils.getModuleName(2))
    }

    override fun addTopView(): View? {
        // With no context the header stays null, and setData then skips filling it.
        headerView = context?.let { CrmCustomerDetailsHeaderView(it) }
        return headerView
    }

    /** 权限刷新 */
    private fun upJurisdictionData() {
        // Clearing this flag keeps onHiddenChanged from repeating the permission reload. A null id
        // sends nothing, which stops the whole chain.
        isRxBusJurisdiction = false
        instanceBean.id?.let {
            mPresenter.getJurisdctionDetails(
                    tag = mJurisdictionType,
                    id = it,
                    moduleType = 2,
                    mTeamIds = instanceBean.teamId.orEmpty()
            )
        }
    }

    /** 获取数据刷新 */
    private fun upData() {
        instanceBean.id?.let {
            // Its result reaches setData through onDataSuccessed.
            mPresenter.getAppCustomerGetCustomerDetail(it)
        }
    }

    override fun refreshData() {
        // Resets to the first principal and disables the team-tab listener until the post in
        // setData enables it again.
        instanceBean.lastPagerNum = 0
        instanceBean.isCommonTeamTabChangeListener = false
        upJurisdictionData()
        super.refreshData()
    }

    /**
     * 设置数据
     */
    private fun setData(data: Any?) {
        // A failed cast, including null data, replaces this screen with AbnormalFragment, and
        // nothing below runs.
        val item = data as? CustomerListDataItem.Bean
        if (item == null) {
            startWithPop(AbnormalFragment.newInstance())
            return
        }
        instanceBean.bean = item

        instanceBean.bean?.let { bean ->
            //客户状态
            bean.customerStatus?.let {
                instanceBean.customerStatus = it
            }

            inflateVsCommonTopView()
            inflateVsCommonTabView()
            inflateVsCommonBottomTableView()

            headerView?.setData(item = bean, businessListener = this, newsListener = this)
            // The team list is used when isTeams is true, the old user list otherwise. All
            // principal-derived values below come from this one list.
            val list = if (bean.isTeams) bean.userVOList else bean.oldUserVOList
            //负责人列表
            setPrincipalUserList(list = CRMDataUtils.switchChangeThePersonInChargeItem(list))
            //客户负责人
            instanceBean.customerResponsiblePersonNameString = CRMDataUtils.mergeCustomerPersonStringList(list)
            //负责人名称
            val departmentStringList = ArrayList<String>()
            // principalNames gets each entry's userName in list order.
            list.forEach {
                departmentStringList.add(it.userName)
            }
            bean.principalNames = departmentStringList
            //所属部门
            instanceBean.customerDepartmentOfPersonInChargeString = CRMDataUtils.mergeSlantBarStringList(bean.departmentList)

            //手机号码
            instanceBean.phoneNum = bean.customerMobile.orEmpty()
            //固定电话
            instanceBean.fixPhoneNum = bean.customerTel.orEmpty()
            //商家
            instanceBean.custCompanyId = bean.custCompanyId
            //详细地址
            instanceBean.detailAddress = bean.addressDetail ?: bean.detailAddress.orEmpty()

            //数据规则ID
            instanceBean.validRuleId = bean.validRuleId
            //跟进提醒状态
            instanceBean.remindStatus = bean.remindStatus
            //公海名称
            instanceBean.internationalWatersName = if (!TextUtils.isEmpty(bean.highSeas)) bean.highSeas.toString() else ""
            //公海ID
            instanceBean.internationalWatersId = if (!TextUtils.isEmpty(bean.customerPoolId)) bean.customerPoolId.toString() else ""

            //负责人
            instanceBean.responsiblePersonId = getPrincipalUserListUserId(position = instanceBean.lastPagerNum ?: 0) ?: ""
            //团队id
            instanceBean.teamId = getPrincipalUserListTeamId(position = instanceBean.lastPagerNum ?: 0) ?: ""
            //客户名称
            instanceBean.name = CRMDataUtils.transformationNullOrEmpty(bean.customerName)
            //商家名称
            instanceBean.companyName = CRMDataUtils.transformationNullOrEmpty(bean.customerName)

            // Runs after the principal list is set above and before the check below, which reads
            // teamEdit.
            initTeamEdit()

            //不可编辑
            if (!list.isNullOrEmpty() && instanceBean.teamEdit == false) {
                mCommonDetailsViewJurisdictionData.apply {
                    //跟进记录
                    isNewFollowUpRecordsJurisdiction = false
                    isDeleteFollowUpRecordsJurisdiction = false
                    isCollectionOfFollowUpRecordsJurisdiction = false
                    //相关团队
                    isAddRelatedTeamsJurisdiction = false
                    isEditRelatedTeamsJurisdiction = false
                    //相关联系人
                    isAddAssociatedContactsJurisdiction = false
                    isEditAssociatedContactsJurisdiction = false
                    //相关商机
                    isAddAssociatedBusinessJurisdiction = false
                    isEditAssociatedBusinessJurisdiction = false
                    //相关伙伴
                    isAddAssociatedPartnersJurisdiction = false
                    isEditAssociatedPartnersJurisdiction = false
                    //相关报表
                    isAddAssociatedStatementJurisdiction = false
                    isEditAssociatedStatementJurisdiction = false
                    //相关企业信息
                    isAddAssociatedBusinessInformationJurisdiction = false
                    isEditAssociatedBusinessInformationJurisdiction = false
                    //相关客户
                    isAddAssociatedCustomersJurisdiction = false
                    isEditAssociatedCustomersJurisdiction = false
                    //相关提成分配记录
                    isAddAssociatedCommissionDistributionRecordJurisdiction = false
                    isEditAssociatedCommissionDistributionRecordJurisdiction = false
                    //相关合同
                    isAddAssociatedContractJurisdiction = false
                    isEditAssociatedContractJurisdiction = false
                    //相关产品
                    isAddAssociatedProductJurisdiction = false
                    isEditAssociatedProductJurisdiction = false
                }
            }

            // Posted on the tab view's queue and skipped when there are no tab fragments; in that
            // case the team-tab listener stays disabled. Selection callbacks fired during the
            // team-tab inflation still see the listener disabled and return early, because it is
            // enabled only afterwards.
            mVsCommonTabView?.post {
                if (mFragment.size <= 0) {
                    return@post
                }
                upRelevantDetailedInformationAll()
                inflateVsCommonTeamTabView(position = instanceBean.lastPagerNum ?: 0)
                instanceBean.isCommonTeamTabChangeListener = true
            }

            // These open flags are one-shot: each is cleared before its permission check, so a
            // later reload does not fire it again. A missing permission returns before the list
            // events below are posted.
            if (instanceBean.startOpenFollow == true) {
                instanceBean.startOpenFollow = false
                //写跟进
                if (!mCommonDetailsViewJurisdictionData.isNewFollowUpRecordsJurisdiction) {
                    ToastUtil.show(UIUtils.getString(R.string.crm_name_you_have_no_access))
                    return
                }
                onBottomTabLayoutClick(string = "写跟进")
            } else if (instanceBean.startOpenDistribution == true) {
                //分配
                instanceBean.startOpenDistribution = false
                if (!mCommonDetailsViewJurisdictionData.isDistributionJurisdiction) {
                    ToastUtil.show(UIUtils.getString(R.string.crm_name_you_have_no_access))
                    return
                }
                onBottomTabLayoutClick(string = AppConfig.CRM_CONTENT_DISTRIBUTION)
            }

            // Sends the freshly loaded record to the customer list and high-seas screens so they
            // can update their row.
            RxBus.getDefault().post(CustomerEvent().apply {
                isChangeItemBean = true
                itemBean = instanceBean.bean
            })
            RxBus.getDefault().post(InternationaWatersEvent().apply {
                isChangeItemBean = true
                itemBean = instanceBean.bean
            })
        }

    }

    /**
     * This runs once per load cycle. A switch that sends a request disables it, and only setData's
     * post enables it again, after the permission and detail requests finish.
     */
    override fun onCommonTeamTabChangeListener(position: Int) {
        if (instanceBean.isCommonTeamTabChangeListener == false) {
            return
        }

        // A repeat of the current index is ignored. The new index is stored before the -1 check,
        // so -1 is recorded but triggers no request. Example: lastPagerNum 0, tab 1 chosen, so
        // index 1 is stored, its ids are taken unless empty (empty keeps the previous ids), and
        // permissions reload; the setData that follows reads index 1 again.
        if (instanceBean.lastPagerNum != null && instanceBean.lastPagerNum == position) {
            return
        }
        instanceBean.lastPagerNum = position

        if (position == -1) {
            return
        }
        instanceBean.isCommonTeamTabChangeListener = false
        val userId: String? = getPrincipalUserListUserId(position)
        if (!userId.isNullOrEmpty()) {
            instanceBean.responsiblePersonId = userId
        }
        val teamId: String? = getPrincipalUserListTeamId(position)
        if (!teamId.isNullOrEmpty()) {
            instanceBean.teamId = teamId
        }
        initTeamEdit()
        upJurisdictionData()
    }


    private fun initTeamEdit() {
        // A null team-edit value counts as false, which lets setData apply its read-only
        // restriction.
        instanceBean.teamEdit = getPrincipalUserListTeamEdit(position = instanceBean.lastPagerNum ?: 0) ?: false
    }

    /** 刷新全部关联模块 */
    private fun upRelevantDetailedInformationAll() {
        // A null tab list refreshes nothing.
        mTabLayoutList?.forEach {
            upMyRelevantDetailedInformation(it)
        }
    }

    /** 刷新单个关联模块 */
    private fun upMyRelevantDetailedInformation(stringType: String = "") {
        // One request bean is shared by all eleven entries below; only the key string differs. Its
        // team-id list always has exactly one element, which may be an empty string.
        val requestAssociatedBean = RequestAssociatedBean(
                "customer",
                instanceBean.id,
                true,
                arrayListOf(instanceBean.teamId.orEmpty()),
                relatedId = instanceBean.id,
                relatedName = instanceBean.name
        )
        upRelevantDetailedInformation(
                RelevantDetailedInformationUpDataItem(
                        stringType,
                        true,
                        true,
                        true,
                        CRMStartRelatedUtils.getDetailsItem(
                                instanceBean.bean?.customerFieldValueVOList,
                                getModuleType(),
                                customerPoolId = instanceBean.bean?.customerPoolId,
                                remindStatus = instanceBean.bean?.remindStatus,
                                validRuleId = instanceBean.bean?.validRuleId
                        ),
                        instanceBean.bean?.createdByStr,
                        instanceBean.bean?.createdTime,
                        instanceBean.bean?.updatedByStr,
                        instanceBean.bean?.updatedTime,
                        instanceBean.id,
                        instanceBean.name,
                        2,
                        teamId = instanceBean.teamId,
                        jurisdictionData = mCommonDetailsViewJurisdictionData,
                        businessType = "1",
                        custCompanyId = instanceBean.custCompanyId.orEmpty(),
                        requestAssociatedBeanList = arrayListOf(
                                RequestAssociatedBeanList(requestAssociatedBean, "EssentialInformation"),
                                RequestAssociatedBeanList(requestAssociatedBean, "followUpRecord"),
                                RequestAssociatedBeanList(requestAssociatedBean, "relatedTeams"),
                                RequestAssociatedBeanList(requestAssociatedBean, "contact"),
                                RequestAssociatedBeanList(requestAssociatedBean, "statement"),
                                RequestAssociatedBeanList(requestAssociatedBean, "businessInformation"),
                                RequestAssociatedBeanList(requestAssociatedBean, "contract"),
                                RequestAssociatedBeanList(requestAssociatedBean, "business"),
                                RequestAssociatedBeanList(requestAssociatedBean, "partner"),
                                RequestAssociatedBeanList(requestAssociatedBean, "billingEntity"),
                                RequestAssociatedBeanList(requestAssociatedBean, "operationLog")
                        )
                )
        )
    }

    override fun getBottomTableList(): ArrayList<CommonDetailsBottomTabLayoutItem> {
        // The bottom actions depend on the module type and the permission data current at the time
        // of the call.
        return CRMDataUtils.getCommonDetailsBottomTableList(
                context,
                getModuleType(),
                mCommonDetailsViewJurisdictionData
        )
    }

    override fun onClickMoreDeleteDialogClick() {
        // On success, onDataSuccessed broadcasts the deletion and pops this screen.
        instanceBean.id?.let {
            mPresenter.getCustomerDetailsDataDelete(it)
        }
    }

    /** 显示无法删除 */
    private fun showClickMoreNoDeleteDialog() {
        // Single-button notice naming module 2 and its related contracts and opportunities; the
        // button only dismisses.
        SimpleTwoButtonDialog.newInstance(context).setSingleBtnText(getString(R.string.crm_name_got_it)).setSingleBtn()
                .setTitle("无法删除")
                .setContentText("该${CRMDataUtils.getModuleName(2)}于【合同】、【商机】存在相关数据，请先删除相关数据。")
                .setSureBtnListener(object : OnBtnConfirmListener {
                    override fun onClick(dialog: CommonBusinessDialog<CommonBusinessDialog<*>>?) {
                        dialog?.dismissDialog()
                    }
                })
                .showDialog()
    }

    /** 显示点击认领 */
    private fun showClickClaimDialog() {
        SimpleTwoButtonDialog.newInstance(context).setNoTitle()
                .setContentText("确定认领该${CRMDataUtils.getModuleName(2)}？")
                .setSureBtnListener(object : OnBtnConfirmListener {
                    override fun onClick(dialog: CommonBusinessDialog<CommonBusinessDialog<*>>?) {
                        dialog?.dismissDialog()
                        instanceBean.id?.let {
                            // Claims the customer for the logged-in user, whose id is sent as a
                            // string. On success the screen shows a toast, posts list refresh
                            // events and pops.
                            mPresenter.getAppCustomerClaimCustomer(id = it, userId = APPHelp.getInstance().userData.id.toString())
                        }
                    }
                }).showDialog()
    }

    /**
     * Created on first use by showMoveToTheHighSeasSelectDialog and reused afterwards; the field
     * keeps whatever the builder chain returns.
     */
    private var mMoveToTheHighSeasSelectDialog: MoveToTheHighSeasSelectDialog? = null

    /** 显示移入公海确认 */
    private fun showClickMoveToTheHighSeasDialog() {
        SimpleTwoButtonDialog.newInstance(context).setNoTitle()
                .setContentText(getString(R.string.crm_name_are_you_sure_you_want_to_move_this_customer_to_the_high_seas_placeholder, CRMDataUtils.getModuleName(2), CRMDataUtils.getModuleName(6)))
                .setSureBtnListener(object : OnBtnConfirmListener {
                    override fun onClick(dialog: CommonBusinessDialog<CommonBusinessDialog<*>>?) {
                        dialog?.dismissDialog()
                        instanceBean.id?.let {
                            mPresenter.getAppCustomerMoveHighSeas(id = it)
                        }
                    }
                }).showDialog()
    }

    /** 选择负责人 */
    override fun onSetPersonInChargeClick() {
        // The picker allows one pick, and its result arrives in onPickConfirmClick. The flag set
        // after start is consumed by onHiddenChanged to reopen the assign dialog.
        BookPickFragment.newInstance(getString(R.string.crm_name_select_the_person_in_charge), maxPickNum = 1)
                .apply {
                    mOnBookPickConfirmClickListener = this@CustomerDetailsFragment
                }
                .also {
                    start(it)
                }
        this@CustomerDetailsFragment.isShowClueDetailsAssignThisLeadDialog = true
    }

    /**
     * 点击转移选择负责人
     */
    private fun startMoveToTheHighSeasClick() {
        BookPickFragment.newInstance(getString(R.string.crm_name_select_the_person_in_charge), maxPickNum = 1)
                .apply {
                    mOnBookPickConfirmClickListener = this@CustomerDetailsFragment
                }
                .also {
                    start(it)
                }
        // This flag makes onHiddenChanged reopen the move dialog instead of the assign dialog.
        instanceBean.isMoveToTheHighSeasDialog = true
    }

    /** 分配负责人确认 */
    override fun onClueDetailsAssignThisLeadDialogSureClick() {
        // With no selection, the method shows a toast and reopens the picker. Otherwise it sends
        // the update with type "2", clears the selection so the next assignment starts empty,
        // shows the cleared name and dismisses the dialog.
        if (instanceBean.setPersonInChargeId.isNullOrEmpty()) {
            ToastUtil.show(getString(R.string.crm_name_please_select_the_person_in_charge))
            onSetPersonInChargeClick()
        } else {
            mPresenter.setAppPartnerTeamUpdateCustomer(instanceBean.id.toString(), "2", instanceBean.setPersonInChargeId.toString(), instanceBean.setPersonInChargeName.toString())
            instanceBean.setPersonInChargeId = ""
            instanceBean.setPersonInChargeName = ""
            instanceBean.setPersonInChargePositionName = ""
            mClueDetailsAssignThisLeadDialog?.setPersonInChargeData(instanceBean.setPersonInChargeName.toString())
            mClueDetailsAssignThisLeadDialog?.dismissMyDialog()
        }
    }




    override fun onClick(view: View?, id: Int) {
        // Dispatches by clicked view id; the news icon only shows a toast.
        if (id == R.id.tv_edit) {
            start(CustomerEditFragment.newInstance(
                    isEdit = true,
                    mBean = instanceBean.bean,
                    internationalWatersId = instanceBean.internationalWatersId,
                    internationalWatersName = instanceBean.internationalWatersName,
                    customerResponsiblePersonNameString = instanceBean.customerResponsiblePersonNameString.orEmpty(),
                    customerDepartmentOfPersonInChargeString = instanceBean.customerDepartmentOfPersonInChargeString.orEmpty()
            ))
        } else if (id == R.id.iv_business) {
            start(CustomerBusinessInformationDetailsFragment.newInstance(mId = instanceBean.companyName.toString()))
        } else if (id == R.id.iv_news) {
            //跳转消息界面(群聊)
            ToastUtil.show("建立群聊发送消息")
        }
    }

    override fun onBottomTabLayoutChildrenClick(string: String) {
        // Matches action labels by exact string, so these must equal the labels getBottomTableList
        // produces; unmatched labels do nothing. The conversion-record label is rebuilt with
        // module name 1 on every call.
        if (string == AppConfig.CRM_CONTENT_DISTRIBUTION) {
            showClueDetailsAssignThisLeadDialog()
        } else if (string == "认领") {
            // 认领
            showClickClaimDialog()
        } else if (string == "作废") {
            // 作废
            instanceBean.id?.let {
                start(CluePoolMoveInAndInvalidFragment.newInstance(3, it))
            }
        } else if (string == "日程") {
            //日程
            start(MineScheduleFragment.newInstance())
        } else if (string == String.format("查看%s转化记录", CRMDataUtils.getModuleName(1))) {
            // 查看线索转化记录
            instanceBean.id?.let {
                start(CustomerClueFragment.newInstance(intoType = 0, mId = it))
            }
        } else if (string == "转移") {
            // 转移
            showMoveToTheHighSeasSelectDialog()
        } else if (string == "退回公海") {
            //退回公海
            instanceBean.id?.let {
                start(
                        CluePoolMoveInAndInvalidFragment.newInstance(
                                if (getModuleType() == 6) 4 else 3,
                                it
                        )
                )
            }
        } else if (string == "上门拜访") {
            //上门拜访
            mCurrencyPresenter.getTicketOfficialCarGet()
        }
    }

    /**
     * 显示点击转移dialog
     */
    private fun showMoveToTheHighSeasSelectDialog() {
        // The pool list is fetched only while empty or null, but the principal check is sent every
        // time. Both answers arrive later and update the dialog if it exists.
        if (instanceBean.moveToTheHighSeasSelectList.isNullOrEmpty()) {
            mPresenter.getCustomerPoolConfigMutilCustomerPool()
        }
        instanceBean.id?.let {
            mPresenter.getCustomerTeamMoveCustomerCheckPrincipal(it)
        }

        // A first-time dialog starts with the principal flag false and status "0" when those
        // values are null, while a reused dialog keeps its previous state for null values. With no
        // context, no dialog is built and nothing is shown.
        if (mMoveToTheHighSeasSelectDialog == null) {
            context?.let { context ->
                mMoveToTheHighSeasSelectDialog = MoveToTheHighSeasSelectDialog.newInstance(context)
                        ?.init(context, object : MoveToTheHighSeasSelectDialogListener {

                            override fun onOptionDetermineClick(type: String, principalId: String) {
                                instanceBean.id?.let {
                                    // On success onDataSuccessed shows a toast, posts list refresh
                                    // events and pops.
                                    mPresenter.getCustomerMovePoolCustomer(it, type.toString(), principalId.toString())
                                }
                            }

                            override fun onSelectThePersonInChargeClick() {
                                startMoveToTheHighSeasClick()
                            }
                        })
                        ?.upListData(instanceBean.moveToTheHighSeasSelectList)
                        ?.upIsPrincipalExist(instanceBean.isPrincipalExist ?: false)
                        ?.upLlRemovedFromTheHighSeas(instanceBean.customerStatus ?: "0")
            }
        } else {
            mMoveToTheHighSeasSelectDialog?.upListData(instanceBean.moveToTheHighSeasSelectList)
            instanceBean.isPrincipalExist?.let { exist ->
                mMoveToTheHighSeasSelectDialog?.upIsPrincipalExist(exist)
            }
            instanceBean.customerStatus?.let {
                mMoveToTheHighSeasSelectDialog?.upLlRemovedFromTheHighSeas(it)
            }
        }
        mMoveToTheHighSeasSelectDialog?.showDialog()
    }

    /** 接口请求成功返回 */
    override fun onDataSuccessed(url: String?, data: Any?) {
        // Move-to-pool, move-to-high-seas, claim and allot share one outcome: toast, list refresh
        // events, pop. Delete also passes the id so lists and related screens can drop it.
        if (url == CRMApiUrl.CRM_APP_CUSTOMER_GET_CUSTOMER_DETAIL) {
            setData(data = data)
        } else if (url == CRMApiUrl.CRM_APP_CUSTOMER_MOVE_POOL_CUSTOMER) {
            ToastUtil.show(getString(R.string.crm_name_the_operation_was_successful))
            RxBus.getDefault().post(CustomerEvent(true))
            RxBus.getDefault().post(InternationaWatersEvent(true))
            pop()
        } else if (url == CRMApiUrl.CRM_APP_CUSTOMER_DELETE_CUSTOMER) {
            ToastUtil.show(getString(R.string.crm_name_deletion_succeeded))
            RxBus.getDefault().post(CustomerEvent(true, instanceBean.id.toString()))
            RxBus.getDefault().post(InternationaWatersEvent(true))
            RxBus.getDefault().post(RelatedCommonEvent(true, instanceBean.id.toString()))
            pop()
        } else if (url == CRMApiUrl.CRM_APP_CUSTOMER_MOVE_HIGH_SEAS || url == CRMApiUrl.CRM_APP_CUSTOMER_CLAIM_CUSTOMER || url == CRMApiUrl.CRM_APP_CUSTOMER_ALLOT_PRINCIPAL) {
            ToastUtil.show(getString(R.string.crm_name_the_operation_was_successful))
            RxBus.getDefault().post(CustomerEvent(true))
            RxBus.getDefault().post(InternationaWatersEvent(true))
            pop()
        } else if (url == mJurisdictionType) {
            onSuccessedJurisdiction(data)
        } else if (url == CRMApiUrl.CRM_APP_CUSTOMER_CUSTOMER_POOL_CONFIG_MUTIL_CUSTOMER_POOL) {
            setCustomerListCustomerPool(data)
        } else if (url == CRMApiUrl.CRM_APP_CUSTOMER_TEAM_MOVE_CUSTOMER_CHECK_PRINCIPAL) {
            // Any non-Boolean answer counts as no principal.
            instanceBean.isPrincipalExist = data as? Boolean ?: false
            instanceBean.isPrincipalExist?.let {
                mMoveToTheHighSeasSelectDialog?.upIsPrincipalExist(it)
            }
        } else if (url == CRMApiUrl.CRM_TICKET_OFFICIAL_CAR_GET) {
            // A failed cast leaves the empty default, and a blank result returns without
            // navigating.
            var item = ""
            try {
                item = data as String
            } catch (e: Exception) {
            }
            if (item.isNullOrBlank()) {
                return
            }
            CRMH5Help.getInstance().commonJumpPubCar(CarRouteEnum.RoutePlan, item, instanceBean.detailAddress ?: "")
        }
    }

    /** 客户详情权限返回 */
    private fun onSuccessedJurisdiction(data: Any?) {
        // An empty or non-list answer replaces this screen with NullJurisdictionFragment. A false
        // return from setDetailsViewJurisdiction stops the chain before the record request, so the
        // record loads only after permissions are accepted.
        val list = data as? ArrayList<CommonDetailsViewJurisdictionData>
        if (list.isNullOrEmpty()) {
            startWithPop(NullJurisdictionFragment.newInstance())
            return
        }
        if (!setDetailsViewJurisdiction(2, list)) {
            return
        }
        upData()
    }


    private fun setCustomerListCustomerPool(data: Any?) {
        val list = data as? ArrayList<CustomerListCustomerPoolItem.Bean>
        // An empty answer keeps the previous options. Otherwise the list is rebuilt with every
        // item unselected; if the list itself is null, nothing is stored.
        if (list.isNullOrEmpty()) {
            return
        }

        instanceBean.moveToTheHighSeasSelectList?.clear()
        list.forEach { listBean ->
            instanceBean.moveToTheHighSeasSelectList?.add(MoveToTheHighSeasSelectItem(listBean.name, listBean.id, false))
        }
        mMoveToTheHighSeasSelectDialog?.upListData(instanceBean.moveToTheHighSeasSelectList)
    }

    override fun onPickConfirmClick(bookSelectedMap: HashMap<String, BookCollectItem>) {
        var user: BookCollectItem? = null
        // The last non-null entry iterated wins; an empty map leaves the previous selection in
        // place. The stored name is then pushed into whichever dialogs exist.
        bookSelectedMap.entries.forEach {
            user = it.value ?: return@forEach
        }

        user?.let {
            instanceBean.setPersonInChargeId = it.id.toString()
            instanceBean.setPersonInChargeName = it.userName.toString()
            instanceBean.setPersonInChargePositionName = it.departmentName.toString()
        }

        mClueDetailsAssignThisLeadDialog?.setPersonInChargeData(instanceBean.setPersonInChargeName.toString())
        mMoveToTheHighSeasSelectDialog?.let {
            it.upIsPrincipalData(
                    instanceBean.setPersonInChargeName ?: "",
                    instanceBean.setPersonInChargeId ?: ""
            )
        }
    }


    override fun getModuleType(): Int {
        // Status "0" gives module type 2; any other value, null included, gives 6. Example: status
        // "1" gives 6, which shapes the bottom actions, the detail fields and the
        // return-to-high-seas mode.
        return if (instanceBean.customerStatus == "0") 2 else 6
    }

    override fun getDetailsName(): String {
        return instanceBean.name.toString()
    }

    override fun getDetailsId(): String {
        return instanceBean.id.toString()
    }

    override fun getDetailsPhoneNum(): String {
        // A null phone number is returned as an empty string, as is a null fixed-line number
        // below.
        return instanceBean.phoneNum ?: ""
    }

    override fun getDetailsFixPhoneNum(): String {
        return instanceBean.fixPhoneNum ?: ""
    }

}
