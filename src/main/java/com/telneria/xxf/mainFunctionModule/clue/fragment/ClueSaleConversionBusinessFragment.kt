/*
 * Shows an editable form of business fields inside a ComponentListView, with some fields prefilled
 * and some locked. A caller first calls getData, which stores the customer name and asks the
 * presenter for the field list. The presenter's result arrives in onDataSuccessed and is passed to
 * setEditList. setEditList builds the prefilled items off the main thread, then hands the merged
 * list to the view on the main thread. upCustomerName can change the customer field later, and
 * submit reads the current values back.
 */
package com.telneria.xxf.mainFunctionModule.clue.fragment

import android.os.Bundle
import android.view.View

import com.telneria.xxf.R
import com.telneria.xxf.app.APPHelp
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.mainFunctionModule.abnormal.AbnormalFragment
import com.telneria.xxf.mainFunctionModule.businessopportunity.presenter.BusinessOpportunityPresenter
import com.telneria.xxf.mainFunctionModule.commonEdit.CommonEditFragment
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.views.componentlist.ComponentListView
import com.telneria.xxf.views.componentlist.entry.EditCodeToReadWriteAuthAndTypeItem
import com.telneria.xxf.views.componentlist.entry.SubmitListDataItem
import com.telneria.xxf.views.componentlist.util.ComponentListUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.telneria.xxf.mainFunctionModule.commonEdit.entry.ComponentLibraryListItem

class ClueSaleConversionBusinessFragment : CommonEditFragment() {
    private var mPresenter = BusinessOpportunityPresenter()

    override fun initPresenter() {
        addPresenter(mPresenter)
    }

    companion object {
        /**
         * The name goes into the arguments under "NAME". If the name is null, initView falls back
         * to an empty string.
         */
        fun newInstance(name: String? = ""): ClueSaleConversionBusinessFragment {
            val bundle = Bundle()
            val fragment = ClueSaleConversionBusinessFragment()
            bundle.putString("NAME", name)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var name = ""
    private var mCustomerName = ""

    override fun initView(savedInstanceState: Bundle?) {
        setSwipeBackEnable(false)
        // Bundle.getString returns the default when the key is missing or its value is null, so
        // name is never null.
        name = arguments?.getString("NAME", name) ?: name
        super.initView(savedInstanceState)
    }

    /**
     * The customer name must be stored before the request, because setEditList reads mCustomerName
     * when it builds the customer field.
     */
    fun getData(name: String? = ""){
        mCustomerName = name?:""
        mPresenter.getEditList()
    }

    fun upCustomerName(name: String? = "") {
        mCustomerName = name?:""
        // Updates the customer field that is already shown, using the same code as in setEditList.
        // It needs the fragment view to exist.
        view!!.findViewById<ComponentListView>(R.id.clv_view).upAdapterDataContent("customer_name_300baac1289a470ca", mCustomerName, null,null, null, null, mCustomerName)
    }

    override fun initEventListener() {
    }

    override fun onClick(view: View?, id: Int) {
    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_clue_sale_conversion_business
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun getComponentListView(): ComponentListView {
        return view!!.findViewById(R.id.clv_view)
    }

    private fun setEditList(data: Any?) {
        // Data that is not a list, or a list that is null or empty, replaces this screen with
        // AbnormalFragment.
        val beanList = data as? ArrayList<ComponentLibraryListItem.Bean>
        if (beanList.isNullOrEmpty()) {
            startWithPop(AbnormalFragment.newInstance())
            return
        }
        // The items are built on Dispatchers.Default, and only the view update moves back to Main.
        launch(Dispatchers.Default){
            val list = ArrayList<EditCodeToReadWriteAuthAndTypeItem>()
            // The principal fields are filled from the logged-in user. Department, phone and
            // customer name are sent with readWriteAuth "2".
            list.add(EditCodeToReadWriteAuthAndTypeItem(code = "business_principal_code",type = 20,content = CRMDataUtils.transformationNullOrEmpty(APPHelp.getInstance().userData.userName),beanId = APPHelp.getInstance().userData.id))
            list.add(EditCodeToReadWriteAuthAndTypeItem(code = "business_principal_dept_code",type = 15,readWriteAuth = "2",content = CRMDataUtils.transformationNullOrEmpty(APPHelp.getInstance().userData.departmentName)))
            list.add(EditCodeToReadWriteAuthAndTypeItem(code = "business_principal_phone",type = 15,readWriteAuth = "2",content = CRMDataUtils.transformationNullOrEmpty(APPHelp.getInstance().userData.telephone)))
            list.add(EditCodeToReadWriteAuthAndTypeItem(code = "customer_name_300baac1289a470ca",type = 15,readWriteAuth = "2",content = mCustomerName))
            // If name is set, for example "A", this field gets content "A" and readWriteAuth "2".
            // If name is empty, both values stay empty.
            list.add(EditCodeToReadWriteAuthAndTypeItem(code = "leadsService54d63467-a04a-429c-8cc9-591615a60d48",type = 20,readWriteAuth = if(name.isNotEmpty())"2" else "",content = when {
                name.isNotEmpty() -> {
                    name
                }
                else -> {
                    ""
                }
            }))
            list.add(EditCodeToReadWriteAuthAndTypeItem(code = "business_remake_code",type = 16))
            // Merges the server field beans with these overrides and with the inherited
            // mBusinessCardResponseResult.
            val resultList = ComponentListUtil().getEditItemListView(
                beanList,
                mBusinessCardResponseResult = mBusinessCardResponseResult,
                mEditCodeToReadWriteAuthAndTypeList = list
            )
            withContext(Dispatchers.Main){
                view!!.findViewById<ComponentListView>(R.id.clv_view).upListData(resultList)
            }
        }
    }

    fun submit(): SubmitListDataItem {
        // Collects the form's current values. It needs the fragment view to exist.
        return view!!.findViewById<ComponentListView>(R.id.clv_view).submitListData()
    }

    override fun onDataSuccessed(tag: String?, data: Any?) {
        when (tag) {
            // Only the field-list response is handled, and every other tag is ignored.
            CRMApiUrl.CRM_ADMIN_BUSINESS_FIELD_NAME_LIST_BUSINESS_FIELD -> {
                setEditList(data)
            }
        }
    }

    override fun isSpaceStatusHeight(): Boolean {
        return false
    }
}
