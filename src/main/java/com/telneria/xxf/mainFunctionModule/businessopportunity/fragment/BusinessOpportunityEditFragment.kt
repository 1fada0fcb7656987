/*
 * Builds the create and edit form for a business-opportunity record and submits it through
 * BusinessOpportunityPresenter. initView reads the bean from the arguments and sets isEdit. That
 * state steers every later step, so initView must run first. After the enter animation the
 * presenter fetches the field definitions. The response arrives in onDataSuccessed, which hands it
 * to setEditList. setEditList merges the fields with the record's values and per-field overrides
 * off the main thread, then shows the result in the ComponentListView. Save collects the form and
 * calls update or add. On success the fragment posts RxBus refresh events, then closes or opens
 * the related clue details.
 */
package com.telneria.xxf.mainFunctionModule.businessopportunity.fragment

import com.telneria.xxf.mainFunctionModule.commonEdit.entry.ComponentLibraryListItem
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.draredex.baselibrary.framework.toast.ToastUtil
import com.telneria.xxf.R
import com.telneria.xxf.app.APPHelp
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.mainFunctionModule.abnormal.AbnormalFragment
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.BusinessOpportunityEditInstanceBean
import com.telneria.xxf.mainFunctionModule.businessopportunity.presenter.BusinessOpportunityPresenter
import com.telneria.xxf.mainFunctionModule.clue.entry.ClueDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.clue.fragment.ClueDetailsFragment
import com.telneria.xxf.mainFunctionModule.commonDetails.CommonDetailsFragment
import com.telneria.xxf.mainFunctionModule.commonEdit.CommonEditFragment
import com.telneria.xxf.mainFunctionModule.event.BusinessOpportunityDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.BusinessOpportunityEven
import com.telneria.xxf.mainFunctionModule.event.CustomerDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.RelatedCommonEvent
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.views.EasyToolBar
import com.telneria.xxf.views.componentlist.ComponentListView
import com.telneria.xxf.views.componentlist.entry.EditCodeToReadWriteAuthAndTypeItem
import com.telneria.xxf.views.componentlist.util.ComponentListUtil
import com.platform.h5.pulgin.bus.RxBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * CRM BusinessOpportunity 编辑界面
 */
class BusinessOpportunityEditFragment : CommonEditFragment() {

    /**
     * Registered in initPresenter; every response it produces comes back through onDataSuccessed,
     * keyed by request URL.
     */
    private var mPresenter: BusinessOpportunityPresenter = BusinessOpportunityPresenter()
    /**
     * Holds an empty default until initView replaces it with the bean passed in the arguments.
     */
    var instanceBean = BusinessOpportunityEditInstanceBean()

    override fun initPresenter() {
        addPresenter(mPresenter)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_common_edit
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // A missing "BEAN" entry, a null one (newInstance with no argument) or one of another type
        // falls back to a fresh bean, so isEdit then takes that bean's default.
        instanceBean =
            arguments?.getSerializable("BEAN") as? BusinessOpportunityEditInstanceBean
                ?: BusinessOpportunityEditInstanceBean()
        isEdit = instanceBean.isEdit
        // Kept so setEditList can pass the business-card result into the form builder.
        mBusinessCardResponseResult = instanceBean.ocrParam
        view!!.findViewById<ComponentListView>(R.id.clv_view)
            .setCustomerId(instanceBean.bean?.customerId)
        // The toolbar's right text, the save action, stays hidden until setEditList has received a
        // non-empty field list.
        view!!.findViewById<EasyToolBar>(R.id.crm_toolbar).rightTextView.visibility = View.GONE
    }

    override fun initAnimationEndData() {
        // The field-list response is handled in the
        // CRM_ADMIN_BUSINESS_FIELD_NAME_LIST_BUSINESS_FIELD branch of onDataSuccessed.
        mPresenter.getEditList()
    }

    override fun getComponentListView(): ComponentListView {
        return view!!.findViewById(R.id.clv_view)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The title picks the edit or the new placeholder. It uses module number 11, the same
        // number recorded in the quick-entry menu after a successful add.
        if (isEdit) {
            view!!.findViewById<EasyToolBar>(R.id.crm_toolbar).title =
                getString(
                    R.string.crm_name_placeholder_edit,
                    CRMDataUtils.getModuleName(11)
                )
        } else {
            view!!.findViewById<EasyToolBar>(R.id.crm_toolbar).title =
                getString(
                    R.string.crm_name_placeholder_new,
                    CRMDataUtils.getModuleName(11)
                )
        }
    }

