/*
 * Runs the create-or-edit screen for a contact on top of the shared edit screen, driven by the
 * presenter's responses that arrive in onDataSuccessed keyed by URL. After the opening animation
 * it asks for the permission list. That result fetches the contact field list, and setData turns
 * the fields into form rows on a background coroutine. Saving reads the form, refreshes the
 * associated record and team fields, then calls the add or edit endpoint. On success it either
 * opens partner creation or posts refresh events and navigates away. objectId, objectName,
 * objectType and mTeamIds start from the arguments, are overwritten by mBean in setData, then by
 * form values on save.
 */
package com.telneria.xxf.mainFunctionModule.contacts.fragment

import android.os.Bundle
import android.view.View

import com.draredex.baselibrary.framework.toast.ToastUtil
import com.telneria.xxf.R
import com.telneria.xxf.app.APPHelp
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.app.accessRight.ModularJurisdictionUtils
import com.telneria.xxf.app.entry.OCRData
import com.telneria.xxf.mainFunctionModule.abnormal.AbnormalFragment
import com.telneria.xxf.mainFunctionModule.commonDetails.CommonDetailsFragment
import com.telneria.xxf.mainFunctionModule.commonEdit.CommonEditFragment
import com.telneria.xxf.mainFunctionModule.commonEdit.entry.CommonEditGetCrmAdminFieldItem
import com.telneria.xxf.mainFunctionModule.contacts.entry.AppApiContactGetContactDetailItem
import com.telneria.xxf.mainFunctionModule.contacts.entry.ContactsDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.contacts.presenter.ContactsPresenter
import com.telneria.xxf.mainFunctionModule.customer.entry.CustomerAdminListFieldrightlistItem
import com.telneria.xxf.mainFunctionModule.customer.fragment.CustomerPartnerAddFragment
import com.telneria.xxf.mainFunctionModule.event.BusinessOpportunityDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.ClueDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.CommonSearchListEvent
import com.telneria.xxf.mainFunctionModule.event.ContactsDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.ContactsEvent
import com.telneria.xxf.mainFunctionModule.event.CustomerDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.CustomerEvent
import com.telneria.xxf.mainFunctionModule.event.PartnerDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.RelatedCommonEvent
import com.telneria.xxf.mainFunctionModule.jurisdiction.NullJurisdictionFragment
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.views.EasyToolBar
import com.telneria.xxf.views.componentlist.ComponentListView
import com.telneria.xxf.views.componentlist.entry.EditCodeToReadWriteAuthAndTypeItem
import com.telneria.xxf.views.componentlist.util.ComponentListUtil
import com.platform.h5.pulgin.bus.RxBus

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.yokeyword.fragmentation.ISupportFragment
import com.telneria.xxf.mainFunctionModule.commonEdit.entry.ComponentLibraryListItem

class ContactsEditFragment: CommonEditFragment() {
    /**
     * Registered with the base class in initPresenter, which lets its results come back through
     * onDataSuccessed.
     */
    private var mContactsPresenter: ContactsPresenter = ContactsPresenter()
    /**
     * Stays empty when adding; setData copies it from mBean, and it is sent to both the edit and
     * add calls.
     */
    private var mId = ""
    internal var objectId = ""
    internal var objectName = ""
    internal var objectType = ""
    //返回的数据中 用户名 编号
    private var mUserName = ""
    /**
     * When present, it supplies the record id, the object id and type, and the template values
     * that prefill the form.
     */
    internal var mBean: AppApiContactGetContactDetailItem.Bean? = null

    //true: 保存成功后跳转新建合作伙伴
    private var isToAddPartner: Boolean = false
    /**
     * A value of 2 opens the contact details page with the id returned on success; any other value
     * just pops this fragment.
     */
    private var intoType : Int = 1
    /**
     * Holds a single id; on save only the first entry of the form's team list is kept.
     */
    private var mTeamIds = ""
    /**
     * Sent only with the add call, never with the edit call.
     */
    private var mBusinessId = ""

    override fun getContentLayoutId() = R.layout.crm_fragment_common_edit

