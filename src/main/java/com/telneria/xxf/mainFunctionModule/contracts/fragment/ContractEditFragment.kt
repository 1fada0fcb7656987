/*
 * Drives the contract create and edit screen on top of CommonEditFragment. newInstance stores a
 * ContactEditInstanceBean in the arguments; initView reads it back and sets isEdit, and once the
 * entry animation ends the presenter requests the module info. onDataSuccessed sends the
 * template-detail response to setEditList, which builds preset items and fills the component list
 * on a background coroutine. Saving submits the list, collects ids by item code and calls the
 * presenter's add or update method; the response code then either clears linked fields or posts
 * refresh events and leaves the screen. instanceBean is shared mutable state for list building,
 * the template checkbox and dialog, and response handling.
 */
package com.telneria.xxf.mainFunctionModule.contracts.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView

import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.framework.toast.ToastUtil
import com.telneria.xxf.R
import com.telneria.xxf.app.APPHelp
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.dialog.SaveContractTemplateDialog
import com.telneria.xxf.dialog.listener.OnSaveContractTemplateDialogListener
import com.telneria.xxf.mainFunctionModule.abnormal.AbnormalFragment
import com.telneria.xxf.mainFunctionModule.commonDetails.CommonDetailsFragment
import com.telneria.xxf.mainFunctionModule.commonEdit.CommonEditFragment
import com.telneria.xxf.mainFunctionModule.contracts.entry.ContactEditInstanceBean
import com.telneria.xxf.mainFunctionModule.contracts.entry.ContactModuleInstanceBean
import com.telneria.xxf.mainFunctionModule.contracts.entry.ContractDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.contracts.entry.ContractModuleListBean
import com.telneria.xxf.mainFunctionModule.contracts.entry.DataContractAddContractBean
import com.telneria.xxf.mainFunctionModule.contracts.presenter.ContractPresenter
import com.telneria.xxf.mainFunctionModule.event.ContractDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.ContractEvent
import com.telneria.xxf.mainFunctionModule.event.CustomerDetailsEvent
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.views.EasyToolBar
import com.telneria.xxf.views.componentlist.ComponentListView
import com.telneria.xxf.views.componentlist.entry.EditCodeToReadWriteAuthAndTypeItem
import com.telneria.xxf.views.componentlist.util.ComponentListUtil
import com.platform.h5.pulgin.bus.RxBus

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ContractEditFragment : CommonEditFragment() {

    companion object {
        /**
         * bean defaults to null, and a null stored under "BEAN" makes initView fall back to a
         * fresh ContactEditInstanceBean. The key must match the one read in initView.
         */
        fun newInstance(bean: ContactEditInstanceBean? = null): ContractEditFragment {
            val fragment = ContractEditFragment()
            val bundle = Bundle()
            bundle.putSerializable("BEAN", bean)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * 保存模板弹窗
     */
    private var mSaveContractTemplateDialog: SaveContractTemplateDialog? = null

    /**
     * Sends every request made here; its results come back through onDataSuccessed, which branches
     * on the API url.
     */
    private val mPresenter = ContractPresenter()

    /**
     * Holds a default bean until initView replaces it from the arguments, so it should not be read
     * before initView runs. It is then mutated by setEditList, the checkbox listener, the template
     * dialog and the response codes.
     */
    private var instanceBean = ContactEditInstanceBean()

    override fun initPresenter() {
        addPresenter(mPresenter)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_contract_edit
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The safe cast with a fallback means a missing argument or one of the wrong type gives a
        // default bean instead of a crash. isEdit is copied into the base field because the rest
        // of the fragment reads isEdit, not instanceBean.isEdit.
        instanceBean = arguments?.getSerializable("BEAN") as? ContactEditInstanceBean ?: ContactEditInstanceBean()
        this.isEdit = instanceBean.isEdit
        // Hides the toolbar's right text, which acts as the save action, until setEditList has
        // accepted a usable module and shows it again.
        requireView().findViewById<EasyToolBar>(R.id.crm_toolbar).rightTextView.setVisibility(View.GONE)
    }

    /**
     * 根据动画执行完成后加载数据
     */
    override fun initAnimationEndData() {
        // The second argument is "1" when editing and "0" when creating, and the third is the id
        // of the record being edited, or null when no bean was passed.
        mPresenter.getModuleBaseInfoById(
                instanceBean.id,
                if(isEdit) "1" else "0",
                instanceBean.bean?.id
        )
    }

    override fun getComponentListView(): ComponentListView {
        return requireView().findViewById(R.id.clv_view)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The save-as-template row is offered only when creating, and the title uses the matching
        // edit or new placeholder filled with the module name for 12, the same number later passed
        // when updating the home quick menu.
        if(isEdit){
            requireView().findViewById<LinearLayout>(R.id.save_template_ll).setVisibility(View.GONE)
            requireView().findViewById<EasyToolBar>(R.id.crm_toolbar).setTitle(getString(R.string.crm_name_placeholder_edit,CRMDataUtils.getModuleName(12)))
        }else{
            requireView().findViewById<LinearLayout>(R.id.save_template_ll).setVisibility(View.VISIBLE)
            requireView().findViewById<EasyToolBar>(R.id.crm_toolbar).setTitle(getString(R.string.crm_name_placeholder_new,CRMDataUtils.getModuleName(12)))
        }
        // The hint is filled in both modes, even when its row is hidden.
        requireView().findViewById<TextView>(R.id.save_template_hint_text).setText(
                String.format(
                        UIUtils.getString(R.string.crm_name_save_template_hint_placeholder),
                        CRMDataUtils.getModuleName(12)
                )
        )
    }

    override fun initEventListener() {
        // All three ids go to onClick(View): back, the template row and save.
        setClickListeners(*intArrayOf(R.id.crm_btn_back, R.id.save_template_ll, R.id.tv_save))
        // Unchecking only clears isSaveTemplate. The title and explanation already entered stay in
        // instanceBean and are shown again as the dialog's defaults next time.
        requireView().findViewById<CheckBox>(R.id.save_template_cb).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                instanceBean.isSaveTemplate = isChecked
                if(instanceBean.isSaveTemplate){
                    showSaveContractTemplateDialog()
                }
            }
        })
    }

    /**
     * 新增/编辑页面赋值
     */
        private fun setEditList(data:Any?) {
            //如果模块被删除 提示后reload all模块
            val bean = data as? ContractModuleListBean.Bean
            // delFlag "1" means the module was deleted: the server message is shown and the user
            // is sent back to module selection without building the list.
            if(bean?.delFlag == "1"){
                ToastUtil.show(bean?.message.toString())
                startContactModuleInstanceBean()
                return
            }
            //模型数据为空 空页面
            if(bean == null || bean.basicInfoRelationList.isNullOrEmpty()){
                // A response of the wrong type, or one with no basic field relations, replaces
                // this screen with the abnormal-state page.
                startWithPop(AbnormalFragment.newInstance())
                return
            }
            val basicInfoRelationList = bean.basicInfoRelationList

            // templateType "1" marks a template-based entry. Together with isEdit, it makes the
            // next branch copy the customer, business, contact and partner from the server bean,
            // while entries from a relation list keep their customer and clear the rest.
            instanceBean.isTemplateType = bean.templateType == "1"
            //从关联列表进入时 customerRelation 为true
            if (instanceBean.customerRelation == true) {
                //客户id
                instanceBean.customerId = instanceBean.customerId
                //客户name
                instanceBean.customerName = instanceBean.customerName
                //客户TeamIds
                instanceBean.teamIds = instanceBean.teamIds
                //商机id
                instanceBean.businessOpportunityId = ""
                //商机name
                instanceBean.businessOpportunityName = ""
                //联系人Id
                instanceBean.contactsId = ""
                //联系人name
                instanceBean.contactsName = ""
                //合作伙伴id
                instanceBean.partnerId = ""
                //合作伙伴name
                instanceBean.partnerName = ""
            }else if(instanceBean.isEdit || instanceBean.isTemplateType){
                //客户id
                instanceBean.customerId = bean.customerId
                //客户name
                instanceBean.customerName = bean.customerName
                //客户TeamId
                instanceBean.teamIds = arrayListOf(bean.teamId ?: "")

                //商机id
                instanceBean.businessOpportunityId = bean.businessId
                //商机name
                instanceBean.businessOpportunityName = bean.businessName
                //联系人Id
                instanceBean.contactsId = bean.contactId
                //联系人name
                instanceBean.contactsName = bean.contactName
                //合作伙伴id
                instanceBean.partnerId = bean.partnerId
                //合作伙伴name
                instanceBean.partnerName = bean.partnerName
            }

            // Builds the preset items off the main thread. The toolbar save action is made visible
            // right after launch returns, so it can appear before the list is filled, and whether
            // it is enabled is then governed by onInspectRequiredClick.
            launch(context = Dispatchers.Default) {
                val list = arrayListOf<EditCodeToReadWriteAuthAndTypeItem>()
                // When editing, the principal shows the stored responsible person and is given
                // readWriteAuth "2". When creating, it shows the current user. Example: in edit
                // mode with an empty stored person id, the content is still the stored name but
                // beanId falls back to the current user's id.
                list.add(
                        EditCodeToReadWriteAuthAndTypeItem(
                                code = "contract_principal_code",
                                type = 20,
                                readWriteAuth = if (isEdit) "2" else "",
                                content = CRMDataUtils.transformationNullOrEmpty(if (isEdit) instanceBean.customerResponsiblePersonNameString else APPHelp.getInstance().userData.userName),
                                beanId = if (isEdit && !TextUtils.isEmpty(instanceBean.customerResponsiblePersonIdString)) instanceBean.customerResponsiblePersonIdString else APPHelp.getInstance().userData.id
                        )
                )
                // The department item always gets readWriteAuth "2". Its content is the stored
                // department when editing, or else the current user's department.
                list.add(
                        EditCodeToReadWriteAuthAndTypeItem(
                                code = "contract_principal_dept_code",
                                type = 15,
                                readWriteAuth = "2",
                                content = CRMDataUtils.transformationNullOrEmpty(if (isEdit) instanceBean.customerDepartmentOfPersonInChargeString else APPHelp.getInstance().userData.departmentName)
                        )
                )

                //自定义 Code为: contract_customer_name 时
                //客户Relationship规则：如果“从关联页面进来” 就是 ：2 否则 ：1

                //“从关联页面进来”即 customerRelation 为true
                val isRelationOrIsTemplate = isEdit || instanceBean.customerRelation == true || instanceBean.isTemplateType
                //文本：如果“从关联页面进来”或者“编辑”或者“从模板类型进来” 则为customerName 否则为空
                val itemFieldContentStr = if (isRelationOrIsTemplate) instanceBean.customerName ?: "" else ""
                //ID：如果“从关联页面进来”或者“编辑”或者“从模板类型进来” 则为customerId 否则为空
                val itemSelectContentIdStr = if (isRelationOrIsTemplate) instanceBean.customerId ?: "" else ""
                //TeamId：如果“从关联页面进来”或者“编辑”或者“从模板类型进来” 则为teamIds 否则为空
                val teamIds = if (isRelationOrIsTemplate) instanceBean.teamIds ?: arrayListOf() else arrayListOf()
                // readWriteAuth is "2" only for entries from a relation list and "1" otherwise.
                // Example: a new contract from a template outside a relation list gets "1", the
                // template's customer name and id, and isForce true. A plain new contract gets
                // empty values and isForce false.
                list.add(
                        EditCodeToReadWriteAuthAndTypeItem(
                                code = "contract_customer_name",
                                type = 20,
                                readWriteAuth = if (instanceBean.customerRelation == true) "2" else "1",
                                contentStr = itemFieldContentStr,
                                content = itemFieldContentStr,
                                beanId = itemSelectContentIdStr,
                                beanName = itemFieldContentStr,
                                beanTeamId = teamIds,
                                isForce = isRelationOrIsTemplate,

                                )
                )

                // Business opportunity, contact and partner follow the same rule as the customer:
                // filled from instanceBean and forced only for edit, relation or template entries,
                // and otherwise empty. For relation entries they are empty anyway, because the
                // branch above cleared them.
                val relatedBusinessFieldContentStr = if (isRelationOrIsTemplate) instanceBean.businessOpportunityName ?: "" else ""
                list.add(
                        EditCodeToReadWriteAuthAndTypeItem(
                                code = "contract_related_business_code",
                                type = 20,
                                contentStr = relatedBusinessFieldContentStr,
                                content = relatedBusinessFieldContentStr,
                                beanId = if (isRelationOrIsTemplate) instanceBean.businessOpportunityId ?: "" else ""
                                ,
                                beanName = relatedBusinessFieldContentStr,
                                isForce = isRelationOrIsTemplate,
                        )
                )
                val relatedContactFieldContentStr = if (isRelationOrIsTemplate) instanceBean.contactsName ?: "" else ""
                val relatedContactItemFieldContentIdStr = if (isRelationOrIsTemplate) instanceBean.contactsId ?: "" else ""
                list.add(
                        EditCodeToReadWriteAuthAndTypeItem(
                                code = "contract_related_contact_code",
                                type = 20,
                                contentStr = relatedContactFieldContentStr,
                                content = relatedContactFieldContentStr,
                                beanId = relatedContactItemFieldContentIdStr,
                                beanName = relatedContactFieldContentStr,
                                isForce = isRelationOrIsTemplate,
                        )
                )
                val relatedPartnerFieldContentStr = if (isRelationOrIsTemplate) instanceBean.partnerName ?: "" else ""
                val relatedPartnerItemFieldContentIdStr = if (isRelationOrIsTemplate) instanceBean.partnerId ?: "" else ""
                list.add(
                        EditCodeToReadWriteAuthAndTypeItem(
                                code = "contract_related_partner_code",
                                type = 20,
                                contentStr = relatedPartnerFieldContentStr,
                                content = relatedPartnerFieldContentStr,
                                beanId =  relatedPartnerItemFieldContentIdStr,
                                beanName = relatedPartnerFieldContentStr,
                                isForce = isRelationOrIsTemplate,
                        )
                )
                // Status is given readWriteAuth "2" when editing and "1" when creating. The
                // attachment item below uses the same rule.
                list.add(
                        EditCodeToReadWriteAuthAndTypeItem(
                                code = "contract_status_code",
                                readWriteAuth = if (isEdit) "2" else "1"
                        )
                )
                list.add(
                        EditCodeToReadWriteAuthAndTypeItem(
                                code = "contract_attachment_code",
                                readWriteAuth = if (isEdit) "2" else "1"
                        )
                )
                // The remark and signing-company items set only a type and leave the other
                // properties at their constructor defaults.
                list.add(
                        EditCodeToReadWriteAuthAndTypeItem(
                                code = "contract_remake_code",
                                type = 16
                        )
                )
                list.add(
                        EditCodeToReadWriteAuthAndTypeItem(
                                code = "contract_sign_company_code",
                                type = 20
                        )
                )

                //请求列表返回的模板
                val editItemList = ComponentListUtil().getEditItemListView(basicInfoRelationList, instanceBean.bean?.fieldVOList,mBusinessCardResponseResult,list)
                // View updates must run on the main thread. requireView throws if the fragment's
                // view is gone by the time the background work finishes.
                withContext(Dispatchers.Main){
                    //刷新列表数据
                    requireView().findViewById<ComponentListView>(R.id.clv_view).upListData(editItemList)
                }
            }
            //设置右上角保存按钮可点点击
            requireView().findViewById<EasyToolBar>(R.id.crm_toolbar).rightTextView.setVisibility(View.VISIBLE)
    }

    /**
     * 当有未检查必填字段时 禁止点击保存按钮
     */
    override fun onInspectRequiredClick(isInspectRequiredList: Boolean) {
        //设置右上角保存按钮可点点击
        requireView().findViewById<EasyToolBar>(R.id.crm_toolbar).rightTextView.isEnabled = !isInspectRequiredList
    }

    /**
     * 选择保存模板
     */
    private fun showSaveContractTemplateDialog(){
        // The dialog is created once and reused, and its listener writes into whatever
        // instanceBean holds when confirm is pressed.
        if (mSaveContractTemplateDialog == null) {
            // On confirm, the title and description are stored and the checkbox is ticked.
            mSaveContractTemplateDialog = SaveContractTemplateDialog(context)
                    .init(context, object : OnSaveContractTemplateDialogListener {
                        //点击确定后的接口回调
                        override fun onSaveContractTemplate(templateTitle: String?, templateDescription: String?) {
                            //标题
                            instanceBean.saveTemplateTitle = templateTitle
                            //说明
                            instanceBean.saveTemplateExplain = templateDescription
                            //设置选中
                            requireView().findViewById<CheckBox>(R.id.save_template_cb).isChecked = true
                            // The flag is set directly because a checkbox fires its change
                            // listener only when its state actually changes, so confirming while
                            // it is already ticked would not update the flag through the listener.
                            instanceBean.isSaveTemplate = true
                        }
                    })
        }
        // Pre-fills the dialog with the last confirmed title and explanation so that reopening it
        // shows the earlier input.
        mSaveContractTemplateDialog?.upData(instanceBean.saveTemplateTitle,instanceBean.saveTemplateExplain)
        mSaveContractTemplateDialog?.showDialog()
    }

    /**
     * 当 从关联列表进入的情况下 清空模板，并重新reload all模块
     */
    private fun startContactModuleInstanceBean(){
        // Replaces this screen with the module picker and passes on only the relation flag, the
        // customer id and name and the team ids. Template title, explanation and flag are not
        // carried over.
        startWithPop(
                ContractModuleFragment.newInstance(
                        ContactModuleInstanceBean(
                                customerRelation = instanceBean.customerRelation,
                                customerId = instanceBean.customerId,
                                customerName = instanceBean.customerName,
                                teamIds = instanceBean.teamIds
                        )
                )
        )
    }

    override fun onClick(v: View) {
        // The keyboard is hidden before any action, including a back action that then does
        // nothing.
        hideKeyboard()
        when (v.id) {
            R.id.crm_btn_back -> {
                // Navigation is skipped once the base class has flagged the fragment as destroyed.
                if(mFragmentIsDestroy){
                    return
                }
                // Editing returns to the previous screen, while creating goes back to module
                // selection. onBackPressedSupport follows the same rule.
                if (isEdit) {
                    pop()
                }else{
                    //当 从关联列表进入的情况下 清空模板，并重新reload all模块
                    startContactModuleInstanceBean()
                }
            }
            R.id.tv_save -> {
                //新建 并且 选中了存储模板 没输入模板标题
                if(instanceBean.isSaveTemplate && TextUtils.isEmpty(instanceBean.saveTemplateTitle)){
                    // If saving as a template was chosen but no title was entered, a hint is
                    // shown, the dialog is reopened, and nothing is submitted.
                    ToastUtil.show(UIUtils.getString(R.string.crm_name_please_enter_template_title))
                    showSaveContractTemplateDialog()
                    return
                }
                // 提交内容
                val editItemList = requireView().findViewById<ComponentListView>(R.id.clv_view).submitListData()
                // When the list reports isSubmit false, no request is sent. Otherwise ids are read
                // from the submitted items by their codes, so values the user changed in the list
                // take priority over instanceBean.
                if (editItemList.isSubmit) {
                    //获取商机item content id
                    val relatedBusinessContentId =  ComponentListUtil().getEditItemListCodeToId(editItemList.list,"contract_related_business_code")
                    //获取联系人item content id
                    val relatedContactContentId =  ComponentListUtil().getEditItemListCodeToId(editItemList.list,"contract_related_contact_code")
                    //获取客户
                    val customerNameContentId =  ComponentListUtil().getEditItemListCodeToId(editItemList.list,"contract_customer_name")
                    //获取客户team id
                    val customerNameTeamIds =  CRMDataUtils.mergeCommaStringList(ComponentListUtil().getEditItemListCodeToTeamId(editItemList.list,"contract_customer_name"))
                    //获取合作伙伴item content id
                    val relatedPartnerContentId =  ComponentListUtil().getEditItemListCodeToId(editItemList.list,"contract_related_partner_code")
                    //获取客户负责人id
                    val customerResponsiblePersonId =  ComponentListUtil().getEditItemListCodeToId(editItemList.list,"contract_principal_code")
                    // The update call puts the existing record id first. After that, both calls
                    // take the same arguments in the same order: business, contact, customer,
                    // partner and principal ids, then the template id, explanation, title and
                    // flag, the merged customer team ids and the full item list.
                    if (isEdit) {
                        mPresenter.upDataContractAddContract(
                                //模块Detail id
                                instanceBean.bean?.id.toString(),
                                //商机Id
                                relatedBusinessContentId,
                                //联系人Id
                                relatedContactContentId,
                                //客户Id
                                customerNameContentId,
                                //合作伙伴Id
                                relatedPartnerContentId,
                                //客户负责人Id
                                customerResponsiblePersonId,

                                instanceBean.saveTemplateId,
                                instanceBean.saveTemplateExplain,
                                instanceBean.saveTemplateTitle,
                                instanceBean.isSaveTemplate,
                                customerNameTeamIds,
                                editItemList.list,
                        )
                    } else {
                        // Creating a new contract uses the add call, which has no record id.
                        mPresenter.appContractAddContract(
                                //商机Id
                                relatedBusinessContentId,
                                //联系人Id
                                relatedContactContentId,
                                //客户Id
                                customerNameContentId,
                                //合作伙伴Id
                                relatedPartnerContentId,
                                //客户负责人Id
                                customerResponsiblePersonId,

                                instanceBean.saveTemplateId,
                                instanceBean.saveTemplateExplain,
                                instanceBean.saveTemplateTitle,
                                instanceBean.isSaveTemplate,
                                customerNameTeamIds,
                                editItemList.list,
                        )
                    }
                }
            }
            R.id.save_template_ll->{
                // Opening the dialog from the row does not tick the checkbox. Only confirming the
                // dialog does that.
                showSaveContractTemplateDialog()
            }
            else -> {
            }
        }
    }

    override fun onClick(view: View, i: Int) {
    }

    override fun onDataSuccessed(apiUrl: String?, data: Any?){
        // Responses with any other url are ignored. The add and update urls share one handler,
        // which branches on the response code.
        if (apiUrl == CRMApiUrl.CRM_APP_CONTRACT_TEMPLATE_GET_CONTRACT_TEMPLATE_DETAIL) {
            //数据赋值到列表
            setEditList(data)
        }else if(apiUrl == CRMApiUrl.CRM_APP_CONTRACT_ADD_CONTRACT || apiUrl == CRMApiUrl.CRM_APP_CONTRACT_UPDATE_CONTRACT){
            //新增 编辑 保存数据返回
            val dataBean = data as? DataContractAddContractBean.Bean ?: DataContractAddContractBean.Bean()
            // A response of the wrong type becomes a default-constructed Bean, whose code then
            // picks the branch.
            when (dataBean.code) {
                //10301 清空客户、商机、联系人
                10301 -> {
                    // After this rejection the screen stays open. instanceBean and the customer,
                    // business and contact items are reset, so the user can choose again and
                    // resubmit.
                    ToastUtil.show(dataBean.message)
                    instanceBean.customerId = ""
                    instanceBean.customerName = ""
                    instanceBean.businessOpportunityId = ""
                    instanceBean.businessOpportunityName = ""
                    // Team ids are set to null rather than emptied, and the list item gets a null
                    // team value to match.
                    instanceBean.teamIds = null
                    requireView().findViewById<ComponentListView>(R.id.clv_view)?.upAdapterDataContent("contract_customer_name", "", "", "", null, beanType = "")
                    requireView().findViewById<ComponentListView>(R.id.clv_view)?.upAdapterDataContent("contract_related_business_code", "", "", "", beanType = "")
                    requireView().findViewById<ComponentListView>(R.id.clv_view)?.upAdapterDataContent("contract_related_contact_code", "", "", "", beanType = "")
                }
                //10302 清空商机
                10302 -> {
                    // Only the business opportunity is reset. The customer and other links stay as
                    // they are.
                    ToastUtil.show(dataBean.message)
                    instanceBean.businessOpportunityId = ""
                    instanceBean.businessOpportunityName = ""
                    requireView().findViewById<ComponentListView>(R.id.clv_view)?.upAdapterDataContent("contract_related_business_code", "", "", "", beanType = "")
                }
                //10303 清空合作伙伴
                10303 -> {
                    // Only the partner link and its list item are reset.
                    ToastUtil.show(dataBean.message)
                    instanceBean.partnerId = ""
                    instanceBean.partnerName = ""
                    requireView().findViewById<ComponentListView>(R.id.clv_view)?.upAdapterDataContent("contract_related_partner_code", "", "", "", beanType = "")
                }
                //10304 清空联系人
                10304 -> {
                    // Only the contact link and its list item are reset.
                    ToastUtil.show(dataBean.message)
                    instanceBean.contactsId = ""
                    instanceBean.contactsName = ""
                    requireView().findViewById<ComponentListView>(R.id.clv_view)?.upAdapterDataContent("contract_related_contact_code", "", "", "", beanType = "")
                }
                else -> {
                    // On a successful edit, the contract details screen is told to refresh through
                    // RxBus.
                    if(isEdit){
                        ToastUtil.show(getString(R.string.crm_name_saved_successfully))

                        //合同详情刷新
                        RxBus.getDefault().post(ContractDetailsEvent(true))
                    }else{
                        // On a successful create, the contract list is refreshed, customer details
                        // are asked to refresh only their contract tab, and module 12 is recorded
                        // for the current user's home quick menu.
                        ToastUtil.show(getString(R.string.crm_name_added_successfully))
                        //合同列表刷新
                        RxBus.getDefault().post(ContractEvent(true))

                        // 有关详情中刷新
                        val currentRelevantCustomersEvent = CustomerDetailsEvent()
                        currentRelevantCustomersEvent.isRelevantRefresh = true
                        currentRelevantCustomersEvent.typeList = arrayListOf(CommonDetailsFragment.mTabTitleContractStr)
                        RxBus.getDefault().post(currentRelevantCustomersEvent)

                        //更新首页快捷菜单数据
                        val userData = APPHelp.getInstance().userData
                        // userData may be null here, and the safe call then passes a null id.
                        CRMDataUtils.addHomeQuickEntryMenuAddStringList(userData?.id,12)
                    }
                    // For intoType 2, objData is used as the new contract's id to open its details
                    // screen in place of this one. If objData is blank, the screen simply closes.
                    // Any other intoType just closes the screen.
                    if(instanceBean.intoType == 2){ // goto 新页面
                        if (dataBean.objData.isNullOrBlank()) {
                            pop()
                            return
                        }
                        //进入合同详情页
                        startWithPop(ContractDetailsFragment.newInstance(ContractDetailsInstanceBean(id = dataBean.objData.toString())))
                    }else{
                        pop()
                    }
                }
            }
        }
    }

    /**
     * A destroyed fragment and edit mode use the default back behaviour. Creating sends the user
     * to module selection and returns true so the event is treated as handled.
     */
    override fun onBackPressedSupport(): Boolean {
        if(mFragmentIsDestroy){
            return super.onBackPressedSupport()
        }
        if(isEdit){
            return super.onBackPressedSupport()
        }
        //当 从关联列表进入的情况下 清空模板，并重新reload all模块
        startContactModuleInstanceBean()
        return true
    }
}
