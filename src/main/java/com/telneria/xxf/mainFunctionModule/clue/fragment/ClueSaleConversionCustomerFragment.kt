/*
 * Runs the clue-conversion step inside a ClueSaleConversionFragment parent, where the user either
 * links the clue to an existing customer or creates a new one. initView reads two permission flags
 * from the arguments and shows one panel for each flag that is set. For each shown panel it
 * creates an empty field list under key 0 or 1, then preselects 0 if allowed, otherwise 1. When
 * the customer field list arrives, either directly or after the permission result, every present
 * key gets a built field list on a background coroutine, and the shared ComponentListView is
 * redrawn on the main thread. submit returns that view's data tagged with the chosen key.
 */
package com.telneria.xxf.mainFunctionModule.clue.fragment

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.telneria.xxf.R
import com.telneria.xxf.app.APPHelp
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.app.accessRight.ModularJurisdictionUtils
import com.telneria.xxf.mainFunctionModule.clue.presenter.CluePresenter
import com.telneria.xxf.mainFunctionModule.commonEdit.CommonEditFragment
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.views.componentlist.ComponentListView
import com.telneria.xxf.views.componentlist.entry.ComponentListItem
import com.telneria.xxf.views.componentlist.entry.EditCodeToReadWriteAuthAndTypeItem
import com.telneria.xxf.views.componentlist.entry.SubmitListDataItem
import com.telneria.xxf.views.componentlist.util.ComponentListUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.telneria.xxf.mainFunctionModule.commonEdit.entry.ComponentLibraryListItem

/**
 * 线索转销售、客户
 */
class ClueSaleConversionCustomerFragment : CommonEditFragment() {

    companion object {
        /**
         * Both flags default to false; if neither is set, initView shows no panel and selects
         * nothing.
         */
        fun newInstance(
            isViewCustomerListJurisdiction: Boolean = false,
            isNewlyBuildCustomerJurisdiction: Boolean = false
        ): ClueSaleConversionCustomerFragment {
            // The flags travel through the arguments Bundle so initView can read them back under
            // the same two keys.
            val fragment = ClueSaleConversionCustomerFragment()
            val argumentsRes = Bundle()
            argumentsRes.putBoolean(
                "CRM_VIEW_CUSTOMER_LIST_JURISDICTION",
                isViewCustomerListJurisdiction
            )
            argumentsRes.putBoolean(
                "CRM_NEWLY_BUILD_CUSTOMER_JURISDICTION",
                isNewlyBuildCustomerJurisdiction
            )
            fragment.arguments = argumentsRes
            return fragment
        }
    }

    /**
     * Set only from the arguments in initView; it decides whether key 1 exists in
     * mEditMapListData.
     */
    private var isNewlyBuildCustomerJurisdiction: Boolean = false
    /**
     * Set only from the arguments in initView; it decides whether key 0 exists in
     * mEditMapListData.
     */
    private var isViewCustomerListJurisdiction: Boolean = false
    //控制器
    private var mCluePresenter = CluePresenter()

    /**
     * Key of the currently shown list, or -1 before any selection. Because -1 matches neither 0
     * nor 1, the first selectorTypeView call always passes its early-return check. submit copies
     * this value into the result.
     */
    private var lastSelectPosition = -1

    /**
     * K : type = 0:关联已有客户 1 : 新建客户
     * V : 组件列表数据
     */
    private var mEditMapListData = HashMap<Int, ArrayList<ComponentListItem>>()