    override fun initPresenter() {
        addPresenter(mContactsPresenter)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // These fallbacks match the defaults in newInstance, so a fragment created without
        // arguments behaves like a plain new contact.
        intoType = arguments?.getInt("INTO") ?: 1
        isToAddPartner = arguments?.getBoolean("TYPE", false) ?: false
        mTeamIds = arguments?.getString("TEAM_ID_S") ?: ""
        isEdit = arguments?.getBoolean("EDIT",false)?:false
        mBean = arguments?.getSerializable("BEAN") as? AppApiContactGetContactDetailItem.Bean
        mBusinessCardResponseResult = arguments?.getParcelable("OCR_PARAM")
        objectId = arguments?.getString("OBJECT_ID") ?: ""
        objectName = arguments?.getString("OBJECT_NAME") ?: ""
        objectType = arguments?.getString("OBJECT_TYPE") ?: ""
        // A null string stored by newInstance reads back as null, so this keeps the empty default.
        mBusinessId = arguments?.getString("BUSINESS_ID") ?: mBusinessId

        // Save stays hidden until setData receives a non-empty field list and shows it again.
        requireView().findViewById<EasyToolBar>(R.id.crm_toolbar).rightTextView.visibility = View.GONE
    }

    override fun initAnimationEndData() {
        // The response to this request comes back through the mJurisdictionType branch of
        // onDataSuccessed.
        mContactsPresenter.getJurisdctionList(mJurisdictionType)
    }

    override fun getComponentListView(): ComponentListView? {
        return requireView().findViewById(R.id.clv_view)
    }

    override fun initData(savedInstanceState: Bundle?) {
        if (isEdit) {
            // The same module index 3 is passed to the quick-entry call after a successful add.
            requireView().findViewById<EasyToolBar>(R.id.crm_toolbar).setTitle(getString(R.string.crm_name_placeholder_edit,CRMDataUtils.getModuleName(3)))
        }else{
            requireView().findViewById<EasyToolBar>(R.id.crm_toolbar).setTitle(getString(R.string.crm_name_placeholder_new,CRMDataUtils.getModuleName(3)))
        }
    }

    private fun setData(data: Any?) {
        // A missing, non-list or empty result replaces this fragment with AbnormalFragment, so no
        // form is built.
        val list = data as? ArrayList<ComponentLibraryListItem.Bean>
        if (list.isNullOrEmpty()) {
            startWithPop(AbnormalFragment.newInstance())
            return
        }
        // Bean values override the arguments, but objectName is not taken from the bean, so it
        // still comes only from the arguments.
        mBean?.let {
            mId = it.id.toString()
            objectId = it.objectId.toString()
            objectType = it.objectType.toString()
        }

        // The rows are built on Dispatchers.Default and handed to the view on Main, because views
        // may only be touched on the main thread.
        launch(Dispatchers.Default) {
            val editItems = arrayListOf<EditCodeToReadWriteAuthAndTypeItem>()
            // The associated record row is preset only when both id and name are known. Its code
            // is the one read back on save to recover the chosen record.
            if (objectId.isNotEmpty() && objectName.isNotEmpty()) {
                val edit = EditCodeToReadWriteAuthAndTypeItem(
                    readWriteAuth = "2",
                    code = "contact_5ed067370b4673743630a9a7",
                    content = objectName,
                    beanId = objectId,
                    beanName = objectName,
                    beanType = objectType
                )
                editItems.add(edit)
            }
            val componentListUtil = ComponentListUtil()
            // Combines the field definitions, any saved template values, any scanned card data and
            // the preset rows into the list the view shows.
            val editItemListView = componentListUtil.getEditItemListView(
                list,
                mBean?.templateValueDOS,
                mBusinessCardResponseResult,
                editItems
            )
            withContext(Dispatchers.Main) {
                requireView().findViewById<ComponentListView>(R.id.clv_view).upListData(list = editItemListView)
            }
        }

        // This runs right away, before the background build finishes, so save can appear while the
        // list is still empty.
        requireView().findViewById<EasyToolBar>(R.id.crm_toolbar).rightTextView.visibility = View.VISIBLE
    }

    override fun initEventListener() {
        setClickListeners(R.id.crm_btn_back,R.id.tv_save)
    }

