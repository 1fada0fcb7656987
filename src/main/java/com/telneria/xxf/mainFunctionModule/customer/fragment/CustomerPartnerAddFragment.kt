/*
 * Hosts a partner-creation screen with up to three modes: link an existing partner (0), turn the
 * current customer into a partner (1), or create a partner for a contact (2). Each mode is backed
 * by its own list in mEditMapListData. initView reads the permission flags and entry type from the
 * arguments, and showTypeView() creates only the lists those flags allow, then selects one. After
 * the enter animation the presenter fetches the partner field definitions, and onDataSuccessed
 * hands them to setAppPartnerListPartnerField, which fills every existing list off the main thread
 * and re-renders the selected one. Tapping a mode swaps the shown list, and submit sends a
 * relation request or a save request depending on lastSelectPosition.
 */
package com.telneria.xxf.mainFunctionModule.customer.fragment

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.draredex.baselibrary.framework.toast.ToastUtil
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.mainFunctionModule.abnormal.AbnormalFragment
import com.telneria.xxf.mainFunctionModule.commonEdit.CommonEditFragment
import com.telneria.xxf.mainFunctionModule.customer.presenter.CustomerPresenter
import com.telneria.xxf.mainFunctionModule.event.CustomerEvent
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.views.EasyToolBar
import com.telneria.xxf.views.componentlist.ComponentListView
import com.telneria.xxf.views.componentlist.entry.ComponentListItem
import com.telneria.xxf.views.componentlist.entry.EditCodeToReadWriteAuthAndTypeItem
import com.telneria.xxf.views.componentlist.util.ComponentListUtil
import com.platform.h5.pulgin.bus.RxBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.telneria.xxf.mainFunctionModule.commonEdit.entry.ComponentLibraryListItem

/**
 * 伙伴新增
 */
class CustomerPartnerAddFragment : CommonEditFragment() {

    /**
     * Permission flags read from the arguments; together with intoType they decide which per-mode
     * lists showTypeView() creates.
     */
    private var isViewPartnerListJurisdiction = false
    private var isAddPartnerJurisdiction = false

    private var mCustomerPresenter = CustomerPresenter()

    /**
     * Prefill values for partner_name: mObjectName in mode 1 and mUserName in mode 2. Both stay
     * empty when newInstance received null or empty values.
     */
    internal var mObjectName = ""
    internal var mUserName = ""
    /**
     * Only the value 2 adds the contact mode (2); any other value takes the same branches as 1.
     */
    private var intoType: Int = 1 // 1：客户详情新增 2：联系人全局新增
    /**
     * Sent with both submit requests; stays empty when no OBJECT_ID argument was stored.
     */
    private var mObjectId: String = ""

    /**
     * Keyed by mode 0, 1 or 2. A key exists only for a mode the flags allow, and
     * setAppPartnerListPartnerField fills only keys that exist, so key presence also decides which
     * forms get built.
     */
    internal var mEditMapListData: HashMap<Int, ArrayList<ComponentListItem>> = hashMapOf() //每个布局界面数据
    /**
     * Mode currently shown. It decides which request submit() sends and which list is re-shown
     * once the fields arrive.
     */
    internal var lastSelectPosition: Int = 0

    override fun initPresenter() {
        addPresenter(mCustomerPresenter)
    }

    override fun initAnimationEndData() {
        // Until this result arrives, the lists created by showTypeView() are empty, so the form
        // shows nothing.
        mCustomerPresenter.getAppPartnerListPartnerField() //伙伴新增字段查询
    }

