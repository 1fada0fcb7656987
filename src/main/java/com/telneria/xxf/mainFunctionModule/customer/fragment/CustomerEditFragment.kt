/*
 * Drives the create-or-edit screen for a customer record on top of the shared edit fragment.
 * initView reads the launch arguments that newInstance writes. initAnimationEndData then sends two
 * presenter requests, and their replies return through onDataSuccessed: the field list fills the
 * component list off the main thread, and the permission list leads to a new-customer rule request
 * that decides which follow-up checkboxes appear. The submit button gathers the list and saves it,
 * and onBusinessFailed offers a second submit after a duplicate-check warning. After a save, RxBus
 * events tell other screens to refresh, and the fragment pops or replaces itself with the next
 * screen.
 */
package com.telneria.xxf.mainFunctionModule.customer.fragment

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.draredex.baselibrary.UIUtils
import com.draredex.baselibrary.framework.dialog.CommonBusinessDialog
import com.draredex.baselibrary.framework.toast.ToastUtil
import com.draredex.baselibrary.framework.views.EasyLinearLayout
import com.telneria.xxf.R
import com.telneria.xxf.app.APPHelp
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.app.accessRight.ModularJurisdictionUtils
import com.telneria.xxf.app.entry.OCRData
import com.telneria.xxf.dialog.SimpleTwoButtonDialog
import com.telneria.xxf.dialog.listener.OnBtnCancelListener
import com.telneria.xxf.mainFunctionModule.abnormal.AbnormalFragment
import com.telneria.xxf.mainFunctionModule.commonEdit.CommonEditFragment
import com.telneria.xxf.mainFunctionModule.commonEdit.entry.ComponentLibraryListItem
import com.telneria.xxf.mainFunctionModule.contacts.fragment.ContactsEditFragment
import com.telneria.xxf.mainFunctionModule.customer.entry.CustomerDetailsInstanceBean
import com.telneria.xxf.mainFunctionModule.customer.entry.CustomerListDataItem
import com.telneria.xxf.mainFunctionModule.customer.entry.CustomerNewRuleGetCustomerNewRuleItem
import com.telneria.xxf.mainFunctionModule.customer.presenter.CustomerPresenter
import com.telneria.xxf.mainFunctionModule.event.CommonSearchListEvent
import com.telneria.xxf.mainFunctionModule.event.CustomerDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.CustomerEvent
import com.telneria.xxf.mainFunctionModule.event.InternationaWatersEvent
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

/**
 * Uses isEdit, mJurisdictionType, mJurisdictionData and mBusinessCardResponseResult from
 * CommonEditFragment, which it sets or reads but does not declare.
 */
class CustomerEditFragment : CommonEditFragment() {
    /**
     * Registered in initPresenter; replies to its requests come back through onDataSuccessed,
     * keyed by request type, and through onBusinessFailed, keyed by error code.
     */
    private val mCustomerPresenter: CustomerPresenter = CustomerPresenter()

    /**
     * Entry mode from the INTO argument. Only 2 allows the contact/partner checkbox panel, and
     * only 3 opens the new customer's details after an add; other values, with 1 as the default,
     * chain to the contact or partner screens or pop.
     */
    private var intoType = 1
    /**
     * Customer being edited, or null when creating; when it is null the cooperation-projects field
     * is filtered out and no existing values go to the list builder.
     */
    internal var mBean: CustomerListDataItem.Bean? = null
    /**
     * Id used for the edit save; it stays empty until setAppListCustomerField copies it from mBean
     * in edit mode, so the first field-list request goes out with an empty id.
     */
    private var mId = ""
    /**
     * Set in submit from the name field, only when that value is non-blank, and passed as
     * objectName to the follow-up contact or partner screen.
     */
    private var mCustomerName = ""
    /**
     * Shown as the principal field content in edit mode only.
     */
    internal var mCustomerResponsiblePersonNameString = ""
    /**
     * Shown as the department field content in edit mode only.
     */
    internal var mCustomerDepartmentOfPersonInChargeString = ""
    /**
     * Sent only with the create save, never with the edit save.
     */
    private var mPartnerId = ""
    /**
     * Pool id from the arguments. submit overwrites it with a non-blank pool id taken from the
     * form. On create, a non-blank value leaves the principal and department fields empty instead
     * of prefilled with the current user.
     */
    internal var mInternationalWatersId = ""
    internal var mInternationalWatersName = ""