    /**
     * A null or empty permission list replaces this fragment with NullJurisdictionFragment.
     */
    private fun onSuccessJurisdiction(data:Any? = null){
        val list = data as? ArrayList<CustomerAdminListFieldrightlistItem>
        if (list.isNullOrEmpty()){
            startWithPop(NullJurisdictionFragment.newInstance())
            return
        }
        // Kept for later; the partner flags are passed on when partner creation opens after a
        // save.
        mJurisdictionData = ModularJurisdictionUtils.getCommonEditJurisdictionData(list)
        // The result arrives under CRM_ADMIN_CONTACT_FIELD_NAME_LIST_CONTACT_FIELD and goes to
        // setData.
        mContactsPresenter.getAdminContactFieldNameListContactField()
    }

    override fun onInspectRequiredClick(isInspectRequiredList: Boolean) {
        // When the required-field check reports true, the save button is disabled; false enables
        // it again.
        requireView().findViewById<EasyToolBar>(R.id.crm_toolbar).rightTextView.isEnabled = !isInspectRequiredList
    }

    override fun onClick(v: View?,id:Int) {
        hideKeyboard()
        when(id){
            R.id.tv_save->{
                val submitListData = requireView().findViewById<ComponentListView>(R.id.clv_view).submitListData()
                // If the form fails its submit check, nothing is sent.
                if (submitListData.isSubmit){
                    var bean = ComponentListUtil().getEditItemListCodeToBean(submitListData.list, "contact_5ed066c00b4673743630a9a6")
                    bean?.let {
                        // A blank value keeps the earlier name, which is later passed to partner
                        // creation.
                        mUserName = if (it.fieldValue.isNullOrBlank()) mUserName else it.fieldValue
                    }

                    bean = ComponentListUtil().getEditItemListCodeToBean(submitListData.list, "contact_5ed067370b4673743630a9a7")
                    bean?.let {
                        // Each of id, name and type falls back to its earlier value when blank, so
                        // a partly filled row cannot clear an association.
                        objectId = if (it.beanId.isNullOrBlank()) objectId else it.beanId
                        objectName = if (it.beanName.isNullOrBlank()) objectName else it.beanName
                        objectType = if (it.beanType.isNullOrBlank()) objectType else it.beanType
                        // Only the first team id is used; for example, ["a","b"] sets mTeamIds to
                        // "a", and a null or empty list keeps the value from the arguments.
                        mTeamIds = if (it.beanTeamId == null || it.beanTeamId.isEmpty()) mTeamIds else it.beanTeamId[0]
                    }

                    // isEdit picks the endpoint; both report success below under their own URL.
                    if (isEdit){
                        mContactsPresenter.setAppContactSetContactBaseConfig(mId,objectId,objectType,submitListData.list,mTeamIds)
                    }else {
                        mContactsPresenter.setAppContactAddContact(mId,objectId,objectType,submitListData.list,mTeamIds,mBusinessId)
                    }
                }
            }
        }
    }

