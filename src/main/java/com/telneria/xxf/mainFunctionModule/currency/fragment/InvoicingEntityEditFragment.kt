/*
 * A screen for viewing, creating and editing one invoicing-entity record (tax, bank,
 * billing-address and recipient fields) in a generic component list. Arguments from newInstance
 * decide whether a record already exists (a Bean with a non-empty id) and whether editing starts
 * on. setData builds twelve coded edit items off the main thread, fills them from the Bean, and
 * then sets the list and toolbar on the main thread. For an existing record, the first save tap
 * only switches to edit mode. Later taps collect values by item code and call the presenter's save
 * or update method, and a success callback tagged mRefreshTag posts refresh events and closes the
 * screen.
 */
package com.telneria.xxf.mainFunctionModule.currency.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.draredex.baselibrary.framework.toast.ToastUtil
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.commonDetails.CommonDetailsFragment
import com.telneria.xxf.mainFunctionModule.commonEdit.CommonEditFragment
import com.telneria.xxf.mainFunctionModule.commonEdit.entry.ComponentLibraryListItem
import com.telneria.xxf.mainFunctionModule.currency.entry.RelevantCommonListInvoicingEntityDataItem
import com.telneria.xxf.mainFunctionModule.currency.presenter.CurrencyPresenter
import com.telneria.xxf.mainFunctionModule.event.CustomerDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.PartnerDetailsEvent
import com.telneria.xxf.mainFunctionModule.event.RelatedCommonEvent
import com.telneria.xxf.mainFunctionModule.utils.CRMJsonUtils
import com.telneria.xxf.views.EasyToolBar
import com.telneria.xxf.views.componentlist.ComponentListView
import com.telneria.xxf.views.componentlist.entry.EditCodeToReadWriteAuthAndTypeItem
import com.telneria.xxf.views.componentlist.util.ComponentListUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.platform.h5.pulgin.bus.RxBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * isEdit (inherited) and isNewType together pick one of three modes: new record (isNewType false),
 * existing record being viewed (true, isEdit false), or existing record being edited (both true).
 */
class InvoicingEntityEditFragment : CommonEditFragment() {
    /**
     * Registered in initPresenter so its results come back through onDataSuccessed.
     */
    private val mCurrencyPresenter: CurrencyPresenter
    /**
     * When false for an existing record, initView hides the toolbar's right button, so the record
     * cannot be switched into edit mode from this screen.
     */
    private var isEditJurisdiction: Boolean //是否有编辑权限
    /**
     * Passed with every save or update request; onDataSuccessed reacts only to results carrying
     * this same tag.
     */
    private val mRefreshTag: String

    //传入的mBean
    var mBean: RelevantCommonListInvoicingEntityDataItem.Bean? = null

    /**
     * Passed through to the presenter; onDataSuccessed also uses it to pick an extra event (6
     * posts a customer-details refresh, 4 a partner-details refresh, anything else neither).
     */
    private var intoType: Int
    /**
     * Set in initView to true only when the Bean exists and has a non-empty id, so true marks an
     * existing record and false a record still to be created.
     */
    var isNewType //false:新建, true:编辑
            : Boolean
    /**
     * Passed unchanged as an argument to both the save and the update presenter calls.
     */
    private var mId: String
    /**
     * Passed unchanged to the presenter; a null argument from newInstance becomes "" through
     * orEmpty.
     */
    private var mTeamIds: String

    init {
        mCurrencyPresenter = CurrencyPresenter()
        isEditJurisdiction = false
        mRefreshTag = "CREATE_IM_TYPE"
        intoType = 1
        isNewType = false
        mId = ""
        mTeamIds = ""
    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_common_edit
    }