    override fun initPresenter() {
        addPresenter(mCustomerPresenter)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_customer_edit
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Missing arguments fall back to create mode and entry type 1, the same values newInstance
        // uses as defaults.
        isEdit = arguments?.getBoolean("EDIT", false) ?: false
        intoType = arguments?.getInt("INTO") ?: 1

        // The safe cast leaves mBean null when no bean was stored, which happens whenever
        // newInstance got a null bean.
        mBean =
            arguments?.getSerializable("BEAN") as? CustomerListDataItem.Bean
        mPartnerId = arguments?.getString("PARTNER_ID") ?: ""
        mInternationalWatersId =
            arguments?.getString("INTERNATIONAL_WATERS_ID") ?: ""
        mInternationalWatersName =
            arguments?.getString("INTERNATIONAL_WATERS_NAME") ?: ""
        mCustomerResponsiblePersonNameString =
            arguments?.getString("CRM_CUSTOMER_RESPONSIBLE_PERSON_NAME_STRING") ?: ""
        mCustomerDepartmentOfPersonInChargeString =
            arguments?.getString("CRM_CUSTOMER_DEPARTMENT_OF_PERSON_IN_CHARGE_STRING") ?: ""

        mBusinessCardResponseResult =
            arguments?.getParcelable("OCR_PARAM")  //名片

        // Hidden until setAppListCustomerField has received a non-empty field list;
        // onInspectRequiredClick later toggles whether it is enabled.
        requireView().findViewById<EasyToolBar>(R.id.crm_toolbar).rightTextView.visibility = View.GONE

    }

    override fun initAnimationEndData() {
        // The pool id is sent only in edit mode; on create an empty string goes out even when a
        // pool id was passed in.
        mCustomerPresenter.getAppListCustomerField(
            if (isEdit) mInternationalWatersId else "",
            mId
        )
        // The reply is matched in onDataSuccessed by the mJurisdictionType branch, which hands it
        // to onSuccessedJurisdiction.
        mCustomerPresenter.getJurisdctionList(mJurisdictionType)
    }


    override fun getComponentListView(): ComponentListView {
        return requireView().findViewById(R.id.clv_view)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The title picks the edit or the new placeholder string and fills it with the same module
        // name either way.
        if (isEdit) requireView().findViewById<EasyToolBar>(R.id.crm_toolbar)
            .setTitle(getString(R.string.crm_name_placeholder_edit, CRMDataUtils.getModuleName(2)))
        else requireView().findViewById<EasyToolBar>(R.id.crm_toolbar)
            .setTitle(getString(R.string.crm_name_placeholder_new, CRMDataUtils.getModuleName(2)))

        // These two labels sit beside the contact and partner checkboxes and are shown or hidden
        // together with them in setContactsAndPartner.
        requireView().findViewById<TextView>(R.id.tv_title_one).text =
            CRMDataUtils.getModuleName(3)
        requireView().findViewById<TextView>(R.id.tv_title_two).text =
            CRMDataUtils.getModuleName(4)

    }

