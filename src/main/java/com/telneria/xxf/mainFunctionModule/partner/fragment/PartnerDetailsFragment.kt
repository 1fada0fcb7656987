/*
 * Shows one partner's detail screen on top of the shared CommonDetailsFragment base, fetching its
 * data through PartnerPresenter. After the enter animation, or on refresh, a permission request
 * goes out first. Its result, routed through onDataSuccessed, unlocks the detail request, and
 * setData then fills instanceBean, inflates the views and reloads every related-information tab.
 * RxBus events that arrive while the fragment is hidden only set flags, and onHiddenChanged
 * replays them when it is shown again. Voiding the partner runs a confirm dialog, then a remove
 * request, then broadcasts deletion events and pops.
 */
package com.telneria.xxf.mainFunctionModule.partner.fragment

import android.os.Bundle
import android.view.View

import com.draredex.baselibrary.framework.toast.ToastUtil
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.dialog.SimpleTwoButtonDialog
import com.telneria.xxf.mainFunctionModule.abnormal.AbnormalFragment
import com.telneria.xxf.mainFunctionModule.commonDetails.CommonDetailsFragment
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonDetailsBottomTabLayoutItem
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.RelevantDetailedInformationUpDataItem
import com.telneria.xxf.mainFunctionModule.currency.entry.ChangeThePersonInChargeItem
import com.telneria.xxf.mainFunctionModule.customer.fragment.CustomerBusinessInformationDetailsFragment
import com.telneria.xxf.mainFunctionModule.entry.RequestAssociatedBean
import com.telneria.xxf.mainFunctionModule.entry.RequestAssociatedBeanList
import com.telneria.xxf.mainFunctionModule.event.PartnerDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.PartnerEvent
import com.telneria.xxf.mainFunctionModule.event.RelatedCommonEvent
import com.telneria.xxf.mainFunctionModule.jurisdiction.NullJurisdictionFragment
import com.telneria.xxf.mainFunctionModule.jurisdiction.entry.JurisdctionDetailsItem
import com.telneria.xxf.mainFunctionModule.partner.entry.AppPartnerGetPartnerDetailItem
import com.telneria.xxf.mainFunctionModule.partner.entry.PartnerDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.partner.presenter.PartnerPresenter
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.mainFunctionModule.utils.CRMStartRelatedUtils
import com.telneria.xxf.mainFunctionModule.view.CrmPartnerDetailsHeaderView
import com.telneria.xxf.mainTab.mine.subSchedule.MineScheduleFragment
import com.platform.h5.pulgin.bus.RxBus

class PartnerDetailsFragment : CommonDetailsFragment() {

    /**
     * Registered with the base in initPresenter, so its results come back through onDataSuccessed.
     */
    private var mPartnerPresenter: PartnerPresenter = PartnerPresenter()
    /**
     * Starts as an empty bean, is replaced from the arguments in initView, and later receives the
     * loaded detail and the fields derived from it.
     */
    private var instanceBean: PartnerDetailsInstanceBean = PartnerDetailsInstanceBean()