    override fun initPresenter() {
        addPresenter(mCurrencyPresenter)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Each key read here must match the key written in newInstance. Missing arguments fall
        // back to false, 1 or "".
        isEdit = arguments?.getBoolean("EDIT") ?: false
        isEditJurisdiction = arguments?.getBoolean("EDIT_JURISDICTION")?: false
        intoType = arguments?.getInt("INTO") ?: 1
        mTeamIds = arguments?.getString("TEAM_ID_S").orEmpty()
        mId = arguments?.getString("ID").orEmpty()
        mBean =
            arguments?.getSerializable("BEAN") as? RelevantCommonListInvoicingEntityDataItem.Bean

        // Example: a Bean with id "A1" gives true, while a null Bean or a Bean whose id is empty
        // gives false.
        isNewType = mBean != null && !TextUtils.isEmpty(mBean?.id)
        // The button is shown in every other case: always for a new record, and for an existing
        // one only with edit permission.
        if (isNewType && !isEditJurisdiction) {
            requireView().findViewById<EasyToolBar>(R.id.crm_toolbar).rightTextView.visibility = View.GONE
        } else {
            requireView().findViewById<EasyToolBar>(R.id.crm_toolbar).rightTextView.visibility = View.VISIBLE
        }
    }

    override fun getComponentListView(): ComponentListView {
        // The list view is looked up again on each call instead of being cached; the same id is
        // used by setData and upEditListData.
        return  requireView().findViewById<ComponentListView>(R.id.clv_view) as ComponentListView
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The title is set at once, while setData fills the list asynchronously and refreshes the
        // title again through switchEditView.
        switchTitle()
        setData()
    }

    //编辑标题切换
    private fun switchTitle() {
        if (isNewType) {
            if (isEdit) {
                requireView().findViewById<EasyToolBar>(R.id.crm_toolbar).setTitle(getString(R.string.crm_name_placeholder_edit, getString(R.string.crm_name_invoicing_entity)))
            } else {
                requireView().findViewById<EasyToolBar>(R.id.crm_toolbar).setTitle(getString(R.string.crm_name_invoicing_entity))
            }
        } else {
            requireView().findViewById<EasyToolBar>(R.id.crm_toolbar).setTitle(getString(R.string.crm_name_placeholder_new, getString(R.string.crm_name_invoicing_entity)))
        }
    }