    /**
     * Handles the field-list reply: it decides which fields to keep, builds per-field overrides
     * from the edit state and pool arguments, then fills the component list on the main thread.
     */
    private fun setAppListCustomerField(data: Any?) {
        val list = data as? ArrayList<ComponentLibraryListItem.Bean>
        // A null reply, a reply of another type or an empty list replaces this screen with the
        // abnormal screen, and nothing else runs.
        if (list.isNullOrEmpty()) {
            startWithPop(AbnormalFragment.newInstance())
            return
        }

        var mList: ArrayList<ComponentLibraryListItem.Bean> = list
        // A bean in create mode keeps the full list but leaves mId and the list's business id
        // unset.
        if (mBean != null) {
            if (isEdit) {
                mId = mBean?.id.toString()
                requireView().findViewById<ComponentListView>(R.id.clv_view)
                    .setMainBusinessId(mId)
            }
        } else {
            //新增时过滤合作项目
            mList = list.filter {
                it.code != "customer_cooperation_projects_24c5e45c4a"
            } as ArrayList<ComponentLibraryListItem.Bean>
        }

        // List building runs on the Default dispatcher; only the final upListData call switches
        // back to Main, because views must be touched on the main thread.
        launch(Dispatchers.Default) {
            // Overrides keyed by field code; the builder receives them as mExtraList next to the
            // server field definitions.
            var mExtraList = ArrayList<EditCodeToReadWriteAuthAndTypeItem?>().also {
                it.add(
                    EditCodeToReadWriteAuthAndTypeItem(
                        code = "customer_name_300baac1289a470ca",
                        type = 22
                    )
                )
                // The credit code gets read/write value "2" only when the bean's cooperate value
                // equals the cooperated literal; otherwise it gets "1", and for a new customer
                // (null bean) it always gets "1".
                it.add(
                    EditCodeToReadWriteAuthAndTypeItem(
                        code = "customer_credit_code_f5d48fsaf26",
                        type = 1,
                        readWriteAuth = if ("已合作" == mBean?.cooperate) "2" else "1",
                    )
                )
                // Principal field. Edit mode shows the passed-in name with value "2". Create
                // without a pool shows the current user's name and uses the user id as beanId.
                // Create with a pool leaves both content and beanId empty.
                it.add(
                    EditCodeToReadWriteAuthAndTypeItem(
                        code = "customer_principal_by_2e4f92e56f4cd1afdfs",
                        type = 20,
                        readWriteAuth = if (isEdit) "2" else "",
                        content = if (isEdit) {
                            CRMDataUtils.transformationNullOrEmpty(mCustomerResponsiblePersonNameString)
                        } else {
                            if (mInternationalWatersId.isBlank()) {
                                CRMDataUtils.transformationNullOrEmpty(APPHelp.getInstance().getUserData().userName)
                            } else {
                                ""
                            }
                        },
                        beanId = if (isEdit.not() && mInternationalWatersId.isBlank()) APPHelp.getInstance().userData.id
                            ?: "" else ""
                    )
                )
                // Department always gets "2". Its content follows the principal rule: the
                // passed-in department when editing, the current user's department on create
                // without a pool, and empty on create with a pool.
                it.add(
                    EditCodeToReadWriteAuthAndTypeItem(
                        code = "customer_principal_by_department_2e4ffyhrtsdfffs",
                        type = 15,
                        readWriteAuth = "2",
                        content = if (isEdit) {
                            CRMDataUtils.transformationNullOrEmpty(mCustomerDepartmentOfPersonInChargeString)
                        } else {
                            if (mInternationalWatersId.isBlank()) {
                                CRMDataUtils.transformationNullOrEmpty(APPHelp.getInstance().getUserData().departmentName)
                            } else {
                                ""
                            }
                        },
                    )
                )
                // Pool field gets "2" and shows mInternationalWatersName whenever editing or a
                // pool id is present; otherwise it is empty, with an empty read/write value.
                it.add(
                    EditCodeToReadWriteAuthAndTypeItem(
                        code = "customer_belong_pool",
                        type = 20,
                        readWriteAuth = if (isEdit || mInternationalWatersId.isBlank().not()) "2" else "",
                        content = if (isEdit) {
                            CRMDataUtils.transformationNullOrEmpty(mInternationalWatersName)
                        } else {
                            if (mInternationalWatersId.isBlank().not()) {
                                CRMDataUtils.transformationNullOrEmpty(mInternationalWatersName)
                            } else {
                                ""
                            }
                        },
                    )
                )

                it.add(
                    EditCodeToReadWriteAuthAndTypeItem(
                        code = "customer_related_company_code",
                        type = 20,
                    )
                )
                it.add(
                    EditCodeToReadWriteAuthAndTypeItem(
                        code = "customer_cooperation_projects_24c5e45c4a",
                        type = 24,
                    )
                )
                // Phone input is limited to between 0 and 30 characters.
                it.add(
                    EditCodeToReadWriteAuthAndTypeItem(
                        code = "customer_tel_300baac1289a555ca566",
                        type = 1,
                        maxLength = 30,
                        minLength = 0
                    )
                )
            }
            // Builds the displayed items from the kept field definitions, the bean's saved values
            // (null when creating), the business-card result and the overrides above.
            var mValueList =
                ComponentListUtil().getEditItemListView(
                    mList,
                    mBean?.customerFieldValueVOList,
                    mBusinessCardResponseResult,
                    mExtraList
                )
            withContext(Dispatchers.Main) {
                requireView().findViewById<ComponentListView>(R.id.clv_view)
                    .upListData(mValueList)
            }
        }
        // Runs right after launch returns, not after the list is filled, so the toolbar text can
        // show while items are still being built.
        requireView().findViewById<EasyToolBar>(R.id.crm_toolbar).rightTextView.visibility =
            View.VISIBLE
    }

