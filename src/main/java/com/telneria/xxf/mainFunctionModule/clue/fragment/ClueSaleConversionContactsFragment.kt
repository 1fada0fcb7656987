/*
 * Runs the contacts step of converting a clue into a sale, with two modes: 0 links an existing
 * contact and 1 creates a new one. Each mode shows only if the flags passed to newInstance allow
 * it. Loading starts when the presenter is asked for the contact field list, either through
 * getData or after permission data arrives in onDataSuccessed. The reply is turned into one
 * editable list per allowed mode on a background coroutine, and those lists are then handed to the
 * shared ComponentListView. selectorTypeView and showTypeView choose which list that view shows,
 * and submit reads the shown list back together with the chosen mode.
 */
package com.telneria.xxf.mainFunctionModule.clue.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView

import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.app.accessRight.ModularJurisdictionUtils
import com.telneria.xxf.mainFunctionModule.clue.presenter.CluePresenter
import com.telneria.xxf.mainFunctionModule.commonEdit.CommonEditFragment
import com.telneria.xxf.mainFunctionModule.commonEdit.entry.ComponentLibraryListItem
import com.telneria.xxf.mainFunctionModule.jurisdiction.entry.CommonEditJurisdictionData
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.views.componentlist.ComponentListView
import com.telneria.xxf.views.componentlist.entry.ComponentListItem
import com.telneria.xxf.views.componentlist.entry.EditCodeToReadWriteAuthAndTypeItem
import com.telneria.xxf.views.componentlist.entry.SubmitListDataItem
import com.telneria.xxf.views.componentlist.util.ComponentListUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * <p>联系人</p>
 */
class ClueSaleConversionContactsFragment : CommonEditFragment() {