    private fun setData() {
        // JSON parsing and item building run on a background dispatcher. Only the part wrapped in
        // withContext(Dispatchers.Main) touches views.
        launch(Dispatchers.Default) {
            val list: ArrayList<ComponentLibraryListItem.Bean> = Gson().fromJson(
                CRMJsonUtils().invoicingEntityList,
                object : TypeToken<ArrayList<ComponentLibraryListItem.Bean?>?>() {}.type
            )
            // Each item carries a field code, the access code "1" when editing or creating and "2"
            // when viewing an existing record (the same codes upEditListData applies later), the
            // Bean's value or "" when the Bean or that field is empty, and the flag isEdit ||
            // isNewType. The codes must match those read back in save.
            val listEditItem: MutableList<EditCodeToReadWriteAuthAndTypeItem> = ArrayList()
            //开票主体
            listEditItem.add(
                EditCodeToReadWriteAuthAndTypeItem(
                    null,
                    "invoicing_entity_edit_invoicing_subject",
                    null,
                    if (isEdit || !isNewType) "1" else "2",
                    if (mBean == null || TextUtils.isEmpty(mBean?.invoicingSubject)) "" else mBean?.invoicingSubject.orEmpty(),
                    null,  isEdit || isNewType, null, null, null, null, null, null, null, null
                )
            )
            //纳税人识别号
            listEditItem.add(
                EditCodeToReadWriteAuthAndTypeItem(
                    null,
                    "invoicing_entity_edit_taxpayer_id",
                    null,
                    if (isEdit || !isNewType) "1" else "2",
                    if (mBean == null || TextUtils.isEmpty(mBean?.taxpayerId)) "" else mBean?.taxpayerId.orEmpty(),
                    null,  isEdit || isNewType, null, null, null, null, null, null, null, null
                )
            )
            //开票地址
            listEditItem.add(
                EditCodeToReadWriteAuthAndTypeItem(
                    null,
                    "invoicing_entity_edit_invoicing_address",
                    null,
                    if (isEdit || !isNewType) "1" else "2",
                    if (mBean == null || TextUtils.isEmpty(mBean?.invoicingAddress)) "" else mBean?.invoicingAddress.orEmpty(),
                    null,  isEdit || isNewType, null, null, null, null, null, null, null, null
                )
            )
            //开票电话
            listEditItem.add(
                EditCodeToReadWriteAuthAndTypeItem(
                    null,
                    "invoicing_entity_edit_contact_number",
                    null,
                    if (isEdit || !isNewType) "1" else "2",
                    if (mBean == null || TextUtils.isEmpty(mBean?.contactNumber)) "" else mBean?.contactNumber.orEmpty(),
                    null,  isEdit || isNewType, null, null, null, null, null, null, null, null
                )
            )
            //开户行
            listEditItem.add(
                EditCodeToReadWriteAuthAndTypeItem(
                    null,
                    "invoicing_entity_edit_bank_account_name",
                    null,
                    if (isEdit || !isNewType) "1" else "2",
                    if (mBean == null || TextUtils.isEmpty(mBean?.bankAccountName)) "" else mBean?.bankAccountName.orEmpty(),
                    null,  isEdit || isNewType, null, null, null, null, null, null, null, null
                )
            )
            //银行账号
            listEditItem.add(
                EditCodeToReadWriteAuthAndTypeItem(
                    null,
                    "invoicing_entity_edit_bank_account",
                    null,
                    if (isEdit || !isNewType) "1" else "2",
                    if (mBean == null || TextUtils.isEmpty(mBean?.bankAccount)) "" else mBean?.bankAccount.orEmpty(),
                    null,  isEdit || isNewType, null, null, null, null, null, null, null, null
                )
            )
            //地点
            listEditItem.add(
                EditCodeToReadWriteAuthAndTypeItem(
                    null,
                    "invoicing_entity_edit_location",
                    null,
                    if (isEdit || !isNewType) "1" else "2",
                    if (mBean == null || TextUtils.isEmpty(mBean?.area)) "" else mBean?.area.orEmpty(),
                    null,  isEdit || isNewType, null, null, null, null, null, null, null, null
                )
            )
            //票据凭证
            listEditItem.add(
                EditCodeToReadWriteAuthAndTypeItem(
                    null,
                    "invoicing_entity_edit_bill_voucher",
                    null,
                    if (isEdit || !isNewType) "1" else "2",
                    if (mBean == null || TextUtils.isEmpty(mBean?.stub)) "" else mBean?.stub.orEmpty(),
                    null,  isEdit || isNewType, null, null, null, null, null, null, null, null
                )
            )
            //收件人
            listEditItem.add(
                EditCodeToReadWriteAuthAndTypeItem(
                    null,
                    "invoicing_entity_edit_signed_by",
                    null,
                    if (isEdit || !isNewType) "1" else "2",
                    if (mBean == null || TextUtils.isEmpty(mBean?.receiver)) "" else mBean?.receiver.orEmpty(),
                    null,  isEdit || isNewType, null, null, null, null, null, null, null, null
                )
            )
            //收件人电话
            listEditItem.add(
                EditCodeToReadWriteAuthAndTypeItem(
                    null,
                    "invoicing_entity_edit_signed_by_contact_number",
                    null,
                    if (isEdit || !isNewType) "1" else "2",
                    if (mBean == null || TextUtils.isEmpty(mBean?.receiverTelphone)) "" else mBean?.receiverTelphone.orEmpty(),
                    null,  isEdit || isNewType, null, null, null, null, null, null, null, null
                )
            )
            //邮寄地址
            listEditItem.add(
                EditCodeToReadWriteAuthAndTypeItem(
                    null,
                    "invoicing_entity_edit_mailing_address",
                    null,
                    if (isEdit || !isNewType) "1" else "2",
                    if (mBean == null || TextUtils.isEmpty(mBean?.receiverAddress)) "" else mBean?.receiverAddress.orEmpty(),
                    null,  isEdit || isNewType, null, null, null, null, null, null, null, null
                )
            )
            //银行邮箱
            listEditItem.add(
                EditCodeToReadWriteAuthAndTypeItem(
                    null,
                    "invoicing_entity_edit_bank_mailbox",
                    null,
                    if (isEdit || !isNewType) "1" else "2",
                    if (mBean == null || TextUtils.isEmpty(mBean?.receiverEmail)) "" else mBean?.receiverEmail.orEmpty(),
                    null,  isEdit || isNewType, null, null, null, null, null, null, null, null
                )
            )
            // Merges the component definitions parsed from JSON with the edit items;
            // mBusinessCardResponseResult comes from the parent class.
            val listDataNewView = ComponentListUtil()
                .getEditItemListView(list, null, mBusinessCardResponseResult, listEditItem)

            // The list and the toolbar text are updated together on the main thread, after the
            // items are ready.
            withContext(Dispatchers.Main) {
                requireView().findViewById<ComponentListView>(R.id.clv_view).upListData(listDataNewView)
                //根据编辑状态 更改toolBar 文案和标题
                switchEditView()
            }
        }
    }