    override fun initEventListener() {
        // Both ids are routed to onClick, but only tv_save has a branch there.
        setClickListeners(R.id.crm_btn_back, R.id.tv_save)
    }

    private fun setEditList(data: Any?) {
        // The unchecked cast yields null for anything that is not an ArrayList, and that case is
        // treated like an empty list.
        val dataList = (data as? ArrayList<ComponentLibraryListItem.Bean>?)
        if (dataList.isNullOrEmpty()) {
            // With no field definitions there is no form to show, so this fragment is replaced by
            // the abnormal page.
            startWithPop(AbnormalFragment.newInstance())
            return
        }
        // The lists are merged on the Default dispatcher, and only the final view update switches
        // back to Main.
        launch(Dispatchers.Default) {
            // Each override names a field code, its component type, a read/write flag and optional
            // preset content. Fields are flagged "2" when they should not be chosen again in this
            // mode.
            val disableList = ArrayList<EditCodeToReadWriteAuthAndTypeItem>().apply {
                add(
                    EditCodeToReadWriteAuthAndTypeItem(
                        code = "business_principal_code",
                        type = 20,
                        readWriteAuth = if (isEdit) "2" else "",
                        content = CRMDataUtils.transformationNullOrEmpty(
                            if (isEdit) {
                                // In edit mode the principal is shown from the stored record with
                                // no bean id. In create mode it defaults to the logged-in user,
                                // with that user's id as the bean id.
                                instanceBean.customerResponsiblePersonNameString
                            } else {
                                APPHelp.getInstance().userData.userName
                            }
                        ),
                        beanId = if (isEdit) {
                            ""
                        } else {
                            // A null user id becomes an empty string rather than null.
                            APPHelp.getInstance().userData.id ?: ""
                        }
                    )
                )
                // The department and phone overrides are always flagged "2". Their content comes
                // from the bean when editing, or from the current user when creating.
                add(
                    EditCodeToReadWriteAuthAndTypeItem(
                        code = "business_principal_dept_code",
                        type = 15,
                        readWriteAuth = "2",
                        content = CRMDataUtils.transformationNullOrEmpty(
                            if (isEdit) {
                                instanceBean.customerDepartmentOfPersonInChargeString
                            } else {
                                APPHelp.getInstance().userData.departmentName
                            }
                        )
                    )
                )
                add(
                    EditCodeToReadWriteAuthAndTypeItem(
                        code = "business_principal_phone",
                        type = 15,
                        readWriteAuth = "2",
                        content = CRMDataUtils.transformationNullOrEmpty(
                            if (isEdit) {
                                instanceBean.customerDepartmentOfPersonInChargePhoneString
                            } else {
                                APPHelp.getInstance().userData.telephone
                            }
                        )
                    )
                )
                // The customer field is locked when editing or when a customer name was passed in.
                // For example, a create started with a non-empty customerName shows that name,
                // locked, with customerId as its bean id.
                add(
                    EditCodeToReadWriteAuthAndTypeItem(
                        code = "customer_name_300baac1289a470ca",
                        type = 20,
                        readWriteAuth = if (isEdit || !TextUtils.isEmpty(instanceBean.customerName)) {
                            "2"
                        } else {
                            ""
                        },
                        content = instanceBean.customerName,
                        beanId = instanceBean.customerId
                    )
                )
                // The contact field is locked only in edit mode, and no content is preset for it.
                add(
                    EditCodeToReadWriteAuthAndTypeItem(
                        code = "leadsService54d63467-a04a-429c-8cc9-591615a60d48",
                        type = 20,
                        readWriteAuth = if (isEdit) {
                            "2"
                        } else {
                            ""
                        }
                    )
                )
                // This entry and the next carry only a code and a type, with no flag or content.
                add(
                    EditCodeToReadWriteAuthAndTypeItem(
                        code = "business_remake_code",
                        type = 16
                    )
                )
                add(
                    EditCodeToReadWriteAuthAndTypeItem(
                        code = "related_company_ids",
                        type = 20
                    )
                )
            }
            // Combines the field definitions, the record's existing values (null when creating),
            // the business-card result and the overrides into the list the view renders.
            val result =
                ComponentListUtil().getEditItemListView(
                    baseList = dataList,
                    mBeanList = instanceBean.bean?.values,
                    mBusinessCardResponseResult = mBusinessCardResponseResult,
                    mEditCodeToReadWriteAuthAndTypeList = disableList
                )
            withContext(Dispatchers.Main) {
                view!!.findViewById<ComponentListView>(R.id.clv_view).upListData(result)
            }
        }
        // This runs at once, before the coroutine finishes, so the save action appears while the
        // list is still being built.
        view!!.findViewById<EasyToolBar>(R.id.crm_toolbar).rightTextView.visibility = View.VISIBLE
    }