    override fun getComponentListView(): ComponentListView {
        return requireView().findViewById(R.id.clv_view)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_customer_partner_add
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        isViewPartnerListJurisdiction = arguments?.getBoolean("CRM_VIEW_PARTNER_LIST_JURISDICTION", false) ?: false
        isAddPartnerJurisdiction = arguments?.getBoolean("CRM_ADD_PARTNER_JURISDICTION", false) ?: false
        // newInstance always stores INTO, so the fallback 1 applies only when there are no
        // arguments at all. A bundle that lacks the key would read as 0.
        intoType = arguments?.getInt("INTO") ?: 1
        mObjectId = arguments?.getString("OBJECT_ID") ?: ""
        mObjectName = arguments?.getString("OBJECT_NAME") ?: ""
        mUserName = arguments?.getString("USER_NAME") ?: ""
        // Must run after the flags, intoType and names are read, because it creates the per-mode
        // lists and the first selection from them.
        showTypeView()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Titles and tab labels are placeholder strings filled with CRMDataUtils.getModuleName
        // results, so they follow whatever names that call returns.
        requireView().findViewById<EasyToolBar>(R.id.crm_toolbar).setTitle(getString(R.string.crm_name_new_placeholder, CRMDataUtils.getModuleName(4)))

        requireView().findViewById<TextView>(R.id.tv_associate_existing_partners).text = getString(R.string.crm_name_associate_existing_placeholder, CRMDataUtils.getModuleName(4))

        requireView().findViewById<TextView>(R.id.tv_create_customer_as_partner).text = getString(R.string.crm_name_create_placeholder_as_placeholder, CRMDataUtils.getModuleName(2), CRMDataUtils.getModuleName(4))

        requireView().findViewById<TextView>(R.id.tv_contact_partner).text = getString(R.string.crm_name_placeholder_placeholder, CRMDataUtils.getModuleName(3), CRMDataUtils.getModuleName(4))
    }

    //伙伴新增字段查询
    private fun setAppPartnerListPartnerField(data: Any?) {
        // Unchecked cast: data of any other type becomes null and is handled like an empty list.
        val list = data as? ArrayList<ComponentLibraryListItem.Bean>
        if (list.isNullOrEmpty()) {
            // No form can be built without field definitions, so this fragment is replaced by the
            // error page.
            startWithPop(AbnormalFragment.newInstance())
            return
        }
        // Lists are built on a background dispatcher; only the view update below goes back to the
        // main thread.
        launch(Dispatchers.Default) {
            //关联已有伙伴
            if (mEditMapListData[0] != null) {
                // Mode 0 keeps only partner_name, because screenCode filters out the other fields.
                // It is shown as type 20, and submit later turns it into a code-to-id map.
                val hashMapOf = arrayListOf(EditCodeToReadWriteAuthAndTypeItem(code = "partner_name", type = 20, readWriteAuth = "1"))
                mEditMapListData[0] = ComponentListUtil().getEditItemListView(list, mEditCodeToReadWriteAuthAndTypeList = hashMapOf, screenCode = arrayListOf("partner_name"))
            }

            //客户新建为伙伴
            if (mEditMapListData[1] != null) {
                // Mode 1 prefills partner_type with a fixed value and partner_name with the
                // customer name. It gives partner_card_no its own readWriteAuth and limits
                // partner_telephone to a length of 0 to 30.
                val hashMapOf = arrayListOf(
                    EditCodeToReadWriteAuthAndTypeItem(code = "partner_type", readWriteAuth = "2", content = "企业"),
                    EditCodeToReadWriteAuthAndTypeItem(code = "partner_name", type = 22, readWriteAuth = "2", content = mObjectName, contentStr = mObjectName),
                    EditCodeToReadWriteAuthAndTypeItem(code = "partner_card_no", readWriteAuth = "3"),
                    EditCodeToReadWriteAuthAndTypeItem(code = "partner_telephone", type = 1, maxLength = 30, minLength = 0)
                )

                mEditMapListData[1] = ComponentListUtil().getEditItemListView(list, mEditCodeToReadWriteAuthAndTypeList = hashMapOf)
            }

            //联系人
            if (mEditMapListData[2] != null) {
                // Same as mode 1, but with a different fixed partner_type, the contact's name, and
                // partner_credit_code in place of partner_card_no.
                val hashMapOf = arrayListOf(
                    EditCodeToReadWriteAuthAndTypeItem(code = "partner_type", readWriteAuth = "2", content = "个人"),
                    EditCodeToReadWriteAuthAndTypeItem(code = "partner_name", type = 22, readWriteAuth = "2", content = mUserName, contentStr = mUserName),
                    EditCodeToReadWriteAuthAndTypeItem(code = "partner_credit_code", readWriteAuth = "3"),
                    EditCodeToReadWriteAuthAndTypeItem(code = "partner_telephone", type = 1, maxLength = 30, minLength = 0)
                )
                mEditMapListData[2] = ComponentListUtil().getEditItemListView(list, mEditCodeToReadWriteAuthAndTypeList = hashMapOf)
            }
            // Views may only be touched on the main thread. lastSelectPosition is read here, so
            // the mode the user picked during the fetch is the one refreshed.
            withContext(Dispatchers.Main) {
                //填充
                showTypeView(lastSelectPosition)
            }
        }
    }