    override fun initEventListener() {
        setClickListeners(
            R.id.crm_btn_back,
            R.id.tv_submit,

            R.id.cb_contacts,
            R.id.cb_partner,
        )
    }

    /**
     * Handles the permission-list reply. A null or empty list sends the user to the no-permission
     * screen and stops there.
     */
    private fun onSuccessedJurisdiction(data: Any? = null) {
        val list = data as? ArrayList<*>
        if (list.isNullOrEmpty()) {
            startWithPop(
                NullJurisdictionFragment.newInstance()
            )
            return
        }
        mJurisdictionData = ModularJurisdictionUtils.getCommonEditJurisdictionData(list)
        // The rule request is sent only after mJurisdictionData is set, because
        // setContactsAndPartner reads those flags when the rule reply arrives.
        mCustomerPresenter.getCustomerNewRuleGetCustomerNewRule()
    }

    /**
     * Shows the follow-up panel only when intoType is 2, the user holds any contact-create or
     * partner permission, and the rule enables contact or partner. Example: intoType 2,
     * contact-create permission, contact=true and contactMust=true shows the contacts checkbox
     * checked and disabled, so the contact step cannot be skipped.
     */
    private fun setContactsAndPartner(
        contact: Boolean,
        contactMust: Boolean,
        partner: Boolean,
        partnerMust: Boolean
    ) {
        if (intoType == 2 &&
            (mJurisdictionData.isNewlyBuildContactJurisdiction ||
                    mJurisdictionData.isViewPartnerListJurisdiction ||
                    mJurisdictionData.isNewlyBuildPartnerJurisdiction) && (contact || partner)
        ) {
            requireView().findViewById<EasyLinearLayout>(R.id.ll_head_photo).visibility =
                View.VISIBLE

            // The contacts checkbox needs both the create-contact permission and the contact rule;
            // otherwise it and its label are hidden.
            if (mJurisdictionData.isNewlyBuildContactJurisdiction && contact) {
                requireView().findViewById<CheckBox>(R.id.cb_contacts).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_title_one).visibility = View.VISIBLE

                if (contactMust) {
                    requireView().findViewById<CheckBox>(R.id.cb_contacts).isChecked = true
                    requireView().findViewById<CheckBox>(R.id.cb_contacts).isEnabled = false
                }
            } else {
                requireView().findViewById<CheckBox>(R.id.cb_contacts).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_title_one).visibility = View.GONE
            }