    override fun onInspectRequiredClick(isInspectRequiredList: Boolean) {
        view!!.findViewById<EasyToolBar>(R.id.crm_toolbar).rightTextView.apply {
            // Save is disabled while the required-field check list is shown, and enabled again
            // when it is not.
            isEnabled = !isInspectRequiredList
        }
    }

    override fun onClick(v: View?, viewId: Int) {
        hideKeyboard()
        when (viewId) {
            R.id.tv_save -> {
                // submitListData returns whether the form may be sent plus the collected items.
                // When isSubmit is false, nothing is sent.
                val item = view!!.findViewById<ComponentListView>(R.id.clv_view).submitListData()
                if (item.isSubmit) {
                    if (isEdit) {
                        // Editing sends only the record id, converted with toString, and the
                        // collected items.
                        mPresenter.updateEditList(instanceBean.bean?.id.toString(), item.list)
                    } else {
                        // When creating, the ids of the related customer, the principal and the
                        // contact are pulled out of the submitted items by field code. They are
                        // then sent with the contact, partner and team ids from the bean.
                        val relatedAccount =
                            ComponentListUtil().getEditItemListCodeToId(
                                item.list,
                                "customer_name_300baac1289a470ca"
                            )
                        val personInCharge =
                            ComponentListUtil().getEditItemListCodeToId(
                                item.list,
                                "business_principal_code"
                            )
                        val contact =
                            ComponentListUtil().getEditItemListCodeToId(
                                item.list,
                                "leadsService54d63467-a04a-429c-8cc9-591615a60d48"
                            )
                        mPresenter.saveEditList(
                            item.list,
                            instanceBean.contactsId,
                            instanceBean.partnerId,
                            contact,
                            relatedAccount,
                            personInCharge,
                            instanceBean.teamIds
                        )
                    }
                }
            }
        }
    }

    /**
     * A single callback for every presenter response; the URL selects the branch.
     */
    override fun onDataSuccessed(url: String, data: Any?) {
        when (url) {
            CRMApiUrl.CRM_ADMIN_BUSINESS_FIELD_NAME_LIST_BUSINESS_FIELD -> {
                setEditList(data)
            }
            // Update and add share one success path. isEdit, not the URL, decides which messages
            // and events follow.
            CRMApiUrl.CRM_APP_BUSINESS_UPDATE_BUSINESS,
            CRMApiUrl.CRM_APP_BUSINESS_ADD_BUSINESS -> {
                if (isEdit) {
                    ToastUtil.show(getString(R.string.crm_name_saved_successfully))
                    RxBus.getDefault().post(BusinessOpportunityDetailsEvent(true))
                } else {
                    ToastUtil.show(getString(R.string.crm_name_added_successfully))
                    // After an add, related lists, the customer details business-opportunity tab
                    // and listeners of BusinessOpportunityEven are told to refresh. Module 11 is
                    // recorded for the user's quick-entry menu.
                    RxBus.getDefault().post(RelatedCommonEvent(true))
                    RxBus.getDefault().post(
                        CustomerDetailsEvent().apply {
                            isRelevantRefresh = true
                            typeList = arrayListOf(
                                CommonDetailsFragment.mTabTitleBusinessOpportunityStr
                            )
                        }
                    )
                    RxBus.getDefault().post(BusinessOpportunityEven(true))
                    CRMDataUtils.addHomeQuickEntryMenuAddStringList(
                        APPHelp.getInstance().userData.id,
                        11
                    )
                }
                // Only intoType 2 looks at the response. Its first element is used as the id of
                // the clue details page that replaces this fragment. A null or empty response just
                // closes it.
                if (instanceBean.intoType != 2) {
                    pop()
                } else {
                    if (data == null) {
                        pop()
                        return
                    }
                    val list = data as? ArrayList<*>
                    if (list.isNullOrEmpty()) {
                        pop()
                        return
                    }
                    startWithPop(
                        ClueDetailsFragment.newInstance(
                            ClueDetailsInstanceBean(
                                id = list[0].toString()
                            )
                        )
                    )
                }
            }
        }
    }

    companion object {
        /**
         * The bean may be null. It is still stored under "BEAN", and initView then falls back to a
         * default bean.
         */
        fun newInstance(bean: BusinessOpportunityEditInstanceBean? = null): BusinessOpportunityEditFragment {
            val fragment = BusinessOpportunityEditFragment()
            val b = Bundle()
            b.putSerializable("BEAN", bean)
            fragment.arguments = b
            return fragment
        }
    }
}