    override fun initEventListener() {
        // Only the save view's id is handled in onClick here.
        setClickListeners(R.id.crm_btn_back, R.id.tv_save)
    }

    //根据编辑状态修改hint和读写权限
    private fun upEditListData() {
        // The items already shown are changed in place and then pushed back, so values the user
        // typed are kept across the mode switch.
        val dataList = requireView().findViewById<ComponentListView>(R.id.clv_view).getListData()
        // A null list is passed back to upListData unchanged.
        if (dataList != null) {
            for (bag in dataList) {
                // Hints are shown only while editing; in view mode they are cleared to "".
                bag.hint = if (isEdit) ComponentListUtil().analysisCommonEditItemHint(bag.itemType) else ""
                // "1" goes with editing and "2" with viewing, matching the codes setData uses.
                bag.readWriteAuth = if (isEdit) "1" else "2"
            }
        }
        requireView().findViewById<ComponentListView>(R.id.clv_view).upListData(dataList)
    }

    //根据编辑状态切换右上角按钮文案和标题
    fun switchEditView() {
        // A new record always shows save. An existing record shows save while editing and the edit
        // label while viewing, so one button serves both actions.
        if (isNewType) {
            if (isEdit) {
                requireView().findViewById<EasyToolBar>(R.id.crm_toolbar).rightTextView.text = getString(R.string.crm_name_save)
            } else {
                requireView().findViewById<EasyToolBar>(R.id.crm_toolbar).rightTextView.text = getString(R.string.crm_name_edit)
            }
        } else {
            requireView().findViewById<EasyToolBar>(R.id.crm_toolbar).rightTextView.text = getString(R.string.crm_name_save)
        }
        // Keeps the title in step with the button, since both depend on isNewType and isEdit.
        switchTitle()
    }

    private fun save() {
        // The first tap on an existing record in view mode only switches to edit mode: it flips
        // isEdit, updates the toolbar and list, and returns without submitting anything.
        if (isNewType && !isEdit) {
            isEdit = true
            switchEditView()
            upEditListData()
            return
        }
        // isSubmit on the result decides whether anything is sent; when it is false, nothing
        // happens here.
        val bean = requireView().findViewById<ComponentListView>(R.id.clv_view).submitListData()
        // Every field starts as "", so a code missing from the submitted list is sent as an empty
        // string.
        if (bean.isSubmit) {
            var invoicingSubject = ""
            var bankMailbox = ""
            var bankAccountName = ""
            var contactNumber = ""
            var invoicingAddress = ""
            var taxpayerId = ""
            var area = ""
            var billVoucher = ""
            var signedBy = ""
            var signedByContact = ""
            var mailingAddress = ""
            var bankAccount = ""

            // A null list sends a request in which every field is "".
            val listMap = bean.list
            if (listMap != null) {
                for (entry in listMap) {
                    // Codes outside the twelve known ones are ignored. If a code appears twice,
                    // the later entry wins.
                    when (entry.code) {
                        //开票地址
                        "invoicing_entity_edit_invoicing_address" -> {
                            invoicingAddress = entry.fieldValue
                        }
                        //开票主体
                        "invoicing_entity_edit_invoicing_subject" -> {
                            invoicingSubject = entry.fieldValue
                        }
                        //银行账号
                        "invoicing_entity_edit_bank_account" -> {
                            bankAccount = entry.fieldValue
                        }
                        //开户行
                        "invoicing_entity_edit_bank_account_name" -> {
                            bankAccountName = entry.fieldValue
                        }
                        //联系电话
                        "invoicing_entity_edit_contact_number" -> {
                            contactNumber = entry.fieldValue
                        }
                        //纳税人识别号
                        "invoicing_entity_edit_taxpayer_id" -> {
                            taxpayerId = entry.fieldValue
                        }
                        //地点
                        "invoicing_entity_edit_location" -> {
                            area = entry.fieldValue
                        }
                        //票据凭证
                        "invoicing_entity_edit_bill_voucher" -> {
                            billVoucher = entry.fieldValue
                        }
                        //联系人
                        "invoicing_entity_edit_signed_by" -> {
                            signedBy = entry.fieldValue
                        }
                        //联系电话
                        "invoicing_entity_edit_signed_by_contact_number" -> {
                            signedByContact = entry.fieldValue
                        }
                        //邮寄地址
                        "invoicing_entity_edit_mailing_address" -> {
                            mailingAddress = entry.fieldValue
                        }
                        //银行邮箱
                        "invoicing_entity_edit_bank_mailbox" -> {
                            bankMailbox = entry.fieldValue
                        }
                    }
                }
            }

            // The id is taken from the original Bean, not from the form; it is "" when there is no
            // Bean or its id is empty.
            val id = if (mBean == null || TextUtils.isEmpty(mBean?.id)) "" else mBean?.id.orEmpty()
            // A new record goes to the save call without an id. An existing record goes to the
            // update call, which also takes the Bean's id.
            if (!isNewType) {
                mCurrencyPresenter.getAppInvoicingSavePartnerInvoicing(intoType, mRefreshTag, bankAccount, bankAccountName, contactNumber, invoicingAddress, invoicingSubject,
                    mId, taxpayerId, area, billVoucher, signedBy, signedByContact, mailingAddress, bankMailbox, mTeamIds)
            } else {
                // Argument order differs from the save call: the record id sits between
                // contactNumber and invoicingAddress.
                mCurrencyPresenter.getAppInvoicingUpdatePartnerInvoicing(intoType, mRefreshTag, bankAccount, bankAccountName, contactNumber, id, invoicingAddress, invoicingSubject,
                    mId, taxpayerId, area, billVoucher, signedBy, signedByContact, mailingAddress, bankMailbox, mTeamIds)
            }
        }
    }