    companion object{
        // A null bean is allowed, because initView falls back to an empty
        // PartnerDetailsInstanceBean when the "BEAN" argument is missing or has another type.
        fun newInstance(bean: PartnerDetailsInstanceBean? = null): PartnerDetailsFragment {
            val fragment = PartnerDetailsFragment()
            val bundle = Bundle()
            bundle.putSerializable("BEAN",bean)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initPresenter() {
        addPresenter(mPartnerPresenter)
    }

    override fun registerRxBus() {
        // Each branch acts at once only when the fragment is visible; otherwise the flag stays set
        // for onHiddenChanged to replay, so a hidden screen never pops or reloads in the
        // background.
        addDisposable(RxBus.getDefault().toObservable<PartnerDetailsEvent>(PartnerDetailsEvent::class.java).subscribe {
            it?.apply {
                when{
                    this.isPop ->{
                        isRxBusPop = true
                        if (isVisible){
                            isRxBusPop = false
                            pop()
                        }
                    }
                    this.isJurisdiction ->{
                        isRxBusJurisdiction = true
                        if (isVisible){
                            isRxBusJurisdiction = false
                            upJurisdictionData()
                        }
                    }
                    this.isRefresh ->{
                        isRxBusUpData = true
                        if (isVisible){
                            isRxBusUpData = false
                            upJurisdictionData()
                        }
                    }
                    this.isRelevantRefresh ->{
                        isRxBusRelevantRefresh = true
                        // The type list is kept in a field so the hidden-case replay can still
                        // refresh the same sections later.
                        mRxBusRelevantRefreshTypeList = this.typeList
                        if (isVisible){
                            isRxBusRelevantRefresh = false
                            mRxBusRelevantRefreshTypeList?.forEach { stringType ->
                                upRelevantDetailedInformation(stringType = stringType, upData = true)
                            }

                        }
                    }
                }
            }
        })
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && !mFragmentIsDestroy){
            when{
                isRxBusPop ->{
                    isRxBusPop = false
                    pop()
                }
                // This flag is not cleared here because upJurisdictionData clears it itself.
                isRxBusJurisdiction -> {
                    upJurisdictionData()

                }
                isRxBusUpData -> {
                    isRxBusUpData = false
                    upJurisdictionData()
                }
                isRxBusRelevantRefresh -> {
                    isRxBusRelevantRefresh = false
                    mRxBusRelevantRefreshTypeList?.forEach { stringType ->
                        upRelevantDetailedInformation(stringType = stringType, upData = true)
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        instanceBean = (arguments?.getSerializable("BEAN") as? PartnerDetailsInstanceBean) ?: PartnerDetailsInstanceBean()

        isBuriedPoint = true

        // businessId is added to the tracking properties only for a non-blank id, while
        // businessType is always "partner"; both are set before the base initView runs.
        instanceBean.id?.apply {
            if (!this.isNullOrBlank()){
                mPropertiesBuriedPoint["businessId"] = instanceBean.id?:""
            }
        }

        mPropertiesBuriedPoint["businessType"] = "partner"

        super.initView(savedInstanceState)
    }

    override fun initAnimationEndData() {
        upJurisdictionData()
    }

    /**
     * Asks for permission details for module type 4; the answer arrives at the mJurisdictionType
     * branch of onDataSuccessed, which is what leads on to the detail request in upData.
     */
    private fun upJurisdictionData(){
        isRxBusJurisdiction = false
        mPartnerPresenter.getJurisdctionDetails(mJurisdictionType,instanceBean.id.toString(),4)
    }

    private fun upData(){
        mPartnerPresenter.getAppPartnerGetPartnerDetail(instanceBean.id.toString())
    }

    /**
     * Permissions are requested again before the base refresh, so a refresh repeats the permission
     * check and then the detail load.
     */
    override fun refreshData() {
        upJurisdictionData()
        super.refreshData()
    }

    private var headerView: CrmPartnerDetailsHeaderView? = null

    private fun setData(data: Any?){
        val bean = data as? AppPartnerGetPartnerDetailItem.Bean
        if (null == bean){
            // A missing or wrongly typed detail payload replaces this screen with the
            // abnormal-state page.
            startWithPop(AbnormalFragment.newInstance())
        }else{
            instanceBean.bean = bean

            instanceBean.bean?.apply {
                // The partner counts as a company only when its type equals the localized
                // enterprise label. Companies use the credit code as partnerCode; everyone else
                // uses the card number, and the associated-contacts permission is switched off for
                // them.
                if (getString(R.string.crm_name_enterprise) == (this.type?:"")){
                    instanceBean.partnerType = "1"  //0是个人 1是公司
                    instanceBean.partnerCode = this.creditCode
                }else{
                    instanceBean.partnerType = "0"  //0是个人 1是公司
                    mCommonDetailsViewJurisdictionData.associatedContacts = false
                    instanceBean.partnerCode = this.cardNo
                }

                inflateVsCommonTopView()
                inflateVsCommonTabView()
                inflateVsCommonBottomTableView()

                // Only one person in charge is passed; a null name or id becomes the text "null"
                // through toString.
                setPrincipalUserList(arrayListOf(ChangeThePersonInChargeItem(this.principalName.toString(),this.principalBy.toString(),this.type.toString(),false,1)))
                headerView?.setData(this,this@PartnerDetailsFragment,this@PartnerDetailsFragment)

                // Null fields get defaults here, so a null followStatus becomes "pending", and
                // later readers such as the status-change button see non-null values.
                instanceBean.followStatus = this.followStatus?:"pending"
                instanceBean.phoneNum = this.mobile?:""
                instanceBean.fixPhoneNum = this.telephone?:""
                instanceBean.responsiblePersonId = this.principalBy?:""
                instanceBean.custCompanyId = this.custCompanyId?:""
                instanceBean.name = CRMDataUtils.transformationNullOrEmpty(this.name)
                instanceBean.companyName = CRMDataUtils.transformationNullOrEmpty(this.principalName)

                // Posted so the tab reload runs after the tab view has been handled; if no tab
                // fragments exist, nothing is reloaded.
                mVsCommonTabView?.post {
                    if (mFragment.size<=0)return@post
                    upRelevantDetailedInformationAll()
                }

                // Sends the freshly loaded bean to listeners of PartnerEvent so other screens can
                // update their copy of this partner.
                val event = PartnerEvent()
                event.isChangeItemBean = true
                event.itemBean = instanceBean.bean

                RxBus.getDefault().post(event)
            }

        }
    }

    override fun getTitleString(): String {
        return getString(R.string.crm_name_placeholder_details,CRMDataUtils.getModuleName(getModuleType()))
    }

    /**
     * Yields no header when the fragment has no context; setData later calls it with a safe call.
     */
    override fun addTopView(): View? {
        headerView = context?.let { CrmPartnerDetailsHeaderView(it) }
        return headerView
    }

    /**
     * Each entry of mTabLayoutList is passed as the section type, so one request is built per tab.
     */
    private fun upRelevantDetailedInformationAll(){
        mTabLayoutList?.forEach {
            upMyRelevantDetailedInformation(it)
        }
    }

    override fun getBottomTableList(): ArrayList<CommonDetailsBottomTabLayoutItem> {
        return CRMDataUtils.getCommonDetailsBottomTableList(context,getModuleType(),mCommonDetailsViewJurisdictionData)
    }

    private fun upMyRelevantDetailedInformation(stringType: String = "") {

        val moduleType = getModuleType()
        // One shared request bean serves all ten section keys below, each tied to this partner's
        // id, person in charge and name.
        val bean = RequestAssociatedBean(
            "partner",
            instanceBean.id,
            true,
            responsiblePersonId = instanceBean.responsiblePersonId,
            customerName = instanceBean.name
        )
        val appList = arrayListOf(
            RequestAssociatedBeanList(bean,"EssentialInformation"),
            RequestAssociatedBeanList(bean,"followUpRecord"),
            RequestAssociatedBeanList(bean,"relatedTeams"),
            RequestAssociatedBeanList(bean,"contact"),
            RequestAssociatedBeanList(bean,"businessInformation"),
            RequestAssociatedBeanList(bean,"commissionDistributionRecord"),
            RequestAssociatedBeanList(bean,"contract"),
            RequestAssociatedBeanList(bean,"business"),
            RequestAssociatedBeanList(bean,"customer"),
            RequestAssociatedBeanList(bean,"operationLog")
        )
        // The partner id fills the record id, customerId and partnerId alike. Null custCompanyId
        // and partnerCode become empty strings, and businessType "2" is sent alongside module type
        // 4.
        val item = RelevantDetailedInformationUpDataItem(
            stringType,
            true,
            true,
            true,
            CRMStartRelatedUtils.getDetailsItem(instanceBean.bean?.fieldList, moduleType),
            instanceBean.bean?.createdName,
            instanceBean.bean?.createdTime,
            instanceBean.bean?.updatedName,
            instanceBean.bean?.updatedTime,
            this.instanceBean.id,
            this.instanceBean.name,
            moduleType,
            customerId = this.instanceBean.id,
            custCompanyId = this.instanceBean.custCompanyId ?: "",
            partnerCode = this.instanceBean.partnerCode ?: "",
            customerName = this.instanceBean.name,
            partnerId = this.instanceBean.id,
            jurisdictionData = mCommonDetailsViewJurisdictionData,
            businessType = "2",
            requestAssociatedBeanList = appList
        )
        upRelevantDetailedInformation(item)
    }

    override fun onClick(view: View?, id: Int) {
        when(id){
            R.id.tv_edit ->{
                // Opens the edit screen with the loaded detail bean, which is still null if the
                // detail has not arrived.
                start(PartnerEditFragment.newInstance(isEdit = true, mBean = instanceBean.bean))
            }
            R.id.iv_news ->{
                ToastUtil.show("建立群聊发送消息")
            }
            R.id.iv_business ->{
                start(CustomerBusinessInformationDetailsFragment.newInstance(instanceBean.name.toString()))
            }
        }
    }

    override fun onBottomTabLayoutChildrenClick(string: String) {
        // Bottom-tab actions are matched against their literal labels; any other label does
        // nothing.
        when(string){
            "日程" -> start(MineScheduleFragment.newInstance())
            "更换状态" -> {
                instanceBean.id?.apply {
                    // Needs a non-null id. The "0" fallback is used only before setData has run,
                    // since setData always stores a non-null status.
                    start(PartnerChangeOfPartnerStatusFragment.newInstance(this,instanceBean.followStatus?:"0"))
                }
            }
            "作废" -> {
                showClickMoreDeleteDialog()
            }
        }
    }

    private fun showClickMoreDeleteDialog(){
        // Confirming closes the dialog and then sends the remove request; its success is handled
        // in onDataSuccessed, and cancelling sends nothing.
        SimpleTwoButtonDialog.newInstance(context).setNoTitle().setContentText("确定要删除该"+CRMDataUtils.getModuleName(getModuleType())+"吗？").setSureBtnListener {
            it?.dismissDialog()
            mPartnerPresenter.getAppPartnerSettlementRemove(instanceBean.id,instanceBean.custCompanyId,instanceBean.partnerCode,instanceBean.name)
        }.showDialog()
    }

    private fun onSuccessedJurisdiction(data: Any? = null){
        (data as? ArrayList<JurisdctionDetailsItem>)?.apply {
            if (this.isEmpty()){
                startWithPop(NullJurisdictionFragment.newInstance())
            }else{
                // If the base rejects the permissions for module 4, the detail request is never
                // made.
                if (!setDetailsViewJurisdiction(4,this))return
                upData()
            }
        }?:kotlin.run {
            startWithPop(NullJurisdictionFragment.newInstance())
        }
    }

    /**
     * Dispatch is by request URL. mJurisdictionType is a value rather than a constant, so that
     * branch matches whenever the URL equals the permission type used in upJurisdictionData.
     */
    override fun onDataSuccessed(url: String?, data: Any?) {
        when(url){
            CRMApiUrl.CRM_APP_PARTNER_GET_PARTNER_DETAIL ->{
                setData(data)
            }
            CRMApiUrl.CRM_APP_PARTNER_SETTLEMENT_REMOVE ->{
                ToastUtil.show(getString(R.string.crm_name_deletion_succeeded))
                // Both the partner list and related screens are told about the deleted id before
                // this screen closes.
                RxBus.getDefault().post(PartnerEvent(true,instanceBean.id.toString()))
                RxBus.getDefault().post(RelatedCommonEvent(true, instanceBean.id.toString()))
                pop()
            }
            mJurisdictionType ->{
                onSuccessedJurisdiction(data)
            }
        }
    }

    override fun getDetailsName(): String {
        return this.instanceBean.name.toString()
    }

    override fun getDetailsId(): String {
        return this.instanceBean.id.toString()
    }

    override fun getDetailsPhoneNum(): String {
        return this.instanceBean.phoneNum?:""
    }

    override fun getDetailsFixPhoneNum(): String {
        return this.instanceBean.fixPhoneNum?:""
    }

    /**
     * Module type 4 matches the literal 4 passed to the permission request and to
     * setDetailsViewJurisdiction, and it selects the title, bottom-tab list and detail fields.
     */
    override fun getModuleType(): Int {
        return 4
    }



}