    override fun onDataSuccessed(url: String?, data: Any?) {
        when(url){
            CRMApiUrl.CRM_ADMIN_CONTACT_FIELD_NAME_LIST_CONTACT_FIELD->{
                setData(data)
            }
            // Both save endpoints share this success handling.
            CRMApiUrl.CRM_APP_CONTACT_SET_CONTACT_BASE_CONFIG,CRMApiUrl.CRM_APP_CONTACT_ADD_CONTACT->{
                // This path posts no refresh events; it replaces this screen with partner creation
                // for the same record.
                if (isToAddPartner){
                    startWithPop(
                        CustomerPartnerAddFragment.newInstance(
                            2,
                            objectId,
                            objectName,
                            mUserName,
                            mJurisdictionData.isViewPartnerListJurisdiction,
                            mJurisdictionData.isNewlyBuildPartnerJurisdiction
                        )
                    )
                }else{
                    // After an edit, the contact details, contact list and search list are told to
                    // refresh.
                    if (isEdit){
                        RxBus.getDefault().post(ContactsDetailsEvent().apply { isRelevantRefresh = true })
                        RxBus.getDefault().post(ContactsEvent(true))
                        RxBus.getDefault().post(CommonSearchListEvent(true))
                        ToastUtil.show(getString(R.string.crm_name_saved_successfully))
                    }else{
                        ToastUtil.show(getString(R.string.crm_name_added_successfully))
                        val businessOpportunityDetailsEvent = BusinessOpportunityDetailsEvent()
                        businessOpportunityDetailsEvent.isRelevantRefresh = true
                        businessOpportunityDetailsEvent.typeList = arrayListOf(CommonDetailsFragment.mTabTitleContactsStr)
                        RxBus.getDefault().post(businessOpportunityDetailsEvent)
                        val customerDetailsEvent = CustomerDetailsEvent()
                        customerDetailsEvent.isRelevantRefresh = true
                        customerDetailsEvent.typeList = arrayListOf(CommonDetailsFragment.mTabTitleContactsStr)
                        RxBus.getDefault().post(customerDetailsEvent)
                        val partnerDetailsEvent = PartnerDetailsEvent()
                        partnerDetailsEvent.isRelevantRefresh = true
                        partnerDetailsEvent.typeList = arrayListOf(CommonDetailsFragment.mTabTitleContactsStr)
                        RxBus.getDefault().post(partnerDetailsEvent)

                        RxBus.getDefault().post(CustomerEvent(true))

                        // Records a quick-entry menu item for the current user.
                        CRMDataUtils.addHomeQuickEntryMenuAddStringList(APPHelp.getInstance().getUserData().id,3)
                    }

                    // Posted after both edit and add; when adding, mId is still empty here.
                    RxBus.getDefault().post(ContactsEvent(mId, true))
                    val clueDetailsEvent = ClueDetailsEvent()
                    clueDetailsEvent.isRelevantRefresh = true
                    RxBus.getDefault().post(clueDetailsEvent)
                    RxBus.getDefault().post(RelatedCommonEvent(true))

                    // The response data is expected to be the record id as a String. If it is
                    // missing, not a string or empty, the fragment stays open.
                    if (intoType == 2){
                        val id = data as? String
                        if (null != data && !id.isNullOrEmpty()){
                            startWithPop(ContactsDetailsFragment.newInstance(ContactsDetailsInstanceBean(id = id)))
                        }
                    }else{
                        pop()
                    }
                }
            }
            // mJurisdictionType is a value read at runtime, not a constant, and is checked only
            // after the two URL branches above.
            mJurisdictionType->{
                onSuccessJurisdiction(data)
            }
        }
    }
    companion object {
        /**
         * @param objectId 联系人所属商机/客户等记录id
         * @param objectName 联系人所属商机/客户等记录名称
         * @param objectType 联系人所属记录类型
         * @param teamIds 指定成员
         * @param ocrData 扫描数据
         * @param mBean 编辑数据
         * @param isToAddPartner BD端名片夹添加
         * @param isEdit 编辑或者新建
         * @param intoType 1 - 默认 ； 2 - 成功后跳转联系人详情页
         * @param businessId 所属商机id
         */
        fun newInstance(
            isToAddPartner: Boolean = false,
            ocrData: OCRData? = null,
            mBean: AppApiContactGetContactDetailItem.Bean? = null,
            isEdit: Boolean = false,
            objectId: String? = "",
            objectName: String? = "",
            objectType: String? = "",
            intoType: Int = 1,
            teamIds: String = "",
            businessId: String? = ""
        ): ContactsEditFragment {
            // Null strings passed in are stored as null and turn back into empty strings in
            // initView.
            val fragment = ContactsEditFragment()
            val bundle = Bundle()
            bundle.putBoolean("TYPE", isToAddPartner)
            bundle.putBoolean("EDIT", isEdit)
            // The scan data is stored only when given. initView reads it into
            // mBusinessCardResponseResult, which setData uses to prefill the form.
            ocrData?.let {
                bundle.putParcelable("OCR_PARAM", it)
            }
            mBean?.let {
                // The bean must survive Serializable storage in the Bundle. initView reads it back
                // with a safe cast, so any other type becomes null.
                bundle.putSerializable("BEAN", it)
            }
            bundle.putInt("INTO", intoType)
            bundle.putString("OBJECT_ID", objectId)
            bundle.putString("OBJECT_NAME", objectName)
            bundle.putString("OBJECT_TYPE", objectType)
            bundle.putString("TEAM_ID_S", teamIds)
            bundle.putString("BUSINESS_ID", businessId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