    override fun initEventListener() {
        setClickListeners(*intArrayOf(R.id.crm_btn_back, R.id.tv_submit))
        setClickListeners(false, *intArrayOf(R.id.fl_associate_existing_partners, R.id.fl_create_customer_as_partner, R.id.fl_contact_partner))
    }

    private fun showTypeView() {
        // Example: view and add both allowed with intoType 2 creates lists 0, 1 and 2 and selects
        // 0. View denied, add allowed and intoType 1 creates only list 1 and selects 1. With both
        // flags false no list is created and nothing is selected.
        if (isViewPartnerListJurisdiction) {
            requireView().findViewById<FrameLayout>(R.id.fl_associate_existing_partners).visibility = View.VISIBLE //关联已有伙伴
            if (intoType == 2) {
                requireView().findViewById<FrameLayout>(R.id.fl_contact_partner).visibility = View.VISIBLE //联系人
                if (isAddPartnerJurisdiction) {
                    requireView().findViewById<FrameLayout>(R.id.fl_create_customer_as_partner).visibility = View.VISIBLE //客户新建

                    mEditMapListData[0] = ArrayList()
                    mEditMapListData[1] = ArrayList()
                    mEditMapListData[2] = ArrayList()
                    selectorTypeView(0)
                } else {
                    mEditMapListData[0] = ArrayList()
                    selectorTypeView(0)
                }
            } else {
                if (isAddPartnerJurisdiction) {
                    requireView().findViewById<FrameLayout>(R.id.fl_create_customer_as_partner).visibility = View.VISIBLE //客户新建

                    mEditMapListData[0] = ArrayList()
                    mEditMapListData[1] = ArrayList()
                    selectorTypeView(0)
                } else {
                    mEditMapListData[0] = ArrayList()
                    selectorTypeView(0)
                }
            }
        } else if (isAddPartnerJurisdiction) {
            if (intoType == 2) {
                requireView().findViewById<FrameLayout>(R.id.fl_contact_partner).visibility = View.VISIBLE //联系人

                mEditMapListData[1] = ArrayList()
                mEditMapListData[2] = ArrayList()
                selectorTypeView(1)
            } else {
                mEditMapListData[1] = ArrayList()
                selectorTypeView(1)
            }
        }
    }

    private fun selectorTypeView(type: Int) {
        // Every tab is reset first, so exactly one is highlighted afterwards. A type outside 0 to
        // 2 leaves none highlighted.
        requireView().findViewById<FrameLayout>(R.id.fl_associate_existing_partners).isSelected = false
        requireView().findViewById<TextView>(R.id.tv_associate_existing_partners).isSelected = false
        requireView().findViewById<ImageView>(R.id.iv_associate_existing_partners).visibility = View.GONE
        requireView().findViewById<FrameLayout>(R.id.fl_create_customer_as_partner).isSelected = false
        requireView().findViewById<TextView>(R.id.tv_create_customer_as_partner).isSelected = false
        requireView().findViewById<ImageView>(R.id.iv_create_customer_as_partner).visibility = View.GONE
        requireView().findViewById<FrameLayout>(R.id.fl_contact_partner).isSelected = false
        requireView().findViewById<TextView>(R.id.tv_contact_partner).isSelected = false
        requireView().findViewById<ImageView>(R.id.iv_contact_partner).visibility = View.GONE
        when (type) {
            0 -> {
                requireView().findViewById<FrameLayout>(R.id.fl_associate_existing_partners).isSelected = true
                requireView().findViewById<TextView>(R.id.tv_associate_existing_partners).isSelected = true
                requireView().findViewById<ImageView>(R.id.iv_associate_existing_partners).visibility = View.VISIBLE
            }
            1 -> {
                requireView().findViewById<FrameLayout>(R.id.fl_create_customer_as_partner).isSelected = true
                requireView().findViewById<TextView>(R.id.tv_create_customer_as_partner).isSelected = true
                requireView().findViewById<ImageView>(R.id.iv_create_customer_as_partner).visibility = View.VISIBLE
            }
            2 -> {
                requireView().findViewById<FrameLayout>(R.id.fl_contact_partner).isSelected = true
                requireView().findViewById<TextView>(R.id.tv_contact_partner).isSelected = true
                requireView().findViewById<ImageView>(R.id.iv_contact_partner).visibility = View.VISIBLE
            }
        }
        showTypeView(type)
    }