    /**
     * Name used to prefill the new-customer form; it is set by getData and getCustomerName.
     */
    private var mCustomerName = ""

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_clue_sale_conversion_customer
    }

    override fun initPresenter() {
        addPresenter(mCluePresenter)
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun isSpaceStatusHeight(): Boolean {
        return false
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The list view is bound only when the parent has this exact type, because
        // setClueSaleConversionCustomer later casts parentFragment to it.
        if(parentFragment is ClueSaleConversionFragment){
            getComponentListView().init(parentFragment as? ClueSaleConversionFragment, listener = this)
        }

        isViewCustomerListJurisdiction = arguments?.getBoolean(
            "CRM_VIEW_CUSTOMER_LIST_JURISDICTION",
            false
        ) ?: false

        isNewlyBuildCustomerJurisdiction = arguments?.getBoolean(
            "CRM_NEWLY_BUILD_CUSTOMER_JURISDICTION",
            false
        ) ?: false

        // Swipe-back is turned off for this fragment.
        setSwipeBackEnable(false)

        val tvAssociateExistingCustomers =
            requireView().findViewById<TextView>(R.id.tv_associate_existing_customers)
        // CRMDataUtils.getModuleName(2) fills the module name into both panel labels.
        tvAssociateExistingCustomers.text = getString(
            R.string.crm_name_associate_existing_placeholder,
            CRMDataUtils.getModuleName(2)
        )

        val tvNewCustomer = requireView().findViewById<TextView>(R.id.tv_new_customer)
        tvNewCustomer.text = getString(
            R.string.crm_name_new_placeholder,
            CRMDataUtils.getModuleName(2)
        )

        // A key is added to mEditMapListData only when its permission is set.
        // setClueSaleConversionCustomer tests for that key, so a panel without permission never
        // gets a field list.
        if (isViewCustomerListJurisdiction || isNewlyBuildCustomerJurisdiction) {
            if (isViewCustomerListJurisdiction) {
                mEditMapListData[0] = arrayListOf()
                val flAssociateExistingCustomers =
                    requireView().findViewById<FrameLayout>(R.id.fl_associate_existing_customers)
                flAssociateExistingCustomers.visibility = View.VISIBLE
            }

            if (isNewlyBuildCustomerJurisdiction) {
                mEditMapListData[1] = arrayListOf()
                val mFlNewCustomer = requireView().findViewById<FrameLayout>(R.id.fl_new_customer)
                mFlNewCustomer.visibility = View.VISIBLE
            }

            // Both permissions set: selects 0. Only the new-customer permission set: selects 1.
            if (isViewCustomerListJurisdiction) {
                selectorTypeView(0)
            } else {
                selectorTypeView(1)
            }
        }
    }

    /**
     * The view is looked up on every call; requireView() means this must run between view creation
     * and view destruction.
     */
    override fun getComponentListView(): ComponentListView {
        return requireView().findViewById(R.id.clv_view)
    }

    /**
     * Responses are routed by tag. The field list builds the forms, and the permission result
     * stores the permission data and then requests the field list.
     */
    override fun onDataSuccessed(tag: String?, data: Any?) {
        when (tag) {
            CRMApiUrl.CRM_APP_CUSTOMER_FIELD_PC_NAME_LIST -> {
                //处理修改信息数据
                setClueSaleConversionCustomer(data)
            }
            mJurisdictionType -> {
                onSuccessedJurisdiction(data)
            }
        }
    }

    /**
     * 处理修改信息数据
     */
    private fun setClueSaleConversionCustomer(data: Any?) {
        // A response that is not a list, or an empty list, leaves the existing lists unchanged.
        val listData = data as? ArrayList<ComponentLibraryListItem.Bean> ?: return
        if (listData.isEmpty()) {
            return
        }

        // The lists are built on Dispatchers.Default. They are handed to the view only inside
        // withContext(Dispatchers.Main), after every map write is finished.
        launch(Dispatchers.Default) {
            val clueFieldMap = (parentFragment as ClueSaleConversionFragment).clueFieldMap
            //关联已有客户
            if (mEditMapListData[0] != null) {
                val codeToTypeInputLayoutTypeItemList = ArrayList<EditCodeToReadWriteAuthAndTypeItem>()
                codeToTypeInputLayoutTypeItemList.add(EditCodeToReadWriteAuthAndTypeItem(code = "customer_name_300baac1289a470ca", type = 20, isRequired = 1))
                mEditMapListData[0] = ComponentListUtil().getEditItemListView(  listData, mEditCodeToReadWriteAuthAndTypeList = codeToTypeInputLayoutTypeItemList, screenCode = arrayListOf("customer_name_300baac1289a470ca"))
            }
            // The new-customer form takes mCustomerName, so getData must run before this response
            // arrives for the name to be prefilled.
            if (mEditMapListData[1] != null) {
                //新建客户
                val codeToTypeInputLayoutTypeItemList = ArrayList<EditCodeToReadWriteAuthAndTypeItem>()
                codeToTypeInputLayoutTypeItemList.add(EditCodeToReadWriteAuthAndTypeItem(code = "customer_name_300baac1289a470ca", type = 22, content = mCustomerName))
                // The source, region, address, contact, remarks, phone and mobile fields are
                // filled from parentFragment's clueFieldMap. A missing clue entry gives null
                // content.
                codeToTypeInputLayoutTypeItemList.add(EditCodeToReadWriteAuthAndTypeItem(code = "customer_source_570c63dd1f794012b", content = (parentFragment as ClueSaleConversionFragment).clueFieldMap["leadsService091c78b7-4f9b-475f-9d19-65706108a064"]?.fieldValue))
                codeToTypeInputLayoutTypeItemList.add(EditCodeToReadWriteAuthAndTypeItem(code = "customer_region_cb343d74000c4b0ea", content = clueFieldMap["leadsService0f60786c-6f60-4f17-b503-5ff814232325"]?.fieldValue))
                codeToTypeInputLayoutTypeItemList.add(EditCodeToReadWriteAuthAndTypeItem(code = "customer_address_247061b2ac5e45c4a", content = clueFieldMap["leadsService2e299b11-f0c6-46c3-a36e-0ef8de45b96d"]?.fieldValue))
                codeToTypeInputLayoutTypeItemList.add(EditCodeToReadWriteAuthAndTypeItem(code = "customer_corporate_contact_24c5e45c4a", content = clueFieldMap["leadsServiceddd999a6-af5e-43b6-b276-30adb411670b"]?.fieldValue))
                codeToTypeInputLayoutTypeItemList.add(EditCodeToReadWriteAuthAndTypeItem(code = "customer_remarks_247061b2ac5e45fsda", content = clueFieldMap["leadsServicea8333221-c51c-4e76-9343-94b48ab60291"]?.fieldValue))
                // The principal and department are filled from the current user's data through
                // CRMDataUtils.transformationNullOrEmpty. A null user id becomes an empty beanId.
                codeToTypeInputLayoutTypeItemList.add(EditCodeToReadWriteAuthAndTypeItem(code = "customer_principal_by_2e4f92e56f4cd1afdfs", type = 20, content = CRMDataUtils.transformationNullOrEmpty(APPHelp.getInstance().userData.userName),beanId = APPHelp.getInstance().userData.id ?: ""))
                codeToTypeInputLayoutTypeItemList.add(EditCodeToReadWriteAuthAndTypeItem(code = "customer_principal_by_department_2e4ffyhrtsdfffs", type = 15, readWriteAuth = "2", content = CRMDataUtils.transformationNullOrEmpty(APPHelp.getInstance().userData.departmentName)))
                codeToTypeInputLayoutTypeItemList.add(EditCodeToReadWriteAuthAndTypeItem(code = "customer_belong_pool", type = 20))
                codeToTypeInputLayoutTypeItemList.add(EditCodeToReadWriteAuthAndTypeItem(code = "customer_tel_300baac1289a555ca566", type = 1, content = clueFieldMap["leadsService168f74cb-e5ae-40dd-a6e9-65c208ffbbf4"]?.fieldValue,maxLength = 30, minLength = 0))
                codeToTypeInputLayoutTypeItemList.add(EditCodeToReadWriteAuthAndTypeItem(code = "customer_mobile_2e4f92e595af4cd1a", type = 1, content = clueFieldMap["leadsServicec90a99b4-cefc-4c80-a534-5c3aa0d927b6"]?.fieldValue,maxLength = 30, minLength = 0))
                mEditMapListData[1] = ComponentListUtil().getEditItemListView( listData, mEditCodeToReadWriteAuthAndTypeList = codeToTypeInputLayoutTypeItemList,)
            }
            // The current panel is redrawn so new lists replace the empty placeholders. If nothing
            // is selected, -1 is passed and the map holds no entry for it.
            withContext(Dispatchers.Main) {
                showTypeView(lastSelectPosition)
            }
        }
    }

    override fun initEventListener() {
        setClickListeners(false, R.id.fl_associate_existing_customers, R.id.fl_new_customer)
    }

    /**
     * The name is stored before the request so the reply's form can use it. Passing null stores an
     * empty string.
     */
    fun getData(customerName : String? = "") {
        mCustomerName = customerName ?: ""
        mCluePresenter.getAppListCustomerField()
    }

    /**
     * Reads the name field's current content from the shown list and caches it in mCustomerName.
     * Content that is missing gives an empty string.
     */
    fun getCustomerName() : String{
        mCustomerName = requireView().findViewById<ComponentListView>(R.id.clv_view).getAdapterDataCodeToContent("customer_name_300baac1289a470ca") ?: ""
        return mCustomerName
    }

    /***
     * 选择类型
     */
    private fun selectorTypeView(type: Int) {
        // Choosing the already-selected panel does nothing, so a repeated tap does not reload the
        // list.
        if (lastSelectPosition == type)
            return

        lastSelectPosition = type
        // Both panels are first reset to unselected with their check icons hidden, so only the
        // branch below marks one of them.
        val flAssociateExistingCustomers =
            requireView().findViewById<FrameLayout>(R.id.fl_associate_existing_customers)
        flAssociateExistingCustomers.isSelected = false

        val tvAssociateExistingCustomers =
            requireView().findViewById<TextView>(R.id.tv_associate_existing_customers)
        tvAssociateExistingCustomers.isSelected = false

        val ivAssociateExistingCustomers =
            requireView().findViewById<ImageView>(R.id.iv_associate_existing_customers)
        ivAssociateExistingCustomers.visibility = View.GONE

        val mFlNewCustomer = requireView().findViewById<FrameLayout>(R.id.fl_new_customer)
        mFlNewCustomer.isSelected = false

        val tvNewCustomer = requireView().findViewById<TextView>(R.id.tv_new_customer)
        tvNewCustomer.isSelected = false

        val ivNewCustomer = requireView().findViewById<ImageView>(R.id.iv_new_customer)
        ivNewCustomer.visibility = View.GONE

        // A type other than 0 or 1 leaves both panels unselected but still reaches showTypeView.
        when (type) {
            0 -> {
                val flAssociateExistingCustomers =
                    requireView().findViewById<FrameLayout>(R.id.fl_associate_existing_customers)
                flAssociateExistingCustomers.isSelected = true

                val tvAssociateExistingCustomers =
                    requireView().findViewById<TextView>(R.id.tv_associate_existing_customers)
                tvAssociateExistingCustomers.isSelected = true

                val ivAssociateExistingCustomers =
                    requireView().findViewById<ImageView>(R.id.iv_associate_existing_customers)
                ivAssociateExistingCustomers.visibility = View.VISIBLE
            }
            1 -> {
                val mFlNewCustomer = requireView().findViewById<FrameLayout>(R.id.fl_new_customer)
                mFlNewCustomer.isSelected = true

                val tvNewCustomer = requireView().findViewById<TextView>(R.id.tv_new_customer)
                tvNewCustomer.isSelected = true

                val ivNewCustomer = requireView().findViewById<ImageView>(R.id.iv_new_customer)
                ivNewCustomer.visibility = View.VISIBLE
            }
            else -> {

            }
        }

        showTypeView(type)
    }

    /**
     * 显示对应的view
     */
    private fun showTypeView(type: Int) {
        // A key with no entry passes null to upListData, as for a panel without permission.
        getComponentListView().upListData(mEditMapListData[type])
        lastSelectPosition = type
    }

    fun submit() : SubmitListDataItem {
        val submitListData = getComponentListView().submitListData()
        // Lets the caller tell a link to an existing customer (0) from a new customer (1); -1
        // means no panel was ever selected.
        submitListData.selectPosition = lastSelectPosition
        return submitListData
    }

    /**
     * check权限成功
     */
    private fun onSuccessedJurisdiction(data: Any? = null) {
        // Anything that is not a list is passed on as null to getCommonEditJurisdictionData.
        val editJurisdictionResultDataTemp =
            ModularJurisdictionUtils.getCommonEditJurisdictionData(data as? ArrayList<*>)

        mJurisdictionData = editJurisdictionResultDataTemp

        // The field request is made only after mJurisdictionData is set, so the forms are built
        // with the permission result already in place.
        mCluePresenter.getAppListCustomerField()
    }

    override fun onClick(v: View?, viewId: Int) {
        // The keyboard is hidden before the list is swapped, so input does not stay open over a
        // list that is being replaced.
        hideKeyboard()
        when (viewId) {
            R.id.fl_associate_existing_customers -> {
                selectorTypeView(0)
            }
            R.id.fl_new_customer -> {
                selectorTypeView(1)
            }
        }
    }
}