            // The partner checkbox needs either partner permission plus the partner rule; both
            // else branches hide it and its label.
            if (mJurisdictionData.isViewPartnerListJurisdiction ||
                mJurisdictionData.isNewlyBuildPartnerJurisdiction
            ) {
                if (partner) {
                    requireView().findViewById<CheckBox>(R.id.cb_partner).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_title_two).visibility =
                        View.VISIBLE

                    if (partnerMust) {
                        requireView().findViewById<CheckBox>(R.id.cb_partner).isChecked = true
                        requireView().findViewById<CheckBox>(R.id.cb_partner).isEnabled = false
                    }
                } else {
                    requireView().findViewById<CheckBox>(R.id.cb_partner).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.tv_title_two).visibility = View.GONE
                }
            } else {
                requireView().findViewById<CheckBox>(R.id.cb_partner).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_title_two).visibility = View.GONE
            }
        } else {
            // Only the panel is hidden here; the checkboxes keep their current checked state,
            // which onDataSuccessed still reads after an add.
            requireView().findViewById<EasyLinearLayout>(R.id.ll_head_photo).visibility = View.GONE
        }
    }

    private var customerCooperationProjectsString = ""

    /**
     * The toolbar right text is enabled only when the flag is false.
     */
    override fun onInspectRequiredClick(isInspectRequiredList: Boolean) {
        requireView().findViewById<EasyToolBar>(R.id.crm_toolbar)?.rightTextView?.isEnabled =
            isInspectRequiredList.not()
    }

    /**
     * judgeWhether is false for a normal submit and true when the user chose to continue after the
     * duplicate-check warning.
     */
    private fun submit(judgeWhether: Boolean = false) {

        getComponentListView().submitListData().also {
            // When the list reports it cannot be submitted, nothing is read and no save request is
            // sent.
            if (it.isSubmit) {
                ComponentListUtil().getEditItemListCodeToBean(
                    it.list,
                    "customer_name_300baac1289a470ca"//客户名称
                )?.also {
                    if (it.fieldValue.isNullOrBlank().not()) mCustomerName = it.fieldValue
                }

                // The principal's id is taken from the form, not its displayed name, and is sent
                // only with the create save.
                val userNameStr = ComponentListUtil().getEditItemListCodeToId(
                    it.list,
                    "customer_principal_by_2e4f92e56f4cd1afdfs"//客户负责人
                )

                val warName = ComponentListUtil().getEditItemListCodeToId(
                    it.list,
                    "customer_belong_pool"//国际公海
                )
                // A blank pool selection keeps the pool id from the arguments rather than clearing
                // it.
                if (warName.isBlank().not()) {
                    mInternationalWatersId = warName
                }
                // The edit save sends mId and the list only; the create save adds the partner id,
                // pool id and principal id.
                if (isEdit) mCustomerPresenter.getAppListCustomerFieldSave(
                    mId,
                    it.list,
                    judgeWhether
                )
                else mCustomerPresenter.getAppListCustomerFieldSave(
                    it.list,
                    mPartnerId,
                    mInternationalWatersId,
                    userNameStr,
                    judgeWhether
                )
            }
        }
    }

    /**
     * Shared finish path for an update reply and for error code 20001: it posts refresh events,
     * with the detail and search-list events only in edit mode and the list event only on create,
     * then pops.
     */
    private fun savedSuccessfully() {
        if (isEdit) {
            RxBus.getDefault().post(CustomerDetailsEvent(true))
            RxBus.getDefault().post(CommonSearchListEvent(true))
        } else {
            RxBus.getDefault().post(CustomerEvent(true))
        }
        // The pool refresh event is posted in both modes.
        RxBus.getDefault().post(InternationaWatersEvent(true))
        pop()
    }

    override fun onClick(v: View, id: Int) {
        // The keyboard is hidden before any click is handled.
        hideKeyboard()
        when (id) {
            R.id.tv_submit -> submit()
        }
    }

    override fun onDataSuccessed(type: String, data: Any?) {
        when (type) {
            // The rule flags arrive as strings; only the exact value "1" counts as true.
            CRMApiUrl.CRM_APP_CUSTOMER_NEW_RULE_GET_CUSTOMER_NEW_RULE -> {
                (data as? CustomerNewRuleGetCustomerNewRuleItem.Bean)?.also {
                    setContactsAndPartner(
                        it.contact == "1",
                        it.contactMust == "1",
                        it.partner == "1",
                        it.partnerMust == "1",
                    )
                }
            }

            CRMApiUrl.CRM_APP_CUSTOMER_FIELD_PC_NAME_LIST -> {
                setAppListCustomerField(data)
            }

            CRMApiUrl.CRM_APP_CUSTOMER_ADD_CUSTOMER -> { //添加
                // A null, non-string or empty id does nothing: no toast, no events and no
                // navigation.
                val customerId = data as? String
                if (!customerId.isNullOrEmpty()) {
                    if (isEdit) {
                        ToastUtil.show(getString(R.string.crm_name_saved_successfully))
                        RxBus.getDefault().post(CustomerDetailsEvent(true))
                        RxBus.getDefault().post(CommonSearchListEvent(true))
                    } else {
                        ToastUtil.show(getString(R.string.crm_name_added_successfully))
                        RxBus.getDefault().post(RelatedCommonEvent(true))
                        RxBus.getDefault().post(PartnerDetailsEvent().also { re ->
                            re.setRelevantRefresh(true)
                        })
                        RxBus.getDefault().post(CustomerEvent(true))

                        // Records the add in the current user's home quick-entry list with module
                        // number 2.
                        CRMDataUtils.addHomeQuickEntryMenuAddStringList(
                            APPHelp.getInstance().userData.id,
                            2
                        )
                    }
                    RxBus.getDefault().post(InternationaWatersEvent(true))
                    // Entry type 3 replaces this screen with the new customer's details and skips
                    // the contact and partner checkboxes.
                    if (intoType == 3) {
                        startWithPop(
                            CustomerDetailsFragment.newInstance(
                                CustomerDetailsInstanceBean(
                                    id = customerId
                                )
                            )
                        )
                    } else {
                        // A checked contacts box takes precedence; the partner box's state is
                        // forwarded as isToAddPartner, so the partner step follows the contact
                        // screen instead of opening directly.
                        if (requireView().findViewById<CheckBox>(R.id.cb_contacts).isChecked) {
                            startWithPop(
                                ContactsEditFragment.newInstance(
                                    isToAddPartner = requireView().findViewById<CheckBox>(R.id.cb_partner).isChecked,
                                    objectId = customerId,
                                    objectName = mCustomerName,
                                    objectType = "1"
                                )
                            )
                        } else if (requireView().findViewById<CheckBox>(R.id.cb_partner).isChecked) {
                            // Partner-only path: opens the partner add screen with the two partner
                            // permission flags.
                            startWithPop(
                                CustomerPartnerAddFragment.newInstance(
                                    intoType = 1,
                                    objectId = customerId,
                                    objectName = mCustomerName,
                                    viewPartnerListJurisdiction = mJurisdictionData.isViewPartnerListJurisdiction,
                                    addPartnerJurisdiction = mJurisdictionData.isNewlyBuildPartnerJurisdiction
                                )
                            )
                        } else pop()
                    }
                }
            }

            // The toast depends on isEdit, and both cases finish through savedSuccessfully.
            CRMApiUrl.CRM_APP_CUSTOMER_UPDATE_CUSTOMER -> { //修改
                if (isEdit) {
                    ToastUtil.show(getString(R.string.crm_name_saved_successfully))
                } else {
                    ToastUtil.show(getString(R.string.crm_name_added_successfully))
                }
                savedSuccessfully()
            }

            mJurisdictionType -> {
                onSuccessedJurisdiction(data)
            }

            // The cast checks only that data is an ArrayList. A null or non-list value throws, is
            // caught, and leaves the id list empty. The labels come from the cooperation-projects
            // item and are null when that item is absent.
            CRMApiUrl.CRM_APP_CUSTOMER_AGENCY_PROJECT_ALLOW_DELETE -> {
                var projectIdList: ArrayList<String?> = ArrayList()
                try {
                    projectIdList = (data as ArrayList<String?>)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                ComponentListUtil().updateCustomerCooperationProjectsList(
                    projectIdList,
                    requireView().findViewById<ComponentListView>(R.id.clv_view)
                        .getAdapterDataCodeToBean("customer_cooperation_projects_24c5e45c4a")?.labList
                )
            }
        }
    }

    override fun onBusinessFailed(type: String?, errorCode: Int, errorMsg: String?) {
        when (errorCode) {
            // Code 20001 shows the server message and then runs the same refresh-and-pop path as a
            // successful save.
            20001 -> {
                ToastUtil.show(errorMsg.toString())
                savedSuccessfully()
            }

            20002 -> { //查重提醒，可选择继续提交
                dismissLoadingDialog()
                // The dialog's cancel-side button carries the continue-to-submit text and
                // resubmits; the confirm-side button only closes the dialog.
                SimpleTwoButtonDialog.newInstance(context)
                    .setCancleButText(UIUtils.getString(R.string.crm_name_continue_to_submit))
                    .setSureButText(UIUtils.getString(R.string.crm_name_got_it))
                    .setTitle(UIUtils.getString(R.string.crm_name_duplicate_checking_reminder))
                    .setContentText(errorMsg.toString())
                    .setCancleButListener(object : OnBtnCancelListener {
                        override fun onClick(dialog: CommonBusinessDialog<CommonBusinessDialog<*>>?) {
                            dialog?.dismissDialog()
                            // The resubmit reads the current form again and passes judgeWhether as
                            // true.
                            submit(true)
                        }
                    }).setSureBtnListener { dialog -> dialog?.dismissDialog() }.showDialog()
            }

            else -> super.onBusinessFailed(type, errorCode, errorMsg)
        }
    }

    /**
     * Builds the argument bundle that initView reads back; each key here matches a key read there.
     */
    companion object {
        fun newInstance(
            into: Int = 1,
            isEdit: Boolean = false,
            mBean: CustomerListDataItem.Bean? = null,
            businessCardResponseResult: OCRData? = null,
            mPartnerId: String? = null,
            internationalWatersId: String? = "",
            internationalWatersName: String? = "",
            customerResponsiblePersonNameString: String = "",
            customerDepartmentOfPersonInChargeString: String = ""

        ): CustomerEditFragment {
            val fragment = CustomerEditFragment()
            val bundle = Bundle()
            bundle.putBoolean("EDIT", isEdit)
            bundle.putInt("INTO", into)
            // The business card result and the bean are stored only when non-null, so initView
            // then reads null for them.
            businessCardResponseResult?.also {
                bundle.putParcelable("OCR_PARAM", businessCardResponseResult)
            }
            mBean?.also {
                bundle.putSerializable("BEAN", mBean)
            }
            // Null or blank strings are not stored and come back as empty strings. For example, an
            // internationalWatersId of "  " is read as "", which counts as create without a pool.
            if (mPartnerId.isNullOrBlank().not()) {
                bundle.putString("PARTNER_ID", mPartnerId)
            }
            if (internationalWatersId.isNullOrBlank().not()) {
                bundle.putString("INTERNATIONAL_WATERS_ID", internationalWatersId)
            }
            if (internationalWatersName.isNullOrBlank().not()) {
                bundle.putString("INTERNATIONAL_WATERS_NAME", internationalWatersName)
            }
            // The principal name and department are always stored, even when empty, because they
            // have non-null defaults.
            bundle.putString(
                "CRM_CUSTOMER_RESPONSIBLE_PERSON_NAME_STRING",
                customerResponsiblePersonNameString
            )
            bundle.putString(
                "CRM_CUSTOMER_DEPARTMENT_OF_PERSON_IN_CHARGE_STRING",
                customerDepartmentOfPersonInChargeString
            )
            fragment.arguments = bundle
            return fragment
        }
    }
}