    private fun showTypeView(type: Int) {
        // Shows the stored list of that mode, which is still empty if the fields have not arrived
        // yet. lastSelectPosition changes only after the list is handed over.
        requireView().findViewById<ComponentListView>(R.id.clv_view).upListData(mEditMapListData[type])
        lastSelectPosition = type
    }

    //提交数据
    private fun submit() {
        // When isSubmit is false, no request is sent.
        val commit = requireView().findViewById<ComponentListView>(R.id.clv_view).submitListData()
        if (commit.isSubmit) {
            // Mode 0 sends only the partner_name selection, turned into a code-to-id map. Modes 1
            // and 2 both use the save request with the whole item list.
            if (lastSelectPosition == 0) {
                val hashMapOf = ComponentListUtil().getEditItemListCodeToId(commit.list, "partner_name")
                mCustomerPresenter.getAppPartnerCustomerAddRelationCustomer(hashMapOf, mObjectId)
            } else {
                mCustomerPresenter.getAppPartnerSave(mObjectId, commit.list)
            }
        }
    }

    override fun onInspectRequiredClick(isInspectRequiredList: Boolean) {
        // The toolbar's right text is enabled only while isInspectRequiredList is false.
        requireView().findViewById<EasyToolBar>(R.id.crm_toolbar).rightTextView.isEnabled = !isInspectRequiredList
    }

    override fun onClick(v: View?, id: Int) {
        // The keyboard is hidden before any handling, including taps on the mode tabs.
        hideKeyboard()
        when (id) {
            R.id.tv_submit -> submit()
            R.id.fl_associate_existing_partners -> selectorTypeView(0) //关联已有伙伴
            R.id.fl_create_customer_as_partner -> selectorTypeView(1) //客户新建
            R.id.fl_contact_partner -> selectorTypeView(2) //联系人
        }
    }

    override fun onDataSuccessed(apiUrl: String?, data: Any?) {
        when (apiUrl) {
            CRMApiUrl.CRM_APP_PARTNER_LIST_PARTNER_FIELD -> setAppPartnerListPartnerField(data) //伙伴新增字段查询
            // Relation and save share one success path: a toast, a CustomerEvent(true) posted on
            // RxBus, then pop() to leave the screen.
            CRMApiUrl.CRM_APP_PARTNER_CUSTOMER_ADD_RELATION_CUSTOMER, CRMApiUrl.CRM_APP_PARTNER_SAVE -> { //关联或保存成功
                ToastUtil.show(getString(R.string.crm_name_saved_successfully))
                RxBus.getDefault().post(CustomerEvent(true))
                pop()
            }
        }
    }

    companion object {
        fun newInstance(
            intoType: Int = 1,
            objectId: String? = "",
            objectName: String? = "",
            userName: String? = "",
            viewPartnerListJurisdiction: Boolean = false,
            addPartnerJurisdiction: Boolean = false
        ): CustomerPartnerAddFragment {
            val fragment = CustomerPartnerAddFragment()
            val bundle = Bundle()
            bundle.putInt("INTO", intoType) // 1：客户详情新增 2：联系人全局新增
            bundle.putBoolean("CRM_VIEW_PARTNER_LIST_JURISDICTION", viewPartnerListJurisdiction)
            bundle.putBoolean("CRM_ADD_PARTNER_JURISDICTION", addPartnerJurisdiction)
            // Null or empty strings are not stored, and initView then reads them back as empty
            // strings.
            if (!objectId.isNullOrEmpty()) {
                bundle.putString("OBJECT_ID", objectId)
            }
            if (!objectName.isNullOrEmpty()) {
                bundle.putString("OBJECT_NAME", objectName)
            }
            if (!userName.isNullOrEmpty()) {
                bundle.putString("USER_NAME", userName)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