    companion object {
        /**
         * Both flags default to false, and initView reads them back under the same keys. A
         * fragment built with no flags shows neither option and loads no mode list.
         */
        fun newInstance(isViewContactListJurisdiction: Boolean = false, isNewlyBuildContactJurisdiction: Boolean = false): ClueSaleConversionContactsFragment {
            return ClueSaleConversionContactsFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("CRM_VIEW_CONTACT_LIST_JURISDICTION", isViewContactListJurisdiction)
                    putBoolean("CRM_NEWLY_BUILD_CONTACT_JURISDICTION", isNewlyBuildContactJurisdiction)
                }
            }
        }
    }

    /**
     * The presenter is registered in initPresenter, and its replies come back through
     * onDataSuccessed under a tag.
     */
    private var mCluePresenter: CluePresenter = CluePresenter()

    /** 查看联系人列表权限 */
    private var isViewContactListJurisdiction = false
    /** 新建联系人权限 */
    private var isNewlyBuildContactJurisdiction = false

    /**
     * Stays -1 until a mode is selected; showTypeView treats -1 as a mode with no list.
     */
    private var lastSelectPosition = -1
    /**
     * Key 0 holds the existing-contact list and key 1 the new-contact list. A key is added only
     * when the matching permission is set, and setClueSaleConversionCustomer rebuilds only the
     * keys present here.
     */
    private var mEditMapListData = HashMap<Int, java.util.ArrayList<ComponentListItem>?>()
    //客户名称客客户关联的名称
    private var mCustomerName = ""
    //是否保存到本地通讯录（连系人）
    private var isSaveToLocalAddressBook = false

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_clue_sale_conversion_contacts
    }

    override fun initPresenter() {
        addPresenter(mCluePresenter)
    }

    override fun initView(savedInstanceState: Bundle?) {

        // The component list is wired to the parent only when the parent is a
        // ClueSaleConversionFragment; under any other parent it is left uninitialised.
        parentFragment.let {
            if (it is ClueSaleConversionFragment) {
                getComponentListView()?.init(it, listener = this)
            }
        }

        // With no arguments both lookups give null, so the `== true` test turns both flags to
        // false.
        arguments.let {
            isViewContactListJurisdiction = it?.getBoolean("CRM_VIEW_CONTACT_LIST_JURISDICTION",false) == true
            isNewlyBuildContactJurisdiction = it?.getBoolean("CRM_NEWLY_BUILD_CONTACT_JURISDICTION",false) == true
        }

        setSwipeBackEnable(false)

        view!!.findViewById<TextView>(R.id.tv_associate_existing_contacts).run {
            // Both option titles are built from placeholders filled with the module name from
            // CRMDataUtils, so the wording follows that name instead of fixed text.
            text = getString(R.string.crm_name_associate_existing_placeholder,CRMDataUtils.getModuleName(3))
        }

        view!!.findViewById<TextView>(R.id.tv_new_contacts).run {
            text = getString(R.string.crm_name_new_placeholder,CRMDataUtils.getModuleName(3))
        }

        // With neither permission both options stay hidden, and lastSelectPosition stays -1.
        if ((isViewContactListJurisdiction||isNewlyBuildContactJurisdiction)){
            if (isViewContactListJurisdiction){
                mEditMapListData[0] = ArrayList()
                view!!.findViewById<android.widget.FrameLayout>(R.id.fl_associate_existing_contacts).visibility = View.VISIBLE
            }
            if (isNewlyBuildContactJurisdiction){
                mEditMapListData[1] = ArrayList()
                view!!.findViewById<android.widget.FrameLayout>(R.id.fl_new_contacts).visibility = View.VISIBLE
            }

            // When both permissions are set, mode 0 is selected first.
            if (isViewContactListJurisdiction){
                selectorTypeView(0)
            } else{
                selectorTypeView(1)
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun isSpaceStatusHeight(): Boolean {
        return false
    }

    override fun getComponentListView(): ComponentListView? {
        // Uses view!!, so it must only be called after the fragment's view exists.
        return view!!.findViewById(R.id.clv_view)
    }

    /**
     * 线索转销售，首要联系人初始化数据
     */
    private fun setClueSaleConversionCustomer(data: Any?) {
        (data as? ArrayList<ComponentLibraryListItem.Bean>)?.run {

            // An empty reply builds nothing and leaves the current lists and display as they are.
            if (isEmpty()) { return }

            // The rebuild works on a copy, so mEditMapListData is only changed on the main thread,
            // in one putAll at the end.
            val builtLists = HashMap(mEditMapListData)
            launch (Dispatchers.Default){

                // The mode 1 entries take their prefilled contents from the parent's clueFieldMap,
                // matched by key; a missing key gives null content.
                val map = (parentFragment as ClueSaleConversionFragment).clueFieldMap

                builtLists[0]?.let {
                    val editList = ArrayList<EditCodeToReadWriteAuthAndTypeItem>().apply {
                        add(EditCodeToReadWriteAuthAndTypeItem(null, "contact_5ed066c00b4673743630a9a6", 20, null, null, null, null, 1))
                    }
                    // Mode 0 gets a single configured code, and the same code is passed as the
                    // screen code, which narrows that list.
                    builtLists[0] = ComponentListUtil().getEditItemListView(this@run, mEditCodeToReadWriteAuthAndTypeList = editList, screenCode = arrayListOf("contact_5ed066c00b4673743630a9a6"))
                }

                builtLists[1]?.let {
                    val editList = ArrayList<EditCodeToReadWriteAuthAndTypeItem>().apply {
                        // This entry carries the customer name as both content and bean name, so
                        // it has to be rebuilt, or updated through upCustomerName, when the name
                        // changes.
                        add(EditCodeToReadWriteAuthAndTypeItem(code = "contact_5ed067370b4673743630a9a7", beanType = "2", content = mCustomerName, beanName = mCustomerName,readWriteAuth = "1"))
                        add(EditCodeToReadWriteAuthAndTypeItem(code = "contact_5ef16282c2dc2358e896ad44", content = map["leadsService0f60786c-6f60-4f17-b503-5ff814232325"]?.fieldValue))
                        add(EditCodeToReadWriteAuthAndTypeItem(code = "contact_5ef16282c2dc2358e896ad44", content = map["leadsService2e299b11-f0c6-46c3-a36e-0ef8de45b96d"]?.fieldValue))
                        add(EditCodeToReadWriteAuthAndTypeItem(code = "contact_5ed066c00b4673743630a9a6", content = map["leadsServiceddd999a6-af5e-43b6-b276-30adb411670b"]?.fieldValue))
                        add(EditCodeToReadWriteAuthAndTypeItem(null, "contact_5ef1c250c2dcd2412d3f9179", 1, null, map["leadsService168f74cb-e5ae-40dd-a6e9-65c208ffbbf4"]?.fieldValue, null, null, null, null, null, null, null, null, 30, 0))
                        add(EditCodeToReadWriteAuthAndTypeItem(null, "contact_5ef1c250c2dcd2412d3f917a", 1, null, map["leadsServicec90a99b4-cefc-4c80-a534-5c3aa0d927b6"]?.fieldValue, null, null, null, null, null, null, null, null, 30, 0))
                        add(EditCodeToReadWriteAuthAndTypeItem(code = "contact_5ef1c250c2dcd2412d3f9178", content = map["leadsService878c7de9-4dd0-4d2b-8b35-c02d8f7da012"]?.fieldValue))
                    }
                    builtLists[1] = ComponentListUtil().getEditItemListView(this@run, mEditCodeToReadWriteAuthAndTypeList = editList)
                }

                withContext(Dispatchers.Main){
                    // Replaces only the rebuilt modes and then redraws the current mode. For
                    // example, if only key 0 exists and mode 0 is shown, the new mode 0 list
                    // appears straight away.
                    mEditMapListData.putAll(builtLists)
                    showTypeView(lastSelectPosition)
                }

            }

        }

    }

    override fun initEventListener() {
        // Both option frames send their taps to onClick.
        setClickListeners(false, R.id.fl_associate_existing_contacts, R.id.fl_new_contacts)

        // The switch state is kept only in this field and read through
        // getIsSaveToLocalAddressBook.
        view!!.findViewById<Switch>(R.id.switch_save_to_local_address_book_on_off).setOnCheckedChangeListener { _, isChecked ->
            isSaveToLocalAddressBook = isChecked
        }
    }

    /**
     * 更新获取数据
     */
    fun getData(customerName: String? = "") {

        // Null becomes an empty name. The name is stored before the request, so the lists built
        // from the reply are prefilled with it.
        mCustomerName = customerName ?: ""
        //首要联系人 联系人
        mCluePresenter.getAdminContactFieldNameListContactField()

    }

    /**
     * 更新客户名称
     */
    fun upCustomerName(customerName: String? = "") {
        mCustomerName = customerName ?: ""

        // Updates only the entry with this code in the list now shown, and also keeps the name for
        // later rebuilds.
        view!!.findViewById<ComponentListView>(R.id.clv_view)
                .upAdapterDataContent("contact_5ed067370b4673743630a9a7", mCustomerName, beanName = mCustomerName)

    }

    private fun selectorTypeView(type: Int) {

        // Choosing the mode already shown does nothing, so the current list is not reloaded.
        if (lastSelectPosition==type){
            return
        }
        lastSelectPosition = type

        // Both options are cleared first and then only the chosen one is marked, so at most one
        // appears selected.
        view!!.findViewById<android.widget.FrameLayout>(R.id.fl_associate_existing_contacts).isSelected = false
        view!!.findViewById<TextView>(R.id.tv_associate_existing_contacts).isSelected = false
        view!!.findViewById<ImageView>(R.id.iv_associate_existing_contacts).visibility = View.GONE

        view!!.findViewById<android.widget.FrameLayout>(R.id.fl_new_contacts).isSelected = false
        view!!.findViewById<TextView>(R.id.tv_new_contacts).isSelected = false
        view!!.findViewById<ImageView>(R.id.iv_new_contacts).visibility = View.GONE

        when(type){
            0->{
                view!!.findViewById<android.widget.FrameLayout>(R.id.fl_associate_existing_contacts).isSelected = true
                view!!.findViewById<TextView>(R.id.tv_associate_existing_contacts).isSelected = true
                view!!.findViewById<ImageView>(R.id.iv_associate_existing_contacts).visibility = View.VISIBLE

            }
            1->{
                view!!.findViewById<android.widget.FrameLayout>(R.id.fl_new_contacts).isSelected = true
                view!!.findViewById<TextView>(R.id.tv_new_contacts).isSelected = true
                view!!.findViewById<ImageView>(R.id.iv_new_contacts).visibility = View.VISIBLE
            }
        }

        showTypeView(type)

    }

    @SuppressLint("UseRequireInsteadOfGet")
    fun showTypeView(type: Int) {

        // A mode with no key, such as -1 or a mode without permission, passes null to the view.
        view!!.findViewById<ComponentListView>(R.id.clv_view).upListData(mEditMapListData[type])

        // Set again here because showTypeView is also called directly, from the end of the
        // background rebuild, and must not rely on selectorTypeView having set it.
        lastSelectPosition = type


        // The save-to-address-book switch and the basic-information label are hidden by default
        // and shown only in mode 1.
        view!!.findViewById<android.widget.FrameLayout>(R.id.fl_save_to_local_address_book).visibility = View.GONE
        view!!.findViewById<TextView>(R.id.tv_basic_information).visibility = View.GONE
        when(type){
            1->{
                view!!.findViewById<android.widget.FrameLayout>(R.id.fl_save_to_local_address_book).visibility = View.VISIBLE
                view!!.findViewById<TextView>(R.id.tv_basic_information).visibility = View.VISIBLE
            }
        }

    }

    /**
     * 提交数据
     */
    fun submit(): SubmitListDataItem {
        val data = view!!.findViewById<ComponentListView>(R.id.clv_view).submitListData()
        // Tells the caller which mode the submitted list belongs to; the value is -1 if no mode
        // was ever shown.
        data.selectPosition = lastSelectPosition
        // Looks up the entry that carries the customer name set up in mode 1, so its bean fields
        // can override the submitted id, type and name.
        var item = ComponentListUtil().getEditItemListCodeToBean(data.list, "contact_5ed067370b4673743630a9a7")
        data.run {
            item?.run {
                // Each field is replaced only when the entry's value is non-blank. For example, a
                // beanId of "" keeps data.id, while a beanId of "42" replaces it.
                data.id = if (beanId.isNullOrBlank()) {
                    data.id
                } else {
                    item?.beanId
                }
                data.type = if (beanType.isNullOrBlank()) {
                    data.type
                } else {
                    item?.beanType
                }
                data.name = if (beanName.isNullOrBlank()) {
                    data.name
                } else {
                    item?.beanName
                }
            }
        }
        return data
    }

    override fun onDataSuccessed(tag: String?, data: Any?) {
        when (tag) {

            CRMApiUrl.CRM_ADMIN_CONTACT_FIELD_NAME_LIST_CONTACT_FIELD -> {
                setClueSaleConversionCustomer(data)
            }

            // After permission data arrives, the field list is requested as well, so this path
            // also leads to the lists being rebuilt.
            mJurisdictionType->{
                onSuccessedJurisdiction(data)
            }

        }
    }

    private fun onSuccessedJurisdiction(data: Any? = null) {
        // The permission data is stored before the field list is requested, so it is set by the
        // time the reply is handled.
        mJurisdictionData = ModularJurisdictionUtils.getCommonEditJurisdictionData(data as? ArrayList<CommonEditJurisdictionData>)
        //首要联系人 联系人
        mCluePresenter.getAdminContactFieldNameListContactField()
    }

    override fun onClick(v: View?, id: Int) {

        // The keyboard is hidden before switching modes, because switching swaps the list that any
        // open field belonged to.
        hideKeyboard()

        when(id){
            R.id.fl_associate_existing_contacts->{
                selectorTypeView(0)
            }
            R.id.fl_new_contacts->{
                selectorTypeView(1)
            }
        }

    }

    //是否保存到本地通讯录（连系人）
    fun getIsSaveToLocalAddressBook(): Boolean{
        // Gives the switch state from initEventListener, which is false until the user turns it
        // on.
        return isSaveToLocalAddressBook
    }

}