    /**
     * The keyboard is hidden on every registered click before the id is checked.
     */
    override fun onClick(v: View?, id: Int) {
        hideKeyboard()
        if (id == R.id.tv_save) {
            save()
        }
    }


    override fun onDataSuccessed(tag: String?, data: Any?) {
        // Results with any other tag are ignored, so the screen stays open.
        if (tag == mRefreshTag) {
            ToastUtil.show(getString(R.string.crm_name_the_operation_was_successful))
            // The general related-list refresh is posted on every successful save or update,
            // whatever intoType is.
            RxBus.getDefault().post(RelatedCommonEvent(true))
            // Example: a screen opened from a customer page with intoType 6 asks that page to
            // refresh its billing-entity tab. The default intoType 1 posts no extra event.
            when(intoType) {
                6 -> {
                    val event = CustomerDetailsEvent().apply {
                        isRelevantRefresh = true
                        typeList = arrayListOf(CommonDetailsFragment.mTabTitleBillingEntityStr)
                    }
                    RxBus.getDefault().post(event)
                }
                4 -> {
                    val event = PartnerDetailsEvent().apply {
                        isRelevantRefresh = true
                        typeList = arrayListOf(CommonDetailsFragment.mTabTitleBillingEntityStr)
                    }
                    RxBus.getDefault().post(event)
                }
            }
            // The screen closes only after the events are posted.
            pop()
        }
    }

    override fun initAnimationEndData() {
    }

    override fun onInspectRequiredClick(isInspectRequiredList: Boolean) {
    }


    companion object {
        /**
         * Leaving bean null opens the screen for a new record. Passing a Bean with a non-empty id
         * opens it for that existing record, in edit mode only when isEdit is true.
         */
        fun newInstance(
            isEdit: Boolean = false,
            intoType: Int = 1,
            id: String = "",
            bean: RelevantCommonListInvoicingEntityDataItem.Bean? = null,
            isEditJurisdiction: Boolean = false,
            teamIds: String? = ""
        ): InvoicingEntityEditFragment {
            val fragment = InvoicingEntityEditFragment()
            val bundle = Bundle()
            bundle.putInt("INTO", intoType)
            bundle.putBoolean("EDIT", isEdit)
            bundle.putBoolean("EDIT_JURISDICTION", isEditJurisdiction)
            bundle.putString("ID", id)
            bundle.putSerializable("BEAN", bean)
            // A null teamIds is stored as null and read back in initView as "".
            bundle.putString("TEAM_ID_S", teamIds)
            fragment.arguments = bundle
            return fragment
        }
    }
}
